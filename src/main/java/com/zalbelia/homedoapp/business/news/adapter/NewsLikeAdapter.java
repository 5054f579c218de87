/*
 * Lists liked items using the comment row layout, showing the liker's avatar, nickname, like time,
 * the item's title, an optional image, counts and, optionally, the comment text. setData supplies
 * the rows plus two modes: isAction turns on an edit mode with a selection button per row, and
 * isComment shows the comment text. Selection state lives in deleteList, indexed by position and
 * filled by setData. It is read on every bind, so it needs an entry for each row. Taps on the
 * avatar, the row and the selection button go to optional listener interfaces declared by other
 * adapters.
 */
package com.zalbelia.homedoapp.business.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.news.bean.NewsMoreOpetRationBean;
import com.zalbelia.homedoapp.business.news.utils.DataTools;
import com.zalbelia.homedoapp.business.news.view.NewsMoreHBPublicView;
import com.zalbelia.homedoapp.business.news.view.NewsRadioButton;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 点赞列表adapter
 */
public class NewsLikeAdapter extends RecyclerView.Adapter<NewsLikeAdapter.LikeViewHolder>{

    /**
     * Starts empty; setData replaces it with the caller's list.
     */
    private List<NewsMoreOpetRationBean.DataBean.LikedListBean> dataList = new ArrayList<>();

    private Context context;

    private NewsCommentAdapter.HeadPortraitLisener headPortraitLisener;
    private NewsBrowserHistoryAdapter.ItemCilickListenter itemCilickListenter;

    private NewsCollectAdapter.RadioSelectListener selectListener;

    /**
     * Edit mode: rows are made wider than the screen and show selectedButton.
     */
    private boolean isAction = false;

    /**
     * One checked flag per row position. onBindViewHolder reads it with get(i), so it must be at
     * least as long as dataList.
     */
    private List<Boolean> deleteList = new ArrayList<>();
    /**
     * Screen width in pixels, read in onCreateViewHolder and used to size each row.
     */
    private int widthPixels;

    private boolean isComment = false;

