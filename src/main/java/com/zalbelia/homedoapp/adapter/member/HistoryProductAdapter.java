/*
 * Feeds a BaseAdapter list with browsed products, each row showing image, name, sales count, tag
 * label, price and a buy button. The constructor copies the given list into its own ArrayList,
 * addData appends to whatever list is current, and setData swaps in the caller's list directly.
 * getView reuses a recycled row through its tagged ViewHolder, binds the product at that position,
 * and routes both the row tap and the buy tap to the HistoryProductItemClickListener with that
 * product.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.ProductInCustom;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览历史商品列表 Adapter
 */
public class HistoryProductAdapter extends BaseAdapter {
    private List<ProductInCustom> mDatas;
    private Context context;
    private static final String SYMBOL = "¥";//货币符号
    private HistoryProductItemClickListener mCustomClickListener;

    /**
     * products must not be null, since addAll on null throws NullPointerException; copying keeps
     * later changes to the caller's list out of this adapter until setData replaces it.
     */
    public HistoryProductAdapter(List<ProductInCustom> products, Context context) {
        super();
        mDatas = new ArrayList<>();
        mDatas.clear();
        mDatas.addAll(products);
        this.context = context;
    }

    /**
     * Null counts as an empty page, and the list is still refreshed.
     */
    public void addData(List<ProductInCustom> datas) {
        if (datas == null) {
            datas = new ArrayList<>();
        }
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are inflated and looked up only for a new row; a recycled row gets its holder back
        // from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.view_item_goods_list_new_without_preload,
                    null);
            holder = new ViewHolder();
            holder.goodsImage = (ImageView) convertView.findViewById(R.id.goods_image);
            holder.goodsName = (TextView) convertView.findViewById(R.id.goods_name);
            holder.promotionName = (TextView) convertView
                    .findViewById(R.id.promotion_name);
            holder.soldCount = (TextView) convertView.findViewById(R.id.goods_sold_count);
            holder.price = (TextView) convertView.findViewById(R.id.goods_price);
            holder.buyLayout = (LinearLayout) convertView.findViewById(R.id.goods_list_buy);
            holder.buyLayout.setVisibility(View.VISIBLE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ProductInCustom product = mDatas.get(position);
        ImageLoaderWrapper.getImageLoader().displayImage(product.getPicUrl(),
                holder.goodsImage);
        holder.goodsName.setText(product.getName());
        // An empty sales count hides the text as INVISIBLE, which keeps its layout space so the
        // row height does not change.
        if (!TextUtils.isEmpty(product.getSaleCount())) {
            holder.soldCount.setText(String.format("销量%s件", product.getSaleCount()));//销量
            holder.soldCount.setVisibility(View.VISIBLE);
        } else {
            holder.soldCount.setText("");
            holder.soldCount.setVisibility(View.INVISIBLE);
        }
        if (TextUtils.isEmpty(product.getTag())) {
            holder.promotionName.setVisibility(View.INVISIBLE);
        } else {
            holder.promotionName.setVisibility(View.VISIBLE);
            holder.promotionName.setText(product.getTag());
        }
        // A non-numeric price shows the "面议" text instead; a numeric one such as "99" is shown as
        // "¥99".
        if (!StringUtils.isNumber(product.getPrice())) {
            holder.price.setText("面议");
        } else {
            holder.price.setText(SYMBOL + product.getPrice());
        }

        // The buy button appears only when the price is numeric, goods attr is not "3" and the
        // product is not presell; for example price "99" with attr "3" hides it.
        if (StringUtils.isNumber(product.getPrice()) && !TextUtils.equals(product.getGoodsAttr(), "3") && !product.isPresell()) {
            holder.buyLayout.setVisibility(View.VISIBLE);
        } else {
            holder.buyLayout.setVisibility(View.GONE);
        }

        // Listeners are set on every bind so they capture this row's product rather than the
        // product a recycled row showed before.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mCustomClickListener != null) {
                    mCustomClickListener.customItemClicked(product);
                }
            }
        });
        holder.buyLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mCustomClickListener != null) {
                    mCustomClickListener.addTocart(product);
                }
            }
        });
        return convertView;
    }

    /**
     * Stored as the row's tag so getView can skip the findViewById lookups on reuse.
     */
    class ViewHolder {
        ImageView goodsImage;
        TextView goodsName;
        TextView promotionName;
        TextView soldCount;
        TextView price;
        LinearLayout buyLayout;
    }

    public interface HistoryProductItemClickListener {
        public void customItemClicked(ProductInCustom product);

        public void addTocart(ProductInCustom product);
    }

    /**
     * Stores the caller's list by reference, so a later addData also appends into that list; null
     * becomes an empty list.
     */
    public void setData(List<ProductInCustom> products) {
        if (products == null) {
            products = new ArrayList<>();
        }
        mDatas = products;
        notifyDataSetChanged();
    }

    /**
     * May be set or replaced at any time, because each click checks the current listener and skips
     * the call when it is null.
     */
    public void setmCustomClickListener(HistoryProductItemClickListener mCustomClickListener) {
        this.mCustomClickListener = mCustomClickListener;
    }

}
