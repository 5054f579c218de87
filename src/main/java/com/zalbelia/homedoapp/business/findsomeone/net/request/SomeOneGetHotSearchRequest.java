/*
 * Fetches a hot-search listing through SomeOneGetHotSearchCmd. request(page, size, type) packs the
 * three ints into RequestParams, builds a new command with a callback, and executes it. The
 * failure message and code, or the SomeOneHotSearchBean body on success, go to mListener if one is
 * set when the callback fires.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findsomeone.bean.SomeOneHotSearchBean;
import com.zalbelia.homedoapp.business.findsomeone.net.http.SomeOneGetHotSearchCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class SomeOneGetHotSearchRequest extends BaseHttpRequest<SomeOneHotSearchBean> {

    private Context context;


    public SomeOneGetHotSearchRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand(int page, int size, int type) {
        RequestParams params = getParams(page, size, type);
        HttpCommand httpCommand = new SomeOneGetHotSearchCmd(context, params);
        httpCommand.setCallback(new NewBaseCallback<SomeOneHotSearchBean>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<SomeOneHotSearchBean> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());

                }
            }
        });
        return httpCommand;
    }

    /**
     * The three values go in unchanged as JSON fields, with no range check. A call with page 1,
     * size 20 and type 0 produces page=1, size=20, type=0.
     */
    private RequestParams getParams(int page, int size, int type) {

        RequestParams requestParams = new RequestParams();

        requestParams.putJson("page", page);
        requestParams.putJson("size", size);
        requestParams.putJson("type", type);

        return requestParams;
    }

    /**
     * A new command is created on every call, so moving to the next page means calling again with
     * a higher page number on the same instance.
     */
    public void request(int page, int size, int type) {
        getHttpCommand(page, size, type).execute();
    }
}
