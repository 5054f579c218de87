/*
 * Submits company registration details. updateInfo turns an UpdateCompanyInfoHolder into a JSON
 * body, builds a CompanyRegisterInfoCmd with a callback, and executes it. The callback forwards
 * failures, and on success passes the whole CommonStringResult body to mListener. The body can be
 * passed this way because the class is typed on Object.
 */
package com.zalbelia.homedoapp.net.request.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.bean.CommonStringResult;
import com.zalbelia.homedoapp.bean.UpdateCompanyInfoHolder;
import com.zalbelia.homedoapp.net.http.user.login.CompanyRegisterInfoCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

/**
 * 企业注册信息提交
 */
public class CompanyRegisterInfoRequest extends BaseHttpRequest<Object> {
    private Context mContext;

    public CompanyRegisterInfoRequest(Context context) {
        this.mContext = context;
    }

    /**
     * The holder must be non-null, and each getter is read once here. Some entries come from the
     * holder and others are fixed.
     */
    private RequestParams getParams(UpdateCompanyInfoHolder holder) {

        RequestParams requestParams = new RequestParams();
        requestParams.putJson("accountId", holder.getAccountId());
        requestParams.putJson("companyName", holder.getCompanyName());
        // The holder's company type is sent under the key "tagName".
        requestParams.putJson("tagName", holder.getCompanyType());//公司类型
        // Fixed entries: "tagGroupId" is always "96", "type" 2, "force" true and "operatorId" 0,
        // whatever the holder contains.
        requestParams.putJson("tagGroupId", "96");
        requestParams.putJson("yingYeUrl", holder.getYingYeUrl());
        requestParams.putJson("imageUrl", holder.getImageUrl());
        requestParams.putJson("fileReverseUrl", holder.getFileReverseUrl());
        requestParams.putJson("type", 2);
        requestParams.putJson("force", true);
        // The holder's isFocus value is sent as "isForce", separately from the constant "force"
        // entry above.
        requestParams.putJson("isForce", holder.isFocus());
        requestParams.putJson("iuType", holder.getIuType());
        requestParams.putJson("operatorId", 0);
        return requestParams;
    }

    private HttpCommand updateInfoCommand(UpdateCompanyInfoHolder holder) {

        HttpCommand httpCommand = new CompanyRegisterInfoCmd(mContext, getParams(holder));
        NewBaseCallback<CommonStringResult> baseCallback = new NewBaseCallback<CommonStringResult>() {
            @Override
            public void onFailed(String errMsg, int errCode) {
                if (null != mListener) {
                    mListener.onFailed(errMsg, errCode);
                }
            }

            @Override
            public void onSuccess(retrofit2.Response<CommonStringResult> response) {
                if (null != mListener) {
                    // The listener gets the body typed as Object and must cast it to read
                    // anything.
                    mListener.onSuccess(response.body());
                }
            }
        };
        httpCommand.setCallback(baseCallback);
        return httpCommand;
    }

    /**
     * The holder is read once, when the command is built just before execute.
     */
    public void updateInfo(UpdateCompanyInfoHolder holder) {
        HttpCommand httpCommand = updateInfoCommand(holder);
        httpCommand.execute();
    }

}
