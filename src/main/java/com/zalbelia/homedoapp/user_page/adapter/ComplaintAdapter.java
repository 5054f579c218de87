/*
 * Backs a ListView of the user's complaints, each row showing the order number, date, content and
 * a processing-status label. Callers feed pages through setData, which either replaces or extends
 * the internal list and then refreshes the view. getView reuses rows through a ViewHolder stored
 * in each row's tag.
 */
package com.zalbelia.homedoapp.user_page.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.user_page.bean.ComplaintItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的投诉列表：订单号、投诉时间、商品和处理进度
 */
public class ComplaintAdapter extends BaseAdapter {

    private Context context;
    /**
     * Never null: it starts empty and is only cleared or added to, so getCount works before any
     * data arrives.
     */
    private List<ComplaintItemData> complaints = new ArrayList<>();

    public ComplaintAdapter(Context context) {
        this.context = context;
    }

    /**
     * 加载更多时追加，否则替换
     */
    public void setData(List<ComplaintItemData> data, boolean append) {
        // With append false the old rows are dropped first, so a null page then leaves the list
        // empty instead of failing.
        if (!append) {
            complaints.clear();
        }
        if (data != null) {
            complaints.addAll(data);
        }
        notifyDataSetChanged();
    }

    public ComplaintItemData getComplaint(int position) {
        return complaints.get(position);
    }

    @Override
    public int getCount() {
        return complaints.size();
    }

    @Override
    public Object getItem(int position) {
        return complaints.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in the tag, so the findViewById lookups run
        // only once per inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_user_page_complaint, parent, false);
            holder = new ViewHolder();
            holder.orderText = (TextView) convertView.findViewById(R.id.complaint_item_order);
            holder.dateText = (TextView) convertView.findViewById(R.id.complaint_item_date);
            holder.contentText = (TextView) convertView.findViewById(R.id.complaint_item_content);
            holder.statusText = (TextView) convertView.findViewById(R.id.complaint_item_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ComplaintItemData complaint = complaints.get(position);
        // Concatenating with an empty string turns the order id into text for the format argument.
        holder.orderText.setText(context.getString(R.string.user_page_complaint_order, "" + complaint.getOrderId()));
        holder.dateText.setText(complaint.getDate());
        holder.contentText.setText(complaint.getContent());
        // Only the two known deal states get a label. Any other value clears the text, so a
        // recycled row does not keep the status of the row it showed before.
        if (complaint.getDealFlow() == ComplaintItemData.DEALFLOW.COMPLICATE) {
            holder.statusText.setText(R.string.user_page_complaint_finished);
        } else if (complaint.getDealFlow() == ComplaintItemData.DEALFLOW.ONTHEWAY) {
            holder.statusText.setText(R.string.user_page_complaint_dealing);
        } else {
            holder.statusText.setText("");
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView orderText;
        TextView dateText;
        TextView contentText;
        TextView statusText;
    }
}
