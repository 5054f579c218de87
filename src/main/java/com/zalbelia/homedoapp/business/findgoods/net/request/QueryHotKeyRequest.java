/*
 * Requests hot keyword lists through QueryHotKeyCmd and hands the QueryHotKeyWordBean body to the
 * listener. The caller chooses only the hotDownPage number; the other three paging values are
 * fixed. request builds the params and the command and executes them together.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.QueryHotKeyWordBean;
import com.zalbelia.homedoapp.business.findgoods.net.http.QueryHotKeyCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class QueryHotKeyRequest extends BaseHttpRequest<QueryHotKeyWordBean> {
    private Context context;

    public QueryHotKeyRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand(int inner) {
        RequestParams params = getParams(inner);
        HttpCommand cmd = new QueryHotKeyCmd(context, params);
        cmd.setCallback(new NewBaseCallback<QueryHotKeyWordBean>() {
            @Override
            public void onFailed(String message, int code) {
                if (mListener != null) {
                    mListener.onFailed(message, code);
                }
            }

            @Override
            public void onSuccess(Response<QueryHotKeyWordBean> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });

        return cmd;
    }

    /**
     * Only hotDownPage follows inner. hotDownSize and hotInnerSize are always 10, and hotInnerPage
     * is always 1. For example, request(2) sends hotDownPage 2 while the other three values stay
     * the same.
     */
    private RequestParams getParams(int inner) {
        RequestParams paramas = new RequestParams();
        paramas.putJson("hotDownPage", inner);
        paramas.putJson("hotDownSize", 10);
        paramas.putJson("hotInnerPage", 1);
        paramas.putJson("hotInnerSize", 10);
        return paramas;
    }

    public void request(int inner) {
        getHttpCommand(inner).execute();
    }
}
