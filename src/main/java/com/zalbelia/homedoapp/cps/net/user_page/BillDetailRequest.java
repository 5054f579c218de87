/*
 * Fetches one bill's details. The bill id goes into RequestParams under "id", and an anonymous
 * CpsHttpCmd sends it to getBillDetail. BillDetailBean is the type argument.
 */
package com.zalbelia.homedoapp.cps.net.user_page;

import android.content.Context;

import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.cps.net.bean.BillDetailBean;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 账单详情
 */
public class BillDetailRequest extends CpsRequest<BillDetailBean> {

    public BillDetailRequest(Context context) {
        super(context);
    }

    /**
     * 查询
     */
    public void request(String id) {
        RequestParams params = new RequestParams();
        // The id is not checked, so a null or empty value is put in as given.
        params.putParams("id", id);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().getBillDetail(getJsonBody());
            }
        });
    }
}
