/*
 * Full-width popup that shows string labels in a wrapping flex layout and reports the tapped label
 * to a listener. The constructor sets the content, a transparent background and outside-touch
 * dismissal, then runs initView, initData and initEvent in that order. initData needs the views
 * found first, and initEvent needs the adapter initData creates. A tap on a label, on the arrow or
 * on the outer view closes the popup; only the label tap calls the listener.
 */
package com.zalbelia.homedoapp.business.integreateorder.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.integreateorder.adapter.IntegrateOrderDetailLabelItemAdapter;

import java.util.List;

public class IntegrateOrderDetailLabelPopWindow extends PopupWindow {


    private RecyclerView labelRv;
    private ImageView labelArrow;
    Context context;
    private View outer;

    private IntegrateOrderDetailLabelItemAdapter labelItemAdapter;
    private LableCallListener lableCallListener;

    public IntegrateOrderDetailLabelPopWindow(Context context) {
        this.context = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.integrate_order_detail_label_dialog_layout, null);
        setContentView(inflate);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable, even a fully transparent one, is what lets setOutsideTouchable
        // dismiss the popup on outside touches on older Android releases.
        setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
        setOutsideTouchable(true);
        initView(inflate);
        initData();
        initEvent();
    }

    private void initData() {
        // ROW with WRAP lays labels left to right and starts a new line when one runs out of
        // width.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP);
        labelRv.setLayoutManager(flexboxLayoutManager);
        labelItemAdapter = new IntegrateOrderDetailLabelItemAdapter(R.layout.integrate_order_detail_label_item_layout);
        labelRv.setAdapter(labelItemAdapter);


    }

    private void initEvent() {
        labelArrow.setOnClickListener(v -> dismiss());
        outer.setOnClickListener(v -> {
            dismiss();
        });
        labelItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String s = (String) adapter.getData().get(position);
                // No null check: setLableCallListener must be called before the user can tap a
                // label.
                lableCallListener.onSendText(s, position);
                dismiss();
            }
        });
    }

    private void initView(View inflate) {
        labelArrow = inflate.findViewById(R.id.dialog_label_arrow_iv);
        labelRv = inflate.findViewById(R.id.dialog_label_rv);
        outer = inflate.findViewById(R.id.outer);
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }


    public void setLabelData(List<String> mList) {
        // A null or empty list is ignored, so the labels from the previous call stay on screen.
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
