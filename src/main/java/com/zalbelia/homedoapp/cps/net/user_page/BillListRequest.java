/*
 * Loads one page of the user's bills. pageNo from the caller and a fixed pageSize of "10" go into
 * RequestParams, and a CpsHttpCmd sends them to getBillList. BillListBean is the type argument.
 */
package com.zalbelia.homedoapp.cps.net.user_page;

import android.content.Context;

import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.cps.net.bean.BillListBean;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 我的账单
 */
public class BillListRequest extends CpsRequest<BillListBean> {

    public BillListRequest(Context context) {
        super(context);
    }

    /**
     * 加载一页账单
     */
    public void request(int pageNo) {
        RequestParams params = new RequestParams();
        params.putParams("pageNo", pageNo);
        // The page size is fixed at ten, so callers only choose which page to load.
        params.putParams("pageSize", "10");
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().getBillList(getJsonBody());
            }
        });
    }
}
