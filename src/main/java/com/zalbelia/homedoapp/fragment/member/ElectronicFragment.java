/*
 * Electronic invoice form hosted in OutBillActivity, made of nine InvoiceItemLayout rows for title
 * type, company details, bank details, receiver phone and invoice content. onViewCreated reads
 * BillData from the arguments, finds and labels the rows, installs the activity's confirm action,
 * then fills the rows from that data. The title row opens a ChooseElectronicTitleTypePop that
 * shares selectBillTitleBean and writes 企业 or 个人 into the row when dismissed. getBillData checks
 * the three required rows and writes every row back into the same BillData, or a new one,
 * returning null when a required row is empty.
 */
package com.zalbelia.homedoapp.fragment.member;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.OutBillActivity;
import com.zalbelia.homedoapp.bean.member.BillData;
import com.zalbelia.homedoapp.bean.member.ElectronicTitleBean;
import com.zalbelia.homedoapp.utils.TextUtil;
import com.zalbelia.homedoapp.view.member.ChooseElectronicTitleTypePop;
import com.zalbelia.homedoapp.view.member.InvoiceItemLayout;

/**
 * Description: 电子发票
 *
 */

public class ElectronicFragment extends BaseFragment {
    private static final String ARGUMENTS_DATA = "electronic.bill.data";
    private InvoiceItemLayout titleLayout;
    private InvoiceItemLayout companyNameLayout;
    private InvoiceItemLayout taxCodeLayout;
    private InvoiceItemLayout regAddressLayout;
    private InvoiceItemLayout regTelLayout;
    private InvoiceItemLayout bankNameLayout;
    private InvoiceItemLayout bankNoLayout;
    private InvoiceItemLayout addressLayout;
    private InvoiceItemLayout telLayout;
    /**
     * Created on the first tap of the title row and reused on later taps.
     */
    ChooseElectronicTitleTypePop typePop;
    /**
     * Handed to the popup, whose flags are read back when the popup is dismissed.
     */
    private ElectronicTitleBean selectBillTitleBean = new ElectronicTitleBean();

    /**
     * Taken from the passed data before the popup exists, and given to the popup's constructor.
     */
    private String head;


