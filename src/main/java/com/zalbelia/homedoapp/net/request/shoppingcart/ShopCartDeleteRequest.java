/*
 * Removes cart entries by id. getParams turns the holder's two id lists into JSON arrays under
 * cartIds and shopCartIds, newCommand wraps them in a ShopCartDeleteCmd, and the callback passes
 * the StringResult body or the error to the inherited listener. Nothing local, such as the stored
 * cart count, is updated after a delete.
 */
package com.zalbelia.homedoapp.net.request.shoppingcart;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartDeleteHolder;
import com.zalbelia.homedoapp.net.http.shoppingcart.ShopCartDeleteCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import org.json.JSONArray;

import retrofit2.Response;

public class ShopCartDeleteRequest extends BaseHttpRequest<StringResult> {
    private Context mContext;

    public ShopCartDeleteRequest(Context context) {
        mContext = context;
    }

    /**
     * Copies the ids in list order, one array element per id, keeping duplicates as they are.
     */
    private JSONArray getListValue(List<Long> list) {
        JSONArray arrays = new JSONArray();
        for (Long value : list) {
            arrays.put(value);
        }
        return arrays;
    }

    private RequestParams getParams(ShopCartDeleteHolder holder) {
        // A null holder gives empty params. Each key is added only for a non-null, non-empty list,
        // so with both lists empty the command is still sent but carries no ids.
        if (holder == null) return new RequestParams();
        RequestParams params = new RequestParams();
        if (holder.getCartId() != null && !holder.getCartId().isEmpty())
            params.putJson("cartIds", getListValue(holder.getCartId()));
        if (holder.getShopCartId() != null && !holder.getShopCartId().isEmpty())
            params.putJson("shopCartIds", getListValue(holder.getShopCartId()));
        return params;
    }

    private HttpCommand newCommand(ShopCartDeleteHolder holder) {
        HttpCommand httpCommand = new ShopCartDeleteCmd(mContext, getParams(holder));
        httpCommand.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null)
                    mListener.onSuccess(response.body());
            }

            @Override
            public void onFailed(String error, int code) {
                if (mListener != null)
                    mListener.onFailed(error, code);
            }
        });
        return httpCommand;
    }

    /**
     * Each call builds and executes a new command; the holder is read once, when the params are
     * built.
     */
    public void request(ShopCartDeleteHolder holder) {
        newCommand(holder).execute();
    }
}
