/*
 * Sends a single integer to the server through LiveIsTrueRoomCmd and passes the
 * LiveIsTrueRoomResult body to a listener unchanged. requestNewsData builds parameters from its
 * argument and attaches a callback that logs and forwards a success, or forwards the failure
 * message and code. It then executes the command.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveIsTrueRoomResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveIsTrueRoomCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.youth.banner.util.LogUtils;

import retrofit2.Response;

/**
 * 判断房间号key值是否有效
 */

public class LiveIsTrueRoomRequest extends BaseHttpRequest<LiveIsTrueRoomResult> {
    private Context context;
    /**
     * Only one listener is held at a time; setNewsListener replaces it, and while it is null all
     * outcomes are dropped.
     */
    private NewsListener newsListener;

    public LiveIsTrueRoomRequest(Context context) {
        super();
        this.context = context;

    }

    /**
     * wid is sent under the key "keyword" via putParams, so the request carries only that one
     * value.
     */
    private RequestParams getParams( int wid) {
        RequestParams requestParams = new RequestParams();
        requestParams.putParams("keyword",wid);
        return requestParams;
    }

    private HttpCommand newHttpCommand(int wid) {
        HttpCommand command = new LiveIsTrueRoomCmd(context, getParams(wid));
        command.setCallback(new NewBaseCallback<LiveIsTrueRoomResult>() {


                                @Override
                                public void onFailed(String msg, int code) {
                                    if (newsListener != null) {

                                        newsListener.onFailed(msg, code);
                                    }
                                }

                                @Override
                                public void onSuccess(Response<LiveIsTrueRoomResult> response) {
                                    LogUtils.e("===requestCollect" + response.body().toString());
                                    if (newsListener != null) {

                                        newsListener.onSuccess(response.body());
                                    }
                                }

                            }
        );
        return command;
    }

    /**
     * The parameter is an int, so a value with leading zeros or non-digit characters cannot be
     * passed through this method.
     */
    public void requestNewsData(int wid) {
        newHttpCommand(wid).execute();
    }

    public void setNewsListener(NewsListener delegate) {
        this.newsListener = delegate;
    }

    public interface NewsListener {

        void onSuccess(LiveIsTrueRoomResult list);

        void onFailed(String msg, int code);
    }

}
