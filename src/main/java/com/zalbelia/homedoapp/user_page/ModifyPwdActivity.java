/*
 * Changes the login password. PasswordFormView collects the new and old passwords and reports them
 * to this activity, which hands them to PasswordModifyModel. The activity is both the form
 * listener and the model callback. Success logs the user out and opens ChooseModuleActivity with
 * tabNo 4; failure shows the error view, and retry rebuilds the model.
 */
package com.zalbelia.homedoapp.user_page;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.logout.LogoutHelper;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.launcher.ChooseModuleActivity;
import com.zalbelia.homedoapp.user_page.model.PasswordModifyModel;
import com.zalbelia.homedoapp.user_page.view.PasswordFormView;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;

public class ModifyPwdActivity extends TitleActivity implements PasswordModifyModel.PasswordModifyCallback, PasswordFormView.PasswordFormListener {

    private LinearLayout contentLayout;
    private LinearLayout noNetworkLayout;
    private PasswordFormView passwordFormView;
    private PasswordModifyModel passwordModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState, R.layout.activity_modify_pwd);
        contentLayout = (LinearLayout) findViewById(R.id.layout_with_net);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);
        // Form and model are built independently; both must exist before the form can submit.
        initFormView();
        initPasswordModel();
        TitleBarUtil.setPageName(this,"修改密码");
        LogUtil.log("页面","修改密码");

    }

    private void initPasswordModel() {
        passwordModel = new PasswordModifyModel(this);
        passwordModel.setCallback(this);
    }

    private void initFormView() {
        passwordFormView = new PasswordFormView(this, getWindow());
        passwordFormView.setListener(this);
    }

    @Override
    protected void initTitle() {
        setTitleRes(R.string.modify_pwd);
    }

    @Override
    public void onSubmitPassword(String password, String passwordOld) {
        // The new password goes first and the old one second.
        passwordModel.modifyPassword(password, passwordOld);
    }

    @Override
    public void onChangeSuccess() {
        // Logout runs before the next screen starts; this activity is not finished here.
        LogoutHelper.logout(this);
        Intent intent = new Intent(this,ChooseModuleActivity.class);
        // Passes tab number 4 to ChooseModuleActivity through the "tabNo" extra.
        intent.putExtra("tabNo",4);
        startActivity(intent);
    }

    @Override
    public void onChangeFailed(String errorMessage, int statusCode) {
        showErrorView(errorMessage);
    }

    @Override
    protected void onRetry() {
        // Retry only builds a new model and callback; nothing is resubmitted until the form
        // submits again.
        initPasswordModel();
    }
}
