/*
 * Fetches a StockIndexCmsResult with an empty parameter set and relays the outcome to the listener
 * inherited from BaseHttpRequest. Each request call creates a new StockIndexCmsCmd with its own
 * callback through getHttpCommand and executes it straight away; nothing is cached between calls.
 * When mListener is null, both the failure and the success outcome are dropped.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.StockIndexCmsResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.net.http.StockIndexCmsCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class StockIndexCmsRequest extends BaseHttpRequest<StockIndexCmsResult> {
    private Context context;

    public StockIndexCmsRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand() {
        RequestParams params = getParams();
        HttpCommand stockIndexCmsCmd = new StockIndexCmsCmd(context, params);
        // mListener is read at callback time, so the listener can be set or replaced after
        // request() as long as that happens before the response.
        stockIndexCmsCmd.setCallback(new NewBaseCallback<StockIndexCmsResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<StockIndexCmsResult> response) {
                if (mListener != null) {
                    // The body is passed on unchecked and may be null.
                    StockIndexCmsResult resp = response.body();
                    mListener.onSuccess(resp);
                }
            }
        });
        return stockIndexCmsCmd;
    }

    private RequestParams getParams() {
        // Returns a fresh, empty parameter set, so the command adds no body fields of its own.
        return new RequestParams();
    }

    public void request() {
        HttpCommand stockIndexCmsCmd = getHttpCommand();
        stockIndexCmsCmd.execute();
    }

}
