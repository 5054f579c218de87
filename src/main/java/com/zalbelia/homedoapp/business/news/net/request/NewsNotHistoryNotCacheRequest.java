/*
 * Fetches a NewsAllBodyMediaBean through NewsNotHistoryNotCacheCmd using parameters the caller
 * supplies, and forwards the result to a listener. requestNewsData passes the map to getParams,
 * which copies every key and value into RequestParams through putParams. newHttpCommand wraps
 * those params with the stored Context, attaches the callback and executes it. The listener field
 * is read when the response arrives, so whichever listener is set at that point gets the outcome.
 */
package com.zalbelia.homedoapp.business.news.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.news.bean.NewsAllBodyMediaBean;
import com.zalbelia.homedoapp.business.news.net.http.NewsNotHistoryNotCacheCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.Iterator;
import java.util.Map;

import retrofit2.Response;

/**
 * 不需要走历史缓存， 走不需要缓存的实现方式
 */

public class NewsNotHistoryNotCacheRequest extends BaseHttpRequest<NewsAllBodyMediaBean> {
    public interface NewsListener {
        void onSuccess(NewsAllBodyMediaBean data);

        void onFailed(String msg, int code);
    }

    private Context context;
    private NewsListener newsListener;

    public NewsNotHistoryNotCacheRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(Map<String, Object> mapData) {
        RequestParams params = new RequestParams();
        // Keys are walked and each value is looked up again. A null map throws
        // NullPointerException, an empty map sends no parameters, and null values are passed on as
        // null.
        Iterator<String> keysIt = mapData.keySet().iterator();
        while (keysIt.hasNext()) {
            String key = keysIt.next();
            params.putParams(key, mapData.get(key));
        }

        return params;
    }

    private HttpCommand newHttpCommand(Map<String, Object> mapData) {
        HttpCommand command = new NewsNotHistoryNotCacheCmd(context, getParams(mapData));
        command.setCallback(new NewBaseCallback<NewsAllBodyMediaBean>() {
            @Override
            public void onFailed(String msg, int code) {
                // If no listener is set, the failure is discarded.
                if (newsListener != null) newsListener.onFailed(msg, code);
            }

            @Override
            public void onSuccess(Response<NewsAllBodyMediaBean> response) {
                // The body is forwarded unchanged, so a null body reaches the listener as null.
                if (newsListener != null) newsListener.onSuccess(response.body());
            }
        });
        return command;
    }

    public void requestNewsData(Map<String, Object> mapData) {
        // A new command is created per call, and several calls all report to the one listener
        // field.
        newHttpCommand(mapData).execute();
    }

    /**
     * Changing the listener here also redirects results of requests that have not yet completed.
     */
    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }
}
