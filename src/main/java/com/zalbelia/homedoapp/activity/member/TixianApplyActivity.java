/*
 * Shows a withdrawal form that moves money out to the user's bank card. onCreate shows a loading
 * dialog, reads the HAS_OPEN_ZJB extra, binds the views and requests the bank info. The success
 * callback fills tixianBankInfoBean, availableAmount and isHasPayPassWord. The text watcher and
 * the choose-all button then read these fields to validate the typed amount and to show how much
 * would remain. Submit rejects amounts under 50; otherwise it packs the amount and remark into an
 * ApplyTixianBean and opens CashPaymentPwdActivity with the pay-password flag.
 */
package com.zalbelia.homedoapp.activity.member;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.member.ApplyTixianBean;
import com.zalbelia.homedoapp.bean.member.TixianBankInfoBean;
import com.zalbelia.homedoapp.net.request.member.GetTixianBankInfoRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ArthUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.weight.DataNullLayout;

import java.math.BigDecimal;

/**
 * Description :
 * 申请提现
 */

public class TixianApplyActivity extends TitleActivity {
    private LoadingDialog mDialog;
    private RelativeLayout layoutWithNet;
    private LinearLayout layoutWithoutNet;
    private DataNullLayout errorLL;
    private LinearLayout normalLL;

    /**
     * Response from the last successful bank-info request; the text watcher reads its available
     * amount to show the remainder and the full total.
     */
    private TixianBankInfoBean tixianBankInfoBean;

    private TextView bankNo;
    private TextView chooseAllMoney;
    private TextView tatalMoney;
    private TextView canTranferOutTv;
    private EditText inputMoney;
    private EditText remark;
    private Button submit;
    /**
     * Raw available-amount string from the server. It stays unset until the success callback runs,
     * and both the watcher and the choose-all button compare against it.
     */
    String availableAmount;

    /**
     * Set to the current activity in onCreate and public, so other code can reach this screen.
     */
    public static Activity instance;
    private boolean isHasPayPassWord;
    /**
     * Intent extra key for the ZJB flag; onCreate reads it with a default of true when the extra
     * is absent.
     */
    public static String HAS_OPEN_ZJB = "is_open_zjb";
    private boolean isOpenZJB;

