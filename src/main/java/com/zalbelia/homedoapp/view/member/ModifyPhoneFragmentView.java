/*
 * Controls one phone-number step: a phone field with an SMS button, a code field and a submit
 * button, reporting actions through IModifyPhoneViewListener. The SMS button checks the number and
 * calls checkPhone. When showVerification is called, it opens a web popup, and that popup's result
 * is stored and sent with getSmsCode. The submit button works only while both fields have text. A
 * click disables it and shows a progress dialog until requestNextOver or failNext is called, and
 * onNext receives the stored verification value with the phone and code.
 */
package com.zalbelia.homedoapp.view.member;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.interfaces.user.login.IInputCheckListener;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.popupwindow.AdvertPopupWin;
import com.zalbelia.homedoapp.view.user.IconInputLayout;
import com.zalbelia.homedoapp.view.user.SmsCodeLayoutNew;

public class ModifyPhoneFragmentView {
    private Context mContext;

    private IconInputLayout mInputSmsCodeItem;
    private SmsCodeLayoutNew mSmsItem;

    private Button mNextBt;

    private IModifyPhoneViewListener mListener;

    private Dialog mProgressDialog;

    /**
     * 验证码弹出层
     */
    private AdvertPopupWin advertPopupWin;
    /**
     * 验证码
     */
    private String verificationCode;
    private View mView;

    public ModifyPhoneFragmentView(View v, final Context context) {
        mContext = context;

        mView = v;
        initView(v, context);
    }

    private void initView(View v, final Context context) {
        // Created once here and reused by startRequestNext and requestNextOver.
        mProgressDialog = DialogTool.createProgressDialog(context);

        mSmsItem = (SmsCodeLayoutNew) v.findViewById(R.id.sms_code);

        mInputSmsCodeItem = (IconInputLayout) v.findViewById(R.id.input_sms_code);

        mSmsItem.setOnSmsCodeLayoutListener(new SmsCodeLayoutNew.ISmsCodeLayoutListener() {
            @Override
            public void getSmsCode() {
                // With no listener, or a number rejected by checkSmsCodeParams, no request is
                // made.
                if (mListener != null && checkSmsCodeParams()) {
                    mListener.checkPhone(mSmsItem.getContent());

                }
            }
        });

        mNextBt = (Button) v.findViewById(R.id.complete_button);
        // Starts disabled; checkButtonStyle enables it once both fields have text.
        mNextBt.setEnabled(false);

        mNextBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextAction();
            }
        });

        addInputListener();
    }

    // 输入监听
    private void addInputListener() {
        // A change in either field reruns checkButtonStyle against both fields' current text.
        mSmsItem.setOnInputCheckListener(new IInputCheckListener() {
            @Override
            public void onChanged(String newPhone) {
                checkButtonStyle();
            }
        });

        mInputSmsCodeItem.setOnInputCheckListener(new IInputCheckListener() {
            @Override
            public void onChanged(String smsCode) {
                checkButtonStyle();
            }
        });
    }

    // 设置按钮的状态
    private void checkButtonStyle() {
        if (!TextUtils.isEmpty(mSmsItem.getContent()) && !TextUtils.isEmpty(mInputSmsCodeItem.getContent())) {
            mNextBt.setEnabled(true);
            mNextBt.setTextColor(Color.WHITE);
        } else {
            mNextBt.setEnabled(false);
            mNextBt.setTextColor(Color.WHITE);
        }
    }

    // 下一步
    private void nextAction() {
        // A toast names the first empty field, phone before code, and nothing is sent.
        if (checkLoginParams() == false) {
            return;
        }

        startRequestNext();
    }

    // 调用下一步接口
    private void startRequestNext() {
        if (mListener != null) {
            // The button stays disabled until requestNextOver turns it back on, so a second tap
            // cannot submit again.
            mNextBt.setEnabled(false);
            mProgressDialog.show();

            // verificationCode stays null until the popup has returned a value.
            mListener.onNext(verificationCode,mSmsItem.getContent(), mInputSmsCodeItem.getContent());
        }
    }

    // 请求结束
    public void requestNextOver() {
        mNextBt.setEnabled(true);

        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    // 失败
    public void failNext(String msg, int code) {
        // Restores the button and closes the dialog before showing the message.
        requestNextOver();

        ToastUtils.showSmallCenter(msg);
    }

    // 检查输入参数是否合法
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

    // 检查获取验证码的输入手机号码参数是否合法
    private boolean checkSmsCodeParams() {
        // Only the leading character is checked: text starting with "2" shows the toast, and so
        // does an empty field.
        if (!mSmsItem.getContent().startsWith("1")) {
            Toast.makeText(mContext, mContext.getString(R.string.please_input_confirm_phone), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    // 重置输入框
    public void initialEdittext() {
        mSmsItem.setContent("");

        mInputSmsCodeItem.setContent("");
    }

    // 设置定时器
    public void setTimer() {
        mSmsItem.setTimer();
    }

    // 重置定时器
    public void resetTimer() {
        mSmsItem.stopTimer();
    }

    public void setButtonText(String buttonText) {
        mNextBt.setText(buttonText);
    }

    // 设置验证码成功
    public void successGetSmsCode() {
        mInputSmsCodeItem.showNormal();
        mSmsItem.showNormal();
    }

    // 填入验证码内容
    public void setSmsCode(String smsCode) {
        mInputSmsCodeItem.setContent(smsCode);
    }

    public void setInputPhoneHit(String inputPhoneHit) {
        mSmsItem.setContentHint(inputPhoneHit);
    }

    public void setOnModifyPhoneViewClickListener(IModifyPhoneViewListener listener) {
        mListener = listener;
    }

    // 显示验证码弹出层，已创建则刷新页面
    public void showVerification() {
        // The popup is built once; later calls reload its page and show it again if it was
        // dismissed.
        if (advertPopupWin != null) {
            advertPopupWin.refreshH5(ConstUrl.URL_VERIFICATION);
            if (!advertPopupWin.isShowing()) {
                advertPopupWin.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
            }
        } else {
            // The first call builds the popup with the page, wires its callback and shows it at
            // the bottom of mView.
            advertPopupWin = new AdvertPopupWin(mContext, R.layout.view_verification_popup, ConstUrl.URL_VERIFICATION);
            advertPopupWin.setView(mView);
            advertPopupWin.setOnAdvertWindowClick(new AdvertPopupWin.OnAdvertWindowListener() {
                @Override
                public void getVerificationCode(String value) {
                    // Kept for the later onNext call, and sent now with the current phone text to
                    // request the SMS code.
                    verificationCode = value;
                    mListener.getSmsCode(value, mSmsItem.getContent());
                }

                @Override
                public void jumpTo(String title, String value) {

                }

                @Override
                public void jumpToGoods(String value) {

                }
            });
            advertPopupWin.setAnimationStyle(R.style.window_entry_from_top);
            // With outside touch and focus enabled, a tap outside dismisses the popup and its page
            // can take keyboard input. Adjust-resize fits the popup above the soft keyboard.
            advertPopupWin.setOutsideTouchable(true);
            advertPopupWin.setFocusable(true);
            advertPopupWin.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            advertPopupWin.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
        }
    }

    public interface IModifyPhoneViewListener {
        void onNext(String verificationCode,String newPhone, String smsCode);

        void getSmsCode(String verificationCode,String newPhone);
        void checkPhone(String phone);
    }

}
