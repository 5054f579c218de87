/*
 * Binds a RecyclerView list of ProductInfoList rows of three kinds: goods cards, a recommendation
 * row of up to eight keyword buttons, and an ad banner row. getItemViewType picks the kind, and
 * creation and binding are routed to match. A goods card shows price, tags, a buy button that
 * depends on stock, a live-stream Lottie badge and an overlay menu opened by long press.
 * showPosition is the one piece of state that records which row has that menu open, and taps and
 * most menu actions close it again. Asynchronous results come back through notifyPartItemData,
 * which patches prices and tags into matching rows, and notifyPartItemMorePriceData, which fills
 * the row recorded in currentPosition by the last "more price" tap and shows a reusable bottom
 * popup for it.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.bean.MorePriceAsyncBean;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsAllDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult.ProductInfoList;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult.ProductMultiCodeList;
import com.zalbelia.homedoapp.business.findgoods.bean.search.TagList;
import com.zalbelia.homedoapp.business.findgoods.interfaces.NewAddShopcartListener;
import com.zalbelia.homedoapp.business.findgoods.interfaces.NewGoodsListMenuListener;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.utils.CheckLoginTask;
import com.zalbelia.homedoapp.utils.CreatDrawableImagShape;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.FindGoodsUtils;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;
import com.zalbelia.homedoapp.view.TagListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表适配器
 */
public class NewGoodsListNormalAdapter extends CommonRecyclerAdapter<ProductInfoList> {
    /**
     * Adapter position whose overlay menu is open, or -1 when none is; at most one row shows the
     * menu at a time, and bindItem compares each bound position against it.
     */
    private int showPosition = -1;

    /**
     * Closes the open menu by asking the old row to rebind, so bindItem finds a position other
     * than showPosition and hides the layout; the old value is passed to notifyItemChanged before
     * being reset to -1. With no menu open it does nothing.
     */
    public void setShowPositionDismiss() {
        if (showPosition != -1) {
            notifyItemChanged(showPosition);
            showPosition = -1;
        }
    }

    /**
     * Starts with no data and layout resource 0, passing through the three-argument constructor so
     * res is always set.
     */
    public NewGoodsListNormalAdapter(Context context) {
        this(context, null);
    }

    public NewGoodsListNormalAdapter(Context context, List<ProductInfoList> mData) {
        this(context, mData, 0);
    }

    /**
     * Caches the context's Resources in res, which bindItem and setPopData use to format the
     * sold-count and minimum-order strings.
     */
    public NewGoodsListNormalAdapter(Context context, List<ProductInfoList> mData, int resId) {
        super(context, mData, resId);
        res = context.getResources();
    }

    /**
     * Read by the item click handler to decide whether a tap should only close an open menu.
     */
    public int getShowPosition() {
        return showPosition;
    }

    /**
     * Acts as a toggle: if any row's menu is open it is closed and the requested position is
     * ignored, so a long press while a menu is showing only dismisses it; otherwise the menu opens
     * on position and that row rebinds to fade it in.
     */
    public void setShowPositionNew(int position) {
        if (showPosition != -1) {
            setShowPositionDismiss();
        } else {
            showPosition = position;
            notifyItemChanged(showPosition);
        }
    }

