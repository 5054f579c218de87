/*
 * Fetches the live home ad data. requestAd executes a LiveHomeAdCmd with empty params and reports
 * the outcome to mListener, which both callbacks check for null. Unlike most requests here, this
 * class declares no listener field or setter of its own.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveHomeAdBean;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveHomeAdCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class LiveNewHomeAdRequest extends BaseHttpRequest<LiveHomeAdBean> {

    private Context mContext;

    public LiveNewHomeAdRequest(Context context) {
        this.mContext = context;
    }

    /**
     * The ad command gets no arguments from this class.
     */
    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand request = new LiveHomeAdCmd(mContext, getParams());
        request.setCallback(new NewBaseCallback<LiveHomeAdBean>() {
            @Override
            public void onFailed(String msg, int status) {
                if (mListener != null) {
                    mListener.onFailed(msg, status);
                }
            }

            @Override
            public void onSuccess(Response<LiveHomeAdBean> response) {
                if (mListener != null) {
                    // The success body is forwarded unchanged as a LiveHomeAdBean. If mListener is
                    // null, both outcomes are dropped.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return request;
    }

    /**
     * Requests the live home ad data.
     */
    public void requestAd() {
        newHttpCommand().execute();
    }

}
