/*
 * Edits the user's personal info: loadPersonalInfo fetches the data into a PersonalInfoFormView,
 * and the form reports edits back through its listener to enable the title-bar save button. Saving
 * submits the form's data and closes the screen on success. Changing the phone opens
 * ModifyPhoneActivity, and a RESULT_OK from it reloads the info.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.user_page.bean.PersonalInfo;
import com.zalbelia.homedoapp.user_page.bean.PersonalInfoData;
import com.zalbelia.homedoapp.user_page.request.PersonalInfoLoadRequest;
import com.zalbelia.homedoapp.user_page.request.PersonalInfoUpdateRequest;
import com.zalbelia.homedoapp.user_page.view.PersonalInfoFormView;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.ToastUtil;

public class PersonalInfoActivity extends TitleActivity implements
        PersonalInfoFormView.PersonalInfoFormListener {

    private PersonalInfoFormView infoForm;
    /**
     * Data from the last successful load; it is still null before one, and onModifyPhoneClick
     * reads its mobile.
     */
    private PersonalInfoData personalInfo;
    private Dialog loadingDialog;
    private TextView saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreateWithLayout(savedInstanceState, R.layout.activity_personal_info);
        initForm();
        setupSaveButton();
        loadPersonalInfo();
        TitleBarUtil.setPageName(this, "个人信息");
        LogUtil.log("页面", "个人信息");
        applyAccountState(AccountManager.getInstance(this).getAccountState());
    }

    private void setupSaveButton() {
        saveButton = (TextView) View.inflate(this,
                R.layout.view_title_right_text, null);
        saveButton.setText(getString(R.string.common_save_title));
        // Stays disabled until the form reports an edit through onEditStateChanged(true).
        saveButton.setEnabled(false);
        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                savePersonalInfo();
            }
        });
        setRightTitleView(saveButton);
    }

    /**
     * When the form returns null no request is sent and the screen stays open; on success a toast
     * is shown and the screen finishes, and on failure only the server message is shown.
     */
    private void savePersonalInfo() {
        PersonalInfo personalInfo = infoForm.getPersonalInfo();
        if (personalInfo != null) {
            PersonalInfoUpdateRequest request = new PersonalInfoUpdateRequest(
                    this);
            request.submit(personalInfo);
            request.setListener(new PersonalInfoUpdateRequest.PersonalInfoUpdateListener() {
                @Override
                public void onSuccess(Object result) {
                    ToastUtil
                            .show(getString(R.string.change_personal_info_success));
                    PersonalInfoActivity.this.finish();
                }

                @Override
                public void onFailed(String errMsg, int errCode) {
                    ToastUtil.show(errMsg);
                }
            });
        }
    }

    private void initForm() {
        loadingDialog = DialogUtil.createProgressDialog(this);
        infoForm = new PersonalInfoFormView(this, getWindow());
        infoForm.setListener(this);

    }

    /**
     * On failure the error is shown both as a toast and in the base class's load-error view;
     * onReload retries through the same path.
     */
    private void loadPersonalInfo() {
        VdsAgent.showDialog(loadingDialog);
        PersonalInfoLoadRequest request = new PersonalInfoLoadRequest(this);
        request.load();
        request.setListener(new PersonalInfoLoadRequest.PersonalInfoLoadListener() {
            @Override
            public void onSuccess(PersonalInfoData data) {
                personalInfo = data;
                infoForm.bindData(data);
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(String errMsg, int errCode) {
                ToastUtil.show(errMsg);
                loadingDialog.dismiss();
                showLoadError(errMsg);
            }

        });
    }

    @Override
    protected void onReload() {
        loadPersonalInfo();
    }

    @Override
    protected void initTitle() {
        setTitleText(getString(R.string.personal_info_title));
    }

    @Override
    public void onModifyPhoneClick() {
        // Passes the mobile number from the last loaded data to the phone-change screen.
        openModifyPhone(personalInfo.getMobile());
    }

    @Override
    public void onEditStateChanged(boolean enable) {
        saveButton.setEnabled(enable);
    }

    private void openModifyPhone(String mobile) {
        Intent intent = new Intent(this, ModifyPhoneActivity.class);
        intent.putExtra("mobile", mobile);
        // Request code 1 is matched in onActivityResult.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful phone change reloads the data so that the form shows the new number.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            loadPersonalInfo();
        }
    }

}
