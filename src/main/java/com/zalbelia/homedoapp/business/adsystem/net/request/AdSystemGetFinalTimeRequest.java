/*
 * Asks the server for sale-day information for a SKU, given a start time, a sale unit and a
 * quantity. requestList passes the four values through newHttpCommand to getParams, which wraps
 * them in a "request" JSON object. It then runs an AdSystemGetFinalTimeCmd, whose callback
 * forwards the AdSystemSkuSaleDays body, or the failure message and code, to mListener.
 */
package com.zalbelia.homedoapp.business.adsystem.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemSkuSaleDays;
import com.zalbelia.homedoapp.business.adsystem.net.http.AdSystemGetFinalTimeCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class AdSystemGetFinalTimeRequest extends BaseHttpRequest<AdSystemSkuSaleDays> {

    private Context mContext;

    public AdSystemGetFinalTimeRequest(Context context) {
        super();
        this.mContext = context;
    }

    private RequestParams getParams(String skuId, String startTime, int saleUnit, String quantity) {
        RequestParams ps = new RequestParams();
        try {
            // TextUtils.isEmpty treats both null and "" as empty. Without a SKU id the request
            // goes out with empty params, and the other three values are ignored.
            if (!TextUtils.isEmpty(skuId)) {
                ps.putJson("request", getSingleValue(skuId, startTime, saleUnit, quantity));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ps;
    }

    private JSONObject getSingleValue(String skuId, String startTime, int saleUnit, String quantity) throws JSONException {

        // A plain JSONObject is used here, unlike the CustomJsonObject of the sibling requests.
        // With org.json, putting a null startTime or quantity removes that key instead of writing
        // null.
        JSONObject object = new JSONObject();
        object.put("skuId", skuId);
        object.put("saleStartTime", startTime);
        object.put("saleUnit", saleUnit);
        // quantity is sent as the String it was given, while saleUnit is sent as a number.
        object.put("quantity", quantity);

        return object;
    }

    private HttpCommand newHttpCommand(String skuId, String startTime, int saleUnit, String quantity) {
        HttpCommand httpCommand = new AdSystemGetFinalTimeCmd(mContext, getParams(skuId, startTime, saleUnit, quantity));
        httpCommand.setCallback(new NewBaseCallback<AdSystemSkuSaleDays>() {
            @Override
            public void onSuccess(Response<AdSystemSkuSaleDays> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }
        });

        return httpCommand;
    }

    /**
     * 用来Sku的时间计算
     */
    public void requestList(String skuId, String startTime, int saleUnit, String quantity) {
        HttpCommand cmd = newHttpCommand(skuId, startTime, saleUnit, quantity);
        cmd.execute();
    }
}
