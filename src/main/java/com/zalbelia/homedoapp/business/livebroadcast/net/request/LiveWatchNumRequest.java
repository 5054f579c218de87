/*
 * Asks the server for watch-count data for one course id and passes the result to a listener set
 * with setNewsListener. requestNewsData(cid) puts the id in the parameters, wraps them in a
 * LiveWatchNumCmd with the stored Context, and executes it with a callback. The callback sends
 * failures on as message and code. On success it logs the body's string form, then sends the body
 * on. The listener is looked up only when the callback runs, so it can be set any time before the
 * reply arrives.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveWatchNumResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveWatchNumCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.youth.banner.util.LogUtils;

import retrofit2.Response;

public class LiveWatchNumRequest extends BaseHttpRequest<LiveWatchNumResult> {

    private RequestParams getParams(int cid) {
        RequestParams params = new RequestParams();
        // The int id goes in through putParams under courseId; for example, requestNewsData(42)
        // sends courseId=42.
        params.putParams("courseId",cid);
        return params;
    }

    private HttpCommand newHttpCommand(int cid) {
        HttpCommand command = new LiveWatchNumCmd(context, getParams(cid));
        command.setCallback(new NewBaseCallback<LiveWatchNumResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if(newsListener!=null){
                    newsListener.onFailed(msg,code);
                }
            }

            @Override
            public void onSuccess(Response<LiveWatchNumResult> response) {
                // Every successful reply is logged at error level with the body's toString before
                // it is passed on.
                LogUtils.e("===requestCollect"+response.body().toString());
                if(newsListener!=null){
                    newsListener.onSuccess(response.body());
                }
            }
        });

        return command;
    }

    /**
     * A new command is built per call, so two calls with different ids run as two independent
     * requests.
     */
    public void requestNewsData(int cid) {
        newHttpCommand(cid).execute();
    }

    /**
     * Callers implement this to get results; onSuccess receives only the body, not the Retrofit
     * Response.
     */
    public interface NewsListener{
        void onFailed(String msg, int code);

        void onSuccess(LiveWatchNumResult result);
    }


    private Context context;
    private NewsListener newsListener;

    public LiveWatchNumRequest(Context context) {
        this.context = context;
    }

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }
}
