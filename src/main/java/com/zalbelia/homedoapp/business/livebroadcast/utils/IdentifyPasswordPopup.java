/*
 * Shows a full-screen popup with a title and two remote images taken from
 * SalesmanInfoResult.DataBean. The "got it" button dismisses the popup and opens
 * BrowserWebViewActivity with a share URL built from the bean's shareCode and accountId. The close
 * icon dismisses the popup and notifies the CallBackListener. Every dismissal runs onDismiss,
 * which sets the host window alpha to 1 and finishes the Activity unless
 * setCloseActivityState(false) was called. initPopuWindow must run before showPopuWindow.
 */
package com.zalbelia.homedoapp.business.livebroadcast.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.bean.member.SalesmanInfoResult;
import com.zalbelia.homedoapp.retrofit.base.ServerAddress;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

public class IdentifyPasswordPopup implements PopupWindow.OnDismissListener, View.OnClickListener {
    private PopupWindow popupWindow;
    private View view;
    private Context context;
    private TextView tv_title;
    private Button iv_got_it;
    private ImageView mLive_iv_close;
    private boolean isCloseActivity = true;
    private CallBackListener listener;
    private SalesmanInfoResult.DataBean bean;
    private ImageView iv_top;
    private ImageView iv_image;

    /**
     * The bean is stored without a null check, and initData and the "got it" click read from it
     * directly.
     */
    public IdentifyPasswordPopup(Context context, SalesmanInfoResult.DataBean bean) {
        this.context = context;
        this.bean = bean;
    }

    /**
     * Both images are loaded through GlideLoadUtils, each with its own mipmap resource. Listeners
     * are attached here, so the buttons respond only after initPopuWindow.
     */
    private void initData() {
        tv_title.setText(DateTools.filterString(bean.getTitle()));
        GlideLoadUtils.getInstance().glideLoad(context, bean.getBackground(), iv_top,R.mipmap.bg_share_cart);
        GlideLoadUtils.getInstance().glideLoad(context, bean.getImage(), iv_image,R.mipmap.image_shar_cart);
        initListener();
    }

    private void initListener() {
        iv_got_it.setOnClickListener(this);
        mLive_iv_close.setOnClickListener(this);
    }

    private void initView() {
        tv_title = view.findViewById(R.id.tv_title);
        iv_got_it = view.findViewById(R.id.iv_got_it);
        mLive_iv_close = view.findViewById(R.id.live_iv_close);
        iv_top = view.findViewById(R.id.iv_top);
        iv_image = view.findViewById(R.id.iv_image);
    }

    /**
     * Only an Activity context is touched. Passing exactly 1f with isCloseActivity true finishes
     * that Activity.
     */
    private void updateBg(float bgAlpha) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = bgAlpha;
            activity.getWindow().setAttributes(lp);
            if (bgAlpha == 1f) {
                if (isCloseActivity)
                    activity.finish();
            }
        }
    }

    @SuppressLint("WrongConstant")
    public void initPopuWindow() {
        view = LayoutInflater.from(context).inflate(R.layout.popup_identify_password, null);
        initView();

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        popupWindow.setOnDismissListener(this);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new PaintDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.window_entry_from_bottom);
        popupWindow.setFocusable(false);
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Clipping is disabled so the popup window may extend past the screen bounds.
        popupWindow.setClippingEnabled(false);
        initData();

    }


    /**
     * Does nothing before initPopuWindow or while the popup is already showing.
     */
    public void showPopuWindow(View deView) {
        if (this.popupWindow != null && !this.popupWindow.isShowing()) {
            // The flag is cleared around updateBg(1.0f) so that showing only resets the alpha and
            // does not finish the Activity. It is then restored, so a later dismiss still obeys
            // the caller's setting.
            boolean closeActivity = isCloseActivity;
            isCloseActivity = false;
            updateBg(1.0f);
            isCloseActivity = closeActivity;
            this.popupWindow.showAtLocation(deView, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void onDismiss() {
        updateBg(1f);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The dismiss runs before the browser starts, so with isCloseActivity true the host
            // Activity is finished and the browser opens from its context.
            case R.id.iv_got_it:
                popupWindow.dismiss();
                Intent intent = new Intent(context, BrowserWebViewActivity.class);
                intent.putExtra("url", ServerAddress.getShareShopcartUrl(bean.getShareCode(),bean.getAccountId()));
                context.startActivity(intent);
                break;
            // Dismisses, which may finish the Activity through onDismiss, and then calls
            // onDismissDialog if a listener is set.
            case R.id.live_iv_close:
                popupWindow.dismiss();
                if (this.listener != null) {
                    this.listener.onDismissDialog();
                }
                break;
        }
    }

    public interface CallBackListener {
        /**
         * 销毁
         */
        void onDismissDialog();
    }


    /**
     * Passing false keeps the host Activity alive after the popup is dismissed.
     */
    public void setCloseActivityState(boolean isBolean) {
        this.isCloseActivity = isBolean;
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

}
