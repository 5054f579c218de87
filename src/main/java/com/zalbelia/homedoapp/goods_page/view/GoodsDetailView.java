/*
 * Builds a simple goods detail screen inside a host Window. initView inflates the content into the
 * container with id first, caches its views, and routes every title bar, footer and content click
 * to a GoodsDetailViewListener. The caller then feeds data in: showDetail stores the result that
 * later clicks read, setAddress and setAddressText fill the delivery area, and showComments,
 * showEmpty and setHasMore drive the comment list. initView must run before any other method,
 * because every view field is null until then. setListener must run before any click or
 * showDetail, since those call the listener without a null check.
 */
package com.zalbelia.homedoapp.goods_page.view;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.goods_page.bean.AddressData;
import com.zalbelia.homedoapp.goods_page.bean.GoodsCouponBean;
import com.zalbelia.homedoapp.util.ImageLoader;
import com.zalbelia.retrofit_http_library.models.goods.NewGoodsBaseDetailResult;

import java.util.List;

/**
 * 商品详情页的显示：标题栏、底部按钮和详情内容；用户操作交给 GoodsDetailViewListener
 */
public class GoodsDetailView {

    /**
     * Callbacks through which the view hands user actions and loaded data back to its owner. The
     * view calls only some of them itself, from its click handlers and from showDetail and
     * refreshDetail; the owner can use the rest.
     */
    public interface GoodsDetailViewListener {
        void onPublishQnaClick();

        void onBackClicked();

        void share(View view);

        void onImageClick(View view, int pos);

        void onLoginClick();

        void showMenu(View v);

        void onLoadMore();

        void onChatClick(String productId);

        void onAddToCartClick(boolean isNeiCai);

        void onCartClick();

        void onSpecClick();

        void onSkuSelected(String sku);

        void onDetailBound(NewGoodsBaseDetailResult data, int promotionId);

        void onSpecSelected(String key, String value);

        void onPromotionClick();

        void onStockClick();

        void onSpecChanged(int count);

        void onPriceClick();

        void onAddressClick();

        void onSkuChanged(String id);

        void onDetailImageClick();

        void onQnaButtonClick();

        void onMoreQnaClick();

        void onBackRequested2();

        void onAlreadyRegistered();

        void onResetSuccess();

        void onLoginSuccess();
    }

    private Activity activity;
    private Window window;
    /**
     * 转场用的商品图，没有时为 null
     */
    private ImageView transitionImage;
    private GoodsDetailViewListener listener;
    /**
     * Last result passed to showDetail, and null until then. The chat, detail image, Q&A and add
     * to cart clicks check it, so they do nothing before the goods data arrives.
     */
    private NewGoodsBaseDetailResult detail;

    private ImageView goodsImage;
    private TextView nameText;
    private TextView priceText;
    private TextView addressText;
    private TextView deliveryText;
    private LinearLayout commentsLayout;
    private TextView emptyText;
    private TextView loadMoreText;
    private TextView browseText;
    private ImageView cartTag;

    public GoodsDetailView(Activity activity, Window window, ImageView transitionImage) {
        this.activity = activity;
        this.window = window;
        this.transitionImage = transitionImage;
    }

    public void setListener(GoodsDetailViewListener listener) {
        this.listener = listener;
    }

