/*
 * Wires a form with a password input, a phone input and a register button on a window. The button
 * starts disabled. The password input's check callback re-enables it whenever the trimmed password
 * is non-empty. On click it re-checks the password and hands the password and phone to an
 * OnCallBackListener. That listener may be set after construction.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.user.TitleCircleInputLayout;
import com.zalbelia.homedoapp.view.user.TitleCircleInputPwdLayout;

/**
 * 完善密码
 */
public class PerfectPasswordView {

    private TitleCircleInputPwdLayout password;//密码
    private TitleCircleInputLayout phone;//输入手机号
    private TextView register;//注册按钮
    private Context context;

    private OnCallBackListener listener;//回调函数
    public interface OnCallBackListener {
        /***
         * 回调函数
         * password 密码
         * phone 手机号
         */
        void onCallBackListener(String password, String phone);
    }
    public PerfectPasswordView(Window view, Context context) {
        this.context =context;
        initView(view);
    }

    private void initView(Window view) {
        password=view.findViewById(R.id.password);
        phone=view.findViewById(R.id.phone);
        register=view.findViewById(R.id.register);
        password.setLayoutBg(context.getResources().getDrawable(R.drawable.company_type_bg_shape));
        password.setmDeleteBtImage(context.getResources().getDrawable(R.drawable.icon_setting_nav_delate));
        password.setmInputContentEtSize(14);
        //密码输入监听事件
        password.setOnInputCheckListener((valid) -> {
            if (!TextUtils.isEmpty(password.getContent().trim())) {
                register.setEnabled(true);
                register.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg));
            } else {
                register.setEnabled(false);
                register.setBackground(context.getResources().getDrawable(R.drawable.login_btn_blue_touming));
            }
        });
       phone.setmInputContentEtSize(14);
        //注册按钮
        register.setEnabled(false);
        register.setBackground(context.getResources().getDrawable(R.drawable.login_btn_blue_touming));
        register.setOnClickListener(v -> {
            // Re-checked here so an empty password shows a prompt instead of reaching the
            // listener.
            if(TextUtils.isEmpty(password.getContent().trim())){
                ToastUtils.showSmallCenter("请设置登录密码");
                return;
            }
            if(listener!=null){
                // The password is sent trimmed. The phone becomes an empty string when blank after
                // trimming; otherwise it is sent untrimmed, so an input of " 138 " arrives with
                // its spaces.
                listener.onCallBackListener(password.getContent().trim(),TextUtils.isEmpty(phone.getContent().trim())?"":phone.getContent());
            }
        });
    }

    /**
     * With no listener set, a valid click does nothing.
     */
    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }
}
