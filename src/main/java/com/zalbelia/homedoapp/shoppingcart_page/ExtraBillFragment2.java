/*
 * Fragment for entering value-added invoice details, with nine labelled InvoiceItemLayout fields
 * for company, bank and receiver data. onViewCreated reads the arguments, binds the views, sets
 * titles and hints, puts a confirm button on the host OutBillActivity, and fills the fields from
 * any BillData it was given. refreshData is the public way to read the form back: it checks every
 * field and writes the entries into the shared billData, which it creates if none was passed in.
 * The arrow icon only toggles the collapsible fold section.
 */
package com.zalbelia.homedoapp.shoppingcart_page;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseFragment;
import com.zalbelia.homedoapp.shoppingcart_page.View.InvoiceItemLayout;
import com.zalbelia.homedoapp.bean.member.BillData;
import com.zalbelia.homedoapp.util.BankAccountUtils;
import com.zalbelia.homedoapp.util.ToastUtil;

/**
 * 增值发票信息填写页面
 */

public class ExtraBillFragment2 extends BaseFragment {


    /**
     * Views are bound in setupNoNetworkLayout, which must run before initFieldTexts and fillFields
     * use them.
     */
    private InvoiceItemLayout companyNameLayout;
    private InvoiceItemLayout taxCodeLayout;
    private InvoiceItemLayout regAddressLayout;
    private InvoiceItemLayout regTelLayout;
    private InvoiceItemLayout bankNameLayout;
    private InvoiceItemLayout bankAccountLayout;
    private InvoiceItemLayout personLayout;
    private InvoiceItemLayout telLayout;
    private InvoiceItemLayout addressLayout;
    private LinearLayout foldLayout;

    ImageView arrowIcon;
    /**
     * Starts true, so the first arrow tap expands foldLayout and swaps in the up arrow.
     */
    boolean collapsed = true;//是否为收起状态

