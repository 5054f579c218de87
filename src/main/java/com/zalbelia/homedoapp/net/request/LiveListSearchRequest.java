/*
 * Runs a live-list search through LiveListSearchCmd, using the same LiveListParamsHolder input as
 * LiveListRequest, and parses the reply as LiveSearchBean. requestLiveList builds the parameters
 * and executes a new command. That command's callback hands errors or the response body to the
 * inherited listener when one is set. The instance stores nothing but the context, so repeated
 * calls are independent.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.search.LiveListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.LiveSearchBean;
import com.zalbelia.homedoapp.net.http.LiveListSearchCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class LiveListSearchRequest extends BaseHttpRequest<LiveSearchBean> {
    private Context mContext;

    public LiveListSearchRequest(Context context) {
        this.mContext = context;
    }

    private RequestParams getParams(LiveListParamsHolder holder) {
        RequestParams params = new RequestParams();
        params.putJson("keyword", holder.getKeyword());
        params.putJson("page", holder.getPage());
        params.putJson("pageSize", holder.getPageSize());
        // The course type goes out under the key classify; a holder with course type 2 yields
        // classify=2 alongside keyword, page and pageSize.
        params.putJson("classify", holder.getCourseType());
        return params;
    }

    private HttpCommand newHttpCommand(LiveListParamsHolder holder) {
        RequestParams params = getParams(holder);
        HttpCommand httpCommand = new LiveListSearchCmd(mContext, params);
        // A failure forwards the message and code unchanged; a success passes response.body(),
        // which the listener receives as a LiveSearchBean.
        httpCommand.setCallback(new NewBaseCallback<LiveSearchBean>() {

            @Override
            public void onFailed(String errmsg, int errcode) {
                if (mListener != null) {
                    mListener.onFailed(errmsg, errcode);
                }
            }

            @Override
            public void onSuccess(Response<LiveSearchBean> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    public void requestLiveList(LiveListParamsHolder holder) {
        newHttpCommand(holder).execute();
    }
}
