/*
 * Fetches the new-lesson list for one classify id. requestNewsData builds JSON params, wraps them
 * in a LiveMainNewCmd and executes it. The anonymous callback passes failures (message and status)
 * and the success body to newsListener if one is set by then; otherwise the result is discarded.
 * Each call creates a fresh command.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveMainNewByClassifyResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveMainNewCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class LiveMainNewByClassifyRequest extends BaseHttpRequest<LiveMainNewByClassifyResult> {

    private Context context;
    private NewsListener newsListener;

    public LiveMainNewByClassifyRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String classifyId) {
        RequestParams params = new RequestParams();
        params.putJson("classifyId",classifyId);
        // Page and size are fixed at 0 whatever the caller wants, so only classifyId varies
        // between calls.
        params.putJson("page", 0);
        params.putJson("size", 0);
        return params;
    }

    private HttpCommand newHttpCommand(String classifyId) {
        HttpCommand command = new LiveMainNewCmd(context, getParams(classifyId));
        command.setCallback(new NewBaseCallback<LiveMainNewByClassifyResult>() {
            @Override
            public void onFailed(String msg, int status) {
                if(newsListener != null){
                    newsListener.onFailed(msg,status);
                }
            }

            @Override
            public void onSuccess(Response<LiveMainNewByClassifyResult> response) {
                // The listener is looked up when the response arrives, so a listener set after
                // requestNewsData but before the reply still receives it.
                if(newsListener != null){
                    newsListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void requestNewsData(String classifyId) {
        newHttpCommand(classifyId).execute();
    }

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }

    public interface NewsListener{
        void onFailed(String s, int i);

        void onSuccess(LiveMainNewByClassifyResult homeListBean);
    }
}
