/*
 * Runs a live search by serializing a LiveSearchParams bean to JSON and sending it through
 * LiveSearchCmd. The reply is a LiveSearchReuslt, which LiveSearchBinding turns into the
 * LiveSearchBean given to the NewsListener. requestNewsData drives the sequence: getParams, then
 * newHttpCommand, then execute, with the callback reading the listener at response time.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveSearchBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveSearchParams;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveSearchReuslt;
import com.zalbelia.homedoapp.business.livebroadcast.net.databinding.LiveSearchBinding;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveSearchCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.youth.banner.util.LogUtils;

import retrofit2.Response;

public class LiveSearchRequest extends BaseHttpRequest<LiveSearchBean> {
    private NewsListener newsListener;
    private Context context;
    public LiveSearchRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(LiveSearchParams bean) {
        RequestParams params = new RequestParams();
        // Gson writes the bean's fields under their field names and leaves out null fields by
        // default, so a field added to LiveSearchParams is sent without changes here. A null bean
        // becomes the JSON text null.
        String json = new Gson().toJson(bean);
        // The whole JSON text is set as the request's JSON string instead of adding keys one at a
        // time with putJson.
        params.setJsonString(json);
        return params;
    }

    private HttpCommand newHttpCommand(LiveSearchParams bean) {
        HttpCommand command = new LiveSearchCmd(this.context, getParams(bean));
        NewBaseCallback<LiveSearchReuslt> callback = new NewBaseCallback<LiveSearchReuslt>() {
            @Override
            public void onFailed(String error, int errorCode) {
                if (newsListener != null) {
                    newsListener.onFailed(error, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<LiveSearchReuslt> response) {
                // The body is logged before the listener check, so it is logged even when no
                // listener is set.
                LogUtils.e("===requestCollect"+response.body().toString());
                if (newsListener != null) {
                    // The conversion runs only when a listener exists, and the listener receives
                    // getUiData's LiveSearchBean, not the raw LiveSearchReuslt.
                    newsListener.onSuccess(
                            new LiveSearchBinding(response.body(),context).getUiData());
                }
            }
        };
        command.setCallback(callback);
        return command;
    }

    /**
     * Each call serializes the given bean again and executes a new command.
     */
    public void requestNewsData(LiveSearchParams bean) {
        HttpCommand command = newHttpCommand(bean);
        command.execute();
    }

    public interface NewsListener {
        void onSuccess(LiveSearchBean newsBean);
        void onFailed(String error, int errorCode);
    }

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }

}
