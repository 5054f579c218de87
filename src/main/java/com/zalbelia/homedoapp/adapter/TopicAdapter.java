/*
 * Shows NewMainIndexResult.SmallAreaList entries as grid cells, each with an image and a title.
 * setData swaps in the list and redraws every cell. onBindViewHolder loads the image through
 * GlideLoadUtils, choosing the GIF loader by file extension, sizes the cell to a fifth of the
 * usable screen width and forwards clicks to the registered listener. The click handler reads the
 * listener when the click happens, so setOnItemClickListener may be called before or after
 * binding.
 */
package com.zalbelia.homedoapp.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.NewMainIndexResult;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicViewHolder> {

    private List<NewMainIndexResult.SmallAreaList> mData;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Divisor for the cell width; the 34 dp margin is subtracted from the screen width before
     * dividing.
     */
    private int columnCount = 5;

    public TopicAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // Before setData is called, or after it is given null, the grid shows no cells.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setData(List<NewMainIndexResult.SmallAreaList> dataList) {
        this.mData = dataList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        onItemClickListener = listener;
    }

    public interface OnItemClickListener{
        void onTopicItemClick(NewMainIndexResult.SmallAreaList item, int position);
    }

    @Override
    public void onBindViewHolder(@NonNull TopicViewHolder viewHolder, int i) {
        // A null entry returns early, so a recycled cell keeps its previous title, image and click
        // handler.
        final NewMainIndexResult.SmallAreaList item = mData.get(i);
        final int pos = i;
        if(item == null){
            return;
        }
        viewHolder.title.setText(item.getTitle());

        // The file extension is taken as the text after the last dot. A null URL gives no parts.
        String[] split = item.getImgUrl() == null ? new String[0] : item.getImgUrl().split("\\.");


        // Only a lowercase or all-caps "gif" extension picks the GIF loader; "a.Gif" or a URL with
        // no dot goes to the plain loader. For "img/x.gif" the split is ["img/x", "gif"].
        if (split.length > 1 && (split[split.length - 1].equals("gif") || split[split.length - 1].equals("GIF"))) {
            GlideLoadUtils.getInstance().glideGifLoad(mContext, item.getImgUrl(), viewHolder.image, R.drawable.default_image);
        } else {
            // url图片
            GlideLoadUtils.getInstance().glideLoad(mContext, item.getImgUrl(), viewHolder.image, R.drawable.default_image);
        }
        // item and pos are captured at bind time, so the callback reports the position the cell
        // had when it was last bound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener != null){
                    onItemClickListener.onTopicItemClick(item,pos);
                }
            }
        });
        // The cast requires the RecyclerView to use a GridLayoutManager; with any other layout
        // manager it throws ClassCastException.
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams)viewHolder.itemView.getLayoutParams();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // Example: on a 1080 px wide screen where 34 dp is 102 px, each cell is (1080 - 102) / 5 =
        // 195 px, because integer division drops the remainder.
        lp.width = (dm.widthPixels - DisplayUtil.dip2px(mContext, 34))/columnCount;
        viewHolder.itemView.setLayoutParams(lp);
    }

    @Override
    public TopicAdapter.TopicViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflating against parent without attaching gives the item layout params from the parent,
        // which the bind step then casts and resizes.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_banner_list_item, parent, false);
        return new TopicViewHolder(view);
    }

    public class TopicViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;

        public TopicViewHolder(View v) {
            super(v);
            image = (ImageView) v.findViewById(R.id.image);
            title = (TextView) v.findViewById(R.id.name);
        }
    }
}
