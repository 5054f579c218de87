/*
 * Requests a page of preview lessons in one classify. requestNewsData builds JSON params from its
 * six arguments, wraps them in a LiveNewPreviewListCmd and executes it. getParams decides which
 * optional fields to send, so the shape of the request depends on status, isAll and filteredId.
 * Results and failures go to newsListener if it is set when the response comes back.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.adsystem.utils.AdSystemTimeUtils;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveLessionByCateBean;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveNewPreviewListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class LivePreviewByClassifyRequest extends BaseHttpRequest<LiveLessionByCateBean> {

    private Context context;
    private NewsListener newsListener;

    public LivePreviewByClassifyRequest(Context mContext) {
        this.context = mContext;
    }

    /**
     * classifyId, page and size are always sent. status is sent only when it is not -1, a time
     * window only for status 2 with isAll 0, and filteredId only when it is non-empty.
     */
    private RequestParams getParams(String classifyId, int page, int size, int status, int isAll, String filteredId) {
        RequestParams params = new RequestParams();
        params.putJson("classifyId",classifyId);
        params.putJson("page", page);
        // A status of -1 leaves status out of the request.
        if(status != -1)
            params.putJson("status",status);
        params.putJson("size", size);
        // With status 2 and isAll 0, the query is narrowed to a two-day window from now.
        // 2*24*60*60*1000 = 172,800,000 ms is added to the current time, so a start at time T
        // gives an end at T plus 172,800,000 ms, and both are formatted through
        // AdSystemTimeUtils.stampToStandaredTime. Any other status, or a non-zero isAll, sends no
        // times.
        if(status ==2  && isAll==0){
            String start = AdSystemTimeUtils.stampToStandaredTime(System.currentTimeMillis() + "");
            // The clock is read again here, so end can fall a few milliseconds more than two days
            // after start. The int product fits in an int and is widened when it is added to the
            // long.
            String end = AdSystemTimeUtils.stampToStandaredTime(System.currentTimeMillis() + (2 * 24 * 60 * 60 * 1000) + "");
            params.putJson("startTime", start);
            params.putJson("endTime", end);
        }
        // TextUtils.isEmpty is true for both null and an empty string, so neither one sends
        // filteredId.
        if(!TextUtils.isEmpty(filteredId))
            params.putJson("filteredId", filteredId);
        return params;
    }

    private HttpCommand newHttpCommand(String classifyId, int page, int size, int status, int isAll, String filteredId) {
        HttpCommand command = new LiveNewPreviewListCmd(context, getParams(classifyId, page, size, status, isAll, filteredId));
        command.setCallback(new NewBaseCallback<LiveLessionByCateBean>() {
            @Override
            public void onFailed(String msg, int status) {
                if(newsListener != null){
                    newsListener.onFailed(msg,status);
                }
            }

            @Override
            public void onSuccess(Response<LiveLessionByCateBean> response) {
                if(newsListener != null){
                    newsListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void requestNewsData(String classifyId, int page, int size, int status, int isAll, String filteredId) {
        newHttpCommand(classifyId, page, size, status, isAll, filteredId).execute();
    }

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }

    public interface NewsListener{

        void onFailed(String s,int i);

        void onSuccess(LiveLessionByCateBean liveLessionByCateBean);
    }
}