    /**
     * The data may be null; bindData then leaves every row empty and getBillData builds a new
     * BillData.
     */
    public static ElectronicFragment instance(BillData extarBillData) {
        ElectronicFragment fragment = new ElectronicFragment();
        Bundle argument = new Bundle();
        argument.putSerializable(ARGUMENTS_DATA, extarBillData);
        fragment.setArguments(argument);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout root's layout_ attributes are not applied
        // against the container.
        return inflater.inflate(R.layout.fragment_electronic, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requestData must come first so mData and head are set before bindData fills the rows;
        // bindData also needs initView's row references.
        requestData();
        initView(view);
        getItems();
        initRightTitle();
        bindData();
    }

    private void initRightTitle() {
        setp1Title();
    }

    private void setp1Title() {
        // The host must be OutBillActivity or this cast throws ClassCastException.
        final OutBillActivity outBillActivity = (OutBillActivity) getActivity();
        outBillActivity.setRightView(R.string.sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outBillActivity.confirmBill();
            }
        });
    }


    private void initView(View v) {
        titleLayout = (InvoiceItemLayout) v.findViewById(R.id.invoice_title);
        companyNameLayout = (InvoiceItemLayout) v.findViewById(R.id.invoice_company_name);
        taxCodeLayout = (InvoiceItemLayout) v.findViewById(R.id.invoice_tax_code);
        regAddressLayout = (InvoiceItemLayout) v.findViewById(R.id.invoice_reg_address);
        regTelLayout = (InvoiceItemLayout) v.findViewById(R.id.invoice_reg_tel);
        bankNameLayout = (InvoiceItemLayout) v.findViewById(R.id.invoice_bank_name);
        bankNoLayout = (InvoiceItemLayout) v.findViewById(R.id.invoice_bank_code);
        telLayout = (InvoiceItemLayout) v.findViewById(R.id.invoice_tel);
        addressLayout = (InvoiceItemLayout) v.findViewById(R.id.invoice_address);
    }

    private void getItems() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == typePop) {
                    typePop = new ChooseElectronicTitleTypePop(getActivity(),head);
                    typePop.setmListener(new ChooseElectronicTitleTypePop.MyDismissListener() {
                        @Override
                        public void disMissMyPop() {
                            // The two checks are independent; if both flags were true, 个人 would be
                            // written last and shown.
                            if (selectBillTitleBean.isQiye()) {
                                titleLayout.setContent("企业");
                            }
                            if (selectBillTitleBean.isPersonal()) {
                                titleLayout.setContent("个人");
                            }
                        }
                    });
                    typePop.setselectBillTitleBean(selectBillTitleBean);
                }
                typePop.showPop();
            }
        };

        titleLayout.setTitle("发票抬头");
        titleLayout.setContentHint("请选择发票抬头（必填）");
        // The arrow and the whole row share one listener, so either opens the same popup.
        titleLayout.setRightArrowAlaways().setOnClickListener(clickListener);
        titleLayout.setOnClickListener(clickListener);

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
        bankNoLayout.setTitle("银行账号");
        bankNoLayout.setContentHint("请填写银行账号");
        telLayout.setTitle("收票人手机");
        telLayout.setContentHint("请填写收票人手机（必填）");
        telLayout.setType(2);
        telLayout.setLength(11);
        addressLayout.setTitle("发票内容");
        addressLayout.setContentHint("请填写发票内容（必填）");
    }

    private boolean itemInVaild() {
        // Only the title, phone and content rows are required; the others may be left empty.
        return !isItemsVaild(new InvoiceItemLayout[]{titleLayout, telLayout, addressLayout});
    }

    private BillData mData;

    private void requestData() {

        // Relies on instance() having set the arguments; without them getArguments() returns null
        // and this throws.
        mData = (BillData) getArguments().getSerializable(ARGUMENTS_DATA);

        if (null != mData) {
            head = mData.getHead();
        }
    }

    private void bindData() {
        if (null == mData) {
            return;
        }
        titleLayout.setContent(mData.getHead());
        companyNameLayout.setContent(mData.getCompanyName());
        taxCodeLayout.setContent(mData.getTaxpayerId());
        regAddressLayout.setContent(mData.getRegAdress());
        // Null phone, bank name and bank account become "" before display; the other fields are
        // passed on as returned.
        regTelLayout.setContent(mData.getRegPhone() == null ? "" : mData.getRegPhone());
        bankNameLayout.setContent(mData.getBankName() == null ? "" : mData.getBankName());
        bankNoLayout.setContent(mData.getBankAccount() == null ? "" : TextUtil.formatBankAccount(mData.getBankAccount()));
        telLayout.setContent(mData.getTel());
        addressLayout.setContent(mData.getContent());
    }

    public BillData getBillData() {
        // isItemsVaild has already recoloured the hints of empty required rows, so the caller only
        // needs the null result.
        if (itemInVaild()) {
            return null;
        }

        if (null == mData) {
            // Only when no data was passed in; otherwise the passed object is updated in place and
            // returned.
            mData = new BillData();
        }

        mData.setCompanyName(companyNameLayout.getContent());
        mData.setTaxpayerId(taxCodeLayout.getContent());
        mData.setRegAdress(regAddressLayout.getContent());
        mData.setRegPhone(regTelLayout.getContent());
        mData.setBankName(bankNameLayout.getContent());
        mData.setBankAccount(bankNoLayout.getContent());
        mData.setHead(titleLayout.getContent());

        String tel = telLayout.getContent();
        String address = addressLayout.getContent();
        mData.setTel(tel);
        mData.setContent(address);
        return mData;
    }


    public boolean isItemsVaild(InvoiceItemLayout... items) {
        // The loop does not stop at the first empty row, so every empty row gets highlighted: with
        // title and phone empty, both hints change color and the result is false.
        boolean flag = true;
        for (InvoiceItemLayout item : items) {
            if (TextUtils.isEmpty(item.getContent())) {
                item.setContentHintColor(getResources().getColor(R.color.NC3));
                flag = false;
            }
        }
        return flag;
    }


}
