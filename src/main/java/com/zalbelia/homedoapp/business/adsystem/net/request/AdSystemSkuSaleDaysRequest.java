/*
 * Asks the ad system for the sale days of one SKU. requestList passes the SKU id, sale start time,
 * sale unit and quantity to getParams, which nests the JSON from getSingleValue under "request".
 * That params object goes into an AdSystemSkuSaleDaysCmd, whose callback sends the body or the
 * error to the inherited listener. Each call builds a new command.
 */
package com.zalbelia.homedoapp.business.adsystem.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemSkuSaleDays;
import com.zalbelia.homedoapp.business.adsystem.net.http.AdSystemSkuSaleDaysCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * 类描述:广告系统根据skuId获取可售天数
 */


public class AdSystemSkuSaleDaysRequest extends BaseHttpRequest<AdSystemSkuSaleDays> {

    private Context mContext;

    public AdSystemSkuSaleDaysRequest(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * When skuId is null or empty, no "request" entry is added and the command goes out with empty
     * params. startTime and quantity are not checked.
     */
    private RequestParams getParams(String skuId, String startTime, int saleUnit, String quantity) {
        RequestParams params = new RequestParams();
        try {
            if (!TextUtils.isEmpty(skuId)) {
                params.putJson("request", getSingleValue(skuId, startTime, saleUnit, quantity));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    private JSONObject getSingleValue(String skuId, String startTime, int saleUnit, String quantity) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("skuId", skuId);
        json.put("saleStartTime", startTime);
        // saleUnit is the only numeric field, and quantity is sent as a string. A null startTime
        // or quantity drops that key, because org.json's put removes the mapping for a null value.
        json.put("saleUnit", saleUnit);
        json.put("quantity", quantity);
        return json;
    }

    private HttpCommand newHttpCommand(String skuId, String startTime, int saleUnit, String quantity) {
        HttpCommand mHttpCommand = new AdSystemSkuSaleDaysCmd(mContext, getParams(skuId, startTime, saleUnit, quantity));
        mHttpCommand.setCallback(new NewBaseCallback<AdSystemSkuSaleDays>() {
            @Override
            public void onFailed(String errorMessage, int errorCode) {
                if (mListener != null) mListener.onFailed(errorMessage, errorCode);
            }

            @Override
            public void onSuccess(Response<AdSystemSkuSaleDays> response) {
                // If no listener is attached, the response body is discarded.
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });

        return mHttpCommand;
    }

    public void requestList(String skuId, String startTime, int saleUnit, String quantity) {
        newHttpCommand(skuId, startTime, saleUnit, quantity).execute();
    }
}
