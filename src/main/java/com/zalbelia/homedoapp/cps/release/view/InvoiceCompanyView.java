/*
 * Shows one invoice in a dialog window and hands it back on confirm. showNormalInvoice or
 * showSpecialInvoice fills the labelled fields and stores the bean. The confirm button calls back
 * only once a bean is stored, and the callback carries nothing, so the receiver reads the values
 * through the getters. Those getters read the stored bean, and the company and bank getters return
 * null unless its invoice type string equals 专用发票, whichever show method was used.
 */
package com.zalbelia.homedoapp.cps.release.view;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.cps.net.bean.InvoiceCompanyBean;

/**
 * 显示一条发票信息（普通发票或专用发票），确认后由回调返回所显示的内容
 */
public class InvoiceCompanyView {

    /**
     * Signals that the user confirmed the invoice currently shown; no data is passed with it.
     */
    public interface InvoiceCompanyCallback {
        void onInvoiceConfirm();
    }

    private InvoiceCompanyCallback callback;
    /**
     * Last bean passed to a show method. It is null until then, which keeps confirm inert and
     * makes every getter return null.
     */
    private InvoiceCompanyBean invoice;
    private TextView typeText;
    private TextView titleText;
    private TextView contentText;
    private TextView addresseeText;
    private TextView mobileText;
    private TextView addressText;
    private LinearLayout companyLayout;
    private TextView companyNameText;
    private TextView taxpayerText;
    private TextView registAddressText;
    private TextView registPhoneText;
    private TextView bankText;
    private TextView bankAccountText;

    /**
     * All views are looked up once in the given window, so the window's layout must already
     * contain these ids before construction.
     */
    public InvoiceCompanyView(Activity activity, Window window) {
        typeText = (TextView) window.findViewById(R.id.invoice_company_type);
        titleText = (TextView) window.findViewById(R.id.invoice_company_title);
        contentText = (TextView) window.findViewById(R.id.invoice_company_content);
        addresseeText = (TextView) window.findViewById(R.id.invoice_company_addressee);
        mobileText = (TextView) window.findViewById(R.id.invoice_company_mobile);
        addressText = (TextView) window.findViewById(R.id.invoice_company_address);
        companyLayout = (LinearLayout) window.findViewById(R.id.invoice_company_special);
        companyNameText = (TextView) window.findViewById(R.id.invoice_company_name);
        taxpayerText = (TextView) window.findViewById(R.id.invoice_company_taxpayer);
        registAddressText = (TextView) window.findViewById(R.id.invoice_company_regist_address);
        registPhoneText = (TextView) window.findViewById(R.id.invoice_company_regist_phone);
        bankText = (TextView) window.findViewById(R.id.invoice_company_bank);
        bankAccountText = (TextView) window.findViewById(R.id.invoice_company_bank_account);
        Button confirmButton = (Button) window.findViewById(R.id.invoice_company_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发票信息加载完成后才能确认
                if (invoice != null && callback != null) {
                    callback.onInvoiceConfirm();
                }
            }
        });
    }

    public void setCallback(InvoiceCompanyCallback callback) {
        this.callback = callback;
    }

    /**
     * 普通发票：只显示抬头、内容和收票信息
     */
    public void showNormalInvoice(InvoiceCompanyBean bean) {
        // The company block is only hidden, not cleared, so text from an earlier special invoice
        // stays in the hidden views.
        showCommon(bean);
        companyLayout.setVisibility(View.GONE);
    }

    /**
     * 专用发票：另外显示单位的开票信息
     */
    public void showSpecialInvoice(InvoiceCompanyBean bean) {
        showCommon(bean);
        companyLayout.setVisibility(View.VISIBLE);
        companyNameText.setText("单位名称：" + text(bean.getCompanyName()));
        taxpayerText.setText("纳税人识别号：" + text(bean.getTaxpayerIdenNum()));
        registAddressText.setText("注册地址：" + text(bean.getRegistAddress()));
        registPhoneText.setText("注册电话：" + text(bean.getRegistPhone()));
        bankText.setText("开户银行：" + text(bean.getBank()));
        bankAccountText.setText("银行账号：" + text(bean.getBankAccount()));
    }

    private void showCommon(InvoiceCompanyBean bean) {
        // Storing the bean here is what lets confirm and the getters work, for both invoice types.
        invoice = bean;
        typeText.setText("发票类型：" + text(bean.getInvoiceType()));
        titleText.setText("发票抬头：" + text(bean.getInvoiceTitle()));
        contentText.setText("发票内容：" + text(bean.getContent()));
        addresseeText.setText("收票人：" + text(bean.getAddressee()));
        mobileText.setText("收票人手机：" + text(bean.getMobile()));
        addressText.setText("收票地址：" + text(bean.getAddress()));
    }

    /**
     * Without this, a null field would show as the text null after its label, because string
     * concatenation turns null into that word.
     */
    private String text(String value) {
        return value == null ? "" : value;
    }

    /**
     * Decided by the stored type string, not by which show method ran. A bean shown with
     * showSpecialInvoice but carrying another type still counts as not special.
     */
    private boolean isSpecial() {
        return invoice != null && "专用发票".equals(invoice.getInvoiceType());
    }

    public String getInvoiceType() {
        return invoice == null ? null : invoice.getInvoiceType();
    }

    public String getInvoiceTitle() {
        return invoice == null ? null : invoice.getInvoiceTitle();
    }

    public String getContent() {
        return invoice == null ? null : invoice.getContent();
    }

    public String getAddressee() {
        return invoice == null ? null : invoice.getAddressee();
    }

    public String getMobile() {
        return invoice == null ? null : invoice.getMobile();
    }

    public String getAddress() {
        return invoice == null ? null : invoice.getAddress();
    }

    /**
     * 发票的显示名称：专用发票为单位名称，普通发票为抬头
     */
    public String getInvoiceName() {
        // Example: a bean of type 专用发票 returns its company name; a bean of any other type returns
        // its title; no bean returns null.
        return isSpecial() ? getCompanyName() : getInvoiceTitle();
    }

    public String getCompanyName() {
        // Like the getters below, this gives null for a normal invoice even if the bean has a
        // company name filled in.
        return isSpecial() ? invoice.getCompanyName() : null;
    }

    public String getTaxpayerNumber() {
        return isSpecial() ? invoice.getTaxpayerIdenNum() : null;
    }

    public String getRegisterAddress() {
        return isSpecial() ? invoice.getRegistAddress() : null;
    }

    public String getRegisterPhone() {
        return isSpecial() ? invoice.getRegistPhone() : null;
    }

    public String getBank() {
        return isSpecial() ? invoice.getBank() : null;
    }

    public String getBankAccount() {
        return isSpecial() ? invoice.getBankAccount() : null;
    }
}
