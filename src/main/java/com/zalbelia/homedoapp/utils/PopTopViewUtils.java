/*
 * Shows a temporary banner at the top of the foreground activity, using the text and link returned
 * by a server request. popViewDelayTime captures the top activity and waits 200 ms on the UI
 * thread before requestServerData sends the request. On success, showTopTipsView inflates the
 * banner into the activity's content frame below the status bar and schedules its removal after 5
 * seconds. Tapping the banner opens the link in a web-view activity and dismisses the banner. The
 * singleton keeps floatView, contentView and isShow between these calls, so a second banner is not
 * added while one is showing.
 */
package com.zalbelia.homedoapp.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.activity.webview.CommonWebViewActivity;
import com.zalbelia.homedoapp.bean.RegisteredSuccessResult;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.RegisteredSuccessLinkRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.cache.Utils;

public class PopTopViewUtils {
    private View floatView;
    /**
     * True while a banner is attached. It stops a second banner from being added, and it stops a
     * second removal when both a tap and the timer dismiss the banner.
     */
    private boolean isShow;

    private ViewGroup contentView;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile PopTopViewUtils popTopViewUtils;

    private PopTopViewUtils() {

    }

    public static PopTopViewUtils getInstance() {
        if (popTopViewUtils == null) {
            synchronized (PopTopViewUtils.class) {
                if (popTopViewUtils == null) {
                    popTopViewUtils = new PopTopViewUtils();
                }
            }
        }
        return popTopViewUtils;
    }

    /**
     * 延迟弹窗
     */
    public void popViewDelayTime() {
        Activity topActivity = Utils.getTopActivity();
        if (topActivity == null) return;
        // The activity is captured before the delay, so the request and the banner target the
        // activity that was on top at the time of the call.
        Utils.runOnUiThreadDelayed(() -> requestServerData(topActivity), 200);
    }

    private void requestServerData(Activity activity) {
        RegisteredSuccessLinkRequest request = new RegisteredSuccessLinkRequest(activity);
        request.setListener(new BaseHttpRequest.IRequestListener<RegisteredSuccessResult>() {
            @Override
            public void onSuccess(RegisteredSuccessResult resultBean) {
                if (resultBean != null && resultBean.getData() != null) {
                    showTopTipsView(activity, resultBean.getData());
                }
            }

            // Failures are ignored, and no banner is shown.
            @Override
            public void onFailed(String errMsg, int errCode) {

            }
        });
        request.requestRegisteredSuccessData();
    }

    private void showTopTipsView(Activity mActivity, RegisteredSuccessResult.RegisteredSuccessMsgResp data) {
        if (isShow) return;
        View decorView = mActivity.getWindow().getDecorView().getRootView();
        if (decorView == null) return;
        // android.R.id.content is the frame that holds the activity's layout, so the banner is
        // laid over the page without touching the activity's own views.
        contentView = decorView.findViewById(android.R.id.content);
        if (contentView == null) return;
        // The layout is inflated with a null parent, so its root layout attributes are not
        // applied; the LayoutParams built below decide its size and position.
        floatView = LayoutInflater.from(mActivity).inflate(R.layout.pop_top_dialog_view, null);
        floatView.setOnClickListener(view -> {
            Intent intent;
            // URLs that ConstUrl.isNewH5Url accepts open in CommonWebViewActivity. All other URLs
            // open in BrowserWebViewActivity with the share flag set.
            if (ConstUrl.isNewH5Url(data.getAppUrl())) {
                intent = new Intent(mActivity, CommonWebViewActivity.class);
                intent.putExtra("url", data.getAppUrl());
            } else {
                intent = new Intent(mActivity, BrowserWebViewActivity.class);
                intent.putExtra("url", data.getAppUrl());
                intent.putExtra("share", true);
            }
            mActivity.startActivity(intent);
            dismissTopTipsView();
        });
        AppCompatTextView message = floatView.findViewById(R.id.message);
        message.setText(data.getAppText());
        // Full width and a fixed height of 40dp, shifted down by the status bar height so the
        // status bar does not cover the banner.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(mActivity, 40));
        params.gravity = Gravity.TOP;
        params.topMargin = StatusBarUtils.getStatusBarHeight(mActivity);
        contentView.addView(floatView, params);
        floatView.startAnimation(AnimationUtils.loadAnimation(floatView.getContext(), R.anim.anim_popup_show));
        isShow = true;
        // If the user taps first, the timer still fires later, but dismissTopTipsView returns
        // early because isShow is already false.
        Utils.runOnUiThreadDelayed(this::dismissTopTipsView, 5000);
    }

    private void dismissTopTipsView() {
        if (!isShow) return;
        if (floatView == null || contentView == null) return;
        Animation loadAnimation = AnimationUtils.loadAnimation(floatView.getContext(), R.anim.anim_popup_exit);
        floatView.startAnimation(loadAnimation);
        contentView.removeView(floatView);
        isShow = false;
    }
}
