/*
 * Binds product cards from ProductInCustom: picture, name, price, sale count, an optional tag and
 * an add-to-cart icon. The icon is shown only for presell items. Its taps go to addToCart, and
 * taps on the picture or name go to itemClicked, both through an optional OnProductClicklistener.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.bean.member.ProductInCustom;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;

public class AllProductAdapter extends CommonRecyclerAdapter<ProductInCustom> {
    private OnProductClicklistener mProductClickListener;

    public AllProductAdapter(Context context) {
        // Uses the base class's context-only constructor.
        super(context);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final ProductInCustom product) {

        ImageLoaderWrapper.getImageLoader().displayImage(product.getPicUrl(), (ImageView) holder.getView(R.id.product_picture));
        holder.setText(R.id.product_name, product.getName());
        // Prefixes the price with a yen sign, e.g. a price of 99 shows as "¥ 99".
        holder.setText(R.id.product_price, "¥ " + product.getPrice());
        // Shows the sale count inside the fixed text, e.g. 12 becomes "成交12件".
        holder.setText(R.id.product_sale_count, "成交" + product.getSaleCount() + "件");
        holder.setViewVisibilityOrGoneStatus(R.id.product_add_tocart_iv, product.isPresell()); //是否预售商品
        // The tag view is hidden when the tag is empty, and a non-empty tag shows it again.
        if (TextUtils.isEmpty(product.getTag())) {
            holder.setViewVisibilityStatus(R.id.product_tag, false);
        } else {
            holder.setViewVisibilityStatus(R.id.product_tag, true);
            holder.setText(R.id.product_tag, product.getTag());
        }
        // The cart icon is clickable whenever it is visible.
        holder.getView(R.id.product_add_tocart_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProductClickListener != null) {
                    mProductClickListener.addToCart(product);
                }
            }
        });
        // The picture and the name both open the item through itemClicked.
        holder.getView(R.id.product_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProductClickListener != null) {
                    mProductClickListener.itemClicked(product);
                }
            }
        });
        holder.getView(R.id.product_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProductClickListener != null) {
                    mProductClickListener.itemClicked(product);
                }
            }
        });
    }

    /**
     * Called with the tapped product.
     */
    public interface OnProductClicklistener {
        void addToCart(ProductInCustom product);

        void itemClicked(ProductInCustom product);
    }

    /**
     * Until set, all three tap handlers do nothing.
     */
    public void setmProductClickListener(OnProductClicklistener mProductClickListener) {
        this.mProductClickListener = mProductClickListener;
    }


}
