package com.zalbelia.homedoapp.view.form;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

/**
 * 运费一行：运费和红包抵扣的运费
 */
public class DeliveryFeeForm extends FormItem {

    private int deliveryFee;
    private double redDeduction;

    public void setDeliveryFee(int deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public void setRedDeduction(double redDeduction) {
        this.redDeduction = redDeduction;
    }

    @Override
    public View getView(Context context, boolean isLastItem, View convertView, ViewGroup parent) {
        LinearLayout row = createRow(context);
        row.addView(createText(context, context.getString(R.string.vw_delivery_fee), Color.parseColor("#333333"), 15),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView feeView = createText(context, String.format("¥%.2f", Math.max(0, deliveryFee - redDeduction)), Color.parseColor("#333333"), 15);
        feeView.setGravity(Gravity.END);
        row.addView(feeView);
        return row;
    }
}
