/*
 * Requests a new-style points state and configuration without sending any fields and forwards the
 * IntegralStateAndConfigNewResult to the class's NewsListener. requestNewsData builds an
 * IntegralStateAndConfigNewCmd from empty params, attaches a callback and executes it. The
 * listener field is read only when the call completes, so it can be set before or after the
 * request starts. With no listener, both success and failure are ignored.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.IntegralStateAndConfigNewResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.IntegralStateAndConfigNewCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.youth.banner.util.LogUtils;

import retrofit2.Response;

/**
 * 获取乐币配置
 */
public class IntegralStateAndConfigNewRequest extends BaseHttpRequest<IntegralStateAndConfigNewResult> {

    private Context context;

    /**
     * Set through setNewsListener; a null value silences both callback paths.
     */
    private NewsListener newsListener;

    /**
     * Success gets the response body as is; failure gets the text and status code unchanged from
     * NewBaseCallback.
     */
    public interface NewsListener {
        void onSuccess(IntegralStateAndConfigNewResult result);
        void onFailed(String failure, int status);
    }

    public IntegralStateAndConfigNewRequest(Context context) {
        this.context = context;
    }

    /**
     * Nothing is added, so the command is built from empty params.
     */
    private RequestParams getParams() {
        RequestParams params = new RequestParams();

        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand mCommand = new IntegralStateAndConfigNewCmd(context, getParams());
        mCommand.setCallback(new NewBaseCallback<IntegralStateAndConfigNewResult>() {
            @Override
            public void onSuccess(Response<IntegralStateAndConfigNewResult> response) {

                // The body's text is built for the log on every success before the listener check.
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
        // Each call creates and executes a fresh command with its own callback.
        newHttpCommand().execute();
    }

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }
}
