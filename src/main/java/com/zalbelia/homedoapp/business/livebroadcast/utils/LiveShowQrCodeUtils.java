/*
 * Shows a full-width popup with a title and an image loaded from the given URL, and dims the host
 * activity while it is open, restoring it on dismiss. Callers build it with initPopuWindow, which
 * inflates the layout, wires the listeners and fills the data, and then call showPopuWindow;
 * showing before building does nothing because the popup is still null. A long press on the image
 * closes the popup and hands a bitmap snapshot of the wrapping layout to the registered
 * OpenQunListener, if one is set.
 */
package com.zalbelia.homedoapp.business.livebroadcast.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

/**
 * 直播中屏幕二维码显示
 */
public class LiveShowQrCodeUtils implements PopupWindow.OnDismissListener, View.OnClickListener {

    private PopupWindow popupWindow;
    private View view;
    private ImageView mLive_iv_qrcode,mLive_iv_close;
    private TextView mLive_tv_title;
    private Context context;
    private LinearLayout liveBitmap;

    public LiveShowQrCodeUtils(Context context) {
        this.context = context;
    }

    /**
     * Draws the view at its current laid-out size into a new ARGB_8888 bitmap. A view that has not
     * been measured has zero width or height, and Bitmap.createBitmap throws for zero dimensions.
     */
    private Bitmap getBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    private void initData(String title,String url) {
        mLive_tv_title.setText(DateTools.filterString(title));
        GlideLoadUtils.getInstance().glideLoad(context,DateTools.filterString(url), mLive_iv_qrcode, R.drawable.default_icon);
    }

    private void initListener() {
        mLive_iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        mLive_iv_qrcode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Without a listener the popup stays open and nothing is captured. Returning false
                // reports the long click as not consumed.
                if (qunListener != null) {
                    popupWindow.dismiss();
                    qunListener.openQun(getBitmap(liveBitmap));
                }
                return false;
            }
        });
    }

    private void initView() {
        mLive_tv_title = view.findViewById(R.id.live_tv_title);
        mLive_iv_qrcode = view.findViewById(R.id.live_iv_qrcode);
        mLive_iv_close = view.findViewById(R.id.live_iv_close);
        liveBitmap = view.findViewById(R.id.live_ll_asbitmap);
        initListener();
    }

    @SuppressLint("WrongConstant")
    public void initPopuWindow(String title,String url) {
        view = LayoutInflater.from(context).inflate(R.layout.live_qrcode_utils, null);
        // Needs the inflated view from the line above. Its click listeners read popupWindow only
        // when tapped, which happens after the assignment below.
        initView();
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setOnDismissListener(this);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set alongside outside touch so that a touch outside the popup
        // can dismiss it.
        popupWindow.setBackgroundDrawable(new PaintDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.window_entry_from_bottom);
        popupWindow.setFocusable(false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // This call replaces the mode set on the line above, so the popup ends with adjust-resize.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initData(title,url);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDismiss() {
        updateBg(1f);
    }

    /**
     * Sets the alpha of the whole host window: 0.5 while showing, 1 after dismiss. A context that
     * is not an Activity skips dimming entirely.
     */
    private void updateBg(float bgAlpha) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = bgAlpha;
            activity.getWindow().setAttributes(lp);
        }
    }

    public void showPopuWindow(View deView) {
        // Skipped if initPopuWindow never ran or the popup is already showing, so repeated calls
        // don't dim or show twice. deView only supplies the window to attach to; the popup is
        // centered.
        if (popupWindow != null && !popupWindow.isShowing()) {
            updateBg(0.5f);
            popupWindow.showAtLocation(deView, Gravity.CENTER, 0, 0);
        }
    }

    private OpenQunListener qunListener;

    public void setOpenQunListener(OpenQunListener qunListener) {
        this.qunListener = qunListener;
    }

    public interface OpenQunListener {
        void openQun(Bitmap bmp);
    }
}
