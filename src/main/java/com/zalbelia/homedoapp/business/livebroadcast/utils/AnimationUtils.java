/*
 * Provides view-animation helpers that fade or slide a container. Each one sets fillAfter, so the
 * view keeps drawing its final frame, but these animations change only how the view is drawn, not
 * its actual properties. translateAnimationEntry chains into translateAnimationOut after a
 * one-second pause, while translateAnimationEntryNew chains into its own 300 ms exit. Slide
 * distances come from getMeasuredWidth, so an unmeasured view slides only by the dp margin.
 */
package com.zalbelia.homedoapp.business.livebroadcast.utils;

import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.zalbelia.homedoapp.utils.DensityUtil;

public class AnimationUtils {
    /**
     * 跳转动画-渐显
     */
    public static void alphaAnimationEntry(View mChatContainer, long duration) {
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(duration);
        // With fillAfter set, the view stays fully opaque after the fade; without it, the view
        // would snap back to its un-animated look.
        animation.setFillAfter(true);
        mChatContainer.startAnimation(animation);
    }

    /**
     * 跳转动画-渐隐
     */
    public static void alphaAnimationOut(final View mChatContainer, long duration) {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Setting INVISIBLE when the fade ends keeps the view hidden even if the filled
                // animation is later cleared, and it still holds its layout space.
                mChatContainer.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mChatContainer.startAnimation(animation);
    }

    /**
     * 跳转动画-- 左进
     */
    public static void translateAnimationEntry(final View mChatContainer, final long duration) {
        // The view starts fully off the left edge with a 10dp margin; for example, a 300 px wide
        // view at density 3 starts 330 px to the left.
        final int mWidth = mChatContainer.getMeasuredWidth()+ DensityUtil.dip2px(mChatContainer.getContext(),10);
        final TranslateAnimation animation = new TranslateAnimation(-mWidth, 0.0f, 0.0f, 0.0f);
        animation.setFillAfter(true);
        animation.setDuration(duration);
        mChatContainer.startAnimation(animation);
        // Attaching the listener after startAnimation still works, because the animation only
        // begins running on a later frame.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // new Handler() binds to the calling thread's looper; onAnimationEnd runs on the
                // UI thread, so the exit is posted there and starts after a 1000 ms hold, using
                // the same duration as the entry.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        translateAnimationOut(mChatContainer, duration);
                    }
                }, 1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 跳转动画-- 右进
     */
    public static void translateAnimationEntryNew(final View mChatContainer, final long duration) {
        CustomInterpolator customInterpolator= new CustomInterpolator(10);
        int mWidth1 = DensityUtil.dip2px(mChatContainer.getContext(),20);
        final int mWidth = DensityUtil.getScreenWidth(mChatContainer.getContext());
        int mWidth2 = mChatContainer.getMeasuredWidth();

        // The view starts off the right side by the screen width plus its own width; for example,
        // with a 1080 px screen and a 400 px view, it starts 1480 px to the right of its resting
        // place.
        final TranslateAnimation animation = new TranslateAnimation(mWidth+mWidth2, 0.0f, 0.0f, 0.0f);
        animation.setInterpolator(customInterpolator);
        animation.setFillAfter(true);
        animation.setDuration(duration);
        mChatContainer.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The exit moves the view left by one screen width over a fixed 300 ms, regardless
                // of the entry duration, and follows the entry with no pause.
                TranslateAnimation outAnimation = new TranslateAnimation(
                        0.0f, -mWidth, 0.0f, 0.0f);
                outAnimation.setFillAfter(true);
                outAnimation.setDuration(300);
                mChatContainer.startAnimation(outAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 跳转动画-- 左出
     */
    public static void translateAnimationOut(final View mChatContainer, long duration) {
        // Slides the view left by its measured width plus a 20dp margin, so it ends fully off the
        // left edge.
        int mWidth = mChatContainer.getMeasuredWidth()+ DensityUtil.dip2px(mChatContainer.getContext(),20);
        TranslateAnimation animation = new TranslateAnimation(0.0f, -mWidth, 0.0f, 0.0f);
        animation.setFillAfter(true);
        animation.setDuration(duration);
        mChatContainer.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
