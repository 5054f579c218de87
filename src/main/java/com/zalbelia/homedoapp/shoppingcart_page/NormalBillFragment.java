/*
 * Shows a normal invoice form filled from the BillData passed in the fragment arguments under
 * "bill.data". onCreateView reads the data, binds the five InvoiceItemLayout rows and sets their
 * titles and hints, then fills them. The rows must be bound before fillBill writes to them.
 */
package com.zalbelia.homedoapp.shoppingcart_page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseFragment;
import com.zalbelia.homedoapp.view.member.InvoiceItemLayout;
import com.zalbelia.homedoapp.bean.member.BillData;

public class NormalBillFragment extends BaseFragment {
    private BillData billData;

    private InvoiceItemLayout headerItem, contentItem, personItem, telItem, addressItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_normal_bill, null);
        refreshData();
        setupNoNetworkLayout(v);
        fillBill();
        return v;
    }

    /**
     * getArguments() must be non-null. A missing key leaves billData null, and the form then shows
     * only its hints.
     */
    private void refreshData() {
        billData = (BillData) getArguments().getSerializable("bill.data");
    }

    private void setupNoNetworkLayout(View v) {
        headerItem = (InvoiceItemLayout) v.findViewById(R.id.invoice_header);
        contentItem = (InvoiceItemLayout) v.findViewById(R.id.invoice_content);
        personItem = (InvoiceItemLayout) v.findViewById(R.id.invoice_person);
        telItem = (InvoiceItemLayout) v.findViewById(R.id.invoice_tel);
        addressItem = (InvoiceItemLayout) v.findViewById(R.id.invoice_address);
        headerItem.setTitle("");
        headerItem.setContentHint("请填写发票抬头");
        contentItem.setTitle("");
        contentItem.setContentHint("请填写发票内容");
        personItem.setTitle("");
        personItem.setContentHint("请填写收票人");
        telItem.setTitle("");
        telItem.setContentHint("");
        addressItem.setTitle("");
        addressItem.setContentHint("请填写详细地址");
    }

    private void fillBill() {
        if (null != billData) {
            // For this account type, the header shows the company name and is locked against
            // editing; otherwise the stored head stays editable.
            if (billData.isUserFaccount()) {
                headerItem.setContent(billData.getNormalInvoiceCompayName());
                headerItem.setCanEdit(false);
            } else {
                headerItem.setContent(billData.getHead());
            }
            contentItem.setContent(billData.getContent());
            personItem.setContent(billData.getReceiver());
            telItem.setContent(billData.getTel());
            addressItem.setContent(billData.getAddress());
        }
    }
}
