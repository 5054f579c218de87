/*
 * Requests prices for a batch of goods-list entries through NewProductPriceAsyncCmd. The request
 * body is built the same way as in NewProductPriceAsyncNewRequest; only the command class differs.
 * getParams packs each entry's pid and type into a JSONArray beside the isYearProduct flag.
 * newCommand attaches a callback that forwards the ProductPriceAsyncBean or the failure to the
 * inherited listener, and requestProductPriceAsync executes the command.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.NewProductPriceAsyncCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * 商品列表 价格异步请求
 */
public class NewProductPriceAsyncRequest extends BaseHttpRequest<ProductPriceAsyncBean> {

    private Context mContext;

    public NewProductPriceAsyncRequest(Context context) {

        this.mContext = context;
    }

    private RequestParams getParams(List<GoodsListResult.PriceAsyncList> arrayId, boolean isYearProduct) {
        RequestParams params = new RequestParams();
        // An empty list leaves the parameters with no keys at all, the flag included. A null list
        // fails here with NullPointerException.
        if (!arrayId.isEmpty()) {
            JSONArray jsonArray = new JSONArray();
            // Each input entry adds exactly one object, in list order, so a list of three entries
            // gives an array of three objects.
            for (GoodsListResult.PriceAsyncList bean : arrayId) {
                JSONObject param = new JSONObject();
                try {
                    param.put("pid", bean.getPid());
                    param.put("type", bean.getType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(param);

            }

            params.putJson("priceAsyncList", jsonArray);
            // isYearProduct appears only when there is at least one entry to price.
            params.putJson("isYearProduct", isYearProduct);
        }
        return params;
    }

    private HttpCommand newCommand(List<GoodsListResult.PriceAsyncList> arrayId, boolean isYearProduct) {
        HttpCommand command = new NewProductPriceAsyncCmd(mContext, getParams(arrayId, isYearProduct));
        command.setCallback(new NewBaseCallback<ProductPriceAsyncBean>() {
            @Override
            public void onFailed(String msg, int code) {
                if (null != mListener) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<ProductPriceAsyncBean> response) {
                // Only the deserialized body reaches the listener, and only if a listener is set
                // when the response arrives.
                if (null != mListener) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void requestProductPriceAsync(List<GoodsListResult.PriceAsyncList> arrayId, boolean isYearProduct) {
        HttpCommand command = newCommand(arrayId, isYearProduct);
        command.execute();
    }


}
