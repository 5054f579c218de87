/*
 * Binds a list of comment records into cards that show a title, the author's nickname and time,
 * read, like and comment counts, optional comment text, an avatar and an optional image. setData
 * supplies the list and two modes: isAction shows a selection button on each row and widens the
 * card, and isComment shows the comment text. Selection state lives in deleteList, indexed in step
 * with dataList, and is reported through selectListener. Avatar taps and row taps go to their own
 * listeners with the bound position. Images load through recyleDeal, which tags each view with its
 * URL so that a recycled row ignores results meant for an earlier item.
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
import com.bumptech.glide.RequestBuilder;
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

public class NewsCommentAdapter extends RecyclerView.Adapter<NewsCommentAdapter.CommentViewHolder> {
    /**
     * Screen width in pixels, read in onCreateViewHolder and used by onBindViewHolder to size each
     * card.
     */
    private int widthPixels;
    private List<NewsMoreOpetRationBean.DataBean.CommentsListBean> dataList = new ArrayList<>();
    //编辑状态：显示选择按钮
    private boolean isAction = false;
    /**
     * Holds one checked flag per row, read by position when binding and written when the selection
     * button changes, so it must hold at least as many entries as dataList.
     */
    private List<Boolean> deleteList = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder, and also cast to Activity in recyleDeal.
     */
    private Context context;
    /**
     * When true, each card shows its comment text; otherwise that view is gone.
     */
    private boolean isComment = false;
    private HeadPortraitLisener headPortraitLisener;
    private NewsBrowserHistoryAdapter.ItemCilickListenter itemCilickListenter;
    private NewsCollectAdapter.RadioSelectListener selectListener;

    public NewsCommentAdapter() {
    }

    /**
     * Empties the selection flags; setData only appends, so calling this first keeps the flag
     * count equal to the new list size.
     */
    public void clearDelete() {
        deleteList.clear();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A null list is ignored entirely, keeping the current data and modes. Otherwise the list is
     * kept by reference, one false flag is appended per item, and the whole list is redrawn. For
     * example, with 3 old flags, 5 new items and no clearDelete, deleteList grows to 8 and rows 0
     * to 2 reuse the old flags.
     */
    public void setData(List<NewsMoreOpetRationBean.DataBean.CommentsListBean> dataList, boolean isAction, boolean isComment) {
        if (dataList == null) {
            return;
        }
        this.dataList = dataList;
        this.isAction = isAction;
        this.isComment = isComment;

        for (int i = 0; i < this.dataList.size(); i++) {
            deleteList.add(false);
        }
        this.notifyDataSetChanged();
    }


    public interface HeadPortraitLisener {
        void headClick(int position);
    }

    public void setHeadPortraitLisener(HeadPortraitLisener headPortraitLisener) {
        this.headPortraitLisener = headPortraitLisener;
    }

    public void setItemCilickListenter(NewsBrowserHistoryAdapter.ItemCilickListenter itemCilickListenter) {
        this.itemCilickListenter = itemCilickListenter;
    }

    public void setSelectListener(NewsCollectAdapter.RadioSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final CommentViewHolder holder, final int position) {
        // Mutates the item's existing layout params in place; width and margins are recomputed on
        // every bind because a recycled view may come from the other mode.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (isAction) {
            // In edit mode the card is 30dp wider than the screen with 16dp margins on each side,
            // so part of it extends past the right edge; if 30dp were 90px on a 1080px screen, the
            // width would be 1170.
            layoutParams.width = widthPixels + DataTools.dip2px(context, 30);
            layoutParams.leftMargin = DataTools.dip2px(context, 16);
            layoutParams.rightMargin = DataTools.dip2px(context, 16);
            holder.selectedButton.setVisibility(View.VISIBLE);
        } else {
            // Normal mode fits the card inside the screen: with 16dp as 48px on a 1080px screen,
            // the width is 1080 - 96 = 984 with 48px margins.
            int leftRad = DataTools.dip2px(context, 16);
            layoutParams.width = widthPixels - leftRad * 2;
            layoutParams.leftMargin = leftRad;
            layoutParams.rightMargin = leftRad;
            holder.selectedButton.setVisibility(View.GONE);
        }
        NewsMoreOpetRationBean.DataBean.CommentsListBean commentsListBean = dataList.get(position);
        if (isComment) {
            holder.commentContent.setVisibility(View.VISIBLE);
            holder.commentContent.setText(commentsListBean.getComments());
        } else {
            holder.commentContent.setVisibility(View.GONE);
        }
        holder.titleView.setText(commentsListBean.getTitle());
        holder.headView.getmNews_tv_public_nikename().setText(commentsListBean.getNickName());
        // The raw creation time is formatted by NewsInformationHeadLineAdapter.setTimeDeal and
        // suffixed with the word for comment.
        holder.headView.getmNews_tv_public_date().setText(NewsInformationHeadLineAdapter.setTimeDeal(commentsListBean.getCreatedTime()) + "评论");
        holder.bottomView.getmNews_tv_collect().setText(commentsListBean.getReadNumText());
        holder.bottomView.getmNews_tv_like().setText(commentsListBean.getLiked());
        holder.bottomView.getmNews_tv_message().setText(commentsListBean.getCommentNum());
        //头像处理
        if (TextUtils.isEmpty(commentsListBean.getUserIcon())) {
            // Clearing the tag stops a still-running load of this recycled view's previous avatar
            // from drawing here, because recyleDeal only applies a result whose URL equals the
            // tag.
            holder.headView.getmNews_cv_public_headportrait().setTag(holder.headView.getmNews_cv_public_headportrait().getId(), null);
            // Without an avatar URL, the placeholder depends on whether the app reports a
            // logged-in user.
            if (!AppConfig.getInstance(context).isLogin()) {
                holder.headView.getmNews_cv_public_headportrait().setImageDrawable(ContextCompat.getDrawable(context, R.drawable.init_default_head));
            } else {
                holder.headView.getmNews_cv_public_headportrait().setImageResource(R.drawable.head_touxiang_btn_normal);
            }
        } else {
            holder.headView.getmNews_cv_public_headportrait().setTag(holder.headView.getmNews_cv_public_headportrait().getId(), commentsListBean.getUserIcon());
            recyleDeal(holder.headView.getmNews_cv_public_headportrait(), holder.headView.getmNews_cv_public_headportrait().getId(), commentsListBean.getUserIcon());
        }
        // The tag is set before the empty check so that an empty or null URL also invalidates any
        // pending load for this view.
        holder.imageView.setTag(holder.imageView.getId(), commentsListBean.getImgUrl());
        if (TextUtils.isEmpty(commentsListBean.getImgUrl())) {
            holder.imageView.setVisibility(View.GONE);
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
            recyleDeal(holder.imageView, holder.imageView.getId(), commentsListBean.getImgUrl());
        }
        // The listener is replaced before setChecked, so restoring the flag below runs against
        // this row's listener rather than the one from the view's previous binding. setChecked
        // fires the listener only when the state changes; it then rewrites the same flag at the
        // layout position and calls selectListener with the position captured at bind time.
        holder.selectedButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //保存checkBox最新的选中状态
                deleteList.set(holder.getLayoutPosition(), isChecked);
                if (selectListener != null) {
                    selectListener.selected(position, isChecked);
                }
            }
        });
        holder.selectedButton.setChecked(deleteList.get(position));
        //头像点击监听
        holder.headView.getmNews_cv_public_headportrait().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time; it is not re-read if rows shift
                // without a rebind, and the item click below behaves the same way.
                if (headPortraitLisener != null) {
                    headPortraitLisener.headClick(position);
                }
            }
        });
        //item点击监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCilickListenter != null) {
                    itemCilickListenter.itemClick(position);
                }
            }
        });

    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Context and screen width are captured here, so onBindViewHolder relies on a holder
        // having been created first, which RecyclerView does before any bind.
        context = parent.getContext();
        widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_comment_item, parent, false);
        return new CommentViewHolder(view);
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        NewsMoreHBPublicView headView;
        TextView commentContent;
        LinearLayout middleLayout;
        NewsRadioButton selectedButton;
        TextView titleView;
        ImageView imageView;
        NewsMoreHBPublicView bottomView;


        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            headView = itemView.findViewById(R.id.news_nbv_head);
            commentContent = itemView.findViewById(R.id.news_tv_comment_content);

            middleLayout = itemView.findViewById(R.id.news_ll_commen_middle);
            selectedButton = itemView.findViewById(R.id.news_rb_comment_selected);
            titleView = itemView.findViewById(R.id.news_tv_comment_title);
            imageView = itemView.findViewById(R.id.news_iv_comment_image);
            bottomView = itemView.findViewById(R.id.news_nbv_bottom);
        }
    }

    /**
     * Loads url into imageView with default_image as the placeholder, error and fallback drawable,
     * and skips the request when GlideLoadUtils reports the Activity behind context as destroyed.
     * Each callback applies its drawable only while imageView's tag under key id still equals url.
     * A view rebound to another item, or whose tag was cleared, therefore keeps its current
     * content.
     */
    private void recyleDeal(final ImageView imageView, final int id, final String url) {
        if (GlideLoadUtils.isDestroy((Activity) context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .dontAnimate()
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .fallback(R.drawable.default_image)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        if (url.equals(imageView.getTag(id))) {
                            imageView.setImageDrawable(placeholder);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (url.equals(imageView.getTag(id))) {
                            imageView.setImageDrawable(errorDrawable);
                        }
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        Log.e("TAG", "-----ready");
                        //仅当标签仍是该地址时才设置图片，避免复用的view显示错图
                        if (url.equals(imageView.getTag(id))) {
                            imageView.setImageDrawable(resource);
                        }
                    }
                });
    }
}
