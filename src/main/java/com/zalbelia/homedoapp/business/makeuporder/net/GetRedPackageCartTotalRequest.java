/*
 * Asks the server for the red-package cart total for at most one product. request() builds JSON
 * parameters, wraps them in a GetRedPackageCartTotalCmd with a callback, and executes it. The
 * callback passes either the Retrofit response body, or the error message and code, to the
 * listener inherited from BaseHttpRequest, if one is set. Empty or null arguments are left out of
 * the parameters.
 */
package com.zalbelia.homedoapp.business.makeuporder.net;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.makeuporder.bean.RedPackageShopCartBean;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.CustomJsonObject;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Response;

public class GetRedPackageCartTotalRequest extends BaseHttpRequest<RedPackageShopCartBean> {

    private Context mContext;

    public GetRedPackageCartTotalRequest(Context context) {
        this.mContext = context;
    }

    /**
     * Adds only non-empty values. productList is built only when productId is present, so
     * promotionId, count and productType are dropped without it. For example, productId "" with
     * count "2" sends no productList at all. A JSONException is printed, and the parameters built
     * up to that point are still returned.
     */
    private RequestParams getParams(String redPackageCode,String shopCartId,String productId, String promotionId, String count, String productType,String redPackageType) {
        RequestParams params = new RequestParams();

        try {
            if (!TextUtils.isEmpty(productId)) {
                // The product list always holds exactly one object.
                JSONArray jsonArray = getSingleValue(productId, promotionId, count, productType);
                params.putJson("productList", jsonArray);
            }
            if (!TextUtils.isEmpty(redPackageCode)) {
                params.putJson("redPackageId", redPackageCode);
            }
            if (!TextUtils.isEmpty(shopCartId)) {
                params.putJson("shopCartId", shopCartId);
            }
            if (!TextUtils.isEmpty(redPackageType)) {
                params.putJson("redPackageType", redPackageType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Wraps one product object in a one-element array, adding only its non-empty fields. The
     * productId check repeats the caller's guard, so here productId is always present.
     */
    private JSONArray getSingleValue(String productId, String promotionId, String count, String productType) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        CustomJsonObject jsonObject = new CustomJsonObject();
        if (!TextUtils.isEmpty(productId)){
            jsonObject.put("productId", productId);
        }
        if (!TextUtils.isEmpty(promotionId)){
            jsonObject.put("promotionId", promotionId);
        }
        if (!TextUtils.isEmpty(count)){
            jsonObject.put("count", count);
        }
        if (!TextUtils.isEmpty(productType)){
            jsonObject.put("productType", productType);
        }
        jsonArray.put(jsonObject);

        return jsonArray;
    }

    private HttpCommand newCommand(String redPackageCode,String shopCartId,String productId, String promotionId, String count, String productType,String redPackageType) {
        // Parameters are captured once, when the command is created.
        HttpCommand cmd = new GetRedPackageCartTotalCmd(mContext, getParams(redPackageCode,shopCartId,productId, promotionId, count, productType,redPackageType));
        cmd.setCallback(new NewBaseCallback<RedPackageShopCartBean>() {

            @Override
            public void onSuccess(Response<RedPackageShopCartBean> response) {
                // The listener is read when the response arrives, so a listener set after
                // request() still receives the result.
                if (null != mListener) mListener.onSuccess(response.body());
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (null != mListener) mListener.onFailed(errorMsg, errorCode);
            }
        });
        return cmd;
    }

    /**
     * Each call builds and runs a new command; calls made close together are not merged.
     */
    public void request(String redPackageCode,String shopCartId,String productId, String promotionId, String count, String productType,String redPackageType) {
        HttpCommand cmd = newCommand(redPackageCode,shopCartId,productId, promotionId, count, productType,redPackageType);
        cmd.execute();
    }


}
