/*
 * Binds comment records for a news detail page into rows that show an avatar, nickname, like state
 * and count, comment text and posting date. The list is passed to the constructor and may be
 * swapped by refreshData, and each bind reads the record at its position. A delete icon appears
 * only for records whose show state is set. Both delete taps and row taps go to one
 * CommendClickListener with the holder's current adapter position.
 */
package com.zalbelia.homedoapp.business.news.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.xiaoneng.uiview.CircleView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.news.bean.NewsDetailsBottomBean;
import com.zalbelia.homedoapp.business.news.utils.DateTools;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailsCommentAdapter extends RecyclerView.Adapter<NewsDetailsCommentAdapter.CommentViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder; binding itself does not read it.
     */
    private Context mContext;
    private List<NewsDetailsBottomBean.CommentBean> listComments;

    public NewsDetailsCommentAdapter(List<NewsDetailsBottomBean.CommentBean> listComments) {
        this.listComments = listComments;
    }

    @Override
    public int getItemCount() {
        return listComments.size();
    }

    /**
     * 刷新数据
     */
    public void refreshData(List<NewsDetailsBottomBean.CommentBean> listComments) {
        // Null or empty input becomes a fresh empty list, so getItemCount does not see null after
        // a refresh. The list is only replaced here, and observers are not notified.
        if (listComments == null || listComments.size() < 1) {
            this.listComments = new ArrayList<>();
        } else {
            this.listComments = listComments;
        }
    }

    /**
     * Receives delete and row-click events; while it is null, taps do nothing.
     */
    private CommendClickListener commendClickListener;

    public void setCommendClickListener(CommendClickListener clickListener) {
        commendClickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final CommentViewHolder holder, final int position) {
        NewsDetailsBottomBean.CommentBean commentBean = listComments.get(position);
        // The avatar loads through the shared Universal Image Loader instance; on failure, or on
        // completion with an empty URI, the default head image is shown instead.
        ImageLoaderWrapper.getImageLoader().displayImage(DateTools.filterStr(commentBean.getCommentIcon()), holder.iconView, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                holder.iconView.setImageResource(R.drawable.head_touxiang_btn_normal);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (TextUtils.isEmpty(imageUri)) {
                    holder.iconView.setImageResource(R.drawable.head_touxiang_btn_normal);
                } else {
                    holder.iconView.setImageBitmap(loadedImage);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });

        holder.nicknameView.setText(DateTools.filterStr(commentBean.getUserName()));
        // The like icon reflects only the boolean state, while the number shown below comes from
        // commentLikeNum.
        if (commentBean.isCommentLikeState()) {
            holder.likeIcon.setImageResource(R.drawable.img_comment);
        } else {
            holder.likeIcon.setImageResource(R.drawable.img_discomment);
        }

        if (commentBean.isShowState()) {
            holder.deleteIcon.setVisibility(View.VISIBLE);
            // The listener is set only while the icon is visible; a hidden icon is GONE and cannot
            // be tapped, so an older listener left on it never fires.
            holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commendClickListener != null) {
                        // The position is read at click time rather than captured at bind time,
                        // and -1 (RecyclerView.NO_POSITION, as while the row is being removed) is
                        // ignored. The id is then taken from the list at that position, so it
                        // follows the list's current contents rather than the record bound
                        // earlier.
                        int clickPosition = holder.getAdapterPosition();
                        if (clickPosition == -1) {
                            return;
                        }
                        commendClickListener.deleteComment(clickPosition, listComments.get(clickPosition).getCommentId());
                    }
                }
            });
        } else {
            holder.deleteIcon.setVisibility(View.GONE);
        }
        holder.commentNumView.setText(DateTools.filterStr(commentBean.getCommentLikeNum()));
        holder.contentView.setText(DateTools.filterStr(commentBean.getCommentContent()));
        // The date is formatted by DateTools.dealCommentData and prefixed with a fixed label.
        holder.dateView.setText("发表于 " + DateTools.dealCommentData(commentBean.getCommentDate()));

        holder.commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commendClickListener != null) {
                    // Uses the same click-time position lookup and NO_POSITION guard as the delete
                    // icon.
                    int clickPosition = holder.getAdapterPosition();
                    if (clickPosition == -1) {
                        return;
                    }
                    commendClickListener.clickComment(clickPosition);
                }
            }
        });
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.news_detail_comment_item, parent, false);
        return new CommentViewHolder(view);
    }

    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout infoLayout;
        CircleView iconView;
        TextView nicknameView;
        ImageView likeIcon;
        TextView commentNumView;
        RelativeLayout contentLayout;
        TextView contentView;
        RelativeLayout actionLayout;
        TextView dateView;
        ImageView deleteIcon;
        LinearLayout commentLayout;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            infoLayout = itemView.findViewById(R.id.news_rl_info);
            iconView = itemView.findViewById(R.id.news_cv_icon);
            nicknameView = itemView.findViewById(R.id.news_tv_nickname);
            likeIcon = itemView.findViewById(R.id.news_iv_comment);
            commentNumView = itemView.findViewById(R.id.news_tv_comment_num);
            contentLayout = itemView.findViewById(R.id.news_rl_content);
            contentView = itemView.findViewById(R.id.news_tv_comment_content);
            actionLayout = itemView.findViewById(R.id.news_rl_action);
            dateView = itemView.findViewById(R.id.news_tv_comment_date);
            deleteIcon = itemView.findViewById(R.id.news_iv_delete);
            commentLayout = itemView.findViewById(R.id.news_ll_comment);
        }
    }

    /**
     * 删除评论和点击评论监听器
     */
    public interface CommendClickListener {
        /**
         * 删除
         */
        void deleteComment(int clickPosition, String commendId);

        /**
         * 点击评论
         */
        void clickComment(int clickPosition);
    }
}
