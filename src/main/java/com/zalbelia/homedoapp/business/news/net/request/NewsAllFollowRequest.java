/*
 * Fetches the full list of followable news media. requestNewsData copies the caller's map into
 * RequestParams, wraps them in a NewsAllFollowCmd with a callback, and executes it. The callback
 * forwards either the parsed NewsAllMediaBean body or the error text and code to the single
 * listener held in newsListener. Results that arrive while that listener is null are dropped.
 */
package com.zalbelia.homedoapp.business.news.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.news.bean.NewsAllMediaBean;
import com.zalbelia.homedoapp.business.news.net.http.NewsAllFollowCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.Iterator;
import java.util.Map;

import retrofit2.Response;

/**
 * 资讯全部关注
 */
public class NewsAllFollowRequest extends BaseHttpRequest<NewsAllMediaBean> {
    private Context context;
    /**
     * Read each time a callback fires, not captured when the command is built, so a listener set
     * or replaced after requestNewsData still receives later results.
     */
    private NewsListener newsListener;

    public interface NewsListener {
        public void onSuccess(NewsAllMediaBean result);
        public void onFailed(String error, int code);
    }

    public NewsAllFollowRequest(Context context) {
        this.context = context;
    }

    /**
     * Copies every map entry into the parameter set unchanged, key by key. An empty map yields
     * empty parameters, and a null map throws NullPointerException at entrySet().
     */
    private RequestParams getParams(Map<String,Object> mapData) {
        RequestParams params = new RequestParams();
        Iterator iter = mapData.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            params.putParams(key,entry.getValue());
        }
        return params;
    }

    private HttpCommand newHttpCommand(Map<String,Object> mapData) {
        HttpCommand command = new NewsAllFollowCmd(context, getParams(mapData));
        command.setCallback(new NewBaseCallback<NewsAllMediaBean>() {

            @Override
            public void onFailed(String err, int code) {
                if (newsListener != null) {
                    newsListener.onFailed(err, code);
                }
            }

            @Override
            public void onSuccess(Response<NewsAllMediaBean> response) {
                if (newsListener != null) {
                    newsListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * Each call builds and executes a fresh command, so two calls send two requests whose results
     * both go to the same listener.
     */
    public void requestNewsData(Map<String,Object> mapData) {
        newHttpCommand(mapData).execute();
    }

    public void setNewsListener(NewsListener listener) {
        this.newsListener = listener;
    }
}
