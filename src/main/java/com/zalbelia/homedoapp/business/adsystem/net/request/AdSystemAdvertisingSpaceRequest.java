/*
 * Fetches a page of the user's advertising-space list. requestList turns a holder into
 * RequestParams and wraps them in an AdSystemAdvertisingSpaceListCmd. It attaches a callback that
 * forwards the parsed body, or the failure message and code, to mListener, then executes the
 * command. Paging and the plan-detail state come from the holder, while the user id and name are
 * read from UserInfoConfig when the params are built.
 */
package com.zalbelia.homedoapp.business.adsystem.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemAdvertisingSpaceListResponse;
import com.zalbelia.homedoapp.business.adsystem.net.holder.AdSystemAdvertisingSpaceListRequestHolder;
import com.zalbelia.homedoapp.business.adsystem.net.http.AdSystemAdvertisingSpaceListCmd;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.CustomJsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class AdSystemAdvertisingSpaceRequest extends BaseHttpRequest<AdSystemAdvertisingSpaceListResponse> {

    /**
     * Passed to the command and used to look up UserInfoConfig for the account id and user name.
     */
    private Context mContext;

    public AdSystemAdvertisingSpaceRequest(Context context) {
        super();
        this.mContext = context;
    }

    private RequestParams getParams(AdSystemAdvertisingSpaceListRequestHolder holder) {
        // A null holder yields empty params, so the command still executes, just without a
        // "request" entry, instead of throwing.
        if (holder == null) {
            return new RequestParams();
        }
        RequestParams ps = new RequestParams();
        try {
            // A null inner request also leaves the params empty. A JSONException while building
            // the object is only printed, and the params come back without a "request" entry.
            if (holder.getRequest() != null) {
                ps.putJson("request", getSingleValue(holder));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ps;
    }

    private JSONObject getSingleValue(AdSystemAdvertisingSpaceListRequestHolder holder) throws JSONException {
        AdSystemAdvertisingSpaceListRequestHolder.RequestBean request = holder.getRequest();

        CustomJsonObject object = new CustomJsonObject();
        object.put("size", request.getSize());
        object.put("page", request.getPage());
        object.put("userAdvertisingPlanDetailState", request.getUserAdvertisingPlanDetailState());
        // The caller cannot override these two fields; they are always the stored account id and
        // user name for mContext, read on every build.
        object.put("userId", UserInfoConfig.getInstance(mContext).getAccountId());
        object.put("userName", UserInfoConfig.getInstance(mContext).getUserName());

        return object;
    }

    private HttpCommand newHttpCommand(AdSystemAdvertisingSpaceListRequestHolder holder) {
        HttpCommand httpCommand = new AdSystemAdvertisingSpaceListCmd(mContext, getParams(holder));
        httpCommand.setCallback(new NewBaseCallback<AdSystemAdvertisingSpaceListResponse>() {
            @Override
            public void onSuccess(Response<AdSystemAdvertisingSpaceListResponse> response) {
                // mListener is read when the callback fires, not when the command is built; if it
                // is null then, the result is silently dropped.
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

    public void requestList(AdSystemAdvertisingSpaceListRequestHolder holder) {
        HttpCommand cmd = newHttpCommand(holder);
        cmd.execute();
    }

}
