/*
 * Looks up a MultiCodeMinPriceSkuIdBean for a given skuId. requestMultiCodeMinPriceSkuId builds
 * parameters holding that id, creates a MultiCodeMinPriceSkuIdCmd whose callback forwards to the
 * inherited mListener, and executes it. Each call runs a separate command.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.MultiCodeMinPriceSkuIdBean;
import com.zalbelia.homedoapp.business.findproject.net.http.MultiCodeMinPriceSkuIdCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 *查询多码最低的skuId
 */
public class MultiCodeMinPriceSkuIdRequest extends BaseHttpRequest<MultiCodeMinPriceSkuIdBean> {
    private Context context;
    /**
     * The context is passed to every MultiCodeMinPriceSkuIdCmd this instance creates.
     */
    public MultiCodeMinPriceSkuIdRequest(Context context){
        this.context = context;
    }

    /**
     * skuId is added with putParams without any null or empty check.
     */
    private RequestParams getParams(String skuId){
        RequestParams params = new RequestParams();
        params.putParams("skuId",skuId);
        return params;
    }

    private HttpCommand newHttpCommand(String skuId){
        HttpCommand command = new MultiCodeMinPriceSkuIdCmd(context,getParams(skuId));
        // Failure passes msg and code through, and success passes only response.body(); both are
        // skipped when mListener is null.
        command.setCallback(new NewBaseCallback<MultiCodeMinPriceSkuIdBean>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null){
                    mListener.onFailed(msg,code);
                }
            }

            @Override
            public void onSuccess(Response<MultiCodeMinPriceSkuIdBean> response) {
                if (mListener != null){
                    mListener.onSuccess(response.body());
                }
            }
        });

        return command;
    }

    public void requestMultiCodeMinPriceSkuId(String skuId){
        newHttpCommand(skuId).execute();
    }

}
