/*
 * Sends a list of product entries, each reduced to its pid and type, to ProductPriceAsyncCmd. The
 * parsed ProductPriceAsyncBean body is passed to the listener unchanged. requestProductPriceAsync
 * builds the JSON array, wraps it in a command with a callback and executes it in one call.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.ProductPriceAsyncCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ProductPriceAsyncRequest extends BaseHttpRequest<ProductPriceAsyncBean> {

    private Context mContext;

    public ProductPriceAsyncRequest(Context context) {
        this.mContext = context;
    }


    /**
     * An empty list adds no priceAsyncList field at all, so the request goes out with empty params
     * rather than an empty array. For two entries, the field becomes an array of two objects, each
     * holding a "pid" and a "type" key, in list order.
     */
    private RequestParams getParams(List<GetProductListResult.PriceAsyncList> priceAsyncList) {
        RequestParams params = new RequestParams();
        if (!priceAsyncList.isEmpty()) {
            JSONArray jSONArray = new JSONArray();
            for (GetProductListResult.PriceAsyncList mPriceAsyncList : priceAsyncList) {
                JSONObject jsonObject = new JSONObject();
                try {
                    // A JSONException from put is only printed. The object is still appended to
                    // the array, carrying whichever keys were already set.
                    jsonObject.put("pid", mPriceAsyncList.getPid());
                    jsonObject.put("type", mPriceAsyncList.getType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jSONArray.put(jsonObject);
            }
            params.putJson("priceAsyncList", jSONArray);
        }
        return params;
    }

    private HttpCommand newCommand(List<GetProductListResult.PriceAsyncList> priceAsyncList) {
        HttpCommand cmd = new ProductPriceAsyncCmd(mContext, getParams(priceAsyncList));
        cmd.setCallback(new NewBaseCallback<ProductPriceAsyncBean>() {
            @Override
            public void onSuccess(Response<ProductPriceAsyncBean> response) {
                if (mListener != null) {
                    // The body is forwarded as it is; no per-product mapping happens here.
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String message, int code) {
                if (mListener != null) {
                    mListener.onFailed(message, code);
                }

            }
        });
        return cmd;
    }


    public void requestProductPriceAsync(List<GetProductListResult.PriceAsyncList> priceAsyncList) {
        newCommand(priceAsyncList).execute();
    }
}
