/*
 * Loads one page of balance details filtered by type and gives them to the listener as
 * MyBalanceDetailData. loadPage builds a map with the type, a fixed page size of 10 and the page
 * index, and HttpTransParentUtils turns it into parameters for member/zjb/getBalaceDetails. On
 * success the callback copies the app-side rows into the library's Rows1Bean list through Gson and
 * sets that list on a new data object. A success always delivers a non-null object, even when the
 * body, data or rows are missing.
 */
package com.zalbelia.homedoapp.request.balance.detail;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbelia.homedoapp.bean.member.GetMyBalanceDetailResult;
import com.zalbelia.homedoapp.net.http.member.GetMyBalanceRetailCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.user_page.bean.MyBalanceDetailData;
import com.zalbelia.homedoapp.utils.member.HttpTransParentUtils;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * 余额明细（分页，按类型筛选）
 */
public class BalanceDetailRequest extends BaseHttpRequest<MyBalanceDetailData> {

    private Context mContext;

    public BalanceDetailRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(int pageNo, int type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "" + type);
        // Callers choose only the page and the type; for example, page 3 is sent as index "3" with
        // pageSize "10".
        map.put("pageSize", "10");
        map.put("index", "" + pageNo);
        return HttpTransParentUtils.transParentEasyGet(map, "member/zjb/getBalaceDetails");
    }

    private HttpCommand newHttpCommand(int pageNo, int type) {
        HttpCommand command = new GetMyBalanceRetailCmd(mContext, getParams(pageNo, type));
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
                    // A new object is made on every success, so a missing body still gives the
                    // listener an object instead of null.
                    MyBalanceDetailData data = new MyBalanceDetailData();
                    GetMyBalanceDetailResult body = response.body();
                    // If any level is missing, conversion is skipped and rows keep the value
                    // MyBalanceDetailData starts with.
                    if (body != null && body.getData() != null && body.getData().getRows() != null) {
                        // 明细行（金额、时间、备注）按同名字段转成列表页的明细
                        Gson gson = new Gson();
                        // The TypeToken keeps the list's element type; without it, Gson would read
                        // each row as a generic map instead of a Rows1Bean.
                        List<com.zalbelia.retrofit_http_library.http.user_page.my_balance.my_balance_detail.GetMyBalanceDetailResult.DataBean.Rows1Bean> rows =
                                gson.fromJson(gson.toJson(body.getData().getRows()),
                                        new TypeToken<List<com.zalbelia.retrofit_http_library.http.user_page.my_balance.my_balance_detail.GetMyBalanceDetailResult.DataBean.Rows1Bean>>() {
                                        }.getType());
                        data.setRows(rows);
                    }
                    // This is reached on both branches, so the listener is called whether or not
                    // rows were found.
                    mListener.onSuccess(data);
                }
            }
        });
        return command;
    }

    public void loadPage(int pageNo, int type) {
        newHttpCommand(pageNo, type).execute();
    }
}
