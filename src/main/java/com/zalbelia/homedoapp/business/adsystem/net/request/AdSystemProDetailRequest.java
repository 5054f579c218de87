/*
 * Fetches the detail of one advertising plan entry by id. requestList sends {"request":
 * {advertisingPlanDetailId, userId, platform: 2}} through AdSystemProDetailCmd, with userId taken
 * from UserInfoConfig for the stored Context. It then passes the response body or the failure to
 * mListener.
 */
package com.zalbelia.homedoapp.business.adsystem.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemProDetailResponse;
import com.zalbelia.homedoapp.business.adsystem.net.http.AdSystemProDetailCmd;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class AdSystemProDetailRequest extends BaseHttpRequest<AdSystemProDetailResponse> {
    private Context mContext;

    public AdSystemProDetailRequest(Context mContext) {
        this.mContext = mContext;
    }

    private RequestParams getParams(String proId) {
        RequestParams params = new RequestParams();
        try {
            // A null or empty id sends params with no "request" entry.
            if (!TextUtils.isEmpty(proId))
                params.putJson("request", getSingleValue(proId));

        } catch (JSONException e) {
            // The exception is printed and swallowed, and the params then lack a "request" entry.
            e.printStackTrace();
        }
        return params;
    }

    private JSONObject getSingleValue(String proId) throws JSONException {
        JSONObject object = new JSONObject();
        // The caller's id string becomes advertisingPlanDetailId unchanged, and the user id is
        // read from UserInfoConfig on each call.
        object.put("advertisingPlanDetailId", proId);
        object.put("userId", UserInfoConfig.getInstance(mContext).getAccountId());
        // Platform is fixed at 2 here, while AdSystemProChannelRequest takes the platform from its
        // caller.
        object.put("platform", 2);

        return object;
    }

    private HttpCommand newHttpCommand(String proId) {
        HttpCommand httpCommand = new AdSystemProDetailCmd(mContext, getParams(proId));
        httpCommand.setCallback(new NewBaseCallback<AdSystemProDetailResponse>() {
            @Override
            public void onFailed(String msg, int responseCode) {
                if (mListener != null)
                    mListener.onFailed(msg, responseCode);
            }

            @Override
            public void onSuccess(Response<AdSystemProDetailResponse> response) {
                if (mListener != null)
                    mListener.onSuccess(response.body());
            }
        });
        return httpCommand;
    }

    public void requestList(String proId) {
        newHttpCommand(proId).execute();
    }
}
