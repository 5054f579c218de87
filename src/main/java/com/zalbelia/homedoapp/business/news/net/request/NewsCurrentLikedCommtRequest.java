/*
 * Queries which comments on a news item the current user has liked. requestNewsData sends the news
 * id and user id as named parameters through a NewsCurrentLikedCommentCmd and executes it. On
 * success the callback writes a log line and hands the NewsCommentLikedListResult body to
 * newsListener; on failure it passes the error message and code. Nothing is delivered when no
 * listener has been set.
 */
package com.zalbelia.homedoapp.business.news.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.news.bean.NewsCommentLikedListResult;
import com.zalbelia.homedoapp.business.news.net.http.NewsCurrentLikedCommentCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.youth.banner.util.LogUtils;

import retrofit2.Response;

/**
 * 当前用户点赞评论集合查
 */
public class NewsCurrentLikedCommtRequest extends BaseHttpRequest<NewsCommentLikedListResult> {
    private Context context;

    /**
     * Shared by all commands this instance builds, and it must be set before a result is delivered
     * for that result to reach anyone.
     */
    private NewsListener newsListener;

    public interface NewsListener {
        void onSuccess(NewsCommentLikedListResult result);

        void onFailed(String err, int code);
    }

    public NewsCurrentLikedCommtRequest(Context context) {
        this.context = context;
    }

    /**
     * The keys are "newsId" and "userId" exactly as written. Both values pass through unchecked,
     * including null or empty strings.
     */
    private RequestParams getParams(String newsId, String userId) {
        RequestParams params = new RequestParams();
        params.putParams("newsId", newsId);
        params.putParams("userId", userId);
        return params;
    }

    private HttpCommand newHttpCommand(String newsId, String userId) {
        HttpCommand command = new NewsCurrentLikedCommentCmd(context, getParams(newsId, userId));
        command.setCallback(new NewBaseCallback<NewsCommentLikedListResult>() {

            @Override
            public void onFailed(String err, int code) {
                if (newsListener != null) {
                    newsListener.onFailed(err, code);
                }
            }

            @Override
            public void onSuccess(Response<NewsCommentLikedListResult> response) {
                // Logs on every success before the listener check, so the entry appears even when
                // no listener is registered.
                LogUtils.e("===NewsCurrentLikedCommtRequest");
                if (newsListener != null) {
                    newsListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * Each call sends a new request, and results are not cached between calls.
     */
    public void requestNewsData(String newsId, String userId) {
        newHttpCommand(newsId, userId).execute();
    }

    public void setNewsListener(NewsListener listener) {
        this.newsListener = listener;
    }
}
