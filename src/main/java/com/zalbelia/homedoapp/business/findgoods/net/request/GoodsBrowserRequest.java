/*
 * Fetches the browse-history state of one product, keyed by spuId, through GoodsHistoryBrowserCmd.
 * requestHistoryInfo adds spuId with putParams and executes a new command. The callback hands the
 * HistoryBroswerBean body, or the error message and code, to mListener when a listener is set.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.detail.HistoryBroswerBean;
import com.zalbelia.homedoapp.business.findgoods.net.http.GoodsHistoryBrowserCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 希望好物异步获取好物的状态
 */

public class GoodsBrowserRequest extends BaseHttpRequest<HistoryBroswerBean> {

    /**
     * Package-private context handed to each GoodsHistoryBrowserCmd.
     */
    Context context;

    public GoodsBrowserRequest(Context context){
        this.context = context;
    }


    private RequestParams getParams(String spuId){
        RequestParams requestParams = new RequestParams();
        // spuId is the only parameter and is passed through exactly as given.
        requestParams.putParams("spuId",spuId);
        return requestParams;
    }

    private HttpCommand newHttpCompand(String spuId){
        HttpCommand httpCommand = new GoodsHistoryBrowserCmd(context,getParams(spuId));
        httpCommand.setCallback(new NewBaseCallback<HistoryBroswerBean>() {
            @Override
            public void onFailed(String errorMsg, int resultCode) {
                if (mListener!=null){
                    mListener.onFailed(errorMsg,resultCode);
                }
            }

            @Override
            public void onSuccess(Response<HistoryBroswerBean> response) {
                if (mListener!=null){
                    // The parsed HistoryBroswerBean is forwarded unchanged.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    /**
     * 获取浏览历史状态信息
     */
    public void requestHistoryInfo(String spuId){
        // Every call builds and executes a separate command for the given spuId.
        newHttpCompand(spuId).execute();
    }

}