    /**
     * Binds one goods card. Holders are recycled, so most views touched here are explicitly shown
     * or hidden on every branch, and listeners are replaced, so nothing from a previous product
     * leaks into this row. Null data, as bound for placeholder rows, leaves the holder untouched.
     */
    @Override
    protected void bindItem(final CommonViewHolder holder, final int position, final ProductInfoList data) {
        if (data == null) {
            return;
        }
        holder.getView(R.id.goods_name).setBackgroundColor(resources.getColor(android.R.color.transparent));
        holder.setViewVisibilityOrGoneStatus(R.id.goods_price_ph, false);
        TextView goodsName = (TextView) holder.getView(R.id.goods_name);
        // Goods whose id is in mSeenGoods, filled by fillSeenGoods, get a different name color
        // from those not yet seen.
        if (mSeenGoods.contains(data.getId())) {
            goodsName.setTextColor(Color.parseColor("#7D7F88"));
        } else {
            goodsName.setTextColor(Color.parseColor("#ff1e1f22"));
        }
        // The ad label follows the item's ad flag.
        if (data.isAd()) {
            holder.getView(R.id.ad_goods_tv).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ad_goods_tv).setVisibility(View.GONE);
        }
        // The plus-discount label is shown only when the product carries non-empty plus text.
        if(TextUtils.isEmpty(data.getPlusText())){
            holder.getView(R.id.plus_discount).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.plus_discount).setVisibility(View.VISIBLE);
            holder.setText(R.id.plus_discount,data.getPlusText());
        }
        // Tags are passed to TagListView as they stand, including any that notifyPartItemData
        // added after the asynchronous price call.
        TagListView tagListView=(TagListView)holder.getView(R.id.tag_list_view);
        tagListView.setData(data.getTagList());
        // Frames the image and shows the activity icon when an activity image URL exists; see
        // sixShowAndHide.
        sixShowAndHide(data.getActivityImgUrl(),holder, data.getGoodsPicShapeBg());
        // Only the row equal to showPosition shows the menu overlay, fading it from transparent to
        // opaque over 500 ms; every other row hides it, which is how setShowPositionDismiss closes
        // it through a rebind.
        if (showPosition == position) {
            Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(500);
            holder.getView(R.id.list_goods_item_menu_layout).setVisibility(View.VISIBLE);
            holder.getView(R.id.list_goods_item_menu_layout).startAnimation(anim);
        } else {
            holder.getView(R.id.list_goods_item_menu_layout).setVisibility(View.GONE);
        }
        // When the price string equals the dicuss_personally resource text, the currency symbol
        // and secondary price text are hidden so only that text fills the price slot; the same
        // comparison hides the buy button further down and the symbol in the popup.
        if (context.getString(R.string.dicuss_personally).equals(data.getStringGoodsPrice())) {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_symbol, false);
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_more, false);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_symbol, true);
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_more, true);
        }
        holder.setText(R.id.goods_price, data.getStringGoodsPrice());
        holder.setText(R.id.goods_price_more, data.getGoodsPriceText());

        // Source 1 goods list their sale properties as inflated text chips and hide the shop name;
        // every other source hides the properties and shows the shop name when one exists.
        if (data.getProductSource() == 1) {
            holder.setViewVisibilityOrGoneStatus(R.id.consortium_store_name, false);
            if (data.getSaleProperties() != null && !data.getSaleProperties().isEmpty()) {
                // The chips are rebuilt from scratch: the container is emptied first because a
                // recycled holder still holds the previous product's chips, which would otherwise
                // pile up.
                holder.setViewVisibilityOrInvisibleStatus(R.id.goods_parameters, true);
                ((ViewGroup) holder.getView(R.id.goods_parameters)).removeAllViews();
                for (String s : data.getSaleProperties()) {
                    // Each chip is inflated against the container so it gets matching layout
                    // params, but with attachToRoot false, and is then added explicitly.
                    TextView specText = (TextView) LayoutInflater.from(context).inflate(R.layout.scene_list_item_specification_text, (ViewGroup) holder.getView(R.id.goods_parameters), false);
                    specText.setText(s);
                    ((ViewGroup) holder.getView(R.id.goods_parameters)).addView(specText);
                }
            } else {
                holder.setViewVisibilityOrGoneStatus(R.id.goods_parameters, false);
            }
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_parameters, false);

            //有店铺名时显示店铺名，否则隐藏
            if (TextUtils.isEmpty(data.getShopName())) {
                holder.setViewVisibilityOrGoneStatus(R.id.consortium_store_name, false);
            } else {
                holder.setViewVisibilityOrGoneStatus(R.id.consortium_store_name, true);
                holder.setText(R.id.consortium_store_name, data.getShopName() + " >");
            }
        }
        ImageView imageView = (ImageView) holder.getView(R.id.goods_image);
        // The main image loads through GlideLoadUtils with default_image as the placeholder.
        GlideLoadUtils.getInstance().glideLoad(context, data.getFileNameDefault(), imageView, R.drawable.default_image);

        // The live badge is shown only when the status response exists, its show flag is set and
        // its shop live slag URL is non-empty; in every other case it is gone.
        final LottieAnimationView jsonLiveView = (LottieAnimationView) holder.getView(R.id.json_live_scence);
        if (data.getProductStatusResp() != null) {
            if (data.getProductStatusResp().isShow()) {//有直播图标标识：
                if (data.getProductStatusResp().getShopLiveSlag() == null || TextUtils.isEmpty(data.getProductStatusResp().getShopLiveSlag())) {
                    jsonLiveView.setVisibility(View.GONE);
                } else {
                    jsonLiveView.setVisibility(View.VISIBLE);
                    // The composition is fetched from the URL asynchronously; on success it is
                    // set, started and looped indefinitely, and on failure the view falls back to
                    // the bundled live_group.json asset, also set to repeat indefinitely.
                    LottieCompositionFactory.fromUrl(context, data.getProductStatusResp().getShopLiveSlag())
                            .addFailureListener(new LottieListener<Throwable>() {
                                @Override
                                public void onResult(Throwable result) {
                                    jsonLiveView.setAnimation("live_group.json");
                                    jsonLiveView.setRepeatCount(LottieDrawable.INFINITE);
                                }
                            })
                            .addListener(new LottieListener<LottieComposition>() {
                                @Override
                                public void onResult(LottieComposition result) {
                                    jsonLiveView.setComposition(result);
                                    jsonLiveView.playAnimation();
                                    jsonLiveView.setRepeatCount(LottieDrawable.INFINITE);
                                }
                            });
                }
            } else {
                jsonLiveView.setVisibility(View.GONE);
            }
        } else {
            jsonLiveView.setVisibility(View.GONE);
        }

        //用于view重用时 解绑定view
        Object listenerTag = jsonLiveView.getTag();
        if (listenerTag != null) {
            jsonLiveView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) listenerTag);
        }
        //为jsonview 绑定到window上面才开始播放
        View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                if (!jsonLiveView.isAnimating()) {
                    jsonLiveView.playAnimation();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                if (jsonLiveView.isAnimating()) {
                    jsonLiveView.cancelAnimation();
                }
            }
        };
        // Registering and tagging together keeps the tag pointing at the listener actually
        // attached, which the removal above depends on at the next bind.
        jsonLiveView.addOnAttachStateChangeListener(listener);
        jsonLiveView.setTag(listener);
        // Purchased goods get five en-quad spaces before the name; the same flag makes the
        // is_bought view visible below, so the padding appears exactly when that view does.
        if(data.isWhetherPurchase()){
            goodsName.setText("\u2000\u2000\u2000\u2000\u2000"+data.getName());
        }else {
            goodsName.setText(data.getName());
        }
        // Sold count and minimum order are formatted with the unit appended, so turnover 120 and
        // unit 件 give the argument "120件"; the minimum goes through
        // FindGoodsUtils.getOrderMinCount first.
        holder.setText(R.id.goods_sold_count, String.format(res.getString(R.string.browse_history_sells_num),
                        data.getTurnover() + data.getUnit())).
                setText(R.id.goods_sold_min_count, String.format(res.getString(R.string.buy_min_num), FindGoodsUtils.getOrderMinCount(data.getOrderMinCount()) + data.getUnit())).
                setViewVisibilityOrGoneStatus(R.id.is_bought, data.isWhetherPurchase());


        // A tap while any menu is open only closes that menu. Otherwise source 2 goods open either
        // the native detail screen or a web page at ConstUrl.URL_SHOP_GOODS_DETAIL plus the pid,
        // depending on the HttpConfig flag, and all other goods open GoodsDetailActivity; the item
        // click listener is notified after navigation.
        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getShowPosition() != -1) {
                    setShowPositionDismiss();
                    return;
                }
                if (data.getProductSource() == 2) {
                    // 联银商品
                    if (HttpConfig.newInstance(context).getApp_IsNativePage()) {
                        // 走原生商品详情页
                        GoodsAllDetailActivity.ToGoodsLianYinActivity(context, data.getPid() + "", "");
                    } else {
                        Intent intent = new Intent(context, BrowserWebViewActivity.class);
                        intent.putExtra("hide.title", true);
                        intent.putExtra("url", ConstUrl.URL_SHOP_GOODS_DETAIL + data.getPid());
                        context.startActivity(intent);
                    }
                } else {
                    // goodsId carries the lowest pid rather than the item id, and image_url passes
                    // the image already shown in the row.
                    Intent intentProduct = new Intent(context, GoodsDetailActivity.class);
                    intentProduct.putExtra("goodsId", String.valueOf(data.getLowestPid()));
                    intentProduct.putExtra("image_url", data.getFileNameDefault());
                    // The shared element is goods_image under the name "transitionImg", matching
                    // setTransitionName below; the cast requires the adapter's context to be an
                    // Activity, otherwise it throws ClassCastException.
                    Bundle transitionBundle = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, holder.getView(R.id.goods_image), "transitionImg").toBundle();
                    ContextCompat.startActivity(context, intentProduct, transitionBundle);
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(data, position);
                }
            }
        });
        // The "more price" tap records currentPosition before asking the menu listener for prices,
        // because notifyPartItemMorePriceData later writes the returned list into
        // data.get(currentPosition) and opens the popup for that row. Without a menu listener
        // nothing happens.
        View moreLayout = holder.getView(R.id.more_price_layout);
        final ProductInfoList productData = this.data.get(position);
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) {
                    currentPosition = position;
                    // For year products mainPid is set to the parent id before the request; the
                    // request passes the product id and 1 as the show flag.
                    if (productData.isYearProduct()) {
                        productData.setMainPid(productData.getParentId());
                    }
                    menuListener.onMorePrice(productData.getId(),1);
                }
            }
        });
        // 长按item显示
        holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // When menus are enabled through setMenuList, a long press toggles the menu via
                // setShowPositionNew and notifies the item click listener; the event is consumed
                // either way, so no click follows the long press.
                if (isShowMenu) {
                    setShowPositionNew(position);
                    if (itemClickListener != null) {
                        itemClickListener.onItemLongClick();
                    }
                }
                return true;
            }
        });
        // The buy button is hidden for source 2, goods property 3 and presell goods, and when the
        // price is the dicuss_personally text; otherwise it shows only when inventory is positive
        // and not below the order minimum. Inventory 10 with minimum 5 shows it, inventory 10 with
        // minimum 20 hides it, and inventory 0 hides it.
        if (data.getProductSource() == 2 || data.getGoodsProperty() == 3 || data.isPresell()) {
            if (data.isPresell()) {
                holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
            } else {
                holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
            }
        } else {
            if (context.getString(R.string.dicuss_personally).equals(data.getStringGoodsPrice())) {
                holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
            } else {
                if (data.getInventory() > 0) {
                    if (data.getOrderMinCount() > data.getInventory()) {
                        holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
                    } else {
                        holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, true);
                    }
                } else {
                    holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
                }
            }
        }
        // Transition names exist only from Lollipop on; this is the name used when starting
        // GoodsDetailActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.getView(R.id.goods_image).setTransitionName("transitionImg");
        }
        holder.setListener(R.id.goods_list_item_guanzhu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Following requires login; when CheckLoginTask reports no login the handler
                // returns before the listener and leaves the menu open.
                if (!CheckLoginTask.checkIsLogin(context, 0)) {
                    return;
                }
                if (menuListener != null) {
                    menuListener.onAttention(data);
                }
                setShowPositionDismiss();
            }
        });
        // The bargain menu entry is offered for every source except 2.
        if (data.getProductSource() == 2) {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_list_item_bargain, false);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_list_item_bargain, true);
        }
        // 【菜单】讨价还价
        holder.setListener(R.id.goods_list_item_bargain, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of these menu entries forwards the product to its NewGoodsListMenuListener
                // method when one is set, then closes the menu.
                if (menuListener != null) {
                    menuListener.onBargain(data);
                }
                setShowPositionDismiss();
            }
        }).
                // 【菜单】找相似
                setListener(R.id.goods_list_item_find_similar, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (menuListener != null) {
                            menuListener.onFindSimilar(data);
                        }
                        setShowPositionDismiss();
                    }
                }).
                // 【菜单】分享
                setListener(R.id.goods_list_item_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (menuListener != null) {
                            menuListener.onShare(data);
                        }
                        setShowPositionDismiss();
                    }
                }).
                // 菜单组件以外的区域触发消失
                setListener(R.id.list_goods_item_menu_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setShowPositionDismiss();
                    }
                }).
                // 菜单【加入购物车】
                setListener(R.id.add_shop_cart_img, new View.OnClickListener() {
                    // Adding to cart notifies the menu listener and, when an add-to-cart listener
                    // is set, passes the goods_list_buy_anim view and the buy button's window
                    // position. The y value has the status-bar height removed, so a button at y
                    // 900 under a 72 px status bar is reported at 828. Unlike the other menu
                    // entries, this one does not close the menu.
                    @Override
                    public void onClick(View v) {
                        if (menuListener != null) {
                            menuListener.addShopCart(data);
                        }
                        if (addShopcartListener != null) {
                            int[] location = new int[2];
                            holder.getView(R.id.goods_list_buy).getLocationInWindow(location); //获取在当前窗口内的绝对坐标，即子元素位于窗口内的绝对坐标
                            addShopcartListener.addShopcart(data, holder.getView(R.id.goods_list_buy_anim), location[0], location[1] - WindowSizeUtil.getStatusBarHeight(context));
                        }
                    }
                }).
                // 【立即购物】
                setListener(R.id.goods_list_buy, new View.OnClickListener() {
                    // Same flow as the cart image above; both report the position of
                    // goods_list_buy, not of the view tapped.
                    @Override
                    public void onClick(View v) {
                        if (menuListener != null) {
                            menuListener.addShopCart(data);
                        }
                        if (addShopcartListener != null) {
                            int[] location = new int[2];
                            holder.getView(R.id.goods_list_buy).getLocationInWindow(location); //获取在当前窗口内的绝对坐标，即子元素位于窗口内的绝对坐标
                            addShopcartListener.addShopcart(data, holder.getView(R.id.goods_list_buy_anim), location[0], location[1] - WindowSizeUtil.getStatusBarHeight(context));
                        }

                    }
                });
    }

    /**
     * Views of the multi-price popup, found once in initPopView and refilled by setPopData for
     * each product.
     */
    private RelativeLayout outer;
    private PopupWindow popupWindow;
    private View popupWindowView;
    private TextView goodName;
    private ImageView goodImg;
    private ImageView cancelButton;
    private TextView goodsPrice;
    private TextView goodsPriceSymbol;
    private TextView goodsOrderNum;
    private RecyclerView morePriceRv;

    /**
     * Replaces the whole seen-goods set; rows pick up the change only when rebound, since nothing
     * is notified here.
     */
    public void fillSeenGoods(List<Long> item) {
        mSeenGoods.clear();
        mSeenGoods.addAll(item);
    }


    // 多价格弹框
    private void initPopuptWindow(final ProductInfoList data, int isShowMorePrice) {
        // The popup and its views are built once on first use and reused afterwards, while
        // setPopData refills them on every call; the window is focusable, closes on outside touch
        // and has a translucent black backdrop.
        if (popupWindow == null) {
            initPopView();
            popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        setPopData(data);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(0x88, 0x00, 0x00, 0x00)));
        popupWindow.setAnimationStyle(R.style.window_entry_from_top);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        // It is shown at the bottom of the activity's decor view only when not already showing,
        // when isShowMorePrice is 1 and when the activity is not finishing; with any other flag
        // the content is refreshed but nothing appears.
        if (null != popupWindow && !popupWindow.isShowing()) {
            if (isShowMorePrice == 1 && !((Activity) context).isFinishing()) {
                popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        }
    }

    /***
     * 初始化pop控件
     */
    private void initPopView() {
        // Inflated with no parent because it becomes the PopupWindow's own content view.
        popupWindowView = LayoutInflater.from(context).inflate(R.layout.view_more_price_pop, null);
        goodName = (TextView) popupWindowView.findViewById(R.id.goods_name);
        goodImg = (ImageView) popupWindowView.findViewById(R.id.goods_image);
        cancelButton = (ImageView) popupWindowView.findViewById(R.id.cancel_button);
        goodsPrice = (TextView) popupWindowView.findViewById(R.id.goods_price);
        goodsPriceSymbol = (TextView) popupWindowView.findViewById(R.id.goods_price_symbol);
        goodsOrderNum = (TextView) popupWindowView.findViewById(R.id.goods_order_num);
        outer = (RelativeLayout) popupWindowView.findViewById(R.id.outer);
        morePriceRv = (RecyclerView) popupWindowView.findViewById(R.id.more_price_rv);
    }


    /**
     * 展示多价格详情的弹框数据
     */
    public void setPopData(ProductInfoList data) {
        // Requires initPopView to have run, because it writes into the popup views without null
        // checks; initPopuptWindow guarantees this before calling.
        final List<ProductMultiCodeList> productMultiCodeList = data.getProductMultiCodeList();
        if (context.getString(R.string.dicuss_personally).equals(data.getStringGoodsPrice())) {
            goodsPriceSymbol.setVisibility(View.GONE);
        } else {
            goodsPriceSymbol.setVisibility(View.VISIBLE);
        }
        goodName.setText(data.getName());
        goodsPrice.setText(data.getStringGoodsPrice());
        goodsOrderNum.setText(String.format(res.getString(R.string.browse_history_sells_num),
                FindGoodsUtils.getSalesCount(data.getSalesCount()) + data.getUnit()));
        GlideLoadUtils.getInstance().glideLoad(context, data.getFileNameDefault(), goodImg, R.drawable.default_image);
        // Both the cancel button and the outer area dismiss the popup.
        cancelButton.setOnClickListener(v -> popupWindow.dismiss());
        outer.setOnClickListener(v -> popupWindow.dismiss());
        morePriceRv.setLayoutManager(new LinearLayoutManager(context));
        // 弹框复用，分割线只添加一次
        if (morePriceRv.getItemDecorationCount() == 0) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(context.getResources().getDrawable(R.drawable.decoration_length));
            morePriceRv.addItemDecoration(dividerItemDecoration);
        }
        // A new NewBottomPopAdapter is made on each call and bound to the product's multi-code
        // list; tapping row position opens the detail screen for that entry's pid through
        // toGoodsDetail.
        CommonRecyclerAdapter<ProductMultiCodeList> bottomPopAdapter = new NewBottomPopAdapter(null, context, R.layout.more_price_item);
        bottomPopAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item) {
            }

            @Override
            public void onItemClick(Object item, int position) {
                toGoodsDetail(data.getProductMultiCodeList().get(position).getPid());
            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });
        bottomPopAdapter.setData(productMultiCodeList);
        morePriceRv.setAdapter(bottomPopAdapter);
    }

    /**
     * Opens the detail screen by pid alone, without the shared-element transition that list rows
     * use.
     */
    private void toGoodsDetail(String pid) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goodsId", pid);
        context.startActivity(intent);
    }

    /**
     * 讨价还价、关注等 组合控件
     */
    private NewGoodsListMenuListener menuListener;// 点击监听器
    /**
     * Ids of goods already viewed, checked by bindItem to pick the name color.
     */
    private List<Long> mSeenGoods = new ArrayList<Long>();
    private NewAddShopcartListener addShopcartListener;

    /**
     * Whether a long press may open the overlay menu; true until setMenuList changes it.
     */
    private boolean isShowMenu = true;
    /**
     * Row the last "more price" tap came from, read by notifyPartItemMorePriceData; it starts at
     * 0.
     */
    private int currentPosition;//当前选中的位置

    public void setMenuList(boolean isShow) {
        isShowMenu = isShow;
    }

    public void setMenuListener(NewGoodsListMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    public void setAddShopcartListener(NewAddShopcartListener addShopcartListener) {
        this.addShopcartListener = addShopcartListener;
    }

    // 类型
    private final int GOODS_TYPE = 0;
    /**
     * View types returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int RECOMMEND_TYPE = 1;
    private final int RECOMMEND_AD_TYPE = 2;

    private Resources res;

    /**
     * Only when the base class reports type 11 is the item's own type used: 0, 1 and 2 map to the
     * goods, recommendation and ad types, and any other value falls back to the goods type. Every
     * other base result passes through unchanged, and with no data 0, the goods type, is returned.
     */
    @Override
    public int getItemViewType(int position) {
        if (data == null) {
            return 0;
        }
        if (super.getItemViewType(position) == 11) {
            int itemType = data.get(position).getType();
            int result = GOODS_TYPE;
            switch (itemType) {
                case 0:
                    result = GOODS_TYPE;
                    break;
                case 1:
                    result = RECOMMEND_TYPE;
                    break;
                case 2:
                    result = RECOMMEND_AD_TYPE;
                    break;
                default:
                    break;
            }
            return result;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        // Recommendation and ad rows are bound here directly and never reach bindItem; goods rows
        // go to the base class, except that with no data each placeholder row gets bindItem with
        // null, which returns at once.
        if (this.getItemViewType(position) == RECOMMEND_TYPE) {
            final ProductInfoList data = getData().get(position);
            bindRecommendData(holder, data);
        } else if (this.getItemViewType(position) == RECOMMEND_AD_TYPE) {
            final ProductInfoList data = getData().get(position);
            bindRecommendAdData(holder, data);
        } else {
            if (getData() == null) {
                bindItem(holder, position, null);
            } else {
                super.onBindViewHolder(holder, position);
            }
        }
    }

    @Override
    public int getItemCount() {
        // With no data the list reports four rows, each a goods-type row bound with null.
        if (getData() == null) {
            return 4;
        }
        return super.getItemCount();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Recommendation and ad types get their own holders, which bindRecommendData and
        // bindRecommendAdData cast to; all other types come from the base class.
        if (viewType == RECOMMEND_TYPE) {
            View view = inflater.inflate(R.layout.view_item_goods_list_recommend_list, parent, false);
            return new RecommendServiceViewHolder(view);
        }else if(viewType == RECOMMEND_AD_TYPE){
            View view = inflater.inflate(R.layout.view_item_goods_list_recommend_ad, parent, false);
            return new RecommendAdViewHolder(view);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }


    // 底部推荐产品线
    private void bindRecommendData(CommonViewHolder holder, final ProductInfoList product) {
        // Rows without match info are left as they are.
        if (product.getMatchInfo() == null) {
            return;
        }

        // All eight buttons are first made invisible, keeping their layout space, then at most the
        // first eight entries are filled in order; with 6 entries, buttons 0 to 5 show text and 6
        // and 7 stay invisible.
        for (TextView button : ((RecommendServiceViewHolder) holder).buttons) {
            button.setVisibility(View.INVISIBLE);
        }
        for (int i = 0; i < product.getMatchInfo().size(); i++) {
            if (i == 8) { // 最多展示8个
                break;
            }
            TextView tv = ((RecommendServiceViewHolder) holder).buttons.get(i);
            tv.setText(product.getMatchInfo().get(i).getText());
            tv.setVisibility(View.VISIBLE);
            // The index is copied to a final local so each click listener sends the text of its
            // own entry to onRecommend.
            final int index = i;
            tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (menuListener != null) {
                        menuListener.onRecommend(product.getMatchInfo().get(index).getText());
                    }
                }
            });
        }

        if (product.getMatchInfo().size() <= 4) { // 返回字段 不超过4个 只有一排 ; 大于4个  出现两排
            holder.setViewVisibilityOrGoneStatus(R.id.second_line_layout, false);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.second_line_layout, true);
        }

    }

    /**
     * 异步价格返回后更新对应商品的价格和标签
     */
    public void notifyPartItemData(List<ProductPriceAsyncBean.DateBean> priceList) {
        // Patches asynchronously fetched prices into the current rows: each item is checked
        // against every bean by comparing the bean pid with the item id, and matching fields are
        // copied. One notifyDataSetChanged then redraws the list; beans with no matching item are
        // ignored.
        if (data == null) {
            return;
        }
        for (ProductInfoList item : data) {
            for (ProductPriceAsyncBean.DateBean bean : priceList) {
                if (bean.getPid() != item.getId()) {
                    continue;
                }
                item.setGoodsPrice(bean.getGoodsPrice());
                item.setGoodsPriceText(bean.getGoodsPriceText());
                item.setActivityImgUrl(bean.getActivityImgUrl());
                item.setActivityTextTag(bean.getActivityTextTag());
                item.setPlusText(bean.getPlusText());
                item.setCategoryId3(bean.getCategoryId3());
                item.setGoodsPicShapeBg(bean.getGoodsPicShapeBg());
                item.setCompensateTextTag(bean.getCompensateTextTag());
                item.setWhetherPurchase(bean.isWhetherPurchase());
                item.setWhetherShowStyle(bean.getWhetherShowStyle());
                item.setMultipleCode(bean.isMultipleCode());
                item.setUnit(bean.getUnit());
                item.setLowestPid(bean.getLowestPid());
                item.setPid(bean.getPid());
                item.setSavePrice(bean.getSavePrice());
                item.setOrderMinCount(bean.getOrderMinCount());
                item.setProductStatusResp(bean.getProductStatusResp());
                // For SMB goods a type 0 "SMB" tag is put at the front, but only when the list
                // already has tags and its first tag is not type 0; an empty tag list gets no SMB
                // tag.
                if (bean.isSmb()) {
                    List<TagList> tagList = item.getTagList();
                    if (tagList.size() > 0 && tagList.get(0).getType() != 0) {
                        TagList smbTag = new TagList();
                        smbTag.setTagValue("SMB");
                        smbTag.setType(0);
                        tagList.add(0, smbTag);
                        item.setTagList(tagList);
                    }
                }
                // A type 8 reduction tag and, below, a type 9 activity tag are appended to the end
                // of the tag list from the bean's texts.
                if (!bean.getReductionTag().isEmpty() || !bean.getReductionTag().equals("")) {
                    List<TagList> tagList = item.getTagList();
                    TagList reductionTag = new TagList();
                    reductionTag.setTagValue(bean.getReductionTag());
                    reductionTag.setType(8);
                    tagList.add(reductionTag);
                    item.setTagList(tagList);
                }
                if (bean.getActivityTextTag().isEmpty() && bean.getActivityTextTag().equals("")) {
                    continue;
                }
                List<TagList> tagList = item.getTagList();
                TagList activityTag = new TagList();
                activityTag.setTagValue(bean.getActivityTextTag());
                activityTag.setType(9);
                tagList.add(activityTag);
                item.setTagList(tagList);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 局部刷新商品多价格interface
     */
    public void notifyPartItemMorePriceData(List<MorePriceAsyncBean.ProductMultiCodeList> productMultiCodeListBeen,int isShowMorePrice) {
        // Converts the returned multi-price entries into list-bean ProductMultiCodeList objects
        // field by field, stores them on the row at currentPosition and hands that row to
        // initPopuptWindow, which shows the popup only when isShowMorePrice is 1.
        if (data == null) {
            return;
        }
        List<ProductMultiCodeList> productMultiCodeList = new ArrayList<>();
        for (MorePriceAsyncBean.ProductMultiCodeList item : productMultiCodeListBeen){
            ProductMultiCodeList productMultiCodeListNew=new ProductMultiCodeList();
            productMultiCodeListNew.setActivityTextTag(item.getActivityTextTag());
            productMultiCodeListNew.setDescText(item.getDescText());
            productMultiCodeListNew.setPlusText(item.getPlusText());
            productMultiCodeListNew.setHuoPinText(item.getHuoPinText());
            productMultiCodeListNew.setOrderMinCount(item.getOrderMinCount());
            productMultiCodeListNew.setPid(item.getPid());
            productMultiCodeListNew.setPriceText(item.getPriceText());
            productMultiCodeListNew.setUnit(item.getUnit());
            productMultiCodeListNew.setProductStatusResp(item.getProductStatusResp());
            productMultiCodeListNew.setShowPlusImg(item.getShowPlusImg());
            productMultiCodeList.add(productMultiCodeListNew);
        }
        data.get(currentPosition).setProductMultiCodeList(productMultiCodeList);
        initPopuptWindow(data.get(currentPosition),isShowMorePrice);
    }

    /**
     * When an activity image URL is present, the image container gets the shape background chosen
     * by type, 2 dp padding on each side and the activity icon; without one the padding goes to 0
     * and the icon is hidden.
     */
    private void sixShowAndHide(String url, CommonViewHolder commonViewHolder,String type) {
        RelativeLayout goodsLlImage = (RelativeLayout) commonViewHolder.getView(R.id.goods_ll_image);
        ImageView sixIvIcon = (ImageView) commonViewHolder.getView(R.id.six_iv_icon);
        if (!TextUtils.isEmpty(url)) {
            goodsLlImage.setBackground(CreatDrawableImagShape.creatItemBgSix(context,type));
            int padding = DensityUtil.dip2px(context, 2.0F);
            goodsLlImage.setPadding(padding, padding, padding, padding);
            GlideLoadUtils.getInstance().glideLoad(context, url, sixIvIcon, R.drawable.default_image);
            sixIvIcon.setVisibility(View.VISIBLE);
        } else {
            goodsLlImage.setPadding(0, 0, 0, 0);
            sixIvIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the eight recommendation buttons in list order; entry i of the product's match info is
     * drawn on buttons.get(i), so this order is the display order.
     */
    public class RecommendServiceViewHolder extends CommonViewHolder {
        public List<TextView> buttons = new ArrayList<TextView>();

        public RecommendServiceViewHolder(View itemView) {
            super(itemView);

            TextView recommendFirst = (TextView) itemView.findViewById(R.id.recommend_first);
            TextView recommendSecond = (TextView) itemView.findViewById(R.id.recommend_second);
            TextView recommendThird = (TextView) itemView.findViewById(R.id.recommend_third);
            TextView recommendForth = (TextView) itemView.findViewById(R.id.recommend_forth);
            TextView recommendFifth = (TextView) itemView.findViewById(R.id.recommend_fifth);
            TextView recommendSixth = (TextView) itemView.findViewById(R.id.recommend_sixth);
            TextView recommendservice = (TextView) itemView.findViewById(R.id.recommend_seventh);
            TextView recommendEight = (TextView) itemView.findViewById(R.id.recommend_eight);

            buttons.add(recommendFirst);
            buttons.add(recommendSecond);
            buttons.add(recommendThird);
            buttons.add(recommendForth);
            buttons.add(recommendFifth);
            buttons.add(recommendSixth);
            buttons.add(recommendservice);
            buttons.add(recommendEight);
        }
    }

    //管理商品轮播图
    public class RecommendAdViewHolder extends CommonViewHolder {
        /**
         * Banner view bound by bindRecommendAdData.
         */
        public BGABanner banner;
        public RecommendAdViewHolder(View itemView) {
            super(itemView);
            banner = (BGABanner) itemView.findViewById(R.id.ad_image);
        }

    }
    //管理商品轮播图数据绑定
    private void bindRecommendAdData(CommonViewHolder holder, ProductInfoList data) {
        // Only the first banner list's items are shown, and auto-play is on only when there is
        // more than one item; a missing or empty list hides the banner.
        final List<HomeData.BannerList> bannerlist=data.getBannerList();
        BGABanner banner = ((RecommendAdViewHolder) holder).banner;
        if (bannerlist==null||bannerlist.isEmpty()){
            banner.setVisibility(View.GONE);
        }else {
            banner.setVisibility(View.VISIBLE);
            if (!bannerlist.get(0).getItems().isEmpty()){
                if (bannerlist.get(0).getItems().size() == 1){
                   banner.setAutoPlayAble(false);
                }else {
                   banner.setAutoPlayAble(true);
                }
                banner.setData(bannerlist.get(0).getItems(),null);
            }
        }
        // The adapter and click delegate are set on every bind; each item image is stretched to
        // fill and loaded with banner_null as the placeholder.
        banner.setAdapter(new BGABanner.Adapter<ImageView, HomeData.BannerItem>() {
            @Override
            public void fillBannerItem(BGABanner bgaBanner, final ImageView imageView, HomeData.BannerItem bannerItem, int i) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideLoadUtils.getInstance().glideLoad(context, bannerItem.getPicUrl(), imageView, R.drawable.banner_null);
            }
        });
        banner.setDelegate(new BGABanner.Delegate<ImageView, HomeData.BannerItem>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, HomeData.BannerItem model, int position) {
                // A tap builds a BannerParamsBean from the item's link URL, native flag, params
                // JSON and type and passes it to LinkAppManager, which again requires the context
                // to be an Activity.
                BannerParamsBean paramsBean = new BannerParamsBean.Builder().setBannerUrl(model.getLinkUrl())
                        .setNative(model.isNative()).setParamsJson(model.getParamsValue()).setType(model.getType()).builder();
                LinkAppManager.getInstance((Activity) context).toBannerAction(paramsBean);
            }
        });
    }
}
