/*
 * Loads one page of wallet income and expense records filtered by type. requestRecords builds a
 * string map of query values and wraps it through HttpTransParentUtils into params for
 * GetMyBalanceRetailCmd. The reply is then converted into a WalletDetailBean. A missing body is
 * never reported as a failure; the listener gets a bean with an empty records list instead.
 */
package com.zalbelia.homedoapp.net.wallet;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalbelia.homedoapp.bean.member.GetMyBalanceDetailResult;
import com.zalbelia.homedoapp.cps.cps_my_wallet.bean.WalletDetailBean;
import com.zalbelia.homedoapp.net.http.member.GetMyBalanceRetailCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.retrofit.base.converter.GsonUtils;
import com.zalbelia.homedoapp.utils.member.HttpTransParentUtils;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.HashMap;

import retrofit2.Response;

/**
 * 钱包收支明细（按类型筛选，分页，每页10条）
 */
public class WalletDetailRequest extends BaseHttpRequest<WalletDetailBean> {

    private Context mContext;

    public WalletDetailRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(int page, String type) {
        // Every value is a string: page 3 becomes "3", and the page size is the literal "10".
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("pageSize", "10");
        map.put("index", "" + page);
        return HttpTransParentUtils.transParentEasyGet(map, "member/zjb/getBalaceDetails");
    }

    private HttpCommand newHttpCommand(int page, String type) {
        HttpCommand command = new GetMyBalanceRetailCmd(mContext, getParams(page, type));
        command.setCallback(new NewBaseCallback<GetMyBalanceDetailResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<GetMyBalanceDetailResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(toDetail(response.body()));
                }
            }
        });
        return command;
    }

    // 明细记录（rows）按字段名转成钱包明细的 records
    private WalletDetailBean toDetail(GetMyBalanceDetailResult result) {
        JsonObject json = new JsonObject();
        // Added first as a default, so records is an empty array rather than null when body, data
        // or rows is missing; the add below replaces it.
        json.add("records", new JsonArray());
        if (result != null && result.getData() != null && result.getData().getRows() != null) {
            json.add("records", GsonUtils.getGson().toJsonTree(result.getData().getRows()));
            // total is set only when rows exist; otherwise WalletDetailBean keeps its default
            // total.
            json.addProperty("total", result.getData().getTotal());
        }
        // For example, 3 rows with total 25 give a bean with 3 records, copied by field name, and
        // total 25.
        return GsonUtils.getGson().fromJson(json, WalletDetailBean.class);
    }

    public void requestRecords(int page, String type) {
        newHttpCommand(page, type).execute();
    }
}
