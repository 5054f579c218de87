/*
 * Submits a set of key/value pairs through NewsMakeChannelCmd and forwards the parsed
 * NewsMakeChannelBean to a listener. The caller sets a listener, then calls requestNewsData with a
 * map. getParams copies each entry into RequestParams, and newHttpCommand wraps those params with
 * the stored Context and attaches the callback before execute runs it.
 */
package com.zalbelia.homedoapp.business.news.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.news.bean.NewsMakeChannelBean;
import com.zalbelia.homedoapp.business.news.net.http.NewsMakeChannelCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.Map;

import retrofit2.Response;

/**
 * 发布新闻数据请求对象
 */

public class NewsMakeChannelRequest extends BaseHttpRequest<NewsMakeChannelBean> {

    public interface NewsListener {
        void onSuccess(NewsMakeChannelBean data);

        void onFailed(String msg, int code);
    }

    private Context context;
    private NewsListener newsListener;

    public NewsMakeChannelRequest(Context context) {
        this.context = context;
    }

    /**
     * Each entry is added through putJson rather than putParams. A null map throws
     * NullPointerException, and an empty map adds no fields.
     */
    private RequestParams getParams(Map<String, Object> mapData) {
        RequestParams params = new RequestParams();
        for (Map.Entry<String, Object> entry : mapData.entrySet()) {
            // Entries are added in the map's iteration order, which for a HashMap is unspecified.
            params.putJson(entry.getKey(), entry.getValue());
        }
        return params;
    }

    private HttpCommand newHttpCommand(Map<String, Object> mapData) {
        HttpCommand command = new NewsMakeChannelCmd(context, getParams(mapData));
        command.setCallback(new NewBaseCallback<NewsMakeChannelBean>() {
            @Override
            public void onFailed(String msg, int code) {
                // Without a listener, the failure message and code are dropped.
                if (newsListener != null) newsListener.onFailed(msg, code);
            }

            @Override
            public void onSuccess(Response<NewsMakeChannelBean> response) {
                // The listener gets the body as is, which may be null.
                if (newsListener != null) newsListener.onSuccess(response.body());
            }
        });
        return command;
    }

    public void requestNewsData(Map<String, Object> mapData) {
        // Each call builds a new command, so submitting the same map twice sends the data twice.
        newHttpCommand(mapData).execute();
    }

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }
}
