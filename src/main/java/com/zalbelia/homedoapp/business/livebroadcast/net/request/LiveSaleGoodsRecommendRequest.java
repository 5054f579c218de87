/*
 * Fetches one page of recommended goods for a recommend id. requestNewsData turns the id, page and
 * size into JSON params, builds a LiveSaleGoodsRecommendCmd and executes it. The callback forwards
 * the LiveSaleGoodsBean body, or the failure's message and status, to newsListener if it is
 * non-null. Each call is a separate request, and paging is left to the caller.
 */
package com.zalbelia.homedoapp.business.livebroadcast.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.LiveSaleGoodsBean;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveSaleGoodsRecommendCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class LiveSaleGoodsRecommendRequest extends BaseHttpRequest<LiveSaleGoodsBean> {

    private Context context;
    private NewsListener newsListener;

    public LiveSaleGoodsRecommendRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String id,int page, int size) {
        RequestParams params = new RequestParams();
        // The id argument is sent under the key recommendId. Page and size are sent as given,
        // including 0 or negative values.
        params.putJson("recommendId", id);
        params.putJson("page", page);
        params.putJson("size", size);
        return params;
    }

    private HttpCommand newHttpCommand(String id, int page, int size) {
        HttpCommand command = new LiveSaleGoodsRecommendCmd(context, getParams(id, page, size));
        command.setCallback(new NewBaseCallback<LiveSaleGoodsBean>() {
            @Override
            public void onFailed(String msg, int status) {
                if(newsListener != null){
                    newsListener.onFailed(msg,status);
                }
            }

            @Override
            public void onSuccess(Response<LiveSaleGoodsBean> response) {
                if(newsListener != null){
                    newsListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void requestNewsData(String id, int page, int size) {
        newHttpCommand(id, page, size).execute();
    }

    /**
     * Set this before requestNewsData to be sure of getting the reply. It replaces any earlier
     * listener.
     */
    public void setNewsListener(NewsListener newsListener) {
        this.newsListener = newsListener;
    }

    public interface NewsListener{

        void onFailed(String s,int i);

        void onSuccess(LiveSaleGoodsBean liveSaleGoodsBean);
    }

}
