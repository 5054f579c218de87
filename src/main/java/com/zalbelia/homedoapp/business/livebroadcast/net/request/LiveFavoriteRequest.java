/*
 * Fetches one page of live favorites and hands them to a single listener as a list of
 * LiveLimitTimeShopBean. requestNewsData builds a LiveFavoriteCmd from the page and size values,
 * attaches a callback and executes the command. On success, the callback logs the body, converts
 * it through LiveFavoriteBinding and passes on the result of getUiData(). On failure, it forwards
 * the message and code unchanged.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveFavoriteResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveLimitTimeShopBean;
import com.zalbelia.homedoapp.business.livebroadcast.net.databinding.LiveFavoriteBinding;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveFavoriteCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.youth.banner.util.LogUtils;

import java.util.List;

import retrofit2.Response;

public class LiveFavoriteRequest extends BaseHttpRequest<List<LiveLimitTimeShopBean>> {
    private Context context;
    /**
     * The callback reads this field when it fires, so whichever listener is set at that moment
     * gets the outcome. While it is null, both success and failure are dropped without notice.
     */
    private NewsListener newsListener;

    public LiveFavoriteRequest(Context context) {
        super();
        this.context = context;

    }

    /**
     * The sieze argument is stored under the key "size", and both values go in through putJson.
     */
    private RequestParams getParams(int page, int sieze) {
        RequestParams requestParams = new RequestParams();
        requestParams.putJson("page", page);
        requestParams.putJson("size", sieze);
        return requestParams;
    }

    private HttpCommand newHttpCommand(int page, int sieze) {
        HttpCommand command = new LiveFavoriteCmd(context, getParams(page, sieze));
        command.setCallback(new NewBaseCallback<LiveFavoriteResult>() {


            @Override
            public void onFailed(String msg, int code) {
                if (newsListener != null) {

                    newsListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<LiveFavoriteResult> response) {
                LogUtils.e("===requestCollect" + response.body().toString());
                if (newsListener != null) {

                    newsListener.onSuccess(new LiveFavoriteBinding(context, response.body()).getUiData());
                }
            }

        });
        return command;
    }

    /**
     * Each call builds a new command and callback, so two calls send two requests that both report
     * to the same listener.
     */
    public void requestNewsData(int page, int sieze) {
        newHttpCommand(page, sieze).execute();
    }

    public void setNewsListener(NewsListener delegate) {
        this.newsListener = delegate;
    }

    public interface NewsListener {

        public void onSuccess(List<LiveLimitTimeShopBean> home);

        public void onFailed(String msg, int code);
    }

}
