/*
 * Shows a list of media accounts, each with a name, title, round icon and follow button, in a
 * RecyclerView. setData swaps in the list to display. onCreateViewHolder records the parent's
 * context, which onBindViewHolder then uses through dealUrl to load icons with Glide. Each icon
 * view is tagged with its URL before loading, so a late result for a recycled row is dropped.
 * Follow taps and row taps go out as the bound index to AddFollowListener and AllItemListener.
 */
package com.zalbelia.homedoapp.business.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.xiaoneng.uiview.CircleView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.news.bean.NewsAllBodyMediaBean;
import com.zalbelia.homedoapp.business.news.view.AttentionView;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description：全部媒体
 */
public class NewsAllMediadapter extends RecyclerView.Adapter<NewsAllMediadapter.AllMediaViewHolder> {


    /**
     * Starts empty so getItemCount works before setData; afterwards it holds the caller's list
     * itself.
     */
    private List<NewsAllBodyMediaBean.DataBean.ListBean> dataList = new ArrayList<>();

    private Context context;

    private AddFollowListener addFollowListener;

    private AllItemListener itemListener;


    @Override
    public int getItemCount() {
        return  dataList.size();
    }

    public void setAddFollowListener(AddFollowListener addFollowListener) {
        this.addFollowListener = addFollowListener;
    }

    /**
     * A null list keeps the current one; otherwise every row is redrawn.
     */
    public void setData(List<NewsAllBodyMediaBean.DataBean.ListBean> list) {
        if (list == null) {
            return;
        }
        dataList = list;
        notifyDataSetChanged();
    }

    public void setItemListener(AllItemListener listener) {
        this.itemListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull AllMediaViewHolder allMediaViewHolder, final int i) {
        final NewsAllBodyMediaBean.DataBean.ListBean dataBean = dataList.get(i);
        if (dataBean == null){
            return;
        }
        allMediaViewHolder.nameText.setText(dataBean.getName());
        String follow = dataBean.getFollow();
        // "0" selects style 0 and any other non-empty value selects style 1. A null or empty flag
        // leaves the button as the recycled holder had it.
        if (!TextUtils.isEmpty(follow)){
            if (follow.equals("0")){
                allMediaViewHolder.followButton.setStyleAttention(0);
            }else {
                allMediaViewHolder.followButton.setStyleAttention(1);
            }
        }
        allMediaViewHolder.nameText.setText(dataBean.getName());
        allMediaViewHolder.companyDescText.setText(dataBean.getTitle());
        // The tag is keyed by the view's own id and must be written before dealUrl, so the Glide
        // callback can compare it with the URL it loaded.
        allMediaViewHolder.mNews_cv_batch_follow_img.setTag(allMediaViewHolder.mNews_cv_batch_follow_img.getId(),dataBean.getIcon());
        dealUrl(dataBean.getIcon(),allMediaViewHolder.mNews_cv_batch_follow_img);
        allMediaViewHolder.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button itself is passed on so the listener can restyle it after handling the
                // follow.
                if (addFollowListener != null && view instanceof AttentionView){
                    addFollowListener.addFlollow(i,(AttentionView) view);
                }
            }
        });
        allMediaViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemListener != null){
                    itemListener.itemListen(i);
                }
            }
        });
    }

    @NonNull
    @Override
    public AllMediaViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Set when a holder is created. dealUrl casts it to Activity, so the list must live in an
        // Activity context.
        context = viewGroup.getContext();
        View rootView = LayoutInflater.from(context).inflate(R.layout.adapter_all_media_item,viewGroup,false);
        return new AllMediaViewHolder(rootView);
    }

    public class AllMediaViewHolder extends RecyclerView.ViewHolder{
        TextView nameText;
        TextView companyDescText;
        AttentionView followButton;
        private CircleView mNews_cv_batch_follow_img;

        public AllMediaViewHolder(@NonNull View itemView) {
            super(itemView);
            mNews_cv_batch_follow_img = itemView.findViewById(R.id.news_cv_batch_follow_img);
            nameText = itemView.findViewById(R.id.news_tv_follow_commen_name);
            companyDescText = itemView.findViewById(R.id.news_tv_follow_commen_company_desc);
            followButton = itemView.findViewById(R.id.news_fb_follow_commen_addfollow);
        }
    }

    private void dealUrl (final String url, final ImageView imageView){
        // Skips loading once GlideLoadUtils reports the hosting Activity as destroyed.
        if (GlideLoadUtils.isDestroy((Activity) context)){
            return;
        }
        // The custom SimpleTarget overrides only onResourceReady, so the view changes only when an
        // image actually arrives.
        Glide.with(context).load(url).placeholder(R.drawable.default_image).dontAnimate().error(R.drawable.default_image).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Drops the image if the view has since been rebound to another URL; a null URL
                // tag only matches a null URL.
                if (url == null ? imageView.getTag(imageView.getId()) != null : !url.equals(imageView.getTag(imageView.getId()))){
                    return;
                }
                imageView.setImageDrawable(resource);
            }
        });
    }
    public interface AllItemListener{
        void itemListen(int i);
    }

    public interface AddFollowListener{
        void addFlollow( int i, AttentionView view);
    }
}
