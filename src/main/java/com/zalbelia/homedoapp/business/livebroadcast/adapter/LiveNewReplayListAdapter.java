/*
 * Binds replay items: images through GlideLoadUtils, plus title, name, introduction and a watch
 * count as text. A looping Lottie animation starts when the row's animation view attaches to the
 * window and stops when it detaches. The attach listener for the current item is stored in that
 * view's tag, so the next bind of a recycled holder can remove it before adding its own.
 */
package com.zalbelia.homedoapp.business.livebroadcast.adapter;

import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveLessionByCateBean;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.util.CircleImageView;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.youth.banner.util.LogUtils;

public class LiveNewReplayListAdapter extends BaseQuickAdapter<LiveLessionByCateBean.DataBean.ItemsBean, BaseViewHolder> {

    public LiveNewReplayListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final LiveLessionByCateBean.DataBean.ItemsBean item) {

        //主要图片
        ImageView imageView = helper.getView(R.id.next_live_pic_iv);
        GlideLoadUtils.getInstance().glideLoad(mContext, item.getPlayImgOTO(), imageView);

        //直播标题
        helper.setText(R.id.next_live_title_tv, item.getTitle());

        //直播者头像
        CircleImageView civ = helper.getView(R.id.next_live_header_civ);
        GlideLoadUtils.getInstance().glideLoad(mContext, item.getLecturerImg(), civ);

        //直播者名字
        helper.setText(R.id.next_live_name_tv, item.getLecturerName());

        //直播者简介
        helper.setText(R.id.next_live_des_tv, item.getLecturerIntroduce());

        //观看人数
        helper.setText(R.id.item_start_time_tv, item.getWatchNum() + "人观看");

        final LottieAnimationView animationView
                = (LottieAnimationView) helper.getView(R.id.animation_view);

        if (null != animationView) {
            // The file is not reloaded while the view is playing, so a recycled view that is still
            // animating is not reset mid-loop.
            if (!animationView.isAnimating()) {
                animationView.setAnimation("like.json");
                animationView.setRepeatCount(LottieDrawable.INFINITE);
            }
        }
        //防止重复绑定
        if (animationView.getTag() != null) {
            animationView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) helper.getView(R.id.animation_view).getTag());
        }

        View.OnAttachStateChangeListener onAttachStateChangeListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                LogUtils.e("===VIEW-onViewAttachedToWindow");

                // Items with status "2" or "3" leave the animation still on attach. Any other
                // status, including null, starts it unless it is already running.
                if (!"2".equals(item.getStatus()) && !"3".equals(item.getStatus())) {
                    if (!animationView.isAnimating()) {
                        animationView.playAnimation();
                    }
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                LogUtils.e("===VIEW-onViewDetachedFromWindow");

                if (animationView.isAnimating()) {
                    // Stops the endless loop once the row leaves the window.
                    animationView.cancelAnimation();
                }
            }
        };

        animationView.addOnAttachStateChangeListener(onAttachStateChangeListener);

        animationView.setTag(onAttachStateChangeListener);
    }



}
