/*
 * Two-row picker between a BOCC and a CMB account, with a tick icon on each row. Tapping a row
 * turns its tick blue and the other gray, then records the choice, which getSelectedAccount
 * reports. The views are looked up after inflation. The current selection, BOCC by default, is
 * applied to the icons before the click listeners are attached.
 */
package com.zalbelia.homedoapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.shoppingcart_page.bean.EBankAccount;

/**
 * BOCC和招行账户的选择布局类
 */
public class PayAccountChooseLayout extends LinearLayout {

    /**
     * 记录两个item
     */
    public View boccAccountLayout;
    /**
     * These public view fields stay null until onFinishInflate runs initViews.
     */
    public View cmbAccountLayout;


    /**
     * 两个单选按钮
     */
    public ImageView boccAccountButton;
    public TextView boccAccountNo;
    public ImageView cmbAccountButton;
    public TextView cmbAccountNo;



    /**
     * 被选中的账户
     */
    private EBankAccount selectedAccount = EBankAccount.BOCC;

    public PayAccountChooseLayout(Context context) {
        this(context, null);
    }

    public PayAccountChooseLayout(Context context, AttributeSet attr) {
        super(context, attr);
        // attachToRoot true adds the inflated rows as children of this LinearLayout, so initViews
        // can find them by id.
        LayoutInflater.from(context).inflate(R.layout.view_item_pay_account, this, true);
    }

    /**
     * Overrides View.onFinishInflate even without the annotation. It runs after XML inflation, so
     * a layout built with the one-argument constructor alone keeps its view fields null.
     */
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.initViews();
    }

    private void initViews() {
        this.boccAccountLayout = findViewById(R.id.bocc_account_ly);
        this.cmbAccountLayout = findViewById(R.id.cmb_account_ly);
        this.boccAccountButton = (ImageView) findViewById(R.id.bocc_account_btn);
        this.cmbAccountButton = (ImageView) findViewById(R.id.cmb_account_btn);
        this.boccAccountNo = (TextView)findViewById(R.id.bocc_account_no);
        this.cmbAccountNo = (TextView)findViewById(R.id.cmb_account_no);

        // selectedAccount can change only through the two select methods, so here it still holds
        // its initial BOCC and the BOCC tick is shown first.
        if (selectedAccount.equals(EBankAccount.BOCC)) {
            this.selectBocc();
        } else {
            this.selectCmb();
        }

        // The whole row takes the tap, not just the tick icon.
        this.boccAccountLayout.setOnClickListener(new OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                selectBocc();
            }
        });

        this.cmbAccountLayout.setOnClickListener(new OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                selectCmb();
            }
        });
    }

    /**
     * 选中BOCC账户
     */
    private void selectBocc() {
        // Both icons are set on each call, so exactly one shows the blue tick; the field is
        // updated after the icons.
        this.boccAccountButton.setImageResource(R.drawable.tick_blue);
        this.cmbAccountButton.setImageResource(R.drawable.tick_gray);

        this.selectedAccount = EBankAccount.BOCC;
    }

    /**
     * 选中招商银行
     */
    private void selectCmb() {
        this.cmbAccountButton.setImageResource(R.drawable.tick_blue);
        this.boccAccountButton.setImageResource(R.drawable.tick_gray);

        this.selectedAccount = EBankAccount.CMB;
    }

    /**
     * 返回被选中的记录
     */
    public EBankAccount getSelectedAccount() {
        // Returns BOCC until a CMB row is tapped, even if the views were never inflated.
        return this.selectedAccount;
    }
}
