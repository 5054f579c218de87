/*
 * Binds a RecyclerView list of goods where each row is a regular goods card, a block of up to
 * eight recommendation text buttons, or an image banner. getItemViewType picks the row kind, and
 * onCreateViewHolder and onBindViewHolder route each kind to its own layout and binder. bindItem
 * fills the goods cards and wires several actions: opening detail screens, a per-row action menu
 * tracked by showPosition, and add-to-cart callbacks to the listeners the host sets. Later price
 * data arrives through notifyPartItemData, which patches matching items and rebinds the list. The
 * multi-price popup needs calls in a fixed order: a tap on a row's more-price area records
 * currentPosition and asks menuListener for data, and the host then calls
 * notifyPartItemMorePriceData, which stores the converted list on that row and builds, fills and
 * shows the shared PopupWindow.
 */
package com.zalbelia.homedoapp.business.makeuporder.adapter;

import android.animation.ObjectAnimator;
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
import com.zalbelia.homedoapp.business.findgoods.adapter.search.NewBottomPopAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult;
import com.zalbelia.homedoapp.business.findgoods.interfaces.NewAddShopcartListener;
import com.zalbelia.homedoapp.business.findgoods.interfaces.NewGoodsListMenuListener;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.utils.CheckLoginTask;
import com.zalbelia.homedoapp.utils.FindGoodsUtils;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;
import com.zalbelia.homedoapp.view.TagListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通展示方式的商品列表
 */
public class MakeUpOrderGoodsListNormalAdapter extends CommonRecyclerAdapter<GoodsListResult.ProductInfoList> {
    //显示的Item
    private int showPosition = -1;
    /**
     * Row whose more-price area was tapped last. notifyPartItemMorePriceData writes into this row,
     * so it still points at row 0 if that call comes before any tap.
     */
    private int currentPosition;
    /**
     * Views inside the shared multi-price popup. They stay null until initPopView runs on the
     * first popup build, and setPopData relies on all of them.
     */
    private RecyclerView morePriceRv;
    private TextView goodName, goodsPrice, goodsOrderNum,goodsPriceSymbol;
    private ImageView goodImg, cancelButton;
    /**
     * Every call on these two listeners is guarded by a null check, so either may stay unset.
     */
    private NewAddShopcartListener addShopcartListener;
    private NewGoodsListMenuListener menuListener;
    private RelativeLayout outer;
    private Resources res;
    /**
     * Appended to the web detail URL for source 2 goods; if the setter was never called, string
     * concatenation writes the text null there.
     */
    private String shopCartId;
    /**
     * Created once and reused for every multi-price request; popupWindow_view is its content view.
     */
    private PopupWindow popupWindow;
    private View popupWindow_view;
    /**
     * These view types apply only when the base class reports type 11 for a row; any other base
     * value passes through getItemViewType unchanged.
     */
    private final int GOODS_TYPE = 0;
    private final int RECOMMEND_TYPE = 1;
    private final int RECOMMEND_AD_TYPE = 2;

    public void setShopCartId(String shopCartId) {
        this.shopCartId = shopCartId;
    }

