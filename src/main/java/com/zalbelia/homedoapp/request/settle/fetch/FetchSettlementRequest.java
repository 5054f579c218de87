/*
 * Loads the settlement data for the chosen goods and taocan items and gives it to the listener as
 * SettlementData. fetch turns the goods id array and the taocan items' shop-car ids into two JSON
 * arrays, then runs a new FetchSettlementCmd. On success it parses the raw JSON body with the Gson
 * from SettlementGson instead of a typed response model.
 */
package com.zalbelia.homedoapp.request.settle.fetch;

import android.content.Context;

import com.google.gson.JsonObject;
import com.zalbelia.homedoapp.net.settlement.SettlementGson;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.shoppingcart_page.bean.SettlementData;
import com.zalbelia.homedoapp.shoppingcart_page.bean.ShoppingCartItemJava;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import org.json.JSONArray;

import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

/**
 * 结算：结算信息（商品、套餐）
 */
public class FetchSettlementRequest extends BaseHttpRequest<SettlementData> {

    private Context mContext;

    public FetchSettlementRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String[] goodsIds, List<ShoppingCartItemJava.ProductChildItem> taocanItems) {
        RequestParams params = new RequestParams();
        // goodsIds must be non-null, since Arrays.asList of a null array throws.
        params.putJson("goodsIds", new JSONArray(Arrays.asList(goodsIds)));
        // 套餐按进货单 id 传
        JSONArray taocanIds = new JSONArray();
        // A null taocan list becomes an empty array; three items give three shop-car ids in list
        // order.
        if (taocanItems != null) {
            for (ShoppingCartItemJava.ProductChildItem item : taocanItems) {
                taocanIds.put(item.getShopCarId());
            }
        }
        params.putJson("taocanIds", taocanIds);
        return params;
    }

    private HttpCommand newHttpCommand(String[] goodsIds, List<ShoppingCartItemJava.ProductChildItem> taocanItems) {
        HttpCommand command = new FetchSettlementCmd(mContext, getParams(goodsIds, taocanItems));
        // The callback is typed JsonObject so the body stays raw JSON until SettlementGson's Gson
        // maps it.
        command.setCallback(new NewBaseCallback<JsonObject>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<JsonObject> response) {
                if (mListener != null) {
                    // Gson returns null for a null JsonElement, so a missing body reaches the
                    // listener as a null SettlementData.
                    mListener.onSuccess(SettlementGson.getGson().fromJson(response.body(), SettlementData.class));
                }
            }
        });
        return command;
    }

    public void fetch(String[] goodsIds, List<ShoppingCartItemJava.ProductChildItem> taocanItems) {
        newHttpCommand(goodsIds, taocanItems).execute();
    }
}
