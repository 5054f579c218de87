/*
 * Binds a password-entry screen inside a given Window and wires all its listeners in the
 * constructor. Every change to the password field's text is pushed to the registered
 * IResetInputPwdListener through inputPwd, and the next-step button calls its nextStep. An eye
 * icon switches the field between masked and clear text. The caller drives the screen from outside
 * by switching the prompt text, replacing the field's contents and hiding or showing the button
 * and the hint row.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

/**
 * 重置密码输入页面
 */
public class ResetInputPwdView {

    /**
     * Tracks whether the password is shown in clear text. It starts false to match a masked field
     * and flips on each tap of the eye icon.
     */
    private boolean isShow = false;
    private Button btnNextStep;//下一步
    private EditText inputPwd;//输入密码
    private TextView tvTextPrompt;//提示
    private TextView inputPwdMind2;//输入框内的提示用户应如何输入
    private TextView inputPwdMind;//输入框下的提示用户应如何输入
    private LinearLayout ll_pwd;
    private IResetInputPwdListener mListener;
    private ImageView is_show_password;
    private Context context;

    public ResetInputPwdView(Context context, Window view) {
        this.context = context;
        initView(view);
    }

    private void btnNextStepListener() {
        btnNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called directly here, so setOnIResetPayPwdListener must have
                // been called before the user can tap the button.
                mListener.nextStep();
            }
        });
    }

    private void initView(Window view) {
        tvTextPrompt = (TextView) view.findViewById(R.id.tv_text_prompt);
        inputPwd = (EditText) view.findViewById(R.id.input_pwd);
        inputPwdMind2 = (TextView) view.findViewById(R.id.input_pwd_mind2);
        ll_pwd = (LinearLayout) view.findViewById(R.id.input_ll_pwd);
        btnNextStep = (Button) view.findViewById(R.id.btn_next_step);
        is_show_password = (ImageView) view.findViewById(R.id.is_show_password);
        btnNextStepListener();
        is_show_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input type and the icon are changed together so they stay in step. The
                // masked branch ORs TYPE_CLASS_TEXT with the password variation.
                if (!isShow) {
                    inputPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    is_show_password.setImageDrawable(context.getResources().getDrawable(R.drawable.show_password));
                    isShow = true;
                } else {
                    inputPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    is_show_password.setImageDrawable(context.getResources().getDrawable(R.drawable.no_show_password));
                    isShow = false;
                }

            }
        });

        inputPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This fires on every keystroke and also on programmatic setText, so values
                // written by resetInputPwd also reach the listener.
                String userPayPwd = s.toString();
                if (mListener != null) {
                    mListener.inputPwd(userPayPwd);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Nothing in this class tracks which step is active; the caller chooses between the two
     * prompts on each call.
     */
    public void SetTvTextPrompt(boolean isSecretPwd) {
        //判断当前是设置密码还是再次输入密码以确认
        if (isSecretPwd) {
            tvTextPrompt.setText("设置支付密码。");
        } else {
            tvTextPrompt.setText("请再次输入支付密码以确认。");
        }
    }


    /**
     * 设置密码输入框的内容
     */
    public void resetInputPwd(String pwd) {
        // Because the TextWatcher fires on setText, passing an empty string here also reports an
        // empty password to the listener.
        inputPwd.setText(pwd);
    }

    public void setOnIResetPayPwdListener(IResetInputPwdListener listener) {
        mListener = listener;
    }

    /*隐藏或者显示下一步按钮*/
    public void showOrHideBtnNextStep(boolean isShowOrHide) {
        if (isShowOrHide) {
            btnNextStep.setVisibility(View.VISIBLE);
        } else {
            btnNextStep.setVisibility(View.GONE);
        }
    }

    /*隐藏或者显示输入密码的提示*/
    public void showOrHideInputPwdMind(boolean isShowOrHide) {
        if (isShowOrHide) {
            ll_pwd.setVisibility(View.VISIBLE);
        } else {
            ll_pwd.setVisibility(View.GONE);

        }
    }

    public interface IResetInputPwdListener {
        /*输入的用户密码*/
        void inputPwd(String userPayPwd);

        /*下一步按钮*/
        void nextStep();
    }
}
