/*
 * One product row inside a bundle in the shopping cart, with an image, name, price, quantity, spec
 * text and failure tag. updateData fills every part from a TaoCanInfoList entry and styles it by
 * isWhetherSales. Callers must call setWhetherSales before updateData, because updateData reads
 * that flag. Rows not on sale are dimmed with translucent text colors and a faded image.
 */
package com.zalbelia.homedoapp.view.weight;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.shoppingcart.ShoppingCartListResult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.utils.TextUtil;
import com.zalbelia.homedoapp.view.CustomImageView;

/**
 * description：
 * 套餐的大的item
 *
 */
public class CartBundleView extends LinearLayout {
    private Context context;
    private CustomImageView image;
    private TextView name;
    private TextView price;
    private TextView count;
    private TextView failureTag;
    private ExspandTextView attribute;

    /**
     * Defaults to false, so a row updated without a prior setWhetherSales call is drawn dimmed.
     */
    private boolean isWhetherSales; //是否销售中


    public CartBundleView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.cart_bundle_view, this, true);
        initView();
    }

    private void initView() {
        image = (CustomImageView) findViewById(R.id.shop_common_image);
        name = (TextView) findViewById(R.id.shop_common_name);
        price = (TextView) findViewById(R.id.shop_common_price);
        count = (TextView) findViewById(R.id.shop_common_count);
        failureTag = (TextView) findViewById(R.id.failure_tag);
        attribute =  findViewById(R.id.layout_order_goods_attribute);

    }

    /**
     * Like the other setters, this does nothing when the child view is absent from the layout;
     * updateData itself uses name, count and price without such checks.
     */
    public void setCountText(String text) {
        if (count != null) {
            count.setText(text);
        }
    }

    public void setFailureTag(String failTag) {
        if (failureTag != null) {
            failureTag.setText(TextUtils.isEmpty(failTag) ? "" : failTag);
        }
    }

    public void setImageSrc(String src) {
        if (image != null) {
            GlideLoadUtils.getInstance().glideLoad(context, src, image, R.drawable.default_image);
        }
    }

    public void setNameText(String text) {
        if (name != null) {
            name.setText(text);
        }
    }

    public void setPriceText(String text) {
        if (price != null) {
            price.setText(text);
        }
    }

    public void setPriceText(SpannableStringBuilder text) {
        if (price != null) {
            price.setText(text);
        }
    }


    public void setPriceText(SpannableString text) {
        if (price != null) {
            price.setText(text);
        }
    }

    public void setWhetherSales(boolean whetherSales) {
        isWhetherSales = whetherSales;
    }

    public void updateData(ShoppingCartListResult.TaoCanInfoList data) {
        setNameText(data.getGoodsName());
        // A count of 3 shows as x3.
        setCountText("x"+data.getGoodsCount());
        setImageSrc(data.getGoodsImgUrl());

        // Null or empty spec text hides the attribute row; any other text is shown in it.
        if (data.getSpecInfo() != null && !TextUtils.isEmpty(data.getSpecInfo())) {
            attribute.setVisibility(VISIBLE);
            attribute.setContent(data.getSpecInfo());
        }else {
            attribute.setVisibility(GONE);
        }

        if (!isWhetherSales) {
            // A price of exactly 0 shows the negotiable-price text. A nonzero price goes to
            // NumberUtil.formatAfterTwo, gets a yen sign in front, and is passed with 8 to
            // TextUtil.changMoneyTextSize.
            if (data.getGoodsPrice() != 0) {
                setPriceText(TextUtil.changMoneyTextSize("¥" + NumberUtil.formatAfterTwo(data.getGoodsPrice()), 8));
            } else {
                setPriceText("面议");
            }
            // The 50 alpha byte in these ARGB colors (80 of 255) makes the dimmed text partly
            // transparent.
            name.setTextColor(Color.parseColor("#501e1f22"));
            count.setTextColor(Color.parseColor("#501e1f22"));
            price.setTextColor(Color.parseColor("#501e1f22"));
            // Alpha 100 of 255 fades the image. Both branches set the alpha, so each update
            // overwrites whatever alpha the previous row left.
            image.setImageAlpha(100);
        } else {
            if (data.getGoodsPrice() != 0) {
                setPriceText(TextUtil.changMoneyTextSize("¥" + NumberUtil.formatAfterTwo(data.getGoodsPrice()), 8));
            } else {
                setPriceText("面议");
            }
            name.setTextColor(Color.parseColor("#1e1f22"));
            count.setTextColor(Color.parseColor("#1e1f22"));
            price.setTextColor(Color.parseColor("#F23030"));
            image.setImageAlpha(255);
        }

        // 不在销售中且有失效原因时，显示失效原因
        if (!data.isWhetherSales() && !TextUtils.isEmpty(data.getInvalidReasonText())) {
            failureTag.setVisibility(VISIBLE);
            setFailureTag(data.getInvalidReasonText());
        } else {
            failureTag.setVisibility(GONE);
        }
    }
}
