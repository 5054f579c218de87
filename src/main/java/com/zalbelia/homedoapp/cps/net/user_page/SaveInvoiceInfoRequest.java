/*
 * Saves invoice information. request wraps the caller's JSON with jsonParams and sends it through
 * a CpsHttpCmd to saveInvoiceInfo. SaveInvoiceInfoResult is the type argument.
 */
package com.zalbelia.homedoapp.cps.net.user_page;

import android.content.Context;

import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.retrofit_http_library.http.cps.user_pager.SaveInvoiceInfoResult;

import retrofit2.Call;

/**
 * 保存发票信息
 */
public class SaveInvoiceInfoRequest extends CpsRequest<SaveInvoiceInfoResult> {

    public SaveInvoiceInfoRequest(Context context) {
        super(context);
    }

    /**
     * 提交
     */
    public void request(String json) {
        // This method makes no create-or-update choice of its own; the JSON alone shapes the
        // request.
        RequestParams params = jsonParams(json);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().saveInvoiceInfo(getJsonBody());
            }
        });
    }
}
