/*
 * Runs a two-step phone change inside ModifyPhoneActivity. Both step fragments are made up front,
 * the first is added at once, and entryNextStep swaps in the second. Result callbacks go to
 * whichever step mIsFirstStep selects, so the flag must flip before the second step's requests
 * return. The context must be a ModifyPhoneActivity, because it is cast for the fragment calls.
 */
package com.zalbelia.homedoapp.view.member;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.ModifyPhoneActivity;
import com.zalbelia.homedoapp.fragment.member.ModifyPhoneFragment;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

public class ModifyPhoneView {
    private Context mContext;

    /**
     * Only entryNextStep changes this, setting it to false; nothing sets it back to true.
     */
    private boolean mIsFirstStep = true;
    private ModifyPhoneFragment mStepOneFragment;       // 输入旧手机号码的框
    private ModifyPhoneFragment mStepTwoFragment;

    public ModifyPhoneView(Context context, Window window) {
        mContext = context;

        initView(window);
    }

    private void initView(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 适配沉浸式状态栏
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) mContext);
            View view = window.findViewById(R.id.layout_title);
            view.setPadding(0, statusBarHeight, 0, 0);
        }

        // Each step gets its own prompt text and button label.
        mStepOneFragment = ModifyPhoneFragment.newInstance(mContext.getString(R.string.personal_info_input_old_telephone_num), "下一步");
        mStepTwoFragment = ModifyPhoneFragment.newInstance(mContext.getString(R.string.personal_info_input_new_telephone_num), "完成");

        ((ModifyPhoneActivity)mContext).addFragment(mStepOneFragment);
    }

    // 下一步成功之后，进入输入新电话号码界面
    public void entryNextStep() {
        mIsFirstStep = false;

        ((ModifyPhoneActivity)mContext).replaceFragment(mStepTwoFragment);
    }

    public boolean isFirstStep() {
        return mIsFirstStep;
    }

    private ModifyPhoneFragment getStepFragment() {
        // After entryNextStep, every routed call goes to the second fragment.
        return mIsFirstStep ? mStepOneFragment : mStepTwoFragment;
    }

    // 界面接口调用成功(下一步、修改电话号码两个步骤)
    public void successRequest() {
        ModifyPhoneFragment fragment = getStepFragment();
    }

    public void requestNextOver() {
        ModifyPhoneFragment fragment = getStepFragment();

        fragment.requestNextOver();
    }

    // 获取验证码成功之后填入验证码
    public void setSmsCode(String smsCode) {
        ModifyPhoneFragment fragment = getStepFragment();

        fragment.setSmsCode(smsCode);
    }

    // 获取验证码接口调用成功
    public void successGetSmsCode() {
        ModifyPhoneFragment fragment = getStepFragment();

        fragment.successGetSmsCode();
    }

    // 界面接口调用失败(下一步、修改电话号码两个步骤)
    public void failRequest(String msg, int code) {
        ModifyPhoneFragment fragment = getStepFragment();
        fragment.requestFail(msg, code);
    }
}
