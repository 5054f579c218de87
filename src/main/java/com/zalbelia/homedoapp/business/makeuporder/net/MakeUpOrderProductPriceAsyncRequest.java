/*
 * Fetches prices for a batch of products. requestProductPriceAsync turns each PriceAsyncList entry
 * into a pid/type object, sends the array under priceAsyncList through
 * MakeUpOrderProductPriceAsyncCmd, and passes the response body or the error to the inherited
 * listener.
 */
package com.zalbelia.homedoapp.business.makeuporder.net;

import android.content.Context;

import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class MakeUpOrderProductPriceAsyncRequest extends BaseHttpRequest<ProductPriceAsyncBean> {
    private Context mContext;

    public MakeUpOrderProductPriceAsyncRequest(Context context) {
        this.mContext = context;
    }


    private RequestParams getParams(List<GoodsListResult.PriceAsyncList> plist) {
        RequestParams params = new RequestParams();
        // An empty list sends no priceAsyncList key rather than an empty array. A null list throws
        // NullPointerException here.
        if (!plist.isEmpty()) {
            JSONArray jsonArray = new JSONArray();

            for (GoodsListResult.PriceAsyncList mapEntity : plist) {
                JSONObject jsonObject = new JSONObject();
                // A failed put is printed, and the partly filled object is still added. The array
                // therefore keeps one entry per input, in input order: 3 items give 3 objects.
                try {
                    jsonObject.put("pid", mapEntity.getPid());
                    jsonObject.put("type", mapEntity.getType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(jsonObject);
            }
            params.putJson("priceAsyncList", jsonArray);
        }
        return params;
    }

    private HttpCommand newCommand(List<GoodsListResult.PriceAsyncList> plist) {
        // Parameters are captured when the command is created.
        HttpCommand cmd = new MakeUpOrderProductPriceAsyncCmd(mContext, getParams(plist));
        cmd.setCallback(new NewBaseCallback<ProductPriceAsyncBean>() {

            @Override
            public void onSuccess(Response<ProductPriceAsyncBean> response) {
                if (null != mListener) mListener.onSuccess(response.body());
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (null != mListener) mListener.onFailed(errorMsg, errorCode);
            }
        });
        return cmd;
    }


    /**
     * Each call builds and runs a new command.
     */
    public void requestProductPriceAsync(List<GoodsListResult.PriceAsyncList> plist) {
        HttpCommand cmd = newCommand(plist);
        cmd.execute();
    }

}
