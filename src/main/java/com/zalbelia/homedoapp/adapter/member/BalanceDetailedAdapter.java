/*
 * Fills a ListView with balance movements, one row per RowsBean, showing the remark, a trimmed
 * time and a signed, colored amount. getView reuses a tagged recycled row or inflates a new one,
 * and bindData fills it from getItem. The list can be passed to the constructor or supplied later
 * through setDataChanged, which replaces it and refreshes the view.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.GetMyBalanceDetailResult;
import com.zalbelia.homedoapp.business.findgoods.adapter.AbsViewHolder;

import java.util.List;

public class BalanceDetailedAdapter extends BaseAdapter {
    private Context context;
    private List<GetMyBalanceDetailResult.DataBean.RowsBean> mDataList;

    protected class ViewHolder extends AbsViewHolder {
        private TextView tv_explain;
        private TextView tv_money;
        private TextView tv_date;


        public ViewHolder(View continer) {
            super(continer);
            tv_explain = (TextView) continer.findViewById(R.id.tv_detail_explain);
            tv_money = (TextView) continer.findViewById(R.id.tv_detail_money);
            tv_date = (TextView) continer.findViewById(R.id.tv_detail_date);

        }
    }

    public BalanceDetailedAdapter(Context context, List<GetMyBalanceDetailResult.DataBean.RowsBean> dataList) {
        this.context = context;
        this.mDataList = dataList;

    }

    /**
     * Leaves the list null, so getCount reports zero until setDataChanged supplies data.
     */
    public BalanceDetailedAdapter(Context context) {
        this.context = context;

    }

    /**
     * 一条item的数据
     *
     * @param viewHolder
     * @param position
     */
    private void bindData(ViewHolder viewHolder, int position) {
        final GetMyBalanceDetailResult.DataBean.RowsBean dataBean = (GetMyBalanceDetailResult.DataBean.RowsBean) getItem(position);
        viewHolder.tv_explain.setText(dataBean.getRemark());
        // Drops the last three characters of the insert time, so a value ending "10:30:45" is
        // shown ending "10:30".
        viewHolder.tv_date.setText(dataBean.getInsertTime().substring(0, dataBean.getInsertTime().length() - 3));

        String money = dataBean.getAmount() + "";
        if (TextUtils.isEmpty(money)) return;
        // A positive amount gets a "+" prefix and its own color, so 5.0 shows "+5.0". A negative
        // amount already carries its minus sign and is shown as is. Exactly zero takes a third
        // color.
        if (Double.parseDouble(dataBean.getAmount() + "") > 0) {
            viewHolder.tv_money.setText("+" + dataBean.getAmount());
            viewHolder.tv_money.setTextColor(context.getResources().getColor(R.color.color_repayment_money_have));
        } else if (Double.parseDouble(dataBean.getAmount() + "") < 0) {
            viewHolder.tv_money.setText(dataBean.getAmount() + "");
            viewHolder.tv_money.setTextColor(context.getResources().getColor(R.color.T9));
        } else {
            viewHolder.tv_money.setText(dataBean.getAmount() + "");
            viewHolder.tv_money.setTextColor(context.getResources().getColor(R.color.color_repayment_money_not_have));
        }
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row without a tag is treated as not reusable, and a new one is inflated. A tagged
        // row's tag is taken to be its ViewHolder.
        if (convertView == null || convertView.getTag() == null) {
            View container = LayoutInflater.from(context).inflate(R.layout.item_balance_detailed, null);
            viewHolder = new ViewHolder(container);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindData(viewHolder, position);
        // The holder's continer field is returned as the row view.
        return viewHolder.continer;
    }

    /**
     * The given list is kept, not copied, and the whole view is redrawn.
     */
    public void setDataChanged(List<GetMyBalanceDetailResult.DataBean.RowsBean> list) {
        this.mDataList = list;
        notifyDataSetChanged();
    }


}
