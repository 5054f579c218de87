/*
 * Adapts a list of product entries into a RecyclerView grid with three row kinds: product cards, a
 * row of up to eight recommended keyword buttons, and a full-width ad banner. Each entry's type
 * code picks the kind, and any unknown code falls back to a product card. Product cards carry a
 * long-press action overlay; at most one card shows it at a time, tracked by showPosition. Prices
 * and spec lists arrive later through the notifyPart methods, which merge them into the held
 * entries and then either redraw the list or fill and show a lazily built bottom popup of specs
 * for the entry last picked with its more button. User actions go out through the menu,
 * add-to-cart and item-click listeners.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup;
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
import com.zalbelia.homedoapp.bean.HomeData.BannerItem;
import com.zalbelia.homedoapp.bean.HomeData.BannerList;
import com.zalbelia.homedoapp.bean.MorePriceAsyncBean;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean.DateBean;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsAllDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult.ProductInfoList;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult.ProductMultiCodeList;
import com.zalbelia.homedoapp.business.findgoods.interfaces.NewAddShopcartListener;
import com.zalbelia.homedoapp.business.findgoods.interfaces.NewGoodsListMenuListener;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.utils.CheckLoginTask;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.FindGoodsUtils;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;
import com.zalbelia.homedoapp.view.TagListView;

import java.util.ArrayList;
import java.util.List;

/*商品list数据适配器
 * */
public class NewGoodsListGridAdapter extends CommonRecyclerAdapter<ProductInfoList>{

    /**
     * Views of the spec popup, looked up once by initPopView; they stay null until the first spec
     * popup is built, so setPopData must not run before that.
     */
    private ImageView goodImg;
    private TextView goodName;
    private TextView goodsPriceSymbol;
    private TextView goodsPrice;
    private TextView goodsOrderNum;
    private View popupWindow_view;
    private PopupWindow popupWindow;
    /**
     * Main product ids the user has already viewed; bindItem greys out the name of any card whose
     * main id is in this list.
     */
    private List<Long> mSeenGoods;
    private ImageView cancelButton;
    private RelativeLayout outer;
    private Resources res;
    private RecyclerView morePriceRv;

    // 用一个全局变量记录当前处于打开状态的item位置
    private int showPosition = -1;
    /**
     * Both listeners are optional; every call site checks for null, so an unset listener only
     * turns the matching action into a no-op.
     */
    private NewGoodsListMenuListener menuListener;
    private NewAddShopcartListener addShopcartListener;
    /**
     * Position of the card whose more button was pressed last; notifyPartItemMorePriceData writes
     * the returned specs into the entry at this position.
     */
    private int currentPosition;

    /**
     * View type constants; getItemViewType maps the entry type codes 0, 1 and 2 onto them one to
     * one.
     */
    private final int GOODS_TYPE = 0;
    private final int RECOMMEND_TYPE = 1;
    public final int RECOMMEND_AD_TYPE = 2;

    /**
     * Replaces the whole seen list rather than appending to it. It does not refresh the list, so
     * the grey names only show up at the next bind.
     */
    public void fillSeenGoods(List<Long> item) {
        mSeenGoods.clear();
        mSeenGoods.addAll(item);
    }

    public NewGoodsListGridAdapter(Context context) {
        this(context, null);
    }

    /**
     * Passes 0 as the item layout id to the three-argument constructor.
     */
    public NewGoodsListGridAdapter(Context context, List<ProductInfoList> data) {
        this(context, data, 0);
    }

