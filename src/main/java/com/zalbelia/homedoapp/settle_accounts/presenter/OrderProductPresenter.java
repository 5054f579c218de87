/*
 * Fills the order's product ListView through OrderProductAdapter. Taps on a row or its date row
 * are passed, together with the adapter, to the OrderProductView. The presenter does not choose
 * dates. updateSendDate writes a chosen date onto every product whose changed flag is set, clears
 * the flag and redraws the list.
 */
package com.zalbelia.homedoapp.settle_accounts.presenter;

import android.content.Context;
import android.view.Window;
import android.widget.ListView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.settle_accounts.adapter.OrderProductAdapter;
import com.zalbelia.homedoapp.settle_accounts.bean.OrderProductData;
import com.zalbelia.retrofit_http_library.models.settle.SettleYunFeiResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单商品清单：列表显示商品，修改选中商品的发货日期
 */
public class OrderProductPresenter implements OrderProductAdapter.OrderProductListener {

    private OrderProductAdapter adapter;
    private OrderProductView view;
    private List<OrderProductData> dataList = new ArrayList<>();
    private SettleYunFeiResult.DataBean timeList;

    public OrderProductPresenter(Window window, Context context) {
        ListView listView = (ListView) window.findViewById(R.id.order_product_list);
        adapter = new OrderProductAdapter(context);
        // The presenter listens to the adapter itself and passes events on to whichever view is
        // set later.
        adapter.setListener(this);
        listView.setAdapter(adapter);
    }

    public void setView(OrderProductView view) {
        this.view = view;
    }

    public void setData(List<OrderProductData> dataList, SettleYunFeiResult.DataBean timeList) {
        // The adapter is given this same list, so getDataList and the adapter's rows always refer
        // to the same products.
        this.dataList = dataList == null ? new ArrayList<OrderProductData>() : dataList;
        this.timeList = timeList;
        adapter.setProducts(this.dataList);
    }

    public List<OrderProductData> getDataList() {
        return dataList;
    }

    /**
     * 把选好的日期写到正在修改的商品上
     */
    public void updateSendDate(String date) {
        for (OrderProductData data : dataList) {
            // Every flagged product gets the date; if two are flagged, both receive it. Clearing
            // the flag stops a later date from overwriting them.
            if (data.isChanged()) {
                data.setArriveTime(date);
                data.setIsChanged(false);
            }
        }
        // Redraws the rows so the date rows show the new arriveTime, which the adapter shows
        // instead of the default time.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemSelected(int position) {
        if (view != null) {
            view.onItemSelected(position, adapter);
        }
    }

    @Override
    public void onSendDateClicked(int position) {
        if (view != null) {
            view.onSendDateClicked(position, adapter);
        }
    }

    public interface OrderProductView {
        void onItemSelected(int position, OrderProductAdapter adapter);

        void onSendDateClicked(int pos, OrderProductAdapter adapter);
    }
}
