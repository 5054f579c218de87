/*
 * Shows one order's goods as a non-scrolling list inside an expandable-list child row, with an
 * optional header giving the order date and goods count. The owner first sets the status, click
 * listener, order data and header flag through the setters. getView then inflates the row once,
 * caches its holder and calls bindData. bindData fills the header and attaches a newly built
 * UserOrderGoodsListAdapter over the goods. The item object and its single view are reused by
 * every getView call for this row.
 */
package com.zalbelia.homedoapp.view.member.form;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.member.UserOrderGoodsListAdapter;
import com.zalbelia.homedoapp.bean.member.EUserOrderStatus;
import com.zalbelia.homedoapp.bean.member.UserOrderData;
import com.zalbelia.homedoapp.business.findgoods.adapter.AbsViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.CommonGoodsData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.AbsChildItem;
import com.zalbelia.homedoapp.common.IOnRecyclerItemClickListner;
import com.zalbelia.homedoapp.shoppingcart_page.View.NoScrollRedListview;

import java.util.List;

/**
 * 订单列表item 列表
 */
public class ChildItemGoodsListView extends AbsChildItem {

    private List<CommonGoodsData> mData;
    private EUserOrderStatus orderStatus;
    private IOnRecyclerItemClickListner onItemClickListener;
    //独立出来的数据，当需要显示日期与数量的时候使用
    private UserOrderData data;
    private boolean isDateLayoutShow;
    //是否在投诉中
    private boolean isComplian = false;
    private ViewHolder holder;

    public ChildItemGoodsListView(List<CommonGoodsData> data, boolean isComplian) {
        mData = data;
        this.isComplian = isComplian;
    }

    /**
     * Runs on every getView call and builds a new adapter each time, so the list uses whatever
     * status, complaint flag and listeners are set at that moment.
     */
    private void bindData(final Context context, final ChildItemGoodsListView.ViewHolder holder) {
        // When the flag is on, setData must already have been called, because data.getDate() is
        // read without a null check. The header is only ever made visible here; when the flag is
        // off its visibility is left as the layout defines it.
        if (isDateLayoutShow) {
            holder.complainLayout.setVisibility(View.VISIBLE);
            TextView date = (TextView) holder.complainLayout.findViewById(R.id.user_order_date);
            TextView count = (TextView) holder.complainLayout.findViewById(R.id.user_order_goods_num);

            date.setText(data.getDate());
            // The count is the size of the goods list; for example, three goods put "3" into the
            // format string.
            count.setText(String.format(context.getString(R.string.user_order_total_goods_num), "" + mData.size()));
        }

        UserOrderGoodsListAdapter adapter = new UserOrderGoodsListAdapter(context, mData, orderStatus, false, isComplian);
        adapter.setOnItemClickListener(onItemClickListener);
        // getClickListener comes from AbsChildItem, so clicks on a goods line go to the click
        // listener held by the base item.
        adapter.setListner(getClickListener());

        holder.goodsList.setAdapter(adapter);
    }

    public EUserOrderStatus getOrderStatus() {
        return orderStatus;
    }

    @Override
    public Object getChildItem() {
        return null;
    }

    @Override
    public View getView(final Context context, final boolean isLastChild, View convertView, ViewGroup parent) {
        // The holder is created once per instance and convertView is ignored, so this item always
        // returns the same view.
        if (holder == null) {
            View view = View.inflate(context, R.layout.view_item_order_list_view, null);
            holder = new ViewHolder(view);
        }
        bindData(context, holder);
        return holder.continer;
    }

    @Override
    public void setChildItem(Object childItem) {
    }

    public void setData(UserOrderData data) {
        this.data = data;
    }

    public void setIsDateLayoutShow(boolean isDateLayoutShow) {
        this.isDateLayoutShow = isDateLayoutShow;
    }

    public void setOnItemClickListener(IOnRecyclerItemClickListner onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOrderStatus(EUserOrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    protected class ViewHolder extends AbsViewHolder {
        NoScrollRedListview goodsList;
        RelativeLayout complainLayout;

        public ViewHolder(View v) {
            super(v);

            goodsList = (NoScrollRedListview) v.findViewById(R.id.vertical_recycler_view_rv);
            complainLayout = (RelativeLayout) v.findViewById(R.id.layout_in_complain);
        }
    }
}
