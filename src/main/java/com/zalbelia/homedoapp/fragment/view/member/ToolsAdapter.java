/*
 * RecyclerView adapter for the member tool row. setData keeps the given list by reference and
 * refreshes everything. Each bind sets the name, an optional badge text and an image loaded
 * through GlideLoadUtils with a default placeholder. It sends clicks to OnItemClickListener with
 * the item and its position, and sizes each item to a fifth of the usable screen width.
 */
package com.zalbelia.homedoapp.fragment.view.member;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.MemberCenterResult;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.List;

public class ToolsAdapter extends RecyclerView.Adapter<ToolsAdapter.TopicViewHolder> {

    private List<MemberCenterResult.DataBean.CommontoolsBean> mData;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * This is how many items fit across the screen width, not a grid span; the layout manager
     * itself uses a single span.
     */
    private int columnCount = 5;

    public ToolsAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // With no data set yet, the list shows nothing instead of failing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setData(List<MemberCenterResult.DataBean.CommontoolsBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull TopicViewHolder holder, final int position) {
        final MemberCenterResult.DataBean.CommontoolsBean item = mData.get(position);
        // A null entry returns before binding, so a recycled holder keeps whatever it showed
        // before.
        if (item == null) {
            return;
        }
        // The badge is hidden whenever the text is null or empty. Setting GONE here keeps a
        // recycled holder from showing an earlier item's badge.
        if (item.getText() != null && !TextUtils.isEmpty(item.getText()) ){
            holder.tv_linghebi.setVisibility(View.VISIBLE);
            holder.tv_linghebi.setText(item.getText());
        }else {
            holder.tv_linghebi.setVisibility(View.GONE);
        }
        holder.title.setText(item.getToolName());
        GlideLoadUtils.getInstance().glideLoad(mContext, item.getToolImg(), holder.image, R.drawable.default_image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position passed on is the one captured when the item was bound.
                    onItemClickListener.onTopicItemClick(item, position);
                }
            }
        });
        // The cast needs the RecyclerView to use a GridLayoutManager, as CategoryToolsView does.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        int width = (mContext.getResources().getDisplayMetrics().widthPixels - DisplayUtil.dip2px(mContext, 20));
        // Example: on a 1080 px wide screen where dip2px(20) returns 60, each item is (1080 − 60)
        // / 5 = 204 px wide.
        layoutParams.width = width / columnCount;
        holder.itemView.setLayoutParams(layoutParams);
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopicViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_tools_list_item, parent, false));
    }


    /**
     * Holds the image, the name and the optional badge text view, found once per inflated item so
     * binding does no lookups.
     */
    public class TopicViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public TextView tv_linghebi;

        public TopicViewHolder(View v) {
            super(v);
            image = (ImageView) v.findViewById(R.id.image);
            title = v.findViewById(R.id.name);
            tv_linghebi = v.findViewById(R.id.tv_linghebi);
        }
    }

    public interface OnItemClickListener {
        void onTopicItemClick(MemberCenterResult.DataBean.CommontoolsBean topic, int position);
    }
}
