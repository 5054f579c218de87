/*
 * Fetches message type settings as a GetupMsgtTypeBean through GetAppMessageTypeCmd, sending no
 * parameters. requestAppMessageType creates a new command, attaches a callback that forwards the
 * body on success or the message and code on failure to mListener from BaseHttpRequest, and
 * executes it.
 */
package com.zalbelia.homedoapp.activity.newhome.net;

import android.content.Context;

import com.zalbelia.homedoapp.activity.newhome.bean.GetupMsgtTypeBean;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 调用app推送接口
 */

public class GetAppMessageTypeRequest extends BaseHttpRequest<GetupMsgtTypeBean> {
    private Context mContext;

    public GetAppMessageTypeRequest(Context context) {
        mContext = context;
    }

    /**
     * Empty params, because this query takes no inputs.
     */
    private RequestParams getParams() {
        RequestParams p = new RequestParams();
        return p;
    }

    private HttpCommand newCommand() {
        HttpCommand cmd = new GetAppMessageTypeCmd(mContext, getParams());
        cmd.setCallback(new NewBaseCallback<GetupMsgtTypeBean>() {
            @Override
            public void onSuccess(Response<GetupMsgtTypeBean> response) {
                // Skipped when mListener is null at the moment the response arrives.
                if (null != mListener) {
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
     * Every call sends its own request; results are delivered only through mListener.
     */
    public void requestAppMessageType() {
        HttpCommand cmd = newCommand();
        cmd.execute();
    }
}
