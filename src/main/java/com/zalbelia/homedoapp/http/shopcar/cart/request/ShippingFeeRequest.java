/*
 * Asks the server for the shipping fee of the selected cart items and hands the result to the
 * inherited listener. calculate turns each item into one JSON entry and wraps the entries in a
 * "list" array. It then runs a ShopCarCalculateYunfeiCmd and forwards either the failure message
 * and code or the CalculateShopCarYunFeiResult body.
 */
package com.zalbelia.homedoapp.http.shopcar.cart.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.shoppingcart.CalculateShopCarYunFeiResult;
import com.zalbelia.homedoapp.net.http.shoppingcart.ShopCarCalculateYunfeiCmd;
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
 * 计算购物车所选商品的运费
 */
public class ShippingFeeRequest extends BaseHttpRequest<CalculateShopCarYunFeiResult> {

    // 套餐（活动）商品的类型，其 tid 为活动 id
    private static final int TYPE_TAOCAN = 3;
    /**
     * TYPE_SINGLE marks an ordinary product, whose tid is its product id. Together with
     * TYPE_TAOCAN it tells the server which kind of id it is reading in tid.
     */
    private static final int TYPE_SINGLE = 1;

    private Context mContext;

    public ShippingFeeRequest(Context context) {
        mContext = context;
    }

    /**
     * Each entry carries count, shopId, type and tid. A package item sends type 3 with its
     * promotion id, and any other item sends type 1 with its product id. The same totalPrice
     * string is written as shopTotalAmount into every entry, so two items priced at a total of
     * "50.00" both carry "50.00".
     */
    private RequestParams getParams(String totalPrice, List<ShoppingCartItemJava.ProductChildItem> items) {
        RequestParams params = new RequestParams();
        JSONArray array = new JSONArray();
        // If a put throws JSONException, the loop ends there. The array keeps only the entries
        // finished before the exception, and the request is still sent with them.
        try {
            for (ShoppingCartItemJava.ProductChildItem item : items) {
                JSONObject data = new JSONObject();
                data.put("count", item.getCountNum());
                data.put("shopId", item.getShopId());
                if (item.isTaoCan()) {
                    data.put("type", TYPE_TAOCAN);
                    data.put("tid", item.getPromotionId());
                } else {
                    data.put("type", TYPE_SINGLE);
                    data.put("tid", item.getProductId());
                }
                data.put("shopTotalAmount", totalPrice);
                array.put(data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.putJson("list", array);
        return params;
    }

    private HttpCommand newHttpCommand(String totalPrice, List<ShoppingCartItemJava.ProductChildItem> items) {
        HttpCommand command = new ShopCarCalculateYunfeiCmd(mContext, getParams(totalPrice, items));
        command.setCallback(new NewBaseCallback<CalculateShopCarYunFeiResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<CalculateShopCarYunFeiResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * items must not be null, since getParams iterates it directly; an empty list sends an empty
     * "list" array.
     */
    public void calculate(String totalPrice, List<ShoppingCartItemJava.ProductChildItem> items) {
        newHttpCommand(totalPrice, items).execute();
    }
}
