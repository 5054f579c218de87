/*
 * Loads the member's rights summary together with one page of rights-usage records as
 * MyRightsInterestsData. Each load sends a RightHistoryCmd with page parameters p and s. The
 * response arrives as the app's RightHistoryResult and is converted by a JSON round trip into the
 * library's RightHistoryResult. toRightsData then copies that into the object the listener
 * receives.
 */
package com.zalbelia.homedoapp.request.user.rights;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.net.http.member.RightHistoryCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.user_page.bean.MyRightsInterestsData;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.http.member.account.RightHistoryResult;

import retrofit2.Response;

/**
 * 我的权益：会员信息与权益使用记录（分页）
 */
public class RightsInterestsRequest extends BaseHttpRequest<MyRightsInterestsData> {

    // 每页条数
    private static final int PAGE_SIZE = 10;

    private Context mContext;

    public RightsInterestsRequest(Context context) {
        mContext = context;
    }

    /**
     * The short keys p and s carry the page and the size as strings; for example, load(1) sends p
     * "1" and s "10".
     */
    private RequestParams getParams(int page) {
        RequestParams params = new RequestParams();
        params.putParams("p", page + "");
        params.putParams("s", PAGE_SIZE + "");
        return params;
    }

    private HttpCommand newHttpCommand(int page) {
        HttpCommand command = new RightHistoryCmd(mContext, getParams(page));
        // The name is fully qualified because the imported RightHistoryResult is the library class
        // that toRightsData reads, not the class this callback receives.
        command.setCallback(new NewBaseCallback<com.zalbelia.homedoapp.bean.member.RightHistoryResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<com.zalbelia.homedoapp.bean.member.RightHistoryResult> response) {
                if (mListener != null) {
                    // 两个结果类描述同一份返回数据，按同名字段转换
                    Gson gson = new Gson();
                    // The round trip keeps only fields whose JSON names match the library class. A
                    // null body serialises to "null" and parses back to null, which toRightsData
                    // turns into a blank result.
                    RightHistoryResult result = gson.fromJson(gson.toJson(response.body()), RightHistoryResult.class);
                    mListener.onSuccess(toRightsData(result));
                }
            }
        });
        return command;
    }

    /**
     * Maps fields the same way VipChangeHistoryRequest does, except that the rows are passed
     * straight through without conversion.
     */
    private MyRightsInterestsData toRightsData(RightHistoryResult result) {
        MyRightsInterestsData data = new MyRightsInterestsData();
        if (result == null || result.getData() == null) {
            return data;
        }
        RightHistoryResult.Data info = result.getData();
        data.setFileName(info.getFileName());
        data.setAccountName(info.getAccountName());
        data.setGradeName(info.getGradeName());
        data.setEndDate(info.getEndDate());
        data.setVipStatus(info.getVipStatus());
        data.setDesignCount(info.getDesignCount());
        // Without an item list, total and rows stay unset while the account fields are still
        // filled.
        if (info.getDesignItemList() != null) {
            data.setTotal(info.getDesignItemList().getTotal());
            data.setRows(info.getDesignItemList().getRows());
        }
        return data;
    }

    public void load(int page) {
        newHttpCommand(page).execute();
    }
}
