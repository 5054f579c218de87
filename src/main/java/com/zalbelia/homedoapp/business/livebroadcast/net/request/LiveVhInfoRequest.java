/*
 * Fetches live-broadcast info with no parameters and hands the parsed result to a caller-supplied
 * listener. Each requestNewsData call builds a new LiveVhInfoCmd from the stored Context and an
 * empty RequestParams, attaches a callback and executes it. The callback sends failures on as
 * message and code, and successes as the response body. The listener is read when the callback
 * fires, not when the request starts, so one set after the call but before the reply still
 * receives it.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveVhInfoResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveVhInfoCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 说明：获取vhall直播信息的请求
 */
public class LiveVhInfoRequest extends BaseHttpRequest<LiveVhInfoResult> {

    /**
     * Returns an empty parameter set, so the command is sent with no fields of its own.
     */
    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand command = new LiveVhInfoCmd(context, getParams());
        // The callback reads newsListener only at delivery time; if none is set, both outcomes are
        // dropped without notice.
        command.setCallback(new NewBaseCallback<LiveVhInfoResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if(newsListener!=null){
                    newsListener.onFailed(msg,code);
                }
            }

            @Override
            public void onSuccess(Response<LiveVhInfoResult> response) {

                if(newsListener!=null){
                    // Only the parsed body reaches the listener; the status and headers of the
                    // Retrofit Response stay here.
                    newsListener.onSuccess(response.body());
                }
            }
        });

        return command;
    }

    /**
     * Each call makes and runs a new command, so repeated calls send separate requests that all
     * report to the same listener.
     */
    public void requestNewsData() {
        newHttpCommand().execute();
    }

    public interface NewsListener{
        void onFailed(String msg, int code);

        void onSuccess(LiveVhInfoResult result);
    }


    private Context context;
    private NewsListener newsListener;

    public LiveVhInfoRequest(Context context) {
        this.context = context;
    }

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }
}
