/*
 * Loads the points news home data without request fields and passes the IntegralNewsHomeResult to
 * a listener of this class's own NewsListener type. requestNewsData builds an IntegralNewsHomeCmd
 * with empty params, attaches a callback and executes it. The callback reads newsListener only
 * when the call completes, so setNewsListener may come before or after the request. Without a
 * listener, results and failures are ignored.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.IntegralNewsHomeResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.IntegralNewsHomeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.youth.banner.util.LogUtils;

import retrofit2.Response;

public class IntegralNewsHomeRequest  extends BaseHttpRequest<IntegralNewsHomeResult> {

    private Context context;

    /**
     * Null until setNewsListener is called; replacing it while a request is in flight redirects
     * that request's outcome to the new listener.
     */
    private NewsListener newsListener;

    /**
     * Success receives the response body itself; failure receives the text and status code
     * unchanged from NewBaseCallback.
     */
    public interface NewsListener {
        void onSuccess(IntegralNewsHomeResult result);
        void onFailed(String failure, int status);
    }

    public IntegralNewsHomeRequest(Context context) {
        this.context = context;
    }

    /**
     * Empty params: the request sends no fields of its own.
     */
    private RequestParams getParams() {
        RequestParams params = new RequestParams();

        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand mCommand = new IntegralNewsHomeCmd(context, getParams());
        mCommand.setCallback(new NewBaseCallback<IntegralNewsHomeResult>() {
            @Override
            public void onSuccess(Response<IntegralNewsHomeResult> response) {

                // Logs the body's text on every success before checking for a listener.
                LogUtils.e("===requestCollect" + response.body().toString());
                if (newsListener != null) {
                    newsListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String failure, int status) {
                if (newsListener != null) {
                    newsListener.onFailed(failure, status);
                }
            }
        });
        return mCommand;
    }

    public void requestNewsData() {
        // Each call creates and executes a separate command.
        newHttpCommand().execute();
    }

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }
}
