/*
 * Lets the user pick one of seven preset amounts or type a custom one, shows the resulting amount,
 * and submits it as a recharge commit request. On success it opens the in-app browser on a cashier
 * page built from the returned id and closes itself. onCreate decides whether ZJB is open, from
 * the stored user flag or the intent extra, and toggles the network and no-network layouts before
 * calling initView. When ZJB is not open, initView shows only the placeholder and returns early.
 * tvMoney holds the amount to submit: preset taps and the custom-input watcher both write it, and
 * jumpToPay reads it back.
 */
package com.zalbelia.homedoapp.activity.member;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.member.RechargeCommitData;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.member.RechargeCommitRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.weight.DataNullLayout;

public class RechargeDetailActivity extends TitleActivity implements View.OnClickListener{

    /**
     * Holds the seven preset views in layout order so onClick can map each view id to an index; it
     * is filled only in initView when ZJB is open.
     */
    TextView[] optionViews =new TextView[7];
    /**
     * Intent extra key; a true value opens the page even when the stored user flag is false.
     */
    public static String HAS_OPEN_ZJB = "is_open_zjb";
    private  EditText etEdit;
    private TextView tvMoney;
    private Button btnSubmit;
    /**
     * Set false by a preset tap and true on the next tap into the custom field, so the shown
     * amount and submit button are cleared only once after leaving a preset.
     */
    private boolean isFirstClick;
    private LoadingDialog mDialog;
    private TextView companyName;
    private DataNullLayout notZJBLayout;
    /**
     * OR of the stored user flag and the intent extra, computed once in onCreate before initView
     * reads it.
     */
    private boolean isOpenZJB;
    private LinearLayout layoutWithNet;
    private LinearLayout layoutWithoutNet;

    private  TextView et1,et2,et3,et4,et5,et6,et7;
    private InputMethodManager imm;

