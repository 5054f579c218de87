/*
 * Sends a shopping-cart update for a list of product items and reports the parsed result to the
 * listener inherited from BaseHttpRequest. updateCart builds request params by splitting the list
 * on isTaoCan() into a "singleList" array and a "taoCanList" array, so each item lands in exactly
 * one of them. isAdd decides whether an item's quantity goes in "count" or in "totalCount". The
 * params go into a fresh UpdateCartCmd whose callback forwards failures unchanged and turns a
 * successful body into UI data through UpdateCartBindingNew.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findgoods.bean.ShoppingCartItemJava.ProductChildItem;
import com.zalbelia.homedoapp.business.findgoods.net.binding.UpdateCartBindingNew;
import com.zalbelia.homedoapp.business.findgoods.net.http.UpdateCartCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.CustomJsonObject;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Response;

public class UpdateCartRequestNew extends BaseHttpRequest<StringResult> {

    private Context context;

    public UpdateCartRequestNew(Context context) {
        this.context = context;
    }

    /**
     * If either builder throws JSONException, the trace is printed and the params are still
     * returned holding only the keys put before the throw, so the request is sent anyway.
     */
    private RequestParams getParams(List<ProductChildItem> list, boolean isAdd) {
        RequestParams param = new RequestParams();
        try {
            param.putJson("singleList", getSingleListValue(list, isAdd));
            param.putJson("taoCanList", getTaoCanListValue(list, isAdd));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return param;
    }

    private HttpCommand newHttpCommand(List<ProductChildItem> list, boolean isAdd) {

        UpdateCartCmd cmd = new UpdateCartCmd(context, getParams(list, isAdd));

        // Each callback checks the listener for null, so with no listener set the result or error
        // is dropped.
        cmd.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String errMessage, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(errMessage, errorCode);
                }
            }
            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null) {
                    UpdateCartBindingNew binding = new UpdateCartBindingNew(response.body());
                    mListener.onSuccess(binding.getUiData());
                }
            }
        });
        return cmd;

    }

    /**
     * Takes only items where isTaoCan() is false. With isAdd true, an item with count 3 becomes
     * {"ids": id, "count": 3, "totalCount": "0"}; with isAdd false the 3 goes to "totalCount" and
     * "count" is "0". An empty list gives an empty array.
     */
    public JSONArray getSingleListValue(List<ProductChildItem> list, boolean isAdd) throws JSONException {
        // 加入购物车
        JSONArray array = new JSONArray();
        for (ProductChildItem childItem : list) {
            if (!childItem.isTaoCan()) { // 非套餐商品
                CustomJsonObject json = new CustomJsonObject();
                json.put("ids", childItem.getProductId());
                if (isAdd) {
                    json.put("count", childItem.getCountNum());
                    json.put("totalCount", "0");
                } else {
                    json.put("count", "0");
                    json.put("totalCount", childItem.getCountNum());
                }
                array.put(json);
            }
        }

        return array;
    }

    /**
     * Same entry layout as getSingleListValue, but it takes only items where isTaoCan() is true.
     */
    public JSONArray getTaoCanListValue(List<ProductChildItem> list, boolean isAdd) throws JSONException {
        // 加入购物车
        JSONArray array = new JSONArray();
        for (ProductChildItem childItem : list) {
            if (childItem.isTaoCan()) { // 套餐商品
                CustomJsonObject json = new CustomJsonObject();
                json.put("ids", childItem.getProductId());
                if (isAdd) {
                    json.put("count", childItem.getCountNum());
                    json.put("totalCount", "0");
                } else {
                    json.put("totalCount", childItem.getCountNum());
                    json.put("count", "0");
                }
                array.put(json);
            }
        }

        return array;
    }

    /**
     * Each call builds a new command with its own params and callback, then runs it.
     */
    public void updateCart(List<ProductChildItem> list, boolean isAdd) {
        HttpCommand command = newHttpCommand(list, isAdd);
        command.execute();
    }
}
