/*
 * Loads course details and reshapes them for display. requestNewsData sends the integer id as
 * courseId through a LiveDetailsCmd. On success, the LiveDetailResult body is wrapped in a
 * LiveDetailsBinding with the context, and the NewsListener receives the LiveDetailsBean from its
 * getUiData. Failures pass the message and code through unchanged.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveDetailResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveDetailsBean;
import com.zalbelia.homedoapp.business.livebroadcast.net.databinding.LiveDetailsBinding;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveDetailsCmd;
import com.zalbelia.homedoapp.business.news.bean.NewsDetailsCommentResult;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.youth.banner.util.LogUtils;

import retrofit2.Response;

/**
 * 详情数据
 */

public class LiveDetailsRequest extends BaseHttpRequest<NewsDetailsCommentResult> {
    /**
     * Kept for the command and for LiveDetailsBinding, which takes it as its second argument.
     */
    private Context context;

    public LiveDetailsRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(int cid) {
        RequestParams params = new RequestParams();
        params.putParams("courseId", cid);
        return params;
    }


    /**
     * The callback is typed on LiveDetailResult, the raw response, while the listener sees only
     * the converted LiveDetailsBean.
     */
    private HttpCommand newHttpCommand(int cid) {
        LiveDetailsCmd cmd = new LiveDetailsCmd(context, getParams(cid));
        cmd.setCallback(new NewBaseCallback<LiveDetailResult>() {

            @Override
            public void onFailed(String msg, int errcode) {
                if (newsListener != null) {
                    newsListener.onFailed(msg, errcode);
                }
            }

            @Override
            public void onSuccess(Response<LiveDetailResult> response) {
                // Logged before the listener check, so the body is logged even when no one
                // listens.
                LogUtils.e("===requestCollect" + response.body().toString());
                if (newsListener != null) {
                    // The binding is built only when a listener is set, so with no listener the
                    // conversion is skipped.
                    newsListener.onSuccess(new LiveDetailsBinding(response.body(), context).getUiData());
                }
            }
        });
        return cmd;
    }

    public void requestNewsData(int cid) {
        newHttpCommand(cid).execute();
    }

    private NewsListener newsListener;

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }

    public interface NewsListener {
        void onSuccess(LiveDetailsBean mUiData);

        void onFailed(String msg, int errcode);
    }
}
