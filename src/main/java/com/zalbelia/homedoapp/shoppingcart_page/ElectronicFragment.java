/*
 * Runs the electronic-invoice form inside OutBillActivity. newInstance stores an optional BillData
 * in the arguments; onViewCreated reads it, binds nine InvoiceItemLayout rows, sets their titles
 * and hints, points the activity's right button at submitBill and copies saved values into the
 * rows. Tapping the title row opens an InvoiceTypeDialog that shares an InvoiceTypeData with this
 * fragment and sets the row text. getBillData returns null while the title, receiver phone or
 * content row is empty, and otherwise writes every row back into a BillData marked ELECTRONIC.
 */
package com.zalbelia.homedoapp.shoppingcart_page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseFragment;
import com.zalbelia.homedoapp.shoppingcart_page.View.InvoiceItemLayout;
import com.zalbelia.homedoapp.shoppingcart_page.View.InvoiceTypeDialog;
import com.zalbelia.homedoapp.shoppingcart_page.bean.InvoiceTypeData;
import com.zalbelia.homedoapp.bean.member.BillData;
import com.zalbelia.homedoapp.util.BankAccountUtils;

public class ElectronicFragment extends BaseFragment {

    /**
     * Built on the first tap of the title row and reused afterwards, so its listener and data are
     * attached only once.
     */
    InvoiceTypeDialog invoiceTypeDialog;
    private String invoiceHead;
    private InvoiceItemLayout titleLayout;//title
    private InvoiceItemLayout companyNameLayout;//companyName
    private InvoiceItemLayout taxCodeLayout;//taxCode
    private InvoiceItemLayout regAddressLayout;//regAddress
    private InvoiceItemLayout regTelLayout;//regTel
    private InvoiceItemLayout bankNameLayout;//bankName
    private InvoiceItemLayout bankCodeLayout;//bankCode
    private InvoiceItemLayout telLayout;
    private InvoiceItemLayout addressLayout;
    private BillData billData;
    /**
     * This one instance is passed to the dialog through setData and read back in onTypeSelected,
     * so both sides see the same selection.
     */
    private InvoiceTypeData invoiceTypeData = new InvoiceTypeData();
    public static ElectronicFragment newInstance(BillData billData) {
        ElectronicFragment fragment = new ElectronicFragment();
        Bundle bundle = new Bundle();
        // The key must match the one loadBillData reads; a null billData is allowed and leaves the
        // rows showing only their hints.
        bundle.putSerializable("electronic.bill.data", billData);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_electronic, null);
    }

    /**
     * set default text
     *
     * @param view xml file view
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order matters: invoiceHead must be read before the dialog can be built, and
        // bindViews must run before setupFields and fillFields, which use the layouts it assigns.
        loadBillData();             // get intent data
        bindViews(view);            // find views
        setupFields();              // set title and hint
        setupButtons();             // set button
        fillFields();               // load bill data
    }
    private void setupButtons() {
        setupSubmitButton();
    }

    private void setupSubmitButton() {
        // The cast requires this fragment to be hosted by OutBillActivity; under any other
        // activity it throws ClassCastException.
        final OutBillActivity outBillActivity = (OutBillActivity) getActivity();
        outBillActivity.setRightButton(R.string.sure, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                outBillActivity.submitBill();
            }
        });
    }

    private void loadBillData() {
        // getArguments() is null unless arguments were set, as newInstance does; without them this
        // line throws.
        billData = (BillData) getArguments().getSerializable("electronic.bill.data");
        if (billData != null) {
            invoiceHead = billData.getHead();
        }
    }

    private void bindViews(View view) {
        titleLayout = (InvoiceItemLayout)view.findViewById(R.id.invoice_title);
        companyNameLayout = (InvoiceItemLayout)view.findViewById(R.id.invoice_company_name);
        taxCodeLayout = (InvoiceItemLayout)view.findViewById(R.id.invoice_tax_code);
        regAddressLayout = (InvoiceItemLayout)view.findViewById(R.id.invoice_reg_address);
        regTelLayout = (InvoiceItemLayout)view.findViewById(R.id.invoice_reg_tel);
        bankNameLayout = (InvoiceItemLayout)view.findViewById(R.id.invoice_bank_name);
        bankCodeLayout = (InvoiceItemLayout)view.findViewById(R.id.invoice_bank_code);
        telLayout = (InvoiceItemLayout) view.findViewById(R.id.invoice_tel);
        addressLayout = (InvoiceItemLayout)view.findViewById(R.id.invoice_address);
    }


    private void setupFields() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (invoiceTypeDialog == null) {
                    // The dialog gets invoiceHead as it was at the first tap; later changes to the
                    // field do not reach the already built dialog.
                    invoiceTypeDialog = new InvoiceTypeDialog(getActivity(), invoiceHead);
                    invoiceTypeDialog.setListener(new InvoiceTypeDialog.InvoiceTypeListener() {

                        @Override
                        public void onTypeSelected() {
                            // If both isCompany and isPersonal are true, "个人" wins because it is
                            // set last; if neither is true, the row text stays unchanged.
                            if (invoiceTypeData.isCompany())
                                titleLayout.setContent("企业");
                            if (invoiceTypeData.isPersonal())
                                titleLayout.setContent("个人");
                        }
                    });
                    invoiceTypeDialog.setData(invoiceTypeData);
                }

                invoiceTypeDialog.show();
            }
        };

        titleLayout.setTitle("发票抬头");
        titleLayout.setContentHint("请选择发票抬头（必填）");
        // The selectable part and the whole row share one listener, so either tap opens the same
        // dialog.
        titleLayout.prepareSelectable().setOnClickListener(onClickListener);
        titleLayout.setOnClickListener(onClickListener);

        companyNameLayout.setTitle("单位名称");
        companyNameLayout.setContentHint("请填写单位名称");

        taxCodeLayout.setTitle("纳税人识别号");
        taxCodeLayout.setContentHint("请填写纳税人识别号");

        regAddressLayout.setTitle("注册地址");
        regAddressLayout.setContentHint("请填写注册地址");

        regTelLayout.setTitle("注册电话");
        regTelLayout.setContentHint("请填写注册电话");
        regTelLayout.setType(3);
        regTelLayout.setLength(20);

        bankNameLayout.setTitle("开户银行");
        bankNameLayout.setContentHint("请填写开户银行");

        bankCodeLayout.setTitle("银行账号");
        bankCodeLayout.setContentHint("请填写银行账号");

        telLayout.setTitle("收票人手机");
        telLayout.setContentHint("请填写收票人手机（必填）");
        telLayout.setType(2);
        telLayout.setLength(11);

        addressLayout.setTitle("发票内容");
        addressLayout.setContentHint("请填写发票内容（必填）");
    }

    private void fillFields() {
        if (billData != null) {
            titleLayout.setContent(billData.getHead());
            companyNameLayout.setContent(billData.getCompanyName());
            taxCodeLayout.setContent(billData.getTaxpayerId());
            regAddressLayout.setContent(billData.getRegAdress());
            // Only registration phone, bank name and bank account map null to "", and the account
            // is shown in BankAccountUtils.format form; the other fields are passed on as they
            // are.
            regTelLayout.setContent(billData.getRegPhone()==null?"":billData.getRegPhone());
            bankNameLayout.setContent(billData.getBankName()==null?"":billData.getBankName());
            bankCodeLayout.setContent(billData.getBankAccount()==null?"": BankAccountUtils.format(billData.getBankAccount()));
            telLayout.setContent(billData.getTel());
            addressLayout.setContent(billData.getContent());
        }
    }

    /**
     * 获取发票对象
     *
     * @return 发票对象
     */
    public BillData getBillData() {
        // Returns null instead of a partly filled object; by then checkNotEmpty has already
        // recoloured the hints of the empty required rows.
        if (hasEmptyField()) return null;

        if (billData == null) {
            // When a BillData came in through the arguments, that object is reused and its fields
            // overwritten; otherwise a new one is made.
            billData = new BillData();
        }
        billData.setCompanyName(companyNameLayout.getContent());
        billData.setTaxpayerId(taxCodeLayout.getContent());
        billData.setRegAdress(regAddressLayout.getContent());
        billData.setRegPhone(regTelLayout.getContent());
        billData.setBankName(bankNameLayout.getContent());
        // The account is stored exactly as shown in the row, so a prefilled account keeps its
        // BankAccountUtils.format form unless the user edits it.
        billData.setBankAccount(bankCodeLayout.getContent());
        billData.setHead(titleLayout.getContent());
        String tel = telLayout.getContent();
        String content = addressLayout.getContent();
        billData.setTel(tel);
        billData.setContent(content);
        billData.setType(BillData.TYPE.ELECTRONIC);
        return billData;
    }

    private boolean hasEmptyField() {
        return !checkNotEmpty(titleLayout ,telLayout, addressLayout);
    }


    /**
     * 检查字段不为空，并做提示
     *
     * @param layouts 需要检查的item集合
     * @return true:没有空字段，false:有空字段
     */
    public boolean checkNotEmpty(InvoiceItemLayout... layouts) {
        boolean flag = true;
        // The loop does not stop at the first empty row, so every empty row is highlighted.
        // Example: title and content empty, phone filled, gives two recoloured hints, a false
        // result and a null getBillData. With no layouts passed the result is true.
        for (InvoiceItemLayout itemLayout : layouts){
            if (TextUtils.isEmpty(itemLayout.getContent())){
                itemLayout.setContentHintColor(getResources().getColor(R.color.NC3));
                flag = false;
            }
        }
        return flag;
    }
}
