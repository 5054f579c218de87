package com.zalbelia.homedoapp.view.form;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

import java.util.List;

/**
 * 选择红包的一行：可用红包个数和已选的说明，点击去选择红包
 */
public class RedPacketItem extends FormItem {

    private String count = "";
    private String countText = "";
    private OnSelectListener onSelectListener;

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCountText(String countText) {
        this.countText = countText;
    }

    /**
     * 选好红包后显示选中的个数
     */
    public void setRedPackets(Context context, List<?> redPackets) {
        int size = redPackets == null ? 0 : redPackets.size();
        this.countText = context.getString(R.string.vw_red_packet_selected, size);
    }

    @Override
    public View getView(Context context, boolean isLastItem, View convertView, ViewGroup parent) {
        LinearLayout row = createRow(context);
        row.addView(createText(context, context.getString(R.string.vw_red_packet) + count,
                Color.parseColor("#333333"), 15), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView countView = createText(context, countText, Color.parseColor("#E4393C"), 14);
        countView.setGravity(Gravity.END);
        row.addView(countView);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectListener != null) {
                    onSelectListener.onSelect();
                }
            }
        });
        return row;
    }

    public interface OnSelectListener {
        void onSelect();
    }
}
