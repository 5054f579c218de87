/*
 * Shows a nine-row invoice form, fills it from a BillData passed in the arguments, and returns the
 * edited data through getBillData. onViewCreated reads the arguments, finds the row views, sets
 * titles and hints, puts a confirm button on the host OutBillActivity and then fills the rows.
 * That order matters: bindData needs both mData and the row fields already set. getBillData checks
 * that every row is filled, then writes the input into mData, or into a new BillData when none was
 * passed. A fold arrow shows or hides the foldLL container.
 */
package com.zalbelia.homedoapp.fragment.member;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.OutBillActivity;
import com.zalbelia.homedoapp.bean.member.BillData;
import com.zalbelia.homedoapp.utils.TextUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.member.InvoiceItemLayout;

public class ExtraBillFragment2 extends BaseFragment {

    /**
     * Argument keys shared by instance and requestData; they must stay identical or the fragment
     * reads null data and false.
     */
    private final static String ARGUMENTS_DATA = "bill.data";
    private final static String ARGUMENTS_ISNORMALBILL = "normal.bill";

    private InvoiceItemLayout companyNameLayout;
    private InvoiceItemLayout taxCodeLayout;
    private InvoiceItemLayout regAddressLayout;
    private InvoiceItemLayout regTelLayout;
    private InvoiceItemLayout bankNameLayout;
    private InvoiceItemLayout bankNoLayout;
    private InvoiceItemLayout personLayout;
    private InvoiceItemLayout telLayout;
    private InvoiceItemLayout addressLayout;
    private LinearLayout foldLL;

    /**
     * isFolded starts true, so the first tap on the arrow unfolds: it shows foldLL and the up
     * arrow.
     */
    ImageView foldArrow;
    boolean isFolded = true;

