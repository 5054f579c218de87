/*
 * Sends share-saved and read reports for a news item to the server. The constructor creates one
 * request of each kind and attaches listeners that ignore both success and failure, so the calls
 * are fire-and-forget. Each request method silently does nothing when the news ID is null or
 * empty, or when AppConfig reports the user as logged out.
 */
package com.zalbelia.homedoapp.business.news.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.news.net.request.NewsReadRequest;
import com.zalbelia.homedoapp.business.news.net.request.NewsSaveShareRequest;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class NewsCardCollectingUtils {

    private final Context mContext;
    private final NewsSaveShareRequest saveShareRequest;
    private final NewsReadRequest readRequest;

    public NewsCardCollectingUtils(Context mContext) {
        this.mContext = mContext;
        saveShareRequest = new NewsSaveShareRequest(mContext);
        readRequest = new NewsReadRequest(mContext);
        initListener();
    }

    public static NewsCardCollectingUtils newInstance(Context mContext) {
        NewsCardCollectingUtils card = new NewsCardCollectingUtils(mContext);
        return card;
    }

    public void requestSaveShare(String newsId) {
        if (saveShareRequest == null)
            return;
        if (TextUtils.isEmpty(newsId))
            return;
        // Login is checked on every call, so an instance kept across a login change follows the
        // current state.
        boolean isLogin = AppConfig.getInstance(mContext).isLogin();
        if (!isLogin)
            return;
        saveShareRequest.requestNewsData(newsId);
    }

    public void requestRead(String newsId) {
        if (readRequest == null)
            return;
        if (TextUtils.isEmpty(newsId))
            return;
        boolean isLogin = AppConfig.getInstance(mContext).isLogin();
        if (!isLogin)
            return;
        readRequest.requestNewsData(newsId);
    }

    /**
     * Listeners are set once, from the constructor, so each request has a callback to invoke; the
     * responses themselves are not used.
     */
    private void initListener() {
        saveShareRequest.setNewsListener(new NewsSaveShareRequest.NewsListener() {
            @Override
            public void onSuccess(NewBaseHttpResult result) {

            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });

        readRequest.setNewsListener(new NewsReadRequest.NewsListener() {
            @Override
            public void onSuccess(NewBaseHttpResult result) {

            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });
    }

}
