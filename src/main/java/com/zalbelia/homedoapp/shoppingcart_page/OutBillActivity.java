/*
 * Lets the user choose the invoice kind for an order: none, normal, electronic or extra. Four
 * radio buttons each show their fragment in R.id.out_bill_fg and hide the others. The three
 * BillData values come from the launching intent, and the kind selected at start from the
 * "bill.current" extra. The title's confirm button calls submitBill, which returns the visible
 * kind's BillData under "bill.data" with result code 300. The extra kind is disabled for users
 * whose certify status is "未认证".
 */
package com.zalbelia.homedoapp.shoppingcart_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.UserInfoManager;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.h5_parse.activity.BridgeWebviewActivity;
import com.zalbelia.homedoapp.bean.member.BillData;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.homedoapp.util.DialogUtil;

public class OutBillActivity extends TitleActivity {

    private RadioButton noBillButton;
    private RadioButton normalBillButton;
    private RadioButton electronicBillButton;
    private RadioButton extraBillButton;

    /**
     * Normal and extra kinds share ExtraBillFragment2 and differ only by the boolean given to
     * newInstance, true for normal.
     */
    private ExtraBillFragment2 normalBillFragment;
    private ElectronicFragment electronicFragment;
    private ExtraBillFragment2 extraBillFragment;

