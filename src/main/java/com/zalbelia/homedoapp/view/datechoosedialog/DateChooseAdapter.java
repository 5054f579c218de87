/*
 * Renders each DateBean as one grid cell, labelling today, colouring it by selectable range and
 * selection, and forwarding clicks to the listener set by the dialog.
 */
package com.zalbelia.homedoapp.view.datechoosedialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;

public class DateChooseAdapter extends CommonRecyclerAdapter<DateBean> {

    public DateChooseAdapter(Context context, int itemLayoutId) {
        // Starts with null data; the dialog supplies the list through setData once an order is
        // set.
        super(context, null, itemLayoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, final int position, final DateBean item) {
        TextView textView = (TextView) holder.getView(R.id.item_number);
        // Today is found by comparing the cell stamp with today's local midnight, which works
        // because both come from getTimeToStamp.
        if (item.getTime() == DataUtils.getNowLongTime()) {
            textView.setText("今日");
        } else {
            textView.setText(String.valueOf(item.getWeek()));
        }
        // Every branch sets both text colour and background, so a recycled view never keeps
        // another cell's selected shape. Out-of-range cells stay grey whether selected or not.
        if (item.getMonth() == 1) {
            if (item.isSelected()) {
                textView.setTextColor(Color.parseColor("#2F7BFF"));
                holder.getItemView().setBackground(context.getResources().getDrawable(R.drawable.date_choose_item_shape));
            } else {
                if (item.getTime() == DataUtils.getNowLongTime()) {
                    textView.setTextColor(Color.parseColor("#2F7BFF"));
                    holder.getItemView().setBackgroundColor(context.getResources().getColor(R.color.white));
                } else {
                    textView.setTextColor(Color.parseColor("#222222"));
                    holder.getItemView().setBackgroundColor(context.getResources().getColor(R.color.white));
                }
            }
        } else {
            textView.setTextColor(Color.parseColor("#B0B0B0"));
            holder.getItemView().setBackgroundColor(context.getResources().getColor(R.color.white));

        }
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on every cell are passed up, including unselectable ones; the dialog's
                // listener ignores those.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        });
    }
}
