/*
 * Shows one order's goods in a RecyclerView inside an expandable-list child row, with an optional
 * header showing the converted order date and the goods count. Setters supply the status, click
 * listener, order data and header flag. getView then inflates the row once, keeps the holder and
 * calls bindData. Unlike the ListView-based row, the layout manager and the UserOrdersGoodsAdapter
 * are created on the first bind and reused afterwards. Later binds only set the same manager again
 * and refresh the header.
 */
package com.zalbelia.homedoapp.view.member.form;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.user_page.adapter.SyLinearLayoutManager;
import com.zalbelia.homedoapp.adapter.member.UserOrdersGoodsAdapter;
import com.zalbelia.homedoapp.bean.member.EUserOrderStatus;
import com.zalbelia.homedoapp.bean.member.UserOrderData;
import com.zalbelia.homedoapp.business.findgoods.adapter.AbsViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.CommonGoodsData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.AbsChildItem;
import com.zalbelia.homedoapp.common.IOnRecyclerItemClickListner;
import com.zalbelia.homedoapp.utils.DateUtil;

import java.util.List;

/**
 * 订单列表item RecyclerView 列表
 */
public class ChildItemGoodsRecycleView extends AbsChildItem {

    private List<CommonGoodsData> mData;
    private EUserOrderStatus orderStatus;
    private IOnRecyclerItemClickListner onItemClickListener;
    //独立出来的数据，当需要显示日期与数量的时候使用
    private UserOrderData data;
    private boolean isDateLayoutShow;
    //是否在投诉中
    private boolean isComplian = false;
    private ViewHolder holder;
    /**
     * Created lazily in the first bindData and kept for the life of this item; nothing replaces it
     * afterwards.
     */
    private UserOrdersGoodsAdapter adapter;
    /**
     * Built once from the first bind's context and then shared by every later bind.
     */
    private SyLinearLayoutManager layoutManager;

    public ChildItemGoodsRecycleView(List<CommonGoodsData> data, boolean isComplian) {
        mData = data;
        this.isComplian = isComplian;
    }

    private void bindData(final Context context, final ChildItemGoodsRecycleView.ViewHolder holder) {

        if (layoutManager == null)
            layoutManager = new SyLinearLayoutManager(context);

        // Passing the same instance on every bind keeps the RecyclerView on a single manager.
        holder.goodsRecycler.setLayoutManager(layoutManager);

        // When the flag is on, setData must have been called first, because data.getDate() is read
        // without a check. DateUtil.convertDate turns that value into the displayed text.
        if (isDateLayoutShow) {
            holder.complainLayout.setVisibility(View.VISIBLE);
            TextView date = (TextView) holder.complainLayout.findViewById(R.id.user_order_date);
            TextView count = (TextView) holder.complainLayout.findViewById(R.id.user_order_goods_num);

            date.setText(DateUtil.convertDate(data.getDate()));
            count.setText(String.format(context.getString(R.string.user_order_total_goods_num), "" + mData.size()));
        }

        // The adapter captures the status, complaint flag and listeners only when it is created.
        // Setters called after the first bind therefore do not reach it.
        if (adapter == null) {
            adapter = new UserOrdersGoodsAdapter(mData, orderStatus, false, isComplian);
            adapter.setOnItemClickListener(onItemClickListener);
            adapter.setListner(getClickListener());
        }

        // The adapter is attached only while the RecyclerView has none, so repeated binds do not
        // attach it again.
        if (holder.goodsRecycler.getAdapter() == null)
            holder.goodsRecycler.setAdapter(adapter);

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
        // One holder per instance; convertView is ignored and the same view is returned every
        // time.
        if (holder == null) {
            View view = View.inflate(context, R.layout.view_item_recycler_view, null);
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
        RecyclerView goodsRecycler;
        RelativeLayout complainLayout;

        public ViewHolder(View v) {
            super(v);

            goodsRecycler = (RecyclerView) v.findViewById(R.id.vertical_recycler_view_rv);
            complainLayout = (RelativeLayout) v.findViewById(R.id.layout_in_complain);
        }
    }
}
