/*
 * Fetches a HomeNoticeResps through NoticeCmd with no parameters and relays it to mListener from
 * BaseHttpRequest. noticeRequest creates a new command, attaches a callback that forwards the
 * success body or the failure message and code, and executes it.
 */
package com.zalbelia.homedoapp.activity.newhome.net;

import android.content.Context;

import com.zalbelia.homedoapp.activity.newhome.bean.HomeNoticeResps;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class NoticeRequest extends BaseHttpRequest<HomeNoticeResps> {
    private Context mContext;

    public NoticeRequest(Context context) {
        mContext = context;
    }

    /**
     * No fields are added, so the request carries an empty parameter set.
     */
    private RequestParams getParams() {
        RequestParams p = new RequestParams();
        return p;
    }

    private HttpCommand newCommand() {
        HttpCommand cmd = new NoticeCmd(mContext, getParams());
        cmd.setCallback(new NewBaseCallback<HomeNoticeResps>() {
            @Override
            public void onSuccess(Response<HomeNoticeResps> response) {
                if (null != mListener) {
                    // Dropped silently if mListener is null at this point.
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String message, int errorCode) {
                if (null != mListener) {
                    mListener.onFailed(message, errorCode);
                }
            }
        });
        return cmd;
    }

    /**
     * Sends a fresh request on every call; results reach callers only through the listener.
     */
    public void noticeRequest() {
        HttpCommand cmd = newCommand();
        cmd.execute();
    }
}
