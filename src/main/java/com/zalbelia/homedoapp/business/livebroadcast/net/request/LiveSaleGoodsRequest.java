/*
 * Fetches one page of live-sale goods for a classification and passes the parsed LiveSaleGoodsBean
 * to a NewsListener. requestNewsData builds the JSON parameters and wraps them in a
 * LiveSaleGoodsCmd whose callback is attached before execution. The callback reports success or
 * failure to whichever listener is set when the response arrives.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.LiveSaleGoodsBean;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveSaleGoodsCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class LiveSaleGoodsRequest extends BaseHttpRequest<LiveSaleGoodsBean> {
    /**
     * The callback reads this field only when a response comes back, so setNewsListener may be
     * called before or after requestNewsData. If the field is null at that moment, the result is
     * dropped.
     */
    private NewsListener newsListener;
    private Context context;
    public LiveSaleGoodsRequest(Context context) {
        this.context = context;
    }

    /**
     * The three arguments go under the JSON keys classifyId, page and size. For example, ("12", 1,
     * 20) sends classifyId "12", page 1 and size 20.
     */
    private RequestParams getParams(String id,int page,int size) {
        RequestParams params = new RequestParams();
        params.putJson("classifyId",id);
        params.putJson("page",page);
        params.putJson("size",size);

        return params;
    }

    private HttpCommand newHttpCommand(String id,int page,int size) {
        HttpCommand command = new LiveSaleGoodsCmd(this.context, getParams(id,page,size));
        NewBaseCallback<LiveSaleGoodsBean> callback = new NewBaseCallback<LiveSaleGoodsBean>() {
            @Override
            public void onFailed(String error, int errorCode) {
                if (newsListener != null) {
                    newsListener.onFailed(error, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<LiveSaleGoodsBean> response) {
                if (newsListener != null) {
                    // The body is passed on unchanged, so a null body reaches the listener as
                    // null.
                    newsListener.onSuccess(response.body());
                }
            }
        };
        command.setCallback(callback);
        return command;
    }

    /**
     * Each call builds and runs a new command, and every call reports to the same listener with
     * nothing marking which call a result belongs to.
     */
    public void requestNewsData(String id,int page,int size) {
        HttpCommand command = newHttpCommand(id,page,size);
        command.execute();
    }

    public interface NewsListener {
        void onSuccess(LiveSaleGoodsBean newsBean);

        void onFailed(String error, int errorCode);
    }

    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }

}
