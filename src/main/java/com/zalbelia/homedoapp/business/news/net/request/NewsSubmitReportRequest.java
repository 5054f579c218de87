/*
 * Sends a caller-built JSON string through NewsSubmitReportCmd and relays the server's
 * NewBaseHttpResult or the failure to a NewsListener. requestNewsData wraps the string in
 * RequestParams, attaches a callback to a new command and executes it. Failures pass on the
 * message and code; success passes on the response body.
 */
package com.zalbelia.homedoapp.business.news.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.news.net.http.NewsSubmitReportCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class NewsSubmitReportRequest extends BaseHttpRequest<NewBaseHttpResult> {
    private Context context;

    public NewsSubmitReportRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String str) {
        RequestParams params = new RequestParams();
        // The string goes to setJsonString unchanged and no other fields are added. Its whole
        // content and syntax are up to the caller, since nothing here inspects it.
        params.setJsonString(str);
        return params;
    }

    private HttpCommand newHttpCommand(String str) {
        HttpCommand command = new NewsSubmitReportCmd(this.context, getParams(str));
        command.setCallback(new NewBaseCallback<NewBaseHttpResult>() {

            @Override
            public void onFailed(String msg, int errorCode) {
                if (newsListener!= null) {
                    newsListener.onFailed(msg,errorCode);
                }
            }

            @Override
            public void onSuccess(Response<NewBaseHttpResult> result) {
                if (newsListener != null) {
                    newsListener.onSuccess(result.body());
                }
            }
        });
        return command;
    }

    public void requestNewsData(String str) {
        this.newHttpCommand(str).execute();
    }

    /**
     * Read at the time the callback fires; left null, both success and failure are dropped.
     */
    private NewsListener newsListener;

    public void setNewsListener(NewsListener mListener) {
        this.newsListener = mListener;
    }

    public interface NewsListener {
        void onFailed(String msg, int errorCode);
        void onSuccess(NewBaseHttpResult result);
    }
}
