/*
 * Drives the registration screen: a phone field with an SMS-request control, an SMS-code field, an
 * agreement checkbox and a next button, with user actions passed to an IRegisterViewActionListener
 * host. Tapping the SMS control asks the host to check the phone. showVerification opens a popup,
 * and the code it returns starts the countdown and triggers getSmsCode. The next button needs both
 * fields filled and the agreement ticked; it then disables itself, shows a progress dialog and
 * calls registerNext with the stored popup code. The host must then call RequestNextOver to
 * re-enable the button and close the dialog.
 */
package com.zalbelia.homedoapp.fragment.view.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.interfaces.user.login.IInputCheckListener;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.popupwindow.AdvertPopupWin;
import com.zalbelia.homedoapp.view.user.IconInputLayout;
import com.zalbelia.homedoapp.view.user.SmsCodeLayoutNew;

public class RegisterFragmentView {
    private SmsCodeLayoutNew mSmsItem;
    private IconInputLayout mInputSmsCodeItem;
    private IRegisterViewActionListener mListener;
    private Button mNextBt;
    private View mView;

    private String phoneNum;
    private String smsCodeString;
    private Dialog mProgressDialog;
    private Context mContext;
    //  图片验证码
    private String picCodeString;
    private AdvertPopupWin advertPopupWin;
    /**
     * Code from the verification popup; it stays null until the popup callback fires and is passed
     * unchanged to registerNext.
     */
    private String verificationCode;

    private ImageView img_check;
    /**
     * Starts unticked, so the next button only shows a reminder toast until the user taps the
     * agreement row.
     */
    private boolean isAgreeCheck = false;
    private LinearLayout ll_agree_check;

    private TextView mPrivacyPolicyTv;

    private TextView mAgreementTv;

    /**
     * On Lollipop and later, initView casts the context to Activity, so it must be an Activity
     * there or construction throws ClassCastException.
     */
    public RegisterFragmentView(View mView, Context mContext) {
        this.mContext = mContext;
        this.mView = mView;
        initView(mView, mContext);
    }

    private void addInputListener() {

        mSmsItem.setOnInputCheckListener(new IInputCheckListener() {
            @Override
            public void onChanged(String phone) {
                checkButtonStyle();
                phoneNum = phone;
            }
        });
        mInputSmsCodeItem.setOnInputCheckListener(new IInputCheckListener() {
            @Override
            public void onChanged(String smsCode) {
                checkButtonStyle();
                smsCodeString = smsCode;
            }
        });
    }

    /**
     * Enabled only when both the phone and SMS-code fields are non-empty; it runs on every change
     * of either field, so the button follows the inputs.
     */
    private void checkButtonStyle() {
        if (TextUtils.isEmpty(mSmsItem.getContent())
                || TextUtils.isEmpty(mInputSmsCodeItem.getContent())) {
            mNextBt.setEnabled(false);
            mNextBt.setTextColor(Color.WHITE);
        } else {
            mNextBt.setEnabled(true);
            mNextBt.setTextColor(Color.WHITE);
        }
    }

    /**
     * The phone is checked before the code, so with both fields empty only the phone message is
     * shown; each failure shows a toast and returns false.
     */
    private boolean checkLoginParams() {
        if (TextUtils.isEmpty(mSmsItem.getContent())) {
            ToastUtils.showSmallCenter(mContext.getString(R.string.please_input_right_phone));
            return false;
        } else if (TextUtils.isEmpty(mInputSmsCodeItem.getContent())) {
            ToastUtils.showSmallCenter(mContext.getString(R.string.please_input_sms_code));
            return false;
        }
        return true;
    }

    /**
     * Only the leading digit is checked: "13800" passes and "23800" fails; an empty field also
     * fails, because startsWith returns false.
     */
    private boolean checkSmsCodeParams() {
        if (!mSmsItem.getContent().startsWith("1")) {
            ToastUtils.showSmallCenter(mContext.getString(R.string.please_input_confirm_phone));
            return false;
        }
        return true;
    }

