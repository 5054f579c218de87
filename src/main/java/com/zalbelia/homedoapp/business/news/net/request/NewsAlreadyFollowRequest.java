/*
 * Loads the list of media the user already follows. requestNewsData turns the caller's map into
 * RequestParams, wraps them in a NewsAlreadyFollowCmd with a callback and executes it. On
 * completion the callback passes the parsed NewsAattentionToTheMediaBean body, or the error text
 * and code, to newsListener. With no listener registered through setNewsListener, both outcomes
 * are silently discarded.
 */
package com.zalbelia.homedoapp.business.news.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.news.bean.NewsAattentionToTheMediaBean;
import com.zalbelia.homedoapp.business.news.net.http.NewsAlreadyFollowCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.Iterator;
import java.util.Map;

import retrofit2.Response;

/**
 * 资讯已关注媒体列表
 */
public class NewsAlreadyFollowRequest extends BaseHttpRequest<NewsAattentionToTheMediaBean> {
    private Context context;
    /**
     * Shared by every command this object creates, so each response reports to whichever listener
     * is current when it comes back.
     */
    private NewsAlreadyFollowRequest.NewsListener newsListener;

    public interface NewsListener {
        void onSuccess(NewsAattentionToTheMediaBean result);
        void onFailed(String error, int code);
    }

    public NewsAlreadyFollowRequest(Context context) {
        this.context = context;
    }

    /**
     * Casts each entry's key to String and passes its value through untouched. For example, a map
     * of page 1 and size 20 becomes two parameters, page and size, with values 1 and 20. A null
     * map throws NullPointerException.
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
        HttpCommand command = new NewsAlreadyFollowCmd(context, getParams(mapData));
        command.setCallback(new NewBaseCallback<NewsAattentionToTheMediaBean>() {

            @Override
            public void onFailed(String err, int code) {
                if (newsListener != null) {
                    newsListener.onFailed(err, code);
                }
            }

            @Override
            public void onSuccess(Response<NewsAattentionToTheMediaBean> response) {
                if (newsListener != null) {
                    newsListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * Nothing is returned here; the outcome reaches the caller only through the listener callback.
     */
    public void requestNewsData(Map<String,Object> mapData) {
        newHttpCommand(mapData).execute();
    }

    public void setNewsListener(NewsAlreadyFollowRequest.NewsListener listener) {
        this.newsListener = listener;
    }
}
