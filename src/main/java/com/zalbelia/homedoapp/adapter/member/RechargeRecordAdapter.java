/*
 * Shows recharge records in a list. Each row has id, account name, insert time, an amount
 * formatted by NumberUtil.formatAfterPointTwo, a coloured status, and pay and cancel buttons.
 * Button taps go to the two IOnRecyclerItemClickListner callbacks set through setOrderPayListener
 * and setOrderCancelListener, which receive the row position and the pressed button. setmData
 * either replaces the records or appends a page, then refreshes the list.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.RechargeRecordData;
import com.zalbelia.homedoapp.common.IOnRecyclerItemClickListner;
import com.zalbelia.homedoapp.utils.NumberUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 充值记录适配器
 */
public class RechargeRecordAdapter extends BaseAdapter {

    private Context mContext;

    private List<RechargeRecordData> mData = new ArrayList<>();

    private IOnRecyclerItemClickListner orderCancelListener;
    private IOnRecyclerItemClickListner orderPayListener;

    /**
     * Map from position to open state; setIsOpened merges entries into it.
     */
    private Map<Integer, Boolean> isOpened = new HashMap<>();

    public RechargeRecordAdapter(Context context, List<RechargeRecordData> data) {
        mContext = context;
        this.mData = data;
    }

    /**
     * Wraps a callback for one row. It returns null when no callback is set, so getView assigns a
     * null listener and a recycled row drops the one bound for its old position. Position and view
     * are captured as finals; for example, row 3's cancel button calls listener.onItemClick(3,
     * cancelButton).
     */
    private View.OnClickListener bindClickListener(final IOnRecyclerItemClickListner listener, final int position,
            final View view) {
        if (listener == null) {
            return null;
        }
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position, view);
            }
        };
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * @Description: 充值记录Item缓存
     */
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
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;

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
        // The amount is turned into a string with + "" before it is formatted.
        holder.recordMoney.setText(NumberUtil.formatAfterPointTwo(data.getRechargeAmount() + ""));
        // The raw status code set here is replaced by the status name a few lines below; the code
        // itself only chooses the colour.
        holder.recordState.setText(data.getRechargeStatus());

        // Status codes "1" and "2" get the cancel colour, "4", "8" and "32" the waiting colour,
        // and any other code the return colour. getRechargeStatus must return non-null.
        if (data.getRechargeStatus().equals("1") || data.getRechargeStatus().equals("2")) {
            holder.recordState.setTextColor(mContext.getResources().getColor(R.color.color_repayment_cancel));
        } else if (data.getRechargeStatus().equals("4") || data.getRechargeStatus().equals("8") || data
                .getRechargeStatus().equals("32")) {
            holder.recordState.setTextColor(mContext.getResources().getColor(R.color.color_repayment_wait));
        } else {
            holder.recordState.setTextColor(mContext.getResources().getColor(R.color.color_repayment_return));
        }
        holder.recordState.setText(data.getRechargeStatusName());


        // Both buttons appear only when the button list holds both "payall" and "cancel"; with
        // only one of them, both stay GONE.
        if (data.getRechargeButtonList().contains("payall") && data.getRechargeButtonList().contains("cancel")) {
            holder.payButton.setVisibility(View.VISIBLE);
            holder.cancelButton.setVisibility(View.VISIBLE);
        } else {
            holder.payButton.setVisibility(View.GONE);
            holder.cancelButton.setVisibility(View.GONE);
        }


        // This compares the status name as displayed, so a record showing 已取消 or 已完成 hides both
        // buttons even when the button list allowed them.
        if (holder.recordState.getText().equals("已取消") || holder.recordState.getText().equals("已完成")) {
            holder.payButton.setVisibility(View.GONE);
            holder.cancelButton.setVisibility(View.GONE);
        }
        // Listeners are rebound on every getView call, so a recycled row reports its current
        // position rather than the one it was created for.
        View.OnClickListener cancelListener = bindClickListener(orderCancelListener, position, holder.cancelButton);
        View.OnClickListener payListener = bindClickListener(orderPayListener, position, holder.payButton);

        holder.cancelButton.setOnClickListener(cancelListener);
        holder.payButton.setOnClickListener(payListener);


        return convertView;
    }


    /**
     * @desc 设置 Tag对应的item的展开与闭合状态
     */
    public void setIsOpened(Map<Integer, Boolean> isOpened) {

        this.isOpened.putAll(isOpened);
    }

    public void setOrderPayListener(IOnRecyclerItemClickListner orderPayListener) {
        this.orderPayListener = orderPayListener;
    }

    public void setOrderCancelListener(IOnRecyclerItemClickListner orderCancelListener) {

        this.orderCancelListener = orderCancelListener;
    }

    /**
     * With isPull false the current rows are cleared first, so the call replaces them; with isPull
     * true the new records are appended after the existing ones. The clear empties the list object
     * that the constructor stored.
     */
    public void setmData(List<RechargeRecordData> mData, boolean isPull) {
        if (!isPull) {
            this.mData.clear();
        }
        this.mData.addAll(mData);
        notifyDataSetChanged();
    }

}
