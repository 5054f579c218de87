/*
 * Runs a SubControllerCmd and passes the SubControllerResult body to a listener set with
 * setNewsListener. requestNewsData takes a string, builds the command with the stored Context and
 * the parameters from getParams, attaches a callback and executes it. The callback sends failure
 * on as message and code. On success it logs the body's string form first, then passes the body
 * on. The listener is looked up when the callback fires, so one set after the call but before the
 * reply still receives it.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.SubControllerResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.SubControllerCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.youth.banner.util.LogUtils;

import retrofit2.Response;

public class SubControllerRequest extends BaseHttpRequest<SubControllerResult> {

    /**
     * The getPelvador argument is accepted but never placed in the parameters, so the request always
     * goes out empty.
     */
    private RequestParams getParams(String getPelvador) {
        RequestParams params = new RequestParams();
        return params;
    }

    /**
     * The anonymous callback holds this request object rather than a copy of the listener, which
     * is why the listener lookup happens late.
     */
    private HttpCommand newHttpCommand(String getPelvador) {
        HttpCommand command = new SubControllerCmd(context, getParams(getPelvador));
        command.setCallback(new NewBaseCallback<SubControllerResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if(newsListener!=null){
                    newsListener.onFailed(msg,code);
                }
            }

            @Override
            public void onSuccess(Response<SubControllerResult> response) {
                // Success is logged at error level with the body's toString before the listener is
                // called.
                LogUtils.e("===requestCollect"+response.body().toString());
                if(newsListener!=null){
                    newsListener.onSuccess(response.body());
                }
            }
        });

        return command;
    }

    /**
     * A new command is built and executed on every call.
     */
    public void requestNewsData(String getPelvador) {
        newHttpCommand(getPelvador).execute();
    }

    /**
     * Callers implement this to receive the outcome; onSuccess gets only the parsed body.
     */
    public interface NewsListener{
        void onFailed(String msg, int code);

        void onSuccess(SubControllerResult result);
    }


    private Context context;
    private NewsListener newsListener;

    public SubControllerRequest(Context context) {
        this.context = context;
    }

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }
}
