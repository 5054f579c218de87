/*
 * Loads one page of the user's red packages filtered by status, plus the per-status counts, and
 * delivers them as RedPackageListData. request turns RedPackagePageParams into string params for
 * GetPackageItemListCmd. On success, toListData converts the rows through
 * GetPackageItemListBinding into UI items. It then assembles a JSON object with the list, the
 * usable, used and expired counts and the total, which Gson maps onto RedPackageListData by field
 * name.
 */
package com.zalbelia.homedoapp.http.request.user;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalbelia.homedoapp.bean.member.GetPackageItemListResult;
import com.zalbelia.homedoapp.net.databinding.member.GetPackageItemListBinding;
import com.zalbelia.homedoapp.net.http.member.GetPackageItemListCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.retrofit.base.converter.GsonUtils;
import com.zalbelia.homedoapp.user_page.MyRedPackageActivity;
import com.zalbelia.homedoapp.user_page.bean.RedPackageListData;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 我的红包列表（按状态分页），同时返回各状态的红包个数
 */
public class RedPackageListRequest extends BaseHttpRequest<RedPackageListData> {

    protected Context mContext;

    public RedPackageListRequest(Context context) {
        mContext = context;
    }

    /**
     * Numbers become strings by concatenation with an empty string, so page 1, size 10, status 0
     * are sent as "1", "10" and "0" under K_PAGE, K_NUM_PERPAGE and K_STATUS.
     */
    private RequestParams getParams(MyRedPackageActivity.RedPackagePageParams pageParams) {
        RequestParams params = new RequestParams();
        params.putParams(GetPackageItemListCmd.K_PAGE, "" + pageParams.getPageNo());
        params.putParams(GetPackageItemListCmd.K_NUM_PERPAGE, "" + pageParams.getPageSize());
        params.putParams(GetPackageItemListCmd.K_STATUS, "" + pageParams.getStatus());
        return params;
    }

    private HttpCommand newHttpCommand(MyRedPackageActivity.RedPackagePageParams pageParams) {
        HttpCommand command = new GetPackageItemListCmd(mContext, getParams(pageParams));
        command.setCallback(new NewBaseCallback<GetPackageItemListResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<GetPackageItemListResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(toListData(response.body()));
                }
            }
        });
        return command;
    }

    /**
     * 红包列表与各状态个数（可使用、已使用、已过期）转成列表页的数据
     */
    private RedPackageListData toListData(GetPackageItemListResult result) {
        JsonObject json = new JsonObject();
        // Seeded empty so list is an empty array, not null, when the body, data, item list or its
        // rows are missing.
        json.add("list", new JsonArray());
        if (result != null && result.getData() != null) {
            GetPackageItemListResult.DataBean data = result.getData();
            if (data.getPackageItemList() != null && data.getPackageItemList().getRows() != null) {
                // The binding is given the whole result, not just the rows, and its UI list
                // replaces the seeded array.
                json.add("list", GsonUtils.getGson().toJsonTree(
                        new GetPackageItemListBinding(mContext, result).getUiData().getRedPackageDataList()));
            }
            json.addProperty("usableCount", data.getUsableCount());
            json.addProperty("usedCount", data.getUsedCount());
            // The server's invalid count is stored under expiredCount.
            json.addProperty("expiredCount", data.getInvalidCount());
            // totalCount is set only when the item list exists, even if its rows are null;
            // otherwise the bean keeps its default.
            if (data.getPackageItemList() != null) {
                json.addProperty("totalCount", data.getPackageItemList().getTotal());
            }
        }
        return GsonUtils.getGson().fromJson(json, RedPackageListData.class);
    }

    public void request(MyRedPackageActivity.RedPackagePageParams pageParams) {
        newHttpCommand(pageParams).execute();
    }
}
