/*
 * Turns the VAT invoice form into a SaveInvoiceInfoData, serializes it to JSON with Gson, and
 * passes it to the inherited request(). Sending and result delivery stay with the parent class.
 */
package com.zalbelia.homedoapp.net.api.invoice;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.cps.net.bean.SaveInvoiceInfoData;
import com.zalbelia.homedoapp.cps.net.user_page.SaveInvoiceInfoRequest;
import com.zalbelia.homedoapp.user_page.bean.VatInvoiceItemData;

/**
 * 提交增票开票信息：表单转成发票信息，作为新的发票信息保存
 */
public class SubmitInvoiceRequest extends SaveInvoiceInfoRequest {

    public SubmitInvoiceRequest(Context context) {
        super(context);
    }

    public void submit(VatInvoiceItemData data) {
        SaveInvoiceInfoData info = new SaveInvoiceInfoData();
        // An empty invoice id goes with saving a new record.
        info.setInvoiceId("");
        info.setCompanyName(data.getCompanyName());
        // The invoice title is also filled from the company name, so the two fields always match.
        info.setInvoiceTitle(data.getCompanyName());
        info.setTaxpayerIdenNum(data.getTaxNumber());
        info.setRegistAddress(data.getAddress());
        info.setRegistPhone(data.getPhone());
        info.setBank(data.getBankName());
        info.setBankAccount(data.getBankAccount());
        // The receiver's name, phone and address fill the mailing fields.
        info.setAddressee(data.getReceiverName());
        info.setMobile(data.getReceiverPhone());
        info.setAddress(data.getReceiverAddress());
        request(new Gson().toJson(info));
    }
}
