/*
 * Loads the most recent red package the user can send out and maps it onto
 * RedPackageSendOutResult.RedPackageInfo. request runs a RecentSendRedCmd with no params. On
 * success, toInfo builds a JSON object whose keys match the info class's field names and lets Gson
 * fill the bean, so the listener always gets a non-null object.
 */
package com.zalbelia.homedoapp.http.request.user;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zalbelia.homedoapp.bean.member.RecentSendRedResult;
import com.zalbelia.homedoapp.net.http.member.RecentSendRedCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.retrofit.base.converter.GsonUtils;
import com.zalbelia.homedoapp.user_page.bean.RedPackageSendOutResult;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 可发出的红包（最近一个）的信息
 */
public class RedPackageInfoRequest extends BaseHttpRequest<RedPackageSendOutResult.RedPackageInfo> {

    private Context mContext;

    public RedPackageInfoRequest(Context context) {
        mContext = context;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand command = new RecentSendRedCmd(mContext, new RequestParams());
        command.setCallback(new NewBaseCallback<RecentSendRedResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<RecentSendRedResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(toInfo(response.body()));
                }
            }
        });
        return command;
    }

    // 最近的红包按红包信息的字段名填入；没有红包时只有提示
    private RedPackageSendOutResult.RedPackageInfo toInfo(RecentSendRedResult result) {
        JsonObject json = new JsonObject();
        RecentSendRedResult.DataBean data = result == null ? null : result.getData();
        // hasRedPackage is true only when data exists and packageId is non-empty; data with
        // packageId null or empty gives false while tips may still carry the server's message.
        json.addProperty("hasRedPackage", data != null && !TextUtils.isEmpty(data.getPackageId()));
        // remainCount and statusText start as empty strings so they are never null in the bean,
        // even with no data; the data branch below writes an empty string again when the source
        // value is null.
        json.addProperty("remainCount", "");
        json.addProperty("statusText", "");
        if (data != null) {
            json.addProperty("packageId", data.getPackageId());
            json.addProperty("name", data.getPackageName());
            json.addProperty("tips", data.getMessage());
            json.addProperty("validDate", data.getValidityDate());
            json.addProperty("statusText", data.getType() == null ? "" : data.getType());
            json.addProperty("remainCount", data.getResidue() == null ? "" : data.getResidue());
            json.addProperty("shareUrl", data.getPackageShareUrl());
        }
        return GsonUtils.getGson().fromJson(json, RedPackageSendOutResult.RedPackageInfo.class);
    }

    public void request() {
        newHttpCommand().execute();
    }
}
