/*
 * Copies a rights history result into a MyRightsInterestsData for display. getUiData returns an
 * empty object when the result has no data. Otherwise it copies each name, file, grade, end date
 * and VIP status field only when it is non-null, so the object's defaults stay for missing values.
 * The design count is copied as is, and the design rows only when both the list holder and its
 * rows exist.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.MyRightsInterestsData;
import com.zalbelia.homedoapp.bean.member.RightHistoryResult;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

public class RightHistoryModelBinding implements IUiDataBinding<MyRightsInterestsData, RightHistoryResult> {

    private Context context;
    private RightHistoryResult result;

    public RightHistoryModelBinding(Context context, RightHistoryResult result) {
        this.context = context;
        this.result = result;
    }

    @Override
    public MyRightsInterestsData getUiData() {
        // Only the data part is checked; the result passed to the constructor must be non-null.
        MyRightsInterestsData historyResultData = new MyRightsInterestsData();
        if(result.getData() == null){
            return historyResultData;
        }
        if (result.getData().getAccountName() != null) {
            historyResultData.setAccountName(result.getData().getAccountName());
        }

        if (result.getData().getFileName() != null) {
            historyResultData.setFileName(result.getData().getFileName());
        }

        if (result.getData().getGradeName() != null) {
            historyResultData.setGradeName(result.getData().getGradeName());
        }

        if (result.getData().getEndDate() != null) {
            historyResultData.setEndDate(result.getData().getEndDate());
        }

        if (result.getData().getVipStatus() != null) {
            historyResultData.setVipStatus(result.getData().getVipStatus());
        }

        historyResultData.setDesignCount(result.getData().getDesignCount());

        // Both levels are checked because the rows sit under a list holder that may be absent. A
        // missing holder or null rows leaves the object's default rows.
        if (result.getData().getDesignItemList() != null && result.getData().getDesignItemList().getRows() != null) {
            historyResultData.setRows(result.getData().getDesignItemList().getRows());
        }
        return historyResultData;
    }
}
