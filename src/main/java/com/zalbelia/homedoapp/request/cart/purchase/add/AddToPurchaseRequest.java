/*
 * Adds cart items to the purchase order and gives the server's ShopCartAddResult to the listener.
 * getParams turns each ProductChildItem into a JSON object holding its count and, when present, a
 * numeric productId and promotionId. It collects these objects in a JSONArray under
 * shopCartAddList. A ShopCartAddCmd carrying that body then runs with a callback that passes on
 * the failure or the body.
 */
package com.zalbelia.homedoapp.request.cart.purchase.add;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartAddResult;
import com.zalbelia.homedoapp.net.http.shoppingcart.ShopCartAddCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.shoppingcart_page.bean.ShoppingCartItemJava;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import retrofit2.Response;

/**
 * 加入进货单
 */
public class AddToPurchaseRequest extends BaseHttpRequest<ShopCartAddResult> {

    private Context mContext;

    public AddToPurchaseRequest(Context context) {
        mContext = context;
    }

    /**
     * items must not be null, because the loop iterates it directly.
     */
    private RequestParams getParams(List<ShoppingCartItemJava.ProductChildItem> items) {
        RequestParams params = new RequestParams();
        JSONArray array = new JSONArray();
        try {
            // The array keeps the order of the list.
            for (ShoppingCartItemJava.ProductChildItem item : items) {
                JSONObject json = new JSONObject();
                json.put("count", item.getCountNum());
                // An empty or null id is left out of the object instead of being sent.
                if (!TextUtils.isEmpty(item.getProductId())) {
                    // Ids are strings on the item but are sent as longs; for example, "1024"
                    // becomes 1024.
                    json.put("productId", Long.parseLong(item.getProductId()));
                }
                if (!TextUtils.isEmpty(item.getPromotionId())) {
                    json.put("promotionId", Long.parseLong(item.getPromotionId()));
                }
                array.put(json);
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
        // An empty item list still sends an empty array.
        params.putJson("shopCartAddList", array);
        return params;
    }

    private HttpCommand newHttpCommand(List<ShoppingCartItemJava.ProductChildItem> items) {
        HttpCommand command = new ShopCartAddCmd(mContext, getParams(items));
        command.setCallback(new NewBaseCallback<ShopCartAddResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<ShopCartAddResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * @param isAdd 调用方都传 true
     */
    public void request(List<ShoppingCartItemJava.ProductChildItem> items, boolean isAdd) {
        newHttpCommand(items).execute();
    }
}
