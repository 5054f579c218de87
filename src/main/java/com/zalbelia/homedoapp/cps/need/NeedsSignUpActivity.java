/*
 * Sign-up screen for one project: it reads a ProjectDetailData from the "p.dtaa" extra, shows its
 * name, id and address, and offers either a user-typed offer plus bid scheme (isQuotation "0") or
 * the project's fixed amount. Text watchers keep the offer below 1,000,000 with one dot and up to
 * two decimals, count the bid scheme against 320 characters, and swap the commit and pay buttons
 * based on the deposit. Commit posts a NeedCommitBean with bond "0" and opens
 * SuccessRegistrationActivity. Pay posts the same bean with the entered bond, then opens
 * PayOnLineActivity. The invoice popup writes its choice back into a label that both submit
 * handlers read.
 */
package com.zalbelia.homedoapp.cps.need;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.cps_user_page.popup.InvoiceChoicePopup;
import com.zalbelia.homedoapp.cps.need.adapter.ServiceTypeAdapter;
import com.zalbelia.homedoapp.cps.need.bean.CloseNeedsData;
import com.zalbelia.homedoapp.cps.need.bean.ProjectDetailData;
import com.zalbelia.homedoapp.cps.net.bean.NeedCommitBean;
import com.zalbelia.homedoapp.cps.net.need.request.signup.SignUpRequest;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.TimeFormatUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.http.cps.pay.PayRequestData;

public class NeedsSignUpActivity extends BlueTitleActivity implements InvoiceChoicePopup.Listener {

