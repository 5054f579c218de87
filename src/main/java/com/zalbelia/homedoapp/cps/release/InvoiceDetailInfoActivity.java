/*
 * Edits the invoice title and the receiver's name, mobile and address, prefilled from the intent.
 * The submit button validates the inputs and returns them only when all pass. Back and
 * onAlreadyRegistered return the stored values at once; either way the result is RESULT_OK and
 * marks that an invoice is needed.
 */
package com.zalbelia.homedoapp.cps.release;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.util.PhoneValidator;
import com.zalbelia.homedoapp.util.ToastUtil;

public class InvoiceDetailInfoActivity extends BlueTitleActivity {

    /**
     * Seeded from the extras and overwritten with trimmed input on each submit attempt, even one
     * that fails validation.
     */
    private String invoiceTitle, receiverName, receiverMobile, receiverAddress;
    private TextView titleText3;
    private EditText nameEdit, addressEdit, phoneEdit;
    private Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_invoice_info);
        //得到上一页传过来的信息
        receiverName = getIntent().getStringExtra("name");
        receiverAddress = getIntent().getStringExtra("address");
        receiverMobile = getIntent().getStringExtra("mobile");
        invoiceTitle = getIntent().getStringExtra("title");

        initViews();
    }
    private void initViews() {
        titleText3 = (TextView) findViewById(R.id.et_invoice_tile);
        nameEdit = (EditText) findViewById(R.id.tv_to_name);
        addressEdit = (EditText) findViewById(R.id.tv_to_address);
        phoneEdit = (EditText) findViewById(R.id.tv_to_phone);

        titleText3.setText(invoiceTitle);
        nameEdit.setText(receiverName);
        addressEdit.setText(receiverAddress);
        phoneEdit.setText(receiverMobile);

        submitButton = (Button) findViewById(R.id.invoice_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findTitleViews();
            }
        });
    }
    @Override
    protected void onLoginSuccess() {
        setTitleText("发票内容");
    }

    /**
     * Validates the four inputs in order and returns only if all pass; the first failure shows one
     * toast and stops. For example, mobile "123" is not empty but fails PhoneValidator.isMobile,
     * so the wrong-number toast shows and the address is never checked.
     */
    public void findTitleViews() {
        invoiceTitle = titleText3.getText().toString().trim();
        receiverName = nameEdit.getText().toString().trim();
        receiverMobile = phoneEdit.getText().toString().trim();
        receiverAddress = addressEdit.getText().toString().trim();
        if (TextUtils.isEmpty(invoiceTitle)) {
            ToastUtil.show("请输入发票抬头");
        } else if (TextUtils.isEmpty(receiverName)) {
            ToastUtil.show("请输入收票人姓名");
        } else if (TextUtils.isEmpty(receiverMobile)) {
            ToastUtil.show("请输入收票人手机");
        } else if (!PhoneValidator.isMobile(receiverMobile)) {
            ToastUtil.show("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(receiverAddress)) {
            ToastUtil.show("请输入收票人地址");
        } else {
            returnResult();
        }
    }

    /**
     * Back skips validation and returns whatever the fields hold: the intent values, or the
     * trimmed text from the last submit attempt.
     */
    @Override
    public void onBackPressed() {
        returnResult();
    }

    @Override
    protected void onAlreadyRegistered() {
        returnResult();
    }

    /**
     * Every result carries the label "需要发票" under "invoice.type" and 1 under "5555", together with
     * the four text fields.
     */
    private void returnResult() {
        //返回InvoiceInfoActivity页面
        Intent data = new Intent();
        data.setClass(InvoiceDetailInfoActivity.this, InvoiceInfoActivity.class);
        data.putExtra("invoice.type", "需要发票");
        data.putExtra("5555", 1);
        data.putExtra("name", receiverName);
        data.putExtra("title", invoiceTitle);
        data.putExtra("mobile", receiverMobile);
        data.putExtra("address", receiverAddress);
        setResult(RESULT_OK, data);
        finish();
    }
}
