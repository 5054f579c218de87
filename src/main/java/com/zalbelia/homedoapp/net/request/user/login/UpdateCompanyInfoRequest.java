/*
 * Sends a company name, tag group and tag name for the stored account to UpdateCompanyCmd, and
 * forwards the parsed result to the inherited listener. Account and operator ids are read from
 * UserInfoConfig when the parameters are built, so they follow whichever user is stored at the
 * moment updateCompanyInfo is called.
 */
package com.zalbelia.homedoapp.net.request.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.bean.CommonStringResult;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.net.http.user.login.UpdateCompanyCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class UpdateCompanyInfoRequest extends BaseHttpRequest<CommonStringResult> {

    private Context mContext;
    public UpdateCompanyInfoRequest(Context context) {
        this.mContext = context;
    }

    /**
     * Builds a flat JSON body. accountId and operatorId are concatenated onto an empty string so
     * they go out as strings; for example, a stored account id of 42 is sent as "42". isForce
     * stays a boolean.
     */
    private RequestParams getRegisterParams(String companyName,String tagGroupId,String tagName,boolean isForce){
        RequestParams params = new RequestParams();
        params.putJson("companyName", companyName);
        params.putJson("tagGroupId",tagGroupId);
        params.putJson("tagName", tagName);
        params.putJson("accountId", ""+ UserInfoConfig.getInstance(mContext).getAccountId());
        params.putJson("operatorId",""+UserInfoConfig.getInstance(mContext).getOperateId());
        params.putJson("isForce",isForce);
        return params;
    }

    private HttpCommand newRegisterCommand(String companyName,String tagGroupId,String tagName,boolean isForce){
        HttpCommand command = new UpdateCompanyCmd(mContext, getRegisterParams(companyName,tagGroupId,tagName,isForce));
        command.setCallback(new NewBaseCallback<CommonStringResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null){
                    // The failure message and code reach the listener unchanged.
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<CommonStringResult> response) {
                // On success only the listener is notified; no local state or stored config is
                // changed here.
                if (mListener != null){
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void updateCompanyInfo(String companyName,String tagGroupId,String tagName,boolean isForce){
        newRegisterCommand(companyName, tagGroupId, tagName,isForce).execute();
    }
}
