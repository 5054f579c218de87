/*
 * Requests the current account's Hebi data. requestHebi builds params from the account id and a
 * fixed app id, creates an AdSystemHeBiCmd, and attaches a callback that forwards the
 * AdSystemHebiResponse body, or the failure message and code, to mListener. It then executes the
 * command. It takes no arguments, so the result depends only on the account UserInfoConfig holds
 * for mContext at call time.
 */
package com.zalbelia.homedoapp.business.adsystem.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemHebiResponse;
import com.zalbelia.homedoapp.business.adsystem.net.http.AdSystemHeBiCmd;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.CustomJsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class AdSystemHebiRequest extends BaseHttpRequest<AdSystemHebiResponse> {

    private Context mContext;

    public AdSystemHebiRequest(Context context) {
        super();
        this.mContext = context;
    }

    private RequestParams getParams() {
        RequestParams ps = new RequestParams();
        try {
            // There is no guard here because getSingleValue always builds an object; only a
            // JSONException would leave the params without "request".
            ps.putJson("request", getSingleValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ps;
    }

    private JSONObject getSingleValue() throws JSONException {

        CustomJsonObject object = new CustomJsonObject();
        // The account id is looked up on every call, so after an account switch the next request
        // uses the new id.
        object.put("accountId", UserInfoConfig.getInstance(mContext).getAccountId());
        // The app id is a fixed literal, the same for every request.
        object.put("appId", "YOUR_APP_ID");

        return object;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand httpCommand = new AdSystemHeBiCmd(mContext, getParams());
        httpCommand.setCallback(new NewBaseCallback<AdSystemHebiResponse>() {
            @Override
            public void onSuccess(Response<AdSystemHebiResponse> response) {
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

    public void requestHebi() {
        HttpCommand cmd = newHttpCommand();
        cmd.execute();
    }
}