    /**
     * The seen list starts empty, and the resources are cached here for the string formatting done
     * in bindItem and setPopData.
     */
    public NewGoodsListGridAdapter(Context context, List<ProductInfoList> data, int layoutResId) {
        super(context, data, layoutResId);
        mSeenGoods = new ArrayList<>();
        res = context.getResources();
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * With no data every position counts as a product card, which lets onBindViewHolder send such
     * rows down the null-data path.
     */
    @Override
    public int getItemViewType(int position) {
        if (data==null){
            return GOODS_TYPE;
        }
        switch (data.get(position).getType()) {
            case 0:
                return GOODS_TYPE;
            case 1:
                return RECOMMEND_TYPE;
            case 2:
                return RECOMMEND_AD_TYPE;
            default:
                return GOODS_TYPE;
        }
    }

    /**
     * 开放showPosition
     */
    public int getShowPosition() {
        return showPosition;
    }


    /**
     * 部分数据刷新 =====>显示商品价格
     */
    public void notifyPartItemData(List<DateBean> prices) {
        if(data==null){
            return;
        }
        // Matches each price record to each entry by comparing pid with mainPid, so the work grows
        // with entries times records. If two records share a pid, the later one wins. An entry
        // with no matching record keeps its old values.
        for (ProductInfoList productInfo : data) {
            for (ProductPriceAsyncBean.DateBean dateBean : prices) {
                if (dateBean.getPid() == productInfo.getMainPid()) {
                    productInfo.setGoodsPrice(dateBean.getGoodsPrice());
                    productInfo.setGoodsPriceText(dateBean.getGoodsPriceText());
                    productInfo.setActivityImgUrl(dateBean.getActivityImgUrl());
                    productInfo.setActivityTextTag(dateBean.getActivityTextTag());
                    productInfo.setCategoryId3(dateBean.getCategoryId3());
                    productInfo.setCompensateTextTag(dateBean.getCompensateTextTag());
                    productInfo.setWhetherPurchase(dateBean.isWhetherPurchase());
                    productInfo.setWhetherShowStyle(dateBean.getWhetherShowStyle());
                    productInfo.setMultipleCode(dateBean.isMultipleCode());
                    productInfo.setUnit(dateBean.getUnit());
                    productInfo.setProductStatusResp(dateBean.getProductStatusResp());
                }
            }
        }
        // Redraws every row, because a single price batch can touch entries anywhere in the list.
        notifyDataSetChanged();
    }

    /**
     * 部分数据刷新 =====>更多规格规格数量刷新
     */
    public void notifyPartItemMorePriceData(List<MorePriceAsyncBean.ProductMultiCodeList> prices,int orientation) {
        if (data==null) {
            return;
        }
        // Copies each returned spec into the list's own spec type, field by field and in order, so
        // the popup adapter gets the type it expects.
        List<ProductMultiCodeList> productMultiCodeLists=new ArrayList<>();
        for (MorePriceAsyncBean.ProductMultiCodeList bean : prices) {
            ProductMultiCodeList productMultiCodeList=new ProductMultiCodeList();
            productMultiCodeList.setActivityTextTag(bean.getActivityTextTag());
            productMultiCodeList.setDescText(bean.getDescText());
            productMultiCodeList.setPlusText(bean.getPlusText());
            productMultiCodeList.setHuoPinText(bean.getHuoPinText());
            productMultiCodeList.setOrderMinCount(bean.getOrderMinCount());
            productMultiCodeList.setPid(bean.getPid());
            productMultiCodeList.setPriceText(bean.getPriceText());
            productMultiCodeList.setUnit(bean.getUnit());
            productMultiCodeList.setProductStatusResp(bean.getProductStatusResp());
            productMultiCodeList.setShowPlusImg(bean.getShowPlusImg());
            productMultiCodeLists.add(productMultiCodeList);
        }
        // Overwrites the spec list of the entry picked with the more button, then shows or
        // refreshes the popup for it. The orientation argument is only passed through to
        // initPopuptWindow, which shows the popup only when it equals 2.
        data.get(currentPosition).setProductMultiCodeList(productMultiCodeLists);
        initPopuptWindow(data.get(currentPosition),orientation);
    }

    /**
     * In a grid layout, product cards and keyword rows take one span each. Ad rows, and rows whose
     * inherited layout-manager type is 10 or 12, take the full span count. With a span count of 2,
     * two product cards sit side by side, while an ad banner fills a row by itself.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getLayoutManagerViewType(position) != 10
                            && getLayoutManagerViewType(position) != 12
                            && getItemViewType(position) != RECOMMEND_AD_TYPE ? 1 : gridLayoutManager.getSpanCount();
                }
            });
        }
    }


    /**
     * Called on the buy button together with menuListener.addShopCart, and passed the
     * cart-animation view and its on-screen position.
     */
    public void setAddShopcartListener(NewAddShopcartListener newAddShopcartListener) {
        this.addShopcartListener=newAddShopcartListener;
    }

    public void setMenuListener(NewGoodsListMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    /**
     * Fills the reused popup views with this entry's name, price, sales line and image, and builds
     * a fresh spec adapter for it. The currency symbol is hidden when the price text equals the
     * negotiable-price string resource.
     */
    public void setPopData(final ProductInfoList data){
        List<ProductMultiCodeList> productMultiCodeList=data.getProductMultiCodeList();
        if(context.getString(R.string.dicuss_personally).equals(data.getStringGoodsPrice())){
            goodsPriceSymbol.setVisibility(View.GONE);
        }else {
            goodsPriceSymbol.setVisibility(View.VISIBLE);
        }
        goodName.setText(data.getName());
        goodsPrice.setText(data.getStringGoodsPrice());
        goodsOrderNum.setText(String.format(res.getString(R.string.browse_history_sells_num), FindGoodsUtils.getSalesCount(data.getSalesCount())+ data.getUnit()));
        GlideLoadUtils.getInstance().glideLoad(context,data.getFileNameDefault(),goodImg,R.drawable.default_image);
        // The close button and the outer area both only dismiss the popup, so any tap outside the
        // spec rows closes it.
        cancelButton.setOnClickListener(v -> popupWindow.dismiss());
        outer.setOnClickListener(v -> popupWindow.dismiss());
        morePriceRv.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration divider=new DividerItemDecoration(context,DividerItemDecoration.VERTICAL);
        Drawable sDrawable=context.getResources().getDrawable(R.drawable.decoration_length);
        divider.setDrawable(sDrawable);
        // 弹窗复用同一个列表，分割线只添加一次
        if (morePriceRv.getItemDecorationCount() == 0) {
            morePriceRv.addItemDecoration(divider);
        }
        // A new spec adapter is built on every call with no data at first, then gets this entry's
        // specs through setData, so rows from an earlier popup never linger.
        CommonRecyclerAdapter<ProductMultiCodeList> newGoodsListGridAdapter = new NewBottomPopAdapter(null,context,R.layout.more_price_item);
        newGoodsListGridAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object bean) {}
            @Override
            public void onItemClick(Object o, int position) {
                // Tapping a spec row opens the detail page for that spec's own pid, not for the
                // card's main pid.
                toGoodsDetail(data.getProductMultiCodeList().get(position).getPid());
            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });
        newGoodsListGridAdapter.setData(productMultiCodeList);
        morePriceRv.setAdapter(newGoodsListGridAdapter);
    }

