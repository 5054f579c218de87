/*
 * Binds the first page of the product detail screen to its views. The constructor finds the text
 * views and click targets under root and wires each click to one DetailPageViewListener method.
 * Setters then fill in the detail data, delivery data, price/stock/promotion text and browsed
 * goods as they arrive. Clicks and scroll events are forwarded only while a listener is set, so
 * they do nothing before setListener or after release. The header image is optional and attached
 * separately through setHeaderImage.
 */
package com.zalbelia.homedoapp.goods_page.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.BrowseGoodsData;
import com.zalbelia.homedoapp.goods_page.bean.AddressData;
import com.zalbelia.homedoapp.util.ImageLoader;
import com.zalbelia.retrofit_http_library.models.goods.NewGoodsBaseDetailResult;

import java.util.List;

/**
 * 商品详情第一页的显示：配送、规格、促销、评价、问答、店铺、浏览过的商品；点击交给 DetailPageViewListener
 */
public class GoodsDetailPageView {

    /**
     * This class calls onSubTypeClick, onMoreClick, onCommentClick, onServiceClick,
     * onRelatedClick, onTextClick, onBrowseGoodsClick, onHeaderClick and onScrollChanged. It does
     * not call the other methods.
     */
    public interface DetailPageViewListener {
        void onHeaderClick();

        void onCartClick();

        void onServiceClick();

        void onImageClick(View v, int position);

        void onBuyClick();

        void onAddToCartClick();

        void onPackageClick(NewGoodsBaseDetailResult result, int type);

        void onQrcodeClick();

        void onTextClick(String str);

        void onRelatedClick();

        void onCommentClick();

        void onSubTypeClick();

        void onShareClick();

        void onMoreClick();

        void onBrowseGoodsClick(BrowseGoodsData data);

        void onScrollChanged(int y);
    }

    private Activity activity;
    private DetailPageViewListener listener;
    /**
     * Stored from the constructor and replaced on every setGoodsDetail call, even when the new
     * value is null.
     */
    private NewGoodsBaseDetailResult goodsDetail;
    private ImageView headerImage;
    /**
     * Decides both whether the recommend row is visible and which item a click on it opens.
     */
    private List<BrowseGoodsData> browseGoods;

    private TextView deliveryText;
    private TextView freightText;
    private TextView propertyText;
    private TextView promotionText;
    private TextView evaluateCountText;
    private TextView queryCountText;
    private TextView shopNameText;
    private TextView adviseText;
    private View recommendLayout;

