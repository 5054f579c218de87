/*
 * Runs the change-mobile-number flow, holding its fragments in R.id.container and bridging them to
 * PhoneModifyModel. ModifyPhoneFragment calls back through PhoneChangeListener. onRequestCode
 * checks the old number and asks the model to send a code. onSubmitPhone either verifies the old
 * number or performs the change, depending on PhoneModifyView's current step. Model callbacks
 * drive the view's loading state and countdown, and a successful change returns RESULT_OK and
 * closes the activity.
 */
package com.zalbelia.homedoapp.user_page;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.user_page.model.PhoneModifyModel;
import com.zalbelia.homedoapp.user_page.view.PhoneModifyView;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.CommitDialogUtil;

public class ModifyPhoneActivity extends TitleActivity implements ModifyPhoneFragment.PhoneChangeListener {

    private PhoneModifyView modifyPhoneView;
    private PhoneModifyModel phoneModel;
    /**
     * The number being replaced, from the "mobile" extra; when it is null or empty, onRequestCode
     * refuses to send any code.
     */
    private String oldMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initContentView(savedInstanceState, R.layout.activity_modify_phone);
        oldMobile = getIntent().getStringExtra("mobile");
        // The model callbacks use modifyPhoneView, which the next call assigns before any request
        // can be made.
        initPhoneModel();
        initPhoneView();
        TitleBarUtil.setPageName(this,"修改手机号码");
        LogUtil.log("页面","修改手机号码");

    }

    private void initPhoneModel() {
        phoneModel = new PhoneModifyModel(this);
        phoneModel.setCallback(new PhoneModifyModel.PhoneModifyCallback() {
            @Override
            public void onSendSuccess(String phone) {
                modifyPhoneView.hideLoading();
                ToastUtil.showSuccess("短信验证码发送成功");
                // The countdown starts only after a send succeeds; onSendFailed resets it so the
                // user can ask again.
                modifyPhoneView.startCountdown();
            }

            @Override
            public void onSendFailed() {
                modifyPhoneView.hideLoading();
                modifyPhoneView.resetCountdown();
            }

            @Override
            public void onModifySuccess() {
                modifyPhoneView.hideLoading();
                // RESULT_OK tells the caller the number actually changed.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailed(String errorMessage, int statusCode) {
                // Errors are shown through the view together with the server status code.
                modifyPhoneView.showError(errorMessage, statusCode);
            }
        });
    }

    private void initPhoneView() {
        modifyPhoneView = new PhoneModifyView(this, getWindow());
    }

    public void replaceFragment(Fragment fragment) {
        replaceContent(R.id.container, fragment, null);
    }

    public void addFragment(Fragment fragment) {
        addContent(R.id.container, fragment, null);
    }

    @Override
    protected void initTitle() {
        setTitleText(getString(R.string.mobile_num));
        TextView rightText = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        rightText.setText(getString(R.string.connect_service));
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Opens customer service through CommitDialogUtil.
                openCustomerService();
            }
        });
        setRightView(rightText);
    }

    private void openCustomerService() {
        CommitDialogUtil.callService(this);
    }

    @Override
    public void onSubmitPhone(String phoneNum, String verificationCode, String phoneNumOld) {
        // The old-phone step flag sends the new-number modify call when false and the old-number
        // verification otherwise, so the flag has to match the step the view is actually showing.
        if (!modifyPhoneView.isOldPhoneStep()) {
            phoneModel.modifyPhone(verificationCode, phoneNumOld, phoneNum);
        } else {
            phoneModel.verifyOldPhone(verificationCode, phoneNumOld);
        }
    }

    @Override
    public boolean onRequestCode(String phoneNum, String phoneNumOld) {
        // Returning false tells the caller that no code request was sent.
        if (TextUtils.isEmpty(oldMobile)) {
            return false;
        }
        // In the old-number step the typed old number must equal oldMobile exactly. Example:
        // oldMobile "12345" and input "12346" show the error with code 2 and send nothing.
        if (modifyPhoneView.isOldPhoneStep() && !phoneNumOld.equals(oldMobile)) {
            modifyPhoneView.showError(getString(R.string.personal_info_input_telephone_num_fail), 2);
            return false;
        }
        // Both numbers go to the model; loading stays visible until onSendSuccess or onSendFailed
        // hides it.
        phoneModel.sendCode(phoneNumOld, phoneNum);
        modifyPhoneView.showLoading();
        return true;
    }
}
