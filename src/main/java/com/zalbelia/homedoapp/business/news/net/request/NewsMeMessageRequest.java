/*
 * Fetches message data using parameters the caller chooses and forwards the parsed
 * NewsMeMessageBean to a listener. requestNewsData passes the map to getParams, which copies each
 * key and value into RequestParams through putParams. newHttpCommand then wraps them in a
 * NewsMeMessageCmd with the stored Context, attaches a callback and executes it. The listener
 * field is read only when the callback fires.
 */
package com.zalbelia.homedoapp.business.news.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.news.bean.NewsMeMessageBean;
import com.zalbelia.homedoapp.business.news.net.http.NewsMeMessageCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.Iterator;
import java.util.Map;

import retrofit2.Response;

/**
 * 我的消息数据请求对象
 */

public class NewsMeMessageRequest extends BaseHttpRequest<NewsMeMessageBean> {
    public interface NewsListener {
        void onSuccess(NewsMeMessageBean data);

        void onFailed(String msg, int code);
    }

    private Context context;
    private NewsListener newsListener;

    public NewsMeMessageRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(Map<String, Object> mapData) {
        RequestParams params = new RequestParams();
        // Walks the keys and looks up each value again. A null map throws NullPointerException, an
        // empty map yields no params, and a key mapped to null passes null to putParams.
        Iterator<String> keysIt = mapData.keySet().iterator();
        while (keysIt.hasNext()) {
            String key = keysIt.next();
            params.putParams(key, mapData.get(key));
        }

        return params;
    }

    private HttpCommand newHttpCommand(Map<String, Object> mapData) {
        HttpCommand command = new NewsMeMessageCmd(context, getParams(mapData));
        command.setCallback(new NewBaseCallback<NewsMeMessageBean>() {
            @Override
            public void onFailed(String msg, int code) {
                // If no listener is set, the failure is silently dropped.
                if (newsListener != null) newsListener.onFailed(msg, code);
            }

            @Override
            public void onSuccess(Response<NewsMeMessageBean> response) {
                // The body is handed over unchanged, so a null body arrives as null.
                if (newsListener != null) newsListener.onSuccess(response.body());
            }
        });
        return command;
    }

    public void requestNewsData(Map<String, Object> mapData) {
        // The map itself is not kept, because its entries are copied into params during this call;
        // each call starts its own request.
        newHttpCommand(mapData).execute();
    }

    /**
     * Setting or clearing the listener also applies to requests already in flight.
     */
    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }
}
