/*
 * Fills a fixed order-detail layout inside a Window from a WyOrderDetailBean. The constructor
 * looks up every field once and wires the copy button to the clipboard. updateJobInfo then writes
 * the order number and creation time. It either hides the invoice section with a "no invoice"
 * note, or fills it from the invoice part of the bean. Known invoice medium and mode codes become
 * display labels, and unknown codes are shown raw.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findproject.bean.WyOrderDetailBean;
import com.zalbelia.homedoapp.utils.PhoneUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;

public class OrderInfoView {

    private Context context;
    private Window view;

    private TextView orderNumber,copy,createTime,payment,paymentTime,
            paymentNumber,invoicePayment,companyType,company,invoiceNumber
    ,invoiceAddress,invoicePhone,bankName,bankNumber,invoiceRemark,
    invoicePeople,getInvoicePhone,city,cityAddress;

    private LinearLayout invoiceLayout;

    /**
     * The window must already hold the order-info layout, because every view is looked up by id in
     * it right away.
     */
    public OrderInfoView(Context context, Window view) {
        this.context = context;
        this.view = view;
        initView();
    }

    private void initView() {
        orderNumber = view.findViewById(R.id.order_number);
        copy = view.findViewById(R.id.copy);
        createTime = view.findViewById(R.id.create_time);
        payment = view.findViewById(R.id.payment);
        paymentTime = view.findViewById(R.id.payment_time);
        paymentNumber = view.findViewById(R.id.payment_number);
        invoicePayment = view.findViewById(R.id.invoice_payment);
        companyType = view.findViewById(R.id.company_type);
        company = view.findViewById(R.id.company);
        invoiceNumber = view.findViewById(R.id.invoice_number);
        invoiceAddress = view.findViewById(R.id.invoice_address);
        invoicePhone = view.findViewById(R.id.invoice_phone);
        bankName = view.findViewById(R.id.bank_name);
        bankNumber = view.findViewById(R.id.bank_number);
        invoiceRemark = view.findViewById(R.id.invoice_remark);
        invoicePeople = view.findViewById(R.id.invoice_people);
        getInvoicePhone = view.findViewById(R.id.get_invoice_phone);
        city = view.findViewById(R.id.city);
        cityAddress = view.findViewById(R.id.city_address);
        invoiceLayout = view.findViewById(R.id.invoice_layout);

        // The copy button copies whatever the order number view shows at tap time. That is empty
        // text until updateJobInfo has run. The clip has a null label, and a toast confirms the
        // copy.
        copy.setOnClickListener(view -> {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText(null, orderNumber.getText().toString()));
            ToastUtils.show("复制成功");
        });

    }


    /**
     * A null bean or null order leaves every view untouched. Both checks come before the first
     * getOrder call that dereferences it.
     */
    public void updateJobInfo(WyOrderDetailBean.DataBean dataBean) {
        if (dataBean == null){
            return;
        }

        if (dataBean.getOrder() == null){
            return;
        }

        orderNumber.setText(dataBean.getOrder().getOrderNo());
        createTime.setText(dataBean.getOrder().getCreatedTime());

        // When the order has no invoice, only the invoice method text is set and the detail block
        // is hidden. The invoice fields keep any older values.
        if (!dataBean.getOrder().isInvoice()){
            invoicePayment.setText("本次不开具发票");
            invoiceLayout.setVisibility(View.GONE);
        }else {

            // If the order wants an invoice but the invoice object is null, the fields below are
            // skipped but the block is still made visible.
            if (dataBean.getInvoice() != null){


                // "paper_invoice" and "e_invoice" map to the paper and electronic labels. Any
                // other code, including null, is passed to setText as it is.
                if (TextUtils.equals("paper_invoice",dataBean.getInvoice().getInvoiceMedium())){
                     invoicePayment.setText("纸质发票");
                }else if (TextUtils.equals("e_invoice",dataBean.getInvoice().getInvoiceMedium())){
                    invoicePayment.setText("电子发票");
                }else {
                    invoicePayment.setText(dataBean.getInvoice().getInvoiceMedium());
                }


                // Same mapping for the invoice mode: "business_invoice" is shown as a company
                // label and "personal_invoice" as the personal label. Anything else is shown raw.
                if (TextUtils.equals("business_invoice",dataBean.getInvoice().getInvoiceMode())){
                    companyType.setText("企业单位");
                }else if (TextUtils.equals("personal_invoice",dataBean.getInvoice().getInvoiceMode())){
                    companyType.setText("个人/非企业单位");
                }else {
                    companyType.setText(dataBean.getInvoice().getInvoiceMode());
                }

                company.setText(dataBean.getInvoice().getInvoiceTitle());
                invoiceNumber.setText(dataBean.getInvoice().getTaxNumber());
                invoiceAddress.setText(dataBean.getInvoice().getCompanyAddress());

                // The company phone and the receiver phone both go through
                // PhoneUtil.formatSpacePhone before display.
                invoicePhone.setText(PhoneUtil.formatSpacePhone(dataBean.getInvoice().getCompanyPhone()));

                bankName.setText(dataBean.getInvoice().getDepositBank());

                bankNumber.setText(dataBean.getInvoice().getAccountNumber());

                invoiceRemark.setText(dataBean.getInvoice().getInvoiceContent());

                invoicePeople.setText(dataBean.getInvoice().getExpressName());

                getInvoicePhone.setText(PhoneUtil.formatSpacePhone(dataBean.getInvoice().getExpressPhone()));

                // Builds province-city-district text, adding a dash only when text already exists
                // and the next part is non-empty. A null part is appended as empty text.
                StringBuilder builder1 = new StringBuilder();
                builder1.append(dataBean.getInvoice().getExpressProvinceName() == null ? "" : dataBean.getInvoice().getExpressProvinceName());
                if (!TextUtils.isEmpty(builder1) && !TextUtils.isEmpty(dataBean.getInvoice().getExpressCityName())){
                    builder1.append("-");
                }
                builder1.append(dataBean.getInvoice().getExpressCityName() == null ? "" : dataBean.getInvoice().getExpressCityName());

                if (!TextUtils.isEmpty(builder1) && !TextUtils.isEmpty(dataBean.getInvoice().getExpressDistrictName())){
                    builder1.append("-");
                }
                builder1.append(dataBean.getInvoice().getExpressDistrictName() == null ? "" : dataBean.getInvoice().getExpressDistrictName());

                city.setText(builder1.toString());
                cityAddress.setText(dataBean.getInvoice().getExpressAddress());
            }

            // This runs whether or not invoice details were filled, so the block is shown for
            // every order flagged for an invoice.
            invoiceLayout.setVisibility(View.VISIBLE);
        }

    }
}
