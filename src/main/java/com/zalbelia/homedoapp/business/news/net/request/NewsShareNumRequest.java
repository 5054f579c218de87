/*
 * Sends one numeric id, nbid, through NewsShareNumCmd and relays the server's NewBaseHttpResult or
 * the failure message and code to a NewsListener. requestNewsData builds the parameter, attaches a
 * callback and executes the command. The listener is read when the callback fires, not when the
 * request starts.
 */
package com.zalbelia.homedoapp.business.news.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.news.net.http.NewsShareNumCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class NewsShareNumRequest extends BaseHttpRequest<NewBaseHttpResult> {
    private Context context;

    public NewsShareNumRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(long nbid) {
        RequestParams params = new RequestParams();
        // nbid is added with putParams rather than putJson. Any long, including 0 or a negative
        // value, is passed on without a check.
        params.putParams("nbid", nbid);
        return params;
    }

    private HttpCommand newHttpCommand(long nbid) {
        HttpCommand command = new NewsShareNumCmd(this.context, getParams(nbid));
        command.setCallback(new NewBaseCallback<NewBaseHttpResult>() {

            @Override
            public void onFailed(String msg, int errorCode) {
                if (newsListener!= null) {
                    newsListener.onFailed(msg,errorCode);
                }
            }

            @Override
            public void onSuccess(Response<NewBaseHttpResult> result) {
               // The listener gets only the Response body; if no listener is set at this moment,
               // the result is discarded.
               if (newsListener != null) {
                    newsListener.onSuccess(result.body());
                }
            }
        });
        return command;
    }

    /**
     * Each call creates and executes a fresh command, so two calls with the same nbid both send a
     * request.
     */
    public void requestNewsData(long nbid) {
        this.newHttpCommand(nbid).execute();
    }

    private NewsListener newsListener;

    public void setNewsListener(NewsListener mListener) {
        this.newsListener = mListener;
    }

    public interface NewsListener {
        void onFailed(String msg, int errorCode);
        void onSuccess(NewBaseHttpResult result);
    }
}
