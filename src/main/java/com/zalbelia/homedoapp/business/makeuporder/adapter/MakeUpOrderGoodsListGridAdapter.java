/*
 * Binds a mixed product list for a RecyclerView. Each item's type field selects one of three row
 * kinds: goods cells, rows of up to eight recommendation buttons, and ad banner rows. Goods cells
 * are drawn by bindItem. It sets prices, tags, spec chips, a live Lottie badge and the add-to-cart
 * button, and it shows a long-press overlay menu on the row whose position is held in
 * showPosition. Tapping the more icon records currentPosition and asks the menu listener for price
 * variants. The caller then passes them to notifyPartItemMorePriceData, which stores them on that
 * item and shows a bottom popup; the popup is built lazily once and then reused.
 * notifyPartItemData merges later price data into items by main pid and redraws the whole list.
 */
package com.zalbelia.homedoapp.business.makeuporder.adapter;

import android.animation.ValueAnimator;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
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
 * 商品列表gridview适配器
 */
public class MakeUpOrderGoodsListGridAdapter extends CommonRecyclerAdapter<GoodsListResult.ProductInfoList> {

    /**
     * Adapter position whose overlay menu is shown, or -1 for none. A long press sets it, and each
     * menu action sets it back to -1.
     */
    private int showPosition = -1;
    /**
     * Views of the more-price popup. initPopView fills them the first time a popup is needed, and
     * every later popup reuses the same views.
     */
    private ImageView cancelButton;
    private TextView goodsPriceSymbol;
    private RelativeLayout outer;
    private TextView goodName;
    private TextView goodsPrice;
    private TextView goodsOrderNum;
    private View popupWindow_view;
    private ImageView goodImg;
    private PopupWindow popupWindow;
    private RecyclerView morePriceRv;
    /**
     * Position saved when the more icon is tapped. notifyPartItemMorePriceData reads it to choose
     * the item that receives the reply, so the list must not be replaced between the tap and the
     * reply.
     */
    private int currentPosition;
    /**
     * Added as a query parameter to the H5 detail URL. If it is never set, Java string
     * concatenation appends the text "null".
     */
    private String shopCartId;
    /**
     * View type values returned by getItemViewType. They match item type values 0, 1 and 2.
     */
    private final int GOODS_TYPE = 0;
    private final int RECOMMEND_TYPE = 1;
    public final int RECOMMEND_AD_TYPE = 2;
    private Resources res;

    /**
     * Both listeners are null-checked at every use. If they are unset, menu actions only close the
     * menu.
     */
    private NewGoodsListMenuListener menuListener;
    private NewAddShopcartListener addShopcartListener;

    public int getShowPosition() {
        return showPosition;
    }

    public void setShopCartId(String shopCartId) {
        this.shopCartId = shopCartId;
    }

    /**
     * Redraws every row, so the previous menu row hides and the new one fades in. Passing -1 hides
     * the menu on all rows.
     */
    public void setShowPosition(int showPosition) {
        this.showPosition = showPosition;
        notifyDataSetChanged();
    }

    /**
     * Holder for ad rows. It keeps the banner view from the ad layout.
     */
    public class RecommendAdViewHolder extends CommonViewHolder {
        public BGABanner banner;