    public void setMenuListener(NewGoodsListMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    public void setAddShopcartListener(NewAddShopcartListener addShopcartListener) {
        this.addShopcartListener = addShopcartListener;
    }

    //是否显示菜单
    private boolean isShowMenu = true;

    public MakeUpOrderGoodsListNormalAdapter(Context context) {
        this(context, null);
    }

    public MakeUpOrderGoodsListNormalAdapter(Context context, List<GoodsListResult.ProductInfoList> mData) {
        this(context, mData, 0);
    }

    /**
     * The shorter constructors end here, passing null data and layout id 0 when those are omitted.
     * Resources are cached for the format strings used while binding rows and the popup.
     */
    public MakeUpOrderGoodsListNormalAdapter(Context context, List<GoodsListResult.ProductInfoList> mData, int resId) {
        super(context, mData, resId);
        res = context.getResources();
    }

    /**
     * The value -1 means no row has its menu open.
     */
    public int getShowPosition() {
        return showPosition;
    }

    /**
     * 设置要显示的菜单的Position
     *
     * @param showPosition
     */
    public void setShowPosition(int showPosition) {
        // Rebinds every row, so the previously open menu closes and the chosen one fades in;
        // passing -1 closes all menus.
        this.showPosition = showPosition;
        notifyDataSetChanged();
    }

    /**
     * Only stored: rows already on screen keep their menu button and long-press behaviour until
     * they are bound again.
     */
    public void setMenuList(boolean isShowMenu) {
        this.isShowMenu = isShowMenu;
    }

    /**
     * With no data every placeholder row is type 0. When the base class returns 11, the item's own
     * type decides: 1 gives a recommendation block, 2 a banner, and 0 or any other value a goods
     * card, so an item of type 5 falls to default and yields GOODS_TYPE.
     */
    @Override
    public int getItemViewType(int position) {
        if (data == null) return 0;
        if (super.getItemViewType(position) == 11) {
            switch (data.get(position).getType()) {
                case 0:
                default:
                    return GOODS_TYPE;
                case 1:
                    return RECOMMEND_TYPE;
                case 2:
                    return RECOMMEND_AD_TYPE;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // With no data four rows are still reported; they bind through bindItem with null, which
        // returns at once and leaves the inflated layout as it is.
        if (getData() == null) return 4;
        return super.getItemCount();
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        // The two special kinds are bound here with their own holder subclasses; only goods rows
        // reach the base class binding.
        if (getItemViewType(position) == RECOMMEND_TYPE) {
            bindRecommendData(holder, getData().get(position));
        } else if (getItemViewType(position) == RECOMMEND_AD_TYPE) {
            bindRecommendAdData(holder, getData().get(position));
        } else {
            // Placeholder rows have no item to pass to the base class, so bindItem gets null
            // directly.
            if (getData() == null) {
                bindItem(holder, position, null);
                return;
            }
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Special row kinds inflate their own layouts and holder classes; every other type,
        // GOODS_TYPE included, is built by the base class.
        if (viewType == RECOMMEND_TYPE) {
            View v = inflater.inflate(R.layout.view_item_goods_list_recommend_list, parent, false);
            return new RecommendServiceViewHolder(v);
        } else if (viewType == RECOMMEND_AD_TYPE) {
            View v = inflater.inflate(R.layout.view_item_goods_list_recommend_ad, parent, false);
            return new RecommendAdViewHolder(v);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * 绑定item的view值
     *
     * @param holder
     * @param itemData
     */
    @Override
    protected void bindItem(final CommonViewHolder holder, final int position, final GoodsListResult.ProductInfoList itemData) {

        // Null data means a placeholder row. For real items, each step below sets or clears a view
        // explicitly, because holders are recycled and would otherwise keep the previous item's
        // values.
        if (itemData == null) return;

        //未覆盖网络请求下的渐变色
        holder.getView(R.id.goods_name).setBackgroundColor(resources.getColor(android.R.color.transparent));
        holder.setViewVisibilityOrGoneStatus(R.id.goods_price_ph, false);

        if(itemData.isAd()) {
            holder.getView(R.id.ad_goods_tv).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.ad_goods_tv).setVisibility(View.GONE);
        }

        // Visibility and the label both follow the plus text.
        if (TextUtils.isEmpty(itemData.getPlusText())) {
            holder.getView(R.id.plus_discount).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.plus_discount).setVisibility(View.VISIBLE);
            holder.setText(R.id.plus_discount, itemData.getPlusText());
        }
        //标签
        TagListView segmentsView = ((TagListView) holder.getView(R.id.tag_list_view));
        segmentsView.setData(itemData.getTagList());

        //商品属性颜色、尺寸
        if (itemData.getSaleProperties() != null && !itemData.getSaleProperties().isEmpty()) {
            holder.setViewVisibilityOrInvisibleStatus(R.id.goods_parameters, true);
            ((ViewGroup) holder.getView(R.id.goods_parameters)).removeAllViews();
            for (String txt : itemData.getSaleProperties()) {
                // Inflated with the container as parent for its layout params but not attached, so
                // the addView below attaches it exactly once.
                TextView textView = (TextView) LayoutInflater.from(context)
                        .inflate(R.layout.scene_list_item_specification_text, (ViewGroup) holder.getView(R.id.goods_parameters), false);
                textView.setText(txt);
                ((ViewGroup) holder.getView(R.id.goods_parameters)).addView(textView);
            }
        } else {
            holder.setViewVisibilityOrInvisibleStatus(R.id.goods_parameters, false);
        }

        //设置图标
        sixShowAndHide(itemData.getActivityImgUrl(), holder);
        // The menu overlay shows only on the row matching showPosition and fades in over 500 ms.
        // Since setShowPosition rebinds everything, the fade replays on each menu change.
        if (showPosition == position) {
            Animation alpha = new AlphaAnimation(0f, 1f);
            alpha.setDuration(500);
            holder.getView(R.id.list_goods_item_menu_layout).setVisibility(View.VISIBLE);
            holder.getView(R.id.list_goods_item_menu_layout).startAnimation(alpha);
        } else {
            holder.getView(R.id.list_goods_item_menu_layout).setVisibility(View.GONE);
        }
        // When the price text equals the R.string.dicuss_personally string, the currency symbol
        // and extra price text are hidden; the same comparison also hides the buy button below and
        // the symbol in the popup.
        if (context.getString(R.string.dicuss_personally).equals(itemData.getStringGoodsPrice())) {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_symbol, false);
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_more, false);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_symbol, true);
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_more, true);
        }
        holder.setText(R.id.goods_price, itemData.getStringGoodsPrice());
        holder.setText(R.id.goods_price_more, itemData.getGoodsPriceText());

        if (TextUtils.isEmpty(itemData.getShopName())) {
            holder.setViewVisibilityOrGoneStatus(R.id.consortium_store_name, false);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.consortium_store_name, true);
            holder.setText(R.id.consortium_store_name, itemData.getShopName());
        }
        // Loads the main image with default_image as placeholder; this view is also the shared
        // element for the detail transition.
        final ImageView goodsImage = (ImageView) holder.getView(R.id.goods_image);
        GlideLoadUtils.getInstance().glideLoad(context, itemData.getFileNameDefault(), goodsImage, R.drawable.default_image);
        final LottieAnimationView lottieView = holder.getView(R.id.json_live_scence);

