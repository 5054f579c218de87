/*
 * Queries a need's payment status after its task passes review. query puts pid into RequestParams
 * and submits a CpsHttpCmd whose getCall targets getAuditStatus, with AuditStatusData as the reply
 * type.
 */
package com.zalbelia.homedoapp.cps.net.need.query;

import android.content.Context;

import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.cps.net.bean.AuditStatusData;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 作业审核通过后的付款状态
 */
public class QueryAuditStatusRequest extends CpsRequest<AuditStatusData> {

    public QueryAuditStatusRequest(Context context) {
        super(context);
    }

    /**
     * 查询
     */
    public void query(String pid) {
        RequestParams params = new RequestParams();
        params.putParams("pid", pid);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                // getAuditStatus receives the body holding pid through this command's getJsonBody.
                return getCpsApiService().getAuditStatus(getJsonBody());
            }
        });
    }
}
