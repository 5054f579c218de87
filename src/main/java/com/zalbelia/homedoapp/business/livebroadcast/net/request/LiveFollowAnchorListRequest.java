/*
 * Loads the anchors being followed and passes them to a listener as a list of
 * LiveFollowAnchorListBean. requestNewsData builds a LiveFollowAnchorListCmd with fixed paging,
 * attaches a callback and executes it. On success, the body is logged and converted by
 * LiveFollowAnchorListBinding, and the result of getUiData() goes to the listener. On failure, the
 * message and code are forwarded as received.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveFollowAnchorListBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveFollowAnchorListResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.databinding.LiveFollowAnchorListBinding;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveFollowAnchorListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.youth.banner.util.LogUtils;

import java.util.List;

import retrofit2.Response;

/**
 * 已关注主播列表
 */

public class LiveFollowAnchorListRequest extends BaseHttpRequest<LiveFollowAnchorListBean> {
    private Context context;
    private NewsListener newsListener;

    public LiveFollowAnchorListRequest(Context context) {
        super();
        this.context = context;

    }

    /**
     * Paging is hard-coded: every call asks for page 1 with size 10. This class offers no way to
     * request a later page or a different size.
     */
    private RequestParams getParams() {
        RequestParams requestParams = new RequestParams();
        requestParams.putJson("page", 1);
        requestParams.putJson("size", 10);
        return requestParams;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand command = new LiveFollowAnchorListCmd(context, getParams());
        command.setCallback(new NewBaseCallback<LiveFollowAnchorListResult>() {


            @Override
            public void onFailed(String msg, int code) {
                if (newsListener != null) {

                    newsListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<LiveFollowAnchorListResult> response) {
                LogUtils.e("===requestCollect" + response.body().toString());
                if (newsListener != null) {

                    newsListener.onSuccess(new LiveFollowAnchorListBinding(context, response.body()).getUiData());
                }
            }

        });
        return command;
    }

    /**
     * This method takes no arguments because the parameters are constant. Set the listener first
     * so the callback has somewhere to deliver the result.
     */
    public void requestNewsData() {
        newHttpCommand().execute();
    }

    public void setNewsListener(NewsListener delegate) {
        this.newsListener = delegate;
    }

    public interface NewsListener {

        void onSuccess(List<LiveFollowAnchorListBean> list);

        void onFailed(String msg, int code);
    }

}
