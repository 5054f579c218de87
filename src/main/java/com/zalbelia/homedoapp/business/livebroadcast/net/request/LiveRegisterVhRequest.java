/*
 * Fetches a LiveVhRegisterInfoResult. requestNewsData executes a LiveRegisterVhCmd with empty
 * params, and the callback forwards either the failure's message and status or the success body to
 * newsListener. The listener must be set before the response arrives to receive it; if none is
 * set, the outcome is dropped silently. Each call creates and executes its own command.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveVhRegisterInfoResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveRegisterVhCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class LiveRegisterVhRequest extends BaseHttpRequest<LiveVhRegisterInfoResult> {

    private Context context;
    private NewsListener newsListener;

    public LiveRegisterVhRequest(Context context) {
        this.context = context;
    }

    /**
     * No fields are added, so the command receives an empty RequestParams.
     */
    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand command = new LiveRegisterVhCmd(context, getParams());
        command.setCallback(new NewBaseCallback<LiveVhRegisterInfoResult>() {
            @Override
            public void onFailed(String msg, int status) {
                if(newsListener != null){
                    newsListener.onFailed(msg,status);
                }
            }

            @Override
            public void onSuccess(Response<LiveVhRegisterInfoResult> response) {
                // The body is forwarded unchanged, with no conversion step like the one in
                // LiveMainRequest.
                if(newsListener != null){
                    newsListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void requestNewsData() {
        newHttpCommand().execute();
    }

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }

    public interface NewsListener{
        void onFailed(String s,int i);

        void onSuccess(LiveVhRegisterInfoResult liveVhRegisterInfoResult);
    }
}
