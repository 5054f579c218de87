/*
 * Fetches a LiveAttentionBean. requestNewsData executes a LiveSaleAttentionCmd with empty params,
 * and the callback passes the failure's message and status, or the body on success, to
 * newsListener. The listener is read only inside the callback, so it can be set or replaced after
 * the request starts. With no listener, the response is ignored.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveAttentionBean;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveSaleAttentionCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class LiveSaleAttentionRequest extends BaseHttpRequest<LiveAttentionBean> {

    private Context context;
    private NewsListener newsListener;

    public LiveSaleAttentionRequest(Context context) {
        this.context = context;
    }

    /**
     * No arguments are sent with this request.
     */
    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand command = new LiveSaleAttentionCmd(context, getParams());
        command.setCallback(new NewBaseCallback<LiveAttentionBean>() {
            @Override
            public void onFailed(String msg, int status) {
                if(newsListener != null){
                    newsListener.onFailed(msg,status);
                }
            }

            @Override
            public void onSuccess(Response<LiveAttentionBean> response) {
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

    /**
     * Passing null here stops later responses from being delivered, including responses to
     * requests already started.
     */
    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }

    public interface NewsListener{
        void onFailed(String s,int i);

        void onSuccess(LiveAttentionBean liveAttentionBean);
    }
}
