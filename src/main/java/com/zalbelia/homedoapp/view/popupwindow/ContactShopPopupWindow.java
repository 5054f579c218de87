/*
 * Builds a full-screen, focusable popup that shows a shop's contact name, phone numbers and a QR
 * code. Callers fill it through chained setters that each return the same instance. The
 * constructor inflates the layout and wires the clicks once; callers then set the texts and the QR
 * image, attach listeners and call show(). Taps on the outer area or the close icon dismiss the
 * popup and then report onClose. Taps on the QR image or its preview hint hand the last stored QR
 * URL to the QR listener.
 */
package com.zalbelia.homedoapp.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

/**
 * 联系店铺的弹框
 * 店铺联系人、电话、二维码等
 */
public class ContactShopPopupWindow extends PopupWindow {
    private Context context;
    private TextView tvTitle,tvManagerName,tvManagerMobile,tvPlatformPhone,tvScanTip,tvPreviewTip;
    private ImageView ivClose,ivManagerIcon,ivPhoneIcon,ivPlatformPhoneIcon,ivQrCode,ivScanIcon;
    private OnCloseListener closeListener;
    private View outer, popupContent;
    private OnQrCodeClickListener qrCodeClickListener;
    /**
     * Read when a QR tap happens, so it holds whatever the latest setQrCodeUrl call stored,
     * including a null or empty value that was never loaded.
     */
    private String qrCodeUrl;//二维码地址

    public ContactShopPopupWindow(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        View popView = LayoutInflater.from(context).inflate(R.layout.view_contact_shop_popup, null);
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // PopupWindow needs a non-null background for back-key and outside-touch dismissal on
        // older platform versions; a transparent one keeps the layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        setClippingEnabled(false);
        setAnimationStyle(R.style.Animation_AppCompat_Dialog);
        outer = popView.findViewById(R.id.outer);
        // With clipping off the window can extend under the status bar, so the outer view gets
        // extra top padding of the status bar height; this only happens with an Activity context,
        // because the height lookup needs one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && context instanceof Activity) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) context);
            outer.setPadding(outer.getPaddingLeft(), outer.getPaddingTop() + statusBarHeight, outer.getPaddingRight(), outer.getPaddingBottom());
        }

        popupContent = popView.findViewById(R.id.popup_content);
        tvTitle = popView.findViewById(R.id.tv_title);
        ivManagerIcon = popView.findViewById(R.id.iv_manager_icon);
        tvManagerName = popView.findViewById(R.id.tv_manager_name);

        ivPhoneIcon = popView.findViewById(R.id.iv_phone_icon);
        tvManagerMobile = popView.findViewById(R.id.tv_manager_mobile);
        ivPlatformPhoneIcon = popView.findViewById(R.id.iv_platform_phone_icon);
        tvPlatformPhone = popView.findViewById(R.id.tv_platform_phone);
        ivQrCode = popView.findViewById(R.id.iv_qr_code);
        ivScanIcon = popView.findViewById(R.id.iv_scan_icon);
        tvScanTip = popView.findViewById(R.id.tv_scan_tip);
        tvPreviewTip = popView.findViewById(R.id.tv_preview_tip);

        ivClose = popView.findViewById(R.id.iv_close);

        // Dismisses before notifying, so onClose runs with the popup already hidden. Other
        // dismissals, such as the back key, do not pass through this listener and do not call
        // onClose.
        View.OnClickListener clickListener = (View v) -> {
            dismiss();

            if (closeListener != null) {
                closeListener.onClose();
            }
        };

        outer.setOnClickListener(clickListener);
        ivClose.setOnClickListener(clickListener);

        View.OnClickListener qrCodeClick = (View v) -> {
            if (qrCodeClickListener != null) {
                qrCodeClickListener.onQrCodeClick(qrCodeUrl);
            }
        };
        ivQrCode.setOnClickListener(qrCodeClick);
        tvPreviewTip.setOnClickListener(qrCodeClick);

    }

    public ContactShopPopupWindow setManagerMobile(String mobile) {
        // Null becomes an empty string, so the label still appears with nothing after the colon.
        tvManagerMobile.setText(String.format("店铺电话：%s", mobile != null ? mobile : ""));
        return this;
    }

    public ContactShopPopupWindow setManagerName(String name) {
        tvManagerName.setText(String.format("店铺联系人：%s", name != null ? name : ""));
        return this;
    }

    public ContactShopPopupWindow setOnCloseListener(OnCloseListener l) {
        closeListener = l;
        return this;
    }

    public ContactShopPopupWindow setOnQrCodeClickListener (OnQrCodeClickListener l) {
        qrCodeClickListener = l;
        return this;
    }

    public ContactShopPopupWindow setPlatformPhone(String phone) {
        tvPlatformPhone.setText(phone != null ? phone : "");
        return this;
    }

    /**
     * Sets a local drawable without changing qrCodeUrl, so a later QR tap still reports the
     * previously stored URL.
     */
    public ContactShopPopupWindow setQrCodeRes(@DrawableRes int res) {
        ivQrCode.setImageResource(res);
        return this;
    }

    public ContactShopPopupWindow setQrCodeUrl(String url) {
        qrCodeUrl = url;
        // A null or empty URL is stored but not loaded, which leaves the current image in place;
        // otherwise the load is handed to GlideLoadUtils with default_image passed along.
        if (qrCodeUrl != null && !qrCodeUrl.isEmpty()) {
            GlideLoadUtils.getInstance().glideLoad(context, qrCodeUrl, ivQrCode, R.drawable.default_image);
        }
        return this;
    }

    public void show() {
        // Does nothing if the popup is already showing, if the context is not an Activity, or if
        // that Activity is finishing, since adding a window over a finishing Activity can fail.
        if (!isShowing() && context instanceof Activity && !((Activity) context).isFinishing()) {
            showAtLocation(((Activity)context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    public interface OnCloseListener {
        void onClose();
    }

    public interface OnQrCodeClickListener {
        void onQrCodeClick(String url);
    }

}
