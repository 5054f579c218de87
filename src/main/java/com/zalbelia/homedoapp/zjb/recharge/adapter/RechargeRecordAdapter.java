/*
 * List adapter for recharge records, backed by the caller's list. getView inflates a row or
 * recycles one through a ViewHolder stored as the view's tag. It then fills the text fields,
 * colors the status by its code, and shows the pay and cancel buttons only when the record's
 * button list allows both. Taps are forwarded to the pay or cancel listener with the row position
 * and the button. The list is held by reference, so changes to it show after notifyDataSetChanged.
 */
package com.zalbelia.homedoapp.zjb.recharge.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.common.OnItemClickListener;
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.zjb.recharge.bean.RechargeRecordData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 转入(充值)记录列表：单号、户名、时间、金额、状态，待支付的记录有支付和取消按钮
 * 列表项与当前版本的充值记录相同
 */
public class RechargeRecordAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Not copied, and it must not be null, because getCount calls size() on it.
     */
    private List<RechargeRecordData> mData;
    private OnItemClickListener onPayClickListener;
    private OnItemClickListener onCancelClickListener;
    private Map<Integer, Boolean> selectedMap = new HashMap<>();

    public RechargeRecordAdapter(Context context, List<RechargeRecordData> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row slot and not the record when
        // rows are inserted or removed.
        return position;
    }

    class ViewHolder {
        TextView recordId;
        TextView recordName;
        TextView recordTime;
        TextView recordMoney;
        TextView recordState;
        Button cancelButton;
        Button payButton;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder is attached as the tag. Otherwise the holder is taken from the tag, which avoids
        // repeating the findViewById lookups.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.view_recharge_record_item, null);
            holder = new ViewHolder();
            holder.recordId = (TextView) convertView.findViewById(R.id.record_id);
            holder.recordName = (TextView) convertView.findViewById(R.id.record_name);
            holder.recordTime = (TextView) convertView.findViewById(R.id.record_time);
            holder.recordMoney = (TextView) convertView.findViewById(R.id.record_money);
            holder.recordState = (TextView) convertView.findViewById(R.id.record_state);
            holder.cancelButton = (Button) convertView.findViewById(R.id.btn_cancel_recharge);
            holder.payButton = (Button) convertView.findViewById(R.id.btn_paynow_recharge);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RechargeRecordData data = mData.get(position);
        holder.recordId.setText(data.getRechargeId());
        holder.recordName.setText(data.getRechargeAccountRealName());
        holder.recordTime.setText(data.getRechargeInserTime());
        // String concatenation turns the amount into text before it is passed to
        // NumberUtil.formatAfterPointTwo.
        holder.recordMoney.setText(NumberUtil.formatAfterPointTwo(data.getRechargeAmount() + ""));
        // 状态颜色：1、2 已取消类，4、8、32 待处理类，其余已完成类
        String status = data.getRechargeStatus();
        int color;
        // Comparing on the literal means a null status does not throw; it falls through to the
        // completed color.
        if ("1".equals(status) || "2".equals(status)) {
            color = R.color.color_repayment_cancel;
        } else if ("4".equals(status) || "8".equals(status) || "32".equals(status)) {
            color = R.color.color_repayment_wait;
        } else {
            color = R.color.color_repayment_return;
        }
        // Every branch assigns a color, so a recycled row never keeps the previous record's status
        // color.
        holder.recordState.setTextColor(mContext.getResources().getColor(color));
        holder.recordState.setText(data.getRechargeStatusName());

        // 按钮列表同时有 payall 和 cancel 时才显示支付、取消；已取消、已完成的不显示
        String buttons = data.getRechargeButtonList();
        // Both payall and cancel must appear; a list with only one of them hides both buttons. If
        // the list is a String, contains is a substring test. The status names 已取消 and 已完成 hide
        // the buttons even when the list allows them.
        boolean showButtons = buttons != null && buttons.contains("payall") && buttons.contains("cancel")
                && !"已取消".equals(data.getRechargeStatusName()) && !"已完成".equals(data.getRechargeStatusName());
        // Visibility is set on every bind in both directions, because recycled rows carry over the
        // last record's state.
        holder.payButton.setVisibility(showButtons ? View.VISIBLE : View.GONE);
        holder.cancelButton.setVisibility(showButtons ? View.VISIBLE : View.GONE);

        // Final copies let the anonymous listeners refer to the buttons. The listeners are
        // replaced on every bind, so the captured position always matches the row now shown.
        final View payButton = holder.payButton;
        holder.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after binding still
                // works. While it is null the tap does nothing.
                if (onPayClickListener != null) {
                    onPayClickListener.onItemClick(position, payButton);
                }
            }
        });
        final View cancelButton = holder.cancelButton;
        holder.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClickListener != null) {
                    onCancelClickListener.onItemClick(position, cancelButton);
                }
            }
        });
        return convertView;
    }

    public void setOnPayClickListener(OnItemClickListener listener) {
        onPayClickListener = listener;
    }

    public void setOnCancelClickListener(OnItemClickListener listener) {
        onCancelClickListener = listener;
    }

    /**
     * 各行的选中状态(按位置)
     */
    public void setSelectedMap(Map<Integer, Boolean> selectedMap) {
        this.selectedMap = selectedMap;
    }
}
