/*
 * Sends a piece of text to the message filter endpoint through LiveSmsFilterCmd and returns the
 * LiveMsgFilterResult to a NewsListener. requestNewsData builds the params and attaches a callback
 * that forwards success or failure to the listener set at response time.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveMsgFilterResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveSmsFilterCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class LiveSmsFilterRequest extends BaseHttpRequest<LiveMsgFilterResult> {
    /**
     * The callback reads this field only when the reply arrives, so a listener set after
     * requestNewsData is still used.
     */
    private NewsListener newsListener;
    private Context context;
    public LiveSmsFilterRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String content) {
        RequestParams params = new RequestParams();
        // The text goes under the key context, not content, and is added with putParams rather
        // than putJson.
        params.putParams("context",content);
        return params;
    }

    private HttpCommand newHttpCommand(String content) {
        HttpCommand command = new LiveSmsFilterCmd(this.context, getParams(content));
        NewBaseCallback<LiveMsgFilterResult> callback = new NewBaseCallback<LiveMsgFilterResult>() {
            @Override
            public void onFailed(String error, int errorCode) {
                if (newsListener != null) {
                    newsListener.onFailed(error, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<LiveMsgFilterResult> response) {
                if (newsListener != null) {
                    // The body is passed to the listener unchanged, and no logging happens on this
                    // path.
                    newsListener.onSuccess(response.body());
                }
            }
        };
        command.setCallback(callback);
        return command;
    }

    /**
     * Each call builds a new command. Overlapping calls report to the one shared listener with no
     * way to match replies to calls.
     */
    public void requestNewsData(String content) {
        HttpCommand command = newHttpCommand(content);
        command.execute();
    }

    public interface NewsListener {
        void onSuccess(LiveMsgFilterResult newsBean);
        void onFailed(String error, int errorCode);
    }

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }

}
