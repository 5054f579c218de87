/*
 * Fetches the user's invoice list. An empty RequestParams is sent through a CpsHttpCmd to
 * getInvoiceList, so the result depends on no argument from the caller. InvoiceListBean is the
 * type argument.
 */
package com.zalbelia.homedoapp.cps.net.user_page;

import android.content.Context;

import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.cps.net.bean.InvoiceListBean;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 发票信息列表
 */
public class InvoiceListRequest extends CpsRequest<InvoiceListBean> {

    public InvoiceListRequest(Context context) {
        super(context);
    }

    /**
     * 查询
     */
    public void request() {
        // The params are empty but are still built, because the CpsHttpCmd constructor takes them.
        RequestParams params = new RequestParams();
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().getInvoiceList(getJsonBody());
            }
        });
    }
}
