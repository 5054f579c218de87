/*
 * Sends five form fields for a course and passes the server's reply to a listener set with
 * setNewsListener. requestNewsData takes a SubLoginParamsBean, copies its values into the request
 * body, builds a SubLoginCmd with the stored Context, and executes it with a callback. Failures
 * pass message and code to newsListener. Successes log the body's string form, then pass the body
 * on. The listener is read only when the reply arrives.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.SubLoginParamsBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.SubLoginResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.SubLoginCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.youth.banner.util.LogUtils;

import retrofit2.Response;

/**
 * 说明：提交学员登陆信息
 */
public class SubLoginRequest extends BaseHttpRequest<SubLoginResult> {

    /**
     * Copies courseId, name, phone, messageCode and companyName from the bean into JSON fields of
     * the same names. The bean must be non-null, since each getter is called on it directly. No
     * value is checked or trimmed here before it is put.
     */
    private RequestParams getParams(SubLoginParamsBean params) {
        RequestParams requestParams = new RequestParams();
        requestParams.putJson("courseId",params.getCourseId());
        requestParams.putJson("name",params.getName());
        requestParams.putJson("phone",params.getPhone());
        requestParams.putJson("messageCode",params.getMessageCode());
        requestParams.putJson("companyName",params.getCompanyName());
        return requestParams;
    }

    private HttpCommand newHttpCommand(SubLoginParamsBean params) {
        HttpCommand command = new SubLoginCmd(context, getParams(params));
        command.setCallback(new NewBaseCallback<SubLoginResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if(newsListener!=null){
                    newsListener.onFailed(msg,code);
                }
            }

            @Override
            public void onSuccess(Response<SubLoginResult> response) {
                // The reply body is logged at error level before it is relayed.
                LogUtils.e("===requestCollect"+response.body().toString());
                if(newsListener!=null){
                    newsListener.onSuccess(response.body());
                }
            }
        });

        return command;
    }

    /**
     * Each call sends a new submission; nothing here stops a second submit while the first is
     * still pending.
     */
    public void requestNewsData(SubLoginParamsBean params) {
        newHttpCommand(params).execute();
    }

    /**
     * onFailed carries the server or transport message and code; onSuccess carries only the
     * SubLoginResult body.
     */
    public interface NewsListener{
        void onFailed(String msg, int code);

        void onSuccess(SubLoginResult result);
    }


    private Context context;
    private NewsListener newsListener;

    public SubLoginRequest(Context context) {
        this.context = context;
    }

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }
}
