/*
 * Binds the invoice-editing form in the given window. A radio group picks a normal or special
 * invoice and shows or hides the company billing block. The form can be pre-filled from an
 * InvoiceCompanyBean, and getSaveInvoiceInfoData reads the fields back into a SaveInvoiceInfoData.
 * The save button does not build the data itself; it calls back the registered InvoiceInfoView.
 * The checked radio button is the one switch shared by display and save: it decides both what is
 * visible and which fields are copied.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.presenter;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.cps.net.bean.InvoiceCompanyBean;
import com.zalbelia.homedoapp.cps.net.bean.SaveInvoiceInfoData;

/**
 * 编辑发票信息：普通发票填写抬头、内容和收票信息，专用发票另填单位的开票信息
 */
public class InvoiceInfoPresenter {

    /**
     * Callback for the save button; a press made while no view is registered is ignored.
     */
    public interface InvoiceInfoView {
        /**
         * 点击保存
         */
        void findTitleViews();
    }

    private InvoiceInfoView invoiceInfoView;
    private RadioButton normalRadio;
    private RadioButton specialRadio;
    private LinearLayout specialLayout;
    private EditText titleEdit;
    private EditText contentEdit;
    private EditText addresseeEdit;
    private EditText mobileEdit;
    private EditText addressEdit;
    private EditText companyNameEdit;
    private EditText taxpayerEdit;
    private EditText registAddressEdit;
    private EditText registPhoneEdit;
    private EditText bankEdit;
    private EditText bankAccountEdit;

    /**
     * Looks up every form view once from the window, so the layout must hold all of these ids
     * before construction; the fields keep these references for the presenter's life.
     */
    public InvoiceInfoPresenter(Activity activity, Window window) {
        RadioGroup typeGroup = (RadioGroup) window.findViewById(R.id.edit_invoice_type);
        normalRadio = (RadioButton) window.findViewById(R.id.edit_invoice_normal);
        specialRadio = (RadioButton) window.findViewById(R.id.edit_invoice_special);
        specialLayout = (LinearLayout) window.findViewById(R.id.edit_invoice_special_layout);
        titleEdit = (EditText) window.findViewById(R.id.edit_invoice_title);
        contentEdit = (EditText) window.findViewById(R.id.edit_invoice_content);
        addresseeEdit = (EditText) window.findViewById(R.id.edit_invoice_addressee);
        mobileEdit = (EditText) window.findViewById(R.id.edit_invoice_mobile);
        addressEdit = (EditText) window.findViewById(R.id.edit_invoice_address);
        companyNameEdit = (EditText) window.findViewById(R.id.edit_invoice_company_name);
        taxpayerEdit = (EditText) window.findViewById(R.id.edit_invoice_taxpayer);
        registAddressEdit = (EditText) window.findViewById(R.id.edit_invoice_regist_address);
        registPhoneEdit = (EditText) window.findViewById(R.id.edit_invoice_regist_phone);
        bankEdit = (EditText) window.findViewById(R.id.edit_invoice_bank);
        bankAccountEdit = (EditText) window.findViewById(R.id.edit_invoice_bank_account);
        Button saveButton = (Button) window.findViewById(R.id.edit_invoice_save);

        // Checking a radio button inside the group fires this, so showSpecialInvoice and
        // showNormalInvoice toggle the block just by checking their button.
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                specialLayout.setVisibility(checkedId == R.id.edit_invoice_special ? View.VISIBLE : View.GONE);
            }
        });
        // Runs after the listener is attached, so the special block starts hidden and a new form
        // defaults to the normal invoice type.
        normalRadio.setChecked(true);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (invoiceInfoView != null) {
                    invoiceInfoView.findTitleViews();
                }
            }
        });
    }

    public void setInvoiceInfoView(InvoiceInfoView invoiceInfoView) {
        this.invoiceInfoView = invoiceInfoView;
    }

    /**
     * Fills only the shared fields. The company fields keep whatever text they had, but they are
     * hidden and not read on save while normal is checked.
     */
    public void showNormalInvoice(InvoiceCompanyBean bean) {
        normalRadio.setChecked(true);
        showCommon(bean);
    }

    /**
     * Checking the special button first makes the company block visible; then both the shared and
     * the company fields are filled from the bean.
     */
    public void showSpecialInvoice(InvoiceCompanyBean bean) {
        specialRadio.setChecked(true);
        showCommon(bean);
        companyNameEdit.setText(bean.getCompanyName());
        taxpayerEdit.setText(bean.getTaxpayerIdenNum());
        registAddressEdit.setText(bean.getRegistAddress());
        registPhoneEdit.setText(bean.getRegistPhone());
        bankEdit.setText(bean.getBank());
        bankAccountEdit.setText(bean.getBankAccount());
    }

    private void showCommon(InvoiceCompanyBean bean) {
        titleEdit.setText(bean.getInvoiceTitle());
        contentEdit.setText(bean.getContent());
        addresseeEdit.setText(bean.getAddressee());
        mobileEdit.setText(bean.getMobile());
        addressEdit.setText(bean.getAddress());
    }

    /**
     * 按填写的内容生成要保存的发票信息；普通发票不带单位的开票信息
     */
    public SaveInvoiceInfoData getSaveInvoiceInfoData() {
        SaveInvoiceInfoData data = new SaveInvoiceInfoData();
        // The checked state at call time decides both the type label and whether company fields
        // are copied; the special layout's visibility is not consulted.
        boolean special = specialRadio.isChecked();
        data.setInvoiceType(special ? "专用发票" : "普通发票");
        data.setInvoiceTitle(text(titleEdit));
        data.setContent(text(contentEdit));
        data.setAddressee(text(addresseeEdit));
        data.setMobile(text(mobileEdit));
        data.setAddress(text(addressEdit));
        // For a normal invoice the company setters are never called, so those fields stay at
        // SaveInvoiceInfoData's defaults even if text remains in the hidden inputs.
        if (special) {
            data.setCompanyName(text(companyNameEdit));
            data.setTaxpayerIdenNum(text(taxpayerEdit));
            data.setRegistAddress(text(registAddressEdit));
            data.setRegistPhone(text(registPhoneEdit));
            data.setBank(text(bankEdit));
            data.setBankAccount(text(bankAccountEdit));
        }
        return data;
    }

    /**
     * Returns the field text with surrounding whitespace removed, e.g. "  abc  " gives "abc"; a
     * blank field gives an empty string, not null.
     */
    private String text(EditText edit) {
        return edit.getText().toString().trim();
    }
}
