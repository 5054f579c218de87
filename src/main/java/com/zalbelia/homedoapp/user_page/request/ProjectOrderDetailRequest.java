/*
 * Fetches one project order's detail by querying the project order list for that id across all
 * statuses, then picking the row whose id matches. An empty or non-matching reply is reported
 * through onFailed with a fixed message. The listener therefore gets onSuccess only when the order
 * was found. Both callbacks carry a message only, never a code.
 */
package com.zalbelia.homedoapp.user_page.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.ProjectListResult;
import com.zalbelia.homedoapp.net.http.member.ProjectListCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.BaseCallback;
import com.zalbelia.homedoapp.user_page.bean.ProjectOrderDetailData;

import retrofit2.Response;

/**
 * 项目订单详情：按订单号在项目订单列表中查找这一单，转成详情页的数据
 */
public class ProjectOrderDetailRequest {

    private Context context;
    private ProjectOrderDetailListener callback;

    public ProjectOrderDetailRequest(Context context) {
        this.context = context;
    }

    public void setCallback(ProjectOrderDetailListener callback) {
        this.callback = callback;
    }

    public void request(final String orderId) {
        RequestParams params = new RequestParams();
        // First page of 10 rows under all statuses, so an order in any state is found as long as
        // it is among the rows returned.
        params.putJson(ProjectListCmd.KEY_PAGE, "1");
        params.putJson(ProjectListCmd.KEY_SIZE, "10");
        params.putJson(ProjectListCmd.KEY_ID, orderId);
        params.putJson(ProjectListCmd.KEY_STATE, ProjectListCmd.V_ORDER_STATUS_ALL);
        HttpCommand command = new ProjectListCmd(context, params);
        command.setCallback(new BaseCallback<ProjectListResult>() {
            @Override
            public void onSuccess(Response<ProjectListResult> response) {
                // With no callback set, the response is not examined at all.
                if (callback == null) {
                    return;
                }
                ProjectListResult.Row row = findOrder(response.body(), orderId);
                if (row == null) {
                    // A missing order becomes a failure with a fixed message instead of an empty
                    // detail.
                    callback.onFailed("订单不存在");
                } else {
                    callback.onSuccess(toDetail(row));
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (callback != null) {
                    callback.onFailed(msg);
                }
            }
        });
        command.execute();
    }

    private ProjectListResult.Row findOrder(ProjectListResult result, String orderId) {
        if (result == null || result.getData() == null || result.getData().getRows() == null) {
            return null;
        }
        for (ProjectListResult.Row row : result.getData().getRows()) {
            // orderId is the receiver of equals, so a row with a null id is simply skipped.
            if (orderId.equals(row.getId())) {
                return row;
            }
        }
        return null;
    }

    private ProjectOrderDetailData toDetail(ProjectListResult.Row row) {
        ProjectOrderDetailData detail = new ProjectOrderDetailData();
        detail.setOrderId(row.getId());
        detail.setAmount(row.getAmount());
        detail.setIsusedservice(row.isUsedService());
        detail.setButtonlist(row.getButtonList());
        // The project name fills both projectname and name.
        detail.setProjectname(row.getProjectName());
        detail.setName(row.getProjectName());
        detail.setOrdertypename(row.getStatusName());
        return detail;
    }

    public interface ProjectOrderDetailListener {
        void onSuccess(ProjectOrderDetailData orderDetailData);

        void onFailed(String message);
    }
}
