/*
 * Shows image cards for NewMainIndexResult.BlackTechnologyList entries supplied through setData,
 * which replaces the list and redraws every row. Each bind loads the entry's picture with 6dp
 * rounded corners and scales the whole card to 1.16 when the entry is selected, or back to 1.0
 * otherwise. Taps are passed to the OnItemClickListener with the entry and its bind-time position.
 * The adapter never changes isSelected itself, so the enlarged card moves only when the data
 * changes and rows are rebound.
 */
package com.zalbelia.homedoapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.NewMainIndexResult;
import com.zalbelia.homedoapp.utils.CornerTransformImageUtil;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class ScienceGoodsAdapter extends RecyclerView.Adapter<ScienceGoodsAdapter.TopicViewHolder> {
    /**
     * Must be an Activity, because onBindViewHolder casts it before loading images.
     */
    private Context mContext;
    /**
     * Null until setData is called; getItemCount then reports 0, so no bind runs on a null list.
     */
    private List<NewMainIndexResult.BlackTechnologyList> mData;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onTopicItemClick(NewMainIndexResult.BlackTechnologyList data, int position);
    }

    /**
     * Enlarges by 16% on both axes around the view's pivot, which defaults to its center.
     */
    private void scaleUp(View view) {
        view.setScaleX((float) 1.16);
        view.setScaleY((float) 1.16);
    }

    /**
     * Resets the scale; needed because a recycled item view keeps the scale set for whatever entry
     * it showed before.
     */
    private void scaleDown(View view) {
        view.setScaleX((float) 1.0);
        view.setScaleY((float) 1.0);
    }

    public ScienceGoodsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public List<NewMainIndexResult.BlackTechnologyList> getData() {
        // With no data set, a fresh empty list is returned, so anything added to it is not kept by
        // the adapter.
        return mData == null ? new ArrayList<>() : mData;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setData(List<NewMainIndexResult.BlackTechnologyList> data) {
        // The list is stored by reference, not copied, and notifyDataSetChanged rebinds all
        // visible rows.
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull TopicViewHolder holder, final int position) {
        // A null entry in the list is skipped without any binding.
        final NewMainIndexResult.BlackTechnologyList data = mData.get(position);
        if (data == null) {
            return;
        }
        if (!GlideLoadUtils.isDestroy((Activity) mContext)) {

            // 6dp converted to pixels, shared by the corner transform and the placeholder
            // thumbnail.
            float radius = DisplayUtil.dip2px(mContext, 6f);
            RequestBuilder<Drawable> defaultRequestBuilder = GlideLoadUtils.loadTransform(mContext, R.drawable.default_image, radius, radius, radius, radius);
            Glide.with(mContext).load(data.getPicUrl())
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .apply(new RequestOptions()
                            .fitCenter()
                            .transform(new CornerTransformImageUtil(radius, radius, radius, radius)))
                    .thumbnail(defaultRequestBuilder)
                    .into(holder.image);
        }
        // Both branches are needed so a recycled view always ends with the scale matching this
        // entry.
        if(data.isSelected()){
            scaleUp(holder.itemView);
        }else{
            scaleDown(holder.itemView);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != onItemClickListener){
                    onItemClickListener.onTopicItemClick(data,position);
                }
            }
        });
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, as RecyclerView attaches item views
        // itself; viewType is ignored since every row uses the same layout.
        TopicViewHolder topicViewHolder = new TopicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.science_goods_adapter_item, parent, false));
        return topicViewHolder;
    }

    public class TopicViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public TopicViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
        }
    }
}
