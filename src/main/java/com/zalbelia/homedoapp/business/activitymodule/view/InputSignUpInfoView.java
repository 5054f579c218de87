/*
 * Collects five sign-up fields from a window, checks them in a fixed order and hands the trimmed
 * values to a listener. The constructor looks up the views, then wires a text watcher on the name
 * field and a click handler on the commit text view. Tapping commit runs checkInput, which stops
 * at the first failing field with a short centered toast. Only when every field passes does it
 * call ISignUpInfoView.commitInfo, so a listener must be registered through setListener before the
 * user can submit.
 */
package com.zalbelia.homedoapp.business.activitymodule.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.StringTypeVertifyUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;

/**
 * 填写报名信息
 */

public class InputSignUpInfoView {

    private Context mContext;

    private EditText nameEt;//姓名
    private EditText phoneEt;//手机号
    private EditText companyEt;//公司名称
    private EditText positionEt;//职位
    private EditText emailEt;//邮箱
    private TextView commitTv;
    private Window view;

    /**
     * initView must run before initEvent because the listeners are attached to fields that
     * initView looks up; swapping the two calls would dereference null views.
     */
    public InputSignUpInfoView(Window view, Context mContext) {
        this.view = view;
        this.mContext = mContext;
        initView();
        initData();
        initEvent();
    }


    /**
     * Each check reads the trimmed text, so a name made only of spaces counts as empty. Phone and
     * email get both an empty check and a format check through StringTypeVertifyUtil, and the
     * early returns mean at most one toast per tap.
     */
    private void checkInput() {
        //姓名不为空
        String name = nameEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showSmallCenter("请输入姓名");
            return;
        }

        //手机号不为空
        String mobilePhone = phoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(mobilePhone)) {
            ToastUtils.showSmallCenter("请输入手机号");
            return;
        }
        //手机格式
        if (!StringTypeVertifyUtil.isMobile(mobilePhone)) {
            ToastUtils.showSmallCenter("请输入正确的手机号");
            return;
        }
        //获取公司名称
        String companyName = companyEt.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            ToastUtils.showSmallCenter("请输入公司名称");
            return;
        }
        //获取当前职位
        String position = positionEt.getText().toString().trim();
        if (TextUtils.isEmpty(position)) {
            ToastUtils.showSmallCenter("请输入职位");
            return;
        }
        //邮箱号
        String email = emailEt.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showSmallCenter("请输入邮箱");
            return;
        }
        //验证邮箱号
        if (!StringTypeVertifyUtil.isEmail(email)) {
            ToastUtils.showSmallCenter("请输入正确的邮箱");
            return;
        }

        // Reached only when all seven checks pass; signUpInfoView stays null until setListener is
        // called.
        signUpInfoView.commitInfo(name, mobilePhone, companyName, position, email);
    }

    private void initEvent() {

        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the name field drives the commit button background. Any non-empty name
                // selects the checked drawable, including one of only spaces because the text is
                // not trimmed here, and clearing the field switches back.
                if (!TextUtils.isEmpty(s.toString())) {
                    commitTv.setBackground(mContext.getResources().getDrawable(R.drawable.activitymoudle_sign_up_comfirm_bt_checked_bg));
                } else {
                    commitTv.setBackground(mContext.getResources().getDrawable(R.drawable.activitymoudle_sign_up_comfirm_bt_uncheck_bg));
                }
            }
        });
        commitTv.setOnClickListener(view -> checkInput());
    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The cast requires the context to be an Activity; the title bar gets top padding
            // equal to the status bar height.
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(((Activity) mContext));
            view.findViewById(R.id.title_bar_rl).setPadding(0, statusBarHeight, 0, 0);
        }
        commitTv = view.findViewById(R.id.sign_up_commit_tv);
        nameEt = view.findViewById(R.id.sign_up_name_et);
        phoneEt = view.findViewById(R.id.sign_up_mobile_phone_et);
        companyEt = view.findViewById(R.id.sign_up_company_name_et);
        positionEt = view.findViewById(R.id.sign_up_position_et);
        emailEt = view.findViewById(R.id.sign_up_email_et);


    }

    private ISignUpInfoView signUpInfoView;

    public void setListener(ISignUpInfoView signUpInfoView) {
        this.signUpInfoView = signUpInfoView;
    }

    private void initData() {

    }

    /**
     * Receives the validated, trimmed values in field order: name, phone, company, position,
     * email.
     */
    public interface ISignUpInfoView {
        void commitInfo(String name, String mobilePhone, String companyName, String position, String email);
    }

}
