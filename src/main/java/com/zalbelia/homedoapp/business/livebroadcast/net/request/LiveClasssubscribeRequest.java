/*
 * Submits a subscription for a live course along with the user's contact details. getParams places
 * courseId, name, mobile and companyName as JSON fields, newHttpCommand wraps them in a
 * LiveClassSubscribeCmd, and requestNewsData executes it. The plain NewBaseHttpResult body, or the
 * failure message and code, goes to the NewsListener current when the callback fires.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveClassSubscribeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class   LiveClasssubscribeRequest extends BaseHttpRequest<NewBaseHttpResult> {
    private Context context;

    public LiveClasssubscribeRequest(Context context) {
        this.context = context;
    }

    /**
     * The phone argument is sent under the key mobile and companyname under companyName. Values
     * are passed on without any check here.
     */
    private RequestParams getParams(int courseId,String name,String phone,String companyname) {
        RequestParams params = new RequestParams();
        params.putJson("courseId", courseId);
        params.putJson("name", name);
        params.putJson("mobile", phone);
        params.putJson("companyName", companyname);
        return params;
    }


    /**
     * Argument order is courseId, name, phone, companyname in every method here. Swapping two
     * strings would send them under the wrong keys without any error.
     */
    private HttpCommand newHttpCommand(int courseId,String name,String phone,String companyname) {
        LiveClassSubscribeCmd cmd = new LiveClassSubscribeCmd(context, getParams( courseId,name,phone,companyname));
        cmd.setCallback(new NewBaseCallback<NewBaseHttpResult>() {

            @Override
            public void onFailed(String msg, int errcode) {
                if (newsListener != null) {
                    newsListener.onFailed(msg, errcode);
                }
            }

            @Override
            public void onSuccess(Response<NewBaseHttpResult> response) {
                if (newsListener != null) {
                    newsListener.onSuccess(response.body());
                }
            }
        });
        return cmd;
    }

    public void requestNewsData(int courseId,String name,String phone,String companyname) {
        newHttpCommand(courseId, name, phone, companyname).execute();
    }

    private NewsListener newsListener;

    /**
     * Set this before the response arrives. With it null, both success and failure are discarded.
     */
    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }

    public interface NewsListener {
        void onSuccess(NewBaseHttpResult mUiData);

        void onFailed(String msg, int errcode);
    }
}
