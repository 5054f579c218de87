/*
 * Shows a centred popup with cancel and confirm buttons and passes each tap to a listener the
 * caller supplies. The constructor inflates the layout and builds the popup straight away, so
 * showPopuWindow can be called right after construction. Showing the popup dims the host activity
 * window to half opacity, and dismissing it restores full opacity. Tapping a button does not close
 * the popup; it closes on an outside touch or a call to onDismiss.
 */
package com.zalbelia.homedoapp.business.livebroadcast.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.zalbelia.homedoapp.R;

public class LiveSearchTagUtils implements PopupWindow.OnDismissListener, View.OnClickListener {
    private static LiveSearchTagUtils searchTagUtils;
    private PopupWindow popupWindow;
    private Context mContext;
    private View view;
    /**
     * Optional; while it is null, button taps are ignored.
     */
    private OnClickListener clickListener;

    public LiveSearchTagUtils(Context context) {
        mContext = context;
        initPopuWindow();
    }

    private void initView() {
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    /**
     * Sets the alpha of the whole host window, 0.5 to dim and 1 to restore. It does nothing when
     * the context is not an Activity.
     */
    private void updateBg(float bgValue) {
        if (mContext instanceof Activity) {
            Activity mActivity = (Activity) mContext;
            WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
            params.alpha = bgValue;
            mActivity.getWindow().setAttributes(params);
        }
    }

    @SuppressLint("WrongConstant")
    public void initPopuWindow() {
        view = LayoutInflater.from(mContext).inflate(R.layout.utls_live_search_history, null);
        initView();
        // The popup is not focusable and is sized to its content.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setOnDismissListener(this);
        popupWindow.setOutsideTouchable(true);
        // A transparent background drawable is set so that the outside-touch setting takes effect.
        popupWindow.setBackgroundDrawable(new PaintDrawable(ContextCompat.getColor(mContext, R.color.transparent)));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (clickListener != null)
                    clickListener.onCancel();
                break;
            case R.id.tv_confirm:
                if (clickListener != null)
                    clickListener.onConfirm();
                break;
        }
    }

    @Override
    public void onDismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            updateBg(1f);
        }
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The isShowing check stops a second call from showing and dimming again. The given view only
     * supplies the window token, because the popup is centred with no offset.
     */
    public void showPopuWindow(View view) {
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
            updateBg(0.5f);
        }
    }

    public interface OnClickListener {
        void onCancel();
        void onConfirm();
    }
}
