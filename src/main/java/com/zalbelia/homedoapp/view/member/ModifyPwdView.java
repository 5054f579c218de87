/*
 * Binds a password-change screen's old, new and confirm input layouts and its complete button from
 * a Window, then hands the old and new passwords to one registered listener. Edits to the old or
 * new field re-evaluate whether the button is enabled. A click runs the validation in checkParams,
 * which toasts the first failure it finds. Only if every check passes is the listener called.
 */
package com.zalbelia.homedoapp.view.member;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.interfaces.user.login.IInputCheckListener;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.StringTypeVertifyUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.user.TitleCircleInputLayout;

public class ModifyPwdView {
    private Context mContext;
    private TitleCircleInputLayout mOldPwdLayout;
    private TitleCircleInputLayout mNewPwdLayout;
    private TitleCircleInputLayout mConfirmPwdLayout;
    private Button mCompleteBt;
    private IModifyPwdViewListener mListener;


    public ModifyPwdView(Context context, Window window) {
        this.mContext = context;
        initView(window);
    }

    private void initView(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The context is cast to Activity, so on Lollipop and later the constructor needs an
            // Activity context or the cast fails. The top padding moves the title layout below the
            // status bar.
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(
                    (Activity) mContext);
            View titleLayout = window.findViewById(R.id.layout_title);
            titleLayout.setPadding(0, statusBarHeight, 0, 0);
        }
        mOldPwdLayout = (TitleCircleInputLayout) window.findViewById(R.id.old_pwd);
        mNewPwdLayout = (TitleCircleInputLayout) window.findViewById(R.id.new_pwd);
        mConfirmPwdLayout = (TitleCircleInputLayout) window.findViewById(R.id.confirm_pwd);
        mCompleteBt = (Button) window.findViewById(R.id.complete);
        // The button stays disabled until checkButtonStyle sees both the old and new fields
        // non-empty.
        mCompleteBt.setEnabled(false);
        mCompleteBt.setTextColor(Color.WHITE);
        mCompleteBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complete();
            }
        });
        addInputListener();
    }

    private void addInputListener() {
        // Only the old and new fields get change listeners, so the confirm field never affects
        // whether the button is enabled. A mismatch there is caught only by checkParams on click.
        mOldPwdLayout.setOnInputCheckListener(new IInputCheckListener() {
            @Override
            public void onChanged(String content) {
                checkButtonStyle();
            }
        });
        mNewPwdLayout.setOnInputCheckListener(new IInputCheckListener() {
            @Override
            public void onChanged(String content) {
                checkButtonStyle();
            }
        });
    }

    /**
     * Both branches set white text, so only the enabled state actually changes here.
     */
    private void checkButtonStyle() {
        if (TextUtils.isEmpty(mOldPwdLayout.getContent()) || TextUtils.isEmpty(mNewPwdLayout.getContent())) {
            mCompleteBt.setEnabled(false);
            mCompleteBt.setTextColor(Color.WHITE);
        } else {
            mCompleteBt.setEnabled(true);
            mCompleteBt.setTextColor(Color.WHITE);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so the user sees one toast per
     * click.
     */
    private boolean checkParams() {
        if (TextUtils.isEmpty(mOldPwdLayout.getContent())) {
            ToastUtils.showSmallCenter("请输入旧密码");
            return false;
        }
        if (TextUtils.isEmpty(mNewPwdLayout.getContent())) {
            ToastUtils.showSmallCenter("请输入新密码");
            return false;
        }
        // Bounds are inclusive: a 5-character password is rejected, 6 and 20 pass, 21 is rejected.
        if (mNewPwdLayout.getContent().length() > 20 || mNewPwdLayout.getContent().length()< 6) {
            ToastUtils.showSmallCenter("密码错误，请输入6-20位数字加字母组合");
            return false;
        }
        // A value such as "123456" passes the length check but is rejected here, while "abc123"
        // passes.
        if (StringTypeVertifyUtil.isNumeric(mNewPwdLayout.getContent())) {
            ToastUtils.showSmallCenter("密码不能是纯数字");
            return false;
        }
        // TextUtils.equals compares null values without throwing.
        if (!TextUtils.equals(mNewPwdLayout.getContent(), mConfirmPwdLayout.getContent())) {
            ToastUtils.showSmallCenter("两次输入的密码不一致");
            return false;
        }
        return true;
    }

    private void complete() {
        if (!checkParams()) {
            return;
        }
        // With no listener set, a valid click does nothing.
        if (mListener != null) {
            mListener.onComplete(mOldPwdLayout.getContent(), mNewPwdLayout.getContent());
        }
    }

    public interface IModifyPwdViewListener {
        void onComplete(String oldPWd, String newPwd);
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    public void setOnModifyPwdViewListener(IModifyPwdViewListener listener) {
        this.mListener = listener;
    }


}
