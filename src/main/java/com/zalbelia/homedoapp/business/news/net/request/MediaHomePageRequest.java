/*
 * Loads a media home page list. It copies the caller's map into RequestParams, runs a
 * MediaHomePageCmd and passes the response body or the failure to a NewsListener. Each call to
 * requestMediaHomePageList builds a new command. Results are dropped while no listener has been
 * set with setNewsListener.
 */
package com.zalbelia.homedoapp.business.news.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.news.bean.MediaHomeBean;
import com.zalbelia.homedoapp.business.news.net.http.MediaHomePageCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.Map;

import retrofit2.Response;

public class MediaHomePageRequest extends BaseHttpRequest<MediaHomeBean>{

    private NewsListener newsListener;

    private Context context;

    public MediaHomePageRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(Map<String, Object> params) {
        RequestParams requestParams = new RequestParams();
        // Every map entry becomes one request parameter with the same key and value.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            requestParams.putParams(entry.getKey(), entry.getValue());
        }
        return requestParams;
    }

    private HttpCommand newHttpCommand(Map<String, Object > params) {
        HttpCommand mRequest = new MediaHomePageCmd(context, getParams(params));
        // newsListener is read when the reply arrives, so whichever listener is set at that moment
        // gets the result.
        mRequest.setCallback(new NewBaseCallback<MediaHomeBean>() {
            @Override
            public void onSuccess(Response<MediaHomeBean> response) {
                if (newsListener != null) {
                    // The body is forwarded without checks, so the listener sees it exactly as the
                    // command delivered it.
                    newsListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String message, int code) {
                if (newsListener != null) {
                    newsListener.onFailed(message, code);
                }
            }
        });
        return mRequest;
    }

    public void requestMediaHomePageList(Map<String, Object> params) {
        // Builds and runs a new command each time, with nothing shared between calls.
        HttpCommand mRequest = newHttpCommand(params);
        mRequest.execute();
    }

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }

    public interface NewsListener {
        void onSuccess(MediaHomeBean result);

        void onFailed(String message, int code);
    }
}
