/*
 * Shows a full-screen, centered popup with a title from a LiveReceiveBean and two buttons that
 * close it. initPopuWindow must run before showPopuWindow or refreshData, because it inflates the
 * layout and finds the views that initData writes to. Showing the popup dims the host Activity to
 * half opacity. Any dismissal restores the opacity and, unless setCloseActivityState(false) was
 * called, finishes that Activity. A button click also tells the CallBackListener after the
 * dismissal.
 */
package com.zalbelia.homedoapp.business.livebroadcast.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveReceiveBean;

public class FeedbackRedEnvelopeUtils implements PopupWindow.OnDismissListener, View.OnClickListener {
    private Context context;
    private PopupWindow popupWindow;
    private int isState;
    private View view;
    private TextView tv_title;
    private ImageView iv_got_it;
    private LiveReceiveBean bean;
    private CallBackListener listener;
    private ImageView mLive_iv_close;
    private boolean isCloseActivity = true;// 是否关闭activity

    /**
     * A null bean is swapped for an empty one so initData can still read a title. No views exist
     * yet at this point.
     */
    public FeedbackRedEnvelopeUtils(Context context, LiveReceiveBean bean, int isState) {
        this.context = context;
        this.isState = isState;
        if (bean == null) {
            this.bean = new LiveReceiveBean();
            return;
        }
        this.bean = bean;
    }

    private void initData() {
        // filterString turns a null or empty title into an empty string.
        tv_title.setText(DateTools.filterString(bean.getTitle()));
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
    }

    /**
     * Only an Activity context changes the window dim. A call with 1 while isCloseActivity is true
     * also finishes that Activity, as onDismiss does.
     */
    private void updateBg(float bgAlpha) {
        if (context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = bgAlpha;
            ((Activity) context).getWindow().setAttributes(lp);
            // updateBg is called with 1 only from onDismiss, so finishing the Activity is tied to
            // closing the popup.
            if (bgAlpha == 1 && isCloseActivity) {
                ((Activity) context).finish();
            }
        }
    }

    @SuppressLint("WrongConstant")
    public void initPopuWindow() {
        view = LayoutInflater.from(context).inflate(R.layout.utils_feedback_red_envelope, null);
        initView();
        // Covers the whole window. With clipping turned off below, it may also extend past the
        // screen edges.
        popupWindow = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, false);
        popupWindow.setOnDismissListener(this);
        popupWindow.setOutsideTouchable(true);
        PaintDrawable dw = new PaintDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setAnimationStyle(R.style.window_entry_from_bottom);
        // Not focusable, so the Activity window keeps key focus while the popup shows.
        popupWindow.setFocusable(false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setClippingEnabled(false);
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_got_it:
            case R.id.live_iv_close:
                // Dismissing first runs onDismiss, which may finish the Activity, before the
                // listener hears of it.
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onDismissDialog();
                }
                break;
        }
    }

    @Override
    public void onDismiss() {
        updateBg(1.0f);
    }

    /*
     * 刷新数据
     * */
    public void refreshData(LiveReceiveBean bean) {
        // A null bean here is stored as is, unlike in the constructor.
        this.bean = bean;
        initData();
    }

    public void setCloseActivityState(boolean isCloseActivity) {
        this.isCloseActivity = isCloseActivity;
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    /*
     * 展示dialog
     * */
    public void showPopuWindow(View view) {
        // Acts only after initPopuWindow and only while the popup is hidden, so repeated calls do
        // not dim twice.
        if (popupWindow != null && !popupWindow.isShowing()) {
            updateBg(0.5f);
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    public interface CallBackListener {
        void onDismissDialog();
    }
}
