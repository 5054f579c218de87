/*
 * Fetches one page of news channel content. request(holder) builds query values from the holder,
 * wraps them in a ChannelCmd with a callback, and executes it. The callback forwards failures and
 * the parsed body to the mListener inherited from BaseHttpRequest, so a listener must be set for
 * the result to be seen.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.RecommendHolder;
import com.zalbelia.homedoapp.business.news.bean.NewsInformationRecommendMainListBean;
import com.zalbelia.homedoapp.business.news.net.http.ChannelCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * description: 新闻首页
 */
public class HomeChannelRequest extends BaseHttpRequest<NewsInformationRecommendMainListBean> {
    /**
     * Context handed to every ChannelCmd this object creates.
     */
    private Context context;

    public HomeChannelRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand(RecommendHolder holder) {
        RequestParams params = getParams(holder);
        HttpCommand httpCommand = new ChannelCmd(context, params);
        // Listeners receive only the body of the Retrofit Response, never its headers or status.
        // Both paths check mListener, so with no listener set the result is dropped.
        httpCommand.setCallback(new NewBaseCallback<NewsInformationRecommendMainListBean>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<NewsInformationRecommendMainListBean> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    private RequestParams getParams(RecommendHolder holder) {
        RequestParams params = new RequestParams();
        params.putParams("pageNum", holder.getPageNum());
        params.putParams("pageSize", holder.getPageSize());
        params.putParams("channelCode", holder.getChannelCode());
        // refreshTime is sent with an empty value on every call, whatever the holder contains.
        params.putParams("refreshTime", "");
        return params;
    }

    /**
     * Builds a fresh command on each call, so repeated calls with different holders each send
     * their own page number and channel code.
     */
    public void request(RecommendHolder holder) {
        HttpCommand cmd = getHttpCommand(holder);
        cmd.execute();
    }
}