    private void addRightView() {
        //标题栏右侧添加“明细”入口
        TextView textView = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        textView.setText("明细");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(RechargeDetailActivity.this, RechargeRecordActivity.class);
                startActivity(intent);
                // Finishes both this page and the record page held in RechargeRecordActivity's
                // static field, so the newly started record page takes their place.
                finish();
                RechargeRecordActivity.rechargeRecord.finish();
            }
        });
        setRightView2(textView);
    }

    /**
     * Selects a preset: it hides the keyboard, resets every option style and clears the custom
     * field. It then shows the preset's text plus ".00", so a preset reading "100" shows "100.00".
     * Resetting isFirstClick lets the next tap into the custom field clear this amount again.
     */
    private void changeView(TextView et,View v) {
        isFirstClick = false;
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        initColor();
        etEdit.setText("");
        btnSubmit.setEnabled(true);
        tvMoney.setText(et.getText()+".00");
        etEdit.setCursorVisible(false);
        et.setTextColor(getResources().getColor(R.color.color_complex_left_sel));
        et.setBackgroundResource(R.drawable.btn_bg_stroke_blue_corner);
    }

    /**
     * Returns all seven presets and the custom field to the grey unselected style and restores the
     * custom hint. It is called before a choice is highlighted, so only one option ever looks
     * selected.
     */
    private void initColor() {
        et1.setTextColor(getResources().getColor(R.color.C5));
        et2.setTextColor(getResources().getColor(R.color.C5));
        et3.setTextColor(getResources().getColor(R.color.C5));
        et4.setTextColor(getResources().getColor(R.color.C5));
        et5.setTextColor(getResources().getColor(R.color.C5));
        et6.setTextColor(getResources().getColor(R.color.C5));
        et7.setTextColor(getResources().getColor(R.color.C5));

        et1.setBackgroundResource(R.drawable.btn_bg_stroke_grey_corner);
        et2.setBackgroundResource(R.drawable.btn_bg_stroke_grey_corner);
        et3.setBackgroundResource(R.drawable.btn_bg_stroke_grey_corner);
        et4.setBackgroundResource(R.drawable.btn_bg_stroke_grey_corner);
        et5.setBackgroundResource(R.drawable.btn_bg_stroke_grey_corner);
        et6.setBackgroundResource(R.drawable.btn_bg_stroke_grey_corner);
        et7.setBackgroundResource(R.drawable.btn_bg_stroke_grey_corner);
        etEdit.setBackgroundResource(R.drawable.btn_bg_stroke_grey_corner);
        etEdit.setHint("其他金额");
    }

    @Override
    protected void initContent() {
        setTitle("在线转入");
    }

    private void initView() {
        //5.0以上版本为标题栏留出状态栏高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int height = StatusBarUtils.getStatusBarHeight(this);
            View title = findViewById(R.id.layout_title);
            title.setPadding(0,height,0,0);
        }

        // Without ZJB only the placeholder is visible. Returning here leaves the option views,
        // etEdit, tvMoney, btnSubmit, mDialog and imm unset, and no click listeners are attached.
        if (!isOpenZJB) {
            notZJBLayout.setVisibility(View.VISIBLE);
            layoutWithNet.setVisibility(View.GONE);
            layoutWithoutNet.setVisibility(View.GONE);
            return;
        }

        mDialog = DialogTool.createProgressDialog(this);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            et1 = (TextView) findViewById(R.id.et_1);
            et2 = (TextView) findViewById(R.id.et_2);
            et3 = (TextView) findViewById(R.id.et_3);
            et4 = (TextView) findViewById(R.id.et_4);
            et5 = (TextView) findViewById(R.id.et_5);
            et6 = (TextView) findViewById(R.id.et_6);
            et7 = (TextView) findViewById(R.id.et_7);
            optionViews[0] = et1;
            optionViews[1] = et2;
            optionViews[2] = et3;
            optionViews[3] = et4;
            optionViews[4] = et5;
            optionViews[5] = et6;
            optionViews[6] = et7;
            etEdit = (EditText) findViewById(R.id.et_edit);
            tvMoney = (TextView) findViewById(R.id.tv_money);
            btnSubmit = (Button) findViewById(R.id.btn_submit);

            companyName = (TextView) findViewById(R.id.tv_company_name);
            companyName.setText(AppConfig.getInstance(this).getCompanyName());
            addRightView();
            et1.setOnClickListener(this);
            et2.setOnClickListener(this);
            et3.setOnClickListener(this);
            et4.setOnClickListener(this);
            et5.setOnClickListener(this);
            et6.setOnClickListener(this);
            et7.setOnClickListener(this);
            btnSubmit.setOnClickListener(this);
            // Tapping the custom field deselects the presets and highlights the field. The amount
            // and submit button are cleared only on the first tap after a preset.
            etEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initColor();
                    etEdit.setHint("");
                    if (!isFirstClick) {
                        tvMoney.setText("");
                        btnSubmit.setEnabled(false);
                        isFirstClick = true;
                    }
                    etEdit.setBackgroundResource(R.drawable.btn_bg_stroke_blue_corner);
                    etEdit.setCursorVisible(true);

                    etEdit.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // 	删除“.”后面超过2位后的数据
                            if (s.toString().contains(".")) {
                                // Digits after the dot are length - 1 - dot index. For "12.345"
                                // that is 6 - 1 - 2 = 3, which is over 2, so the text is cut to
                                // index 2 + 3 = 5, giving "12.34".
                                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                                    etEdit.setText(s);
                                    etEdit.setSelection(s.length());
                                    tvMoney.setText(s);
                                }
                            }
                            //  只输入“.”时前面补0
                            if (s.toString().trim().substring(0).equals(".")) {
                                // A lone "." becomes "0.", and the cursor moves to index 2, after
                                // the dot.
                                s = "0" + s;
                                etEdit.setText(s);
                                etEdit.setSelection(2);
                                tvMoney.setText(s);
                            }

                            //  如果第一个数字为0，第二个不为点，就不允许输入
                            if (s.toString().startsWith("0")
                                    && s.toString().trim().length() > 1) {
                                // For "05" the second character is not a dot, so the text reverts
                                // to "0" and the method returns before the amount logic. "0.5"
                                // passes and is shown as typed.
                                if (!s.toString().substring(1, 2).equals(".")) {
                                    etEdit.setText(s.subSequence(0, 1));
                                    etEdit.setSelection(1);
                                    tvMoney.setText("0");
                                    return;
                                }else {
                                    tvMoney.setText(s);
                                }
                            }
                            //显示金额并更新提交按钮状态
                            if (TextUtils.isEmpty(s.toString())) {
                                tvMoney.setText("");
                                btnSubmit.setEnabled(false);
                            } else {
                                // A value equal to zero, such as "0" or "0.00", is shown but
                                // cannot be submitted.
                                if (Double.parseDouble(s.toString().trim()) == 0) {
                                    tvMoney.setText(s);
                                    btnSubmit.setEnabled(false);
                                } else {
                                    // Checks the field's current text rather than s when deciding
                                    // whether to append ".00": "25" shows "25.00", while "25.5" is
                                    // shown as typed.
                                    if (!etEdit.getText().toString().contains(".")) {
                                        tvMoney.setText(s.toString() + ".00");
                                    } else {
                                        tvMoney.setText(s);
                                    }
                                    btnSubmit.setEnabled(true);
                                }
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                }
            });

        }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The Enter key is consumed here and only hides the keyboard, so it never reaches the
        // focused view.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER){
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if(imm.isActive()){
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Takes the amount from tvMoney rather than the input field, so presets and custom input share
     * one path. The dialog is made non-cancelable and submit is disabled until the request reports
     * back.
     */
    private void jumpToPay() {
        String trim = tvMoney.getText().toString().trim();
        mDialog.setMessage("提交中...");
        mDialog.show();
        mDialog.setCancelable(false);
        btnSubmit.setEnabled(false);
        jumpToCashierDesk(trim);
    }

    /**
     * On failure, the dialog is dismissed, submit is enabled again and the message is shown as a
     * toast. On success, the returned id goes both into the cashier URL from ConstUrl and into the
     * "id" extra, the page is flagged as an order payment and settlement, and this page finishes.
     */
    private void jumpToCashierDesk(String money) {
        RechargeCommitRequest request = new RechargeCommitRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<RechargeCommitData>() {
            @Override
            public void onFailed(String msg, int fromWhich) {
                mDialog.dismiss();
                btnSubmit.setEnabled(true);
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(RechargeCommitData data) {
                mDialog.dismiss();
                //  跳转到收银台页面
                Intent intent = new Intent(getApplicationContext(), BrowserWebViewActivity.class);
                intent.putExtra("url", ConstUrl.getCashierDaskUrlNew(data.getData()));
                intent.putExtra("is.order.pay", true);
                intent.putExtra("is.settlement", true);
                intent.putExtra("title", "收银台");
                intent.putExtra("id", data.getData());
                intent.putExtra("intent.order.name", "预付惠转入");
                intent.putExtra("intent.order.desc", "预付惠转入");
                startActivity(intent);
                finish();
            }
        });
        request.requestRechargeCommit(money);
    }


    @Override
    public void onClick(View v) {
        // Maps each preset id to its optionViews slot, and the submit button starts payment. Any
        // other id is ignored.
        switch (v.getId()) {
            case R.id.et_1:
                changeView(optionViews[0], v);
                break;
            case R.id.et_2:
                changeView(optionViews[1], v);
                break;
            case R.id.et_3:
                changeView(optionViews[2], v);
                break;
            case R.id.et_4:
                changeView(optionViews[3], v);
                break;
            case R.id.et_5:
                changeView(optionViews[4], v);
                break;
            case R.id.et_6:
                changeView(optionViews[5], v);
                break;
            case R.id.et_7:
                changeView(optionViews[6], v);
                break;
            case R.id.btn_submit:
                jumpToPay();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On 5.0 and later the window draws its own system bar background and lays content under a
        // transparent status bar. initView pads the title bar by the status bar height to make up
        // for this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            //状态栏设为透明
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // The base class sets the layout here, before any of the findViewById calls below.
        super.initTitleActivity(savedInstanceState, R.layout.activity_recharege_online);
        // Either source being true is enough to treat ZJB as open.
        isOpenZJB = UserInfoConfig.getInstance(RechargeDetailActivity.this).getIsOpenZJB() || getIntent().getBooleanExtra(HAS_OPEN_ZJB, false);
        layoutWithNet = (LinearLayout) findViewById(R.id.layout_with_net);
        layoutWithoutNet = (LinearLayout) findViewById(R.id.layout_no_network);
        notZJBLayout = (DataNullLayout) findViewById(R.id.not_zjb_layout);
        // Network layouts are set before initView, which hides both again when ZJB is not open.
        showOrHideNoNetWorkView(AppConfig.getInstance(this).getNetStatus());
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Puts the status bar font back to the false setting on leaving. onResume applies true, so
        // that setting holds only while this page is in front.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }


    @Override
    public void showOrHideNoNetWorkView(boolean isNetWorkAvailable) {
        if (isNetWorkAvailable) {
            layoutWithNet.setVisibility(View.VISIBLE);
            layoutWithoutNet.setVisibility(View.GONE);
        } else {
            layoutWithoutNet.setVisibility(View.VISIBLE);
            layoutWithNet.setVisibility(View.GONE);
        }
    }
}
