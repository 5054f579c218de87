/*
 * Fetches a NewsMeBean using parameters the caller supplies and forwards it to a listener. The
 * flow runs requestNewsData, then newHttpCommand, then getParams. getParams copies every map entry
 * into RequestParams through putParams, and the resulting NewsMeCmd, built with the stored
 * Context, is executed with a callback attached. The listener is read at response time, so it
 * should be set before the reply arrives.
 */
package com.zalbelia.homedoapp.business.news.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.news.bean.NewsMeBean;
import com.zalbelia.homedoapp.business.news.net.http.NewsMeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.Iterator;
import java.util.Map;

import retrofit2.Response;

public class NewsMeRequest extends BaseHttpRequest<NewsMeBean> {
    public interface NewsListener {
        void onSuccess(NewsMeBean data);

        void onFailed(String msg, int code);
    }

    private Context context;
    private NewsListener newsListener;

    public NewsMeRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(Map<String, Object> mapData) {
        RequestParams params = new RequestParams();
        // Each key's value is fetched with a second lookup. A null map throws
        // NullPointerException, and an empty map sends no parameters.
        Iterator<String> keysIt = mapData.keySet().iterator();
        while (keysIt.hasNext()) {
            String key = keysIt.next();
            params.putParams(key, mapData.get(key));
        }

        return params;
    }

    private HttpCommand newHttpCommand(Map<String, Object> mapData) {
        HttpCommand command = new NewsMeCmd(context, getParams(mapData));
        command.setCallback(new NewBaseCallback<NewsMeBean>() {
            @Override
            public void onFailed(String msg, int code) {
                // Failure details go straight to the listener, or nowhere if none is set.
                if (newsListener != null) newsListener.onFailed(msg, code);
            }

            @Override
            public void onSuccess(Response<NewsMeBean> response) {
                // The body is passed without a null check.
                if (newsListener != null) newsListener.onSuccess(response.body());
            }
        });
        return command;
    }

    public void requestNewsData(Map<String, Object> mapData) {
        // A fresh command is built on every call, and all of them report to the same listener.
        newHttpCommand(mapData).execute();
    }

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }
}
