/*
 * Requests points state and configuration using a body the caller supplies as a ready-made JSON
 * string, and forwards the IntegralStateAndConfigResult to the class's NewsListener.
 * requestNewsData puts that string into new params, builds an IntegralStateAndConfigCmd with a
 * callback and executes it. Unlike the parameterless variant, the caller decides every field of
 * the request body. The listener is read when the response arrives, so null means the outcome is
 * dropped.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.IntegralStateAndConfigResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.IntegralStateAndConfigCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.youth.banner.util.LogUtils;

import retrofit2.Response;

/**
 * 获取乐币配置
 */
public class IntegralStateAndConfigRequest extends BaseHttpRequest<IntegralStateAndConfigResult> {

    private Context context;

    private NewsListener newsListener;

    public interface NewsListener {
        void onSuccess(IntegralStateAndConfigResult result);
        void onFailed(String failure, int status);
    }

    public IntegralStateAndConfigRequest(Context context) {
        this.context = context;
    }

    /**
     * The whole request body comes from data through setJsonString; this method does not check
     * that it is valid JSON, empty or non-null.
     */
    private RequestParams getParams(String data) {
        RequestParams params = new RequestParams();
        params.setJsonString(data);
        return params;
    }

    private HttpCommand newHttpCommand(String data) {
        HttpCommand mCommand = new IntegralStateAndConfigCmd(context, getParams(data));
        mCommand.setCallback(new NewBaseCallback<IntegralStateAndConfigResult>() {
            @Override
            public void onSuccess(Response<IntegralStateAndConfigResult> response) {

                // The body's text is logged on every success, whether or not a listener is
                // present.
                LogUtils.e("===requestCollect" + response.body().toString());
                if (newsListener != null) {
                    newsListener.onSuccess(response.body());
                }

            }

            @Override
            public void onFailed(String failure, int status) {
                // Failure text and status are passed through unchanged.
                if (newsListener != null) {
                    newsListener.onFailed(failure, status);
                }
            }
        });
        return mCommand;
    }

    public void requestNewsData(String data) {
        // Each call sends its own request built from the given string.
        newHttpCommand(data).execute();
    }

    /**
     * Setting null stops later outcomes from being delivered.
     */
    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }

}
