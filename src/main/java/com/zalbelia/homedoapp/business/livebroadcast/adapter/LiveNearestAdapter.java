/*
 * Binds the cards of a two-column live list. The height of each card's top area is computed once
 * in the constructor and applied on every bind. Each card gets a title, a name line with an
 * optional date, an optional state label, a badge chosen by classState, and a Glide-loaded cover.
 * A click reports the course id to a HomeItemListener, which is read when the click happens, so
 * setClickListener may be called before or after rows are bound.
 */
package com.zalbelia.homedoapp.business.livebroadcast.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveNearestBean;
import com.zalbelia.homedoapp.business.livebroadcast.listener.HomeItemListener;
import com.zalbelia.homedoapp.business.livebroadcast.utils.DateTools;
import com.zalbelia.homedoapp.business.livebroadcast.utils.HeightScaleUtils;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.List;

/**
 * 最新直播，垂直双列布局
 */
public class LiveNearestAdapter extends CommonRecyclerAdapter<LiveNearestBean> {
    /**
     * Optional; clicks are ignored while it is null.
     */
    private HomeItemListener clickListener;
    /**
     * Height in pixels given to every card's rl_top view; only the constructor sets it.
     */
    private int resultHeight;

    public LiveNearestAdapter(Context context, List<LiveNearestBean> mData, int mLayoutId) {
        super(context, mData, mLayoutId);

        // Screen width minus 37dp, halved below to get one column's width. For example, with a
        // 1080px screen and dip2px(context, 37) returning 111, i is 969 and the width passed on is
        // 484 after integer division.
        int i = context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(context, 37);
        int rawHeight = HeightScaleUtils.height_16_9(i / 2);
        // A non-positive result from height_16_9 falls back to a fixed 90dp.
        if (rawHeight <= 0)
            resultHeight = DensityUtil.dip2px(context, 90);
        else
            resultHeight = rawHeight;

    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final LiveNearestBean data) {

        RelativeLayout view_top = (RelativeLayout) holder.getView(R.id.rl_top);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) view_top.getLayoutParams();
        // Reapplied on every bind; the cast requires rl_top's parent to be a RelativeLayout.
        layoutParams1.height = resultHeight;
        view_top.setLayoutParams(layoutParams1);
        final ImageView iv_bg = (ImageView) holder.getView(R.id.iv_bg);
        TextView iv_title = (TextView) holder.getView(R.id.tv_title);
        TextView tv_state = (TextView) holder.getView(R.id.tv_state);
        TextView tv_classState = (TextView) holder.getView(R.id.tv_class_state);

        TextView person_desc = (TextView) holder.getView(R.id.person_desc);

        String time_appainment = "";
        // The separator is added only when there is a date, so name A and date D show as "A | D",
        // while a missing date shows just "A".
        if (!TextUtils.isEmpty(data.getDate())) {
            time_appainment = " | " + data.getDate();
        }
        iv_title.setText(DateTools.filterString(data.getTitle()));
        person_desc.setText(DateTools.filterString(data.getName()) + time_appainment);

        // Both branches set visibility because a recycled holder keeps the state of the row it
        // showed before.
        if (TextUtils.isEmpty(data.getState())) {
            tv_state.setVisibility(View.GONE);
        } else {
            tv_state.setVisibility(View.VISIBLE);
            tv_state.setText(data.getState());

        }


        // Made visible first for the same recycling reason; the last branch hides it again.
        tv_classState.setVisibility(View.VISIBLE);
        // 0 shows the "预约" badge with white text, 1 shows the "已预约" badge with blue text, and any
        // other value hides the badge.
        if (data.getClassState() == 0) {

            tv_classState.setText("预约");
            tv_classState.setBackground(ContextCompat.getDrawable(context, R.drawable.live_nearest_class_state_bg));
            tv_classState.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else if (data.getClassState() == 1) {
            tv_classState.setText("已预约");
            tv_classState.setBackground(ContextCompat.getDrawable(context, R.drawable.live_nearest_class_state_already_bg));
            tv_classState.setTextColor(Color.parseColor("#2F7BFF"));
        } else {
            tv_classState.setVisibility(View.GONE);
        }

            /*设置背景*/
        if (!GlideLoadUtils.isDestroy((Activity) context))
            Glide.with(context).load(data.getImgUrl()).error(R.drawable.default_image).placeholder(R.drawable.default_image)
                    .into(new DrawableImageViewTarget(iv_bg) {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // FIT_XY is set only when a loaded image arrives. Placeholder and
                            // error drawables use the scale type the view already has, which on a
                            // recycled view may already be FIT_XY.
                            iv_bg.setScaleType(ImageView.ScaleType.FIT_XY);
                            super.onResourceReady(resource, transition);
                        }

                    });


        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onItemClick(data.getCourseId(), 2);

            }
        });


    }
    public void setClickListener(HomeItemListener clickListener) {
        this.clickListener = clickListener;
    }

}
