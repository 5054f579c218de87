/*
 * Shares a set of purchase items. Each ShopCartShareResult.purchaseShareDetailReqList entry
 * becomes a JSON object, and the objects go out as one array under purchaseShareDetailReqList. The
 * ShopCartShareResult reply or the failure is then forwarded to the inherited listener.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.ShopCartShareResult;
import com.zalbelia.homedoapp.business.findproject.net.http.AddPurchaseShareCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class AddPurchaseShareRequest extends BaseHttpRequest<ShopCartShareResult> {

    private Context context;

    public AddPurchaseShareRequest(Context context) {

        this.context = context;
    }

    /**
     * list must be non-null. Each entry becomes an object with productId, productImageUrl,
     * productName, groupType and quantity, kept in list order, so two entries give a two-object
     * array and an empty list gives [].
     */
    private JSONArray getListValue(List<ShopCartShareResult.purchaseShareDetailReqList> list) throws JSONException {
        JSONArray array = new JSONArray();
        for (ShopCartShareResult.purchaseShareDetailReqList purchaseShareDetailreq : list) {
            JSONObject jsonObj = new JSONObject();
            // JSONObject.put with a null value removes the key, so a getter returning null leaves
            // that field out of the object instead of sending null.
            jsonObj.put("productId", purchaseShareDetailreq.getProductId());
            jsonObj.put("productImageUrl", purchaseShareDetailreq.getProductImageUrl());
            jsonObj.put("productName", purchaseShareDetailreq.getProductName());
            jsonObj.put("groupType", purchaseShareDetailreq.getGroupType());
            jsonObj.put("quantity", purchaseShareDetailreq.getQuantity());
            array.put(jsonObj);
        }
        return array;
    }

    private RequestParams getParams(List<ShopCartShareResult.purchaseShareDetailReqList> list) {
        RequestParams params = new RequestParams();
        try {
            params.putJson("purchaseShareDetailReqList", getListValue(list));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    private HttpCommand newHttpCommand(List<ShopCartShareResult.purchaseShareDetailReqList> list) {
        HttpCommand httpCmd = new AddPurchaseShareCmd(context, getParams(list));
        httpCmd.setCallback(new NewBaseCallback<ShopCartShareResult>() {
            @Override
            public void onSuccess(Response<ShopCartShareResult> response) {
                if (mListener != null) {
                    // With no listener set, the reply is dropped.
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String message, int type) {
                if (mListener != null) {
                    mListener.onFailed(message, type);
                }
            }

        });

        return httpCmd;
    }

    /**
     * This entry point is named requestShare rather than request; the reply comes only through the
     * listener.
     */
    public void requestShare(List<ShopCartShareResult.purchaseShareDetailReqList> list){
        newHttpCommand(list).execute();
    }
}
