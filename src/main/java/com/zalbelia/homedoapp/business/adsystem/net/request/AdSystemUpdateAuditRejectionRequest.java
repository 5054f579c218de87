/*
 * Sets a demand record to state 5. request(idData) builds a body with the record id, the current
 * user's account id and name from UserInfoConfig, and that fixed state, all nested under
 * "request". It then runs an AdSystemUpdateAuditRejectionCmd, whose callback sends the
 * StringResult or the error to the inherited listener.
 */
package com.zalbelia.homedoapp.business.adsystem.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.adsystem.net.http.AdSystemUpdateAuditRejectionCmd;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.CustomJsonObject;

import org.json.JSONException;

import retrofit2.Response;

/**
 * Description: 更新需求表状态为审核不通过
 */
public class AdSystemUpdateAuditRejectionRequest extends BaseHttpRequest<StringResult> {

    private Context mContext;

    public AdSystemUpdateAuditRejectionRequest(Context mContext) {
        this.mContext = mContext;
    }

    //参数设置
    private RequestParams getParams(String idData) {
        // A null id returns empty params without reading UserInfoConfig, and the command is still
        // executed.
        if (idData == null) {
            return new RequestParams();
        }

        RequestParams params = new RequestParams();
        try {

            CustomJsonObject json = new CustomJsonObject();
            json.put("id", idData);
            // The operator fields are read while the params are built, so they belong to whoever
            // is logged in when request is called.
            json.put("operationId", UserInfoConfig.getInstance(mContext).getAccountId());
            json.put("operatorName", UserInfoConfig.getInstance(mContext).getUserName());
            // The state is the same fixed number on every call, and callers cannot pass another
            // one.
            json.put("state", 5);

            params.putJson("request", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    private HttpCommand newHttpCommand(String idData) {
        HttpCommand mHttpCommand = new AdSystemUpdateAuditRejectionCmd(mContext, getParams(idData));
        mHttpCommand.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String errorMessage, int errorCode) {
                if (mListener != null) mListener.onFailed(errorMessage, errorCode);
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return mHttpCommand;
    }

    public void request(String idData) {
        newHttpCommand(idData).execute();
    }
}