    /**
     * The content goes under the window's first container, but the title bar buttons and the cart
     * tag are looked up on the window itself, so both layouts must already be set on the window.
     * Inflating with attachToRoot false and then calling addView gives the content layout params
     * from the container while still adding it only once.
     */
    public void initView() {
        ViewGroup container = (ViewGroup) window.findViewById(R.id.first);
        View content = LayoutInflater.from(activity).inflate(R.layout.goods_detail_simple_content, container, false);
        container.addView(content);
        goodsImage = (ImageView) content.findViewById(R.id.goods_detail_simple_image);
        nameText = (TextView) content.findViewById(R.id.goods_detail_simple_name);
        priceText = (TextView) content.findViewById(R.id.goods_detail_simple_price);
        addressText = (TextView) content.findViewById(R.id.goods_detail_simple_address);
        deliveryText = (TextView) content.findViewById(R.id.goods_detail_simple_delivery);
        commentsLayout = (LinearLayout) content.findViewById(R.id.goods_detail_simple_comments);
        emptyText = (TextView) content.findViewById(R.id.goods_detail_simple_empty);
        loadMoreText = (TextView) content.findViewById(R.id.goods_detail_simple_load_more);
        browseText = (TextView) content.findViewById(R.id.goods_detail_simple_browse);
        cartTag = (ImageView) window.findViewById(R.id.shopping_cart_new_tag);

        // The back, share, menu and cart buttons forward clicks without checking detail, since
        // they need no goods data.
        window.findViewById(R.id.title_left_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBackClicked();
            }
        });
        window.findViewById(R.id.share_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.share(v);
            }
        });
        window.findViewById(R.id.open_menu1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.showMenu(v);
            }
        });
        window.findViewById(R.id.shopping_cart_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCartClick();
            }
        });
        // Passes the product id of the loaded goods, so the chat button is ignored until
        // showDetail has run.
        window.findViewById(R.id.service_online_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail != null) {
                    listener.onChatClick(detail.getData().getProductId());
                }
            }
        });
        // One listener is shared by the change address button and the address text, so both raise
        // the same onAddressClick.
        View.OnClickListener addressClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAddressClick();
            }
        };
        window.findViewById(R.id.change_address).setOnClickListener(addressClick);
        addressText.setOnClickListener(addressClick);
        // The single main image always reports position 0; showImage later checks that index
        // against the loaded image list.
        goodsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onImageClick(v, 0);
            }
        });
        priceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPriceClick();
            }
        });
        content.findViewById(R.id.goods_detail_simple_pic_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail != null) {
                    listener.onDetailImageClick();
                }
            }
        });
        content.findViewById(R.id.goods_detail_simple_more_qna).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail != null) {
                    listener.onMoreQnaClick();
                }
            }
        });
        content.findViewById(R.id.goods_detail_simple_publish_qna).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail != null) {
                    listener.onPublishQnaClick();
                }
            }
        });
        loadMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLoadMore();
            }
        });
        // Passes the isNeiCai flag from the loaded data, letting the owner treat the two kinds of
        // goods differently when adding to the cart.
        content.findViewById(R.id.goods_detail_simple_add_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail != null) {
                    listener.onAddToCartClick(detail.getData().isNeiCai());
                }
            }
        });
    }

    /**
     * Resets per-load state: removes the comment rows added by earlier showComments calls and
     * hides the cart badge shown by refreshCart.
     */
    public void initData() {
        commentsLayout.removeAllViews();
        cartTag.setVisibility(View.GONE);
    }

    /**
     * Stores the result first so that clicks and refreshDetail can see it, then fills the name,
     * price, first image and delivery date. It calls onDetailBound last, so the owner finds the
     * views already filled. The price gets a yuan sign prefix, so a priceMobile of "12.50" shows
     * as "￥12.50". An empty image list keeps the previous image, and an empty delivery date keeps
     * the previous delivery text.
     */
    public void showDetail(NewGoodsBaseDetailResult result) {
        detail = result;
        NewGoodsBaseDetailResult.DataBean data = result.getData();
        nameText.setText(data.getProductName());
        priceText.setText("￥" + data.getPriceMobile());
        if (data.getProductImgage() != null && data.getProductImgage().size() > 0) {
            ImageLoader.getInstance().display(data.getProductImgage().get(0), goodsImage);
        }
        if (!TextUtils.isEmpty(data.getDeliverDate())) {
            deliveryText.setText(data.getDeliverDate());
        }
        listener.onDetailBound(result, data.getPromotionId());
    }

    /**
     * A null address leaves the delivery text unchanged. For a supported area the text is the
     * delivery time, followed by a space and the freight info when there is any. For example, time
     * "2-3 days" with freight "free" gives "2-3 days free", while an empty time with freight
     * "free" gives " free" with a leading space. An unsupported area replaces the text with the
     * not-supported string.
     */
    public void setAddress(AddressData data) {
        if (data == null) {
            return;
        }
        if (!data.isSupportArea()) {
            deliveryText.setText(R.string.goods_detail_simple_not_support);
        } else {
            String text = TextUtils.isEmpty(data.getDeliveryTime()) ? "" : data.getDeliveryTime();
            if (!TextUtils.isEmpty(data.getFreightInfo())) {
                text = text + " " + data.getFreightInfo();
            }
            deliveryText.setText(text);
        }
    }

    /**
     * Joins the three names with single spaces; Java string concatenation turns a null name into
     * the text "null".
     */
    public void setAddressText(String provinceName, String cityName, String districtName) {
        addressText.setText(provinceName + " " + cityName + " " + districtName);
    }

    /**
     * 加入进货单成功后在购物车图标上显示提示
     */
    public void refreshCart() {
        cartTag.setVisibility(View.VISIBLE);
    }

    /**
     * Removes the load more button from the layout when there is nothing more, so onLoadMore can't
     * fire after the last page.
     */
    public void setHasMore(boolean hasMore) {
        loadMoreText.setVisibility(hasMore ? View.VISIBLE : View.GONE);
    }

    /**
     * Appends one plain TextView per comment, in the form "userName：content", with 8 pixels of top
     * and bottom padding. Rows build up across calls until initData clears them, which lets pages
     * from onLoadMore stack. A null list returns without touching the empty hint, while an empty
     * list still hides it.
     */
    public void showComments(List<GoodsCouponBean.ListBean> comments) {
        if (comments == null) {
            return;
        }
        emptyText.setVisibility(View.GONE);
        for (GoodsCouponBean.ListBean comment : comments) {
            TextView item = new TextView(activity);
            item.setPadding(0, 8, 0, 8);
            item.setText(comment.getUserName() + "：" + comment.getContent());
            commentsLayout.addView(item);
        }
    }

    /**
     * Shows the empty hint only when no comment row exists yet, so an empty later page doesn't
     * cover comments already shown.
     */
    public void showEmpty() {
        if (commentsLayout.getChildCount() == 0) {
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    public void setBrowseVisible(boolean visible) {
        browseText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 大图显示第 pos 张商品图
     */
    public void showImage(View view, int pos) {
        // Does nothing until showDetail has supplied an image list, or when pos is past its end;
        // with 3 images, pos 3 returns at once. The view argument is not used.
        if (detail == null || detail.getData().getProductImgage() == null
                || pos >= detail.getData().getProductImgage().size()) {
            return;
        }
        // Opens a full-screen black dialog holding one image scaled to fit; tapping the image
        // dismisses it.
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoader.getInstance().display(detail.getData().getProductImgage().get(pos), imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView);
        dialog.show();
    }

    /**
     * 重新加载当前商品
     */
    public void refreshDetail() {
        if (detail != null) {
            // Asks the owner to reload by reporting the current product id as a changed sku;
            // before showDetail nothing happens.
            listener.onSkuChanged(detail.getData().getProductId());
        }
    }
}
