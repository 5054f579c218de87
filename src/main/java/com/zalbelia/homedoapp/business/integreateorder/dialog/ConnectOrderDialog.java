/*
 * Bottom-sheet dialog that lists order id strings and opens the order detail screen for the one
 * tapped. The constructor inflates the layout, builds the list and its adapter in initView, then
 * wires the click handler in initEvent. setData swaps in a new list at any time after
 * construction.
 */
package com.zalbelia.homedoapp.business.integreateorder.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.OrderDetailActivity;
import com.zalbelia.homedoapp.business.integreateorder.adapter.ConnectOrderAdapter;
import com.zalbelia.homedoapp.business.integreateorder.widget.IntegrateOrderDividerItem;

import java.util.List;

public class ConnectOrderDialog extends BottomSheetDialog {

    private Context context;
    private RecyclerView dialogRv;
    private ConnectOrderAdapter adapter;


    public ConnectOrderDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.integrate_order_detail_connect_order_dialog_layout, null);
        setContentView(inflate);
        initView(inflate);
        // Must run after initView, because the click listener is attached to the adapter that
        // initView creates.
        initEvent();
    }

    private void initEvent() {
     adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each list entry is the order id itself, passed under the "order.id" extra; the
                // dialog stays open after starting the activity.
                String bean = (String) adapter.getData().get(position);
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("order.id", bean);
                context.startActivity(intent);
            }
        });
    }

    private void initView(View parent) {
        dialogRv = parent.findViewById(R.id.dialog_rv);
        dialogRv.setLayoutManager(new LinearLayoutManager(context));
        dialogRv.addItemDecoration(new IntegrateOrderDividerItem());
        adapter = new ConnectOrderAdapter(R.layout.integrate_order_detail_connect_order_dialog_list_item_layout);
        dialogRv.setAdapter(adapter);
    }

    public void setData(List<String> mList) {
        // Replaces the adapter's whole list with mList rather than appending to it.
        adapter.setNewData(mList);
    }




}
