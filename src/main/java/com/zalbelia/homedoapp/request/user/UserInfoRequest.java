/*
 * Loads the current user's info and converts it into UserInfoResult for the listener. request
 * sends empty params through GetUserInfoCmd. On success the member model is copied field by field
 * into UserInfoResult through a Gson tree, with userId filled from the account id.
 */
package com.zalbelia.homedoapp.request.user;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalbelia.homedoapp.bean.member.GetUserInfoResult;
import com.zalbelia.homedoapp.main.model.UserInfoResult;
import com.zalbelia.homedoapp.net.http.member.GetUserInfoCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 用户信息
 */
public class UserInfoRequest extends BaseHttpRequest<UserInfoResult> {

    private Context mContext;

    public UserInfoRequest(Context context) {
        mContext = context;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand command = new GetUserInfoCmd(mContext, new RequestParams());
        command.setCallback(new NewBaseCallback<GetUserInfoResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<GetUserInfoResult> response) {
                if (mListener != null) {
                    GetUserInfoResult body = response.body();
                    // A missing body or missing data is reported as a failure, with the inherited
                    // server-error message and parse-error code, not as a null success.
                    if (body == null || body.getData() == null) {
                        mListener.onFailed(MSG_SERVER_ERROR, CODE_PARSE_ERROR);
                        return;
                    }
                    // 用户信息按同名字段转换，用户id取账户id
                    Gson gson = new Gson();
                    // Fields map by their serialized names, and a data field with no matching
                    // UserInfoResult field is dropped; addProperty overwrites any existing userId,
                    // so an accountId of 42 ends up as userId 42.
                    JsonObject json = gson.toJsonTree(body.getData()).getAsJsonObject();
                    json.addProperty("userId", body.getData().getAccountId());
                    mListener.onSuccess(gson.fromJson(json, UserInfoResult.class));
                }
            }
        });
        return command;
    }

    public void request() {
        newHttpCommand().execute();
    }
}
