/*
 * Shows a BillData as a two-step form inside OutBillActivity: step 1 lists six company fields and
 * step 2 the receiver, phone and address, each in its own ListView fed by a BillStepAdapter. Two
 * radio buttons mark the current step but are disabled, so the activity's right button drives the
 * flow: "next" checks the step-2 radio, whose listener swaps the lists and turns the button into
 * "sure", which calls submitBill. The form items are built first and filled from the BillData in
 * the arguments afterwards.
 */
package com.zalbelia.homedoapp.shoppingcart_page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseFragment;
import com.zalbelia.homedoapp.shoppingcart_page.adapter.BillStepAdapter;
import com.zalbelia.homedoapp.bean.member.BillData;
import com.zalbelia.homedoapp.view.form.FormField;
import com.zalbelia.homedoapp.view.form.FormItem2;

import java.util.ArrayList;
import java.util.List;

public class ExtraBillFragment extends BaseFragment {
    private BillStepAdapter step1Adapter;
    private FormItem2 companyNameItem;
    private FormItem2 taxCodeItem;
    private FormItem2 regAddressItem;
    private FormItem2 regPhoneItem;
    private FormItem2 bankNameItem;
    private FormItem2 bankAccountItem;
    private BillStepAdapter step2Adapter;
    private FormItem2 receiverItem;
    private FormItem2 phoneItem;
    private FormItem2 addressItem;
    private ListView step1ListView;
    private ListView step2ListView;
    private BillData billData;
    private RadioButton step1Radio;
    private RadioButton step2Radio;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_extar_bill, null);

        // The order matters: initViews creates the FormItem2 fields that fillData writes into, and
        // loadArguments must run first so billData is set.
        loadArguments();
        initViews(view);
        setupButtons();
        fillData();

        return view;
    }

    private void setupButtons() {
        setupNextButton();
    }

    private void setupNextButton() {
        // The cast requires OutBillActivity as host; the right button it sets is replaced whenever
        // the visible step changes.
        OutBillActivity outBillActivity = (OutBillActivity) getActivity();
        outBillActivity.setRightButton(R.string.next, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Checking step2Radio fires its listener, which calls showStep2; with both radios
                // disabled, this button is the only way to reach step 2.
                step2Radio.setChecked(true);
            }
        });
    }

    private void setupSureButton() {
        final OutBillActivity outBillActivity = (OutBillActivity) getActivity();
        outBillActivity.setRightButton(R.string.sure, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                outBillActivity.submitBill();
            }
        });
    }

    private void showStep1() {
        // showStep1 and showStep2 each reset the right button, so its label and action always
        // match the visible list.
        step1ListView.setVisibility(View.VISIBLE);
        step2ListView.setVisibility(View.GONE);
        setupNextButton();
    }

    private void showStep2() {
        step2ListView.setVisibility(View.VISIBLE);
        step1ListView.setVisibility(View.GONE);
        setupSureButton();
    }

    private void loadArguments() {
        // Reads the "bill.data" key; getArguments() must not be null, and a null BillData leaves
        // the items empty.
        billData = (BillData) getArguments().getSerializable("bill.data");
    }

    private void initViews(View view) {


        // Building the item lists here also assigns the FormItem2 fields that fillData writes into
        // later.
        step1Adapter = new BillStepAdapter(getActivity());
        step1Adapter.setData(buildStep1Items());
        step2Adapter = new BillStepAdapter(getActivity());
        step2Adapter.setData(buildStep2Items());

        step1ListView = (ListView) view.findViewById(R.id.extra_bill_step_1_lv);
        step1ListView.setAdapter(step1Adapter);

        step2ListView = (ListView) view.findViewById(R.id.extra_bill_step_2_lv);
        step2ListView.setAdapter(step2Adapter);

        step1Radio = (RadioButton) view.findViewById(R.id.extra_bill_step_1_tv);

        step2Radio = (RadioButton) view.findViewById(R.id.extra_bill_step_2_tv);

        step1Radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked) showStep1();
            }
        });
        step2Radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked) showStep2();
            }
        });

        // Checking step 1 here fires its listener, showing step 1 and setting the "next" button;
        // setEnabled(false) only blocks taps, so setChecked from code still switches steps.
        step1Radio.setChecked(true);
        step1Radio.setEnabled(false);
        step2Radio.setEnabled(false);
    }

    public List<FormField> buildStep1Items() {
        List<FormField> formFieldList = new ArrayList<FormField>();
        int color = getResources().getColor(R.color.text_statment_color);

        companyNameItem = new FormItem2("单位名称", color);
        taxCodeItem = new FormItem2("纳税人识别号", color);
        regAddressItem = new FormItem2("注册地址", color);
        regPhoneItem = new FormItem2("注册电话", color);
        bankNameItem = new FormItem2("开户银行", color);
        bankAccountItem = new FormItem2("银行账号", color);

        // Only the step-1 items are made non-editable; the step-2 items get no setEditable call.
        companyNameItem.setEditable(false);
        taxCodeItem.setEditable(false);
        regAddressItem.setEditable(false);
        regPhoneItem.setEditable(false);
        bankNameItem.setEditable(false);
        bankAccountItem.setEditable(false);

        formFieldList.add(companyNameItem);
        formFieldList.add(taxCodeItem);
        formFieldList.add(regAddressItem);
        formFieldList.add(regPhoneItem);
        formFieldList.add(bankNameItem);
        formFieldList.add(bankAccountItem);

        return formFieldList;
    }

    public List<FormField> buildStep2Items() {
        List<FormField> formFieldList = new ArrayList<FormField>();
        int color = getResources().getColor(R.color.text_statment_color);
        receiverItem = new FormItem2("收票人", color);
        phoneItem = new FormItem2("联系电话", color);
        addressItem = new FormItem2("详细地址", color);

        formFieldList.add(receiverItem);
        formFieldList.add(phoneItem);
        formFieldList.add(addressItem);

        return formFieldList;
    }

    private void fillData() {
        if (billData != null) {
            companyNameItem.setValue(billData.getCompanyName());
            taxCodeItem.setValue(billData.getTaxpayerId());
            regAddressItem.setValue(billData.getRegAdress());
            regPhoneItem.setValue(billData.getRegPhone());
            bankNameItem.setValue(billData.getBankName());
            bankAccountItem.setValue(billData.getBankAccount());
            receiverItem.setValue(billData.getReceiver());
            phoneItem.setValue(billData.getTel());
            addressItem.setValue(billData.getAddress());

            // The values are set on the items after the adapters already hold them, so both
            // adapters are notified so their lists redraw with the data.
            step1Adapter.notifyDataSetChanged();
            step2Adapter.notifyDataSetChanged();
        }
    }
}
