/*
 * Fetches one invoice's details by invoiceId. The id goes into RequestParams, and an anonymous
 * CpsHttpCmd sends it to getInvoiceInfo. InvoiceCompanyBean is the type argument.
 */
package com.zalbelia.homedoapp.cps.net.user_page;

import android.content.Context;

import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.cps.net.bean.InvoiceCompanyBean;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 发票信息详情
 */
public class InvoiceCompanyRequest extends CpsRequest<InvoiceCompanyBean> {

    public InvoiceCompanyRequest(Context context) {
        super(context);
    }

    /**
     * 查询
     */
    public void request(String invoiceId) {
        RequestParams params = new RequestParams();
        // The key here is invoiceId, not the plain "id" used by the bill and work-experience
        // requests.
        params.putParams("invoiceId", invoiceId);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().getInvoiceInfo(getJsonBody());
            }
        });
    }
}
