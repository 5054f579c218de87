/*
 * Sends a parameterless SaveIntegeralNewCmd and relays the outcome to a listener set with
 * setNewsListener. requestNewsData builds the command from the stored Context and an empty
 * parameter set, attaches a callback and executes it. On failure the message and code are passed
 * on. On success the body, typed as NullResult, is logged and then passed on. The listener is read
 * only when the callback runs, so it must be in place before the reply arrives.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.NullResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.SaveIntegeralNewCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.youth.banner.util.LogUtils;

import retrofit2.Response;

public class SaveIntegralNewRequest extends BaseHttpRequest<NullResult> {

    /**
     * Adds no fields, so the command type alone decides what the server receives.
     */
    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand command = new SaveIntegeralNewCmd(context, getParams());
        command.setCallback(new NewBaseCallback<NullResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if(newsListener!=null){
                    newsListener.onFailed(msg,code);
                }
            }

            @Override
            public void onSuccess(Response<NullResult> response) {
                // The body's toString is logged at error level before the listener is called.
                LogUtils.e("===requestCollect" + response.body().toString());
                if (newsListener != null) {
                    newsListener.onSuccess(response.body());
                }
            }
        });

        return command;
    }

    /**
     * Each call sends one new request; calling it twice sends it twice.
     */
    public void requestNewsData() {
        newHttpCommand().execute();
    }

    public interface NewsListener{
        void onFailed(String msg, int code);

        void onSuccess(NullResult result);
    }


    /**
     * Naming it with the class prefix points to the nested NewsListener declared above, the same
     * type the plain name would give.
     */
    private SaveIntegralNewRequest.NewsListener newsListener;
    private Context context;

    public SaveIntegralNewRequest(Context context) {
        this.context = context;
    }

    public void setNewsListener(SaveIntegralNewRequest.NewsListener newsListener) {
        this.newsListener = newsListener;
    }
}
