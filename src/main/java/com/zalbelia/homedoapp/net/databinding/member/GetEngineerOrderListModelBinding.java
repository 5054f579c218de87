/*
 * Maps a project list response onto UserEngineeringData items for the UI. getUiData creates a new
 * list and hands it to bindData, which appends one item per response row in row order. A missing
 * result, data or rows leaves the list empty.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.GetOrderListResult;
import com.zalbelia.homedoapp.bean.member.ProjectListResult;
import com.zalbelia.homedoapp.bean.member.UserEngineeringData;
import com.zalbelia.homedoapp.bean.member.UserOrderData;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

public class GetEngineerOrderListModelBinding implements
        IUiDataBinding<List<UserEngineeringData>, ProjectListResult> {

    private ProjectListResult mResult;
    private Context mContext;

    public GetEngineerOrderListModelBinding(ProjectListResult result, Context context) {

        this.mResult = result;
        mContext = context;
    }

    /**
     * Fills the caller's list in place rather than returning one, so the caller owns the list.
     */
    private void bindData(List<UserEngineeringData> lsDatas) {


            // Each of these guards returns before any item is added, so a missing level gives an
            // empty list, not an exception.
            if (mResult == null) {
                return;
            }

            if (mResult.getData() == null) {
                return;
            }

            if (mResult.getData().getRows() == null) {
                return;
            }

            for (ProjectListResult.Row item : mResult.getData().getRows()) {
                UserEngineeringData order = new UserEngineeringData();
                order.setAmount(item.getAmount());
                order.setButtonList(item.getButtonList());
                order.setId(item.getId());
                order.setInsertTime(item.getInsertTime());
                // The used-service flag comes from the boolean getter isUsedService.
                order.setIsUsedService(item.isUsedService());
                order.setProjectName(item.getProjectName());
                order.setProjectTypePhotoPath(item.getProjectTypePhotoPath());
                order.setStatus(item.getStatus());
                order.setStatusName(item.getStatusName());

                lsDatas.add(order);
            }


    }


    private void setWaitSattus(UserOrderData uiOrder,
                               GetOrderListResult.DataBean httpRow) {

    }

    @Override
    public List<UserEngineeringData> getUiData() {
        // A fresh list on each call means repeated calls never duplicate rows.
        List<UserEngineeringData> lsDatas = new ArrayList<>();
        bindData(lsDatas);
        return lsDatas;
    }

}
