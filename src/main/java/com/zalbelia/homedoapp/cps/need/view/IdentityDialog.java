/*
 * Drives an identity form inside a given window. It prefills the name, ID number and any existing
 * photo links, and then, unless the state is read-only, wires taps on the two photo slots, a
 * submit button and a bank-card button. A photo tap records which side is wanted and asks the
 * listener to pick a picture; the caller then passes the chosen file path to bindPicture, which
 * shows it and stores it for that side. Submit and bank-card both run the same check first and
 * then hand on the name, ID number and two local paths, either to the listener or as extras to
 * BankCardActivity.
 */
package com.zalbelia.homedoapp.cps.need.view;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.cps.need.BankCardActivity;
import com.zalbelia.homedoapp.util.ToastUtil;

/**
 * 个人身份认证：姓名、身份证号、身份证正反面照片。
 * 已认证（"20"）或待审核（"10"）时只显示，否则可提交认证或继续银行卡认证
 */
public class IdentityDialog {

    public interface Listener {
        /**
         * 点击身份证照片，选取照片
         */
        void onPictureAction();

        void submitIdentity(String frontImagePath, String backImagePath, String realName, String idCardNo);
    }

    private Activity activity;
    private Listener listener;
    private EditText nameEdit;
    private EditText idCardEdit;
    private ImageView frontImage;
    private ImageView backImage;
    /**
     * Local file paths set only by bindPicture. The prefilled photo links never fill them, so
     * check still asks for both photos until the user picks new ones.
     */
    private String frontPath;
    private String backPath;
    /**
     * 正在选取的是否为正面照片
     */
    private boolean pickingFront = true;

    public IdentityDialog(Activity activity, Window window, String isRealNameAuth, String realName, String idCardNo,
                          String frontImageUrl, String backImageUrl) {
        this.activity = activity;
        nameEdit = (EditText) window.findViewById(R.id.identity_real_name);
        idCardEdit = (EditText) window.findViewById(R.id.identity_id_card);
        frontImage = (ImageView) window.findViewById(R.id.identity_front);
        backImage = (ImageView) window.findViewById(R.id.identity_back);
        TextView stateText = (TextView) window.findViewById(R.id.identity_state);
        View actionLayout = window.findViewById(R.id.identity_actions);
        nameEdit.setText(realName);
        idCardEdit.setText(idCardNo);
        if (!TextUtils.isEmpty(frontImageUrl)) {
            ImageLoader.getInstance().displayImage(frontImageUrl, frontImage);
        }
        if (!TextUtils.isEmpty(backImageUrl)) {
            ImageLoader.getInstance().displayImage(backImageUrl, backImage);
        }
        // For read-only states, the edits are disabled, the action area is hidden and no click
        // handlers are attached, so the photos cannot be replaced.
        boolean readOnly = "20".equals(isRealNameAuth) || "10".equals(isRealNameAuth);
        stateText.setText("20".equals(isRealNameAuth) ? "已认证" : "10".equals(isRealNameAuth) ? "待审核" : "未认证");
        nameEdit.setEnabled(!readOnly);
        idCardEdit.setEnabled(!readOnly);
        actionLayout.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        if (!readOnly) {
            frontImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickPicture(true);
                }
            });
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickPicture(false);
                }
            });
            window.findViewById(R.id.identity_submit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check runs even with no listener, so its messages still appear; only the
                    // hand-off is skipped.
                    if (check() && listener != null) {
                        listener.submitIdentity(frontPath, backPath, text(nameEdit), text(idCardEdit));
                    }
                }
            });
            window.findViewById(R.id.identity_bank_card).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (check()) {
                        // The bank-card page gets the same four values as submitIdentity, under
                        // the extra keys positivePic, inversePic, name and number.
                        Intent intent = new Intent(IdentityDialog.this.activity, BankCardActivity.class);
                        intent.putExtra("positivePic", frontPath);
                        intent.putExtra("inversePic", backPath);
                        intent.putExtra("name", text(nameEdit));
                        intent.putExtra("number", text(idCardEdit));
                        IdentityDialog.this.activity.startActivity(intent);
                    }
                }
            });
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * 显示选好的照片
     */
    public void bindPicture(String picturePath, Activity activity) {
        if (pickingFront) {
            frontPath = picturePath;
            ImageLoader.getInstance().displayImage("file://" + picturePath, frontImage);
        } else {
            backPath = picturePath;
            ImageLoader.getInstance().displayImage("file://" + picturePath, backImage);
        }
    }

    /**
     * The side is stored before the listener is called, so a picture that arrives later still
     * lands in the slot that was tapped.
     */
    private void pickPicture(boolean front) {
        pickingFront = front;
        if (listener != null) {
            listener.onPictureAction();
        }
    }

    /**
     * Checks the name, then the ID number, then both photos, and shows only the first failing
     * message. The texts are trimmed, so spaces alone count as empty.
     */
    private boolean check() {
        if (TextUtils.isEmpty(text(nameEdit))) {
            ToastUtil.show("请输入真实姓名");
        } else if (TextUtils.isEmpty(text(idCardEdit))) {
            ToastUtil.show("请输入身份证号");
        } else if (TextUtils.isEmpty(frontPath) || TextUtils.isEmpty(backPath)) {
            ToastUtil.show("请上传身份证正反面照片");
        } else {
            return true;
        }
        return false;
    }

    private String text(EditText edit) {
        return edit.getText().toString().trim();
    }
}
