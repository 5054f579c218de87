/*
 * Requests a MemberCardListBean. getHttpCommand builds parameters holding a fixed channel value
 * and wraps them in a MemberCardListCmd whose callback relays to the inherited mListener. request
 * then executes that command. The caller supplies no arguments, so every call sends identical
 * parameters.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.MemberCardListBean;
import com.zalbelia.homedoapp.business.findproject.net.http.MemberCardListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class MemberCardListRequest extends BaseHttpRequest<MemberCardListBean> {

    private Context context;

    public MemberCardListRequest(Context context) {
        this.context = context;
    }


    private HttpCommand getHttpCommand() {
        RequestParams params = getParams();
        HttpCommand httpCommand = new MemberCardListCmd(context, params);

        // Both callbacks forward unchanged to mListener; when no listener is set, the result is
        // discarded.
        httpCommand.setCallback(new NewBaseCallback<MemberCardListBean>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<MemberCardListBean> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    /**
     * channel is always 1, and within this class this method is the only place that sets it.
     */
    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        params.putParams("channel", 1);
        return params;
    }

    /*
       * 业务入口：填入请求参数将部分在baseParams中将直接处理
       * */
    public void request() {
        getHttpCommand().execute();
    }
}
