/*
 * Sends a request through NewsReportCmd and relays the outcome to a NewsListener.
 * requestMediaHomePageList builds the parameters, attaches a callback and executes the command.
 * The callback forwards either the failure message and code, or the response body as a ReportBean,
 * to whichever listener is set when it fires.
 */
package com.zalbelia.homedoapp.business.news.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.news.bean.ReportBean;
import com.zalbelia.homedoapp.business.news.net.http.NewsReportCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.Map;

import retrofit2.Response;

public class NewsReportRequest extends BaseHttpRequest<ReportBean> {
    private Context context;

    public NewsReportRequest(Context context) {
        this.context = context;
    }

    /**
     * Builds parameters holding the single pair type="report", the same on every call.
     */
    private RequestParams getParams(Map<String, Object> mapData) {
        RequestParams params = new RequestParams();
        params.putParams("type", "report");
        return params;
    }

    private HttpCommand newHttpCommand(Map<String, Object> mapData) {
        HttpCommand command = new NewsReportCmd(context, getParams(mapData));
        command.setCallback(new NewBaseCallback<ReportBean>() {

            @Override
            public void onFailed(String msg, int errorCode) {
                if (newsListener != null) {
                    newsListener.onFailed(msg, errorCode);
                }

            }

            @Override
            public void onSuccess(Response<ReportBean> result) {
                // body() is passed on as is; Retrofit returns null for a response without a body,
                // so the listener may receive null.
                if (newsListener != null) {
                    newsListener.onSuccess(result.body());
                }
            }
        });
        return command;
    }

    public void requestMediaHomePageList(Map<String, Object> mapData) {
        this.newHttpCommand(mapData).execute();
    }

    public interface NewsListener {
        void onFailed(String msg, int errorCode);

        void onSuccess(ReportBean result);
    }

    /**
     * Read by the callback only when the request finishes, so it can be set after the call starts;
     * if it stays null, the result is discarded.
     */
    private NewsListener newsListener;

    public void setNewsListener(NewsListener mListener) {
        this.newsListener = mListener;
    }
}
