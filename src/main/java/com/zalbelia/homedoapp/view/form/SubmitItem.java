/*
 * Bottom submit bar of a settlement page: a tips text stretched across the row and a submit button
 * wired to the listener from setOnSubmitListener. The listener is read when the row is built, so
 * it must be set before getView to take effect on that row.
 */
package com.zalbelia.homedoapp.view.form;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

/**
 * 结算页底部的提交栏：提示文字和提交按钮
 */
public class SubmitItem extends FormItem {

    private View.OnClickListener onSubmitListener;
    /**
     * Empty by default, so getTips never returns null.
     */
    private String tips = "";

    public void setOnSubmitListener(View.OnClickListener listener) {
        this.onSubmitListener = listener;
    }

    /**
     * 提交栏上显示的提示（如需支付的积分）
     */
    public String getTips() {
        return tips;
    }

    @Override
    public View getView(Context context, boolean isLastItem, View convertView, ViewGroup parent) {
        LinearLayout row = createRow(context);
        TextView tipsView = createText(context, tips, Color.parseColor("#333333"), 14);
        row.addView(tipsView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button submit = new Button(context);
        submit.setText(R.string.vw_submit);
        submit.setTextColor(Color.WHITE);
        submit.setBackgroundColor(Color.parseColor("#E4393C"));
        submit.setGravity(Gravity.CENTER);
        // With no listener set, pressing the button runs no submit action.
        submit.setOnClickListener(onSubmitListener);
        row.addView(submit);
        return row;
    }
}
