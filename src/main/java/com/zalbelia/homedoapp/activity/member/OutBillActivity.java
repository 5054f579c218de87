/*
 * Screen for choosing an invoice type: none, normal, electronic or VAT (the "extra" bill). Each
 * radio button's check listener shows its form fragment in one container and hides the other two;
 * the fragments start from BillData passed in the intent. The confirm text in the title bar calls
 * confirmBill, which asks the selected fragment for its BillData and returns it with RESULT_CODE.
 * setRightView can swap the title action, and each show method restores it to confirm.
 */
package com.zalbelia.homedoapp.activity.member;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.member.BillData;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.fragment.member.ElectronicFragment;
import com.zalbelia.homedoapp.fragment.member.ExtraBillFragment2;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

/**
 * 开具发票
 */
public class OutBillActivity extends TitleActivity {
    /**
     * Result code passed to setResult on every successful confirm, including the no-invoice case.
     */
    public static final int RESULT_CODE = 300;
    /**
     * Key for the initial selection: 0 none, 1 normal, 2 electronic, 3 VAT, as mapped in
     * initChoose. When the key is absent the value is 0.
     */
    public static final String INTENT_CURRENT_CHOSE = "bill.current";
    public static final String INTENT_NORMAL_BILL = "normal.bill";
    public static final String INTENT_ELECTRONIC_BILL = "electronic.bill";
    public static final String INTENT_EXTRA_BILL = "extra.bill";
    /**
     * Key under which the chosen BillData is returned to the caller.
     */
    public static final String INTENT_RETURN_DATA = "bill.data";
    public static final String INTENT_EXTRA_VALID = "extra.valid";
    public static final String INTENT_NORMAL_BILL_COMPANY_NAME = "normal.bill.company.name";
    private ElectronicFragment mEletronicBillFg;
    private RadioButton mEletronicBtn;
    private RadioButton mExtraBtn;
    private RadioButton mNormalBtn;
    private RadioButton mNoBtn;
    private ExtraBillFragment2 mExtraBillFg;
    /**
     * Normal and VAT invoices share ExtraBillFragment2 and are told apart by the boolean passed to
     * instance.
     */
    private ExtraBillFragment2 mNormalBillFg;
    private Dialog mDialog;
    private BillData normalBillData;
    private BillData electronicBillData;
    private BillData extarBillData;

    /**
     * Checks the button named by the intent; the listeners are already set, so checking a button
     * also shows its fragment. For 3, initView has already checked the button, and setChecked on a
     * checked button sends no change event, so the fragment is shown directly. If the VAT option
     * is not allowed, the button is disabled and greyed instead. Values outside 0 to 3 keep the
     * selection left by initView.
     */
    private void initChoose(boolean isExtarBillValid) {
        switch (getIntent().getIntExtra(INTENT_CURRENT_CHOSE, 0)) {
            case 0:
                mNoBtn.setChecked(true);
                break;
            case 1:
                mNormalBtn.setChecked(true);
                break;
            case 2:
                mEletronicBtn.setChecked(true);
                break;
            case 3:
                if (isExtarBillValid) {
                    mExtraBtn.setChecked(true);
                    mExtraBtn.setEnabled(true);
                    showExtraBillFg();
                } else {
                    mExtraBtn.setEnabled(false);
                    mExtraBtn.setChecked(false);
                    mExtraBtn.setTextColor(getResources().getColor(R.color.gray_half));
                }
                break;
        }
    }

    private void initView() {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            findViewById(R.id.layout_title).setPadding(0,statusBarHeight,0,0);
        }
        mDialog = DialogTool.createProgressDialog(this);
        normalBillData = (BillData) getIntent().getSerializableExtra(INTENT_NORMAL_BILL);
        electronicBillData = (BillData) getIntent().getSerializableExtra(INTENT_ELECTRONIC_BILL);
        extarBillData = (BillData) getIntent().getSerializableExtra(INTENT_EXTRA_BILL);
        // The VAT option is allowed for any user type other than the 未认证 value held by
        // UserInfoConfig.
        boolean isExtarBillValid = !UserInfoConfig.getInstance(this).getUserType().equals("未认证");
        // Each fragment is created once from its intent data and reused on every switch, so the
        // entered form data stays with the instance.
        mNormalBillFg = ExtraBillFragment2.instance(normalBillData, true);
        mEletronicBillFg = ElectronicFragment.instance(electronicBillData);
        mExtraBillFg = ExtraBillFragment2.instance(extarBillData, false);

