/*
 * Shows a bottom action sheet for a live class with feedback, collect or uncollect, bill and
 * cancel entries. initPopuWindow must run before showPopuWindow or setHide, since it inflates the
 * layout, sets the collect label from the constructor's state and wires the click handlers.
 * Feedback, collect and bill first require a logged-in user and otherwise open the login screen.
 * Collecting sends an add or remove request for the current class id. On success it updates the
 * label, the cached state and the optional CollectStateListener.
 */
package com.zalbelia.homedoapp.business.livebroadcast.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.PaintDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.business.livebroadcast.activity.LiveBillActivity;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveCollectCancelRequest;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveCollectComfirmRequest;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.youth.banner.util.LogUtils;

public class LiveMoreUtils implements PopupWindow.OnDismissListener, View.OnClickListener {
    private Activity context;
    private View view;
    private PopupWindow popupWindow;
    private TextView mFeedback;
    private TextView mCollect;
    private TextView mCancel;
    /**
     * Starting value comes from the constructor; afterwards only a successful add or remove
     * request changes it.
     */
    private boolean isCollect;
    private TextView mBill;

    public interface CollectStateListener {
        void updateState(boolean state);
    }

    public void setStateListener(CollectStateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * Optional; called with the new state after each successful collect or uncollect.
     */
    private CollectStateListener stateListener;

    public LiveMoreUtils(Activity context, boolean isCollect) {
        this.context = context;
        this.isCollect = isCollect;
    }

    private void initView() {
        mFeedback = view.findViewById(R.id.feedback);
        mCollect = view.findViewById(R.id.collect);
        mCancel = view.findViewById(R.id.live_chose_cancel);
        mBill = view.findViewById(R.id.tv_bill);
        updataState(isCollect);
        initListener();

    }

    /**
     * Keeps the field and the label in step; it is the only place either is set after
     * construction.
     */
    private void updataState(boolean isCollect) {
        this.isCollect = isCollect;
        if (isCollect) {
            mCollect.setText("已收藏");
        } else {
            mCollect.setText("收藏");
        }
    }

    private void initListener() {
        mCollect.setOnClickListener(this);
        mFeedback.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        mBill.setOnClickListener(this);
    }


    @SuppressLint("WrongConstant")
    public void initPopuWindow() {
        view = LayoutInflater.from(context).inflate(R.layout.utils_live_more, null);
        initView();
        // Built after initView, so click handlers that call popupWindow.dismiss only run once the
        // popup exists.
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setOnDismissListener(this);
        /*设置可允许在外点击消失*/
        popupWindow.setOutsideTouchable(true);
        /*设置背景*/
        popupWindow.setBackgroundDrawable(new PaintDrawable(0));
        //设置动画
        popupWindow.setAnimationStyle(R.style.window_entry_from_bottom);
        //设置不获取焦点
        popupWindow.setFocusable(false);
        //软键盘模式
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        // This second call replaces the mode set on the line above.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


    }

    public void showPopuWindow(View deView) {
        // Showing twice is ignored, as is calling this before initPopuWindow.
        if (null != popupWindow && !popupWindow.isShowing()) {
            updateBg(0.5f);
            popupWindow.showAtLocation(deView, Gravity.BOTTOM, 0, 0);
        }
    }


    @Override
    public void onDismiss() {
        updateBg(1f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.live_chose_cancel:
                popupWindow.dismiss();
                break;
            case R.id.feedback:
                // When logged out, the login screen opens and the sheet stays open; collect and
                // bill below do the same.
                if (!AppConfig.getInstance(context).isLogin()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                // The sheet is closed before the feedback popup is built and shown over the
                // window's decor view.
                popupWindow.dismiss();
                LiveFeedBackUtils liveFeedBackUtils = new LiveFeedBackUtils(context);
                liveFeedBackUtils.initPopuWindow();
                // The course id for feedback comes from the app-wide class id string, converted
                // with Integer.parseInt.
                liveFeedBackUtils.showPopuWindow(context.getWindow().getDecorView(), Integer.parseInt(BaseApplication.getBaseApplication().getParam().classId));
                break;
            case R.id.collect:
                if (!AppConfig.getInstance(context).isLogin()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                collectMethod();
                break;
            case R.id.tv_bill:
                if (!AppConfig.getInstance(context).isLogin()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                Intent intent = new Intent(context, LiveBillActivity.class);
                context.startActivity(intent);
                // The bill screen is started first and the sheet closed after.
                popupWindow.dismiss();
                break;

        }
    }

    private void collectMethod() {
        // Both requests are built on each tap, though only the one matching isCollect gets a
        // listener and is sent.
        LiveCollectComfirmRequest collectComfirmRequest = new LiveCollectComfirmRequest(context);
        LiveCollectCancelRequest liveCollectCancelRequest = new LiveCollectCancelRequest(context);
        // The current isCollect value decides the request: false sends the add request and true
        // sends the remove request.
        if (!isCollect) {
            collectComfirmRequest.setNewsListener(new LiveCollectComfirmRequest.NewsListener() {
                @Override
                public void onSuccess(NewBaseHttpResult result) {
                    // This updates the label and isCollect, so a later tap in the same instance
                    // sends the remove request.
                    updataState(true);
                    if (stateListener != null) {
                        stateListener.updateState(true);
                    }
                    ToastUtils.show("收藏成功");
                    popupWindow.dismiss();
                }

                @Override
                public void onFailed(String message, int code) {
                    ToastUtils.show(message);
                }
            });
            // The class id is read on each tap, so it must be set on BaseApplication.param before
            // the user taps collect.
            String classId = BaseApplication.param.classId;
            try {
                collectComfirmRequest.requestNewsData(Integer.parseInt(classId));
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        } else {
            liveCollectCancelRequest.setNewsListener(new LiveCollectCancelRequest.NewsListener() {
                @Override
                public void onSuccess(NewBaseHttpResult result) {
                    updataState(false);
                    if (stateListener != null) {
                        stateListener.updateState(false);
                    }
                    ToastUtils.show("已取消收藏");
                    popupWindow.dismiss();
                }

                // A failed remove shows nothing, and the state and the sheet stay as they were.
                @Override
                public void onFailed(String message, int code) {
                }
            });
            String classId = BaseApplication.param.classId;
            try {
                liveCollectCancelRequest.requestNewsData(Integer.parseInt(classId));
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        }
    }

    /**
     * description 更新background
     */
    private void updateBg(float alpha) {
        // The context is always an Activity here, so dimming and restoring always apply, unlike in
        // the booking form.
        WindowManager.LayoutParams attributes = context.getWindow().getAttributes();
        attributes.alpha = alpha;
        context.getWindow().setAttributes(attributes);

    }

    /**
     * Call only after initPopuWindow, because the bill and collect views are looked up there and
     * are null before.
     */
    public void setHide() {
        mBill.setVisibility(View.GONE);
        mCollect.setVisibility(View.GONE);
    }
}
