/*
 * Takes an advertisement offline by id. request sends {"request": {advertId, operationId,
 * operationName, startUsing: 0}} through AdSystemOfflineAdCmd. operationId and operationName are
 * the account id and user name taken from UserInfoConfig for the stored Context. The response body
 * or the failure is then reported to mListener.
 */
package com.zalbelia.homedoapp.business.adsystem.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.adsystem.bean.OfflineAdResponse;
import com.zalbelia.homedoapp.business.adsystem.net.http.AdSystemOfflineAdCmd;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.CustomJsonObject;

import org.json.JSONException;

import retrofit2.Response;

public class AdSystemOfflineAdRequest extends BaseHttpRequest<OfflineAdResponse> {
    private Context mContext;

    public AdSystemOfflineAdRequest(Context mContext) {
        this.mContext=mContext;
    }

    private RequestParams getParams(String adId){
        // A null id returns params with no "request" entry, so no advert id or operator fields are
        // sent.
        if(adId == null){
            return new RequestParams();
        }
        CustomJsonObject object;
        RequestParams params = new RequestParams();
        try{
            object = new CustomJsonObject();
            object.put("advertId", adId);
            object.put("operationId", UserInfoConfig.getInstance(mContext).getAccountId());
            object.put("operationName", UserInfoConfig.getInstance(mContext).getUserName());
            // startUsing is a constant 0 in this class; only the advert id and the operator fields
            // vary between calls.
            object.put("startUsing", 0);
            params.putJson("request", object);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return params;
    }

    private HttpCommand newHttpCommand(String adId){
        HttpCommand httpCommand = new AdSystemOfflineAdCmd(mContext,getParams(adId));
        httpCommand.setCallback(new NewBaseCallback<OfflineAdResponse>() {
            @Override
            public void onFailed(String msg, int responseCode) {
                if(mListener!=null)
                    mListener.onFailed(msg, responseCode);
            }

            @Override
            public void onSuccess(Response<OfflineAdResponse> response) {
                if(mListener!=null)
                    mListener.onSuccess(response.body());
            }
        });
        return httpCommand;
    }

    public void request(String adId){
        newHttpCommand(adId).execute();
    }
}
