/*
 * Fetches one page of comments for an item and delivers them as a list of
 * NewsDetailsBottomBean.CommentBean rather than as the raw result. requestNewsData builds params
 * from the id and paging values, wraps them in a NewsNCommentCmd with the stored Context, and
 * executes it. On success, the body goes through NewsCommentBinding before the listener sees it.
 */
package com.zalbelia.homedoapp.business.news.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.news.bean.NewsDetailsBottomBean;
import com.zalbelia.homedoapp.business.news.bean.NewsDetailsCommentResult;
import com.zalbelia.homedoapp.business.news.net.binding.NewsCommentBinding;
import com.zalbelia.homedoapp.business.news.net.http.NewsNCommentCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import retrofit2.Response;

/**
 * 评论列表数据请求对象
 */

public class NewsNCommtRequest extends BaseHttpRequest<NewsDetailsCommentResult> {

    /**
     * On success this receives the converted list, not the NewsDetailsCommentResult that the
     * request parses.
     */
    public interface NewsListener {
        void onSuccess(List<NewsDetailsBottomBean.CommentBean> data);

        void onFailed(String msg, int code);
    }

    private Context context;
    private NewsListener newsListener;

    public NewsNCommtRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String nbid, int pageNum, int pageSize) {
        RequestParams params = new RequestParams();
        // The argument named nbid goes out under the key "nid".
        params.putParams("nid", nbid);
        // Paging values are sent as given; for example, requestNewsData(id, 1, 20) sends pageNum=1
        // and pageSize=20, with no range checks.
        params.putParams("pageNum", pageNum);
        params.putParams("pageSize", pageSize);
        return params;
    }

    private HttpCommand newHttpCommand(String nbid, int pageNum, int pageSize) {
        HttpCommand command = new NewsNCommentCmd(context, getParams(nbid, pageNum, pageSize));
        command.setCallback(new NewBaseCallback<NewsDetailsCommentResult>() {
            @Override
            public void onFailed(String msg, int code) {
                // The failure is forwarded unchanged, or dropped when no listener is set.
                if (newsListener != null) newsListener.onFailed(msg, code);
            }

            @Override
            public void onSuccess(Response<NewsDetailsCommentResult> response) {
                if (newsListener != null) {
                    // The binding is built only when a listener exists, so with no listener the
                    // body is never converted; the stored Context is handed to it.
                    NewsCommentBinding newsComBinding = new NewsCommentBinding(response.body(), context);
                    // The listener receives only what getUiData returns, and the raw response is
                    // not passed on.
                    newsListener.onSuccess(newsComBinding.getUiData());
                }
            }
        });
        return command;
    }

    public void requestNewsData(String nbid, int pageNum, int pageSize) {
        // Each call issues a new request, so loading the next page means calling again with a
        // higher pageNum.
        newHttpCommand(nbid, pageNum, pageSize).execute();
    }

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }
}
