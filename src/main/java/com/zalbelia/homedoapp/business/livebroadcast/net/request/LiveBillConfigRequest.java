/*
 * Loads live billing configuration without sending fields and hands the listener a list of
 * LiveBillAdapterBean instead of the raw response. requestNewsData builds a LiveBillConfigCmd from
 * empty params, attaches a callback and executes it. On success a new LiveBillConfigBinding is
 * made from the body and context, and its getUiData output is what the listener receives. This
 * conversion runs only when a listener is registered at the time the response arrives; failures
 * pass through unchanged.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveBillAdapterBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveBillConfigReuslt;
import com.zalbelia.homedoapp.business.livebroadcast.net.databinding.LiveBillConfigBinding;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveBillConfigCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.youth.banner.util.LogUtils;

import java.util.List;

import retrofit2.Response;

public class LiveBillConfigRequest extends BaseHttpRequest<LiveBillConfigReuslt> {

    private Context context;

    private NewsListener newsListener;

    /**
     * onSuccess takes the converted UI list, not a LiveBillConfigReuslt, so the listener depends
     * on how LiveBillConfigBinding maps the response.
     */
    public interface NewsListener {
        void onSuccess(List<LiveBillAdapterBean> result);
        void onFailed(String failure, int status);
    }

    public LiveBillConfigRequest(Context context) {
        this.context = context;
    }

    /**
     * Empty params: the request carries no fields of its own.
     */
    private RequestParams getParams() {
        RequestParams params = new RequestParams();

        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand mCommand = new LiveBillConfigCmd(context, getParams());
        mCommand.setCallback(new NewBaseCallback<LiveBillConfigReuslt>() {
            @Override
            public void onSuccess(Response<LiveBillConfigReuslt> response) {

                // The body's text is logged on every success, before any listener check or
                // conversion.
                LogUtils.e("===requestCollect" + response.body().toString());
                if (newsListener != null) {
                    // A new binding is built per response, so no converted data is kept between
                    // requests.
                    newsListener.onSuccess(new LiveBillConfigBinding(response.body(), context).getUiData());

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

    public void requestNewsData() {
        // Each call issues a separate request, and its response is converted independently.
        newHttpCommand().execute();
    }

    public void setNewsListener(NewsListener newsListener) {
        // Passing null stops delivery, and with it the list conversion.
        this.newsListener = newsListener;
    }
}
