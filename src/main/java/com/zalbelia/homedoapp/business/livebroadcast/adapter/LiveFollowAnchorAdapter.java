/*
 * Binds a list of anchor rows. Each row shows an avatar, a name, a post, a total and an optional
 * title tag, plus one action button whose look depends on the bean's type and follow flag. A full
 * bind goes through bindItem. A bind that carries payloads only restyles that button from the
 * first payload, so a follow toggle can refresh without rebinding the whole row. Button clicks go
 * to a ButtonClickListener set through setButtonClickListener. That listener is read at click
 * time, so it may be set before or after rows are bound.
 */
package com.zalbelia.homedoapp.business.livebroadcast.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveFollowAnchorListBean;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.List;

public class LiveFollowAnchorAdapter extends CommonRecyclerAdapter<LiveFollowAnchorListBean> {

    /**
     * Read when the button is clicked, not when the row is bound; while it is null, button clicks
     * do nothing.
     */
    private ButtonClickListener buttonClickListener;

    public LiveFollowAnchorAdapter(Context context, List<LiveFollowAnchorListBean> mData, int itemLayoutRes) {
        super(context, mData, itemLayoutRes);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, LiveFollowAnchorListBean follow) {
        ImageView ivHead = holder.getView(R.id.iv_head);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvPost = holder.getView(R.id.tv_post);
        TextView tvTotal = holder.getView(R.id.tv_total);
        TextView tvFollow = holder.getView(R.id.tv_follow);
        RelativeLayout rlTag = holder.getView(R.id.rl_tag);
        TextView tvTag = holder.getView(R.id.tv_tag);
        LinearLayout llStatusIng = holder.getView(R.id.ll_status_ing);

        GlideLoadUtils.getInstance().glideLoad(context, follow.getHeadUrl(), ivHead,
                R.drawable.head_touxiang_btn_normal);

        tvName.setText(follow.getAnchorName());
        tvPost.setText(follow.getAnchorPost());
        tvTotal.setText(follow.getTotal());
        if (follow.isShowTag()) {
            rlTag.setVisibility(View.VISIBLE);
            tvTag.setText(follow.getAnchorTitle());
        } else {
            rlTag.setVisibility(View.GONE);
        }

        // The type is stored as a String tag on the button, so the listener can read the mode from
        // the View it receives. Type 0 rows show the follow toggle; any other type shows the live
        // indicator and the watch label.
        tvFollow.setTag(String.valueOf(follow.getType()));
        if (follow.getType() == 0) {
            llStatusIng.setVisibility(View.GONE);
            // The followed and not-followed styles here must stay in step with the payload branch
            // in onBindViewHolder, which repeats them for partial updates.
            if (follow.isFollow()) {
                tvFollow.setText("已关注");
                tvFollow.setBackground(ContextCompat.getDrawable(context, R.drawable.live_anchor_follow_already));
                tvFollow.setTextColor(ContextCompat.getColor(context, R.color.live_bbbbbbb));
            } else {
                tvFollow.setText("+关注");
                tvFollow.setBackground(ContextCompat.getDrawable(context, R.drawable.live_anchor_follow_normal));
                tvFollow.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
        } else {
            llStatusIng.setVisibility(View.VISIBLE);
            tvFollow.setText("去围观 >");
        }

        tvFollow.setOnClickListener(v -> {
            if (buttonClickListener != null) {
                // The layout position is read at click time, so it reflects any moves since the
                // bind; the bean is the one captured when the row was bound.
                int index = holder.getLayoutPosition();
                buttonClickListener.onClick(v, index, follow);
            }
        });

    }

    public void setButtonClickListener(ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Payload path: only the button is touched, and every other view keeps what the last full
        // bind set. The first payload is turned into text and parsed, so Boolean.TRUE or "TRUE"
        // gives the followed style, and anything else, such as 1 or "yes", gives the unfollowed
        // one.
        if (payloads != null && !payloads.isEmpty()) {
            TextView tvFollow = holder.getView(R.id.tv_follow);
            if (Boolean.parseBoolean(String.valueOf(payloads.get(0)))) {
                tvFollow.setText("已关注");
                tvFollow.setBackground(ContextCompat.getDrawable(context, R.drawable.live_anchor_follow_already));
                tvFollow.setTextColor(ContextCompat.getColor(context, R.color.live_bbbbbbb));
            } else {
                tvFollow.setText("+关注");
                tvFollow.setBackground(ContextCompat.getDrawable(context, R.drawable.live_anchor_follow_normal));
                tvFollow.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    public interface ButtonClickListener {
        void onClick(View view, int index, LiveFollowAnchorListBean follow);
    }
}
