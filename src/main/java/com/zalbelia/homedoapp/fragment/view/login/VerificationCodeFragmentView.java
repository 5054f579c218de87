/*
 * Drives a login verification-code screen built around an already inflated view. The constructor
 * calls initView, which pads the title below the status bar, finds the widgets, wires the send
 * button and the code input, and starts mTimer. Tapping the send button opens a web popup, and the
 * string that popup returns is passed to the listener's getSmsCode. A completed code goes to
 * verificationCode, after which the host can call setTipsVisible to mark an error and
 * RequestNextOver to close the progress dialog. On Lollipop and later the context is cast to
 * Activity, so it must be one.
 */
package com.zalbelia.homedoapp.fragment.view.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.popupwindow.AdvertPopupWin;
import com.zalbelia.homedoapp.view.user.VerificationCodeInputView;
import com.zalbelia.homedoapp.view.weight.SmsCodeTimerNew;

public class VerificationCodeFragmentView {
    private Context mContext;


    private VerificationCodeInputView codeInputView;
    private SmsCodeTimerNew mTimer;
    private IRegisterViewActionListener mListener;
    private Dialog mProgressDialog;
    private TextView tvPhone;
    private Button btSendCode;
    private TextView tvTips;
    private final View mView;
    private AdvertPopupWin advertPopupWin;

    public interface IRegisterViewActionListener {

        void verificationCode(String smsCode);


        /**
         * Receives the string that the popup hands to getVerificationCode, after the popup has
         * been dismissed.
         */
        void getSmsCode(String jwt);
    }


    public VerificationCodeFragmentView(View view, Context context) {
        this.mContext = context;
        this.mView = view;
        initView(view, context);
    }

    private void finishTimer() {
        if (mTimer == null) {
            mTimer = new SmsCodeTimerNew(this.btSendCode, this.mContext.getString(R.string.send_sms_again), this.mContext.getResources().getColor(R.color.NC37), this.mContext.getResources().getColor(R.color.silver));
        }
        this.mTimer.cancel();
        this.mTimer.onFinish();
    }


    private void initView(View view, Context context) {
        // The title padding and status bar font only apply on API 21 and later; older devices keep
        // the layout as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBar1 = StatusBarUtils.getStatusBarHeight((Activity) context);
            view.findViewById(R.id.layout_title).setPadding(0, statusBar1, 0, 0);
            StatusBarUtils.setStatusFont(((Activity) context), true);
        }

        mProgressDialog = DialogTool.createProgressDialog(context);
        codeInputView = view.findViewById(R.id.vciv_code);
        tvPhone = (TextView) view.findViewById(R.id.tv_phone);
        tvTips = (TextView) view.findViewById(R.id.tv_tips);
        btSendCode = (Button) view.findViewById(R.id.bt_send_code);
        //获取短信/语音验证码
        btSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showVerification();
            }
        });
        //验证短信/语音验证码
        codeInputView.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onComplete(String content) {
                if (mListener != null) {
                    mListener.verificationCode(content);
                }
            }

            @Override
            public void onInput() {
                Log.d("wwwwwww", "onInput: ");
                // Typing clears the error state that setTipsVisible(VISIBLE) set, hiding the tip
                // and putting back the grey line colours.
                tvTips.setVisibility(View.GONE);
                codeInputView.setErrorLine("#D8D8D8", "#7D7F88");
            }
        });
        // mTimer starts as soon as the view is built, bound to btSendCode with the resend text and
        // the blue and silver colours.
        setTimer();
    }

    /**
     * Only dismisses the dialog, and only when it is showing, so calling this more than once does
     * no harm.
     */
    public void RequestNextOver() {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void setOnLoginViewClickListener(IRegisterViewActionListener iLoginViewActionListener) {
        this.mListener = iLoginViewActionListener;
    }

    /**
     * Masks the middle of the number by keeping the first three characters and everything from
     * index 7 on, so "12345678901" becomes "123****8901". A null or empty phone leaves tvPhone
     * unchanged.
     */
    public void setPhone(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            String startPhone = phone.substring(0, 3);
            String endPhone = phone.substring(7);
            phone = startPhone + "****" + endPhone;
            tvPhone.setText("短信验证码已发送至 " + phone);
        }
    }

    /**
     * A single SmsCodeTimerNew is created lazily and reused, so later calls restart that same
     * instance.
     */
    public void setTimer() {
        if (mTimer == null) {
            int blue = this.mContext.getResources().getColor(R.color.NC37);
            int silver = this.mContext.getResources().getColor(R.color.silver);
            mTimer = new SmsCodeTimerNew(this.btSendCode, this.mContext.getString(R.string.send_sms_again), blue, silver);
        }
        mTimer.start();
    }

    /**
     * Only VISIBLE turns both lines red; GONE or INVISIBLE hide the tip but leave the line colours
     * alone until onInput resets them.
     */
    public void setTipsVisible(int visible) {
        tvTips.setVisibility(visible);
        if (visible == View.VISIBLE) {
            codeInputView.setErrorLine("#F4333C", "#F4333C");
        }

    }

    /**
     * 弹窗选择图形验证码
     */
    public void showVerification() {
        // The popup is created on the first call. Later calls reload its page and show it again
        // if it was dismissed.
        if (advertPopupWin != null) {
            // The existing popup reloads URL_VERIFICATION each time before it is shown again.
            advertPopupWin.refreshH5(ConstUrl.URL_VERIFICATION);
            if (!advertPopupWin.isShowing()) {
                advertPopupWin.showAtLocation(this.mView, Gravity.BOTTOM, 0, 0);
            }
        } else {
            advertPopupWin = new AdvertPopupWin(mContext, R.layout.view_verification_popup, ConstUrl.URL_VERIFICATION);
            advertPopupWin.setView(mView);
            advertPopupWin.setOnAdvertWindowClick(new AdvertPopupWin.OnAdvertWindowListener() {
                @Override
                public void jumpTo(String Id, String Name) {

                }

                @Override
                public void jumpToGoods(String szTag) {
                }

                @Override
                public void getVerificationCode(String randStr) {
                    // The popup is closed before the result is forwarded, so the SMS request
                    // starts with the popup already gone.
                    advertPopupWin.dississPop();
                    LogUtil.d("wwwwwwwwwwww图形验证",randStr);
                    mListener.getSmsCode(randStr);
                }
            });
            advertPopupWin.setAnimationStyle(R.style.window_entry_from_top);
            // Outside touches together with focusability let the popup close when the user taps
            // outside it, and they let the web page take keyboard input. ADJUST_RESIZE resizes the
            // window when the keyboard opens.
            advertPopupWin.setOutsideTouchable(true);
            advertPopupWin.setFocusable(true);
            advertPopupWin.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            advertPopupWin.showAtLocation(this.mView, Gravity.BOTTOM, 0, 0);
        }
    }
}
