/*
 * Binds recommended article records into rows with an image, title and date, separated by a
 * divider that is hidden under the last row. refreshData swaps the list and redraws it, and row
 * taps report the record's id to a RecomentItemClickListener.
 */
package com.zalbelia.homedoapp.business.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.news.bean.NewsDetailsBottomBean;
import com.zalbelia.homedoapp.business.news.utils.DateTools;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.List;

public class NewsDetailsRecommentAdapter extends RecyclerView.Adapter<NewsDetailsRecommentAdapter.RecommendViewHolder> {

    private List<NewsDetailsBottomBean.RecommentBean> listRecomments;
    /**
     * Set in onCreateViewHolder and passed to the image loader while binding.
     */
    private Context mContext;

    public NewsDetailsRecommentAdapter(List<NewsDetailsBottomBean.RecommentBean> listRecomments) {
        this.listRecomments = listRecomments;
    }

    @Override
    public int getItemCount() {
        return listRecomments.size();
    }


    /**
     * Keeps the new list by reference and redraws every row.
     */
    public void refreshData(List<NewsDetailsBottomBean.RecommentBean> listRecomments) {
        this.listRecomments = listRecomments;
        notifyDataSetChanged();
    }

    private RecomentItemClickListener recomentItemClickListener;

    public void setRecomentItemClickListener(RecomentItemClickListener clickListener) {
        recomentItemClickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendViewHolder holder, final int position) {
        final NewsDetailsBottomBean.RecommentBean recommentBean = listRecomments.get(position);
        // Loads the image through the shared GlideLoadUtils instance, passing default_image as its
        // drawable argument.
        GlideLoadUtils.getInstance().glideLoad(mContext, recommentBean.getReCommentImage(), holder.imageView, R.drawable.default_image);
        // Only the final row hides its divider: with 3 items, position 2 hides it while positions
        // 0 and 1 show it. Visibility is set both ways because a recycled view may carry the other
        // state.
        if (position == listRecomments.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        holder.titleView.setText(DateTools.filterStr(recommentBean.getReCommentTitle()));
        // Dates here go through DateTools.dealData, while the comment list uses dealCommentData.
        holder.dateView.setText(DateTools.dealData(recommentBean.getReCommentDate()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id comes from the record captured at bind time, so a tap reports the item
                // this row last displayed.
                if (recomentItemClickListener != null) {
                    recomentItemClickListener.recomentItemClick(recommentBean.getRecommentId());
                }
            }
        });
    }

    @NonNull
    @Override
    public RecommendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.news_details_recomment_item, parent, false);
        return new RecommendViewHolder(view);
    }

    public static class RecommendViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView titleView;
        TextView dateView;
        View divider;

        public RecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.news_iv_recommend_img);
            titleView = itemView.findViewById(R.id.news_tv_recommend_title);
            dateView = itemView.findViewById(R.id.news_tv_recommend_date);
            divider = itemView.findViewById(R.id.news_vw_line);
        }
    }

    /**
     * 推荐列表item点击事件
     */
    public interface RecomentItemClickListener {
        void recomentItemClick(String recommentId);
    }
}