        //处理直播布局
        if (itemData.getProductStatusResp() != null) {
            if (itemData.getProductStatusResp().isShow()) {
                if (itemData.getProductStatusResp().getShopLiveSlag() != null && !TextUtils.isEmpty(itemData.getProductStatusResp().getShopLiveSlag())) {
                    lottieView.setVisibility(View.VISIBLE);
                    final String url = itemData.getProductStatusResp().getShopLiveSlag();

                    // The animation is fetched from the URL asynchronously. On failure the bundled
                    // live_group.json asset is set with infinite repeat instead; on success the
                    // fetched composition plays in a loop.
                    com.airbnb.lottie.LottieCompositionFactory.fromUrl(context, url).
                            addFailureListener(new LottieListener<Throwable>() {
                                @Override
                                public void onResult(Throwable result) {
                                    lottieView.setAnimation("live_group.json");
                                    lottieView.setRepeatCount(ObjectAnimator.INFINITE);
                                }
                            }).addListener(new LottieListener<com.airbnb.lottie.LottieComposition>() {
                        @Override
                        public void onResult(com.airbnb.lottie.LottieComposition result) {

                            lottieView.setComposition(result);
                            lottieView.playAnimation();
                            lottieView.setRepeatCount(ObjectAnimator.INFINITE);
                        }
                    });
                } else {
                    lottieView.setVisibility(View.GONE);
                }
            } else {
                lottieView.setVisibility(View.GONE);
            }
        } else {
            lottieView.setVisibility(View.GONE);
        }

