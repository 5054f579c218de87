/*
 * Shows a top-up screen where the user picks one of seven preset amounts or types another, then
 * submits it and opens a web cashier page for the order the server returns. Setup first checks
 * whether zjb is open, from the account or an intent extra; if it is not, only the not-open layout
 * is shown. Preset clicks and the typed input both write the final amount into moneyView, and
 * submit reads that view rather than the input field. The submit button is enabled only while
 * moneyView holds a usable nonzero amount, and it stays disabled while a request is pending.
 */
package com.zalbelia.homedoapp.zjb.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.account.UserInfoManager;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.http.recharge.RechargeRequest;
import com.zalbelia.homedoapp.user_page.bean.RechargeOrderBean;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.homedoapp.view.weight.DataNullLayout;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

public class RechargeDetailActivity extends TitleActivity implements View.OnClickListener {
    public static String extraIsOpenZjb = "is_open_zjb";
    private Button submitButton;

    private TextView amountView1;
    private TextView amountView2;
    private TextView amountView3;
    private TextView amountView4;
    private TextView amountView5;
    private TextView amountView6;
    private TextView amountView7;
    /**
     * True once the user has started typing a custom amount; a preset click sets it back to false.
     */
    private boolean amountEdited;
    private TextView moneyView;
    private EditText amountInput;

    private TextView companyNameView;

