/*
 * Loads a page of the current user's advertisements, filtered by a list of states. requestList
 * turns the holder's RequestBean into {"request": {size, page, state: [...], userId, userName}}.
 * The two user fields come from UserInfoConfig for the stored Context, not from the holder. The
 * params are sent through AdSystemMyAdvertisingListCmd, and the outcome is relayed to mListener. A
 * null holder, or a holder with no RequestBean, sends params with no "request" entry.
 */
package com.zalbelia.homedoapp.business.adsystem.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemMyAdvertisingListResponse;
import com.zalbelia.homedoapp.business.adsystem.net.holder.AdSystemMyAdvertisingListRequestHolder;
import com.zalbelia.homedoapp.business.adsystem.net.http.AdSystemMyAdvertisingListCmd;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.CustomJsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class AdSystemMyAdvertisingRequest extends BaseHttpRequest<AdSystemMyAdvertisingListResponse> {
    private Context mContext;

    public AdSystemMyAdvertisingRequest(Context mContext) {
        this.mContext=mContext;
    }

    private RequestParams getParams(AdSystemMyAdvertisingListRequestHolder itemHolder){
        if(itemHolder == null){
            return new RequestParams();
        }
        RequestParams params = new RequestParams();
        try{

            if(itemHolder.getRequest()!=null)
                params.putJson("request", getSingleValue(itemHolder));

        }catch (JSONException e){
            // A JSONException raised while building the body is printed and swallowed, which
            // leaves the params without a "request" entry.
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Copies size and page as given, converts the state list into a JSONArray in list order, and
     * then adds the account id and user name read from UserInfoConfig on each call. Example: a
     * state list of [1, 3] becomes "state": [1, 3] in the body.
     */
    private JSONObject getSingleValue(AdSystemMyAdvertisingListRequestHolder itemHolder) throws JSONException{
        AdSystemMyAdvertisingListRequestHolder.RequestBean items = itemHolder.getRequest();
        CustomJsonObject object = new CustomJsonObject();
        object.put("size", items.getSize());
        object.put("page", items.getPage());
        ArrayList<Integer> states=items.getState();
        JSONArray jsonArray = new JSONArray();
        // The state list must be non-null here, because size() is called on it directly; an empty
        // list produces "state": [].
        for(int i=0;i<states.size();i++)
            jsonArray.put(states.get(i));

        object.put("state", jsonArray);
        object.put("userId", UserInfoConfig.getInstance(mContext).getAccountId());
        object.put("userName",UserInfoConfig.getInstance(mContext).getUserName());

        return object;
    }

    private HttpCommand newHttpCommand(AdSystemMyAdvertisingListRequestHolder itemHolder){
        HttpCommand httpCommand = new AdSystemMyAdvertisingListCmd(mContext,getParams(itemHolder));
        httpCommand.setCallback(new NewBaseCallback<AdSystemMyAdvertisingListResponse>() {
            @Override
            public void onFailed(String msg, int responseCode) {
                if(mListener!=null)
                    mListener.onFailed(msg, responseCode);
            }

            @Override
            public void onSuccess(Response<AdSystemMyAdvertisingListResponse> response) {
                // The listener receives response.body() exactly as Retrofit returned it.
                if(mListener!=null)
                    mListener.onSuccess(response.body());
            }
        });
        return httpCommand;
    }

    public void requestList(AdSystemMyAdvertisingListRequestHolder itemHolder){
        newHttpCommand(itemHolder).execute();
    }
}
