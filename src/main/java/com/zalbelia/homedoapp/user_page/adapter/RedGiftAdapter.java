/*
 * Lists red packets in a plain ListView. Each row shows the amount followed by a currency suffix,
 * the platform where the packet can be used, and a start-end validity range.
 */
package com.zalbelia.homedoapp.user_page.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.MyRed;

import java.util.List;

/**
 * 支付尾款页已选红包列表：每个红包显示面值、使用范围和有效期
 */
public class RedGiftAdapter extends BaseAdapter {

    private Context context;
    private List<MyRed> reds;

    public RedGiftAdapter(Context context, List<MyRed> reds) {
        this.context = context;
        this.reds = reds;
    }

    @Override
    public int getCount() {
        // A null list gives an empty adapter. The list passed in is kept as given, not copied.
        return reds == null ? 0 : reds.size();
    }

    @Override
    public MyRed getItem(int position) {
        return reds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent; a recycled row is refilled in place.
            convertView = View.inflate(context, R.layout.item_user_page_red_gift, null);
        }
        MyRed red = getItem(position);
        ((TextView) convertView.findViewById(R.id.user_red_gift_count_tv)).setText(red.getRiverQuota() + "河币");
        ((TextView) convertView.findViewById(R.id.user_red_gift_area_tv)).setText(red.getUsePlatformName());
        ((TextView) convertView.findViewById(R.id.user_red_gift_date_tv)).setText(red.getStartDate() + "-" + red.getEndDate());
        return convertView;
    }
}