        public RecommendAdViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.ad_image);
        }
    }

    /**
     * Holds the eight recommendation buttons in a fixed order. Match entry i is drawn on
     * buttons.get(i), which is why bindRecommendData stops after eight entries.
     */
    public class RecommendServiceViewHolder extends CommonViewHolder {
        public List<TextView> buttons = new ArrayList<TextView>();

        public RecommendServiceViewHolder(View itemView) {
            super(itemView);
            TextView firstView = itemView.findViewById(R.id.recommend_first);
            TextView secondView = itemView.findViewById(R.id.recommend_second);
            TextView thirdView = itemView.findViewById(R.id.recommend_third);
            TextView forthView = itemView.findViewById(R.id.recommend_forth);
            TextView fifthView = itemView.findViewById(R.id.recommend_fifth);
            TextView sixthView = itemView.findViewById(R.id.recommend_sixth);
            TextView seventhView = itemView.findViewById(R.id.recommend_seventh);
            TextView eighthView = itemView.findViewById(R.id.recommend_eight);
            buttons.add(firstView);
            buttons.add(secondView);
            buttons.add(thirdView);
            buttons.add(forthView);
            buttons.add(fifthView);
            buttons.add(sixthView);
            buttons.add(seventhView);
            buttons.add(eighthView);

        }

    }

    /**
     * Only the first banner list is used. If that list has no items, the banner stays visible but
     * setData is not called. The adapter and the click delegate are set again on every bind, so
     * they always refer to the current row's items.
     */
    private void bindRecommendAdData(final CommonViewHolder holder, final GoodsListResult.ProductInfoList data) {

        List<HomeData.BannerList> banners = data.getBannerList();
        BGABanner banner = ((RecommendAdViewHolder) holder).banner;
        if (!banners.isEmpty()) {
            banner.setVisibility(View.VISIBLE);
            if (!banners.get(0).getItems().isEmpty()) {
                //如果只有1张图片，设置不能自动滚动
                banner.setAutoPlayAble(banners.get(0).getItems().size() != 1);
                banner.setData(banners.get(0).getItems(), null);
            }
        } else {
            banner.setVisibility(View.GONE);
        }
        // Loads each banner item's picture, stretched to the view with FIT_XY, and shows the
        // banner_null placeholder until the image is loaded.
        banner.setAdapter(new BGABanner.Adapter<ImageView, HomeData.BannerItem>() {
            @Override
            public void fillBannerItem(BGABanner banner, final ImageView itemView, HomeData.BannerItem homeBanner, int position) {
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideLoadUtils.getInstance().glideLoad(context, homeBanner.getPicUrl(),
                        itemView, R.drawable.banner_null);
            }
        });
        //监听图片点击事件
        banner.setDelegate(new BGABanner.Delegate<ImageView, HomeData.BannerItem>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, HomeData.BannerItem homeBanner, int position) {
                // Builds the navigation parameters from the tapped item's link, native flag,
                // params JSON and type, and passes them to LinkAppManager. The cast requires the
                // adapter to have been created with an Activity context.
                BannerParamsBean bannerParamsBean = new BannerParamsBean.Builder()
                        .setBannerUrl(homeBanner.getLinkUrl())
                        .setNative(homeBanner.isNative())
                        .setParamsJson(homeBanner.getParamsValue())
                        .setType(homeBanner.getType())
                        .builder();
                LinkAppManager.getInstance((Activity) context).toBannerAction(bannerParamsBean);
            }
        });
    }

    private void bindRecommendData(CommonViewHolder holder, final GoodsListResult.ProductInfoList data) {
        //未查到相似服务,直接返回
        if (data.getMatchInfo() == null) {
            return;
        }
        // All buttons are hidden first, then one button is made visible for each match entry.
        for (TextView button : ((RecommendServiceViewHolder) holder).buttons) {
            button.setVisibility(View.GONE);
        }
        // Example: with 10 match entries, buttons 0 to 7 are shown and the loop breaks at i == 8.
        // With 3 entries, the first three buttons show and the other five stay hidden from the
        // loop above.
        for (int i = 0; i < data.getMatchInfo().size(); i++) {
            if (i == 8) {//最多显示8个
                break;
            }
            TextView textView = ((RecommendServiceViewHolder) holder).buttons.get(i);
            textView.setText(data.getMatchInfo().get(i).getText());
            textView.setVisibility(View.VISIBLE);
            // A final copy of the index for the click listener. The listener reads the entry's
            // text from the match list at click time and passes it to onRecommend.
            final int itemIndex = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (menuListener != null) {
                        menuListener.onRecommend(data.getMatchInfo().get(itemIndex).getText());
                    }
                }
            });
        }
    }

    /**
     * Both shorter constructors chain to the three-argument one, passing null data and layout id
     * 0. Resources are cached in res for string formatting.
     */
    public MakeUpOrderGoodsListGridAdapter(Context context) {
        this(context, null);
    }

    public MakeUpOrderGoodsListGridAdapter(Context context, List<GoodsListResult.ProductInfoList> mData) {
        this(context, mData, 0);
    }

    public MakeUpOrderGoodsListGridAdapter(Context context, List<GoodsListResult.ProductInfoList> mData, int itemLayoutId) {
        super(context, mData, itemLayoutId);
        res = context.getResources();
    }

    /**
     * Inflates the popup layout without a parent and caches its child views. It is called only
     * from initPopuptWindow, and only once, while popupWindow is still null.
     */
    private void initPopView() {
        popupWindow_view = LayoutInflater.from(context).inflate(R.layout.view_more_price_pop, null);
        goodName = (TextView) popupWindow_view.findViewById(R.id.goods_name);
        goodImg = (ImageView) popupWindow_view.findViewById(R.id.goods_image);
        cancelButton = (ImageView) popupWindow_view.findViewById(R.id.cancel_button);
        goodsPrice = (TextView) popupWindow_view.findViewById(R.id.goods_price);
        goodsPriceSymbol = (TextView) popupWindow_view.findViewById(R.id.goods_price_symbol);
        goodsOrderNum = (TextView) popupWindow_view.findViewById(R.id.goods_order_num);
        outer = popupWindow_view.findViewById(R.id.outer);
        morePriceRv = (RecyclerView) popupWindow_view.findViewById(R.id.more_price_rv);
    }

    /**
     * Creates the popup on first use as a focusable window, full width and wrap-content height.
     * Every call refills the content and reapplies a translucent black background (alpha 136 of
     * 255), the entry animation and the touch flags. It shows the popup at the bottom of the
     * activity's decor view only when type is 2, the popup is not already showing and the activity
     * is not finishing. Any other type only refreshes the content.
     */
    private void initPopuptWindow(GoodsListResult.ProductInfoList productInfoList, int type) {
        if (popupWindow == null) {
            initPopView();
            popupWindow = new PopupWindow(popupWindow_view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        }
        setPopData(productInfoList);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(136, 0, 0, 0)));
        popupWindow.setAnimationStyle(R.style.window_entry_from_top);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        if (popupWindow != null && !popupWindow.isShowing()) {
            // bindItem's more icon passes 2 to onMorePrice. When that same value reaches this
            // method, the popup is shown.
            if (type == 2 && !((Activity) context).isFinishing()) {
                popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }

        }
    }

    /**
     * 六省价大图animation模块
     *
     * @param activityImgUrl
     * @param commonViewHolder
     * @param bgColor
     */
    private void sixShowAndHide(String activityImgUrl, CommonViewHolder commonViewHolder, String bgColor) {
        // With an activity image URL, the cell gets a shaped background built from bgColor, 2dp
        // padding around the frame and a visible overlay image. Without one, it gets the default
        // background, 1px padding and a hidden image. Both branches set all three views, so a
        // recycled cell never keeps the previous item's look.
        LinearLayout sixIvBg = (LinearLayout) commonViewHolder.getView(R.id.grid_goods_item_layout);
        FrameLayout sixRl = (FrameLayout) commonViewHolder.getView(R.id.six_rl);
        ImageView sixImage = (ImageView) commonViewHolder.getView(R.id.six_iv_icon);
        int dp2px = 0;
        if (!TextUtils.isEmpty(activityImgUrl)) {
            sixIvBg.setBackground(CreatDrawableImagShape.creatItemBgSix(context, bgColor));
            dp2px = DensityUtil.dip2px(context, 2);
            sixRl.setPadding(dp2px, dp2px, dp2px, dp2px);
            GlideLoadUtils.getInstance().glideLoad(context, activityImgUrl, sixImage, R.drawable.default_image);
            sixImage.setVisibility(View.VISIBLE);
        } else {
            sixIvBg.setBackground(ContextCompat.getDrawable(context, R.drawable.home_recommend_item_bg));
            sixRl.setPadding(1, 1, 1, 1);
            sixImage.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the goods detail screen for the given id. The popup's variant list uses it.
     */
    private void toGoodsDetail(String goodshopId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goodsId", goodshopId);
        context.startActivity(intent);
    }

    /**
     * Binds a goods cell. The menu overlay is handled first, even when data is null. Every view
     * whose state depends on the item is set in both directions, because cells are recycled.
     */
    @Override
    protected void bindItem(final CommonViewHolder holder, final int position, final GoodsListResult.ProductInfoList data) {
        //showPosition为当前长按条目,控制显示于隐藏
        if (showPosition == position) {
            // The menu fades from 0 to 1 over 500 ms each time this row is bound while it holds
            // showPosition. Any notifyDataSetChanged triggers this again.
            AlphaAnimation aa = new AlphaAnimation(0, 1);
            aa.setDuration(500);
            holder.getView(R.id.grid_goods_item_menu_layout).setVisibility(View.VISIBLE);
            holder.getView(R.id.grid_goods_item_menu_layout).startAnimation(aa);
        } else {
            holder.getView(R.id.grid_goods_item_menu_layout).setVisibility(View.GONE);
        }
        //防止data为空
        if (data == null) return;

        //多端隐藏新增逻辑
        holder.getView(R.id.goods_name).setBackgroundColor(resources.getColor(android.R.color.transparent));
        // The placeholder price and the store name start hidden. The store name is set again
        // further down from shopName.
        holder.setViewVisibilityOrGoneStatus(R.id.goods_price_ph, false);
        holder.setViewVisibilityOrGoneStatus(R.id.consortium_store_name, false);

        if (data.isAd()) {
            holder.getView(R.id.ad_goods_tv).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ad_goods_tv).setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(data.getPlusText())) {
            holder.getView(R.id.plus_discount).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.plus_discount).setVisibility(View.VISIBLE);
            holder.setText(R.id.plus_discount, data.getPlusText());
        }
        TagListView tagListView = (TagListView) holder.getView(R.id.tag_list_view);
        tagListView.setData(data.getTagList());
        // 规格菜单
        if (data.getSaleProperties() == null || data.getSaleProperties().isEmpty()) {
            // Spec chips are rebuilt from scratch. The container is emptied first, so a recycled
            // cell does not pile up chips from earlier items.
            holder.setViewVisibilityOrInvisibleStatus(R.id.goods_parameters, false);
        } else {
            holder.setViewVisibilityOrInvisibleStatus(R.id.goods_parameters, true);
            ((ViewGroup) holder.getView(R.id.goods_parameters)).removeAllViews();
            for (String property : data.getSaleProperties()) {
                // Inflates with the container as parent only to get its layout params, with
                // attachToRoot false. The chip is then added by hand.
                TextView goodsParameter = (TextView) LayoutInflater
                        .from(context)
                        .inflate(R.layout.scene_list_item_specification_text, (ViewGroup) holder.getView(R.id.goods_parameters), false);
                goodsParameter.setText(property);
                ((ViewGroup) holder.getView(R.id.goods_parameters)).addView(goodsParameter);
            }
        }
        sixShowAndHide(data.getActivityImgUrl(), holder, data.getGoodsPicShapeBg());
        // The existing comment in setPopData says this string is the 面议 (negotiable) price. In
        // that case the price symbol and the extra price text are hidden.
        if (context.getString(R.string.dicuss_personally).equals(data.getStringGoodsPrice())) {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_symbol, false);
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_more, false);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_symbol, true);
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_more, true);
        }
        if (TextUtils.isEmpty(data.getShopName())) {
            holder.setViewVisibilityOrInvisibleStatus(R.id.consortium_store_name, false);
        } else {
            holder.setViewVisibilityOrInvisibleStatus(R.id.consortium_store_name, true);
            holder.setText(R.id.consortium_store_name, data.getShopName());
        }
        holder.setText(R.id.goods_price, data.getStringGoodsPrice())
                .setText(R.id.goods_price_more, data.getGoodsPriceText());
        ImageView goodsImage = (ImageView) holder.getView(R.id.goods_image);
        GlideLoadUtils.getInstance().glideLoad(context, data.getFileNameDefault(), goodsImage, R.drawable.default_image);
        // The live badge shows only when the status object exists, isShow is true and the
        // animation URL is non-empty. The composition is fetched from that URL. On success it is
        // set, played and looped. On failure the bundled live_group.json is loaded and looped
        // without an explicit play, so playback then depends on the attach listener below.
        final LottieAnimationView lottieAnimationGrid = (LottieAnimationView) holder.getView(R.id.json_live_scence_gird);
        if (data.getProductStatusResp() != null) {
            if (data.getProductStatusResp().isShow()) {
                if (data.getProductStatusResp().getShopLiveSlag() != null && !TextUtils.isEmpty(data.getProductStatusResp().getShopLiveSlag())) {
                    lottieAnimationGrid.setVisibility(View.VISIBLE);
                    LottieCompositionFactory.fromUrl(context, data.getProductStatusResp().getShopLiveSlag())
                            .addFailureListener(new LottieListener<Throwable>() {
                                @Override
                                public void onResult(Throwable result) {
                                    lottieAnimationGrid.setAnimation("live_group.json");
                                    lottieAnimationGrid.setRepeatCount(ValueAnimator.INFINITE);
                                }
                            })
                            .addListener(new LottieListener<LottieComposition>() {
                                @Override
                                public void onResult(LottieComposition result) {
                                    lottieAnimationGrid.setComposition(result);
                                    lottieAnimationGrid.playAnimation();
                                    lottieAnimationGrid.setRepeatCount(ValueAnimator.INFINITE);
                                }
                            });
                } else {
                    lottieAnimationGrid.setVisibility(View.GONE);
                }
            } else {
                lottieAnimationGrid.setVisibility(View.GONE);
            }
        } else {
            lottieAnimationGrid.setVisibility(View.GONE);
        }
        // The previous attach listener is kept in the view's tag and removed here. This keeps
        // exactly one listener on a recycled view; otherwise every rebind would add another.
        if (lottieAnimationGrid.getTag() != null) {
            lottieAnimationGrid.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) lottieAnimationGrid.getTag());
        }
        // Plays the badge when the view is attached to a window and cancels it on detach, so rows
        // scrolled off screen stop animating. It is registered whether or not the badge is
        // visible.
        View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!lottieAnimationGrid.isAnimating()) {
                    lottieAnimationGrid.playAnimation();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (lottieAnimationGrid.isAnimating()) {
                    lottieAnimationGrid.cancelAnimation();
                }
            }
        };
        lottieAnimationGrid.addOnAttachStateChangeListener(listener);
        lottieAnimationGrid.setTag(listener);
        // Sold count and minimum order are each formatted into a string resource, with the unit
        // appended to the number. The has-bought mark follows whetherPurchase, and the more icon
        // is always shown.
        holder.setText(R.id.goods_name, data.getName())
                .setText(R.id.goods_sold_count, String.format(res.getString(R.string.browse_history_sells_num),
                        data.getSalesCount() + data.getUnit()))
                .setText(R.id.goods_sold_min_count, String.format(res.getString(R.string.buy_min_num),
                        FindGoodsUtils.getOrderMinCount(data.getOrderMinCount()) + data.getUnit()))
                .setViewVisibilityOrGoneStatus(R.id.has_buy, data.isWhetherPurchase())
                .setViewVisibilityOrGoneStatus(R.id.more_iv, true)
                .setItemClickListener(new View.OnClickListener() {
                    // For product source 2, a config flag chooses between the native screen and an
                    // H5 page. Other products open GoodsDetailActivity with a shared-element
                    // transition on the goods image. Only that branch notifies itemClickListener.
                    @Override
                    public void onClick(View view) {
                        if (data.getProductSource() == 2) {//联营
                            //联营跳原生或者是H5的逻辑
                            if (HttpConfig.newInstance(context).getApp_IsNativePage()) {
                                GoodsAllDetailActivity.ToGoodsLianYinActivity(context, data.getPid() + "", "");
                            } else {
                                Intent intent = new Intent(context, BrowserWebViewActivity.class);
                                intent.putExtra("hide.title", true);
                                // The URL is the base constant plus pid, followed by the
                                // shopCartId parameter.
                                intent.putExtra("url", ConstUrl.URL_SHOP_GOODS_DETAIL + data.getPid() + "&shopCartId=" + shopCartId);
                                context.startActivity(intent);
                            }
                        } else {//非联营
                            Intent intent = new Intent(context, GoodsDetailActivity.class);
                            intent.putExtra("goodsId", String.valueOf(data.getLowestPid()));
                            intent.putExtra("image_url", data.getFileNameDefault());
                            // The transition name must match the one set on goods_image below. The
                            // cast requires an Activity context.
                            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, holder.getView(R.id.goods_image), "transitionImg");
                            ContextCompat.startActivity(context, intent, options.toBundle());
                            if (itemClickListener != null) {
                                itemClickListener.onItemClick(data);
                            }
                        }
                    }
                });
        //联营、goodsProperty为3及预售商品不能加入购物车
        if (data.getProductSource() == 2 || data.getGoodsProperty() == 3 || data.isPresell()) {
            if (data.isPresell()) {
                holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
            } else {
                holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
            }
        } else {
            // The buy button shows only when the price is not negotiable, inventory is above 0 and
            // the minimum order does not exceed inventory. Example: inventory 5 with minimum 10 is
            // hidden; inventory 10 with minimum 10 is shown.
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
        // setTransitionName exists only from API 21 (Lollipop).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.getView(R.id.goods_image).setTransitionName("transitionImg");
        }
        // Saves the position before asking for price variants, so the later
        // notifyPartItemMorePriceData reply lands on this item. If there is no menuListener,
        // nothing is saved.
        holder.setListener(R.id.more_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) {
                    currentPosition = position;
                    menuListener.onMorePrice(data.getPid(), 2);
                }
            }
        });
        // A long press moves the menu to this row and redraws every row. Returning true consumes
        // the event, so the normal item click does not also fire.
        holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setShowPosition(position);
                return true;
            }
        });
        // Follow needs a login. When the check fails, the method returns early and the menu stays
        // open.
        holder.setListener(R.id.goods_grid_item_guanzhu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLogin = CheckLoginTask.checkIsLogin(context, 0);
                if (!isLogin) {
                    return;
                }
                if (menuListener != null) {
                    menuListener.onAttention(data);
                }
                setShowPosition(-1);
            }
        });
        // The bargain entry is hidden for product source 2, the same source that opens the H5 or
        // native detail path.
        if (data.getProductSource() == 2) {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_grid_item_bargain, false);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_grid_item_bargain, true);
        }
        // Each menu action calls its listener and then closes the menu with setShowPosition(-1),
        // which redraws the whole list.
        holder.setListener(R.id.goods_grid_item_bargain, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) {
                    menuListener.onBargain(data);
                }
                setShowPosition(-1);
            }
        })
                .setListener(R.id.goods_grid_item_find_similar, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (menuListener != null) {
                            menuListener.onFindSimilar(data);
                        }
                        setShowPosition(-1);
                    }
                })
                .setListener(R.id.goods_grid_item_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (menuListener != null) {
                            menuListener.onShare(data);
                        }
                        setShowPosition(-1);
                    }
                })
                .setListener(R.id.grid_goods_item_menu_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setShowPosition(-1);
                    }
                })
                .setListener(R.id.goods_list_buy, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (menuListener != null) {
                            menuListener.addShopCart(data);
                        }
                        if (addShopcartListener != null) {
                            int[] location = new int[2];
                            View animation = holder.getView(R.id.goods_list_buy);
                            animation.getLocationInWindow(location);
                            addShopcartListener.addShopcart(data, holder.getView(R.id.goods_list_buy_anim),
                                    location[0], location[1] - WindowSizeUtil.getStatusBarHeight(context));
                        }

                    }
                });
        //仅配送他人的展示
        TextView onlySomeOne = (TextView) holder.getView(R.id.item_only_someone_tv);
        // The only-deliver-to-others label follows the item's appOnt flag.
        if(data.isAppOnt()){
            onlySomeOne.setVisibility(View.VISIBLE);
        }else{
            onlySomeOne.setVisibility(View.GONE);
        }

    }

    /**
     * A span rule is installed only when the layout manager is a GridLayoutManager. Layout view
     * types 10 and 12 and ad rows span the full row; every other row takes one span. Example: with
     * span count 2, a goods cell gets 1 and an ad row gets 2.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    //布局类型为10、12的条目及广告条目横向占满一行
                    return getLayoutManagerViewType(position) != 10 && getLayoutManagerViewType(position) != 12 &&
                            getItemViewType(position) != RECOMMEND_AD_TYPE
                            ? 1 : gridManager.getSpanCount();
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * For each item, every price entry is scanned, and entries whose pid equals the item's main
     * pid overwrite its price, tags, unit and status fields. A later matching entry wins over an
     * earlier one. One full redraw follows.
     */
    public void notifyPartItemData(List<ProductPriceAsyncBean.DateBean> priceText) {
        if (data == null) {
            return;
        }
        for (GoodsListResult.ProductInfoList productInfoList : data) {
            for (ProductPriceAsyncBean.DateBean datetext : priceText) {
                if (datetext.getPid() == productInfoList.getMainPid()) {
                    productInfoList.setGoodsPrice(datetext.getGoodsPrice());
                    productInfoList.setGoodsPriceText(datetext.getGoodsPriceText());
                    productInfoList.setActivityImgUrl(datetext.getActivityImgUrl());
                    productInfoList.setActivityTextTag(datetext.getActivityTextTag());
                    productInfoList.setCategoryId3(datetext.getCategoryId3());
                    productInfoList.setCompensateTextTag(datetext.getCompensateTextTag());
                    productInfoList.setWhetherPurchase(datetext.isWhetherPurchase());
                    productInfoList.setWhetherShowStyle(datetext.getWhetherShowStyle());
                    productInfoList.setMultipleCode(datetext.isMultipleCode());
                    productInfoList.setUnit(datetext.getUnit());
                    productInfoList.setProductStatusResp(datetext.getProductStatusResp());
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Copies each variant into the list's own variant type and stores the result on the item at
     * currentPosition. It then refreshes the popup, and shows it when type is 2.
     */
    public void notifyPartItemMorePriceData(List<MorePriceAsyncBean.ProductMultiCodeList> productMultiCodeList, int type) {
        if (data == null) {
            return;
        }
        List<GoodsListResult.ProductMultiCodeList> productMultiCodeLists = new ArrayList<>();
        for (MorePriceAsyncBean.ProductMultiCodeList productMultiCodeList1 : productMultiCodeList) {
            GoodsListResult.ProductMultiCodeList list = new GoodsListResult.ProductMultiCodeList();
            list.setActivityTextTag(productMultiCodeList1.getActivityTextTag());
            list.setDescText(productMultiCodeList1.getDescText());
            list.setPlusText(productMultiCodeList1.getPlusText());
            list.setHuoPinText(productMultiCodeList1.getHuoPinText());
            list.setOrderMinCount(productMultiCodeList1.getOrderMinCount());
            list.setPid(productMultiCodeList1.getPid());
            list.setPriceText(productMultiCodeList1.getPriceText());
            list.setUnit(productMultiCodeList1.getUnit());
            list.setProductStatusResp(productMultiCodeList1.getProductStatusResp());
            productMultiCodeLists.add(list);
        }
        data.get(currentPosition).setProductMultiCodeList(productMultiCodeLists);
        initPopuptWindow(data.get(currentPosition), type);

    }

    /**
     * Maps item type 0, 1 and 2 to the three view types. Null data and any other type value give
     * the goods type; for example, type 5 is drawn as a goods cell.
     */
    @Override
    public int getItemViewType(int position) {
        if (data == null) return GOODS_TYPE;
        if (data.get(position).getType() == 0) {
            return GOODS_TYPE;
        } else if (data.get(position).getType() == 1) {
            return RECOMMEND_TYPE;
        } else if (data.get(position).getType() == 2) {
            return RECOMMEND_AD_TYPE;
        }
        return GOODS_TYPE;
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        // Recommend and ad rows are bound here directly and skip the base class binding. Only
        // goods cells go through super, which calls bindItem.
        if (getItemViewType(position) == RECOMMEND_TYPE) {
            bindRecommendData(holder, getData().get(position));
        } else if (getItemViewType(position) == RECOMMEND_AD_TYPE) {
            bindRecommendAdData(holder, getData().get(position));
        } else if (getData() == null) {
            bindItem(holder, position, null);
            return;
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Recommend and ad rows inflate their own layouts. Goods cells fall through to the base class
     * with the adapter's item layout.
     */
    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == RECOMMEND_TYPE) {
            View view = inflater.inflate(R.layout.view_item_goods_list_recommend_grid, parent, false);
            return new RecommendServiceViewHolder(view);
        } else if (viewType == RECOMMEND_AD_TYPE) {
            View view = inflater.inflate(R.layout.view_item_goods_list_recommend_ad, parent, false);
            return new RecommendAdViewHolder(view);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    public void setMenuListener(NewGoodsListMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    public void setAddShopcartListener(NewAddShopcartListener listener) {
        this.addShopcartListener = listener;
    }

    /**
     * Needs the popup views from initPopView, so it must run after the lazy setup in
     * initPopuptWindow. The price symbol is hidden for the negotiable price. The sales line uses
     * FindGoodsUtils.getSalesCount plus the unit.
     */
    public void setPopData(final GoodsListResult.ProductInfoList productInfoList) {
        List<GoodsListResult.ProductMultiCodeList> productMultiCodeLists = productInfoList.getProductMultiCodeList();
        //价格为面议时不显示价格符号
        if (context.getString(R.string.dicuss_personally).equals(productInfoList.getStringGoodsPrice())) {
            goodsPriceSymbol.setVisibility(View.GONE);
        } else {
            goodsPriceSymbol.setVisibility(View.VISIBLE);
        }
        goodName.setText(productInfoList.getName());
        goodsPrice.setText(productInfoList.getStringGoodsPrice());
        goodsOrderNum.setText(String.format(res.getString(
                R.string.browse_history_sells_num), FindGoodsUtils.getSalesCount(productInfoList.getSalesCount()) + productInfoList.getUnit()));
        GlideLoadUtils.getInstance().glideLoad(context, (productInfoList.getFileNameDefault()), goodImg, R.drawable.default_image);
        // Both the cancel icon and the outer area close the popup.
        cancelButton.setOnClickListener((v) -> popupWindow.dismiss());
        outer.setOnClickListener((v) -> popupWindow.dismiss());
        // A new layout manager is set on every call. The divider check below stops decorations
        // from stacking, because the same list view is reused.
        morePriceRv.setLayoutManager(new LinearLayoutManager(context));
        //弹窗复用同一个列表，分割线只添加一次
        if (morePriceRv.getItemDecorationCount() == 0) {
            DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            decoration.setDrawable(context.getResources().getDrawable(R.drawable.decoration_length));
            morePriceRv.addItemDecoration(decoration);
        }
        // A new variant adapter is built for every popup, with null as its first argument, and
        // filled from the item's variants.
        CommonRecyclerAdapter<GoodsListResult.ProductMultiCodeList> adapter = new NewBottomPopAdapter(null, context, R.layout.more_price_item);
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                // Opens detail for the variant at the tapped position. The pid is read from the
                // item's variant list when the tap happens.
                toGoodsDetail(productInfoList.getProductMultiCodeList().get(position).getPid());
            }

            @Override
            public void onItemClick(Object item) {

            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }

        });
        adapter.setData(productMultiCodeLists);
        morePriceRv.setAdapter(adapter);
    }

}
