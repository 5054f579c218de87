/*
 * Fetches a page of ad efficacy data for the current account. requestList converts the holder to
 * params and builds an AdSystemEfficacyDataListCmd. The command gets a callback that forwards the
 * response body, or the failure message and code, to mListener, and is then executed. Only size
 * and page come from the holder; the user id is read from UserInfoConfig when the params are
 * built.
 */
package com.zalbelia.homedoapp.business.adsystem.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemEfficacyDataListResponse;
import com.zalbelia.homedoapp.business.adsystem.net.holder.AdSystemEfficacyDataListRequestHolder;
import com.zalbelia.homedoapp.business.adsystem.net.http.AdSystemEfficacyDataListCmd;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.CustomJsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class AdSystemEfficacyDataRequest extends BaseHttpRequest<AdSystemEfficacyDataListResponse> {

    /**
     * Needed both to construct the command and to reach UserInfoConfig for the account id.
     */
    private Context mContext;

    public AdSystemEfficacyDataRequest(Context context) {
        super();
        this.mContext = context;
    }

    private RequestParams getParams(AdSystemEfficacyDataListRequestHolder holder) {
        // A null holder, or a holder whose inner request is null, produces empty params; the
        // command still executes, just without a "request" object.
        if (holder == null) {
            return new RequestParams();
        }
        RequestParams ps = new RequestParams();
        try {
            if (holder.getRequest() != null) {
                ps.putJson("request", getSingleValue(holder));
            }
        } catch (JSONException e) {
            // Errors while building the JSON are printed and swallowed, so this case also sends
            // params with no "request" entry.
            e.printStackTrace();
        }

        return ps;
    }

    private JSONObject getSingleValue(AdSystemEfficacyDataListRequestHolder holder) throws JSONException {
        AdSystemEfficacyDataListRequestHolder.RequestBean request = holder.getRequest();

        CustomJsonObject object = new CustomJsonObject();
        // For example, a holder with size 20 and page 1 yields a "request" object carrying size
        // 20, page 1 and the stored account id. Unlike the advertising-space request, it has no
        // state filter and no user name.
        object.put("size", request.getSize());
        object.put("page", request.getPage());
        object.put("userId", UserInfoConfig.getInstance(mContext).getAccountId());

        return object;
    }

    private HttpCommand newHttpCommand(AdSystemEfficacyDataListRequestHolder holder) {
        HttpCommand httpCommand = new AdSystemEfficacyDataListCmd(mContext, getParams(holder));
        httpCommand.setCallback(new NewBaseCallback<AdSystemEfficacyDataListResponse>() {
            @Override
            public void onSuccess(Response<AdSystemEfficacyDataListResponse> response) {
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

    public void requestList(AdSystemEfficacyDataListRequestHolder holder) {
        HttpCommand cmd = newHttpCommand(holder);
        cmd.execute();
    }

}
