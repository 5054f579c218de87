/*
 * Looks up the member's saved VAT invoice data through two chained requests: the invoice list
 * first, then the detail of its first entry. A missing or empty list ends the chain with
 * onSuccess(null), meaning nothing is saved, which is not an error. A failure in either request
 * goes to onFailed with its message and type unchanged. The detail bean is mapped onto
 * VatInvoiceItemData before delivery.
 */
package com.zalbelia.homedoapp.user_page.model;

import android.content.Context;

import com.zalbelia.homedoapp.cps.net.bean.InvoiceCompanyBean;
import com.zalbelia.homedoapp.cps.net.bean.InvoiceListBean;
import com.zalbelia.homedoapp.cps.net.user_page.InvoiceCompanyRequest;
import com.zalbelia.homedoapp.cps.net.user_page.InvoiceListRequest;
import com.zalbelia.homedoapp.user_page.bean.VatInvoiceItemData;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 增票开票信息：取会员保存的第一条发票信息的详情，没有保存过时返回null
 */
public class VatInvoiceLoader {

    private Context context;
    private VatInvoiceCallback callback;

    public VatInvoiceLoader(Context context) {
        this.context = context;
    }

    public void setCallback(VatInvoiceCallback callback) {
        this.callback = callback;
    }

    /**
     * Only the first saved entry is ever used; any further entries in the list are ignored.
     */
    public void load() {
        InvoiceListRequest listRequest = new InvoiceListRequest(context);
        listRequest.setListener(new BaseHttpRequest.IRequestListener<InvoiceListBean>() {
            @Override
            public void onSuccess(InvoiceListBean data) {
                // Null data, a null list and an empty list all take this path, so the callback
                // cannot tell them apart.
                if (data == null || data.getInvoiceList() == null || data.getInvoiceList().isEmpty()) {
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                    return;
                }
                // The callback is not called here; it fires only when the detail request
                // completes.
                loadDetail(data.getInvoiceList().get(0).getInvoiceId());
            }

            @Override
            public void onFailed(String message, int type) {
                if (callback != null) {
                    callback.onFailed(message, type);
                }
            }
        });
        listRequest.request();
    }

    private void loadDetail(String invoiceId) {
        InvoiceCompanyRequest detailRequest = new InvoiceCompanyRequest(context);
        detailRequest.setListener(new BaseHttpRequest.IRequestListener<InvoiceCompanyBean>() {
            @Override
            public void onSuccess(InvoiceCompanyBean data) {
                if (callback != null) {
                    // A null detail bean becomes a null result through toItemData, so
                    // onSuccess(null) can also mean the detail came back empty.
                    callback.onSuccess(toItemData(data));
                }
            }

            @Override
            public void onFailed(String message, int type) {
                if (callback != null) {
                    callback.onFailed(message, type);
                }
            }
        });
        detailRequest.request(invoiceId);
    }

    /**
     * Field names differ between the two beans, for example taxpayerIdenNum goes to taxNumber and
     * addressee goes to receiverName, so a new field needs both a getter and a setter call here.
     */
    private VatInvoiceItemData toItemData(InvoiceCompanyBean bean) {
        if (bean == null) {
            return null;
        }
        VatInvoiceItemData data = new VatInvoiceItemData();
        data.setCompanyName(bean.getCompanyName());
        data.setInvoiceTitle(bean.getInvoiceTitle());
        data.setInvoiceContent(bean.getContent());
        data.setTaxNumber(bean.getTaxpayerIdenNum());
        data.setAddress(bean.getRegistAddress());
        data.setPhone(bean.getRegistPhone());
        data.setBankName(bean.getBank());
        data.setBankAccount(bean.getBankAccount());
        data.setReceiverName(bean.getAddressee());
        data.setReceiverPhone(bean.getMobile());
        data.setReceiverAddress(bean.getAddress());
        // 已保存的发票信息视为有效，不再提供提交
        data.setVerifyType(VatInvoiceItemData.VERTIFY_TYPE.PASS);
        return data;
    }

    /**
     * onFailed receives the failing request's message and its type code as statusCode.
     */
    public interface VatInvoiceCallback {
        void onSuccess(VatInvoiceItemData result);

        void onFailed(String errorMessage, int statusCode);
    }
}
