/*
 * Pops up a full-height panel showing a live broadcast's cover image, title, description and QR
 * image taken from a LiveInfoResult.DataBean, and lets the user save that panel as a picture. The
 * constructor inflates the layout, binds the views and then fills them, in that order. Saving
 * hides the controls, renders the save layout into a bitmap, writes it to the gallery and then
 * restores the controls. The QR encoder callbacks either place a generated bitmap in the QR view
 * or show a toast.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveInfoResult;
import com.zalbelia.homedoapp.business.news.utils.NewsClickImagePopuWindwoUtils;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

public class LiveSavePicDialog extends PopupWindow implements View.OnClickListener, QRCodeEncoder.Delegate {
    ImageView bgImage;
    ImageView qrCodeImage;
    ImageView closeButton;
    TextView descText;
    TextView titleText;
    TextView albumTipText;
    TextView shareTipText;
    TextView saveButton;
    LinearLayout saveLayout;
    Context context;
    public LiveInfoResult.DataBean dataBean;

    public LiveSavePicDialog(Context context, LiveInfoResult.DataBean dataBean) {
        this.context = context;
        this.dataBean = dataBean;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_save_pic, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The context is cast to Activity to read the screen height, so passing any other Context
        // throws ClassCastException.
        int height = ScreenUtils.getHeight(((Activity) context));
        setHeight(height);
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.window_entry_from_bottom);
        // With clipping off, the window may extend past the screen edges, which lets the full
        // screen height fit.
        setClippingEnabled(false);
        contentView.setFocusableInTouchMode(true);
        // setBodyData writes into the bound views, so initView must run first.
        initView(contentView);
        setBodyData();
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size at four bytes per pixel, so a
     * 1080 by 1920 panel takes about 8.3 MB. The view must already be laid out, because a zero
     * width or height makes createBitmap throw.
     */
    private Bitmap getBitmap(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        view.draw(canvas);
        return returnedBitmap;
    }

    private void initView(View view) {
        saveLayout = view.findViewById(R.id.ll_save_live_pic);
        bgImage = view.findViewById(R.id.img_live_save_bg);
        qrCodeImage = view.findViewById(R.id.img_code);
        closeButton = view.findViewById(R.id.img_dialog_close);
        descText = view.findViewById(R.id.tv_savepic_desc);
        albumTipText = view.findViewById(R.id.tv_save_toblum);
        shareTipText = view.findViewById(R.id.tv_save_toshare);
        titleText = view.findViewById(R.id.tv_live_title);
        saveButton = view.findViewById(R.id.tv_savebtn);
        saveButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_dialog_close:
                dismiss();
                break;
            case R.id.tv_savebtn:
                // The button, the close icon and the album tip are hidden, and the tip text loses
                // its numbering, so the saved image shows only the scan instruction.
                saveButton.setVisibility(View.GONE);
                closeButton.setVisibility(View.GONE);
                albumTipText.setVisibility(View.GONE);
                shareTipText.setText("打开微信扫一扫识别二维码");
                Bitmap bitmap = getBitmap(saveLayout);
                NewsClickImagePopuWindwoUtils.saveToSystemGallery(context, bitmap);
                dismiss();
                // Everything is restored after dismissing, so the next time this popup is shown it
                // looks as before.
                albumTipText.setVisibility(View.VISIBLE);
                shareTipText.setText("2、打开微信扫一扫识别二维码");
                saveButton.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onEncodeQRCodeFailure() {
        // The toast says the link is invalid and no QR code can be made.
        ToastUtils.show("该链接有误,不能生成二维码");
    }

    @Override
    public void onEncodeQRCodeSuccess(Bitmap bitmap) {
        qrCodeImage.setImageBitmap(bitmap);
    }

    public void setBodyData() {
        // Empty values leave the layout's own text in place.
        if (dataBean.getGroupDescribe() != null && !TextUtils.isEmpty(dataBean.getGroupDescribe())) {
            descText.setText(dataBean.getGroupDescribe());
        }
        if (dataBean.getTitle() != null && !TextUtils.isEmpty(dataBean.getTitle())) {
            titleText.setText(dataBean.getTitle());
        }
        // Both images fall back to the default drawable, and the QR image is loaded here from its
        // URL.
        GlideLoadUtils.getInstance().glideLoad(context, dataBean.getPlayImg(), bgImage, R.drawable.default_image);
        GlideLoadUtils.getInstance().glideLoad(context, dataBean.getQrCodeImgUrl(), qrCodeImage, R.drawable.default_image);
    }


}
