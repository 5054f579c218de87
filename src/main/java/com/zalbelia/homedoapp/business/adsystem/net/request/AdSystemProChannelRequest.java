/*
 * Fetches the channel list for a platform. requestList wraps the platform string as {"request":
 * {"platform": ...}}, sends it through AdSystemProChannelListCmd, and relays the response body or
 * the failure message and code to mListener.
 */
package com.zalbelia.homedoapp.business.adsystem.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemWindChannelResponse;
import com.zalbelia.homedoapp.business.adsystem.net.http.AdSystemProChannelListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class AdSystemProChannelRequest extends BaseHttpRequest<AdSystemWindChannelResponse> {
    private Context mContext;

    public AdSystemProChannelRequest(Context mContext) {
        this.mContext = mContext;
    }

    private RequestParams getParams(String plateform) {
        RequestParams params = new RequestParams();
        try {
            // TextUtils.isEmpty treats both null and "" as empty, so either one sends params with
            // no "request" entry rather than an empty platform value.
            if (!TextUtils.isEmpty(plateform))
                params.putJson("request", getSingleValue(plateform));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * The platform is sent as the caller's string, with no conversion to a number.
     */
    private JSONObject getSingleValue(String plateform) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("platform", plateform);

        return object;
    }

    private HttpCommand newHttpCommand(String platform) {
        HttpCommand httpCommand = new AdSystemProChannelListCmd(mContext, getParams(platform));
        httpCommand.setCallback(new NewBaseCallback<AdSystemWindChannelResponse>() {
            @Override
            public void onFailed(String msg, int responseCode) {
                if (mListener != null)
                    mListener.onFailed(msg, responseCode);
            }

            @Override
            public void onSuccess(Response<AdSystemWindChannelResponse> response) {
                // The listener receives response.body() unchanged, with no null check.
                if (mListener != null)
                    mListener.onSuccess(response.body());
            }
        });
        return httpCommand;
    }

    public void requestList(String platform) {
        newHttpCommand(platform).execute();
    }
}
