/*
 * Backs a grid of shop-type cells, each showing a ShopType's icon and name. notifyData replaces
 * the contents and refreshes. getView reuses cells through a ViewHolder kept in the tag. Taps go
 * to an optional CallBackListener with the tapped item.
 */
package com.zalbelia.homedoapp.business.shopstreet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.shopstreet.bean.StreetIndexResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 店铺类型宫格
 */
public class CategoryShopListAdapter extends BaseAdapter {

    private Context context;
    /**
     * The adapter owns this list and copies entries into it in notifyData, so later changes to the
     * caller's list do not reach the grid.
     */
    private List<StreetIndexResult.ShopType> list = new ArrayList<>();
    private CallBackListener listener;

    public CategoryShopListAdapter(Context context) {
        this.context = context;
    }

    public void notifyData(List<StreetIndexResult.ShopType> data) {
        // A null argument empties the grid instead of keeping the old entries.
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public StreetIndexResult.ShopType getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are inflated and looked up only for new cells; recycled cells bring their
        // holder back through the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.shop_street_category_shop_item, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.category_shop_icon);
            holder.name = (TextView) convertView.findViewById(R.id.category_shop_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final StreetIndexResult.ShopType item = list.get(position);
        // Icon and name are rebound on every call because a recycled cell still holds the previous
        // item's content.
        GlideLoadUtils.getInstance().glideLoad(context, item.getIcon(), holder.icon, R.drawable.default_image);
        holder.name.setText(item.getName());
        // A new listener is set on each bind so a click reports this position's item. The listener
        // field is read at click time, so setListener may come after binding.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemListener(item);
                }
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        ImageView icon;
        TextView name;
    }

    public interface CallBackListener {
        void onItemListener(StreetIndexResult.ShopType data);
    }
}
