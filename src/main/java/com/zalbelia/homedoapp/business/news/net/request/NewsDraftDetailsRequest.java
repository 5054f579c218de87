/*
 * Fetches the details of one draft by id and hands the parsed result to a listener the caller
 * supplies. The caller creates the object with a Context, calls setNewsListener, then calls
 * requestNewsData. That call builds a NewsDraftDetailsCmd from the id, attaches a callback that
 * forwards the outcome and runs the command. The listener field is read when the response arrives,
 * not when the request starts.
 */
package com.zalbelia.homedoapp.business.news.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.news.bean.NewsDraftDetailsResult;
import com.zalbelia.homedoapp.business.news.net.http.NewsDraftDetailsCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 草稿箱详情数据请求对象
 */

public class NewsDraftDetailsRequest extends BaseHttpRequest<NewsDraftDetailsResult> {

    /**
     * Receives either the parsed body or the failure message and code that the command callback
     * forwards.
     */
    public interface NewsListener {
        void onSuccess(NewsDraftDetailsResult data);

        void onFailed(String msg, int code);
    }

    private Context context;
    private NewsListener newsListener;

    public NewsDraftDetailsRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String draftId) {
        RequestParams params = new RequestParams();
        // The id is sent unchanged under the key "draftId"; a null or empty id is not checked
        // here.
        params.putParams("draftId", draftId);
        return params;
    }

    private HttpCommand newHttpCommand(String draftId) {
        HttpCommand command = new NewsDraftDetailsCmd(context, getParams(draftId));
        command.setCallback(new NewBaseCallback<NewsDraftDetailsResult>() {
            @Override
            public void onFailed(String msg, int code) {
                // With no listener set, the failure is dropped without notice.
                if (newsListener != null) newsListener.onFailed(msg, code);
            }

            @Override
            public void onSuccess(Response<NewsDraftDetailsResult> response) {
                // The body is passed on as is, so a null body reaches the listener as null.
                if (newsListener != null) newsListener.onSuccess(response.body());
            }
        });
        return command;
    }

    public void requestNewsData(String draftId) {
        // Each call builds and runs a fresh command, so repeated calls are never merged and all of
        // them report to the same listener.
        newHttpCommand(draftId).execute();
    }

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }
}
