/*
 * Fetches one page of a red package's claim records and converts it into the detail page's
 * RedPackageDetailListData. request reads the package id, page number and page size from the
 * activity's params and runs a GetPackageListCmd. On success, the body goes through toListData
 * before it reaches the inherited listener; failures are forwarded as a message and a code.
 */
package com.zalbelia.homedoapp.http.user.redpackage;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalbelia.homedoapp.bean.member.GetPackageListResult;
import com.zalbelia.homedoapp.net.http.member.GetPackageListCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.retrofit.base.converter.GsonUtils;
import com.zalbelia.homedoapp.user_page.RedPackageDetailActivity;
import com.zalbelia.homedoapp.user_page.bean.RedPackageDetailListData;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 红包领取明细（分页）
 */
public class RedPackageDetailListRequest extends BaseHttpRequest<RedPackageDetailListData> {

    private Context mContext;

    public RedPackageDetailListRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(RedPackageDetailActivity.RedPackageDetailParams detailParams) {
        RequestParams params = new RequestParams();
        params.putJson("packageId", detailParams.getRedPackageId());
        // The page number is sent under the key "index", in the JSON body like the other two
        // values.
        params.putJson("index", detailParams.getPageNo());
        params.putJson("pageSize", detailParams.getPageSize());
        return params;
    }

    private HttpCommand newHttpCommand(RedPackageDetailActivity.RedPackageDetailParams detailParams) {
        HttpCommand command = new GetPackageListCmd(mContext, getParams(detailParams));
        command.setCallback(new NewBaseCallback<GetPackageListResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<GetPackageListResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(toListData(response.body()));
                }
            }
        });
        return command;
    }

    // 领取明细分页数据（total、pages、list）按字段名转成明细页的数据
    private RedPackageDetailListData toListData(GetPackageListResult result) {
        JsonElement json = null;
        if (result != null && result.getData() != null) {
            // The data is turned into a JSON tree and read back as the page type, so fields are
            // matched by name rather than copied by hand.
            json = GsonUtils.getGson().toJsonTree(result.getData());
        }
        // A null result, null data, or data that is not a JSON object falls back to an empty
        // object. The listener therefore always receives a RedPackageDetailListData instance.
        if (json == null || !json.isJsonObject()) {
            json = new JsonObject();
        }
        // Adding an empty "list" when the key is missing means that a response holding only total
        // and pages still gives an empty list rather than a null one.
        if (!json.getAsJsonObject().has("list")) {
            json.getAsJsonObject().add("list", new JsonArray());
        }
        return GsonUtils.getGson().fromJson(json, RedPackageDetailListData.class);
    }

    public void request(RedPackageDetailActivity.RedPackageDetailParams detailParams) {
        newHttpCommand(detailParams).execute();
    }
}
