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
 * 红包抵扣金额一行：红包金额，以及其中抵扣运费的部分
 */
public class RedPacketAmountForm extends FormItem {

    private double redAmount;
    private double deliveryDeduction;

    public double getRedAmount() {
        return redAmount;
    }

    public void setRedAmount(double redAmount) {
        this.redAmount = redAmount;
    }

    public void setDeliveryDeduction(double deliveryDeduction) {
        this.deliveryDeduction = deliveryDeduction;
    }

    @Override
    public View getView(Context context, boolean isLastItem, View convertView, ViewGroup parent) {
        LinearLayout row = createRow(context);
        row.addView(createText(context, context.getString(R.string.vw_red_packet_amount), Color.parseColor("#333333"), 15),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView amountView = createText(context, String.format("-¥%.2f", redAmount), Color.parseColor("#E4393C"), 15);
        amountView.setGravity(Gravity.END);
        row.addView(amountView);
        return row;
    }
}
