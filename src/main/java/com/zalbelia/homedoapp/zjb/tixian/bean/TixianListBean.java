/*
 * Turns the rows of one withdrawal-record page into TixianBean items for the list. Each field is
 * copied across, and the view and cancel flags are derived from the row's button list.
 */
package com.zalbelia.homedoapp.zjb.tixian.bean;

import com.zalbelia.homedoapp.bean.member.GetTixianResult;
import com.zalbelia.homedoapp.bean.member.TixianData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录的一页：接口的记录行(rows)，按列表项的字段给出
 */
public class TixianListBean extends GetTixianResult.DataBean implements Serializable {

    public List<TixianData.TixianBean> getList() {
        // Always returns a new list, which is empty when rows are null, so callers never receive
        // null.
        List<TixianData.TixianBean> list = new ArrayList<>();
        if (getRows() == null) {
            return list;
        }
        for (GetTixianResult.DataBean.RowsBean row : getRows()) {
            TixianData.TixianBean bean = new TixianData.TixianBean();
            // A null button list skips both setters, so setShowView and setShowCancel are never
            // called for that row.
            if (row.getButtonList() != null) {
                bean.setShowView(row.getButtonList().contains("view"));
                bean.setShowCancel(row.getButtonList().contains("cancel"));
            }
            bean.setApplyId(row.getIds());
            bean.setApplyMoney(row.getAmount());
            bean.setApplyStutus(row.getStatus());
            bean.setApplyTime(row.getInsertTime());
            bean.setApplyName(row.getAccountName());
            bean.setStatusName(row.getStatusName());
            list.add(bean);
        }
        return list;
    }
}
