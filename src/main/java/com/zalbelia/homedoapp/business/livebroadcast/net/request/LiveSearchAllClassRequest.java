/*
 * Loads the full list of live search classes and turns the server's LiveSearchAllClassResult into
 * a list of LiveSearchTypeUtilsBean for a NewsListener. requestNewsData builds a
 * LiveSearchAllClassCmd with empty params and attaches the callback. On success, the callback logs
 * the body and converts it with LiveSearchAllClassBinding before calling the listener.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveSearchAllClassResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveSearchTypeUtilsBean;
import com.zalbelia.homedoapp.business.livebroadcast.net.databinding.LiveSearchAllClassBinding;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveSearchAllClassCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.youth.banner.util.LogUtils;

import java.util.List;

import retrofit2.Response;

public class LiveSearchAllClassRequest extends BaseHttpRequest<LiveSearchTypeUtilsBean> {
    /**
     * The callback reads this field only when the reply comes back, so it can be set before or
     * after requestNewsData.
     */
    private NewsListener newsListener;
    private Context context;
    public LiveSearchAllClassRequest(Context context) {
        this.context = context;
    }

    /**
     * No values are added, so the command carries an empty parameter set.
     */
    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand command = new LiveSearchAllClassCmd(this.context, getParams());
        NewBaseCallback<LiveSearchAllClassResult> callback = new NewBaseCallback<LiveSearchAllClassResult>() {
            @Override
            public void onFailed(String error, int errorCode) {
                if (newsListener != null) {
                    newsListener.onFailed(error, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<LiveSearchAllClassResult> response) {
                // Logging goes through string concatenation, so a null body is logged as "null".
                LogUtils.e("===requestCollect"+response.body());
                if (newsListener != null) {
                    // The binding is built only when a listener is present. With none set, the
                    // body is logged and otherwise ignored. The listener gets the list from
                    // getUiData rather than the raw result.
                    newsListener.onSuccess(
                            new LiveSearchAllClassBinding(response.body(),context).getUiData());
                }
            }
        };
        command.setCallback(callback);
        return command;
    }

    /**
     * Each call sends a new request, and results from overlapping calls go to the same listener.
     */
    public void requestNewsData() {
        HttpCommand command = newHttpCommand();
        command.execute();
    }

    public interface NewsListener {
        void onSuccess(List<LiveSearchTypeUtilsBean> newsBean);
        void onFailed(String error, int errorCode);
    }

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }

}
