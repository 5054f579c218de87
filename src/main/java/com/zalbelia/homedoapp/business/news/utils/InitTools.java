/*
 * Fetches the list of comments the user has liked on a news item and keeps it in a static list
 * that the comment view can read. On success the list is replaced before view.initData runs, so
 * the view sees the new list; if the response has no data, an empty list is used. On failure only
 * a toast is shown, and the list keeps its previous value, which is null until a fetch succeeds.
 */
package com.zalbelia.homedoapp.business.news.utils;

import android.content.Context;

import com.zalbelia.homedoapp.business.news.bean.NewsCommentLikedListResult;
import com.zalbelia.homedoapp.business.news.net.request.NewsCurrentLikedCommtRequest;
import com.zalbelia.homedoapp.business.news.view.NewsDetailsCommentView;
import com.zalbelia.homedoapp.business.news.view.NewsDetailsFitBottomView;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class InitTools {


    /**
     * Shared by every caller and overwritten by each successful fetch.
     */
    public static List<String> commentLikedList;

    public static void pullUserCommentLikedData(Context mContext, String newsId, String userId, final NewsDetailsCommentView view, final NewsDetailsFitBottomView bottomView) {
        NewsCurrentLikedCommtRequest request = new NewsCurrentLikedCommtRequest(mContext);
        request.setNewsListener(new NewsCurrentLikedCommtRequest.NewsListener() {
            @Override
            public void onSuccess(NewsCommentLikedListResult result) {
                if (result != null && result.getData() != null)
                    commentLikedList = result.getData();
                else {
                    commentLikedList = new ArrayList<>();
                }
                if (view != null)
                    view.initData(newsId, bottomView);
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.show(msg);
            }
        });
        request.requestNewsData(newsId, userId);

    }

}
