/*
 * Fetches the VIP levels with their fees and converts them into VipLevelBean objects. Every
 * request asks a VipHistoryCmd for the first page of up to ten entries. On success, toLevels pulls
 * out the rows of the design-services list and the inherited listener receives the converted list;
 * failures go through as a message and a code.
 */
package com.zalbelia.homedoapp.http.vip.level;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.zalbelia.homedoapp.bean.member.VipHistoryResult;
import com.zalbelia.homedoapp.net.http.member.VipHistoryCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.retrofit.base.converter.GsonUtils;
import com.zalbelia.homedoapp.user_page.bean.VipLevelBean;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.List;

import retrofit2.Response;

/**
 * VIP 等级及费用列表
 */
public class VipLevelListRequest extends BaseHttpRequest<List<VipLevelBean>> {

    private Context mContext;

    public VipLevelListRequest(Context context) {
        mContext = context;
    }

    /**
     * The page is fixed at 1 with 10 entries, so any levels beyond the first ten are never
     * requested.
     */
    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        params.putParams(VipHistoryCmd.K_PAGE_PAGE, "1");
        params.putParams(VipHistoryCmd.K_PAGE_COUNT, "10");
        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand command = new VipHistoryCmd(mContext, getParams());
        command.setCallback(new NewBaseCallback<VipHistoryResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<VipHistoryResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(toLevels(response.body()));
                }
            }
        });
        return command;
    }

    // 会员服务列表的各项（等级、金额、付费方式等）按字段名转成等级列表
    private List<VipLevelBean> toLevels(VipHistoryResult result) {
        // Starting from an empty array means that a missing result, data, services list or rows
        // gives an empty list rather than null.
        JsonElement rows = new JsonArray();
        if (result != null && result.getData() != null && result.getData().getDesignServicesList() != null
                && result.getData().getDesignServicesList().getRows() != null) {
            // The rows are turned into a tree and read back as List<VipLevelBean>, so fields are
            // matched by name and any bean field missing from a row keeps its default.
            rows = GsonUtils.getGson().toJsonTree(result.getData().getDesignServicesList().getRows());
        }
        return GsonUtils.getGson().fromJson(rows, new TypeToken<List<VipLevelBean>>() {
        }.getType());
    }

    /**
     * @param vipLevel 当前的会员等级（列表含全部等级，不按它筛选）
     */
    public void request(String vipLevel) {
        newHttpCommand().execute();
    }
}
