/*
 * Drives the VAT invoice form in three states. showUnauthorized hides the form behind a hint.
 * setData shows the form, either filled or blank, with a status line. getData reads the inputs
 * back. The verification type of saved data decides both the status text and, through setEditable,
 * whether the nine inputs can be edited. getData builds a new object from the current input text,
 * whatever state the form is in.
 */
package com.zalbelia.homedoapp.user_page.view;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.user_page.bean.VatInvoiceItemData;

/**
 * 增票开票信息表单：单位名称、纳税人识别号、注册地址电话、开户银行账号和收票人；
 * 已通过或审核中的信息只读，未认证时只显示提示
 */
public class InvoiceView {

    private View formLayout;
    private TextView unauthorizedText;
    private TextView statusText;
    private EditText companyInput;
    private EditText taxNumberInput;
    private EditText addressInput;
    private EditText phoneInput;
    private EditText bankNameInput;
    private EditText bankAccountInput;
    private EditText receiverNameInput;
    private EditText receiverPhoneInput;
    private EditText receiverAddressInput;

    public InvoiceView(Activity activity, Window window) {
        formLayout = window.findViewById(R.id.invoice_form_layout);
        unauthorizedText = (TextView) window.findViewById(R.id.invoice_unauthorized_tv);
        statusText = (TextView) window.findViewById(R.id.invoice_status_tv);
        companyInput = (EditText) window.findViewById(R.id.invoice_company_et);
        taxNumberInput = (EditText) window.findViewById(R.id.invoice_tax_number_et);
        addressInput = (EditText) window.findViewById(R.id.invoice_address_et);
        phoneInput = (EditText) window.findViewById(R.id.invoice_phone_et);
        bankNameInput = (EditText) window.findViewById(R.id.invoice_bank_name_et);
        bankAccountInput = (EditText) window.findViewById(R.id.invoice_bank_account_et);
        receiverNameInput = (EditText) window.findViewById(R.id.invoice_receiver_name_et);
        receiverPhoneInput = (EditText) window.findViewById(R.id.invoice_receiver_phone_et);
        receiverAddressInput = (EditText) window.findViewById(R.id.invoice_receiver_address_et);
    }

    public void showUnauthorized() {
        // Only the visibilities change; the field contents and the enabled states are left as they
        // were.
        formLayout.setVisibility(View.GONE);
        unauthorizedText.setVisibility(View.VISIBLE);
    }

    /**
     * null表示还没有保存过开票信息，显示空表单
     */
    public void setData(VatInvoiceItemData data) {
        // Both visibilities are set on every call, so setData undoes an earlier showUnauthorized.
        unauthorizedText.setVisibility(View.GONE);
        formLayout.setVisibility(View.VISIBLE);
        // With no saved data, the status reads none and the inputs are enabled; the inputs are not
        // cleared here.
        if (data == null) {
            statusText.setText(R.string.user_page_invoice_status_none);
            setEditable(true);
            return;
        }
        companyInput.setText(data.getCompanyName());
        taxNumberInput.setText(data.getTaxNumber());
        addressInput.setText(data.getAddress());
        phoneInput.setText(data.getPhone());
        bankNameInput.setText(data.getBankName());
        bankAccountInput.setText(data.getBankAccount());
        receiverNameInput.setText(data.getReceiverName());
        receiverPhoneInput.setText(data.getReceiverPhone());
        receiverAddressInput.setText(data.getReceiverAddress());
        // A failed review leaves the saved values editable so they can be corrected. Data under
        // review, and every other type, which is shown as passed, is read-only.
        if (data.getVerifyType() == VatInvoiceItemData.VERTIFY_TYPE.FAILED) {
            statusText.setText(R.string.user_page_invoice_status_failed);
            setEditable(true);
        } else if (data.getVerifyType() == VatInvoiceItemData.VERTIFY_TYPE.INTHEAUDIT) {
            statusText.setText(R.string.user_page_invoice_status_audit);
            setEditable(false);
        } else {
            statusText.setText(R.string.user_page_invoice_status_pass);
            setEditable(false);
        }
    }

    private void setEditable(boolean editable) {
        // Lists the same nine inputs that setData fills and getData reads; a new field has to be
        // added in all three places.
        EditText[] inputs = {companyInput, taxNumberInput, addressInput, phoneInput, bankNameInput,
                bankAccountInput, receiverNameInput, receiverPhoneInput, receiverAddressInput};
        for (EditText input : inputs) {
            input.setEnabled(editable);
        }
    }

    public VatInvoiceItemData getData() {
        // The verification type is not set on the returned object; only the nine text fields are.
        VatInvoiceItemData data = new VatInvoiceItemData();
        data.setCompanyName(text(companyInput));
        data.setTaxNumber(text(taxNumberInput));
        data.setAddress(text(addressInput));
        data.setPhone(text(phoneInput));
        data.setBankName(text(bankNameInput));
        data.setBankAccount(text(bankAccountInput));
        data.setReceiverName(text(receiverNameInput));
        data.setReceiverPhone(text(receiverPhoneInput));
        data.setReceiverAddress(text(receiverAddressInput));
        return data;
    }

    private String text(EditText input) {
        // Trims leading and trailing whitespace, so "  abc " becomes "abc" and an input of only
        // spaces becomes empty.
        return input.getText().toString().trim();
    }
}
