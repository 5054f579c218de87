/*
 * Deletes one comment on a news item. requestOrderDelete builds RequestParams with the comment id
 * under "cid" and the news id under "nid", wraps them in a NewsCommentDeleteCmd with a callback
 * and executes it. Outcomes go to mListener only when it is non-null.
 */
package com.zalbelia.homedoapp.business.news.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.AgainBuyData;
import com.zalbelia.homedoapp.bean.member.OrderDeleteResult;
import com.zalbelia.homedoapp.business.news.net.http.NewsCommentDeleteCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 资讯评论删除
 */
public class NewsCommentDeleteRequest extends BaseHttpRequest<AgainBuyData> {

    private Context mContext;

    public NewsCommentDeleteRequest(Context context) {
        super();
        mContext = context;
    }

    /**
     * Both ids are sent as named parameters, and neither is checked here for null or empty values.
     */
    private RequestParams getParams(String commentId, String newsId) {
        RequestParams params = new RequestParams();
        params.putParams("cid", commentId);
        params.putParams("nid", newsId);

        return params;
    }

    private HttpCommand newHttpCommand(String commentId, String newsId) {
        HttpCommand command = new NewsCommentDeleteCmd(mContext, getParams(commentId, newsId));
        command.setCallback(new NewBaseCallback<OrderDeleteResult>() {

            @Override
            public void onFailed(String err, int code) {
                if (mListener != null) {
                    mListener.onFailed(err, code);
                }
            }

            @Override
            public void onSuccess(Response<OrderDeleteResult> response) {
                if (mListener != null) {

                    // Success is reported with null instead of the response body. The listener
                    // learns only that the delete succeeded and must not read fields from the
                    // argument.
                    mListener.onSuccess(null);
                }
            }
        });
        return command;
    }

    /**
     * Each call executes a new command, so deleting several comments takes one call, and one
     * request, per comment.
     */
    public void requestOrderDelete(String commentId, String newsId) {
        newHttpCommand(commentId, newsId).execute();
    }
}
