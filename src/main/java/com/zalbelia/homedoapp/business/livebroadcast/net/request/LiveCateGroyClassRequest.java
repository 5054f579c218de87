/*
 * Requests the live-sale class category data with no parameters. requestNewsData builds a
 * LiveCateGroyClassCmd around an empty RequestParams, attaches a callback and executes it. The
 * callback forwards the LiveSaleClassCategoryBean body, or the failure message and code, to the
 * NewsListener that is current at that moment.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.LiveSaleClassCategoryBean;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveCateGroyClassCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class LiveCateGroyClassRequest extends BaseHttpRequest<LiveSaleClassCategoryBean> {
    private Context context;

    public LiveCateGroyClassRequest(Context context) {
        this.context = context;
    }

    /**
     * An empty params object is still built, because the command constructor takes one.
     */
    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        return params;
    }

    private HttpCommand newHttpCommand() {
        LiveCateGroyClassCmd cmd = new LiveCateGroyClassCmd(context, getParams());
        cmd.setCallback(new NewBaseCallback<LiveSaleClassCategoryBean>() {

            @Override
            public void onFailed(String msg, int errcode) {
                // With no listener set, both success and failure are silently dropped.
                if (newsListener != null) {
                    newsListener.onFailed(msg, errcode);
                }
            }

            @Override
            public void onSuccess(Response<LiveSaleClassCategoryBean> response) {
                if (newsListener != null) {
                    newsListener.onSuccess(response.body());
                }
            }
        });
        return cmd;
    }

    public void requestNewsData() {
        newHttpCommand().execute();
    }

    private NewsListener newsListener;

    /**
     * The callback reads this field when the response arrives, not when the request starts, so
     * replacing it mid-flight redirects the result.
     */
    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }

    public interface NewsListener {
        void onSuccess(LiveSaleClassCategoryBean mUiData);

        void onFailed(String msg, int errcode);
    }
}
