/*
 * Submits an advertising purchase order. requestList flattens an AdSystemOrderCommitHolder into a
 * "request" JSON object that holds the buyer and payment fields plus a nested "adGoodsAReq" object
 * for the purchased item. It sends this through AdSystemOrderCommitCmd and passes the response
 * body, or the failure message and code, to mListener. Unlike the list requests, userId comes from
 * the holder here, while userName still comes from UserInfoConfig.
 */
package com.zalbelia.homedoapp.business.adsystem.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.adsystem.bean.OrderCommitResponse;
import com.zalbelia.homedoapp.business.adsystem.net.holder.AdSystemOrderCommitHolder;
import com.zalbelia.homedoapp.business.adsystem.net.http.AdSystemOrderCommitCmd;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class AdSystemOrderCommitRequest extends BaseHttpRequest<OrderCommitResponse> {
    private Context mContext;

    public AdSystemOrderCommitRequest(Context mContext) {
        this.mContext=mContext;
    }

    private RequestParams getParams(AdSystemOrderCommitHolder orderCommitHolder){
        // A null holder sends empty params that carry no order data at all.
        if(orderCommitHolder == null){
            return new RequestParams();
        }
        RequestParams params = new RequestParams();
        try{
            params.putJson("request", getSingleValue(orderCommitHolder));
        }catch (JSONException e){
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Builds the body in two levels. The top-level fields are copied straight from the holder's
     * getters. The nested goods object is then filled from getAdGoodsAReq and attached under
     * "adGoodsAReq". The holder must carry non-null goods info, since its getters are called
     * unconditionally. An object-valued getter that returns null leaves its key out, because
     * JSONObject.put with a null value removes the name.
     */
    private JSONObject getSingleValue(AdSystemOrderCommitHolder orderCommitHolder) throws JSONException{
        AdSystemOrderCommitHolder holder = orderCommitHolder;
        JSONObject object = new JSONObject();
        object.put("phoneNumber", holder.getPhoneNumber());
        object.put("userId", holder.getUserId());
        object.put("hebi", holder.getHebi());
        object.put("invoiceId", holder.getInvoiceId());
        object.put("remark", holder.getRemark());
        object.put("purchaseType", holder.getPurchaseType());
        object.put("price", holder.getPrice());
        object.put("platform", holder.getPlatform());
        object.put("userName", UserInfoConfig.getInstance(mContext).getUserName());

        AdSystemOrderCommitHolder.AdSystemGoodsInfo goodsInfo= orderCommitHolder.getAdGoodsAReq();
        JSONObject goodInfo = new JSONObject();
        goodInfo.put("advertisingPlanDetailId", goodsInfo.getAdvertisingPlanDetailId());
        goodInfo.put("bizType", goodsInfo.getBizType());
        goodInfo.put("quantity", goodsInfo.getQuantity());
        goodInfo.put("saleStartTime", goodsInfo.getSaleStartTime());
        goodInfo.put("saleUnit", goodsInfo.getSaleUnit());

        object.put("adGoodsAReq",goodInfo);

        return object;
    }

    private HttpCommand newHttpCommand(AdSystemOrderCommitHolder orderCommitHolder){
        HttpCommand httpCommand = new AdSystemOrderCommitCmd(mContext,getParams(orderCommitHolder));
        httpCommand.setCallback(new NewBaseCallback<OrderCommitResponse>() {
            @Override
            public void onFailed(String msg, int responseCode) {
                if(mListener!=null)
                    mListener.onFailed(msg, responseCode);
            }

            @Override
            public void onSuccess(Response<OrderCommitResponse> response) {
                if(mListener!=null)
                    mListener.onSuccess(response.body());
            }
        });
        return httpCommand;
    }

    public void requestList(AdSystemOrderCommitHolder orderCommitHolder){
        newHttpCommand(orderCommitHolder).execute();
    }
}
