/*
 * Sends a set of caller-supplied parameters through NewsMoreOpetRationCmd and forwards the parsed
 * NewsMoreOpetRationBean to a listener. requestNewsData hands the map to getParams, which adds
 * each entry through putParams. newHttpCommand wraps the result with the stored Context and a
 * forwarding callback, then execute runs it. Because the callback reads the listener field only on
 * completion, the listener in place at that moment receives the outcome.
 */
package com.zalbelia.homedoapp.business.news.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.news.bean.NewsMoreOpetRationBean;
import com.zalbelia.homedoapp.business.news.net.http.NewsMoreOpetRationCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.Map;

import retrofit2.Response;

/**
 * 更多操作数据请求对象
 */

public class NewsMoreOpetRationRequest extends BaseHttpRequest<NewsMoreOpetRationBean> {

    public interface NewsListener {
        void onSuccess(NewsMoreOpetRationBean data);

        void onFailed(String msg, int code);
    }

    private Context context;
    private NewsListener newsListener;

    public NewsMoreOpetRationRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(Map<String, Object> mapData) {
        RequestParams params = new RequestParams();
        // Iterates entries directly, so each value comes without a second lookup. A null map
        // throws NullPointerException, and an empty map adds nothing.
        for (Map.Entry<String, Object> entry : mapData.entrySet()) {
            params.putParams(entry.getKey(), entry.getValue());
        }
        return params;
    }

    private HttpCommand newHttpCommand(Map<String, Object> mapData) {
        HttpCommand command = new NewsMoreOpetRationCmd(context, getParams(mapData));
        command.setCallback(new NewBaseCallback<NewsMoreOpetRationBean>() {
            @Override
            public void onFailed(String msg, int code) {
                // With no listener, the failure is lost.
                if (newsListener != null) newsListener.onFailed(msg, code);
            }

            @Override
            public void onSuccess(Response<NewsMoreOpetRationBean> response) {
                // The body is forwarded unchanged, including a null body.
                if (newsListener != null) newsListener.onSuccess(response.body());
            }
        });
        return command;
    }

    public void requestNewsData(Map<String, Object> mapData) {
        // Every call sends its own request; nothing here guards against repeating the same
        // operation.
        newHttpCommand(mapData).execute();
    }

    /**
     * The new listener replaces the old one for pending requests too.
     */
    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }
}
