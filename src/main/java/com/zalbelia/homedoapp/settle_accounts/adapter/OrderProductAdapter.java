/*
 * ListView adapter for the products in an order. Each row shows the picture, name, description,
 * price and sale count. Products that take a delivery date also get a clickable date row. Rows are
 * recycled through a ViewHolder kept in the view's tag. Taps on a row or on its date row are
 * reported to the listener by position, and the caller can use getProduct to get the product at
 * that position.
 */
package com.zalbelia.homedoapp.settle_accounts.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.settle_accounts.bean.OrderProductData;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单商品清单：图片、名称、规格、单价、数量和发货日期
 */
public class OrderProductAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts as an empty list so getCount works before setProducts. setProducts keeps the caller's
     * list itself, so later edits to that list show up after notifyDataSetChanged.
     */
    private List<OrderProductData> products = new ArrayList<>();
    private OrderProductListener listener;

    public OrderProductAdapter(Context context) {
        this.context = context;
    }

    public void setProducts(List<OrderProductData> products) {
        // A null list is replaced with an empty one, so getCount and getView never see null.
        this.products = products == null ? new ArrayList<OrderProductData>() : products;
        notifyDataSetChanged();
    }

    public void setListener(OrderProductListener listener) {
        this.listener = listener;
    }

    public OrderProductData getProduct(int position) {
        return products.get(position);
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids change when rows move.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The child views are looked up only when a new row is inflated. Recycled rows reuse the
        // views saved in the tag.
        if (convertView == null) {
            // The row is inflated with no parent, so the layout params on the root of the XML
            // layout are not applied.
            convertView = View.inflate(context, R.layout.item_order_product_old, null);
            holder = new ViewHolder();
            holder.picIv = (ImageView) convertView.findViewById(R.id.order_product_pic);
            holder.nameTv = (TextView) convertView.findViewById(R.id.order_product_name);
            holder.descTv = (TextView) convertView.findViewById(R.id.order_product_desc);
            holder.priceTv = (TextView) convertView.findViewById(R.id.order_product_price);
            holder.countTv = (TextView) convertView.findViewById(R.id.order_product_count);
            holder.sendDateLayout = convertView.findViewById(R.id.order_product_send_date_layout);
            holder.sendDateTv = (TextView) convertView.findViewById(R.id.order_product_send_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderProductData product = products.get(position);
        GlideLoadUtils.getInstance().glideLoad(context, product.getGoodsPicUrl(), holder.picIv);
        holder.nameTv.setText(product.getGoodsName());
        holder.descTv.setText(product.getGoodsDesc());
        // The price is shown as it is stored, with a yuan sign in front: 12.5 becomes ¥12.5. A
        // count of 3 becomes x3.
        holder.priceTv.setText("¥" + product.getGoodsPrice());
        holder.countTv.setText("x" + product.getGoodsSaleNum());
        // 可选发货日期的商品才显示发货日期一栏，未选时显示默认日期
        if (product.isTime()) {
            holder.sendDateLayout.setVisibility(View.VISIBLE);
            String date = TextUtils.isEmpty(product.getArriveTime()) ? product.getDefualtTime() : product.getArriveTime();
            holder.sendDateTv.setText(date);
            // The click listener is set on every bind because a recycled row may now stand for a
            // different position. Each listener reports the position it captured when it was
            // created.
            holder.sendDateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSendDateClicked(position);
                    }
                }
            });
        } else {
            // A GONE view receives no clicks, so a listener left over from an earlier bind cannot
            // fire.
            holder.sendDateLayout.setVisibility(View.GONE);
        }
        // Set again on every bind so a recycled row reports its current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(position);
                }
            }
        });
        return convertView;
    }

    public interface OrderProductListener {
        void onItemSelected(int position);

        void onSendDateClicked(int position);
    }

    /**
     * Caches a row's child views so findViewById runs only once per inflated row.
     */
    private static class ViewHolder {
        ImageView picIv;
        TextView nameTv;
        TextView descTv;
        TextView priceTv;
        TextView countTv;
        View sendDateLayout;
        TextView sendDateTv;
    }
}
