/*
 * Runs a change-password form inside a given Window: a phone label, an SMS code field with a send
 * button, a password field and a submit button. setPhoneAlert supplies the phone number. A send
 * request opens a verification web page in a popup, and the ticket that page returns starts the
 * code countdown and goes to onCheckPhoneListener. Submit checks phone, code and password in that
 * order and passes all three, trimmed, to onCallBackListener. setListener and setPhoneAlert must
 * run before the user asks for a code: without a listener the request does nothing, and without a
 * phone it shows an error toast.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.UserInfoItemData;
import com.zalbelia.homedoapp.interfaces.user.login.IInputCheckListener;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.PhoneUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.popupwindow.AdvertPopupWin;
import com.zalbelia.homedoapp.view.user.SmsCodeLayoutNew;
import com.zalbelia.homedoapp.view.user.TitleCircleInputPwdLayout;

/**
 * 验证码修改密码customView
 */

public class CodeUpdatePasswordView {

    private Context context;
    /**
     * A Window rather than a View; the form's views are looked up in it, and the popups anchor to
     * its decor view.
     */
    private Window view;
    private TitleCircleInputPwdLayout password;
    private SmsCodeLayoutNew smsCode;
    private TextView register, phoneAlert;
    private OnCallBackListener listener;
    /**
     * Set only by setPhoneAlert when the mobile is non-empty; it is null until then, and a later
     * failed lookup keeps the earlier value.
     */
    private String tellPhone;
    /**
     * Built on the first code request and reused by every later one.
     */
    private AdvertPopupWin advertPopupWin;


    public CodeUpdatePasswordView(Window view, Context context) {
        this.context = context;
        this.view = view;
        initView(view);
    }

    /**
     * 底部按钮的状态
     */
    private void checkButtonStyle() {
        // Contents are trimmed, so input made only of spaces counts as empty and keeps the button
        // disabled; the phone number plays no part in this check.
        if (TextUtils.isEmpty(smsCode.getContent().trim())
                || TextUtils.isEmpty(password.getContent().trim())) {
            register.setEnabled(false);
            register.setBackground(context.getResources().getDrawable(R.drawable.login_btn_blue_touming));
        } else {
            register.setEnabled(true);
            register.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg));
        }
    }

    private void initView(Window view) {
        phoneAlert = view.findViewById(R.id.phone_alert);
        smsCode = view.findViewById(R.id.sms_code);
        password = view.findViewById(R.id.password);
        register = view.findViewById(R.id.register);
        smsCode.setmInputPhoneEtSize(14);
        smsCode.setChangeCodeSttyle(true);
        smsCode.setOnSmsCodeLayoutListener(new SmsCodeLayoutNew.ISmsCodeLayoutListener() {
            @Override
            public void getSmsCode() {
                // With no listener the request is dropped without a message; with one, a missing
                // phone stops it with a toast before any popup opens.
                if (listener != null) {
                    if (TextUtils.isEmpty(tellPhone)) {
                        ToastUtils.showSmallCenter("手机号码异常");
                        return;
                    }
                    showVerification();
                }
            }
        });
        // Both input fields re-check the submit button on every change.
        smsCode.setOnInputCheckListener(new IInputCheckListener() {
            @Override
            public void onChanged(String s) {
                checkButtonStyle();
            }
        });
        password.setLayoutBg(context.getResources().getDrawable(R.drawable.company_type_bg_shape));
        password.setmDeleteBtImage(context.getResources().getDrawable(R.drawable.icon_setting_nav_delate));
        password.setmInputContentEtSize(14);
        password.setOnInputCheckListener(new IInputCheckListener() {
            @Override
            public void onChanged(String s) {
                checkButtonStyle();
            }
        });

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The phone is checked here because checkButtonStyle ignores it, so the button can
                // be enabled while tellPhone is still empty.
                if (TextUtils.isEmpty(tellPhone)) {
                    ToastUtils.showSmallCenter("手机号码异常");
                    return;
                }
                if (TextUtils.isEmpty(smsCode.getContent().trim())) {
                    ToastUtils.showSmallCenter("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(password.getContent().trim())) {
                    ToastUtils.showSmallCenter("请设置您的登录密码");
                    return;
                }
                if (listener != null) {
                    listener.onCallBackListener(tellPhone,smsCode.getContent().trim(),
                            password.getContent().trim());
                }
            }
        });
        // Sets the button's first state from the fields' current contents before any change
        // callback has fired.
        checkButtonStyle();
    }

    /**
     * The verification page popup is created once and reused; later requests reload its page and
     * show it again if it was dismissed, instead of building another window.
     */
    private void showVerification() {
        if (advertPopupWin != null) {
            advertPopupWin.refreshH5(ConstUrl.URL_VERIFICATION);
            if (!advertPopupWin.isShowing()) {
                advertPopupWin.showAtLocation(view.getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        } else {
            advertPopupWin = new AdvertPopupWin(context, R.layout.view_verification_popup, ConstUrl.URL_VERIFICATION);
            advertPopupWin.setView(view.getDecorView());
            advertPopupWin.setOnAdvertWindowClick(new AdvertPopupWin.OnAdvertWindowListener() {
                @Override
                public void jumpToGoods(String caseId) { }

                @Override
                public void getVerificationCode(String ticket) {
                    // The countdown starts only when the verification page returns a ticket, not
                    // when the send button is pressed.
                    smsCode.setTimer();
                    // The phone number goes in as the second argument, the one the interface calls
                    // randStr.
                    if (listener != null)
                        listener.onCheckPhoneListener(ticket,tellPhone);
                }

                @Override
                public void jumpTo(String url, String title) {}
            });
            advertPopupWin.setAnimationStyle(R.style.window_entry_from_top);
            advertPopupWin.setOutsideTouchable(true);
            // Focusable with ADJUST_RESIZE so the web page can take keyboard input and is resized
            // above the keyboard.
            advertPopupWin.setFocusable(true);
            advertPopupWin.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // The first request shows the window here; later calls reload it and show it again if
            // it was closed.
            advertPopupWin.showAtLocation(view.getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 停止定时器
     */
    public void resetTimer() {
        smsCode.stopTimer();
    }

    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }

    public interface OnCallBackListener {
        /**
         * 提交手机号、验证码和新密码
         *
         * @param moblie
         * @param code
         * @param pwd
         */
        void onCallBackListener(String moblie, String code, String pwd);

        void onCheckPhoneListener(String ticket,String randStr);
    }

    /**
     * 设置手机号码
     *
     * @param userInfoItemData
     */
    public void setPhoneAlert(UserInfoItemData userInfoItemData) {
        if (userInfoItemData != null && !TextUtils.isEmpty(userInfoItemData.getMobile())) {
            tellPhone = userInfoItemData.getMobile();
            smsCode.setSmsCodeButtonStyle(true);
            // The label shows the number as rewritten by PhoneUtil, while tellPhone keeps it
            // unchanged for the callbacks.
            phoneAlert.setText(PhoneUtil.replacePhoneString(userInfoItemData.getMobile()));
        } else {
            // On failure, false goes to setSmsCodeButtonStyle and tellPhone is left as it was.
            smsCode.setSmsCodeButtonStyle(false);
            ToastUtils.showSmallCenter("获取手机号码失败");
        }
    }
}