    private Button payButton;
    private Button commitButton;
    /**
     * Raw flag from the project: "0" means the user quotes a price, and any other value, null
     * included, means the project's fixed amount is submitted.
     */
    private String isQuotation;
    private EditText depositEdit;
    private EditText offerEdit;
    private LoadingDialog loadingDialog;
    private LinearLayout pbondLayout;
    private LinearLayout invoiceLayout;
    private TextView invoiceText;
    private EditText bidSchemeEdit;//报价方案
    private TextView wordCountText;//剩余字数
    /**
     * Latest offer text, copied in the offer watcher's afterTextChanged; both submit handlers
     * validate and send this string rather than reading offerEdit.
     */
    private String offerText;
    private LinearLayout bidSchemeLayout;
    /**
     * True only when isQuotation is "0"; decides whether the trimmed bid scheme or an empty string
     * goes into the bean.
     */
    private boolean quotationMode;
    private ProjectDetailData projectDetail;
    public static Activity currentActivity10;
    private String emptyText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_needs_sign_up);
        initViews();
        initData();
    }

    private void initData() {
    }

    private void initViews() {
        loadingDialog = DialogUtil.createLoadingDialog(NeedsSignUpActivity.this);
        // Not cancelable, so only the commit request's callbacks close it once it is shown.
        loadingDialog.setCancelable(false);
        //履约金的布局
        pbondLayout = (LinearLayout) findViewById(R.id.need_pbond);
        invoiceLayout = (LinearLayout) findViewById(R.id.need_invoice);
        invoiceText = (TextView) findViewById(R.id.address_choose_tips);
        pbondLayout.setVisibility(View.VISIBLE);
        //服务发票
        invoiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup reports the choice through showInvoiceNeeded or showInvoiceNotNeeded
                // below, which rewrite invoiceText; the submit handlers later map that label to 0
                // or 1.
                InvoiceChoicePopup popup = new InvoiceChoicePopup(NeedsSignUpActivity.this, getWindow());
                popup.setListener(NeedsSignUpActivity.this);
                popup.initView();
                popup.showAtLocation(pbondLayout, Gravity.BOTTOM, 0, 0);
            }
        });
        //输入履约金
        depositEdit = (EditText) findViewById(R.id.input_lvyuejin);
        //支付按钮
        payButton = (Button) findViewById(R.id.commit_and_pay);
        currentActivity10 = this;
        //项目详细信息
         projectDetail = (ProjectDetailData) getIntent().getSerializableExtra("p.dtaa");
        //报价方案的编辑框
        bidSchemeEdit = (EditText) findViewById(R.id.detail_miaoshu);
        wordCountText = (TextView) findViewById(R.id.detail_miaoshu_num);
        bidSchemeLayout = (LinearLayout) findViewById(R.id.baojia_fangan);
        bidSchemeEdit.addTextChangedListener(new TextWatcher() {
            private CharSequence previousText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining count is 320 minus the length of the sequence captured in
                // beforeTextChanged, e.g. 20 characters shows 300; past 320 the count goes
                // negative and a toast warns, but nothing is cut.
                int count = 320 - previousText.length();
                wordCountText.setText("还可以输入" + count + "个字");
                if (previousText.length() > 320)
                    ToastUtil.show("你输入的字符超出了限制！");
            }
        });
        //项目信息
       TextView  projetctName = (TextView) findViewById(R.id.needs_detail_project);
        TextView projectNum = (TextView) findViewById(R.id.needs_detail_num);
        TextView projectAddress = (TextView) findViewById(R.id.needs_detail_address);
        // projectDetail must have been passed as "p.dtaa"; if it is missing, this first use throws
        // NullPointerException and the screen cannot open.
        projetctName.setText(projectDetail.getName());
        projectNum.setText(projectDetail.getPid());
        projectAddress.setText(projectDetail.getZone().trim() + projectDetail.getAddress().trim());
        isQuotation = projectDetail.getIsQuotation();
        initServiceTypeGrid();
        //报价
        final TextView offerView = (TextView) findViewById(R.id.needs_offer);
        offerEdit = (EditText) findViewById(R.id.input_offer);
        //判断显示那种报价
        if ("0".equals(isQuotation)) {
            quotationMode = true;//报名需要用户提交报价和报价方案
            offerEdit.setVisibility(View.VISIBLE);
            offerView.setVisibility(View.GONE);
            bidSchemeLayout.setVisibility(View.VISIBLE);
        } else {
            quotationMode = false;
            offerView.setVisibility(View.VISIBLE);
            offerEdit.setVisibility(View.GONE);
            offerView.setText(projectDetail.getAmount());
            bidSchemeLayout.setVisibility(View.GONE);
        }
        //报名按钮
        commitButton = (Button) findViewById(R.id.commit);

        offerEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Each correction calls setText, which fires this watcher again on the shortened text,
            // and setSelection moves the cursor back to the end because setText resets it.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //如果用户输入的报价大于等于一百万，删除最后输入的一位
                if (!TextUtils.isEmpty(s.toString()) && parseAmount(s.toString()) >= 1000000) {
                    // Removes the final character, e.g. typing 0 after "100000" gives 1000000,
                    // which is cut back to "100000".
                    offerEdit.setText(offerEdit.getText().toString().substring(0, offerEdit.getText().toString().length() - 1));
                    offerEdit.setSelection(offerEdit.getText().toString().length());
                }
                if (!TextUtils.isEmpty(s.toString())) {
                    // 不能出现两个小数点
                    if (offerEdit.getText().toString().indexOf(".", offerEdit.getText().toString().indexOf(".") + 1) > 0) {
                        offerEdit.setText(offerEdit.getText().toString().substring(0, offerEdit.getText().toString().length() - 1));
                        offerEdit.setSelection(offerEdit.getText().toString().length());
                    }
                    //第一个为点，补零
                    if (s.toString().startsWith(".")) {
                        // The whole field becomes "0.", so any digits after a leading dot are
                        // dropped, e.g. ".5" becomes "0.".
                        offerEdit.setText("0.");
                        offerEdit.setSelection(offerEdit.getText().toString().length());
                    }
                    //小数点后最多两位
                    else if (s.toString().contains(".")) {
                        int indexOf = s.toString().indexOf(".");
                        // 对两种情况分别做了处理
                        if (s.toString().length() > indexOf + 1 && ".".equals(s.toString().charAt(indexOf + 1))) {
                            offerEdit.setText(s.toString().substring(0, s.length() - 1));
                            offerEdit.setSelection(offerEdit.getText().toString().length());
                        } else if (s.toString().length() > indexOf + 2 + 1) {
                            offerEdit.setText(s.toString().substring(0, s.length() - 1));
                            offerEdit.setSelection(offerEdit.getText().toString().length());
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                offerText = s.toString();
                // Commit is enabled and given the active style only while the offer is non-empty;
                // clearing the field disables it and restores the other background.
                if (!TextUtils.isEmpty(s.toString())) {
                    commitButton.setEnabled(true);
                    commitButton.setBackground(getResources().getDrawable(R.drawable.shape_sign_up));
                } else {
                    commitButton.setEnabled(false);
                    commitButton.setBackground(getResources().getDrawable(R.drawable.shape_blue_btn));
                }
            }
        });
        //违约金
        final TextView forfeit = (TextView) findViewById(R.id.liquidated_damages);
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NeedCommitBean needCommitBean = new NeedCommitBean();
                //传是否需要代开发票 0-不需要，1-需要
                if (invoiceText.getText().toString().trim().equals("不需要")) {
                    needCommitBean.setIsNeedActingInvoice(0);
                } else
                    needCommitBean.setIsNeedActingInvoice(1);
                needCommitBean.setPid(projectDetail.getPid());
                // Plain sign-up always sends a bond of "0"; the pay handler sends the entered
                // deposit instead.
                needCommitBean.setPbond("0");
                if (quotationMode)
                    needCommitBean.setBidScheme(bidSchemeEdit.getText().toString().trim());
                else
                    needCommitBean.setBidScheme("");
                if ("0".equals(isQuotation)) {
                    // This string test catches an empty offer and a literal "0"; values such as
                    // "0." or "0.00" pass it and are caught by the numeric test below.
                    if (TextUtils.isEmpty(offerText) || "0".equals(offerText)) {
                        ToastUtil.show("报价不能为空");
                        return;
                    }
                    // Compares the parsed value, e.g. "0." parses to 0.0 and is rejected here.
                    if (Double.parseDouble(offerText) == 0) {
                        ToastUtil.show("报价不能为0");
                        return;
                    }
                    needCommitBean.setQuotationPrice(offerText.trim());
                } else needCommitBean.setQuotationPrice(offerView.getText().toString());
                // Only quote mode requires a bid scheme, and this check runs after the offer
                // checks, so an empty offer is reported first.
                if (TextUtils.isEmpty(bidSchemeEdit.getText().toString()) && "0".equals(isQuotation)) {
                    ToastUtil.show("请输入您的报价方案");
                    return;
                }
                Gson gson = new Gson();
                String json = gson.toJson(needCommitBean);//将commitbean用gson打成json串
                // The dialog is shown only after every validation passes, so an early return never
                // leaves it open.
                loadingDialog.show();
                TimeFormatUtil.setClickTime(commitButton);//设置点击时间
                SignUpRequest signUpRequest = new SignUpRequest(NeedsSignUpActivity.this);
                signUpRequest.setListener(new BaseHttpRequest.IRequestListener() {
                    @Override
                    public void onSuccess(Object o) {
                        handleSuccess((CloseNeedsData) o);
                    }

                    public void handleSuccess(CloseNeedsData data) {
                        //提交报名成功，跳转到报名成功页
                       navigateToSuccess();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFailed(String msg, int errorCode) {
                        loadingDialog.dismiss();
                        ToastUtil.show(msg);
                    }
                });
                signUpRequest.send(json);//提交报名
            }
        });
        //根据输入的履约金切换报名按钮和支付按钮
        depositEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A deposit of 0 or empty keeps the plain sign-up; any other value switches to the
                // pay flow. Text that does not parse as a number counts as 0.
                if (TextUtils.isEmpty(s) || parseAmount(s.toString()) == 0) {
                    commitButton.setVisibility(View.VISIBLE);
                    payButton.setVisibility(View.GONE);
                }else{
                    commitButton.setVisibility(View.GONE);
                    payButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeFormatUtil.setClickTime(payButton);//设置点击时间
                // Unlike the commit path, this one shows no loading dialog and leaves the button
                // unchanged while the request runs.
                SignUpRequest signUpRequest = new SignUpRequest(NeedsSignUpActivity.this);
                signUpRequest.setListener(new BaseHttpRequest.IRequestListener() {
                    @Override
                    public void onSuccess(Object o) {
                        handleSuccess((CloseNeedsData) o);
                    }

                    public void handleSuccess(CloseNeedsData data) {
                        ToastUtil.show("报名成功");
                        //跳转到支付页面
                        final PayRequestData payData = new PayRequestData();
                        payData.setPid(projectDetail.getPid());
                        payData.setAmount(depositEdit.getText().toString().trim());
                        // The response's data value becomes the pbind id, turned into text with +
                        // "", and the amount is the same deposit text that was sent as pbond.
                        payData.setPbindId(data.getData()+"");
                        payData.setPayType(2);//支付履约金
                        Intent payIntent = new Intent(NeedsSignUpActivity.this, PayOnLineActivity.class);//网上支付
                        payIntent.putExtra("pay.data", payData);
                        // PayOnLineActivity reads this flag to set pay type 2 and to call
                        // showBondPayment on its panel.
                        payIntent.putExtra("is.lvyuejin", true);//履约金标志
                        startActivity(payIntent);
                    }

                    @Override
                    public void onFailed(String msg, int errorCode) {
                        ToastUtil.show(msg);
                    }
                });
                NeedCommitBean needCommitBean = new NeedCommitBean();
                //传是否需要代开发票 0-不需要，1-需要
                if (invoiceText.getText().toString().trim().equals("不需要")) {
                    needCommitBean.setIsNeedActingInvoice(0);
                } else
                    needCommitBean.setIsNeedActingInvoice(1);
                needCommitBean.setPid(projectDetail.getPid());
                // The entered deposit is sent as pbond; the invoice, bid scheme and offer fields
                // and their checks match the commit handler, and a failed check returns before
                // send.
                needCommitBean.setPbond(depositEdit.getText().toString().trim());
                if (quotationMode)
                    needCommitBean.setBidScheme(bidSchemeEdit.getText().toString().trim());
                else
                    needCommitBean.setBidScheme("");
                if ("0".equals(isQuotation)) {
                    if (TextUtils.isEmpty(offerText) || "0".equals(offerText)) {
                        ToastUtil.show("报价不能为空");
                        return;
                    }
                    if (Double.parseDouble(offerText) == 0) {
                        ToastUtil.show("报价不能为0");
                        return;
                    }
                    needCommitBean.setQuotationPrice(offerText.trim());
                } else needCommitBean.setQuotationPrice(offerView.getText().toString());
                if (TextUtils.isEmpty(bidSchemeEdit.getText().toString()) && "0".equals(isQuotation)) {
                    ToastUtil.show("请输入您的报价方案");
                    return;
                }

                Gson gson = new Gson();
                String json = gson.toJson(needCommitBean);//将commitbean用gson打成json串
                signUpRequest.send(json);
            }
        });
    }

    /**
     * 报名成功，跳转到报名成功页面
     */
    private void navigateToSuccess() {
        // Passes the project name and application deadline as "name" and "date"; this activity is
        // not finished, so it remains below the success page.
        ToastUtil.show("报名成功");
        Intent signupSuccessIntent = new Intent(this, SuccessRegistrationActivity.class);
        signupSuccessIntent.putExtra("name",projectDetail.getName());
        signupSuccessIntent.putExtra("date",projectDetail.getApplyDealineTime());
        startActivity(signupSuccessIntent);
    }

    private void initServiceTypeGrid() {
        GridView serviceTypeGrid = (GridView) findViewById(R.id.service_type);
        serviceTypeGrid.setAdapter(new ServiceTypeAdapter());
    }

    /**
     * Returns 0 instead of throwing for text that is not a number, e.g. "." or "-", so both
     * watchers treat such input as zero.
     */
    private double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("报名");
    }

    /**
     * Called by InvoiceChoicePopup; the label text is the only record of the choice, and both
     * submit handlers compare it against "不需要".
     */
    @Override
    public void showInvoiceNotNeeded() {
        invoiceText.setText("不需要");
    }

    @Override
    public void showInvoiceNeeded() {
        invoiceText.setText("需要");
    }

}