    /**
     * 获取银行卡信息和可转出金额
     */
    private void initData(){


        GetTixianBankInfoRequest getTixianBankInfoRequest = new GetTixianBankInfoRequest(this);

        getTixianBankInfoRequest.setListener(new BaseHttpRequest.IRequestListener<TixianBankInfoBean>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                mDialog.dismiss();
                // On failure both content layouts are hidden, so only the base class's network
                // error message shows.
                normalLL.setVisibility(View.INVISIBLE);
                errorLL.setVisibility(View.INVISIBLE);
                showNetworkError(errorMsg);
            }

            @Override
            public void onSuccess(TixianBankInfoBean data) {

                mDialog.dismiss();
                // The ZJB flag from the intent is written into the result before isZJB() is
                // checked below, so the caller's extra decides which layout is shown.
                data.setIsZJB(isOpenZJB);
                tixianBankInfoBean = data;
                // Kept so the submit handler can forward it to the password screen as HAS_PWD.
                isHasPayPassWord = data.isHasPayPassWord();


                if (data.isZJB()){
                    //资金宝已开通
                    errorLL.setVisibility(View.GONE);
                    normalLL.setVisibility(View.VISIBLE);
                    bankNo.setText(data.getBankName() + "(尾号" + data.getBankAccount() + ")");
                    tatalMoney.setVisibility(View.VISIBLE);
                    canTranferOutTv.setTextColor(getResources().getColor(R.color.color_repayment_zhuanchu_nomarl));
                    canTranferOutTv.setText("可转出金额¥ ");
                    tatalMoney.setText(NumberUtil.formatAfterPointTwo(data.getAvaiAmount()));
                    availableAmount = data.getAvaiAmount();
                }else {
                    // Without ZJB the form is hidden and the not-opened layout is shown in its
                    // place.
                    normalLL.setVisibility(View.INVISIBLE);
                    errorLL.setVisibility(View.VISIBLE);
                }
            }
        });
        getTixianBankInfoRequest.requestBankInfo();
    }

    private void initView(){
        // The window is set to draw behind a transparent status bar, so the title bar is padded by
        // the status bar height to stay below it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            findViewById(R.id.layout_title).setPadding(0, statusBarHeight, 0, 0);
        }
        errorLL = (DataNullLayout) findViewById(R.id.not_zjb_layout);
        normalLL= (LinearLayout) findViewById(R.id.normal_LL);

        bankNo = (TextView) findViewById(R.id.tv_bank_no);
        chooseAllMoney = (TextView) findViewById(R.id.choose_all_money);
        tatalMoney = (TextView) findViewById(R.id.tv_money_total);
        canTranferOutTv = (TextView) findViewById(R.id.can_tranfer_out_tv);
        inputMoney = (EditText) findViewById(R.id.et_money_tixian);
        remark = (EditText) findViewById(R.id.et_remark);
        submit = (Button) findViewById(R.id.btn_submit_tixian);
        // Disabled until the watcher has seen a valid amount.
        submit.setEnabled(false);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //单次转出金额不能小于50
                BigDecimal bigDecimal = new BigDecimal(Double.parseDouble(inputMoney.getText().toString().trim()));
                // compareTo returning -1 means strictly below 50. For example, 49.99 is rejected
                // with the red message, while 50 goes on to the password screen.
                if (bigDecimal.compareTo( new BigDecimal( 50 ) ) == -1) {
                    canTranferOutTv.setTextColor(getResources().getColor(R.color.color_repayment_zhuanchu_error));
                    canTranferOutTv.setText("单次转出金额不能小于50元");
                    tatalMoney.setVisibility(View.INVISIBLE);
                    return;
                }

                //进入支付密码页面
                ApplyTixianBean applyTixianBean = new ApplyTixianBean();
                applyTixianBean.setAmount(inputMoney.getText().toString().trim());
                applyTixianBean.setRemark(remark.getText().toString().trim());
                Intent intent = new Intent(TixianApplyActivity.this, CashPaymentPwdActivity.class);
                // The amount is sent as the trimmed text exactly as typed, already held to two
                // decimals by the watcher.
                intent.putExtra(CashPaymentPwdActivity.APPLY_BEAN, applyTixianBean);
                intent.putExtra(CashPaymentPwdActivity.HAS_PWD,isHasPayPassWord);
                startActivity(intent);


            }
        });

        chooseAllMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the text fires afterTextChanged, which validates the full amount,
                // updates the remainder label and sets the submit state.
                inputMoney.setText(""+availableAmount);
                // Places the cursor after the inserted amount.
                inputMoney.setSelection(inputMoney.getText().toString().trim().length());
            }
        });

        //输入框的监听事件
        inputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {

                    // A leading point becomes "0.". setText re-enters the watcher with "0.", which
                    // parses as 0, and the return stops this stale pass.
                    if (s.toString().startsWith(".")) {
                        inputMoney.setText("0.");
                        inputMoney.setSelection(inputMoney.getText().toString().length());
                        return;
                    }
                    if (s.toString().contains(".")) {
                        int indexf = s.toString().indexOf(".");
                        // A second point typed right after the first, as in "3..", is removed by
                        // dropping the last character, leaving "3.".
                        if (s.toString().length() > indexf + 1 && '.' == s.toString().charAt(indexf + 1)) {
                            inputMoney.setText(s.toString().substring(0, s.length() - 1));
                            inputMoney.setSelection(inputMoney.getText().toString().length());
                            return;
                        }

                        // Holds input to two decimals. For "12.345" the point is at index 2 and
                        // the length 6 exceeds 5, so the last character is cut, giving "12.34".
                        if (s.toString().length() > indexf + 3) {
                            inputMoney.setText(s.toString().substring(0, s.length() - 1));
                            inputMoney.setSelection(inputMoney.getText().toString().length());
                            return;
                        }
                    }

                    //金额为0时提现按钮不可用
                    if (Double.parseDouble(inputMoney.getText().toString())==0){
                        submit.setEnabled(false);
                    }else {
                        submit.setEnabled(true);
                    }
                    //判断输入金额是否大于可提现金额

                    if (Double.parseDouble(s.toString().trim()) > Double.parseDouble(availableAmount)) {
                        canTranferOutTv.setTextColor(getResources().getColor(R.color.color_repayment_zhuanchu_error));
                        canTranferOutTv.setText("您填写的转出金额超限!");
                        tatalMoney.setVisibility(View.INVISIBLE);
                        submit.setEnabled(false);

                    }else if (Double.parseDouble(s.toString().trim()) <= Double.parseDouble(availableAmount)) {
                        //输入金额未超额，显示剩余可转出金额
                        canTranferOutTv.setTextColor(getResources().getColor(R.color.color_repayment_zhuanchu_nomarl));
                        canTranferOutTv.setText("可转出金额¥ ");
                        tatalMoney.setVisibility(View.VISIBLE);
                        // Shows what would remain. With 300 available and 120.5 typed,
                        // ArthUtils.sub gives 179.5, which is shown through
                        // NumberUtil.formatAfterPointTwo.
                        tatalMoney.setText(NumberUtil.formatAfterPointTwo(ArthUtils.sub(Double.parseDouble(tixianBankInfoBean.getAvaiAmount()), Double.parseDouble(s.toString().trim())))); //要减去输入金额的额度
                        submit.setEnabled(true);
                    }

                }else {//当前输入框为空的情况下！txtView显示总额度~。空输入不可提交
                    // With an empty field the label goes back to the full available amount and
                    // submission is blocked.
                    tatalMoney.setText(NumberUtil.formatAfterPointTwo(tixianBankInfoBean.getAvaiAmount()));
                    submit.setEnabled(false);
                }
            }
        });

    }

    @Override
    protected void initContent() {
        setTitle(getString(R.string.apply_for_money));

    }

    @Override
    protected void requestDataFromServer(){
        // Re-runs the same bank-info request that onCreate starts.
        initData();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow()!=null){
                // Lets the app draw the status bar background. The translucent flag is cleared and
                // layout extends under the bar, which is made transparent.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //取消半透明状态栏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                //设置状态栏颜色
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        super.initTitleActivity(savedInstanceState, R.layout.activity_tixian_apply);
        instance = this;
        // Read before initData, because the success callback uses this flag.
        isOpenZJB = getIntent().getBooleanExtra(HAS_OPEN_ZJB, true);

        // The dialog is dismissed in both request callbacks.
        mDialog = DialogTool.createProgressDialog(this);
        mDialog.show();
        layoutWithNet = (RelativeLayout) findViewById(R.id.layout_network);
        layoutWithoutNet = (LinearLayout) findViewById(R.id.layout_no_network);
        initView();
        initData();
        LogUtil.i("页面","申请提现");
    }

     @Override
     protected void onPause() {
         super.onPause();
         // Status bar font style is switched on resume and restored on pause.
         StatusBarUtils.setStatusFont(this, false);
     }
     @Override
     protected void onResume() {
          super.onResume();
         StatusBarUtils.setStatusFont(this, true);
     }
 }
