/*
 * Loads a red package's basic information and converts it for the detail page. request sends the
 * package id as "packageId" and runs a GetPackageDetailCmd. On success, the GetPackageDetailResult
 * goes through toInfo before it reaches the inherited listener; failures are forwarded as a
 * message and a code.
 */
package com.zalbelia.homedoapp.http.user.redpackage;

import android.content.Context;

import com.google.gson.JsonObject;
import com.zalbelia.homedoapp.bean.member.GetPackageDetailResult;
import com.zalbelia.homedoapp.net.http.member.GetPackageDetailCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.retrofit.base.converter.GsonUtils;
import com.zalbelia.homedoapp.user_page.bean.RedPackageInfoData;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 红包基本信息（名称、有效期、状态）
 */
public class RedPackageDetailRequest extends BaseHttpRequest<RedPackageInfoData> {

    private Context mContext;

    public RedPackageDetailRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String redPackageId) {
        RequestParams params = new RequestParams();
        params.putParams("packageId", redPackageId);
        return params;
    }

    private HttpCommand newHttpCommand(String redPackageId) {
        HttpCommand command = new GetPackageDetailCmd(mContext, getParams(redPackageId));
        command.setCallback(new NewBaseCallback<GetPackageDetailResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<GetPackageDetailResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(toInfo(response.body()));
                }
            }
        });
        return command;
    }

    // 红包详情按红包信息的字段名填入
    private RedPackageInfoData toInfo(GetPackageDetailResult result) {
        // Starting from an empty object means a null result or null data still produces a
        // RedPackageInfoData, with its fields left at Gson's defaults.
        JsonObject json = new JsonObject();
        if (result != null && result.getData() != null) {
            // Properties are keyed by the target's field names; Gson ignores keys it cannot match,
            // so renaming a field in RedPackageInfoData leaves that field unfilled without any
            // error.
            json.addProperty("name", result.getData().getPackageName());
            json.addProperty("validDate", result.getData().getValidityDate());
            json.addProperty("state", result.getData().getDescribe());
        }
        return GsonUtils.getGson().fromJson(json, RedPackageInfoData.class);
    }

    public void request(String redPackageId) {
        newHttpCommand(redPackageId).execute();
    }
}