    /**
     * Sets the drawable only if the tag stored under id still equals url, so a holder rebound
     * before the load finishes keeps its newer image. Nothing is loaded once
     * GlideLoadUtils.isDestroy reports the Activity.
     */
    private void recyleDeal(final ImageView imageView, final int id, final String url){
        if(GlideLoadUtils.isDestroy((Activity)context)){
            return ;
        }
        Glide.with(context).load(url).dontAnimate().placeholder(R.drawable.default_image)
                .error(R.drawable.default_image).fallback(R.drawable.default_image).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                Log.e("TAG","-----ready");
                if(!url.equals(imageView.getTag(id))){
                    return;
                }
                imageView.setImageDrawable(resource);
            }
        });
    }

    public NewsLikeAdapter() {
    }

    /**
     * Empties the flags without adding new ones, so setData has to run again before the next bind,
     * or get(i) throws IndexOutOfBoundsException.
     */
    public void clearDelete(){
        deleteList.clear();
    }

    @NonNull
    @Override
    public LikeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_comment_item,viewGroup,false);
        return new LikeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final LikeViewHolder holder, final int i) {
        // The cast assumes the row's parent is a RecyclerView. Example: on a 1080 px screen where
        // dip2px gives 48 for 16 and 90 for 30, edit mode makes the row 1170 px wide with 48 px
        // margins, which overruns the screen. Normal mode makes it 1080 - 96 = 984 px, which fills
        // the width exactly with both margins.
        ViewGroup.MarginLayoutParams para = (RecyclerView.LayoutParams)holder.itemView.getLayoutParams();
        if(isAction){
            int dip = DataTools.dip2px(context,16);
            int marginWidth = DataTools.dip2px(context,30);
            para.width = widthPixels+marginWidth;
            para.leftMargin = dip;
            para.rightMargin = dip;
            holder.selectedButton.setVisibility(View.VISIBLE);
        }else{
            int dip = DataTools.dip2px(context,16);
            para.width = widthPixels-dip*2;
            para.leftMargin = dip;
            para.rightMargin = dip;
            holder.selectedButton.setVisibility(View.GONE);
        }
        NewsMoreOpetRationBean.DataBean.LikedListBean dataBean = dataList.get(i);

        if(isComment){
            holder.commentContent.setVisibility(View.VISIBLE);
            holder.commentContent.setText(dataBean.getComments());
        }else{
            holder.commentContent.setVisibility(View.GONE);
        }

        holder.titleText.setText(dataBean.getTitle());

        holder.headView.getmNews_tv_public_nikename().setText(dataBean.getNickName());

        String talk = NewsInformationHeadLineAdapter.setTimeDeal(dataBean.getCreatedTime())+"点赞";
        holder.headView.getmNews_tv_public_date().setText(talk);

        holder.bottomBar.getmNews_tv_collect().setText(dataBean.getReadNumText());
        holder.bottomBar.getmNews_tv_like().setText(dataBean.getLiked());
        holder.bottomBar.getmNews_tv_message().setText(dataBean.getCommentNum());

        // Without an icon URL, the placeholder depends on whether AppConfig reports a logged-in
        // user. With a URL, the tag is set before recyleDeal so its callback can match it.
        if(TextUtils.isEmpty(dataBean.getUserIcon())){
            if(!AppConfig.getInstance(context).isLogin()){
                holder.headView.getmNews_cv_public_headportrait().setImageDrawable(ContextCompat.getDrawable(context,R.drawable.init_default_head));
            }else{
                holder.headView.getmNews_cv_public_headportrait().setImageResource(R.drawable.head_touxiang_btn_normal);
            }

        }else{
            holder.headView.getmNews_cv_public_headportrait().setTag(holder.headView.getmNews_cv_public_headportrait().getId(),dataBean.getUserIcon());
            recyleDeal(holder.headView.getmNews_cv_public_headportrait(),holder.headView.getmNews_cv_public_headportrait().getId(),dataBean.getUserIcon());
        }

        // The tag is updated even when the URL is empty and the image is hidden, so a load still
        // pending from the holder's previous item no longer matches and is dropped.
        holder.imageView.setTag(holder.imageView.getId(),dataBean.getImgUrl());

        if(TextUtils.isEmpty(dataBean.getImgUrl())){
            holder.imageView.setVisibility(View.GONE);
        }else{
            holder.imageView.setVisibility(View.VISIBLE);
            recyleDeal(holder.imageView,holder.imageView.getId(),dataBean.getImgUrl());
        }

        // The listener is replaced before setChecked because setChecked fires it when the state
        // changes. The new listener then writes the same value back and reports i to
        // selectListener, so a previous item's listener cannot overwrite another row's flag.
        holder.selectedButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is indexed by the holder's current layout position, while the callback
                // reports the bind-time i; the two can differ if items move without a rebind.
                deleteList.set(holder.getLayoutPosition(),isChecked);
                if(selectListener!=null){
                    selectListener.selected(i,isChecked);
                }
            }
        });

        holder.selectedButton.setChecked(deleteList.get(i));

        // Both click handlers report the position captured at bind time.
        holder.headView.getmNews_cv_public_headportrait().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(headPortraitLisener!=null){
                    headPortraitLisener.headClick(i);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemCilickListenter!=null){
                    itemCilickListenter.itemClick(i);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A null list is ignored. One false flag is appended per row without clearing, so existing
     * flags at those indices survive unless clearDelete runs first. For example, with 3 old flags
     * and 5 new rows, the list grows to 8 and rows 0 to 2 keep their old values.
     */
    public void setData(List<NewsMoreOpetRationBean.DataBean.LikedListBean> dataBean,boolean isAction,boolean isComment){
        if(dataBean==null){
            return;
        }
        this.dataList = dataBean;
        this.isAction = isAction;
        this.isComment = isComment;
        for (int i = 0; i < this.dataList.size(); i++) {
            deleteList.add(false);
        }
        notifyDataSetChanged();
    }

    public void setHeadPortraitLisener(NewsCommentAdapter.HeadPortraitLisener headPortraitLisener){
        this.headPortraitLisener = headPortraitLisener;
    }

    public void setItemCilickListenter(NewsBrowserHistoryAdapter.ItemCilickListenter itemCilickListenter){
        this.itemCilickListenter = itemCilickListenter;
    }

    public void setSelectListener(NewsCollectAdapter.RadioSelectListener selectListener){
        this.selectListener = selectListener;
    }

    /**
     * Caches the row's views. headView and bottomBar are NewsMoreHBPublicView instances whose
     * getters expose the text and image views filled in onBindViewHolder.
     */
    public class LikeViewHolder extends RecyclerView.ViewHolder{

        NewsMoreHBPublicView headView;
        TextView commentContent;
        LinearLayout middleLayout;
        NewsRadioButton selectedButton;
        TextView titleText;
        ImageView imageView;
        NewsMoreHBPublicView bottomBar;

        public LikeViewHolder(@NonNull View itemView) {
            super(itemView);
            headView = itemView.findViewById(R.id.news_nbv_head);
            commentContent = itemView.findViewById(R.id.news_tv_comment_content);
            middleLayout = itemView.findViewById(R.id.news_ll_commen_middle);
            selectedButton = itemView.findViewById(R.id.news_rb_comment_selected);
            titleText = itemView.findViewById(R.id.news_tv_comment_title);
            imageView = itemView.findViewById(R.id.news_iv_comment_image);
            bottomBar = itemView.findViewById(R.id.news_nbv_bottom);
        }
    }

}
