/*
 * Loads one page of the member change history and reshapes it into MyRightsInterestsData, the same
 * type RightsInterestsRequest produces. Each load sends a new VipHistoryCmd with index and
 * pageSize as string parameters. On success, toRightsData copies the account fields and converts
 * the change rows into rights-item rows. The listener inherited from BaseHttpRequest then receives
 * that object or the failure message and code.
 */
package com.zalbelia.homedoapp.request.user.history;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbelia.homedoapp.bean.member.VipHistoryResult;
import com.zalbelia.homedoapp.net.http.member.VipHistoryCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.user_page.bean.MyRightsInterestsData;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.http.member.account.RightHistoryResult;

import java.util.List;

import retrofit2.Response;

/**
 * 我的权益：会员变更记录（分页）
 */
public class VipChangeHistoryRequest extends BaseHttpRequest<MyRightsInterestsData> {

    // 每页条数
    private static final int PAGE_SIZE = 10;

    private Context mContext;

    public VipChangeHistoryRequest(Context context) {
        mContext = context;
    }

    /**
     * Values are sent as strings, so load(3) sends index "3" and pageSize "10".
     */
    private RequestParams getParams(int page) {
        RequestParams params = new RequestParams();
        params.putParams("index", page + "");
        params.putParams("pageSize", PAGE_SIZE + "");
        return params;
    }

    private HttpCommand newHttpCommand(int page) {
        HttpCommand command = new VipHistoryCmd(mContext, getParams(page));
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
                    // A null body still produces a non-null, blank data object, so this listener
                    // never receives null.
                    mListener.onSuccess(toRightsData(response.body()));
                }
            }
        });
        return command;
    }

    private MyRightsInterestsData toRightsData(VipHistoryResult result) {
        MyRightsInterestsData data = new MyRightsInterestsData();
        // A missing result or data returns the blank object rather than null, with every field
        // unset.
        if (result == null || result.getData() == null) {
            return data;
        }
        VipHistoryResult.Data info = result.getData();
        data.setFileName(info.getFileName());
        data.setAccountName(info.getAccountName());
        data.setGradeName(info.getGradeName());
        data.setEndDate(info.getEndDate());
        data.setVipStatus(info.getVipStatus());
        data.setDesignCount(info.getDesignCount());
        // Without a service list, only the account fields are filled and total and rows stay
        // unset.
        if (info.getDesignServicesList() != null) {
            data.setTotal(info.getDesignServicesList().getTotal());
            // 变更记录按同名字段转成列表行
            Gson gson = new Gson();
            // Serialising the rows and parsing them back as MyInterestItem copies every field
            // whose JSON name matches. Fields without a match are dropped or left at their Java
            // defaults, so renaming a field on either class silently loses it.
            List<RightHistoryResult.MyInterestItem> rows = gson.fromJson(gson.toJson(info.getDesignServicesList().getRows()),
                    new TypeToken<List<RightHistoryResult.MyInterestItem>>() {
                    }.getType());
            data.setRows(rows);
        }
        return data;
    }

    public void load(int page) {
        newHttpCommand(page).execute();
    }
}
