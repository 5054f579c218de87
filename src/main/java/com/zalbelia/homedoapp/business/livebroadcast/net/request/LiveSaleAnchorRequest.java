/*
 * Loads one page of data for a lecturer. requestInfo turns the id, page and size into JSON params,
 * executes a LiveSaleAnchorCmd and reports the LiveSaleAnchorBean or the failure through
 * mListener. No listener field or setter is declared here, so mListener must be set before the
 * response comes back.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.LiveSaleAnchorBean;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveSaleAnchorCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class LiveSaleAnchorRequest extends BaseHttpRequest<LiveSaleAnchorBean> {

    private Context context;

    public LiveSaleAnchorRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String useId, int page,int size) {
        RequestParams params = new RequestParams();
        // The useId argument is sent under the key lecturerId. Page and size are passed through
        // unchanged, with no range check.
        params.putJson("lecturerId", useId);
        params.putJson("page", page);
        params.putJson("size",size);
        return params;
    }

    private HttpCommand newHttpCommand(String useId, int page, int size) {
        HttpCommand command = new LiveSaleAnchorCmd(context, getParams(useId, page, size));
        command.setCallback(new NewBaseCallback<LiveSaleAnchorBean>() {
            @Override
            public void onFailed(String msg, int status) {
                if(mListener != null){
                    mListener.onFailed(msg,status);
                }
            }

            @Override
            public void onSuccess(Response<LiveSaleAnchorBean> response) {
                if(mListener != null){
                    // Both callbacks check mListener for null, so a request with no listener
                    // finishes without effect.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void requestInfo(String useId, int page, int size) {
        newHttpCommand(useId, page, size).execute();
    }



}
