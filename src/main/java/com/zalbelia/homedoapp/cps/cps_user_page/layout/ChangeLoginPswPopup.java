/*
 * Bottom popup for changing the login password. The constructor inflates the layout and wires the
 * cancel and submit buttons. submit checks the three fields in order and stops at the first
 * failure with a toast, so only one message shows at a time. It then sends a ModifyPwdRequest. The
 * popup closes on cancel, on an outside touch, or on a successful request; a failed request leaves
 * it open and shows the server's message.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.layout;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.net.request.member.ModifyPwdRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.util.ToastUtil;

/**
 * 更改登录密码的底部弹窗：输入原密码和两次新密码后提交
 */
public class ChangeLoginPswPopup extends PopupWindow {

    private Activity activity;
    private EditText oldPswEdit;
    private EditText newPswEdit;
    private EditText confirmPswEdit;

    public ChangeLoginPswPopup(Activity activity) {
        // Passing true for focusable lets the EditTexts get keyboard input inside the popup.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_cps_change_login_psw, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        setOutsideTouchable(true);
        // A background is needed for outside touches to dismiss the popup on older Android
        // versions.
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        View view = getContentView();
        oldPswEdit = (EditText) view.findViewById(R.id.change_login_psw_old);
        newPswEdit = (EditText) view.findViewById(R.id.change_login_psw_new);
        confirmPswEdit = (EditText) view.findViewById(R.id.change_login_psw_confirm);
        view.findViewById(R.id.change_login_psw_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button submitButton = (Button) view.findViewById(R.id.change_login_psw_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Trimming means spaces at either end never reach the request, and a field holding only
        // spaces counts as empty.
        String oldPsw = oldPswEdit.getText().toString().trim();
        String newPsw = newPswEdit.getText().toString().trim();
        String confirmPsw = confirmPswEdit.getText().toString().trim();
        if (TextUtils.isEmpty(oldPsw)) {
            ToastUtil.show("请输入原密码");
        } else if (TextUtils.isEmpty(newPsw)) {
            ToastUtil.show("请输入新密码");
        } else if (!newPsw.equals(confirmPsw)) {
            ToastUtil.show("两次输入的新密码不一致");
        } else {
            ModifyPwdRequest request = new ModifyPwdRequest(activity);
            request.setListener(new BaseHttpRequest.IRequestListener<String>() {
                @Override
                public void onSuccess(String result) {
                    ToastUtil.show("密码修改成功");
                    dismiss();
                }

                @Override
                public void onFailed(String msg, int code) {
                    ToastUtil.show(msg);
                }
            });
            // Only the old and new passwords are sent; the confirmation is checked only on this
            // screen.
            request.requestModifyPwd(oldPsw, newPsw);
        }
    }
}
