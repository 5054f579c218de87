/*
 * Sends a caller-built set of parameters through VideoCmd and relays the NewsInformationVideoBean
 * body or the failure to a NewsListener. requestNewsData copies every map entry into
 * RequestParams, attaches a callback to a new command and executes it. The listener is read when
 * the callback fires, so it only has to be set before the response arrives.
 */
package com.zalbelia.homedoapp.business.news.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.news.bean.NewsInformationVideoBean;
import com.zalbelia.homedoapp.business.news.net.http.VideoCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.Map;

import retrofit2.Response;

/**
 * @Description:资讯  视频列表的接口
 */

public class VideoRequest extends BaseHttpRequest<NewsInformationVideoBean> {
    private Context context;

    public VideoRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(Map<String, Object> mapData) {
        RequestParams params = new RequestParams();
        // Each key/value pair is copied in the map's own iteration order. An empty map produces no
        // parameters, and a null map throws NullPointerException here, before any request is made.
        for (Map.Entry<String, Object> entry : mapData.entrySet()) {
            params.putParams(entry.getKey(), entry.getValue());
        }
        return params;
    }

    private HttpCommand newHttpCommand(Map<String, Object> mapData) {
        HttpCommand command = new VideoCmd(context, getParams(mapData));
        command.setCallback(new NewBaseCallback<NewsInformationVideoBean>() {

            @Override
            public void onFailed(String msg, int errorCode) {
                if (newsListener!= null) {
                    newsListener.onFailed(msg,errorCode);
                }

            }

            @Override
            public void onSuccess(Response<NewsInformationVideoBean> result) {
                // body() is passed straight through, with no conversion or filtering here.
                if (newsListener != null) {
                    newsListener.onSuccess(result.body());
                }
            }
        });
        return command;
    }

    /**
     * Each call builds a new parameter set from the map's contents at the time of the call.
     */
    public void requestNewsData(Map<String, Object> mapData) {
        this.newHttpCommand(mapData).execute();
    }

    public interface NewsListener {
        void onFailed(String msg, int errorCode);
        void onSuccess(NewsInformationVideoBean result);
    }

    /**
     * Null until setNewsListener is called; while null, results are dropped.
     */
    private NewsListener newsListener;

    public void setNewsListener(NewsListener mListener) {
        this.newsListener = mListener;
    }
}
