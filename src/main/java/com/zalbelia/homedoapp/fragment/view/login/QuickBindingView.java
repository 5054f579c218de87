/*
 * Controls a phone-binding form with a phone field that can request an SMS code, a code field and
 * a bind button. Edits in either field re-evaluate the button, which is enabled only while both
 * fields are non-empty. Requesting a code checks the phone format and then shows a popup
 * verification page, whose result goes to the listener's getSmsCode together with the phone. The
 * host updates the form through setTimer, setmSmsCode and showError, and the bind button passes
 * both field contents to onBind.
 */
package com.zalbelia.homedoapp.fragment.view.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.interfaces.user.login.IInputCheckListener;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.StringTypeVertifyUtil;
import com.zalbelia.homedoapp.view.popupwindow.AdvertPopupWin;
import com.zalbelia.homedoapp.view.user.IconInputLayout;
import com.zalbelia.homedoapp.view.user.SmsCodeLayoutNew;

public class QuickBindingView {

    /**
     * initView casts this to Activity, so it must be one.
     */
    private Context context;

    private SmsCodeLayoutNew mPhoneLayout;
    private IconInputLayout mSmsCodeLayout;

    private Button mBindButton;

    private OnBindListener listener;



    public QuickBindingView(Context context, View root) {
        this.context = context;
        initView(root);
    }

    /**
     * 检查 绑定按钮样式
     */
    private void checkButtonStyle() {
        // Only the enabled state differs between the branches; the text colour is white either
        // way.
        if (TextUtils.isEmpty(mPhoneLayout.getContent()) || TextUtils.isEmpty(mSmsCodeLayout.getContent())) {
            mBindButton.setEnabled(false);
            mBindButton.setTextColor(Color.WHITE);
        } else {
            mBindButton.setEnabled(true);
            mBindButton.setTextColor(Color.WHITE);
        }
    }

    private void initView(View rootView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int height = StatusBarUtils.getStatusBarHeight((Activity) context);
            View title = rootView.findViewById(R.id.layout_title);
            title.setPadding(0, height, 0, 0);
            StatusBarUtils.setStatusFont((Activity) context, true);
        }

        mPhoneLayout = rootView.findViewById(R.id.phone_layout);
        mSmsCodeLayout = rootView.findViewById(R.id.sms_code_layout);
        mBindButton = rootView.findViewById(R.id.bind);

        mPhoneLayout.setOnInputCheckListener(new IInputCheckListener() {
            @Override
            public void onChanged(String text) {
                checkButtonStyle();
            }
        });

        mPhoneLayout.setOnSmsCodeLayoutListener(new SmsCodeLayoutNew.ISmsCodeLayoutListener() {
            @Override
            public void getSmsCode() {
                // A badly formed phone number shows a toast and stops. The popup opens only when a
                // listener is set, so the popup's callback always had one when it was created.
                if (!StringTypeVertifyUtil.isMobile(mPhoneLayout.getContent())) {
                    Toast.makeText(context, context.getString(R.string.please_input_confirm_phone), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (listener != null) {
                        showVerification(mPhoneLayout);
                    }
                }
            }
        });

        mSmsCodeLayout.setOnInputCheckListener(new IInputCheckListener() {
            @Override
            public void onChanged(String text) {
                checkButtonStyle();
            }
        });

        mBindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is enabled only when both fields have content, so onBind normally
                // receives two non-empty strings.
                if (listener != null) {
                    listener.onBind(mPhoneLayout.getContent(), mSmsCodeLayout.getContent());
                }
            }
        });
    }


    private AdvertPopupWin advertPopupWin;

    private void showVerification(final View mPhonefLayout) {
        // The popup is created once. Later requests reload the page and show the popup again if
        // it was dismissed.
        if (advertPopupWin != null) {
            advertPopupWin.refreshH5(ConstUrl.URL_VERIFICATION);
            if (!advertPopupWin.isShowing()) {
                advertPopupWin.showAtLocation(mPhonefLayout, Gravity.BOTTOM, 0, 0);
            }
        } else {
            // The first request builds the popup from the verification layout and URL, anchors it
            // to the phone layout and wires the page's result to the listener.
            advertPopupWin = new AdvertPopupWin(context, R.layout.view_verification_popup, ConstUrl.URL_VERIFICATION);
            advertPopupWin.setView(mPhonefLayout);
            advertPopupWin.setOnAdvertWindowClick(new AdvertPopupWin.OnAdvertWindowListener() {
                @Override
                public void jumpToGoods(String url) {

                }

                @Override
                public void jumpTo(String param, String value) {

                }

                @Override
                public void getVerificationCode(String checkResult) {
                    // The phone is read when the page reports back, so an edit made while the
                    // popup was open is what gets sent.
                    listener.getSmsCode(checkResult, mPhoneLayout.getContent());
                }
            });
            advertPopupWin.setAnimationStyle(R.style.window_entry_from_top);
            advertPopupWin.setOutsideTouchable(true);
            advertPopupWin.setFocusable(true);
            // Resize mode shrinks the window for the soft keyboard so the page's inputs stay in
            // view.
            advertPopupWin.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            advertPopupWin.showAtLocation(mPhonefLayout, Gravity.BOTTOM, 0, 0);
        }
    }

    public void setListener(OnBindListener listener) {
        this.listener = listener;
    }

    public void setTimer() {
        // Delegates to the phone field's own setTimer.
        mPhoneLayout.setTimer();
    }

    public interface OnBindListener {
        void getSmsCode(String checkResult, String phone);

        void onBind(String phone, String smsCode);
    }

    public void setmSmsCode(String smsCode) {
        // Fills the code field with the given code.
        mSmsCodeLayout.setContent(smsCode);
    }

    public void showError(int code) {
        // Codes 10000 and 10001 both mark the code field as in error; any other code leaves the
        // form unchanged.
        if (code == 10000) {
            mSmsCodeLayout.showError();
        }
        if (code == 10001) {
            mSmsCodeLayout.showError();
        }
    }
}
