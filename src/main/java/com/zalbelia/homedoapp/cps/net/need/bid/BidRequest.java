/*
 * Confirms the winning bid by posting a caller-built JSON string to confirmBid. execute wraps the
 * string with jsonParams and submits it through a CpsHttpCmd, expecting CloseNeedsData back.
 */
package com.zalbelia.homedoapp.cps.net.need.bid;

import android.content.Context;

import com.zalbelia.homedoapp.cps.need.bean.CloseNeedsData;
import com.zalbelia.homedoapp.cps.net.CpsHttpCmd;
import com.zalbelia.homedoapp.cps.net.CpsRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 确认中标
 */
public class BidRequest extends CpsRequest<CloseNeedsData> {

    public BidRequest(Context context) {
        super(context);
    }

    /**
     * 提交
     */
    public void execute(String json) {
        // The body is exactly what the caller encoded; this method adds no ids of its own.
        RequestParams params = jsonParams(json);
        executeCmd(new CpsHttpCmd(mContext, params) {
            @Override
            protected Call<?> getCall() {
                return getCpsApiService().confirmBid(getJsonBody());
            }
        });
    }
}
