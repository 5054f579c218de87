/*
 * Saves a points record described by a type and a channel id and reports the IntegralSaveResult to
 * a registered listener. requestNewsData puts both ints into new params, builds an IntegralSaveCmd
 * with a callback and executes it. The callback checks newsListener at the moment the response or
 * failure arrives, so results reach whichever listener is set then. Each call is independent of
 * earlier ones.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.IntegralSaveResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.IntegralSaveCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.youth.banner.util.LogUtils;

import retrofit2.Response;

public class IntegralSaveRequest  extends BaseHttpRequest<IntegralSaveResult> {

    private Context context;

    private NewsListener newsListener;

    public interface NewsListener {
        void onSuccess(IntegralSaveResult result);
        void onFailed(String failure, int status);
    }

    public IntegralSaveRequest(Context context) {
        this.context = context;
    }

    /**
     * The argument channeId is stored under the key channelId. Example: type 1 and channeId 5 give
     * params type -> 1 and channelId -> 5; neither value is range-checked here.
     */
    private RequestParams getParams(int type,int channeId) {
        RequestParams params = new RequestParams();
        params.putParams("type", type);
        params.putParams("channelId", channeId);
        return params;
    }

    private HttpCommand newHttpCommand(int type,int channeId) {
        HttpCommand mCommand = new IntegralSaveCmd(context, getParams(type,channeId));
        mCommand.setCallback(new NewBaseCallback<IntegralSaveResult>() {
            @Override
            public void onSuccess(Response<IntegralSaveResult> response) {
                // The body's text is logged on every success, even with no listener registered.
                LogUtils.e("===requestCollect" + response.body().toString());
                if (newsListener != null) {
                    newsListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String failure, int status) {
                if (newsListener != null) {
                    newsListener.onFailed(failure, status);
                }
            }
        });
        return mCommand;
    }

    public void requestNewsData(int type,int channeId) {
        // Starts a new save request for the given pair; calling twice sends two requests.
        newHttpCommand(type,channeId).execute();
    }

    /**
     * Null clears the listener, after which outcomes are dropped.
     */
    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }
}
