/*
 * Sends one news id through NewsRecommtCmd and hands the resulting recommendations to a
 * NewsListener as a list of beans. requestNewsData puts the "newsId" parameter on the request,
 * attaches a callback to a new command and executes it. On success the response body goes through
 * NewsRecommentBinding before it reaches the listener. The listener field is read only when the
 * callback fires.
 */
package com.zalbelia.homedoapp.business.news.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.news.bean.NewsDetailRecommentResult;
import com.zalbelia.homedoapp.business.news.bean.NewsDetailsBottomBean;
import com.zalbelia.homedoapp.business.news.net.binding.NewsRecommentBinding;
import com.zalbelia.homedoapp.business.news.net.http.NewsRecommtCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import retrofit2.Response;

public class NewsRecommtRequest extends BaseHttpRequest<NewsDetailRecommentResult> {
    /**
     * Context used twice: once by the command, and once by the binding that converts the response.
     */
    private Context                 context;

    public NewsRecommtRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String str) {
        RequestParams params = new RequestParams();
        params.putParams("newsId", str);
        return params;
    }

    private HttpCommand newHttpCommand(String str) {
        HttpCommand command = new NewsRecommtCmd(this.context, getParams(str));
        // The anonymous callback reads newsListener when it runs, not when the command is built. A
        // listener set after requestNewsData but before the response still gets the result; with
        // none set, both outcomes are dropped.
        command.setCallback(new NewBaseCallback<NewsDetailRecommentResult>() {

            @Override
            public void onFailed(String msg, int errorCode) {
                if (newsListener!= null) {
                    newsListener.onFailed(msg,errorCode);
                }
            }

            @Override
            public void onSuccess(Response<NewsDetailRecommentResult> result) {

                if (newsListener!= null) {
                    // Conversion happens here: the binding takes the raw body and the context and
                    // yields the list of RecommentBean that NewsListener.onSuccess expects.
                    newsListener.onSuccess(new NewsRecommentBinding(result.body(),context).getUiData());
                }

            }
        });
        return command;
    }

    public void requestNewsData(String str) {
        this.newHttpCommand(str).execute();
    }

    private NewsListener newsListener;

    public void setNewsListener(NewsListener mListener) {
        this.newsListener = mListener;
    }

    /**
     * Callback contract for callers; onFailed passes the command's message and error code through
     * unchanged.
     */
    public interface NewsListener {
        void onFailed(String msg, int errorCode);
        void onSuccess(List<NewsDetailsBottomBean.RecommentBean> list);
    }
}
