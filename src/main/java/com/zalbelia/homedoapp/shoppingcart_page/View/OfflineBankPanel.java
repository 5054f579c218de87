/*
 * Offline bank-transfer payment form bound to an existing view tree. The constructor shows the
 * amount, looks up the inputs and wires the submit button. Submit trims the fields, requires the
 * remittance account, company and bank, and only then hands all values plus the chosen receiving
 * account to the listener. Optional fields are passed even when empty.
 */
package com.zalbelia.homedoapp.shoppingcart_page.View;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.shoppingcart_page.bean.EBankAccount;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.PayAccountChooseLayout;

/**
 * 线下支付（银行汇款）面板：选择收款账户，填写汇款信息后提交
 */
public class OfflineBankPanel {

    private Context context;
    private PayAccountChooseLayout accountChooseLayout;
    private EditText bankInfoEt, companyEt, bankEt, descriptionEt, accountNameEt;
    private OfflineBankListener listener;

    /**
     * The root must already contain every id used here; the amount string is shown exactly as
     * given, with no formatting.
     */
    public OfflineBankPanel(View root, Context context, String amount) {
        this.context = context;
        TextView amountTv = (TextView) root.findViewById(R.id.offline_pay_amount);
        amountTv.setText(amount);
        accountChooseLayout = (PayAccountChooseLayout) root.findViewById(R.id.offline_pay_account_choose);
        bankInfoEt = (EditText) root.findViewById(R.id.offline_pay_bank_info);
        companyEt = (EditText) root.findViewById(R.id.offline_pay_company);
        bankEt = (EditText) root.findViewById(R.id.offline_pay_bank);
        descriptionEt = (EditText) root.findViewById(R.id.offline_pay_description);
        accountNameEt = (EditText) root.findViewById(R.id.offline_pay_account_name);
        Button submitBtn = (Button) root.findViewById(R.id.offline_pay_submit);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Checks run in order and stop at the first empty field, so only one toast appears. For
     * example, with a blank company and a blank bank, only the company prompt is shown. Input made
     * only of spaces counts as empty after trim.
     */
    private void submit() {
        String bankInfo = bankInfoEt.getText().toString().trim();
        String company = companyEt.getText().toString().trim();
        String bank = bankEt.getText().toString().trim();
        // 汇款账号、汇款单位和汇款银行必填
        if (TextUtils.isEmpty(bankInfo)) {
            ToastUtils.show(R.string.offline_pay_input_bank_info);
            return;
        }
        if (TextUtils.isEmpty(company)) {
            ToastUtils.show(R.string.offline_pay_input_company);
            return;
        }
        if (TextUtils.isEmpty(bank)) {
            ToastUtils.show(R.string.offline_pay_input_bank);
            return;
        }
        if (listener != null) {
            // The description and account name are trimmed but not checked, so they may be empty
            // strings. Nothing happens after validation if no listener is set.
            listener.submitOffLinePay(accountChooseLayout.getSelectedAccount(), bankInfo, company, bank,
                    descriptionEt.getText().toString().trim(), accountNameEt.getText().toString().trim());
        }
    }

    public void setListener(OfflineBankListener listener) {
        this.listener = listener;
    }

    public interface OfflineBankListener {
        /**
         * 提交线下支付：收款账户，汇款账号，汇款单位，汇款银行，备注，汇款人
         */
        void submitOffLinePay(EBankAccount account, String bankInfo, String remittanceCompany,
                              String remittanceBank, String description, String accountName);
    }
}
