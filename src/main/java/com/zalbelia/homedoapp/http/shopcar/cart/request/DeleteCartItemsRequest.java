/*
 * Deletes cart rows on the server by their cart ids and reports the outcome to the listener
 * inherited from BaseHttpRequest. delete builds the parameters, wraps them in a ShopCartDeleteCmd
 * and runs it. The command's callback passes a failure on as a message and a code, and a success
 * on as the StringResult body.
 */
package com.zalbelia.homedoapp.http.shopcar.cart.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.net.http.shoppingcart.ShopCartDeleteCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.shoppingcart_page.bean.ShoppingCartItemJava;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import org.json.JSONArray;

import java.util.List;

import retrofit2.Response;

/**
 * 删除购物车中的商品（按购物车记录 id）
 */
public class DeleteCartItemsRequest extends BaseHttpRequest<StringResult> {

    /**
     * The context is handed to every command this request builds and is held for the object's
     * whole lifetime.
     */
    private Context mContext;

    public DeleteCartItemsRequest(Context context) {
        mContext = context;
    }

    /**
     * Only non-empty cart ids go into the "shopCartIds" array. For example, three items where one
     * has a blank id send two ids. An empty list sends an empty array, and a null list throws as
     * soon as the loop starts.
     */
    private RequestParams getParams(List<ShoppingCartItemJava.ProductChildItem> items) {
        JSONArray ids = new JSONArray();
        for (ShoppingCartItemJava.ProductChildItem item : items) {
            if (!TextUtils.isEmpty(item.getShopCarId())) {
                ids.put(item.getShopCarId());
            }
        }
        RequestParams params = new RequestParams();
        params.putJson("shopCartIds", ids);
        return params;
    }

    private HttpCommand newHttpCommand(List<ShoppingCartItemJava.ProductChildItem> items) {
        HttpCommand command = new ShopCartDeleteCmd(mContext, getParams(items));
        // Both outcomes reach mListener only when one is set; with no listener, the response is
        // dropped.
        command.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void delete(List<ShoppingCartItemJava.ProductChildItem> items) {
        newHttpCommand(items).execute();
    }
}
