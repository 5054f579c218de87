/*
 * Fills the shared record row with one need: its name and status, a content line and a deadline
 * line built from several fields, and the amount.
 */
package com.zalbelia.homedoapp.cps.need.adapter;

import android.content.Context;

import com.zalbelia.homedoapp.cps.need.bean.ProjectListData;

/**
 * 需求列表的一行：名称、状态、区域和地址、报名截止时间、金额
 */
public class ProjectItemAdapter extends RecordItemAdapter<ProjectListData.PageListBean> {

    public ProjectItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(ItemHolder holder, ProjectListData.PageListBean item) {
        holder.set(holder.title, item.getName());
        holder.set(holder.status, item.getStatusName());
        // For example, type "保洁", zone null and address "A路" give "保洁  A路". Zone and address are
        // joined with no separator, and if all three are null the empty result hides the line.
        holder.set(holder.content, (item.getBusinessTypeName() == null ? "" : item.getBusinessTypeName() + "  ")
                + (item.getZone() == null ? "" : item.getZone()) + (item.getAddress() == null ? "" : item.getAddress()));
        // The prefix is added only when a deadline exists; a null deadline gives empty text, which
        // hides the view.
        holder.set(holder.time, item.getApplyDealineTime() == null ? "" : "报名截止：" + item.getApplyDealineTime());
        holder.set(holder.amount, item.getAmount());
    }
}
