/*
 * Submits quantities for shopping cart items to UpdateCartCmd, either as amounts to add or as new
 * totals. submit splits the items into a singleList of non-combo entries and a taoCanList of combo
 * entries, each built by getListValue with ids, count and totalCount. On success it passes the raw
 * StringResult body to the listener.
 */
package com.zalbelia.homedoapp.http.shopcar.cart.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.UpdateCartCmd;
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
 * 提交购物车商品的数量（加入购物车或改为给定数量），单品与套餐分开提交
 */
public class AddToPurchaseRequest extends BaseHttpRequest<StringResult> {

    private Context mContext;

    public AddToPurchaseRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(List<ShoppingCartItemJava.ProductChildItem> items, boolean isAdd) {
        RequestParams params = new RequestParams();
        // A JSONException while building the lists is only printed; the request is still sent,
        // possibly without one or both list fields.
        try {
            params.putJson("singleList", getListValue(items, isAdd, false));
            params.putJson("taoCanList", getListValue(items, isAdd, true));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    // isAdd 时数量为增加的个数，否则为购物车中的总数
    private JSONArray getListValue(List<ShoppingCartItemJava.ProductChildItem> items, boolean isAdd, boolean taoCan)
            throws JSONException {
        JSONArray array = new JSONArray();
        // Runs once per list, so each item lands in exactly one of the two arrays according to
        // isTaoCan; items must not be null, or this loop throws before anything is sent.
        for (ShoppingCartItemJava.ProductChildItem item : items) {
            if (item.isTaoCan() != taoCan) {
                continue;
            }
            JSONObject json = new JSONObject();
            json.put("ids", item.getProductId());
            // Exactly one of the two quantities carries the value and the other is "0": adding 2
            // of an item sends count 2 and totalCount "0", while setting it to 5 sends count "0"
            // and totalCount 5.
            if (isAdd) {
                json.put("count", item.getCountNum());
                json.put("totalCount", "0");
            } else {
                json.put("count", "0");
                json.put("totalCount", item.getCountNum());
            }
            array.put(json);
        }
        return array;
    }

    private HttpCommand newHttpCommand(List<ShoppingCartItemJava.ProductChildItem> items, boolean isAdd) {
        HttpCommand command = new UpdateCartCmd(mContext, getParams(items, isAdd));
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

    public void submit(List<ShoppingCartItemJava.ProductChildItem> items, boolean isAdd) {
        newHttpCommand(items, isAdd).execute();
    }
}
