/*
 * Loads the live home page data and converts it for the UI. requestNewsData executes a LiveMainCmd
 * with empty params. On success the raw LiveMainResult body is run through LiveMainBinding
 * together with the context, and the LiveMainBean from getUiData is what reaches newsListener.
 * Failures pass their message and status straight through. Nothing reaches the caller if no
 * listener is set.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveMainBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveMainResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.databinding.LiveMainBinding;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveMainCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.youth.banner.util.LogUtils;

import retrofit2.Response;

public class LiveMainRequest extends BaseHttpRequest<LiveMainBean> {

    private Context context;
    private NewsListener newsListener;

    public LiveMainRequest(Context context) {
        this.context = context;
    }

    /**
     * No fields are added, so the command gets an empty RequestParams.
     */
    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand command = new LiveMainCmd(context, getParams());
        // The callback is typed for LiveMainResult, the received type, while the class's type
        // parameter is LiveMainBean, the converted form handed to listeners.
        command.setCallback(new NewBaseCallback<LiveMainResult>() {
            @Override
            public void onFailed(String msg, int status) {
                if(newsListener != null){
                    newsListener.onFailed(msg,status);
                }
            }

            @Override
            public void onSuccess(Response<LiveMainResult> response) {
                LogUtils.e("===requestCollect" + response.body().toString());
                if(newsListener != null){
                    // A new LiveMainBinding is built for every response, and the listener never
                    // sees the LiveMainResult itself.
                    newsListener.onSuccess(new LiveMainBinding(response.body(),context).getUiData());
                }
            }
        });
        return command;
    }

    public void requestNewsData() {
        newHttpCommand().execute();
    }

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }


    public interface NewsListener{
        void onFailed(String s,int i);

        void onSuccess(LiveMainBean homeListBean);
    }
}