        mNoBtn = (RadioButton) findViewById(R.id.no_bill_btn);
        mNormalBtn = (RadioButton) findViewById(R.id.normal_bill_btn);
        mEletronicBtn = (RadioButton) findViewById(R.id.electronic_bill_btn);
        mExtraBtn = (RadioButton) findViewById(R.id.extra_bill_btn);
        // Each listener acts only when its button becomes checked and ignores unchecking, so the
        // newly checked button alone decides what is shown.
        mNoBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    showNoBill();
                }
            }
        });
        mNormalBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    showNormalBillFg();
                }
            }
        });
        mEletronicBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    showElectronicBillFg();
                }
            }
        });
        mExtraBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    showExtraBillFg();
                }
            }
        });
        // The listeners are registered first, so checking the VAT button here already shows its
        // fragment. initChoose then applies the requested selection on top.
        if (isExtarBillValid) {
            mExtraBtn.setChecked(true);
            mExtraBtn.setEnabled(true);
        } else {
            mExtraBtn.setEnabled(false);
            mExtraBtn.setChecked(false);
            mExtraBtn.setTextColor(getResources().getColor(R.color.gray_half));
        }
        // Tapping the bill-type area opens the about-invoices page in BridgeWebviewActivity with a
        // fixed title.
        findViewById(R.id.bill_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OutBillActivity.this, BridgeWebviewActivity.class);
                intent.putExtra("url", ConstUrl.URL_ABOUT_BILLS);
                intent.putExtra("title", "关于发票");
                startActivity(intent);
            }
        });
        initChoose(isExtarBillValid);
    }

    @Override
    protected void initContent() {
        setTitleText(R.string.out_a_bill);
        // The confirm action is an inflated text view placed in the title's right slot.
        // resetRightView and setRightView later find it by R.id.textview.
        TextView view = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        view.setText(getString(R.string.sure));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmBill();
            }
        });
        setRightView2(view);
    }

    /**
     * Checks the buttons in the order normal, electronic, VAT, so if more than one reports checked
     * the earlier one wins. If none is checked, no invoice is returned. A null BillData from the
     * fragment keeps the screen open with no result set.
     */
    public void confirmBill() {
        Intent intent = new Intent();
        if (mNormalBtn.isChecked()) {
            //普通发票
            BillData billData = mNormalBillFg.getBillData();
            if (billData == null) {
                return;
            }
            intent.putExtra(INTENT_RETURN_DATA, billData);
            setResult(RESULT_CODE, intent);
            finish();
        } else if (mEletronicBtn.isChecked()) {
            BillData billData = mEletronicBillFg.getBillData();
            if (billData == null) {
                return;
            }
            intent.putExtra(INTENT_RETURN_DATA, billData);
            setResult(RESULT_CODE, intent);
            finish();
        } else if (mExtraBtn.isChecked()) {
            //增值发票
            BillData billData = mExtraBillFg.getBillData();
            if (billData == null) {
                return;
            }
            intent.putExtra(INTENT_RETURN_DATA, billData);
            setResult(RESULT_CODE, intent);
            finish();
        } else {
            //不开发票
            BillData data = new BillData();
            // No invoice is returned as a new BillData whose type is NONE.
            data.setType(BillData.TYPE.NONE);
            intent.putExtra(INTENT_RETURN_DATA, data);
            setResult(RESULT_CODE, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP && getWindow()!=null){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.initTitleActivity(savedInstanceState, R.layout.activity_out_bill);
        // Runs after initTitleActivity because it looks up the radio buttons and title views in
        // the inflated layout.
        initView();
        LogUtil.i("页面","开具发票");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this,false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this,true);
    }

    /**
     * Puts the title action back to the confirm text and confirmBill. Does nothing if the right
     * layout has no R.id.textview.
     */
    public void resetRightView() {
        TextView view = (TextView) getRightLayout().findViewById(R.id.textview);
        if (view == null) {
            return;
        }
        view.setText(getString(R.string.sure));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmBill();
            }
        });

    }

    /**
     * Lets a caller replace the title action's text and click handler. The next show method undoes
     * this through resetRightView.
     */
    public void setRightView(int res, View.OnClickListener listener) {
        TextView view = (TextView) getRightLayout().findViewById(R.id.textview);
        if (view == null) {
            return;
        }
        view.setText(res);
        view.setOnClickListener(listener);

    }

    /**
     * addFragment2 puts the chosen fragment in out_bill_fg and the other two are hidden, so only
     * one form is visible at a time.
     */
    public void showElectronicBillFg() {
        addFragment2(R.id.out_bill_fg, mEletronicBillFg);
        hideFragment(mExtraBillFg);
        hideFragment(mNormalBillFg);
        resetRightView();
    }

    public void showExtraBillFg() {
        addFragment2(R.id.out_bill_fg, mExtraBillFg);
        hideFragment(mNormalBillFg);
        hideFragment(mEletronicBillFg);
        resetRightView();
    }

    /**
     * No form is shown for no invoice; confirmBill builds the NONE result itself.
     */
    public void showNoBill() {
        hideFragment(mExtraBillFg);
        hideFragment(mNormalBillFg);
        hideFragment(mEletronicBillFg);
        resetRightView();
    }

    public void showNormalBillFg() {
        addFragment2(R.id.out_bill_fg, mNormalBillFg);
        hideFragment(mExtraBillFg);
        hideFragment(mEletronicBillFg);
        resetRightView();
    }
}