    private void initPrivacyView() {
        mPrivacyPolicyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.skipToH5(ConstUrl.URL_PRIVACY_AGREEMENT, "蓝桥隐私政策");
                }
            }
        });

        mAgreementTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.skipToH5(ConstUrl.URL_SERVICE_AGREEMENT, "用户协议");
                }
            }
        });
    }

    private void initView(View view, final Context context) {
        // Offsets the title bar downward by the status bar height and sets the status-bar font
        // mode; both use the Activity cast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusbarHeight = StatusBarUtils.getStatusBarHeight((Activity) context);
            view.findViewById(R.id.layout_title).setPadding(0, statusbarHeight, 0, 0);
            StatusBarUtils.setStatusFont((Activity) context, true);
        }
        mProgressDialog = DialogTool.createProgressDialog(context);
        mSmsItem = view.findViewById(R.id.sms_code);
        img_check = view.findViewById(R.id.cb_isagree);

        ll_agree_check = view.findViewById(R.id.ll_agree_check);
        // Each tap flips isAgreeCheck and swaps the checkbox drawable to match the new state.
        ll_agree_check.setOnClickListener(view1 -> {
            if (!isAgreeCheck) {
                isAgreeCheck = true;
                img_check.setImageDrawable(context.getResources().getDrawable(R.drawable.login_agree_checked));
            } else {
                img_check.setImageDrawable(context.getResources().getDrawable(R.drawable.login_agree_uncheck));
                isAgreeCheck = false;
            }
        });

        mInputSmsCodeItem = (IconInputLayout) view.findViewById(R.id.input_sms_code);
        mSmsItem.setOnSmsCodeLayoutListener(new SmsCodeLayoutNew.ISmsCodeLayoutListener() {
            @Override
            public void getSmsCode() {
                // The phone check reaches the host only when one is set; a number not starting
                // with 1 stops here with a toast and no request.
                if (mListener != null && checkSmsCodeParams()) {
                    mListener.checkPhone(mSmsItem.getContent());
                }
            }
        });

        TextView toLogin = (TextView) view.findViewById(R.id.to_login);
        toLogin.setText(context.getString(R.string.to_login));
        toLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.toLogin();
                }
            }
        });

        mNextBt = (Button) view.findViewById(R.id.next_button);
        mNextBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The agreement is checked before the field validation in nextAction runs.
                if (isAgreeCheck) {
                    nextAction();
                } else {
                    ToastUtils.showSmallCenter(context.getString(R.string.please_read_and_agree));
                }
            }
        });

        mPrivacyPolicyTv = view.findViewById(R.id.privacy_policy_url);
        mAgreementTv = view.findViewById(R.id.agreement_url);

        // These run last because they use mNextBt, the input fields and the policy TextViews found
        // above; calling them earlier would dereference null fields.
        initialViewStatues();
        addInputListener();
        initPrivacyView();
    }

    private void initialViewStatues() {
        mNextBt.setEnabled(false);
    }

    private void nextAction() {
        if (!checkLoginParams()) return;
        startRequestNext();
    }

    /**
     * With no host set nothing happens and the button stays enabled. Otherwise the button stays
     * disabled and the dialog stays up until RequestNextOver.
     */
    private void startRequestNext() {
        if (mListener != null) {
            mNextBt.setEnabled(false);
            mProgressDialog.show();
            phoneNum = mSmsItem.getContent();
            smsCodeString = mInputSmsCodeItem.getContent();
            mListener.registerNext(verificationCode, mSmsItem.getContent(), mInputSmsCodeItem.getContent());
        }
    }

    /**
     * Call this after every registerNext outcome, success or failure; failNext only shows the
     * message and does not restore the button or close the dialog.
     */
    public void RequestNextOver() {
        mNextBt.setEnabled(true);
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void failNext(String msg, int errorCode) {
        ToastUtils.showSmallCenter(msg);
    }

    /**
     * Forwards back presses to the host and does nothing when none is set.
     */
    public void onBackAction() {
        if (mListener != null) {
            mListener.onBack();
        }
    }

    /**
     * Stops the SMS countdown that the popup callback started with setTimer.
     */
    public void resetTimer() {
        mSmsItem.stopTimer();
    }

    public interface IRegisterViewActionListener {
        /**
         * 图片验证码回调
         *
         * @param codeString Code码
         * @param phone      手机号
         */
        void getSmsCode(String codeString, String phone);

        /**
         * 用户协议
         */
        void entryAgreement();

        /**
         * 注册下一步
         *
         * @param codeString
         *            验证码
         * @param phoneNum
         *            手机号
         * @param smsCodeString
         *            短信验证码
         */
        void registerNext(String codeString, String phoneNum,
                          String smsCodeString);

        /**
         * 返回
         */
        void onBack();

        /**
         * 跳转登录页面
         */
        void toLogin();

        /**
         * 跳转h5页面
         *
         * @param url   h5地址
         * @param title 标题
         */
        void skipToH5(String url, String title);

        /**
         * 校验手机号
         *
         * @param phone 手机号
         */
        void checkPhone(String phone);
    }

    /**
     * Set this before the user can interact: most handlers skip silently while mListener is null.
     */
    public void setOnLoginViewClickListener(IRegisterViewActionListener listener) {
        mListener = listener;
    }

    /**
     * The popup is created once; later calls reload its page and show it again if it was
     * dismissed.
     */
    public void showVerification() {
        if (advertPopupWin != null) {
            advertPopupWin.refreshH5(ConstUrl.URL_VERIFICATION);
            if (!advertPopupWin.isShowing()) {
                advertPopupWin.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
            }
        } else {
            advertPopupWin = new AdvertPopupWin(mContext, R.layout.view_verification_popup, ConstUrl.URL_VERIFICATION);
            advertPopupWin.setView(mView);
            advertPopupWin.setOnAdvertWindowClick(new AdvertPopupWin.OnAdvertWindowListener() {
                @Override
                public void getVerificationCode(String verCodeStr) {
                    // Stored here so that the later registerNext call can send it along with the
                    // phone and SMS code.
                    verificationCode = verCodeStr;
                    // The countdown starts before the host requests the SMS. mListener is used
                    // without a null check here, so the host must be set before the popup returns
                    // a code.
                    mSmsItem.setTimer();
                    mListener.getSmsCode(verCodeStr, mSmsItem.getContent());
                }

                @Override
                public void jumpTo(String s, String s1) {
                }

                @Override
                public void jumpToGoods(String s) {
                }
            });
            advertPopupWin.setAnimationStyle(R.style.window_entry_from_top);
            advertPopupWin.setOutsideTouchable(true);
            advertPopupWin.setFocusable(true);
            advertPopupWin.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            advertPopupWin.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
        }
    }

    public void setSmsCode(String s){
        mInputSmsCodeItem.setContent(s);
    }
    public void updateInputString() {
        mSmsItem.setContent("");
        mInputSmsCodeItem.setContent("");
    }
}
