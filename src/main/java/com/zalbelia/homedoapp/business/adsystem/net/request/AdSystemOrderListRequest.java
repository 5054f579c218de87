/*
 * Loads a page of the current user's advertising orders, filtered by a single state. requestList
 * copies size, page and state from the holder's RequestHolder and adds the account id and user
 * name from UserInfoConfig. It wraps them as the "request" JSON object, sends them through
 * AdSystemOrderListCmd, and relays the result to mListener.
 */
package com.zalbelia.homedoapp.business.adsystem.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemOrderListResponse;
import com.zalbelia.homedoapp.business.adsystem.net.holder.AdSystemOrderListRequestHolder;
import com.zalbelia.homedoapp.business.adsystem.net.http.AdSystemOrderListCmd;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.CustomJsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class AdSystemOrderListRequest extends BaseHttpRequest<AdSystemOrderListResponse> {
    private Context mContext;

    public AdSystemOrderListRequest(Context mContext) {
        this.mContext=mContext;
    }

    private RequestParams getParams(AdSystemOrderListRequestHolder itemHolder){
        // A null holder yields params with no "request" entry, and so does a holder whose
        // getRequest returns null, as checked below.
        if(itemHolder == null){
            return new RequestParams();
        }
        RequestParams params = new RequestParams();
        try{

            if(itemHolder.getRequest()!=null)
                params.putJson("request", getSingleValue(itemHolder.getRequest()));

        }catch (JSONException e){
            // A JSONException is printed and swallowed, and the params then go out without a
            // "request" entry.
            e.printStackTrace();
        }
        return params;
    }

    private JSONObject getSingleValue(AdSystemOrderListRequestHolder.RequestHolder items) throws JSONException{
        CustomJsonObject object = new CustomJsonObject();
        object.put("size", items.getSize());
        object.put("page", items.getPage());
        // State is put as the single value returned by getState, not converted into a JSONArray as
        // in the advertising list request.
        object.put("state",items.getState());
        // The user fields are read from UserInfoConfig on every call, never from the holder.
        object.put("userId", UserInfoConfig.getInstance(mContext).getAccountId());
        object.put("userName",UserInfoConfig.getInstance(mContext).getUserName());

        return object;
    }

    private HttpCommand newHttpCommand(AdSystemOrderListRequestHolder itemHolder){
        HttpCommand httpCommand = new AdSystemOrderListCmd(mContext,getParams(itemHolder));
        httpCommand.setCallback(new NewBaseCallback<AdSystemOrderListResponse>() {
            @Override
            public void onFailed(String msg, int responseCode) {
                if(mListener!=null)
                    mListener.onFailed(msg, responseCode);
            }

            @Override
            public void onSuccess(Response<AdSystemOrderListResponse> response) {
                if(mListener!=null)
                    mListener.onSuccess(response.body());
            }
        });
        return httpCommand;
    }

    public void requestList(AdSystemOrderListRequestHolder itemHolder){
        newHttpCommand(itemHolder).execute();
    }
}
