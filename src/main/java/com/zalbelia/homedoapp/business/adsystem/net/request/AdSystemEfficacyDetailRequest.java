/*
 * Fetches efficacy details for one ad-effect record within a time range. request hands the id and
 * the two times through newHttpCommand to getParams, which nests them in a "request" JSON object.
 * The resulting AdSystemEfficacyDetailCmd gets a callback that relays the body, or the failure
 * message and code, to mListener, and is then executed.
 */
package com.zalbelia.homedoapp.business.adsystem.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemEfficacyDataDetailsResponse;
import com.zalbelia.homedoapp.business.adsystem.net.http.AdSystemEfficacyDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.CustomJsonObject;

import org.json.JSONException;

import retrofit2.Response;

public class AdSystemEfficacyDetailRequest extends BaseHttpRequest<AdSystemEfficacyDataDetailsResponse> {

    private Context mContext;

    public AdSystemEfficacyDetailRequest(Context context) {
        super();
        this.mContext = context;
    }

    private RequestParams getParams(String orderNo, String startTime, String endTime) {
        // Only the id is null-checked. A null id sends empty params, while null start or end times
        // are not checked here and go straight to the JSON object.
        if (orderNo == null) {
            return new RequestParams();
        }
        RequestParams ps = new RequestParams();
        try {
            CustomJsonObject object = new CustomJsonObject();
            // The argument named orderNo is sent under the key "adEffectDataId", so the value
            // passed must be the identifier the server expects for that key.
            object.put("adEffectDataId", orderNo);
            object.put("startTime", startTime);
            object.put("endTime", endTime);
            ps.putJson("request", object);

        } catch (JSONException e) {
            // A JSONException leaves the params without "request", and the command still runs with
            // them.
            e.printStackTrace();
        }

        return ps;
    }

    private HttpCommand newHttpCommand(String orderNo, String startTime, String endTime) {
        HttpCommand httpCommand = new AdSystemEfficacyDetailCmd(mContext, getParams(orderNo, startTime, endTime));
        httpCommand.setCallback(new NewBaseCallback<AdSystemEfficacyDataDetailsResponse>() {
            @Override
            public void onSuccess(Response<AdSystemEfficacyDataDetailsResponse> response) {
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

    public void request(String orderNo, String startTime, String endTime) {
        HttpCommand cmd = newHttpCommand(orderNo, startTime, endTime);
        cmd.execute();
    }

}