    private BillData normalBill;
    private BillData electronicBill;
    private BillData extraBill;
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_out_bill);
        initViews();
        TitleBarUtil.setTitle(this, "开具发票");
        LogUtil.info("页面", "开具发票");
    }

    private void initViews() {
        progressDialog = DialogUtil.createLoadingDialog(this);
        // A missing extra yields null here, and that null is passed as is to the fragment
        // factories below.
        normalBill = (BillData) getIntent().getSerializableExtra("normal.bill");
        electronicBill = (BillData) getIntent().getSerializableExtra("electronic.bill");
        extraBill = (BillData) getIntent().getSerializableExtra("extra.bill");
        boolean canShowExtraBill = true;
        // Only the exact status "未认证" disables the extra kind; any other value keeps it available.
        if (UserInfoManager.getInstance(this).getCertifyStatus().equals("未认证")) {
            canShowExtraBill = false;
        }
        normalBillFragment = ExtraBillFragment2.newInstance(normalBill, true);
        electronicFragment = ElectronicFragment.newInstance(electronicBill);
        extraBillFragment = ExtraBillFragment2.newInstance(extraBill, false);
        noBillButton = (RadioButton) findViewById(R.id.no_bill_btn);
        normalBillButton = (RadioButton) findViewById(R.id.normal_bill_btn);
        electronicBillButton = (RadioButton) findViewById(R.id.electronic_bill_btn);
        extraBillButton = (RadioButton) findViewById(R.id.extra_bill_btn);
        // Listeners act only on the checked transition; the newly checked button's show method
        // does all the hiding, so unchecking needs no handling.
        noBillButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showNoBill();
                }
            }
        });
        normalBillButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showNormalBill();
                }
            }
        });
        electronicBillButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showElectronicBill();
                }
            }
        });
        extraBillButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showExtraBill();
                }
            }
        });
        // This runs after the listeners are set, so checking the extra button here already calls
        // showExtraBill. With "bill.current" at 0, selectCurrentBill then checks noBillButton, and
        // showNoBill hides every fragment again.
        if (canShowExtraBill) {
            extraBillButton.setChecked(true);
            extraBillButton.setEnabled(true);
        } else {
            extraBillButton.setEnabled(false);
            extraBillButton.setChecked(false);
            extraBillButton.setTextColor(getResources().getColor(R.color.gray_half));
        }

        findViewById(R.id.bill_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OutBillActivity.this, BridgeWebviewActivity.class);
                intent.putExtra("url", UrlConfig.ABOUT_BILL_URL);
                intent.putExtra("title", "关于发票");
                startActivity(intent);
            }
        });
        selectCurrentBill(canShowExtraBill);
    }

    private void selectCurrentBill(boolean canShowExtraBill) {
        // Defaults to 0 when the extra is absent. Values outside 0 to 3 match no case and leave
        // the state set in initViews. Case 3 repeats the enable/disable step from initViews and
        // also calls showExtraBill directly.
        int currentBill = getIntent().getIntExtra("bill.current", 0);

        switch (currentBill) {
            case 0:
                noBillButton.setChecked(true);
                break;
            case 1:
                normalBillButton.setChecked(true);
                break;
            case 2:
                electronicBillButton.setChecked(true);
                break;
            case 3:
                if (canShowExtraBill) {
                    extraBillButton.setChecked(true);
                    extraBillButton.setEnabled(true);
                    showExtraBill();
                } else {
                    extraBillButton.setEnabled(false);
                    extraBillButton.setChecked(false);
                    extraBillButton.setTextColor(getResources().getColor(R.color.gray_half));
                }
                break;
        }
    }

    /**
     * Adds the normal-kind fragment to the shared container and hides the other two; like every
     * show method, it ends by rebinding the title's confirm button.
     */
    public void showNormalBill() {
        addFragment2(R.id.out_bill_fg, normalBillFragment);
        hideFragment(extraBillFragment);
        hideFragment(electronicFragment);
        setSureButton();
    }

    public void showElectronicBill() {
        addFragment2(R.id.out_bill_fg, electronicFragment);
        hideFragment(extraBillFragment);
        hideFragment(normalBillFragment);
        setSureButton();
    }

    public void showExtraBill() {
        addFragment2(R.id.out_bill_fg, extraBillFragment);
        hideFragment(normalBillFragment);
        hideFragment(electronicFragment);
        setSureButton();
    }

    /**
     * Adds nothing, so the container is left holding only hidden fragments.
     */
    public void showNoBill() {
        hideFragment(extraBillFragment);
        hideFragment(normalBillFragment);
        hideFragment(electronicFragment);
        setSureButton();
    }

    /**
     * The source is chosen by which button is checked, tested in the order normal, electronic,
     * extra. If the chosen fragment returns null, no result is set and the activity stays open.
     * When no kind button is checked, a new BillData of type NONE is returned with code 300.
     */
    public void submitBill() {
        Intent intent = new Intent();
        if (normalBillButton.isChecked()) {
            BillData billData = normalBillFragment.refreshData();
            if (billData != null) {
                intent.putExtra("bill.data", billData);
                setResult(300, intent);
                finish();
            }
        } else if (electronicBillButton.isChecked()) {
            BillData billData = electronicFragment.getBillData();
            if (billData != null) {
                intent.putExtra("bill.data", billData);
                setResult(300, intent);
                finish();
            }
        } else if (extraBillButton.isChecked()) {
            BillData billData = extraBillFragment.refreshData();
            if (billData != null) {
                intent.putExtra("bill.data", billData);
                setResult(300, intent);
                finish();
            }
        }else {
            BillData billData = new BillData();
            billData.setType(BillData.TYPE.NONE);
            intent.putExtra("bill.data", billData);
            setResult(300, intent);
            finish();
        }
    }

    @Override
    protected void initContent() {
        // The confirm text view made here is the one setSureButton and setRightButton later look
        // up as R.id.textview in the title.
        setTitleText(R.string.out_a_bill);
        TextView view = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        view.setText(getString(R.string.sure));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitBill();
            }
        });
        setRightView2(view);
    }

    /**
     * Rebinds the title text to "sure" and to submitBill; if the title has no R.id.textview,
     * nothing changes.
     */
    public void setSureButton() {
        TextView textView = (TextView) getTitleView().findViewById(R.id.textview);
        if (textView != null) {
            textView.setText(getString(R.string.sure));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitBill();
                }
            });
        }
    }

    /**
     * Same lookup as setSureButton, but the text resource and click listener come from the caller,
     * replacing the submitBill binding.
     */
    public void setRightButton(int strId, View.OnClickListener listener) {
        TextView textView = (TextView) getTitleView().findViewById(R.id.textview);
        if (textView != null) {
            textView.setText(strId);
            textView.setOnClickListener(listener);
        }
    }
}
