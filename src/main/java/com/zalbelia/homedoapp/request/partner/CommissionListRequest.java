/*
 * Fetches one page of a city partner's commission list, filtered by keyword, date range and tab
 * type. Each call to request builds a fresh RequestParams with six JSON fields and wraps it in a
 * CommissionListCmd that uses the stored context. It then attaches a callback and executes the
 * command. Failures and successes both go to the inherited mListener, and nothing is delivered
 * when no listener is set.
 */
package com.zalbelia.homedoapp.request.partner;

import android.content.Context;

import com.zalbelia.homedoapp.city_partner.bean.CommissionListData;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 城市合伙人：我的佣金列表（按关键字、起止日期和筛选类型分页）
 */
public class CommissionListRequest extends BaseHttpRequest<CommissionListData> {

    /**
     * Context handed to every command this object creates; it is set once in the constructor and
     * never replaced.
     */
    private Context mContext;

    public CommissionListRequest(Context context) {
        mContext = context;
    }

    /**
     * All six values are put as given, so a null or empty string reaches the request unchanged;
     * pageNo and pageSize are strings here, not ints.
     */
    private RequestParams getParams(String pageNo, String pageSize, String keyword, String beginDate, String endDate, String tabType) {
        RequestParams params = new RequestParams();
        params.putJson("pageNo", pageNo);
        params.putJson("pageSize", pageSize);
        // 查询关键字
        params.putJson("keyword", keyword);
        // 开始日期
        params.putJson("beginDate", beginDate);
        // 结束日期
        params.putJson("endDate", endDate);
        // 筛选类型：0 全部，1、2 为两个筛选标签
        params.putJson("tabType", tabType);
        return params;
    }

    private HttpCommand newHttpCommand(String pageNo, String pageSize, String keyword, String beginDate, String endDate, String tabType) {
        HttpCommand command = new CommissionListCmd(mContext, getParams(pageNo, pageSize, keyword, beginDate, endDate, tabType));
        // Each command gets its own callback, so repeated request calls each report separately to
        // the same listener.
        command.setCallback(new NewBaseCallback<CommissionListData>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<CommissionListData> response) {
                if (mListener != null) {
                    // The body is forwarded without a null check, unlike the payment request that
                    // converts its body.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void request(String pageNo, String pageSize, String keyword, String beginDate, String endDate, String tabType) {
        newHttpCommand(pageNo, pageSize, keyword, beginDate, endDate, tabType).execute();
    }
}
