/*
 * Asks the server for live feedback entries and delivers them to a listener as a list of
 * LiveFeedBackBean. The request carries one fixed parameter, type set to "feedback", so callers
 * supply nothing. requestNewsData creates a LiveFeedBackCmd and attaches a callback that either
 * converts a successful body through LiveFeedBackBinding or forwards the failure message and code.
 * It then executes the command.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveFeedBackBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveFeedBackResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.databinding.LiveFeedBackBinding;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveFeedBackCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import retrofit2.Response;

/**
 * 直播反馈
 */

public class LiveFeedBackRequest extends BaseHttpRequest<LiveFeedBackResult> {
    /**
     * Each callback branch checks this for null, so with no listener set the response is
     * discarded.
     */
    private NewsListener newsListener;
    private Context context;

    public LiveFeedBackRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams() {
        RequestParams requestParams = new RequestParams();
        requestParams.putParams( "type","feedback");
        return requestParams;
    }


    private HttpCommand newHttpCommand() {
        HttpCommand command = new LiveFeedBackCmd(context, getParams());
        command.setCallback(new NewBaseCallback<LiveFeedBackResult>() {


                                @Override
                                public void onFailed(String msg, int code) {
                                    if (newsListener != null) {
                                        newsListener.onFailed(msg, code);
                                    }
                                }

                                @Override
                                public void onSuccess(Response<LiveFeedBackResult> response) {
                                    if (newsListener != null) {

                                        // LiveFeedBackBinding takes the body first and the context
                                        // second, the reverse of the favorite, anchor-list and
                                        // lessons bindings.
                                        newsListener.onSuccess(new LiveFeedBackBinding(response.body(), context).getUiData());
                                    }
                                }

                            }
        );
        return command;
    }

    /**
     * Every call builds a new command, so repeated calls send repeated identical requests.
     */
    public void requestNewsData() {
        newHttpCommand().execute();
    }

    public void setNewsListener(NewsListener delegate) {
        this.newsListener = delegate;
    }

    public interface NewsListener {

        void onSuccess(List<LiveFeedBackBean> list);

        void onFailed(String msg, int code);
    }

}
