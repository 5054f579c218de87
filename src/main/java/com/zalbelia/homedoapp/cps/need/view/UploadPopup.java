/*
 * Builds a bottom popup for a payment application. It holds a prefilled name and amount, optional
 * settlement info, a count of earlier proofs, a strip of new proof pictures and an optional
 * all-complete checkbox. All views come from one inflated layout and are wired in the constructor;
 * later calls only show the popup, add a picture or dismiss it. Camera clicks, picture removals
 * and checkbox toggles go straight to the listener. Submit checks the name, then the amount, and
 * passes both trimmed strings plus the checkbox state. The popup never closes itself, so the
 * caller decides when to call dismiss.
 */
package com.zalbelia.homedoapp.cps.need.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.util.ToastUtil;

import java.util.ArrayList;

/**
 * 付款申请的底部弹窗：申请名称、申请金额、凭证图片（点击图片移除），需要时可选"全部完成"
 */
public class UploadPopup {

    public interface PopupListener {
        void onCameraClick();

        void onSubmit(String applyName, String applyNum, boolean allComplete);

        void onPictureRemoved(int position);

        void onFullPaymentChecked(boolean isChecked);
    }

    private PopupWindow popupWindow;
    private PopupListener listener;
    private PictureStrip pictureStrip;

    /**
     * @param pics         上次已上传的凭证
     * @param needSelected true 时显示"全部完成"选项
     */
    public UploadPopup(Activity activity, Window window, String applyName, String applyNum, ArrayList<String> pics,
                       String settlementInfo, boolean needSelected) {
        // Inflated with a null parent, so the root's layout params are dropped and the size comes
        // from the PopupWindow instead.
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_cps_upload_payment, null);
        // Full width and content height; the last argument makes it focusable so the EditTexts can
        // get the keyboard.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // A background is set together with outside touch so that a tap outside the popup
        // dismisses it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        final EditText nameEdit = (EditText) view.findViewById(R.id.upload_payment_name);
        final EditText amountEdit = (EditText) view.findViewById(R.id.upload_payment_amount);
        TextView settlementText = (TextView) view.findViewById(R.id.upload_payment_settlement);
        TextView uploadedText = (TextView) view.findViewById(R.id.upload_payment_uploaded);
        final CheckBox completeCheck = (CheckBox) view.findViewById(R.id.upload_payment_all_complete);
        nameEdit.setText(applyName);
        amountEdit.setText(applyNum);
        settlementText.setText(settlementInfo);
        // With null or empty settlement info, the line is hidden rather than left blank.
        settlementText.setVisibility(TextUtils.isEmpty(settlementInfo) ? View.GONE : View.VISIBLE);
        // Example: three earlier pictures show a count of 3; null or an empty list hides the line.
        uploadedText.setText(pics == null || pics.size() == 0 ? "" : "已上传凭证" + pics.size() + "张");
        uploadedText.setVisibility(pics == null || pics.size() == 0 ? View.GONE : View.VISIBLE);
        // The checkbox is only hidden, not removed, so submit still reads its state.
        completeCheck.setVisibility(needSelected ? View.VISIBLE : View.GONE);
        completeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null) {
                    listener.onFullPaymentChecked(isChecked);
                }
            }
        });
        pictureStrip = new PictureStrip(activity, (LinearLayout) view.findViewById(R.id.upload_payment_pictures), new PictureStrip.RemoveListener() {
            @Override
            public void onRemoved(int position) {
                if (listener != null) {
                    listener.onPictureRemoved(position);
                }
            }
        });
        view.findViewById(R.id.upload_payment_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCameraClick();
                }
            }
        });
        view.findViewById(R.id.upload_payment_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount is sent as trimmed text and is not parsed as a number here; only
                // emptiness is checked.
                String name = nameEdit.getText().toString().trim();
                String amount = amountEdit.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show("请输入申请名称");
                } else if (TextUtils.isEmpty(amount)) {
                    ToastUtil.show("请输入申请金额");
                } else if (listener != null) {
                    listener.onSubmit(name, amount, completeCheck.isChecked());
                }
            }
        });
    }

    public void setListener(PopupListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        // Anchored at the bottom of the window that holds anchor, with zero offsets; anchor only
        // identifies that window.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void addPicture(String path) {
        pictureStrip.add(path);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
