/*
 * Loads the points that have not yet been collected, sending no fields, and passes the
 * IntegralUnGetResult to the class's NewsListener. requestNewsData builds an IntegralUnGetCmd from
 * empty params, attaches a callback and executes it. newsListener is looked up only when a
 * response or failure arrives, so registering it after starting the request still works. With no
 * listener, the outcome is ignored.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.IntegralUnGetResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.IntegralUnGetCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.youth.banner.util.LogUtils;

import retrofit2.Response;

public class IntegralUnGetRequest  extends BaseHttpRequest<IntegralUnGetResult> {

    private Context context;

    /**
     * Null until setNewsListener is called; replacing it while a request is pending redirects that
     * outcome.
     */
    private NewsListener newsListener;

    public interface NewsListener {
        void onSuccess(IntegralUnGetResult result);
        void onFailed(String failure, int status);
    }

    public IntegralUnGetRequest(Context context) {
        this.context = context;
    }

    /**
     * Returns empty params, so the command carries no request fields.
     */
    private RequestParams getParams() {
        RequestParams params = new RequestParams();

        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand mCommand = new IntegralUnGetCmd(context, getParams());
        mCommand.setCallback(new NewBaseCallback<IntegralUnGetResult>() {
            @Override
            public void onSuccess(Response<IntegralUnGetResult> response) {

                // The body's text is built for the log before the listener check, so it runs on
                // every success.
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
        // Each call starts a separate request.
        newHttpCommand().execute();
    }

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }
}
