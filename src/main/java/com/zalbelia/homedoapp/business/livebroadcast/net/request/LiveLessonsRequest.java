/*
 * Loads a page of lessons for a classification and hands the converted result to a listener.
 * requestNewsData passes its classId, page and size into getParams, then builds a LiveLessonsCmd
 * with a callback and executes it. On success, the body is logged and wrapped in
 * LiveLessonsBinding, and the result of getUiData() is delivered as a LiveLessonsBean. On failure,
 * the message and code are forwarded unchanged.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveLessonsBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveLessonsResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.databinding.LiveLessonsBinding;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveLessonsCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.youth.banner.util.LogUtils;

import retrofit2.Response;

/**
 * 课程列表
 */

public class LiveLessonsRequest extends BaseHttpRequest<LiveLessonsBean> {
    private Context context;
    /**
     * Both callback branches check this for null, so with no listener set the response is
     * discarded.
     */
    private NewsListener newsListener;

    public LiveLessonsRequest(Context context) {
        super();
        this.context = context;

    }

    private RequestParams getParams(int classId, int page, int size) {
        RequestParams requestParams = new RequestParams();
        // The classId argument is sent under the key "classifyId". All three values use putJson,
        // and page and size are passed through with no bounds.
        requestParams.putJson("classifyId", classId);
        requestParams.putJson("page", page);
        requestParams.putJson("size", size);
        return requestParams;
    }

    private HttpCommand newHttpCommand(int classId, int page, int size) {
        HttpCommand command = new LiveLessonsCmd(context, getParams(classId, page, size));
        command.setCallback(new NewBaseCallback<LiveLessonsResult>() {


            @Override
            public void onFailed(String msg, int code) {
                if (newsListener != null) {

                    newsListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<LiveLessonsResult> response) {
                LogUtils.e("===requestCollect" + response.body().toString());
                if (newsListener != null) {

                    newsListener.onSuccess(new LiveLessonsBinding(context, response.body()).getUiData());
                }
            }

        });
        return command;
    }

    public void requestNewsData(int classId, int page, int size) {
        newHttpCommand(classId, page, size).execute();
    }

    public void setNewsListener(NewsListener delegate) {
        this.newsListener = delegate;
    }

    public interface NewsListener {

        void onSuccess(LiveLessonsBean list);

        void onFailed(String msg, int code);
    }

}
