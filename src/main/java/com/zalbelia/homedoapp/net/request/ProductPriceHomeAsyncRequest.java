/*
 * Asks for the prices of several products at once through ProductPriceHomeAsyncCmd.
 * requestProductPriceAsync turns the list of PriceAsyncList entries into a JSON array of pid and
 * type pairs, wraps it in a new command and executes it. The callback forwards the
 * ProductPriceAsyncBean body, or the error message and code, to the inherited listener when one is
 * set.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;
import com.zalbelia.homedoapp.net.http.ProductPriceHomeAsyncCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ProductPriceHomeAsyncRequest extends BaseHttpRequest<ProductPriceAsyncBean>{

    private Context mContext;
    public ProductPriceHomeAsyncRequest(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The list must be non-null because isEmpty is called on it. An empty list yields parameters
     * with no priceAsyncList key at all, not an empty array.
     */
    private RequestParams getParams(List<GetProductListResult.PriceAsyncList> list){
        RequestParams params  = new RequestParams();
        if (!list.isEmpty()) {
            JSONArray jsonArray = new JSONArray();
            // Entries keep their list order; two entries produce a two-element array, each object
            // holding that entry's pid and type.
            for (GetProductListResult.PriceAsyncList priceAsyncList : list) {
                JSONObject object = new JSONObject();
                try {
                    object.put("pid", priceAsyncList.getPid());
                    object.put("type", priceAsyncList.getType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(object);
            }
            params.putJson("priceAsyncList", jsonArray);
        }
        return params;
    }

    private HttpCommand newCommand(List<GetProductListResult.PriceAsyncList> list){
        HttpCommand command = new ProductPriceHomeAsyncCmd(mContext,getParams(list));
        command.setCallback(new NewBaseCallback<ProductPriceAsyncBean>() {
            @Override
            public void onFailed(String errmsg, int errcode) {
                if (mListener != null){
                    mListener.onFailed(errmsg,errcode);
                }
            }

            @Override
            public void onSuccess(Response<ProductPriceAsyncBean> response) {
                if (mListener != null){
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void requestProductPriceAsync(List<GetProductListResult.PriceAsyncList> list){
        newCommand(list).execute();
    }
}
