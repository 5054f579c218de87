/*
 * Fetches live course lists filtered by a status value, optionally bounded to a time window.
 * getParams always sets status. For status "2" with isAll 0 it also adds startTime and endTime.
 * newHttpCommand wraps these in a LiveCateGroyCmd whose callback forwards the LiveCateGroyResult,
 * or the failure message and code, to the NewsListener current when the response arrives.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.adsystem.utils.AdSystemTimeUtils;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveCateGroyBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveCateGroyResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveCateGroyCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.youth.banner.util.LogUtils;

import retrofit2.Response;

public class LiveCateGroyRequest  extends BaseHttpRequest<LiveCateGroyBean> {
    private Context context;

    public LiveCateGroyRequest(Context context) {
        this.context = context;
    }

    /**
     * state must not be null, since equals is called on it. Any other state, or any nonzero isAll,
     * sends only status.
     */
    private RequestParams getParams(String state,int isAll) {
        RequestParams params = new RequestParams();
        // These values go in with putJson, unlike the courseId requests in this package, which use
        // putParams.
        params.putJson("status", state);
        if(state.equals("2")&&isAll==0) {
            // time window from now to two days ahead
            String time = AdSystemTimeUtils.stampToStandaredTime(System.currentTimeMillis() + "");
            // Two days is 3600 * 24 * 1000 * 2 = 172,800,000 ms, which fits in an int before being
            // added to the long clock, so endTime is 48 hours after startTime. The clock is read
            // twice, so the gap can exceed that by the few milliseconds between the two reads.
            String time2 = AdSystemTimeUtils.stampToStandaredTime(String.valueOf(System.currentTimeMillis() + (3600 * 24 * 1000 * 2)));

            params.putJson("startTime", time);
            params.putJson("endTime", time2);
        }
        return params;
    }


    private HttpCommand newHttpCommand(String state ,int isAll) {
        LiveCateGroyCmd cmd = new LiveCateGroyCmd(context, getParams(state,isAll));
        cmd.setCallback(new NewBaseCallback<LiveCateGroyResult>() {

            @Override
            public void onFailed(String msg, int errcode) {
                if (newsListener != null) {
                    newsListener.onFailed(msg, errcode);
                }
            }

            @Override
            public void onSuccess(Response<LiveCateGroyResult> response) {
                // Logged before the listener check, so this runs even with no listener.
                LogUtils.e("===requestCollect" + response.body().toString());
                if (newsListener != null) {
                    newsListener.onSuccess(response.body());
                }
            }
        });
        return cmd;
    }

    /**
     * Each call builds and executes a new command, and all calls share the single listener.
     */
    public void requestNewsData(String state,int isAll) {
        newHttpCommand(state,isAll).execute();
    }

    private NewsListener newsListener;

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }

    public interface NewsListener {
        void onSuccess(LiveCateGroyResult mUiData);

        void onFailed(String msg, int errcode);
    }
}
