/*
 * Shows a centred popup with a message and one button; tapping the button finishes the host
 * activity when the context is an Activity. initPopuWindow(desc, submitStr) must run before
 * showPopuWindow, which dims the window to 0.5 until onDismiss restores alpha 1. Outside touches
 * do not close it, so the button is the way out.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

public class LiveFinishUtils implements PopupWindow.OnDismissListener,View.OnClickListener{

    private View view;
    private Context context;
    private PopupWindow popupWindow;
    private TextView tvDesc;
    private TextView tvSubmit;

    public LiveFinishUtils(Context context) {
        this.context = context;

    }



    private void initListener(){
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the context is not an Activity, the tap does nothing and the popup stays up.
                if(context instanceof Activity){
                    ((Activity) context).finish();
                }
            }
        });
    }

    private void initView(String desc,String submitStr){
        tvDesc = view.findViewById(R.id.tv_desc);
        tvSubmit = view.findViewById(R.id.tv_submit);
        // Both texts pass through DateTools.filterString before they are displayed.
        tvDesc.setText(DateTools.filterString(desc));
        tvSubmit.setText(DateTools.filterString(submitStr));
        initListener();
    }

    private void updateBg(float alpha) {
        // Non-Activity contexts skip dimming, both on show and on dismiss.
        if(context instanceof Activity){
            Activity activity = (Activity) context;
            WindowManager.LayoutParams attributes = activity.getWindow()
                    .getAttributes();
            attributes.alpha = alpha;
            activity.getWindow().setAttributes(attributes);
        }

    }
    @SuppressLint("WrongConstant")
    public void initPopuWindow(String desc,String submitStr){

        view = LayoutInflater.from(context).inflate(R.layout.live_finish_utils, null);
        initView(desc,submitStr);
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setOnDismissListener(this);
        // Outside touches are not allowed to close the popup.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new PaintDrawable(0));

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDismiss() {
        updateBg(1f);
    }

    /**
     * 显示popuwindow浮窗
     *
     * @param deView 所依附的View
     */
    public void showPopuWindow(View deView) {
        // Does nothing before initPopuWindow or while already showing.
        if (popupWindow != null && !popupWindow.isShowing()) {
            updateBg(0.5f);
            popupWindow.showAtLocation(deView, Gravity.CENTER, 0, 0);

        }
    }
}
