/*
 * Pages through a member's engineering orders, either filtered by status or searched by keyword,
 * and hands the converted list to the listener inherited from BaseHttpRequest. Each public call
 * stores its arguments in fields. newCommand then reads those fields through getParams to build a
 * ProjectListCmd, whose callback turns the ProjectListResult into UserEngineeringData with
 * GetEngineerOrderListModelBinding. The fields persist between calls, so a keyword set by an
 * earlier search is still sent by a later status request.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.EUserOrderStatus;
import com.zalbelia.homedoapp.bean.member.ProjectListResult;
import com.zalbelia.homedoapp.bean.member.UserEngineeringData;
import com.zalbelia.homedoapp.net.databinding.member.GetEngineerOrderListModelBinding;
import com.zalbelia.homedoapp.net.http.member.ProjectListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.BaseCallback;

import java.util.List;

import retrofit2.Response;

public class GetEngineerOrderListRequest extends BaseHttpRequest<List<UserEngineeringData>> {
    private Context mContext;
    private EUserOrderStatus status;

    /**
     * Fixed page size, sent with every request as the string "10".
     */
    public static final int PAGE_SIZE = 10;
    private int pageNum;
    /**
     * Starts empty and is replaced only by requestSearchOrderList.
     */
    private String key = "";

    public GetEngineerOrderListRequest(Context mContext) {
        this.mContext = mContext;
    }

    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        params.putJson("page", "" + pageNum);
        params.putJson("pageSize", "" + PAGE_SIZE);
        params.putJson("keyWord", key);
        // Stays empty when status is null or matches none of the five branches. For example,
        // WAIT_PAY with page 2 and no earlier search sends page "2", pageSize "10", keyWord "" and
        // orderStatus "8".
        String orderStatus = "";
        if (status != null) {
            if (EUserOrderStatus.FINISH.equals(status)) {
                orderStatus = "" + 2;
            } else if (EUserOrderStatus.WAIT_PAY.equals(status)) {
                orderStatus = "" + 8;
            } else if (EUserOrderStatus.WAIT_RECEIVE.equals(status)) {
                orderStatus = "" + 32;
            } else if (EUserOrderStatus.WAIT_DEAL.equals(status)) {
                orderStatus = "" + 4;
            } else if (EUserOrderStatus.CANCEL.equals(status)) {
                orderStatus = "" + 1;
            }
        }
        params.putJson("orderStatus", orderStatus);
        return params;
    }

    private HttpCommand newCommand() {
        HttpCommand cmd = new ProjectListCmd(mContext, getParams());

        cmd.setCallback(new BaseCallback<ProjectListResult>() {
            @Override
            public void onSuccess(Response response) {
                if (mListener != null) {
                    // BaseCallback passes an untyped Response, so the body is cast to
                    // ProjectListResult here.
                    GetEngineerOrderListModelBinding binding = new GetEngineerOrderListModelBinding((ProjectListResult) response.body(), mContext);
                    mListener.onSuccess(binding.getUiData());
                }
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, errorCode);
                }
            }
        });
        return cmd;
    }

    public void requestGetEngineerOrderList(EUserOrderStatus statusFlag, int pages) {
        status = statusFlag;
        pageNum = pages;
        newCommand().execute();
    }

    public void requestSearchOrderList(int pages, String keyword) {
        // Clearing the status makes getParams send an empty orderStatus, so the search is not
        // limited to one status.
        status = null;
        pageNum = pages;
        key = keyword;
        newCommand().execute();
    }
}