    /**
     * 关闭弹窗
     */
    public void setShowPositionDismiss() {
        // notifyItemChanged only schedules a rebind. By the time bindItem runs, showPosition is
        // already -1, so that card binds with its overlay hidden.
        if (showPosition != -1) {
            notifyItemChanged(showPosition);
            showPosition = -1;
        }
    }

    /**
     * Acts as a toggle guard. If the overlay is open on card 3 and the user long-presses card 5,
     * this only closes card 3, and card 5 opens on the next long press.
     */
    public void setShowPositionNew(int i) {
        //当有popwindow打开时点击按钮只是关闭popwindow不跳转
        if (showPosition != -1) {
            setShowPositionDismiss();
         return;
        }
        // Rebinding the chosen card makes bindItem show its overlay with the fade-in.
        showPosition = i;
        notifyItemChanged(i);
    }

    /**
     * Binds one product card. Recycled holders keep the state of their last row, so every optional
     * view here is set to shown or hidden on each call instead of being left as it was.
     */
    @Override
    protected void bindItem(final CommonViewHolder holder, final int position, final ProductInfoList data) {
        // The overlay visibility is set before the null check, so a row bound with no data still
        // hides any overlay left from a recycled card.
        if (showPosition == position) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(500);
            holder.getView(R.id.grid_goods_item_menu_layout).setVisibility(View.VISIBLE);
            holder.getView(R.id.grid_goods_item_menu_layout).startAnimation(alphaAnimation);
        } else {
            holder.getView(R.id.grid_goods_item_menu_layout).setVisibility(View.GONE);
        }
        if(data==null){
            return;
        }
        holder.getView(R.id.goods_name).setBackgroundColor(resources.getColor(android.R.color.transparent));
        holder.setViewVisibilityOrGoneStatus(R.id.goods_price_ph, false);
        holder.setViewVisibilityOrGoneStatus(R.id.consortium_store_name,false);
        final TextView goodsNameTextView = (TextView) holder.getView(R.id.goods_name);
        // Greys the name when the main id is in the seen list and uses the normal dark color
        // otherwise; both branches are needed because holders are reused.
        if(mSeenGoods.contains(data.getMainPid())){
            goodsNameTextView.setTextColor(Color.parseColor("#7D7F88"));
        }else {
            goodsNameTextView.setTextColor(Color.parseColor("#ff1e1f22"));
        }
        // The ad label follows the entry's ad flag.
        if (data.isAd()) {
            holder.getView(R.id.ad_goods_tv).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.ad_goods_tv).setVisibility(View.GONE);
        }
        // The badge is shown, with plusText as its text, when plusText is not empty.
        if(TextUtils.isEmpty(data.getPlusText())){
            holder.getView(R.id.plus_discount).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.plus_discount).setVisibility(View.VISIBLE);
            holder.setText(R.id.plus_discount,data.getPlusText());
        }
        // The tag list is reset from each entry's tags every time, so recycled tags are replaced.
        TagListView mTagListView = (TagListView) holder.getView(R.id.tag_list_view);
        mTagListView.setData(data.getTagList());
        // Entries with source 1 show their sale properties as inflated chips and never the shop
        // name. All other sources hide the chips and show the shop name when one is set.
        if (data.getProductSource() == 1) {
            holder.setViewVisibilityOrGoneStatus(R.id.consortium_store_name,false);
            if(data.getSaleProperties() == null || data.getSaleProperties().isEmpty()){
                holder.setViewVisibilityOrGoneStatus(R.id.goods_parameters, false);
            }else {
                // The chip container is emptied before new chips are added; without that, each
                // rebind of a recycled holder would stack more chips on the old ones.
                holder.setViewVisibilityOrInvisibleStatus(R.id.goods_parameters,true);
                ((ViewGroup) holder.getView(R.id.goods_parameters)).removeAllViews();
                for (String specificationItem : data.getSaleProperties()) {
                    TextView specificationItemText = (TextView) LayoutInflater.from(context).inflate(R.layout.scene_list_item_specification_text, (ViewGroup) holder.getView(R.id.goods_parameters), false);
                    specificationItemText.setText(specificationItem);
                    ((ViewGroup) holder.getView(R.id.goods_parameters)).addView(specificationItemText);
                }
            }
        }else{
            holder.setViewVisibilityOrGoneStatus(R.id.goods_parameters, false);
            if(TextUtils.isEmpty(data.getShopName())){
                // An empty shop name makes the label invisible rather than gone, so it still takes
                // up its space in the layout.
                holder.setViewVisibilityOrInvisibleStatus(R.id.consortium_store_name,false);
            }else {
                holder.setViewVisibilityOrInvisibleStatus(R.id.consortium_store_name,true);
                holder.setText(R.id.consortium_store_name, data.getShopName()+" >");
            }
        }
        //六包
        sixShowAndHide(data.getActivityImgUrl(), holder);
        // A negotiable price hides both the currency symbol and the extra price text, leaving only
        // the negotiable wording.
        if(context.getString(R.string.dicuss_personally).equals(data.getStringGoodsPrice())){
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_symbol, false);
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_more, false);
        }else {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_symbol, true);
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_more, true);
        }
        holder.setText(R.id.goods_price, data.getStringGoodsPrice());
        holder.setText(R.id.goods_price_more, data.getGoodsPriceText());
        final ImageView goodImg = (ImageView) holder.getView(R.id.goods_image);
        GlideLoadUtils.getInstance().glideLoad(context, data.getFileNameDefault(), goodImg, R.drawable.default_image);
        final LottieAnimationView lottieView = (LottieAnimationView) holder.getView(R.id.json_live_scence_gird);
        // The live animation shows only when the status object exists, its show flag is set, and
        // its animation URL is not empty; every other case hides the view.
        if(data.getProductStatusResp()!=null){
            if(data.getProductStatusResp().isShow()){
                if(data.getProductStatusResp().getShopLiveSlag()!=null&& !TextUtils.isEmpty(data.getProductStatusResp().getShopLiveSlag())){
                    lottieView.setVisibility(View.VISIBLE);
                    LottieCompositionFactory.fromUrl(context,data.getProductStatusResp().getShopLiveSlag())
                            .addFailureListener(new LottieListener<Throwable>() {
                                @Override
                                public void onResult(Throwable result) {
                                    // If the remote animation fails to load, the bundled
                                    // live_group.json asset is set instead, looping without end.
                                    // This branch does not start playback itself; the attach
                                    // listener below starts it when the view attaches.
                                    lottieView.setAnimation("live_group.json");
                                    lottieView.setRepeatCount(LottieDrawable.INFINITE);
                                }
                            })
                            .addListener(new LottieListener<LottieComposition>() {
                                @Override
                                public void onResult(LottieComposition result) {
                                    lottieView.setComposition(result);
                                    lottieView.playAnimation();
                                    lottieView.setRepeatCount(LottieDrawable.INFINITE);
                                }
                            });
                }else{
                    lottieView.setVisibility(View.GONE);
                }
            }else {
                lottieView.setVisibility(View.GONE);
            }
        }else {
            lottieView.setVisibility(View.GONE);
        }
        // The listener from the last bind of this view is kept in its tag and removed here first,
        // so a recycled view holds only one attach listener.
        if (lottieView.getTag() != null) {
            lottieView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) lottieView.getTag());
        }

        View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                // 开始播放动画。
                if (!lottieView.isAnimating()) {
                    lottieView.playAnimation();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                // 暂停动画。
                if (lottieView.isAnimating()) {
                    lottieView.cancelAnimation();
                }
            }
        };
        // Starts the animation when the card is attached and cancels it when detached, so
        // off-screen cards in the list do not keep playing.
        lottieView.addOnAttachStateChangeListener(listener);
        // 将 listener 存储到 View 的 tag 中。
        lottieView.setTag(listener);

        // For purchased entries, five en-quad spaces are put before the name. The is_bought view
        // is switched on by the same flag just below, so the spaces appear exactly when that view
        // does.
        goodsNameTextView.setText(data.isWhetherPurchase()?"\u2000\u2000\u2000\u2000\u2000"+data.getName():data.getName());
        // The sales line here uses the raw sales count, while the minimum-order line runs its
        // count through FindGoodsUtils; both add the unit after the number.
        holder.setText(R.id.goods_sold_count, String.format(res.getString(R.string.browse_history_sells_num),data.getSalesCount()+data.getUnit()))
                .setText(R.id.goods_sold_min_count, String.format(res.getString(R.string.buy_min_num),FindGoodsUtils.getOrderMinCount(data.getOrderMinCount())+data.getUnit()))
                .setViewVisibilityOrGoneStatus(R.id.is_bought, data.isWhetherPurchase())
                .setViewVisibilityOrGoneStatus(R.id.more_iv, true)
                .setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // While any overlay is open, a card tap only closes it and goes nowhere.
                        if (getShowPosition() != -1) {
                            setShowPositionDismiss();
                            return;
                        }
                        // Entries with source 2 open either the native page or a web page for the
                        // pid, chosen by the app's native-page flag in HttpConfig. All other
                        // entries open the detail page for the lowest pid.
                        if (data.getProductSource() == 2) {
                            if(HttpConfig.newInstance(context).getApp_IsNativePage()) {
                                GoodsAllDetailActivity.ToGoodsLianYinActivity(context, data.getPid() + "", "");
                            }else{
                                Intent intent = new Intent(context, BrowserWebViewActivity.class);
                                intent.putExtra("hide.title", true);
                                intent.putExtra("url", ConstUrl.URL_SHOP_GOODS_DETAIL + data.getPid());
                                context.startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(context, GoodsDetailActivity.class);
                            intent.putExtra("goodsId", String.valueOf(data.getLowestPid()));
                            intent.putExtra("image_url", data.getFileNameDefault());
                            // Casting the context to Activity means this adapter must be built
                            // with an Activity. The image is the shared element, under the same
                            // transition name set on it below.
                            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, holder.getView(R.id.goods_image), "transitionImg");
                            Bundle transitionBundle = options.toBundle();
                            ContextCompat.startActivity(context, intent, transitionBundle);
                        }

                        // The item-click listener is told about the tap after navigation has
                        // started.
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(data,position);
                        }
                    }
                });
        // The buy button shows only for entries that are not source 2, not goods property 3 and
        // not presale, whose price is not negotiable, and whose stock covers the minimum order.
        // For example, stock 5 with minimum 6 hides it, stock 5 with minimum 5 shows it, and stock
        // 0 always hides it.
        if (data.getProductSource() != 2 &&
                data.getGoodsProperty() != 3 &&
                !data.isPresell()) {
            if(context.getString(R.string.dicuss_personally).equals(data.getStringGoodsPrice())){
                holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
            }else if (data.getInventory() > 0) {
                if (data.getOrderMinCount() > data.getInventory()) {
                    holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
                } else {
                    holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, true);
                }
            } else {
                holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
            }
        } else {//联营/赠品/预售 都不显示
            // Both branches hide the buy button, so every entry in this excluded group ends up
            // without it.
            if (data.isPresell()) {
                holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
            } else {
                holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
            }
        }

        // The transition name matches the name passed to makeSceneTransitionAnimation in the click
        // handler; this API exists only from Lollipop on.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            holder.getView(R.id.goods_image).setTransitionName("transitionImg");
        }

        holder.setListener(R.id.more_iv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {//更多规格
                // The position is recorded only when a menu listener is set, because otherwise no
                // spec request is made and nothing would use it.
                if (menuListener!=null){
                    currentPosition=position;
                    // For year products, the main pid is overwritten with the parent id on the
                    // entry itself. From then on, price merges in notifyPartItemData match this
                    // entry by the parent id.
                    if(data.isYearProduct()){
                        data.setMainPid(data.getParentId());
                    }
                    menuListener.onMorePrice(data.getMainPid(),2);
                }
            }
        });

        // Returning true consumes the long press, so the card's ordinary click does not also fire.
        holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                setShowPositionNew(position);
                if (itemClickListener != null) {
                    itemClickListener.onItemLongClick();
                }
                return true;
            }
        });

        holder.setListener(R.id.goods_grid_item_guanzhu, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the login check fails, the method returns early and the overlay stays open.
                if (!CheckLoginTask.checkIsLogin(context, 0)) {
                    return;//判断是否登陆
                }
                if (menuListener != null) {
                    menuListener.onAttention(data);
                }
                setShowPositionDismiss();
            }
        });

        //过滤联营商品不提供砍价
        if (data.getProductSource() == 2) {
            // Source 2 entries hide the bargain button, matching the exclusion in the buy-button
            // rule.
            holder.setViewVisibilityOrGoneStatus(R.id.goods_grid_item_bargain, false);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_grid_item_bargain, true);
        }
        holder.setListener(R.id.goods_grid_item_bargain, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuListener != null) {
                    menuListener.onBargain(data);
                }
                setShowPositionDismiss();
            }
        }).setListener(R.id.goods_grid_item_find_similar, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuListener != null) {
                    menuListener.onFindSimilar(data);
                }
                setShowPositionDismiss();
            }
        }).setListener(R.id.goods_grid_item_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuListener != null) {
                    menuListener.onShare(data);
                }
                setShowPositionDismiss();
            }
        }).setListener(R.id.grid_goods_item_menu_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setShowPositionDismiss();
            }
        }).setListener(R.id.goods_list_buy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (menuListener != null) {
                    menuListener.addShopCart(data);
                }

                if (addShopcartListener!=null){
                    // The buy button's window position, minus the status bar height, is handed to
                    // the cart animation. For example, a window y of 800 with a 72-pixel status
                    // bar gives 728.
                    int[] location=new int[2];
                    holder.getView(R.id.goods_list_buy).getLocationInWindow(location);
                    addShopcartListener.addShopcart(data,holder.getView(R.id.goods_list_buy_anim),location[0],location[1]-WindowSizeUtil.getStatusBarHeight(context));
                }
            }
        });
    }

    /**
     * 初始化popupwindow 更多规格
     */
    private void initPopView() {
        // Inflates the popup layout once and caches its views in fields; initPopuptWindow calls it
        // only while the popup is still null.
        popupWindow_view = LayoutInflater.from(context).inflate(R.layout.view_more_price_pop, null);
        goodName = (TextView) popupWindow_view.findViewById(R.id.goods_name);
        goodImg = (ImageView) popupWindow_view.findViewById(R.id.goods_image);
        cancelButton=(ImageView)popupWindow_view.findViewById(R.id.cancel_button);
        goodsPrice = (TextView) popupWindow_view.findViewById(R.id.goods_price);
        goodsPriceSymbol = (TextView) popupWindow_view.findViewById(R.id.goods_price_symbol);
        goodsOrderNum = (TextView) popupWindow_view.findViewById(R.id.goods_order_num);
        outer=(RelativeLayout)popupWindow_view.findViewById(R.id.outer);
        morePriceRv=(RecyclerView)popupWindow_view.findViewById(R.id.more_price_rv);
    }

    /**
     * Builds the popup on first use and then only refreshes its content, so the views and the
     * divider are shared by every later spec popup.
     */
    private void  initPopuptWindow(ProductInfoList data,int orientation){
        if(popupWindow==null){
            initPopView();
            // Width matches the parent, height wraps the content, and the last argument makes the
            // window focusable.
            popupWindow=new PopupWindow(popupWindow_view, WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT,true);
        }
        // Content is filled before the show check, so a popup that is already showing is updated
        // in place instead of being shown twice.
        setPopData(data);
        // The backdrop is black with alpha 0x88, which is about half opacity.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(0x88, 000, 000, 000)));
        popupWindow.setAnimationStyle(R.style.window_entry_from_top);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Shows the popup only if it is not already showing, the orientation argument is 2, and
        // the Activity is not finishing; showing over a finishing Activity's window is avoided
        // this way. The popup is anchored to the bottom of the decor view.
        if(popupWindow!=null && !popupWindow.isShowing() && orientation==2 && !((Activity)context).isFinishing()){
            popupWindow.showAtLocation(((Activity)context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 六包 ==== 中间部角标样式和是否隐藏
     *
     * @param activityImgUrl
     * @param bodyView
     */
    private void sixShowAndHide(String activityImgUrl, CommonViewHolder bodyView) {
        // Styles the card frame from the activity image URL: a set URL gives the highlighted
        // background, wider padding and the corner icon, while an empty one restores the plain
        // look.
        final View convertView = bodyView.getView(R.id.grid_goods_item_layout);
        final FrameLayout sixFrameLayout = (FrameLayout) bodyView.getView(R.id.six_rl);
        final ImageView six_iv_icon = (ImageView) bodyView.getView(R.id.six_iv_icon);

        // The wider padding comes from DensityUtil.dip2px applied to 2, while the plain case uses
        // a fixed 1 pixel; both branches set every property, because holders are reused.
        if (!TextUtils.isEmpty(activityImgUrl)) {
            convertView.setBackground(ContextCompat.getDrawable(context, R.drawable.home_recommend_item_bg_six));
            int dimens = DensityUtil.dip2px(context, 2);
            sixFrameLayout.setPadding(dimens, dimens, dimens, dimens);
            GlideLoadUtils.getInstance().glideLoad(context, activityImgUrl, six_iv_icon, R.drawable.default_image);
            six_iv_icon.setVisibility(View.VISIBLE);
        } else {
            convertView.setBackground(ContextCompat.getDrawable(context, R.drawable.home_recommend_item_bg));
            sixFrameLayout.setPadding(1, 1, 1, 1);
            six_iv_icon.setVisibility(View.GONE);
        }
    }

    //查看详情
    private void toGoodsDetail(String pid){
        // Opens the detail page with the given pid as goodsId and no shared-element transition,
        // unlike a card tap.
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goodsId", pid);
        context.startActivity(intent);
    }

    /**
     * Sends keyword rows and ad rows to their own binders. Product rows go through the base
     * adapter, which calls bindItem.
     */
    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        if (getItemViewType(position) == RECOMMEND_TYPE) {
            bindRecommendData(holder, getData().get(position));
        }else if(getItemViewType(position) == RECOMMEND_AD_TYPE){
            bindRecommendAdData(holder, getData().get(position));
        } else {
            // When there is no data at all, getItemViewType has already returned the product type,
            // and bindItem gets null so it can only reset the overlay.
            if (getData()==null){
                bindItem(holder,position,null);
            }else {
                super.onBindViewHolder(holder, position);
            }
        }
    }

    /**
     * Only the first banner group of the entry is used. An empty group list hides the banner.
     */
    private void bindRecommendAdData(final CommonViewHolder holder, final ProductInfoList productInfoList) {
        List<BannerList> bannerList = productInfoList.getBannerList();
        final BGABanner byId = ((RecommendAdViewHolder) holder).banner;
        if(!bannerList.isEmpty()){
            byId.setVisibility(View.VISIBLE);
            // When the first group has no items, the banner stays visible but gets no new data.
            // Autoplay is off when there is exactly one item, because there is nothing to rotate
            // to.
            if(!bannerList.get(0).getItems().isEmpty()){
                byId.setAutoPlayAble(!(bannerList.get(0).getItems().size() == 1));
                byId.setData(bannerList.get(0).getItems(), null);
            }

        }else {
            byId.setVisibility(View.GONE);
        }
        // The item filler and the click delegate are set again on every bind; each picture is
        // stretched to fill its view, with a placeholder image while it loads.
        byId.setAdapter(new BGABanner.Adapter<ImageView, BannerItem>() {
            @Override
            public void fillBannerItem(BGABanner banner, final ImageView itemView, BannerItem model, int position) {
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideLoadUtils.getInstance().glideLoad(context, model.getPicUrl(), itemView,R.drawable.banner_null);
            }
        });

        byId.setDelegate(new BGABanner.Delegate<ImageView, BannerItem>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, BannerItem model, int position) {
                // A click turns the banner item's link, native flag, parameter JSON and type into
                // a BannerParamsBean, which LinkAppManager then acts on. The cast to Activity
                // again needs an Activity context.
                BannerParamsBean bean = new BannerParamsBean.Builder()
                        .setBannerUrl(model.getLinkUrl())
                        .setNative(model.isNative())
                        .setParamsJson(model.getParamsValue())
                        .setType(model.getType())
                        .builder();

                LinkAppManager.getInstance((Activity) context).toBannerAction(bean);
            }
        });
    }

    /**
     * All eight buttons are hidden and their clicks cleared first, so a recycled row never shows
     * keywords from its last entry. A missing match list leaves the row with no buttons at all.
     */
    private void bindRecommendData(CommonViewHolder holder, final ProductInfoList productInfoList) {
        for (TextView button : ((RecommendServiceViewHolder) holder).buttons) {
            button.setVisibility(View.GONE);
            button.setOnClickListener(null);
        }
        if (productInfoList.getMatchInfo()==null){
            return;
        }
        // Stops at eight entries, the number of buttons the holder has. Ten matches show the first
        // eight, and three matches show three and leave five hidden.
        for (int i = 0; i < productInfoList.getMatchInfo().size(); i++) {
            if (i==8){
                break;
            }
            TextView textView = ((RecommendServiceViewHolder) holder).buttons.get(i);
            textView.setText(productInfoList.getMatchInfo().get(i).getText());
            textView.setVisibility(View.VISIBLE);
            final int index = i;
            // The click reads the keyword again from the match list at the captured index and
            // passes that text to onRecommend.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (menuListener != null) {
                        menuListener.onRecommend(productInfoList.getMatchInfo().get(index).getText());
                    }
                }
            });
        }
    }

    /**
     * Keyword and ad rows get their own layouts and holders. Product cards use the base adapter's
     * holder, built from the layout id given to the constructor.
     */
    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == RECOMMEND_TYPE) {
            View view = inflater.inflate(R.layout.view_item_goods_list_recommend_grid, parent, false);
            return new RecommendServiceViewHolder(view);
        }else if(viewType == RECOMMEND_AD_TYPE){
            View view = inflater.inflate(R.layout.view_item_goods_list_recommend_ad, parent, false);
            return new RecommendAdViewHolder(view);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Holds the banner view found under ad_image, for bindRecommendAdData to use.
     */
    public class RecommendAdViewHolder extends CommonViewHolder{

        public BGABanner banner;

        public RecommendAdViewHolder(View itemView) {
            super(itemView);
            banner = (BGABanner) itemView.findViewById(R.id.ad_image);
        }
    }

    /**
     * Holds the eight keyword buttons in display order; bindRecommendData fills them from index 0
     * on.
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
            TextView recommendSeventh = (TextView) itemView.findViewById(R.id.recommend_seventh);
            TextView recommendEight = (TextView) itemView.findViewById(R.id.recommend_eight);

            // The order of these adds sets which button shows which match entry; the list size of
            // eight is the cap used by the bind loop.
            buttons.add(recommendFirst);
            buttons.add(recommendSecond);
            buttons.add(recommendThird);
            buttons.add(recommendForth);
            buttons.add(recommendFifth);
            buttons.add(recommendSixth);
            buttons.add(recommendSeventh);
            buttons.add(recommendEight);

        }

    }
}
