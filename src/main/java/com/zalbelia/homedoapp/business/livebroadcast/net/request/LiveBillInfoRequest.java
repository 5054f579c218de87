/*
 * Fetches bill information for one course. requestNewsData puts the id under courseId, wraps the
 * params in a LiveBillInfoCmd with a callback, and executes it. The callback passes either the
 * response body or the failure message and code to whichever NewsListener is set when the response
 * arrives. If no listener is set, it drops the result.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveBillInfoResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveBillInfoCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.youth.banner.util.LogUtils;

import retrofit2.Response;

public class LiveBillInfoRequest extends BaseHttpRequest<LiveBillInfoResult> {
    private Context context;

    public LiveBillInfoRequest(Context context) {
        this.context = context;
    }

    /**
     * The id is passed through as a String under courseId, with no conversion.
     */
    private RequestParams getParams(String cid) {
        RequestParams params = new RequestParams();
        params.putParams("courseId", cid);
        return params;
    }


    private HttpCommand newHttpCommand(String cid) {
        LiveBillInfoCmd cmd = new LiveBillInfoCmd(context, getParams(cid));
        cmd.setCallback(new NewBaseCallback<LiveBillInfoResult>() {

            @Override
            public void onFailed(String msg, int errcode) {
                if (newsListener != null) {
                    newsListener.onFailed(msg, errcode);
                }
            }

            @Override
            public void onSuccess(Response<LiveBillInfoResult> response) {
                // The body is logged before the listener check, so it is logged even when no
                // listener is set.
                LogUtils.e("===requestCollect" + response.body().toString());
                if (newsListener != null) {
                    newsListener.onSuccess(response.body());
                }
            }
        });
        return cmd;
    }

    public void requestNewsData(String cid) {
        newHttpCommand(cid).execute();
    }

    private NewsListener newsListener;

    /**
     * The callback reads this field when the response arrives, so a listener set after
     * requestNewsData still receives that response. One listener serves every pending request.
     */
    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }

    public interface NewsListener {
        void onSuccess(LiveBillInfoResult mUiData);

        void onFailed(String msg, int errcode);
    }
}
