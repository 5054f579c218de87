/*
 * Fetches a LiveSaleAdRpGoodsResult for one course. requestNewsData takes an int course id, puts
 * it into RequestParams, builds a LiveSaleAdRpGoodsCmd and executes it. The callback relays the
 * failure's message and status, or the success body, to newsListener when one is set.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveSaleAdRpGoodsResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveSaleAdRpGoodsCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class LiveSaleAdRpGoodsRequest extends BaseHttpRequest<LiveSaleAdRpGoodsResult> {

    private Context context;
    private NewsListener newsListener;

    public LiveSaleAdRpGoodsRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(int courseId) {
        RequestParams params = new RequestParams();
        // The course id is an int here, while LiveLikedRequest takes it as a String. Both use
        // putParams rather than putJson.
        params.putParams("courseId", courseId);
        return params;
    }

    private HttpCommand newHttpCommand(int courseId) {
        HttpCommand command = new LiveSaleAdRpGoodsCmd(context, getParams(courseId));
        command.setCallback(new NewBaseCallback<LiveSaleAdRpGoodsResult>() {
            @Override
            public void onFailed(String msg, int status) {
                if(newsListener != null){
                    newsListener.onFailed(msg,status);
                }
            }

            @Override
            public void onSuccess(Response<LiveSaleAdRpGoodsResult> response) {
                if(newsListener != null){
                    // The body is forwarded as is, and nothing is logged, unlike LiveLikedRequest.
                    newsListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * Each call creates a new command. Overlapping calls each report to whichever listener is set
     * when their response comes back, in the order the responses arrive.
     */
    public void requestNewsData(int courseId) {
        newHttpCommand(courseId).execute();
    }

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }

    public interface NewsListener{

        void onFailed(String s,int i);

        void onSuccess(LiveSaleAdRpGoodsResult liveSaleAdRpGoodsResult);
    }

}