    /**
     * Null when the arguments carried no bill; bindData then leaves every row empty and
     * getBillData builds a new BillData.
     */
    private BillData mData;
    /**
     * Sets the type written by getBillData, and when false lets status 2 or 4 lock every row.
     */
    private boolean isNormalBill;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_extar_bill2, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requestData must run first because bindData reads mData and isNormalBill; initView must
        // precede getItems and bindData, which dereference the row fields it assigns.
        requestData();
        initView(view);
        getItems();
        initRightTitle();
        bindData();
    }

    private void bindData() {
        if (mData==null) return;
        companyNameLayout.setContent(mData.getCompanyName());
        taxCodeLayout.setContent(mData.getTaxpayerId());
        regAddressLayout.setContent(mData.getRegAdress());
        // Only register phone, bank name and bank account fall back to an empty string when null;
        // the bank account goes through TextUtil formatting only when it is non-null.
        regTelLayout.setContent(mData.getRegPhone()==null?"":mData.getRegPhone());
        bankNameLayout.setContent(mData.getBankName()==null?"":mData.getBankName());
        bankNoLayout.setContent(mData.getBankAccount()==null?"":TextUtil.formatBankAccount(mData.getBankAccount()));
        personLayout.setContent(mData.getReceiver());
        telLayout.setContent(mData.getTel());
        addressLayout.setContent(mData.getAddress());
        //非普通发票且状态为2或4时，所有信息不可编辑
        if(!isNormalBill && (mData.getStatus()==2 || mData.getStatus() == 4)){
            companyNameLayout.setCanEditInvoice(false);
            taxCodeLayout.setCanEditInvoice(false);
            regAddressLayout.setCanEditInvoice(false);
            regTelLayout.setCanEditInvoice(false);
            bankNameLayout.setCanEditInvoice(false);
            bankNoLayout.setCanEditInvoice(false);
            personLayout.setCanEditInvoice(false);
            telLayout.setCanEditInvoice(false);
            addressLayout.setCanEditInvoice(false);
        }
    }

    private void requestData() {
        // getArguments() is null unless the fragment was made through instance, so these reads
        // assume that factory was used.
        mData = (BillData) getArguments().getSerializable(ARGUMENTS_DATA);
        isNormalBill = getArguments().getBoolean(ARGUMENTS_ISNORMALBILL);
    }

    private void getItems() {
        companyNameLayout.setTitle("单位名称");
        companyNameLayout.setContentHint("请填写单位名称");

        taxCodeLayout.setTitle("纳税人识别号");
        taxCodeLayout.setContentHint("请填写纳税人识别号");

        regAddressLayout.setTitle("注册地址");
        regAddressLayout.setContentHint("请填写注册地址");

        regTelLayout.setTitle("注册电话");
        regTelLayout.setContentHint("请填写注册电话");
        // The two phone rows are the only ones given setType(3) and a length of 20; every other
        // row keeps the layout's defaults.
        regTelLayout.setType(3);
        regTelLayout.setLength(20);

        bankNameLayout.setTitle("开户银行");
        bankNameLayout.setContentHint("请填写开户银行");

        bankNoLayout.setTitle("银行账号");
        bankNoLayout.setContentHint("请填写银行账号");

        personLayout.setTitle("收票人");
        personLayout.setContentHint("请填写收票人");

        telLayout.setTitle("联系电话");
        telLayout.setContentHint("请填写联系电话");
        telLayout.setType(3);
        telLayout.setLength(20);

        addressLayout.setTitle("收票地址");
        addressLayout.setContentHint("请填写详细地址");
    }

    private void initRightTitle() {
        setp1Title();
    }

    private void initView(View view) {
        companyNameLayout = view.findViewById(R.id.invoice_company_name);
        taxCodeLayout = view.findViewById(R.id.invoice_tax_code);
        regAddressLayout = view.findViewById(R.id.invoice_reg_address);
        regTelLayout = view.findViewById(R.id.invoice_reg_tel);
        bankNameLayout = view.findViewById(R.id.invoice_bank_name);
        bankNoLayout = view.findViewById(R.id.invoice_bank_code);
        personLayout = view.findViewById(R.id.invoice_person);
        telLayout = view.findViewById(R.id.invoice_tel);
        addressLayout = view.findViewById(R.id.invoice_address);
        foldLL = view.findViewById(R.id.fold_LL);
        foldArrow = view.findViewById(R.id.showLines);
        // Each tap flips isFolded and then sets the arrow image and foldLL visibility from the new
        // value.
        foldArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isFolded = !isFolded;
                if (isFolded) {
                    foldArrow.setImageResource(R.drawable.down_arrow);
                    foldLL.setVisibility(View.GONE);
                } else {
                    foldArrow.setImageResource(R.drawable.up_arrow);
                    foldLL.setVisibility(View.VISIBLE);

                }
            }
        });

    }

    /**
     * Bundles the bill and the normal/extra flag under the keys that requestData reads back.
     */
    public static ExtraBillFragment2 instance(BillData extarBillData, boolean isNormalBill) {
        ExtraBillFragment2 fragment = new ExtraBillFragment2();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENTS_DATA, extarBillData);
        bundle.putBoolean(ARGUMENTS_ISNORMALBILL, isNormalBill);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * True when any row is empty. isItemsVaild stops at the first empty row in this order, so only
     * the topmost empty row produces a toast.
     */
    private boolean itemInVaild() {
        return !isItemsVaild(
                companyNameLayout
                , taxCodeLayout
                , regAddressLayout
                , regTelLayout
                , bankNameLayout
                , bankNoLayout
                , personLayout
                , telLayout
                , addressLayout
        );
    }

    private void setp1Title() {
        // The host must be an OutBillActivity, or this cast throws; the right title becomes a
        // "sure" button that calls the activity's confirmBill.
        final OutBillActivity activity = (OutBillActivity) getActivity();
        activity.setRightView(R.string.sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.confirmBill();

            }
        });
    }

    public BillData getBillData() {
        // Returns null after the validation toast if any of the nine rows is empty.
        if (itemInVaild()) return null;
        // With no bill passed in, the six company rows seed a new BillData before the status check
        // below.
        if (mData == null) {
            mData = new BillData();
            mData.setCompanyName(companyNameLayout.getContent());
            mData.setTaxpayerId(taxCodeLayout.getContent());
            mData.setRegAdress(regAddressLayout.getContent());
            mData.setRegPhone(regTelLayout.getContent());
            mData.setBankName(bankNameLayout.getContent());
            mData.setBankAccount(bankNoLayout.getContent());
        }
        //状态为1时，用输入内容更新公司的开单信息
        if(mData.getStatus()==1){
            mData.setCompanyName(companyNameLayout.getContent());
            mData.setTaxpayerId(taxCodeLayout.getContent());
            mData.setRegAdress(regAddressLayout.getContent());
            mData.setRegPhone(regTelLayout.getContent());
            mData.setBankName(bankNameLayout.getContent());
            mData.setBankAccount(bankNoLayout.getContent());
        }
        // Receiver, phone and address are overwritten on every call, whatever the status.
        String person = personLayout.getContent();
        String tel = telLayout.getContent();
        String address = addressLayout.getContent();
        mData.setReceiver(person);
        mData.setTel(tel);
        mData.setAddress(address);
        if (isNormalBill) {
            mData.setType(BillData.TYPE.NORMAL);
        } else {
            mData.setType(BillData.TYPE.EXTRA);
        }
        return mData;
    }

    /**
     * Checks rows in the order given. TextUtils.isEmpty treats null and "" as empty, so whitespace
     * alone passes. Example: the company row is filled and the tax row is empty, so it shows the
     * tax row title followed by 不能为空 and returns false.
     */
    public boolean isItemsVaild(InvoiceItemLayout... items) {
        for (InvoiceItemLayout item : items) {
            if (TextUtils.isEmpty(item.getContent())) {
                ToastUtils.show(item.getTitle() + "不能为空");
                return false;
            }
        }
        return true;
    }
}
