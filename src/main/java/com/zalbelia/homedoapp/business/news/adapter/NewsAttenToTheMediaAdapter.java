/*
 * Shows the media the user follows as recycler rows with a name, title and round icon, marking the
 * first nine rows with a corner image and their own background. setData swaps in the list,
 * onCreateViewHolder records the parent's context, and onBindViewHolder fills each row and starts
 * recyleDeal to load the icon with Glide. The icon view carries its URL as a tag keyed by its own
 * id. Each Glide callback checks that tag, so a recycled row is not painted with another row's
 * placeholder, error image or image. Row taps report the holder's position at click time through
 * NewsClickItemListener.
 */
package com.zalbelia.homedoapp.business.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.xiaoneng.uiview.CircleView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.news.bean.NewsAattentionToTheMediaBean;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description：关注媒体
 */
public class NewsAttenToTheMediaAdapter extends RecyclerView.Adapter<NewsAttenToTheMediaAdapter.MediaViewHolder> {

    /**
     * Empty until setData, so getItemCount returns 0 before any data arrives.
     */
    private List<NewsAattentionToTheMediaBean.DataBean> dataList = new ArrayList<>();


    private NewsClickItemListener itemListener;


    private Context context;

    @Override
    public int getItemCount() {

        return dataList.size();
    }

    /**
     * A null list is ignored; otherwise the caller's list is kept by reference and all rows are
     * redrawn.
     */
    public void setData(List<NewsAattentionToTheMediaBean.DataBean> data) {
        if (data == null) {
            return;
        }
        dataList = data;
        notifyDataSetChanged();
    }

    public void setItemListner(NewsClickItemListener listner) {
        this.itemListener = listner;
    }

    @Override
    public void onBindViewHolder(@NonNull final MediaViewHolder holder,final int postion) {
            // Positions 0 to 8 get the badge and the highlight background. From 9 on the badge is
            // INVISIBLE, so it keeps its space, and the plain background is used. This runs before
            // the null check, so even a null entry's row gets the right background.
            if (postion < 9) {
                holder.leftTopImage.setVisibility(View.VISIBLE);
                holder.itemLayout.setBackground(context.getResources().getDrawable(R.drawable.choose_media_item_shape));
            }else {
                holder.leftTopImage.setVisibility(View.INVISIBLE);
                holder.itemLayout.setBackground(context.getResources().getDrawable(R.drawable.home_recommend_item_bg));
            }
            NewsAattentionToTheMediaBean.DataBean dataBean = dataList.get(postion);
            if (dataBean == null){
                return;
            }
            holder.nameText.setText(dataBean.getName());
            holder.companyDescText.setText(dataBean.getTitle());
            // Written before recyleDeal so the callbacks below compare against the URL this row
            // now wants.
            holder.followImage.setTag(holder.followImage.getId(),dataBean.getIcon());
            recyleDeal(holder.followImage,holder.followImage.getId(),dataBean.getIcon());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemListener != null){
                        // getLayoutPosition is read at click time, so the reported position
                        // follows moves made since the bind.
                        itemListener.clickItemListener(holder.getLayoutPosition());
                    }
                }
            });
    }
    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Kept for resources and Glide. recyleDeal casts it to Activity, so the list must be
        // hosted in an Activity.
        context =  viewGroup.getContext();
        View rootView = LayoutInflater.from(context).inflate(R.layout.recycle_news_attention_media_item,viewGroup,false);
        return new MediaViewHolder(rootView);
    }

    private void recyleDeal(final ImageView alreadyFollowImage, final int keyTag, final String url) {
        // Nothing is loaded once GlideLoadUtils reports the Activity as destroyed, and the
        // previous drawable stays in place.
        if (GlideLoadUtils.isDestroy((Activity) context)){
            return;
        }
        // fallback covers a null URL, error covers a failed load and placeholder shows in between;
        // all three use the same default image.
        Glide.with(context).load(url).dontAnimate()
                .placeholder(R.drawable.default_image)
                .fallback(R.drawable.default_image)
                .error(R.drawable.default_image)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                        Log.e("TAG","-----ready");
                        // A newer bind has retagged this view, so this result belongs to another
                        // row and is dropped.
                        if (!url.equals(alreadyFollowImage.getTag(keyTag))){
                            return;
                        }
                        alreadyFollowImage.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        Object tag = alreadyFollowImage.getTag(keyTag);
                        // A null URL matches only a null tag, so a row without an icon still shows
                        // the placeholder.
                        if (url == null ? tag == null : url.equals(tag)) {
                            alreadyFollowImage.setImageDrawable(placeholder);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        Object tag = alreadyFollowImage.getTag(keyTag);
                        // Same check as onLoadStarted, so only the row still waiting on this URL
                        // gets the error or fallback drawable.
                        if (url == null ? tag == null : url.equals(tag)) {
                            alreadyFollowImage.setImageDrawable(errorDrawable);
                        }
                    }
                });
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder{
        ImageView leftTopImage;
        CircleView followImage;
        TextView nameText;
        TextView companyDescText;
        public ImageView mNews_iv_alread_media_follow_more;
        private RelativeLayout itemLayout;
        public MediaViewHolder(@NonNull View itemView) {
            super(itemView);
            leftTopImage = itemView.findViewById(R.id.news_iv_already_media_left_top);
            followImage = itemView.findViewById(R.id.news_cv_alread_media_follow_img);
            nameText = itemView.findViewById(R.id.news_tv_alread_media_follow_name);
            companyDescText = itemView.findViewById(R.id.news_tv_alread_media_follow_company_desc);
            mNews_iv_alread_media_follow_more = itemView.findViewById(R.id.news_iv_alread_media_follow_more);
            itemLayout = itemView.findViewById(R.id.item_layout);
        }
    }

    public interface NewsClickItemListener{
        void clickItemListener(int position);
    }

}