    public GoodsDetailPageView(Activity activity, View root, NewGoodsBaseDetailResult goodsDetail) {
        this.activity = activity;
        this.goodsDetail = goodsDetail;
        // Every id looked up here must exist under root, because these views are later used
        // without null checks.
        deliveryText = (TextView) root.findViewById(R.id.the_delivery_date);
        freightText = (TextView) root.findViewById(R.id.free_shipping_info);
        propertyText = (TextView) root.findViewById(R.id.select_property_content);
        promotionText = (TextView) root.findViewById(R.id.activity_text);
        evaluateCountText = (TextView) root.findViewById(R.id.goods_detail_evaluate_count);
        queryCountText = (TextView) root.findViewById(R.id.goods_detail_query_count);
        shopNameText = (TextView) root.findViewById(R.id.brand_name);
        adviseText = (TextView) root.findViewById(R.id.publish_advise);
        recommendLayout = root.findViewById(R.id.goods_recommend_layout);

        // Each click handler reads the listener field at click time, so setListener can be called
        // after construction.
        root.findViewById(R.id.select_property_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSubTypeClick();
                }
            }
        });
        root.findViewById(R.id.promotion_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMoreClick();
                }
            }
        });
        root.findViewById(R.id.goods_detail_evaluate_title_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCommentClick();
                }
            }
        });
        root.findViewById(R.id.inquiry_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onServiceClick();
                }
            }
        });
        root.findViewById(R.id.brand_entry_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRelatedClick();
                }
            }
        });
        adviseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the advise text as it is displayed at the moment of the click.
                    listener.onTextClick(adviseText.getText().toString());
                }
            }
        });
        recommendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first browsed item is ever opened. An empty or missing list makes the
                // click do nothing.
                if (listener != null && browseGoods != null && browseGoods.size() > 0) {
                    listener.onBrowseGoodsClick(browseGoods.get(0));
                }
            }
        });
    }

    public void setListener(DetailPageViewListener listener) {
        this.listener = listener;
    }

    public void setHeaderImage(ImageView headerImage) {
        this.headerImage = headerImage;
        // A null image skips the click hookup, and setGoodsDetail then also skips loading the
        // picture.
        if (headerImage != null) {
            headerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onHeaderClick();
                    }
                }
            });
        }
    }

    public void setGoodsDetail(NewGoodsBaseDetailResult goodsDetail) {
        this.goodsDetail = goodsDetail;
        // The detail is stored even when it is null or has no data, but in that case the views
        // keep their old content.
        if (goodsDetail == null || goodsDetail.getData() == null) {
            return;
        }
        NewGoodsBaseDetailResult.DataBean data = goodsDetail.getData();
        // An empty delivery or freight text keeps whatever is already on screen, such as a value
        // set earlier by setAddressData.
        if (!TextUtils.isEmpty(data.getDeliverDate())) {
            deliveryText.setText(data.getDeliverDate());
        }
        if (!TextUtils.isEmpty(data.getFreightInfo())) {
            freightText.setText(data.getFreightInfo());
        }
        // Counts are shown as plain numbers, so zero shows as "0".
        evaluateCountText.setText(String.valueOf(data.getProductEvaluateCount()));
        queryCountText.setText(String.valueOf(data.getInqueryCount()));
        shopNameText.setText(data.getShopName());
        // Only the first product image is shown, and only if setHeaderImage ran first.
        if (headerImage != null && data.getProductImgage() != null && data.getProductImgage().size() > 0) {
            ImageLoader.getInstance().display(data.getProductImgage().get(0), headerImage);
        }
    }

    public void setAddressData(AddressData addressData) {
        if (addressData == null) {
            return;
        }
        // Uses the same non-empty rule as setGoodsDetail. For each text, the non-empty value from
        // whichever of the two methods runs last is the one shown.
        if (!TextUtils.isEmpty(addressData.getDeliveryTime())) {
            deliveryText.setText(addressData.getDeliveryTime());
        }
        if (!TextUtils.isEmpty(addressData.getFreightInfo())) {
            freightText.setText(addressData.getFreightInfo());
        }
    }

    /**
     * 价格和库存显示在规格一栏，促销文字显示在促销一栏
     */
    public void setGoodsParams(String price, String stockText, String promotion) {
        // For example, price "12.5" with stock "In stock" gives "￥12.5 In stock". An empty price
        // gives " In stock", which trim turns into "In stock", and both empty give an empty text.
        String property = (TextUtils.isEmpty(price) ? "" : "￥" + price)
                + (TextUtils.isEmpty(stockText) ? "" : " " + stockText);
        propertyText.setText(property.trim());
        // The promotion is shown as given, so null leaves the text empty.
        promotionText.setText(promotion);
    }

    public void setBrowseGoods(List<BrowseGoodsData> browseGoods) {
        this.browseGoods = browseGoods;
        // Uses GONE, so the row takes no space when there are no browsed goods.
        recommendLayout.setVisibility(browseGoods != null && browseGoods.size() > 0 ? View.VISIBLE : View.GONE);
    }

    public void onScrollChanged(int y) {
        if (listener != null) {
            listener.onScrollChanged(y);
        }
    }

    /**
     * Drops the listener, header image and browse list, so later clicks do nothing. The views
     * found in the constructor and the click listeners already set on them stay in place.
     */
    public void release() {
        listener = null;
        headerImage = null;
        browseGoods = null;
    }
}
