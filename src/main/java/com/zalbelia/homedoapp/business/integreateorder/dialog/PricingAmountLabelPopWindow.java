/*
 * Full-width popup that shows string labels in a wrapping flex layout and hands the tapped one to
 * a listener. It works like the order detail label popup but has its own layout and no arrow.
 * initView finds the list and outer views, initData attaches the flex layout manager and label
 * adapter, and initEvent wires dismissal on the outer view plus the label click. That order
 * matters because each step uses what the one before set up.
 */
package com.zalbelia.homedoapp.business.integreateorder.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.integreateorder.adapter.IntegrateOrderDetailLabelItemAdapter;

import java.util.List;

public class PricingAmountLabelPopWindow extends PopupWindow {

    private RecyclerView labelRv;
    Context context;
    private View outer;
    private IntegrateOrderDetailLabelItemAdapter labelItemAdapter;
    private LableCallListener lableCallListener;

    public PricingAmountLabelPopWindow(Context context) {
        this.context = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.pricing_amount_label_dialog_layout, null);
        setContentView(inflate);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent drawable gives the popup a background, so outside touches can close it
        // together with setOutsideTouchable.
        setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
        setOutsideTouchable(true);
        initView(inflate);
        initData();
        initEvent();
    }

    private void initData() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP);
        labelRv.setLayoutManager(flexboxLayoutManager);
        // Reuses the label adapter and item layout of the order detail label popup, so both popups
        // draw labels the same way.
        labelItemAdapter = new IntegrateOrderDetailLabelItemAdapter(R.layout.integrate_order_detail_label_item_layout);
        labelRv.setAdapter(labelItemAdapter);


    }

    private void initEvent() {
        outer.setOnClickListener(v -> {
            dismiss();
        });
        labelItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String s = (String) adapter.getData().get(position);
                // Passes the label text and its list position, then closes the popup; the listener
                // must already be set.
                lableCallListener.onSendText(s, position);
                dismiss();
            }
        });
    }

    private void initView(View inflate) {
        labelRv = inflate.findViewById(R.id.dialog_label_rv);
        outer = inflate.findViewById(R.id.outer);
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }


    public void setLabelData(List<String> mList) {
        // Null or empty input keeps whatever labels were shown before.
        if (mList != null && mList.size() > 0) {
            labelItemAdapter.setNewData(mList);
        }
    }


    public interface LableCallListener {
        void onSendText(String s, int position);
    }

    public void setLableCallListener(LableCallListener lableCallListener) {
        this.lableCallListener = lableCallListener;
    }

}
