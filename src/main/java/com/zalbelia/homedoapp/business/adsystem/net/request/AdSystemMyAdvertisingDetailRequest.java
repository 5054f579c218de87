/*
 * Fetches the details of one advertisement by its id. request builds a JSON body of the form
 * {"request": {"id": adId}} and wraps it in an AdSystemMyAdvertisingDetailCmd. It then attaches a
 * callback that forwards a failure, or the response body, to mListener, and executes the command.
 * Each call builds a fresh command and params, so calls share nothing but the stored Context.
 */
package com.zalbelia.homedoapp.business.adsystem.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemMyAdvertisingDetailListResponse;
import com.zalbelia.homedoapp.business.adsystem.net.http.AdSystemMyAdvertisingDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.CustomJsonObject;

import org.json.JSONException;

import retrofit2.Response;

public class AdSystemMyAdvertisingDetailRequest extends BaseHttpRequest<AdSystemMyAdvertisingDetailListResponse> {
    private Context mContext;

    public AdSystemMyAdvertisingDetailRequest(Context mContext) {
        this.mContext=mContext;
    }

    private RequestParams getParams(String adId){
        // A null id yields params with no "request" entry at all, rather than a body whose id is
        // JSON null.
        if(adId == null){
            return new RequestParams();
        }
        CustomJsonObject object;
        RequestParams params = new RequestParams();
        try{
            object = new CustomJsonObject();
            object.put("id", adId);
            params.putJson("request", object);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return params;
    }

    private HttpCommand newHttpCommand(String adId){
        HttpCommand httpCommand = new AdSystemMyAdvertisingDetailCmd(mContext,getParams(adId));
        httpCommand.setCallback(new NewBaseCallback<AdSystemMyAdvertisingDetailListResponse>() {
            @Override
            public void onFailed(String msg, int responseCode) {
                if(mListener!=null)
                    mListener.onFailed(msg, responseCode);
            }

            @Override
            public void onSuccess(Response<AdSystemMyAdvertisingDetailListResponse> response) {
                // The body is passed on unchanged with no null check, so a null body reaches the
                // listener as is.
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
