/*
 * Loads one page of the red packages the user has sent and returns it as RedPackageSendOutResult.
 * request sends the page number and size as string params to GetSendPackageCmd. On success,
 * toSendOutResult serialises the response's data object to a JSON tree and reads it back as the
 * result class, so fields carry over purely by matching names such as total, pages and list.
 */
package com.zalbelia.homedoapp.http.request.user;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalbelia.homedoapp.net.http.member.GetSendPackageCmd;
import com.zalbelia.homedoapp.net.request.member.GetSendPackageResult;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.retrofit.base.converter.GsonUtils;
import com.zalbelia.homedoapp.user_page.MyRedPackageSendoutActivity;
import com.zalbelia.homedoapp.user_page.bean.RedPackageSendOutResult;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 我发出的红包列表（分页）
 */
public class SendOutListRequest extends BaseHttpRequest<RedPackageSendOutResult> {

    private Context mContext;

    public SendOutListRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(MyRedPackageSendoutActivity.SendOutPageParams pageParams) {
        RequestParams params = new RequestParams();
        // Page values become strings by concatenation, so page 3 with size 20 sends "3" and "20"
        // under K_P and K_S.
        params.putParams(GetSendPackageCmd.K_P, "" + pageParams.getPageNo());
        params.putParams(GetSendPackageCmd.K_S, "" + pageParams.getPageSize());
        return params;
    }

    private HttpCommand newHttpCommand(MyRedPackageSendoutActivity.SendOutPageParams pageParams) {
        HttpCommand command = new GetSendPackageCmd(mContext, getParams(pageParams));
        command.setCallback(new NewBaseCallback<GetSendPackageResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<GetSendPackageResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(toSendOutResult(response.body()));
                }
            }
        });
        return command;
    }

    // 发出的红包分页数据（total、pages、list）按字段名转成列表页的结果
    private RedPackageSendOutResult toSendOutResult(GetSendPackageResult result) {
        JsonElement json = null;
        if (result != null && result.getData() != null) {
            json = GsonUtils.getGson().toJsonTree(result.getData());
        }
        // Covers a missing body or data, and data that does not serialise to an object, so the
        // getAsJsonObject calls below always operate on an object.
        if (json == null || !json.isJsonObject()) {
            json = new JsonObject();
        }
        // An empty list is added only when the tree has no list field, so the listener gets an
        // empty list instead of none; an existing list, even an empty one, is kept.
        if (!json.getAsJsonObject().has("list")) {
            json.getAsJsonObject().add("list", new com.google.gson.JsonArray());
        }
        return GsonUtils.getGson().fromJson(json, RedPackageSendOutResult.class);
    }

    public void request(MyRedPackageSendoutActivity.SendOutPageParams pageParams) {
        newHttpCommand(pageParams).execute();
    }
}
