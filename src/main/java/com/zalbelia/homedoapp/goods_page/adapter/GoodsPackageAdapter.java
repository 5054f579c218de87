/*
 * Shows the packages (TaoCan) of a product in a ListView-style BaseAdapter, one row per package.
 * Each row shows the name, the package price, the market price and a multi-line text of the
 * package contents. Rows are recycled through a ViewHolder kept in the view tag. Only the buy text
 * view reports clicks, passing the row position to the ItemClickListener set by the caller. A null
 * package list is replaced with an empty one, so the adapter then shows no rows.
 */
package com.zalbelia.homedoapp.goods_page.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.retrofit_http_library.models.goods.GetProduct_DeatilResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 套餐列表：套餐名称、套餐价、市场价和所含商品，点击某个套餐交给监听者
 */
public class GoodsPackageAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, not copied, and never null after construction.
     */
    private List<GetProduct_DeatilResult.TaoCan> taoCans;
    private ItemClickListener itemClickListener;

    public GoodsPackageAdapter(Context context, List<GetProduct_DeatilResult.TaoCan> taoCans) {
        this.context = context;
        this.taoCans = taoCans == null ? new ArrayList<GetProduct_DeatilResult.TaoCan>() : taoCans;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        return taoCans.size();
    }

    @Override
    public Object getItem(int position) {
        return taoCans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // On first use of a row view, inflate it and cache its five text views in the tag.
        // Recycled views skip the lookups and read the tag back.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_goods_package_old, null);
            holder = new ViewHolder();
            holder.nameTv = (TextView) convertView.findViewById(R.id.goods_package_name);
            holder.priceTv = (TextView) convertView.findViewById(R.id.goods_package_price);
            holder.marketPriceTv = (TextView) convertView.findViewById(R.id.goods_package_market_price);
            holder.itemsTv = (TextView) convertView.findViewById(R.id.goods_package_items);
            holder.buyTv = (TextView) convertView.findViewById(R.id.goods_package_buy);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GetProduct_DeatilResult.TaoCan taoCan = taoCans.get(position);
        holder.nameTv.setText(taoCan.getName());
        // Prices get a yuan-sign prefix and are shown as the getters return them, with no
        // formatting.
        holder.priceTv.setText("¥" + taoCan.getTaoCanPrice_Mobile());
        holder.marketPriceTv.setText("¥" + taoCan.getMarketPrice_Mobile());
        // Builds one line per item as "name xcount", joined with newlines. Items without a product
        // are skipped, and a newline is added only before lines after the first. For items A with
        // count 2 and B with count 1 the text is "A x2\nB x1". A null or empty item list gives an
        // empty text.
        StringBuilder items = new StringBuilder();
        if (taoCan.getItemList() != null) {
            for (GetProduct_DeatilResult.TaoCanItem item : taoCan.getItemList()) {
                if (item.getProduct() == null) {
                    continue;
                }
                if (items.length() > 0) {
                    items.append("\n");
                }
                items.append(item.getProduct().getName()).append(" x").append(item.getPackageCount());
            }
        }
        holder.itemsTv.setText(items.toString());
        // Set again on every getView, so a recycled view reports its current position rather than
        // the one it was created for.
        holder.buyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
        return convertView;
    }

    /**
     * Receives the clicked buy view and the package's index in the list.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    private static class ViewHolder {
        TextView nameTv;
        TextView priceTv;
        TextView marketPriceTv;
        TextView itemsTv;
        TextView buyTv;
    }
}
