/*
 * Shows a full-screen notification popup with an image loaded from the bean's popup picture URL, a
 * close icon and a five-second auto-close countdown. The constructor inflates the views and builds
 * the PopupWindow once. showPop displays it and starts the timer. Tapping the image, tapping the
 * close icon, the timer finishing or closePopu all end in dismiss, and the dismiss listener
 * cancels the timer. Tapping the image also notifies the optional listener first. updateDate swaps
 * the bean and reloads the image into the existing view.
 */
package com.zalbelia.homedoapp.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.user.ReceiveTouchPackageBeanNew;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

/**
 * 通知弹框
 */
public class TouchInfoPopup {
    private Context context;
    private View view;
    private ImageView ivClose;
    private TextView tvCountdown;
    private PopupWindow mPopup;
    private ImageView ivRedpage;
    /**
     * Replaced by a new timer on every showPop and cancelled on dismiss or restart, so at most one
     * countdown drives this popup.
     */
    private CountDownTimer countDownTimer;
    private ReceiveTouchPackageBeanNew.bottomTouchBean groupItem;

    /**
     * groupItem must be non-null, because initView reads its picture URL straight away.
     */
    public TouchInfoPopup(Context context, ReceiveTouchPackageBeanNew.bottomTouchBean groupItem) {
        this.context = context;
        this.groupItem = groupItem;
        initPopup();
    }

    private void initPopup() {
        initView();
        // Both sizes are MATCH_PARENT, so the popup covers the window. The last argument makes it
        // focusable, so it takes key and touch focus while shown.
        mPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 设置PopupWindow中的内容能否被点击
        mPopup.setTouchable(true);
        // 设置外部是否可以被点击
        mPopup.setOutsideTouchable(true);
        // From API 22 up, clipping is turned off, so the full-screen content may extend past the
        // normal screen bounds.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            mPopup.setClippingEnabled(false);
        }
        // Every dismissal path ends here, so the timer is stopped however the popup closed.
        mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        });
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.view_touch_info_popup, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.popup_bg_layout);
        // 拦截背景点击
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        ivRedpage = (ImageView) view.findViewById(R.id.iv_redpage);

        // The image is loaded once at inflation from the current bean; later beans arrive only
        // through updateDate.
        GlideLoadUtils.getInstance().glideLoad(context, groupItem.getPopupPicUrlH5(), ivRedpage);
        ivRedpage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional and stays null until setLister is called. It runs
                // before the dismiss, while the popup is still showing.
                if (lister != null) {
                    lister.buttonClick();
                }
                if (mPopup.isShowing()) {
                    mPopup.dismiss();
                }
            }
        });
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopup.isShowing()) {
                    mPopup.dismiss();
                }
            }
        });
        tvCountdown = (TextView) view.findViewById(R.id.tv_countdown);
    }

    private void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The timer runs 5000 ms in total and ticks every 1000 ms.
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remainder, for example 3999 ms becomes 3.
                int second = (int) (millisUntilFinished / 1000);
                tvCountdown.setText(second + "秒后自动关闭");
            }

            @Override
            public void onFinish() {
                if (mPopup.isShowing()) {
                    mPopup.dismiss();
                }
            }
        }.start();
    }

    /**
     * Does nothing when the popup is hidden.
     */
    public void closePopu() {
        if (mPopup.isShowing()) {
            mPopup.dismiss();
        }
    }

    /**
     * Does nothing when the popup is already showing, so a second call neither re-anchors it nor
     * restarts the countdown.
     */
    public void showPop() {
        if (!mPopup.isShowing()) {
            // Uses the activity's decor view as the anchor when the context is an Activity,
            // otherwise the popup's own inflated view.
            View anchor = context instanceof Activity ? ((Activity) context).getWindow().getDecorView() : view;
            mPopup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            startCountdown();
        }
    }

    private TouchInfoPopupLister lister;


    public void setLister(TouchInfoPopupLister lister) {
        this.lister = lister;
    }

    public interface TouchInfoPopupLister {
        void buttonClick();

    }

    /**
     * Only the image is refreshed. A showing popup stays up and its countdown keeps running.
     */
    public void updateDate(ReceiveTouchPackageBeanNew.bottomTouchBean groupItem){
        this.groupItem = groupItem;
        if (ivRedpage!=null) {
            GlideLoadUtils.getInstance().glideLoad(context, groupItem.getPopupPicUrlH5(), ivRedpage);
        }
    }
}
