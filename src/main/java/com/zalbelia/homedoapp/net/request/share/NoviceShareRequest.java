/*
 * Reports a share to the server through NoviceShareCmd and converts the reply for the UI. request
 * builds a command on each call, whose JSON body carries the platform, the name, the URL and the
 * target channel. On success the NoviceShareResult body is wrapped in a NoviceShareModelBinding,
 * and only its getUiData() result reaches the listener. That is why the class is typed on Object
 * rather than on the server result.
 */
package com.zalbelia.homedoapp.net.request.share;

import android.content.Context;

import com.zalbelia.homedoapp.bean.user.login.NoviceShareResult;
import com.zalbelia.homedoapp.net.databinding.NoviceShareModelBinding;
import com.zalbelia.homedoapp.net.http.share.NoviceShareCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 新手登录分享
 */
public class NoviceShareRequest extends BaseHttpRequest<Object> {
    private Context mContext;

    public NoviceShareRequest(Context context) {
        this.mContext = context;
    }

    private RequestParams getParams(String name, String url, String channel) {
        RequestParams params = new RequestParams();
        // The platform is fixed to Android. Only name, url and the channel, sent as shareTo, vary
        // per call.
        params.putJson("platform", "Android");
        params.putJson("name", name);
        params.putJson("url", url);
        params.putJson("shareTo", channel);
        return params;
    }

    private HttpCommand newCommand(String name, String url, String channel) {
        HttpCommand command = new NoviceShareCmd(mContext, getParams(name, url, channel));
        command.setCallback(new NewBaseCallback<NoviceShareResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<NoviceShareResult> response) {
                if (mListener != null) {
                    // The binding is built only when a listener exists, so nothing is converted
                    // when no one is listening.
                    NoviceShareModelBinding binding = new NoviceShareModelBinding(response.body(), mContext);
                    mListener.onSuccess(binding.getUiData());
                }
            }
        });
        return command;
    }

    public void request(String name, String url, String channel) {
        HttpCommand command = newCommand(name, url, channel);
        command.execute();
    }
}