        // The tag holds the listener added when this recycled view was last bound. Removing it
        // first keeps one listener per view instead of one per bind.
        if (lottieView.getTag() != null) {
            lottieView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) lottieView.getTag());
        }
        // Plays the badge when its row attaches and cancels it when the row leaves the window; it
        // is registered even when the badge is hidden.
        View.OnAttachStateChangeListener onAttachStateChangeListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!lottieView.isAnimating()) {
                    lottieView.playAnimation();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (lottieView.isAnimating()) {
                    lottieView.cancelAnimation();
                }
            }
        };
        lottieView.addOnAttachStateChangeListener(onAttachStateChangeListener);
        lottieView.setTag(onAttachStateChangeListener);
        // Sold and minimum counts are each formatted as number plus unit into their resource
        // strings; the minimum first goes through FindGoodsUtils.getOrderMinCount.
        holder.setText(R.id.goods_name, itemData.getName())
                .setText(R.id.goods_sold_count, String.format(res.getString(R.string.browse_history_sells_num), itemData.getSalesCount() + itemData.getUnit()))
                .setText(R.id.goods_sold_min_count, String.format(res.getString(R.string.buy_min_num), FindGoodsUtils.getOrderMinCount(itemData.getOrderMinCount()) + itemData.getUnit()))
                .setViewVisibilityOrGoneStatus(R.id.has_buy, itemData.isWhetherPurchase())
                .setViewVisibilityOrGoneStatus(R.id.list_more_iv, isShowMenu)
                .setItemClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Source 2 goods open the native detail screen, or a web view whose URL
                        // carries the pid and shopCartId when HttpConfig says pages are not
                        // native. Other goods open GoodsDetailActivity by lowest pid with a
                        // shared-element transition on the image, which casts context to Activity.
                        if (itemData.getProductSource() == 2) {
                            if (HttpConfig.newInstance(context).getApp_IsNativePage()) {
                                GoodsAllDetailActivity.ToGoodsLianYinActivity(context, itemData.getPid() + "", "");
                            } else {
                                Intent intent = new Intent(context, BrowserWebViewActivity.class);
                                intent.putExtra("hide.title", true);
                                intent.putExtra("url", ConstUrl.URL_SHOP_GOODS_DETAIL + itemData.getPid() + "&shopCartId=" + shopCartId);
                                context.startActivity(intent);
                            }

                        } else {
                            Intent intent = new Intent(context, GoodsDetailActivity.class);
                            intent.putExtra("goodsId", String.valueOf(itemData.getLowestPid()));
                            intent.putExtra("image_url", itemData.getFileNameDefault());
                            Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                                    (Activity) context,
                                    holder.getView(R.id.goods_image),
                                    "transitionImg").toBundle();
                            ContextCompat.startActivity(context, intent, options);
                        }
                        // The host's item listener is told after navigation starts, on both paths.
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(itemData);
                        }
                    }
                });

        View morePrice = holder.getView(R.id.more_price_layout);
        // Captured for the click below, which sends the main pid and the value 1 to menuListener;
        // the more-price area shows only for multi-code items.
        final GoodsListResult.ProductInfoList bean = data.get(position);
        if (bean.isMultipleCode()) {
            morePrice.setVisibility(View.VISIBLE);
        } else {
            morePrice.setVisibility(View.GONE);
        }
        morePrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentPosition is set only when a listener exists; notifyPartItemMorePriceData
                // later reads it to find the row.
                if (menuListener != null) {
                    currentPosition = position;
                    menuListener.onMorePrice(bean.getMainPid(), 1);
                }
            }
        });

        // Long press opens this row's menu when menus are enabled. Returning true consumes the
        // event either way, so a long press never also fires the item click.
        holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (isShowMenu) {
                    setShowPosition(position);
                }
                return true;
            }
        });

        // The buy button shows only when every condition holds: the property is not 3, the item is
        // not presale, the price is not the negotiated text, stock is above zero and the minimum
        // order does not exceed stock. For example, inventory 10 with minimum 12 hides it, and
        // inventory 12 with minimum 12 shows it. Both inner branches of the else hide it.
        if (itemData.getGoodsProperty() != 3 && !itemData.isPresell()) {
            if (this.context.getString(R.string.dicuss_personally).equals(itemData.getStringGoodsPrice())) {
                holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
            } else if (itemData.getInventory() > 0) {
                if (itemData.getOrderMinCount() > itemData.getInventory()) {
                    holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
                } else {
                    holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, true);
                }
            } else {
                holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
            }
        } else {
            if (itemData.isPresell()) {
                holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
            } else {
                holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
            }
        }

        // Same name as the one passed to makeSceneTransitionAnimation in the item click;
        // transition names exist only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.getView(R.id.goods_image).setTransitionName("transitionImg");
        }
        //设置显示的位置
        holder.setListener(R.id.list_more_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setShowPosition(position);
            }
        });
        //关注商品
        holder.setListener(R.id.goods_list_item_guanzhu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Following requires login; without it, the handler returns before the listener
                // call and leaves the menu open.
                if (!CheckLoginTask.checkIsLogin(context, 0)) {
                    return;
                }
                if (menuListener != null) {
                    menuListener.onAttention(itemData);
                }
                setShowPosition(-1);
            }
        });
        // Bargain is not offered for source 2 goods.
        if (itemData.getProductSource() == 2) {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_list_item_bargain, false);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_list_item_bargain, true);
        }
        // Each menu action forwards the item and then closes the menu by resetting showPosition to
        // -1; a tap on the overlay itself only closes it.
        holder.setListener(R.id.goods_list_item_bargain, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) {
                    menuListener.onBargain(itemData);
                }
                setShowPosition(-1);
            }
        }).setListener(R.id.goods_list_item_find_similar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) {
                    menuListener.onFindSimilar(itemData);
                }
                setShowPosition(-1);
            }
        }).setListener(R.id.goods_list_item_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) {
                    menuListener.onShare(itemData);
                }
                setShowPosition(-1);
            }
        }).setListener(R.id.list_goods_item_menu_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setShowPosition(-1);
            }
        }).setListener(R.id.add_shop_cart_img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart icon and the buy button run the same code. It tells menuListener first,
                // then hands addShopcartListener the animation view and the buy button's window
                // position with y shifted up by the status bar height. For example, window y 900
                // with a 60 px status bar is reported as 840.
                if (menuListener != null) {
                    menuListener.addShopCart(itemData);
                }
                if (addShopcartListener != null) {
                    int[] leftTop = new int[2];
                    //获取购物车所在位置坐标
                    holder.getView(R.id.goods_list_buy).getLocationInWindow(leftTop);
                    addShopcartListener.addShopcart(itemData, holder.getView(R.id.goods_list_buy_anim), leftTop[0], leftTop[1] - WindowSizeUtil.getStatusBarHeight(context));
                }
            }
        }).setListener(R.id.goods_list_buy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) {
                    menuListener.addShopCart(itemData);
                }
                if (addShopcartListener != null) {
                    int[] leftTop = new int[2];
                    //获取购物车所在位置坐标
                    holder.getView(R.id.goods_list_buy).getLocationInWindow(leftTop);
                    addShopcartListener.addShopcart(itemData, holder.getView(R.id.goods_list_buy_anim), leftTop[0], leftTop[1] - WindowSizeUtil.getStatusBarHeight(context));
                }
            }
        });

        TextView appOnlySomeOneTv = (TextView) holder.getView(R.id.item_only_someone_tv);
        if (itemData.isAppOnt()) {
            appOnlySomeOneTv.setVisibility(View.VISIBLE);
        } else {
            appOnlySomeOneTv.setVisibility(View.GONE);
        }
    }


    /**
     * Returns early when the item has no match info, leaving whatever texts and visibility the
     * recycled holder had. Otherwise entries fill buttons in order, stopping at eight, and buttons
     * past the last entry turn invisible so the row keeps its shape. For example, six entries show
     * buttons 0 to 5, hide 6 and 7, and show the second line because six is above four.
     */
    private void bindRecommendData(CommonViewHolder holder, final GoodsListResult.ProductInfoList itemData) {
        if (itemData.getMatchInfo() == null) return;
        TextView tv;
        for (int i = 0; i < itemData.getMatchInfo().size(); i++) {
            if (i == 8) {
                break;
            }
            tv = ((RecommendServiceViewHolder) holder).buttons.get(i);
            tv.setText(itemData.getMatchInfo().get(i).getText());
            tv.setVisibility(View.VISIBLE);
            final int finalI = i;
            // The text is re-read from the item's match list at click time using the captured
            // index.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (menuListener != null) {
                        menuListener.onRecommend(itemData.getMatchInfo().get(finalI).getText());
                    }
                }
            });
        }
        // Starts at the entry count, so with eight or more entries this loop does not run.
        for (int i = itemData.getMatchInfo().size(); i < ((RecommendServiceViewHolder) holder).buttons.size(); i++) {
            ((RecommendServiceViewHolder) holder).buttons.get(i).setVisibility(View.INVISIBLE);
        }
        if (itemData.getMatchInfo().size() <= 4) {
            holder.setViewVisibilityOrGoneStatus(R.id.second_line_layout, false);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.second_line_layout, true);
        }
    }

    /**
     * Holds the eight recommendation views in display order, so index i of the match list lands on
     * button i; the list size bounds the hiding loop in bindRecommendData.
     */
    public class RecommendServiceViewHolder extends CommonViewHolder {
        public List<TextView> buttons = new ArrayList<>();

        public RecommendServiceViewHolder(View itemView) {
            super(itemView);
            TextView one = (TextView) itemView.findViewById(R.id.recommend_first);
            TextView two = (TextView) itemView.findViewById(R.id.recommend_second);
            TextView three = (TextView) itemView.findViewById(R.id.recommend_third);
            TextView forth = (TextView) itemView.findViewById(R.id.recommend_forth);
            TextView fifth = (TextView) itemView.findViewById(R.id.recommend_fifth);
            TextView sixth = (TextView) itemView.findViewById(R.id.recommend_sixth);
            TextView sev = (TextView) itemView.findViewById(R.id.recommend_seventh);
            TextView eig = (TextView) itemView.findViewById(R.id.recommend_eight);
            buttons.add(one);
            buttons.add(two);
            buttons.add(three);
            buttons.add(forth);
            buttons.add(fifth);
            buttons.add(sixth);
            buttons.add(sev);
            buttons.add(eig);
        }
    }

    /**
     * Only the first banner group's items are used, and autoplay is turned off when that group
     * holds a single image. If the first group has no items, the banner stays visible but receives
     * no new data.
     */
    private void bindRecommendAdData(CommonViewHolder holder, final GoodsListResult.ProductInfoList itemData) {

        List<HomeData.BannerList> imageUrls = itemData.getBannerList();

        final BGABanner banner = ((RecommendAdViewHolder) holder).banner;
        if (imageUrls == null || imageUrls.isEmpty()) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            if (!imageUrls.get(0).getItems().isEmpty()) {
                banner.setAutoPlayAble(imageUrls.get(0).getItems().size() == 1 ? false : true);
                banner.setData(imageUrls.get(0).getItems(), null);
            }
        }

        // The adapter and delegate are replaced on every bind; images are stretched with FIT_XY
        // and show banner_null until loaded.
        banner.setAdapter(new BGABanner.Adapter<ImageView, HomeData.BannerItem>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, HomeData.BannerItem model, int position) {
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideLoadUtils.getInstance().glideLoad(context, model.getPicUrl(), itemView, R.drawable.banner_null);
            }
        });
        banner.setDelegate(new BGABanner.Delegate<ImageView, HomeData.BannerItem>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, HomeData.BannerItem model, int position) {
                // Copies the clicked item's link, native flag, params JSON and type into a
                // BannerParamsBean for LinkAppManager, which is given context cast to Activity.
                BannerParamsBean bannerParamsBean = new BannerParamsBean.Builder().
                        setBannerUrl(model.getLinkUrl()).
                        setNative(model.isNative()).
                        setParamsJson(model.getParamsValue()).
                        setType(model.getType()).
                        builder();
                LinkAppManager.getInstance((Activity) context).toBannerAction(bannerParamsBean);
            }
        });
    }

    //推广商品广告
    public class RecommendAdViewHolder extends CommonViewHolder {
        /**
         * Looked up once per holder so each bind reuses it.
         */
        public BGABanner banner;
        public RecommendAdViewHolder(View itemView) {
            super(itemView);
            banner = (BGABanner) itemView.findViewById(R.id.ad_image);
        }
    }

    /**
     * The popup and its views are built on the first call only and reused afterwards; each call
     * refills them from itemData. The popup is shown at the bottom of the decor view only when
     * many is 1, it is not already showing and the Activity is not finishing. Otherwise the call
     * just refreshes its contents.
     */
    private void initPopuptWindow(GoodsListResult.ProductInfoList itemData, int many) {

        if (popupWindow == null) {
            initPopView();
            popupWindow = new PopupWindow(popupWindow_view,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }

        setPopData(itemData);

        // Alpha 136 of 255 gives a translucent black dim, and with a background set, a touch
        // outside dismisses the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(136, 0, 0, 0)));
        popupWindow.setAnimationStyle(R.style.window_entry_from_top);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        if (popupWindow != null && !popupWindow.isShowing() && many ==1) {
            if (!((Activity)context).isFinishing()) {
                popupWindow.showAtLocation(((Activity)context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        }
    }

    /**
     * Converts each async entry into the list's own multi-code type by copying nine fields, stores
     * the new list on the row at currentPosition, and opens the popup. The incoming list must not
     * be null because the for-each loop dereferences it; an empty list stores an empty list.
     */
    public void notifyPartItemMorePriceData(List<MorePriceAsyncBean.ProductMultiCodeList> productMultiCodeLists, int many) {
        if (data == null) return;
        List<GoodsListResult.ProductMultiCodeList> multiCodeLists = new ArrayList<>();
        for (MorePriceAsyncBean.ProductMultiCodeList multiCodeList : productMultiCodeLists) {
            GoodsListResult.ProductMultiCodeList multiCodeList1 = new GoodsListResult.ProductMultiCodeList();
            multiCodeList1.setActivityTextTag(multiCodeList.getActivityTextTag());
            multiCodeList1.setDescText(multiCodeList.getDescText());
            multiCodeList1.setPlusText(multiCodeList.getPlusText());
            multiCodeList1.setHuoPinText(multiCodeList.getHuoPinText());
            multiCodeList1.setOrderMinCount(multiCodeList.getOrderMinCount());
            multiCodeList1.setPid(multiCodeList.getPid());
            multiCodeList1.setPriceText(multiCodeList.getPriceText());
            multiCodeList1.setUnit(multiCodeList.getUnit());
            multiCodeList1.setProductStatusResp(multiCodeList.getProductStatusResp());
            multiCodeLists.add(multiCodeList1);
        }
        data.get(currentPosition).setProductMultiCodeList(multiCodeLists);
        initPopuptWindow(data.get(currentPosition), many);
    }

    /**
     * Matches async price entries to rows by comparing each entry's pid with the row's main pid,
     * and copies twelve fields on a match. Rows without a match keep their values, and when two
     * entries share a pid the later one wins. The whole list is rebound once at the end, after
     * rows times entries comparisons.
     */
    public void notifyPartItemData(List<ProductPriceAsyncBean.DateBean> dateBeans) {
        if (data == null) return;
        for (GoodsListResult.ProductInfoList bean : data) {
            for (ProductPriceAsyncBean.DateBean dateBean : dateBeans) {
                if (dateBean.getPid() == bean.getMainPid()) {

                    bean.setGoodsPrice(dateBean.getGoodsPrice());
                    bean.setGoodsPriceText(dateBean.getGoodsPriceText());
                    bean.setActivityImgUrl(dateBean.getActivityImgUrl());
                    bean.setActivityTextTag(dateBean.getActivityTextTag());
                    bean.setPlusText(dateBean.getPlusText());
                    bean.setCategoryId3(dateBean.getCategoryId3());
                    bean.setCompensateTextTag(dateBean.getCompensateTextTag());
                    bean.setWhetherPurchase(dateBean.isWhetherPurchase());
                    bean.setWhetherShowStyle(dateBean.getWhetherShowStyle());
                    bean.setMultipleCode(dateBean.isMultipleCode());
                    bean.setUnit(dateBean.getUnit());
                    bean.setProductStatusResp(dateBean.getProductStatusResp());
                }
            }
        }
        notifyDataSetChanged();
    }

    private void initPopView() {
        // Inflated without a parent because the PopupWindow owns the view; the children found
        // below are kept in fields for setPopData.
        popupWindow_view = LayoutInflater.from(context).inflate(R.layout.view_more_price_pop, null);
        goodName = (TextView) popupWindow_view.findViewById(R.id.goods_name);
        goodImg = (ImageView) popupWindow_view.findViewById(R.id.goods_image);
        cancelButton = (ImageView) popupWindow_view.findViewById(R.id.cancel_button);
        goodsPrice = (TextView) popupWindow_view.findViewById(R.id.goods_price);
        goodsPriceSymbol = (TextView) popupWindow_view.findViewById(R.id.goods_price_symbol);
        goodsOrderNum = (TextView) popupWindow_view.findViewById(R.id.goods_order_num);
        outer = (RelativeLayout) popupWindow_view.findViewById(R.id.outer);
        morePriceRv = (RecyclerView) popupWindow_view.findViewById(R.id.more_price_rv);
    }

    /**
     * Requires initPopView to have run, since every view it touches comes from the popup layout.
     * It fills the header from itemData, builds a new NewBottomPopAdapter for the item's
     * multi-code list, and lets both the cancel button and the outer area dismiss the shared
     * window.
     */
    public void setPopData(final GoodsListResult.ProductInfoList itemData) {
        List<GoodsListResult.ProductMultiCodeList> productMultiCodeList = itemData.getProductMultiCodeList();
        if (context.getString(R.string.dicuss_personally).equals(itemData.getStringGoodsPrice())) {
            goodsPriceSymbol.setVisibility(View.GONE);
        } else {
            goodsPriceSymbol.setVisibility(View.VISIBLE);
        }
        goodName.setText(itemData.getName());
        goodsPrice.setText(itemData.getStringGoodsPrice());
        // Here the sales count goes through FindGoodsUtils.getSalesCount, while the list row
        // formats the raw count.
        goodsOrderNum.setText(String.format(res.getString(R.string.browse_history_sells_num), FindGoodsUtils.getSalesCount(itemData.getSalesCount()) + itemData.getUnit()));
        GlideLoadUtils.getInstance().glideLoad(context, itemData.getFileNameDefault(), goodImg, R.drawable.default_image);
        cancelButton.setOnClickListener(v -> popupWindow.dismiss());
        outer.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        morePriceRv.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration dItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dItemDecoration.setDrawable( context.getResources().getDrawable(R.drawable.decoration_length));
        morePriceRv.addItemDecoration(dItemDecoration);
        CommonRecyclerAdapter<GoodsListResult.ProductMultiCodeList> morePriceAdapter = new NewBottomPopAdapter(null, context, R.layout.more_price_item);
        morePriceAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                // The tapped position indexes the item's multi-code list, and that entry's pid
                // opens the detail screen.
                toGoodsDetail(itemData.getProductMultiCodeList().get(position).getPid());
            }

            @Override
            public void onItemClick(Object itemData) {

            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });
        morePriceAdapter.setData(productMultiCodeList);
        morePriceRv.setAdapter(morePriceAdapter);
    }

    /**
     * 六方切图的显示与隐藏
     */
    private void sixShowAndHide(String url, CommonViewHolder commonViewHolder) {
        // An activity image URL adds 2 dp of padding around the image frame and shows the icon.
        // Without one, padding is reset to zero, which matters because a recycled holder may still
        // carry the previous item's padding.
        RelativeLayout relativeLayout = commonViewHolder.getView(R.id.goods_ll_image);
        ImageView imageView = commonViewHolder.getView(R.id.six_iv_icon);
        if (!TextUtils.isEmpty(url)) {
            int paddingDp = com.zalbelia.homedoapp.utils.DensityUtil.dip2px(context, 2);
            relativeLayout.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
            GlideLoadUtils.getInstance().glideLoad(context, url, imageView, R.drawable.default_image);
            imageView.setVisibility(View.VISIBLE);
        } else {
            relativeLayout.setPadding(0, 0, 0, 0);
            imageView.setVisibility(View.GONE);
        }
    }

    /*
     * 跳到商品详情
     * */
    private void toGoodsDetail(String itemData) {
        // Plain launch carrying only the goods id, with no shared image or transition.
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goodsId", itemData);
        context.startActivity(intent);
    }
}