    /**
     * Index i holds the view with id et_(i+1), which is how onClick maps a clicked id to its
     * entry.
     */
    TextView[] amountViews = new TextView[7];
    private InputMethodManager inputMethodManager;
    private LinearLayout withNetLayout;
    private LinearLayout noNetworkLayout;
    private DataNullLayout notZjbLayout;
    private boolean zjbOpen;
    private LoadingDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set here before any findViewById below can find the views.
        super.initTitleActivity(savedInstanceState, R.layout.activity_recharege_online);
        zjbOpen = AccountManager.getInstance(this).isZjbOpen() || getIntent().getBooleanExtra(extraIsOpenZjb, false);
        withNetLayout = (LinearLayout) findViewById(R.id.layout_with_net);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);
        notZjbLayout = (DataNullLayout) findViewById(R.id.not_zjb_layout);
        // This runs before initViews, so when zjb is not open, initViews overrides the
        // network-based visibility and hides both layouts.
        showOrHideNoNetWorkView(UserInfoManager.getInstance(this).isNetworkAvailable());
        initViews();
        TitleBarUtil.setPageTitle(this, "在线充值");
    }

    private void initViews() {
        if (!zjbOpen) {
            notZjbLayout.setVisibility(View.VISIBLE);
            withNetLayout.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.GONE);
        } else {
            // All views and listeners below are set up only in the open branch, so these fields
            // stay null when zjb is not open.
            progressDialog = DialogUtil.createLoadingDialog(this);
            inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            amountView1 = (TextView) findViewById(R.id.et_1);
            amountView2 = (TextView) findViewById(R.id.et_2);
            amountView3 = (TextView) findViewById(R.id.et_3);
            amountView4 = (TextView) findViewById(R.id.et_4);
            amountView5 = (TextView) findViewById(R.id.et_5);
            amountView6 = (TextView) findViewById(R.id.et_6);
            amountView7 = (TextView) findViewById(R.id.et_7);
            amountViews[0] = amountView1;
            amountViews[1] = amountView2;
            amountViews[2] = amountView3;
            amountViews[3] = amountView4;
            amountViews[4] = amountView5;
            amountViews[5] = amountView6;
            amountViews[6] = amountView7;

            amountInput = (EditText) findViewById(R.id.et_edit);
            moneyView = (TextView) findViewById(R.id.tv_money);
            submitButton = (Button) findViewById(R.id.btn_submit);
            companyNameView = (TextView) findViewById(R.id.tv_company_name);
            companyNameView.setText(UserInfoManager.getInstance(this).getCompanyName());
            addTitleRightButton();
            amountView1.setOnClickListener(this);
            amountView2.setOnClickListener(this);
            amountView3.setOnClickListener(this);
            amountView4.setOnClickListener(this);
            amountView5.setOnClickListener(this);
            amountView6.setOnClickListener(this);
            amountView7.setOnClickListener(this);
            submitButton.setOnClickListener(this);
            amountInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetAmountStyles();
                    amountInput.setHint("");
                    // Only the first tap after a preset was chosen clears the displayed amount and
                    // disables submit. Later taps keep what was typed.
                    if (!amountEdited) {
                        moneyView.setText("");
                        submitButton.setEnabled(false);
                        amountEdited = true;
                    }
                    amountInput.setBackgroundResource(R.drawable.btn_bg_stroke_blue_corner);
                    amountInput.setCursorVisible(true);
                    amountInput.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void afterTextChanged(Editable s) {
                        }


                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }


                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if (s.toString().contains(".")) {
                                // Keeps at most two digits after the point, e.g. "12.345": the
                                // point is at index 2, 6-1-2=3>2, so the text is cut to
                                // subSequence(0,5) = "12.34" and the cursor moves to the end.
                                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                                    s = s.toString().subSequence(0,
                                            s.toString().indexOf(".") + 3);
                                    amountInput.setText(s);
                                    amountInput.setSelection(s.length());
                                    moneyView.setText(s);
                                }
                            }
                            // A lone "." becomes "0.", with the cursor placed after the point at
                            // index 2.
                            if (s.toString().trim().substring(0).equals(".")) {
                                s = "0" + s;
                                amountInput.setText(s);
                                amountInput.setSelection(2);
                                moneyView.setText(s);
                            }
                            // A leading zero may only be followed by a point. "05" is reset to
                            // "0", and the method returns early with moneyView showing "0". "0.5"
                            // falls through with moneyView showing "0.5".
                            if (s.toString().startsWith("0")
                                    && s.toString().trim().length() > 1) {
                                if (!s.toString().substring(1, 2).equals(".")) {
                                    amountInput.setText(s.subSequence(0, 1));
                                    amountInput.setSelection(1);
                                    moneyView.setText("0");
                                    return;
                                } else {
                                    moneyView.setText(s);
                                }

                            }
                            // An empty field clears the amount. A value that parses to zero, such
                            // as "0." or "0.00", is shown but leaves submit disabled.
                            if (TextUtils.isEmpty(s.toString())) {
                                moneyView.setText("");
                                submitButton.setEnabled(false);
                            } else if (Double.parseDouble(s.toString().trim()) == 0) {
                                moneyView.setText(s);
                                submitButton.setEnabled(false);
                            } else {
                                // This checks the field's current text rather than s. Whole
                                // numbers get ".00" appended for display, e.g. "50" shows "50.00",
                                // while "50.5" shows as typed.
                                if (amountInput.getText().toString().contains(".")) {
                                    moneyView.setText(s);
                                } else {
                                    moneyView.setText(s.toString() + ".00");
                                }

                                submitButton.setEnabled(true);
                            }
                        }

                    });
                }
            });

        }
    }

    private void addTitleRightButton() {
        TextView riBtn = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        riBtn.setText("明细");
        riBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the record screen also finishes this screen and the activity held in
                // RechargeRecordActivity's static instance field.
                Intent intent = new Intent();
                intent.setClass(RechargeDetailActivity.this, RechargeRecordActivity.class);
                startActivity(intent);
                finish();
                RechargeRecordActivity.instance.finish();
            }
        });
        setRightView2(riBtn);
    }

    @Override
    protected void initContent() {
        // This title text is separate from the page title "在线充值" set in onCreate through
        // TitleBarUtil.
        setTitleText("在线转入");
    }

    @Override
    public void showOrHideNoNetWorkView(boolean isOn) {
        if (isOn) {
            withNetLayout.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
        } else {
            noNetworkLayout.setVisibility(View.VISIBLE);
            withNetLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Ids et_1 to et_7 select the matching preset, and btn_submit sends the request. Any other
        // id is ignored.
        switch (v.getId()) {
            case R.id.et_1:
                selectAmount(amountViews[0], v);
                break;
            case R.id.et_2:
                selectAmount(amountViews[1], v);
                break;
            case R.id.et_3:
                selectAmount(amountViews[2], v);
                break;
            case R.id.et_4:
                selectAmount(amountViews[3], v);
                break;
            case R.id.et_5:
                selectAmount(amountViews[4], v);
                break;
            case R.id.et_6:
                selectAmount(amountViews[5], v);
                break;
            case R.id.et_7:
                selectAmount(amountViews[6], v);
                break;
            case R.id.btn_submit:
                submit();
                break;

        }
    }

    /**
     * Resets every preset and the input to the grey style, clears the typed text and hides the
     * keyboard. It then shows the preset label plus ".00" (label "100" gives "100.00"), enables
     * submit, and highlights only the tapped view with colour C9 and a blue border.
     */
    private void selectAmount(TextView tv, View v) {
        amountEdited = false;
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        resetAmountStyles();
        amountInput.setText("");
        submitButton.setEnabled(true);
        moneyView.setText(tv.getText() + ".00");
        amountInput.setCursorVisible(false);
        tv.setTextColor(getResources().getColor(R.color.C9));
        tv.setBackgroundResource(R.drawable.btn_bg_stroke_blue_corner);
    }

    /**
     * The amount sent is the formatted text in moneyView, e.g. "100.00", not the raw input.
     */
    private void submit() {
        final String amountStr = moneyView.getText().toString().trim();
        progressDialog.setLoadingText("提交中...");
        progressDialog.show();
        // The dialog cannot be cancelled and submit stays disabled until the request reports
        // success or failure, which blocks duplicate submits.
        progressDialog.setCancelable(false);
        submitButton.setEnabled(false);
        requestRecharge(amountStr);
    }

    /**
     * Restores the unselected look for all seven presets and the input, and puts back the "其他金额"
     * hint.
     */
    private void resetAmountStyles() {
        amountView1.setTextColor(getResources().getColor(R.color.C5));
        amountView2.setTextColor(getResources().getColor(R.color.C5));
        amountView3.setTextColor(getResources().getColor(R.color.C5));
        amountView4.setTextColor(getResources().getColor(R.color.C5));
        amountView5.setTextColor(getResources().getColor(R.color.C5));
        amountView6.setTextColor(getResources().getColor(R.color.C5));
        amountView7.setTextColor(getResources().getColor(R.color.C5));
        amountView1.setBackgroundResource(R.drawable.btn_bg_stroke_grey_corner);
        amountView2.setBackgroundResource(R.drawable.btn_bg_stroke_grey_corner);
        amountView3.setBackgroundResource(R.drawable.btn_bg_stroke_grey_corner);
        amountView4.setBackgroundResource(R.drawable.btn_bg_stroke_grey_corner);
        amountView5.setBackgroundResource(R.drawable.btn_bg_stroke_grey_corner);
        amountView6.setBackgroundResource(R.drawable.btn_bg_stroke_grey_corner);
        amountView7.setBackgroundResource(R.drawable.btn_bg_stroke_grey_corner);
        amountInput.setBackgroundResource(R.drawable.btn_bg_stroke_grey_corner);
        amountInput.setHint("其他金额");
    }

    private void requestRecharge(String amount) {
        RechargeRequest request = new RechargeRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener() {

            @Override
            public void onSuccess(Object data) {
                openCashier(data);

            }

            // On success the data is cast to RechargeOrderBean. Its order id is appended to the
            // cashier URL and passed as "id", and this screen finishes so going back does not
            // return to it.
            private void openCashier(Object data) {
                progressDialog.dismiss();
                RechargeOrderBean ro = (RechargeOrderBean) data;
                Intent intent = new Intent(getApplicationContext(), BrowserWebViewActivity.class);
                intent.putExtra("url", UrlConfig.getCashierUrl() + ro.getOrderId());
                intent.putExtra("is.order.pay", true);
                intent.putExtra("is.settlement", true);
                intent.putExtra("title", "收银台");
                intent.putExtra("id", ro.getOrderId());
                intent.putExtra("intent.order.name", "预付惠转入");
                intent.putExtra("intent.order.desc", "预付惠转入");
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailed(String message, int errorCode) {
                // On failure the dialog closes and submit is re-enabled so the user can retry; the
                // server message is shown as a toast.
                progressDialog.dismiss();
                submitButton.setEnabled(true);
                ToastUtil.show(message);
            }

        });
        request.submit(amount);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean returnValue = false;
        switch (event.getKeyCode()) {
            // Enter is consumed on both its down and up events, and only hides the soft keyboard
            // when the input method is active. All other keys go through normal dispatch.
            case KeyEvent.KEYCODE_ENTER:
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

                }
                returnValue = true;
                break;
            default:
                returnValue = super.dispatchKeyEvent(event);
                break;
        }
        return returnValue;
    }

}