    /**
     * billData may be null, for a new invoice. The argument keys must match those read back in
     * readArguments.
     */
    public static ExtraBillFragment2 newInstance(BillData billData, boolean normalBill) {

        ExtraBillFragment2 fragment = new ExtraBillFragment2();
        Bundle args = new Bundle();
        args.putSerializable("bill.data", billData);
        args.putBoolean("normal.bill", normalBill);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Null when no saved invoice was passed in; refreshData then creates one from the form.
     */
    private BillData billData;
    /**
     * Decides the type refreshData sets. When true, fillFields never locks the fields.
     */
    private boolean normalBill;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No parent is passed, so the layout's root LayoutParams are not resolved against the
        // container.
        return inflater.inflate(R.layout.shoppingcart_page_fragment_extar_bill2, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read first so that fillFields sees billData and normalBill.
        readArguments();
        setupNoNetworkLayout(view);
        initFieldTexts();
        initButtons();
        fillFields();
    }


    private void initButtons() {
        setupConfirmButton();
    }

    private void setupConfirmButton() {
        // The fragment must be hosted by OutBillActivity; with any other host this cast throws
        // ClassCastException.
        final OutBillActivity activity = (OutBillActivity) getActivity();
        activity.setRightButton(R.string.sure, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO agent before handing submission to the
                // activity.
                VdsAgent.onClick(this, v);
                activity.submitBill();
            }
        });
    }

    private void readArguments() {
        billData = (BillData) getArguments().getSerializable("bill.data");
        normalBill = getArguments().getBoolean("normal.bill");
    }

    private void setupNoNetworkLayout(View view) {
        companyNameLayout = (InvoiceItemLayout) view.findViewById(R.id.invoice_company_name);
        taxCodeLayout = (InvoiceItemLayout) view.findViewById(R.id.invoice_tax_code);
        regAddressLayout = (InvoiceItemLayout) view.findViewById(R.id.invoice_reg_address);
        regTelLayout = (InvoiceItemLayout) view.findViewById(R.id.invoice_reg_tel);
        bankNameLayout = (InvoiceItemLayout) view.findViewById(R.id.invoice_bank_name);
        bankAccountLayout = (InvoiceItemLayout) view.findViewById(R.id.invoice_bank_code);
        personLayout = (InvoiceItemLayout) view.findViewById(R.id.invoice_person);
        telLayout = (InvoiceItemLayout) view.findViewById(R.id.invoice_tel);
        addressLayout = (InvoiceItemLayout) view.findViewById(R.id.invoice_address);
        foldLayout = (LinearLayout) view.findViewById(R.id.fold_LL);
        arrowIcon = (ImageView) view.findViewById(R.id.showLines);

        // Each tap flips collapsed and shows or hides foldLayout to match, swapping the arrow
        // drawable each time.
        arrowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                collapsed = !collapsed;
                if (collapsed) {
                    arrowIcon.setImageResource(R.drawable.down_arrow);
                    foldLayout.setVisibility(View.GONE);
                } else {
                    arrowIcon.setImageResource(R.drawable.up_arrow);
                    foldLayout.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void initFieldTexts() {
        companyNameLayout.setTitle("单位名称");
        companyNameLayout.setContentHint("请填写单位名称");

        taxCodeLayout.setTitle("纳税人识别号");
        taxCodeLayout.setContentHint("请填写纳税人识别号");

        regAddressLayout.setTitle("注册地址");
        regAddressLayout.setContentHint("请填写注册地址");

        regTelLayout.setTitle("注册电话");
        regTelLayout.setContentHint("请填写注册电话");
        // Both phone fields use phone-number input and a length setting of 20.
        regTelLayout.setType(InputType.TYPE_CLASS_PHONE);
        regTelLayout.setLength(20);

        bankNameLayout.setTitle("开户银行");
        bankNameLayout.setContentHint("请填写开户银行");

        bankAccountLayout.setTitle("银行账号");
        bankAccountLayout.setContentHint("请填写银行账号");

        personLayout.setTitle("收票人");
        personLayout.setContentHint("请填写收票人");

        telLayout.setTitle("联系电话");
        telLayout.setContentHint("请填写联系电话");
        telLayout.setType(InputType.TYPE_CLASS_PHONE);
        telLayout.setLength(20);

        addressLayout.setTitle("收票地址");
        addressLayout.setContentHint("请填写详细地址");
    }

    private void fillFields() {
        if (billData != null) {
            // Only the register phone, bank name and bank account fall back to an empty string
            // when null. The other getters are passed through unchanged.
            companyNameLayout.setContent(billData.getCompanyName());
            taxCodeLayout.setContent(billData.getTaxpayerId());
            regAddressLayout.setContent(billData.getRegAdress());
            regTelLayout.setContent(billData.getRegPhone() == null ? "" : billData.getRegPhone());
            bankNameLayout.setContent(billData.getBankName() == null ? "" : billData.getBankName());
            // The stored account is run through BankAccountUtils.formatBankAccount for display, so
            // the field may not hold the raw digits.
            bankAccountLayout.setContent(billData.getBankAccount() == null ? "" : BankAccountUtils.formatBankAccount(billData.getBankAccount()));
            personLayout.setContent(billData.getReceiver());
            telLayout.setContent(billData.getTel());
            addressLayout.setContent(billData.getAddress());

            if (!normalBill) {
                // For a value-added invoice with status 2 or 4, all nine fields are made
                // read-only. Any other status leaves them editable.
                if (billData.getStatus() == 2 || billData.getStatus() == 4) {
                    companyNameLayout.setCanEditInvoice(false);
                    taxCodeLayout.setCanEditInvoice(false);
                    regAddressLayout.setCanEditInvoice(false);
                    regTelLayout.setCanEditInvoice(false);
                    bankNameLayout.setCanEditInvoice(false);
                    bankAccountLayout.setCanEditInvoice(false);
                    personLayout.setCanEditInvoice(false);
                    telLayout.setCanEditInvoice(false);
                    addressLayout.setCanEditInvoice(false);
                }
            }
        }
    }


    public BillData refreshData() {
        // Returns null as soon as any field is empty. validateFields has already shown a toast for
        // the first empty one.
        if (hasEmptyField()) {
            return null;
        }
        // A new BillData is filled with the six company and bank fields from the form.
        if (billData == null) {
            billData = new BillData();

            billData.setCompanyName(companyNameLayout.getContent());
            billData.setTaxpayerId(taxCodeLayout.getContent());
            billData.setRegAdress(regAddressLayout.getContent());
            billData.setRegPhone(regTelLayout.getContent());
            billData.setBankName(bankNameLayout.getContent());
            billData.setBankAccount(bankAccountLayout.getContent());
        }
        // For an existing bill, the company and bank fields are overwritten only when its status
        // is 1; otherwise the loaded values are kept. A newly created object reaches this check
        // too, after its first copy.
        if (billData.getStatus() == 1) {
            billData.setCompanyName(companyNameLayout.getContent());
            billData.setTaxpayerId(taxCodeLayout.getContent());
            billData.setRegAdress(regAddressLayout.getContent());
            billData.setRegPhone(regTelLayout.getContent());
            billData.setBankName(bankNameLayout.getContent());
            billData.setBankAccount(bankAccountLayout.getContent());
        }


        // Receiver name, phone and address are always taken from the form, whatever the status.
        String person = personLayout.getContent();
        String tel = telLayout.getContent();
        String address = addressLayout.getContent();

        billData.setReceiver(person);
        billData.setTel(tel);
        billData.setAddress(address);
        // The type follows the argument, not the bill's stored type.
        if (normalBill) {
            billData.setType(BillData.TYPE.NORMAL);
        } else {
            billData.setType(BillData.TYPE.EXTRA);
        }
        return billData;
    }

    /**
     * Returns the inverse of validateFields over all nine fields, in on-screen order.
     */
    private boolean hasEmptyField() {
        boolean hasEmptyFields = false;

        if (!validateFields(companyNameLayout, taxCodeLayout,
                regAddressLayout, regTelLayout,
                bankNameLayout, bankAccountLayout,
                personLayout, telLayout,
                addressLayout)) {
            hasEmptyFields = true;
        }
        return hasEmptyFields;
    }

    /**
     * Checks the layouts in the order given and stops at the first empty one, so only one toast
     * appears. For example, if the company name is filled but the tax code is empty, it shows the
     * tax code title plus "不能为空" ("cannot be empty") and returns false without checking the rest.
     * With no layouts passed, it returns true.
     */
    public boolean validateFields(InvoiceItemLayout... layouts) {
        for (InvoiceItemLayout layout : layouts) {
            if (TextUtils.isEmpty(layout.getContent())) {
                ToastUtil.show(layout.getTitle() + "不能为空");
                return false;
            }
        }
        return true;
    }

}
