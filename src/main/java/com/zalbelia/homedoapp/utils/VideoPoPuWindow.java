/*
 * Shows a video player view in a floating, non-focusable popup on top of a given window's decor
 * view. getInstance reuses one shared popup per Window. getVideoView exposes the inflated player
 * so callers can load content. showLaction places the popup at the top right, or moves it to the
 * vertical centre if it is already showing.
 */
package com.zalbelia.homedoapp.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.activity.view.detail.DetailVideoView;

public class VideoPoPuWindow {
    private DetailVideoView videoView;
    private PopupWindow popupWindow;
    private Context mContext;
    private Window window;
    /**
     * One window is kept per process; it is rebuilt when getInstance is called with a different
     * Window, so it always belongs to the screen that asked for it last.
     */
    private static VideoPoPuWindow videoPoPuWindow;

    /**
     * Building the popup here inflates the layout immediately. Code that calls the constructor
     * directly gets a separate popup that getInstance does not share.
     */
    public VideoPoPuWindow(Context mContext, Window window) {
        this.mContext = mContext;
        this.window = window;
        initView();
    }

    public static VideoPoPuWindow getInstance(Context mContext, Window window) {
        // Reference comparison, so only the same Window object reuses the cached popup.
        if (videoPoPuWindow == null || videoPoPuWindow.window != window) {
            videoPoPuWindow = new VideoPoPuWindow(mContext, window);
        }
        return videoPoPuWindow;
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_video_item, null);
        videoView = (DetailVideoView) view.findViewById(R.id.detail_video_view);

        // Not focusable, so key and back events keep going to the underlying window.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);//不获取焦点
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));//透明背景
        // Outside taps do not dismiss it, so it stays until showLaction dismisses it or the window
        // goes away.
        popupWindow.setOutsideTouchable(false);//点击外部不消失
    }

    public DetailVideoView getVideoView() {
        return videoView;
    }

    /**
     * Offsets are 16dp from the right and 65dp from the top, converted to pixels. On a 3x-density
     * screen that is 48 px and 195 px.
     */
    public void showLaction() {
        int mRightMargin = DensityUtil.dip2px(mContext, 16);
        int mTopMargin = DensityUtil.dip2px(mContext, 65);

        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(window.getDecorView(), Gravity.TOP | Gravity.RIGHT, mRightMargin, mTopMargin);
        } else {
            // Dismissing first is needed because a showing PopupWindow cannot be shown again. Each
            // call after the first keeps re-placing it centred vertically with no top offset.
            popupWindow.dismiss();
            popupWindow.showAtLocation(window.getDecorView(), Gravity.CENTER_VERTICAL | Gravity.RIGHT, mRightMargin, 0);
        }
    }
}
