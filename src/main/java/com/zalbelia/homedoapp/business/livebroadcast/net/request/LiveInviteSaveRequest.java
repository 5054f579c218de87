/*
 * Sends a course id together with an inviting user's id through LiveInviteSaveCmd and reports the
 * generic NewBaseHttpResult body to a listener. No conversion happens: on success the body is
 * logged and forwarded, and on failure the message and code are forwarded. Each call to
 * requestNewsData builds and executes its own command.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveInviteSaveCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.youth.banner.util.LogUtils;

import retrofit2.Response;

/**
 * 保存课程的邀请人信息
 */

public class LiveInviteSaveRequest extends BaseHttpRequest<NewBaseHttpResult> {
    private Context context;
    /**
     * The callback reads this field, so replacing the listener between requestNewsData and the
     * response sends the result to the new listener.
     */
    private NewsListener newsListener;

    public LiveInviteSaveRequest(Context context) {
        super();
        this.context = context;

    }

    /**
     *
     * @param cid 课程id
     * @param userid 邀请人id
     */
    private RequestParams getParams( int cid,String userid) {
        RequestParams requestParams = new RequestParams();
        requestParams.putJson( "courseId",cid);
        // userid is a String and is not checked here before it is put, so a null or empty value is
        // not rejected by this class.
        requestParams.putJson("inviteUserId",userid);
        return requestParams;
    }

    private HttpCommand newHttpCommand(int cid, String userid) {
        HttpCommand command = new LiveInviteSaveCmd(context, getParams(cid,userid));
        command.setCallback(new NewBaseCallback<NewBaseHttpResult>() {


                                @Override
                                public void onFailed(String msg, int code) {
                                    if (newsListener != null) {

                                        newsListener.onFailed(msg, code);
                                    }
                                }

                                @Override
                                public void onSuccess(Response<NewBaseHttpResult> response) {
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
     * The parameters flow straight through newHttpCommand to getParams with no validation.
     */
    public void requestNewsData(int cid, String userid) {
        newHttpCommand(cid,userid).execute();
    }

    public void setNewsListener(NewsListener delegate) {
        this.newsListener = delegate;
    }

    public interface NewsListener {

        void onSuccess(NewBaseHttpResult list);

        void onFailed(String msg, int code);
    }

}
