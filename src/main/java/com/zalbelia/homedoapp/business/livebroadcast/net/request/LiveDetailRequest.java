/*
 * Loads one course's detail as a LiveDetailBean. getDete builds courseId params from a String id,
 * runs a LiveDetailCmd, and passes either the body or the failure message and code to mListener.
 * Unlike the other requests here, it reports through mListener rather than a NewsListener field
 * and setter of its own.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveDetailBean;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class LiveDetailRequest extends BaseHttpRequest<LiveDetailBean> {
    private Context mContext;

    public LiveDetailRequest(Context context) {
        mContext = context;
    }

    /**
     * The id stays a String here, whereas LiveDetailsRequest takes an int.
     */
    private RequestParams getParams(String cid) {
        RequestParams params = new RequestParams();
        params.putParams("courseId", cid);
        return params;
    }

    private HttpCommand newHttpCommand(String cid) {
        LiveDetailCmd cmd = new LiveDetailCmd(mContext, getParams(cid));
        cmd.setCallback(new NewBaseCallback<LiveDetailBean>() {

            @Override
            public void onFailed(String msg, int errcode) {
                // Nothing is reported when mListener is null.
                if (mListener != null) {
                    mListener.onFailed(msg, errcode);
                }
            }

            @Override
            public void onSuccess(Response<LiveDetailBean> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return cmd;
    }

    /**
     * The parameter is the course id, and each call sends a new request.
     */
    public void getDete(String courseId) {
        newHttpCommand(courseId).execute();
    }
}
