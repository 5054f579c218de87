/*
 * Collects a new pay password in two entries, then submits it. onPasswordChanged records the typed
 * value; during step 1 it also becomes firstPassword. The title-bar "完成" button checks the input
 * and moves from step 1 to step 2. In step 2 it compares the two entries and, on a match, reveals
 * the submit control. onSubmit sends the phone code from the intent with both entries. On success
 * it finishes this screen and the earlier screens in the flow through their static instance
 * fields.
 */
package com.zalbelia.homedoapp.user_page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.http.paypwd.SetPayPasswordRequest;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.member.setPayPasswordData;
import com.zalbelia.homedoapp.user_page.view.PayPasswordInputView;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

public class ResetInputPwdActivity extends TitleActivity implements PayPasswordInputView.PayPasswordInputListener {

    private PayPasswordInputView payPasswordInputView;

    private TextView rightButton;

    private String firstPassword;
    private String currentPassword;
    /**
     * 1 while the first entry is typed and 2 while the confirmation is typed.
     */
    private int step = 1; 

    private LinearLayout layoutNoNetwork;
    private LinearLayout layoutWithNet;
    private boolean isReset;

    /**
     * Starts at 1 and is bumped on each confirmation mismatch. The third mismatch brings it to 4,
     * which sends the user back to step 1.
     */
    private int errorCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initTitle depends on isReset, so it is read before the base class builds the layout.
        isReset = getIntent().getBooleanExtra("type",false);
        super.createWithLayout(savedInstanceState, R.layout.activity_reset_input_pwd);

        layoutWithNet = (LinearLayout) findViewById(R.id.layout_with_net);
        layoutNoNetwork = (LinearLayout) findViewById(R.id.layout_no_network);

        // The input view and the "完成" button are created only when the network is available at
        // this point.
        onNetworkState(AccountManager.getInstance(this).isNetworkAvailable());
    }

    private void initPayPasswordView() {
        initRightButton();
        payPasswordInputView = new PayPasswordInputView(this,getWindow());
        payPasswordInputView.setListener(this);
    }

    @Override
    protected void initTitle() {
        if (!isReset) {
            setTitleRes(R.string.set_up_pay_pwd);
        } else {
            setTitleRes(R.string.reset_pay_pwd);
        }
    }

    @Override
    public void onNetworkState(boolean havenet) {
        if (havenet){
            layoutWithNet.setVisibility(View.VISIBLE);
            layoutNoNetwork.setVisibility(View.GONE);
            initPayPasswordView();
        }else{
            layoutNoNetwork.setVisibility(View.VISIBLE);
            layoutWithNet.setVisibility(View.GONE);
        }
    }

    private void initRightButton(){
        rightButton = (TextView) View.inflate(this,R.layout.view_title_right_text, null);
        rightButton.setText("完成");
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks run in either step: an empty or shorter-than-6 entry is rejected
                // before any step logic.
                if (TextUtils.isEmpty(currentPassword)){
                    ToastUtil.showMessage(getResources().getString(R.string.pwd_not_null));
                    return;
                }

                if (currentPassword.length()<6){
                    ToastUtil.showMessage("密码长度不能小于6位");
                    return;
                }

                if (step == 2){
                    // firstPassword was fixed during step 1; in step 2 only currentPassword
                    // follows the typing.
                    if (firstPassword.equals(currentPassword)){
                        // On a match the submit control appears and the "完成" button is hidden.
                        // step stays 2, so the step 1 block below is skipped.
                        payPasswordInputView.setSubmitVisible(true);
                        rightButton.setVisibility(View.GONE);
                    }else{
                        ToastUtil.showMessage(getResources().getString(R.string.again_input_pwd));
                        // The confirmation field is cleared so the user retypes it; firstPassword
                        // is kept.
                        payPasswordInputView.setPassword("");

                        errorCount ++;

                        // Example: a first mismatch gives 2, a second gives 3, and a third gives
                        // 4. The user then re-enters both passwords from step 1.
                        if (errorCount == 4) {
                            step = 1;
                            payPasswordInputView.showFirstInputTitle(true);
                            payPasswordInputView.showFirstInputTip(true);
                        }
                        return;
                    }
                }

                if (step==1){
                    // The first entry is accepted, the field is cleared and the step-1 title and
                    // tip are hidden for the confirmation entry.
                    step = 2;
                    payPasswordInputView.showFirstInputTitle(false);
                    payPasswordInputView.showFirstInputTip(false);
                    payPasswordInputView.setPassword("");
                }
            }
        });

        addRightView(rightButton);
    }

    @Override
    public void onPasswordChanged(String pay_pwd) {
        if (step==1){
            // Only step 1 updates firstPassword, so later typing cannot change the value being
            // confirmed.
            firstPassword = pay_pwd;
        }

        currentPassword = pay_pwd;
    }

    @Override
    public void onSubmit() {
        SetPayPasswordRequest setPayPasswordRequest = new SetPayPasswordRequest(this);
        setPayPasswordRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                handleSuccess((setPayPasswordData) result);
            }

            public void handleSuccess(setPayPasswordData data){
                ToastUtil.showMessage(data.getMsg());

                ResetInputPwdActivity.this.finish();
                // The two earlier screens in the flow are closed through their static instance
                // references, along with this one.
                ResetPayPwdActivity.instance.finish();
                PayPwdActivity.instance.finish();

            }

            @Override
            public void onFailed(String errorMsg, int type) {
                ToastUtil.show(errorMsg);
            }
        });
        // The phone code comes from the extra that ResetPayPwdActivity put into the intent after
        // verification.
        setPayPasswordRequest.request(getIntent().getStringExtra("phone.code"),firstPassword,currentPassword,"512");
    }
}
