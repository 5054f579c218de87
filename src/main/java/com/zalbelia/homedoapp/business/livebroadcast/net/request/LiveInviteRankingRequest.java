/*
 * Requests a page of invite rankings for a course and passes the LiveInviteRankResult body to a
 * listener unchanged. requestNewsData forwards its three ints through newHttpCommand into
 * getParams, which builds the parameter set for LiveInviteRankingCmd. The attached callback logs
 * and forwards a success, or forwards the failure message and code. The listener is read when the
 * callback fires, so it must be set before the command completes.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveInviteRankResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveInviteRankingCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.youth.banner.util.LogUtils;

import retrofit2.Response;

/**
 * 查看用户间邀请排名
 */

public class LiveInviteRankingRequest extends BaseHttpRequest<LiveInviteRankResult> {
    private Context context;
    /**
     * This is a single listener slot; while it is null, results and errors are silently discarded.
     */
    private NewsListener newsListener;

    public LiveInviteRankingRequest(Context context) {
        super();
        this.context = context;

    }

    /**
     * The value named pelvador is sent under the key "courseId", in the JSON body along with page and
     * size.
     */
    private RequestParams getParams( int pelvador,int page,int size) {
        RequestParams requestParams = new RequestParams();
        requestParams.putJson( "courseId",pelvador);
        // page and size are passed through as given, with no defaults or bounds. The class keeps
        // no paging state, so the caller must track and advance page itself.
        requestParams.putJson("page",page);
        requestParams.putJson("size",size);
        return requestParams;
    }

    /**
     * A new command is built on each call; nothing is cached between calls.
     */
    private HttpCommand newHttpCommand(int pelvador,int page,int size) {
        HttpCommand command = new LiveInviteRankingCmd(context, getParams(pelvador,page,size));
        command.setCallback(new NewBaseCallback<LiveInviteRankResult>() {


                                @Override
                                public void onFailed(String msg, int code) {
                                    if (newsListener != null) {

                                        newsListener.onFailed(msg, code);
                                    }
                                }

                                @Override
                                public void onSuccess(Response<LiveInviteRankResult> response) {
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
     * pelvador is the course id sent to the server.
     */
    public void requestNewsData(int pelvador,int page,int size) {
        newHttpCommand(pelvador,page,size).execute();
    }

    public void setNewsListener(NewsListener delegate) {
        this.newsListener = delegate;
    }

    public interface NewsListener {

        void onSuccess(LiveInviteRankResult list);

        void onFailed(String msg, int code);
    }

}
