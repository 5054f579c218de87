/*
 * Loads one page of hot search keywords. request(pageNum) builds a HotKeyCmd whose only parameter
 * is the page number and attaches a callback that hands the HotKeyWordBean body, or the error, to
 * the inherited listener. It then executes the command. A new command is made on each call, so the
 * caller's pageNum alone decides which page is asked for.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.search.HotKeyWordBean;
import com.zalbelia.homedoapp.business.findgoods.net.http.HotKeyCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class SearchHotKeyRequest extends BaseHttpRequest<HotKeyWordBean> {
    private Context context;

    public SearchHotKeyRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand(int pageNum) {
        // The parameters are built first because HotKeyCmd takes them in its constructor.
        RequestParams params = getParams(pageNum);
        HttpCommand httpCommand = new HotKeyCmd(context, params);
        httpCommand.setCallback(new NewBaseCallback<HotKeyWordBean>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                // With no listener set, the failure is dropped.
                if (null != mListener)
                    mListener.onFailed(errorMsg,errorCode);
            }

            @Override
            public void onSuccess(Response<HotKeyWordBean> response) {
                if (null != mListener)
                    mListener.onSuccess(response.body());
            }

        });
        return httpCommand;
    }

    private RequestParams getParams(int pageNum) {
        RequestParams params = new RequestParams();
        // pageNum is sent as given, with no lower bound enforced here.
        params.putParams("pageNum", pageNum);
        return params;
    }

    public void request(int pageNum) {
        HttpCommand command = getHttpCommand(pageNum);
        command.execute();
    }

}
