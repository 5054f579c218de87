/*
 * Loads one page of withdrawal records for a tab and gives it to the listener as a TixianListBean.
 * The page number, page size and tab from TabsActivity.PageParams become strings in a map, which
 * HttpTransParentUtils turns into parameters for member/zjb/fillCashList. The GetTixianCmd
 * callback converts the result's data by field name through Gson. The caller drives paging by
 * passing a new PageParams to each send.
 */
package com.zalbelia.homedoapp.request.account.tixian;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.bean.member.GetTixianResult;
import com.zalbelia.homedoapp.net.http.member.GetTixianCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.member.HttpTransParentUtils;
import com.zalbelia.homedoapp.zjb.tixian.TabsActivity;
import com.zalbelia.homedoapp.zjb.tixian.bean.TixianListBean;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.HashMap;

import retrofit2.Response;

/**
 * 提现记录列表（按状态分页）
 */
public class TixianListRequest extends BaseHttpRequest<TixianListBean> {

    private Context mContext;

    public TixianListRequest(Context context) {
        mContext = context;
    }

    /**
     * pageParams must not be null, because its getters are called directly.
     */
    private RequestParams getParams(TabsActivity.PageParams pageParams) {
        HashMap<String, String> map = new HashMap<>();
        // The "" + prefix turns each value into a string; for example, a page of 2 is sent as "2".
        map.put("index", "" + pageParams.getPage());
        map.put("pageSize", "" + pageParams.getPageSize());
        // The selected tab is sent under the key type.
        map.put("type", "" + pageParams.getTab());
        return HttpTransParentUtils.transParentEasyGet(map, "member/zjb/fillCashList");
    }

    private HttpCommand newHttpCommand(TabsActivity.PageParams pageParams) {
        HttpCommand command = new GetTixianCmd(mContext, getParams(pageParams));
        command.setCallback(new NewBaseCallback<GetTixianResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<GetTixianResult> response) {
                if (mListener != null) {
                    // 接口的提现记录按同名字段转成列表数据
                    Gson gson = new Gson();
                    // With no body, data is null and the listener gets null after the Gson round
                    // trip.
                    Object data = response.body() == null ? null : response.body().getData();
                    mListener.onSuccess(gson.fromJson(gson.toJson(data), TixianListBean.class));
                }
            }
        });
        return command;
    }

    public void send(TabsActivity.PageParams pageParams) {
        newHttpCommand(pageParams).execute();
    }
}
