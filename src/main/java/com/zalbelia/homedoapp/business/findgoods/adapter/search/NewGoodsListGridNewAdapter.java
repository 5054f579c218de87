/*
 * Renders a grid of product search results in a RecyclerView, where each item's type value picks
 * one of three row kinds: a product card, a block of up to eight recommended search words, or a
 * full-width ad banner. Product cards are bound in bindItem, and user actions are passed to the
 * menu, add-to-cart and item-click listeners. A long press opens a per-row action menu;
 * showPosition holds the one row whose menu is open. A tap on more_iv records currentPosition and
 * asks the menu listener for more prices. notifyPartItemMorePriceData then stores those prices on
 * that item and fills a popup that is built on first use. Async price and group-buy results are
 * merged into items by matching ids, followed by a full refresh.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.search;

import android.annotation.SuppressLint;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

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
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.QueryProductGroupListResult;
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
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;
import com.zalbelia.homedoapp.view.TagListView;
import com.zalbelia.homedoapp.view.popupwindow.ShopConsultHelper;

import java.util.ArrayList;
import java.util.List;

public class NewGoodsListGridNewAdapter extends CommonRecyclerAdapter<GoodsListResult.ProductInfoList> {
    /**
     * Optional listener, set through its setter. The buy button checks it for null before each
     * use.
     */
    private NewAddShopcartListener addShopcartListener;
    /**
     * Receives every menu, recommendation, more-price and cart action. It may be null, and each
     * call site checks for that first.
     */
    private NewGoodsListMenuListener menuListener;
    /**
     * The popup's root view and its child views stay null until initPopView runs, which happens
     * only on the first initPopuptWindow call.
     */
    private View popupWindow_view;
    private TextView goodName;
    private ImageView goodImg;
    private ImageView cancelButton;
    private TextView goodsPrice;
    private TextView goodsPriceSymbol;
    private TextView goodsOrderNum;
    private RelativeLayout outer;
    private RecyclerView morePriceRv;
    private PopupWindow popupWindow;
    /**
     * Adapter position of the last more_iv tap. notifyPartItemMorePriceData indexes the data list
     * with it, so it must still point at the same item when the price reply arrives.
     */
    private int currentPosition;
    /**
     * Position of the row whose action menu is visible, or -1 when none is open. At most one row
     * holds the menu at a time.
     */
    private int showPosition = -1;
    /**
     * Resources taken from the constructor context. bindItem reads the buy_min_num format string
     * from it.
     */
    private Resources res;
    /**
     * Created on the first consult popup and reused for every later one.
     */
    private ShopConsultHelper shopConsultHelper;

    /**
     * Starts with no data and layout id 0. Items are supplied later through the base adapter.
     */
    public NewGoodsListGridNewAdapter(Context context) {
        this(context, null);
    }

    /**
     * Holds the eight word buttons of the recommendation layout in order, first to eighth.
     * bindRecommendData indexes this list by entry position.
     */
    public class RecommendServiceViewHolder extends CommonViewHolder {
        public List<TextView> buttons = new ArrayList<>();

        public RecommendServiceViewHolder(View itemView) {
            super(itemView);
            TextView tvFirst = (TextView) itemView.findViewById(R.id.recommend_first);
            TextView tvSecond = (TextView) itemView.findViewById(R.id.recommend_second);
            TextView tvThird = (TextView) itemView.findViewById(R.id.recommend_third);
            TextView tvForth = (TextView) itemView.findViewById(R.id.recommend_forth);
            TextView tvFifth = (TextView) itemView.findViewById(R.id.recommend_fifth);
            TextView tvSixth = (TextView) itemView.findViewById(R.id.recommend_sixth);
            TextView tvSeventh = (TextView) itemView.findViewById(R.id.recommend_seventh);
            TextView tvEight = (TextView) itemView.findViewById(R.id.recommend_eight);
            buttons.add(tvFirst);
            buttons.add(tvSecond);
            buttons.add(tvThird);
            buttons.add(tvForth);
            buttons.add(tvFifth);
            buttons.add(tvSixth);
            buttons.add(tvSeventh);
            buttons.add(tvEight);
        }
    }

    /**
     * The three view types map one-to-one onto the item type values 0, 1 and 2 in getItemViewType.
     */
    private final int GOODS_TYPE = 0;
    private final int RECOMMEND_TYPE = 1;
    public final int RECOMMEND_AD_TYPE = 2;

    @Override
    public int getItemViewType(int position) {
        int viewType = GOODS_TYPE;
        // With no list every position binds as a product card. A type value outside 0 to 2 also
        // falls through to GOODS_TYPE.
        if (data == null) return GOODS_TYPE;
        switch (data.get(position).getType()) {
            case 0:
                viewType = GOODS_TYPE;
                break;
            case 1:
                viewType = RECOMMEND_TYPE;
                break;
            case 2:
                viewType = RECOMMEND_AD_TYPE;
                break;
            default:
                break;
        }
        return viewType;
    }

    /**
     * Fills the word buttons from the item's match info. When there is no match info the method
     * returns without changing any button.
     */
    private void bindRecommendData(CommonViewHolder holder, GoodsListResult.ProductInfoList data) {
        if (data.getMatchInfo() == null) {
            return;
        }
        // The recommendation layout has exactly eight buttons, so entries beyond the eighth are
        // dropped. Buttons beyond the entry count are hidden, so a recycled holder shows no words
        // from an earlier item.
        for (TextView button : ((RecommendServiceViewHolder) holder).buttons) {
            button.setVisibility(View.GONE);
        }
        for (int i = 0; i < data.getMatchInfo().size(); i++) {
            if (i == 8) {
                break;
            }
            TextView tv = ((RecommendServiceViewHolder) holder).buttons.get(i);
            tv.setText(data.getMatchInfo().get(i).getText());
            tv.setVisibility(View.VISIBLE);
            // The click handler reads the match info again when clicked, using this captured
            // index, and passes that entry's text to onRecommend.
            final int index = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (menuListener != null) {
                        menuListener.onRecommend(data.getMatchInfo().get(index).getText());
                    }
                }
            });
        }
    }

    /**
     * Shows only the first banner list's items. An empty banner list hides the banner, and a first
     * list with no items leaves the banner's data unchanged. Each bind sets a new item adapter and
     * a new click delegate.
     */
    private void bindRecommendAdData(CommonViewHolder holder, GoodsListResult.ProductInfoList data) {
        List<HomeData.BannerList> adInfo = data.getBannerList();
        BGABanner banner = ((RecommendAdViewHolder) holder).banner;
        //banner个数为0，不显示banner
        if (!adInfo.isEmpty()) {
            banner.setVisibility(View.VISIBLE);
            //如果是1，禁止轮播
            if (!adInfo.get(0).getItems().isEmpty()) {
                // Auto-play is turned off only when there is a single item. For example, one item
                // stays still while three items rotate.
                banner.setAutoPlayAble(!(adInfo.get(0).getItems().size() == 1));
                banner.setData(adInfo.get(0).getItems(), null);
            }
        } else {
            banner.setVisibility(View.GONE);
        }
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
                // Builds the banner action from the clicked item's link, native flag, parameter
                // JSON and type. The context is cast to Activity here, so the adapter must be
                // created with an Activity.
                BannerParamsBean bannerParamsBean = new BannerParamsBean.Builder()
                        .setBannerUrl(model.getLinkUrl())
                        .setNative(model.isNative())
                        .setParamsJson(model.getParamsValue())
                        .setType(model.getType()).builder();
                LinkAppManager.getInstance(((Activity) context)).toBannerAction(bannerParamsBean);
            }
        });
    }

    /**
     * Holder for ad rows, caching the BGABanner found in the ad layout.
     */
    public class RecommendAdViewHolder extends CommonViewHolder {
        public BGABanner banner;

        public RecommendAdViewHolder(View itemView) {
            super(itemView);
            banner = (BGABanner) itemView.findViewById(R.id.ad_image);
        }
    }

    public NewGoodsListGridNewAdapter(Context context, List<GoodsListResult.ProductInfoList> mData) {
        this(context, mData, 0);
    }

    /**
     * Every constructor ends here. The resources are cached for the format strings used in
     * bindItem.
     */
    public NewGoodsListGridNewAdapter(Context context, List<GoodsListResult.ProductInfoList> mData, int mItemLayoutID) {
        super(context, mData, mItemLayoutID);
        res = context.getResources();
    }

    /**
     * Recommendation and ad rows are bound directly, and product cards go through the base
     * adapter. When there is no data list, bindItem gets null data, so it only resets the menu
     * layout and returns.
     */
    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        if (getItemViewType(position) == RECOMMEND_TYPE) {
            bindRecommendData(holder, getData().get(position));
        } else if (getItemViewType(position) == RECOMMEND_AD_TYPE) {
            bindRecommendAdData(holder, getData().get(position));
        } else {
            if (getData() == null) {
                bindItem(holder, position, null);
                return;
            }
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the two extra layouts against the parent without attaching them. Every other
        // view type uses the base adapter's item layout.
        if (viewType == RECOMMEND_TYPE) {
            View view = inflater.inflate(R.layout.view_item_goods_list_recommend_grid, parent, false);
            return new RecommendServiceViewHolder(view);
        }
        if (viewType == RECOMMEND_AD_TYPE) {
            View view = inflater.inflate(R.layout.view_item_goods_list_recommend_ad, parent, false);
            return new RecommendAdViewHolder(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    private void initPopView() {
        // Inflated with no parent because the view becomes the content of a PopupWindow and not of
        // a list row.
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

    @SuppressLint("SetTextI18n")
    public void setPopData(final GoodsListResult.ProductInfoList data) {
        List<GoodsListResult.ProductMultiCodeList> multiCodeList = data.getProductMultiCodeList();
        // A price text equal to the discuss-personally string has no number, so the currency
        // symbol is hidden.
        if (context.getString(R.string.dicuss_personally).equals(data.getStringGoodsPrice())) {
            goodsPriceSymbol.setVisibility(View.GONE);
        } else {
            goodsPriceSymbol.setVisibility(View.VISIBLE);
        }
        goodName.setText(data.getName());
        goodsPrice.setText(data.getStringGoodsPrice());
        goodsOrderNum.setText("成交量" + NumberUtil.formatTransactionCount(data.getTurnover()));
        GlideLoadUtils.getInstance().glideLoad(context, data.getFileNameDefault(), goodImg, R.drawable.default_image);
        cancelButton.setOnClickListener((View view) -> popupWindow.dismiss());
        outer.setOnClickListener((View v) -> popupWindow.dismiss());

        morePriceRv.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(context.getResources().getDrawable(R.drawable.decoration_length));//添加分割线
        morePriceRv.addItemDecoration(itemDecoration);
        CommonRecyclerAdapter<GoodsListResult.ProductMultiCodeList> adapter = new NewBottomPopAdapter(null, context, R.layout.more_price_item);
        adapter.setItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(Object item, int pos) {
                // pos indexes the same multi-code list that was given to the popup adapter. The
                // row's pid opens the detail page through toGoodsDetail.
                String lowestPid = data.getProductMultiCodeList().get(pos).getPid();
                toGoodsDetail(lowestPid);
            }

            @Override
            public void onItemClick(Object item) {

            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });
        adapter.setData(multiCodeList);
        morePriceRv.setAdapter(adapter);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 10 and 12 are the header and footer layout types, which span the full row
                    return (getLayoutManagerViewType(position) == 10
                            || getLayoutManagerViewType(position) == 12
                            || getItemViewType(position) == RECOMMEND_AD_TYPE
                            ? gridManager.getSpanCount() : 1);
                }
            });
        }
    }

    public void setAddShopcartListener(NewAddShopcartListener listener) {
        this.addShopcartListener = listener;
    }

    public void setMenuListener(NewGoodsListMenuListener listener) {
        this.menuListener = listener;
    }

    /**
     * Builds the PopupWindow on the first call and fills it with the item's data on every call. It
     * is shown at the bottom of the activity's decor view only when xLocation is 2; any other
     * value just refreshes the contents.
     */
    private void initPopuptWindow(final GoodsListResult.ProductInfoList data, int xLocation) {
        if (popupWindow == null) {
            initPopView();
            popupWindow = new PopupWindow(popupWindow_view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true);
        }
        setPopData(data);
        // Semi-transparent black background with alpha 0x88, about 53% opacity.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(0x88, 0x00, 0x00, 0x00)));
        popupWindow.setAnimationStyle(R.style.window_entry_from_top);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        if ((popupWindow != null) && (!popupWindow.isShowing()) && xLocation == 2) {
            // Showing a popup on a finishing activity is skipped.
            if (!((Activity) context).isFinishing()) {
                popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        }
    }

    /**
     * Closes the open menu. The row is rebound on a later layout pass, when showPosition is
     * already -1, so bindItem hides its menu.
     */
    public void setShowPositionDismiss() {
        if (showPosition != -1) {
            notifyItemChanged(showPosition);
            showPosition = -1;
        }
    }

    /**
     * Works as a toggle: if any menu is open, this only closes it. For example, with the menu open
     * on row 3, a long press on row 5 closes row 3 and leaves row 5 closed; a second long press on
     * row 5 opens it.
     */
    public void setShowPositionNew(int position) {
        if (showPosition != -1) {
            setShowPositionDismiss();
        } else {
            showPosition = position;
            notifyItemChanged(position);
        }
    }

    /**
     * Ids of products the user has already seen. Their names are drawn grey in bindItem.
     */
    private List<Long> mSeenGoods = new ArrayList<>();

    public int getShowPosition() {
        return showPosition;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void bindItem(final CommonViewHolder holder, final int position, final GoodsListResult.ProductInfoList data) {
        // Runs before the null check so that even an empty bind shows or hides the menu. The open
        // row fades in over 500 ms each time it is rebound.
        if (showPosition == position) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(500);
            holder.getView(R.id.grid_goods_item_menu_layout).setVisibility(View.VISIBLE);
            holder.getView(R.id.grid_goods_item_menu_layout).startAnimation(alphaAnimation);
        } else {
            holder.getView(R.id.grid_goods_item_menu_layout).setVisibility(View.GONE);
        }

        if (data == null) return;
        // Clears the name background and hides goods_price_ph and the store name. The source
        // branches below turn the store name back on where needed.
        holder.getView(R.id.goods_name).setBackgroundColor(resources.getColor(android.R.color.transparent));
        holder.setViewVisibilityOrGoneStatus(R.id.goods_price_ph, false);
        holder.setViewVisibilityOrGoneStatus(R.id.consortium_store_name, false);
        final TextView goodsNameView = (TextView) holder.getView(R.id.goods_name);
        // Seen products get a grey name and all others a near-black one, chosen again on every
        // bind.
        if (mSeenGoods.contains(data.getId())) {
            goodsNameView.setTextColor(Color.parseColor("#7D7F88"));

        } else {
            goodsNameView.setTextColor(Color.parseColor("#ff1e1f22"));
        }
        if (data.isAd()) {
            holder.getView(R.id.ad_goods_tv).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ad_goods_tv).setVisibility(View.GONE);
        }

        // The label is shown with the plus text, and only when there is one.
        if (TextUtils.isEmpty(data.getPlusText())) {
            holder.getView(R.id.plus_discount).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.plus_discount).setVisibility(View.VISIBLE);
            holder.setText(R.id.plus_discount, data.getPlusText());
        }

        TagListView tagListView = holder.getView(R.id.tag_list_view);

        // Items from source 4 ignore the server tag list and get fixed tags built here. The first,
        // of type 10, is always added. The second, of type 11, is added only when isNotMianyi is
        // false.
        if (data.getProductSource() == 4) {
            List<TagList> tagLists = new ArrayList<>();
            TagList tagList = new TagList();
            tagList.setTagValue("数字公社");
            tagList.setType(10);
            tagLists.add(0, tagList);

            TagList tagList2 = new TagList();
            tagList2.setTagValue("价格面议");
            tagList2.setType(11);

            if (!data.isNotMianyi()) {
                tagLists.add(1, tagList2);
            }

            tagListView.setData(tagLists);
        } else {
            tagListView.setData(data.getTagList());
        }

        // Defaults for every source: the source-4 shop row hidden, price and sold count shown.
        // Only the source-4 branch below changes them.
        holder.setViewVisibilityOrGoneStatus(R.id.ll_shuzi_shop_name, false);
        holder.setViewVisibilityOrGoneStatus(R.id.price_layout, true);
        holder.setViewVisibilityOrGoneStatus(R.id.sold_count_layout, true);


        //区分来源
        if (data.getProductSource() == 1) {
            // Source 1 lists each sale property as its own text view. The container is emptied
            // first so a reused row does not keep the previous item's properties.
            holder.setViewVisibilityOrGoneStatus(R.id.consortium_store_name, false);
            if (data.getSaleProperties() != null && !data.getSaleProperties().isEmpty()) {
                holder.setViewVisibilityOrInvisibleStatus(R.id.goods_parameters, true);
                ((ViewGroup) holder.getView(R.id.goods_parameters)).removeAllViews();
                for (String param : data.getSaleProperties()) {
                    TextView tvParameter = (TextView) LayoutInflater.from(context)
                            .inflate(R.layout.scene_list_item_specification_text,
                                    ((ViewGroup) holder.getView(R.id.goods_parameters)),
                                    false);
                    tvParameter.setText(param);
                    ((ViewGroup) holder.getView(R.id.goods_parameters)).addView(tvParameter);
                }
            } else {
                holder.setViewVisibilityOrGoneStatus(R.id.goods_parameters, false);
            }
        } else if (data.getProductSource() == 4) {
            // Source 4 hides price, sold count, parameters and store name, and shows a shop row.
            // Tapping that row opens the item's shop URL in the browser activity with its title
            // hidden.
            holder.setViewVisibilityOrGoneStatus(R.id.sold_count_layout, false);
            holder.setViewVisibilityOrGoneStatus(R.id.price_layout, false);
            holder.setViewVisibilityOrGoneStatus(R.id.goods_parameters, false);
            holder.setViewVisibilityOrGoneStatus(R.id.consortium_store_name, false);

            holder.setViewVisibilityOrGoneStatus(R.id.ll_shuzi_shop_name, true);
            holder.setText(R.id.tv_shuzi_shop_name, data.getShopName() + ">");
            holder.setListener(R.id.ll_shuzi_shop_name, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context,
                            BrowserWebViewActivity.class);
                    intent.putExtra("hide.title", true);
                    intent.putExtra("url", data.getShuziShopUrl());
                    context.startActivity(intent);
                }
            });
        } else {
            // For other sources an empty shop name makes the store label invisible and not gone.
            // The label keeps its space, so card heights stay the same.
            holder.setViewVisibilityOrGoneStatus(R.id.goods_parameters, false);
            if (TextUtils.isEmpty(data.getShopName())) {
                holder.setViewVisibilityOrInvisibleStatus(R.id.consortium_store_name, false);
            } else {
                holder.setViewVisibilityOrInvisibleStatus(R.id.consortium_store_name, true);
                holder.setText(R.id.consortium_store_name, data.getShopName() + " >");//添加可进入店铺标记
            }
        }

        //返点字样
        TextView tvFandian = holder.getView(R.id.tag_fandian_new_tv);
        // The VIP text is shown when isVipFlag is false and hidden when it is true.
        if (!data.isVipFlag()) {
            tvFandian.setVisibility(View.VISIBLE);
            tvFandian.setText(data.getVipText());
        } else {
            tvFandian.setVisibility(View.GONE);
        }

        //六块糖的展示
        sixShowAndHide(data.getActivityImgUrl(), holder, data.getGoodsPicShapeBg());
        // Hides the currency symbol and the extra price text when the price is the
        // discuss-personally string.
        if (this.context.getString(R.string.dicuss_personally).equals(data.getStringGoodsPrice())) {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_symbol, false);
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_more, false);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_symbol, true);
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_more, true);
        }
        // The savings label is hidden for an empty value or exactly "0". A value such as "12"
        // shows the label with that amount.
        if (TextUtils.isEmpty(data.getSavePrice()) || data.getSavePrice().equals("0")) {
            holder.getView(R.id.goods_price_discount).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.goods_price_discount).setVisibility(View.VISIBLE);
            holder.setText(R.id.goods_price_discount, "立省" + data.getSavePrice() + "元");
        }
        //拼团X发起了拼团
        ViewFlipper searchLayout1 = holder.getView(R.id.group_goods_tv);
        // With no group-buy entries the flipper becomes INVISIBLE, keeping its height. Otherwise
        // its children are rebuilt from the list on every bind, and it flips every 3000 ms.
        if (data.getGroupList() == null || data.getGroupList().size() == 0) {
            searchLayout1.setVisibility(View.INVISIBLE);
        } else {
            searchLayout1.setVisibility(View.VISIBLE);
            List<QueryProductGroupListResult.DataBean.ListBean> groupList = data.getGroupList();
            searchLayout1.removeAllViews();
            for (QueryProductGroupListResult.DataBean.ListBean dataBean : groupList) {
                View view = LayoutInflater.from(this.context).inflate(R.layout.new_mian_search_text_item, searchLayout1, false);
                TextView tvGroupName = view.findViewById(R.id.item_name);
                tvGroupName.setText("· " + dataBean.getUserName() + "发起了拼团");
                searchLayout1.addView(view);
            }
            searchLayout1.setFlipInterval(3000);
            searchLayout1.startFlipping();
        }
        //拼团数据结束

        holder
                .setText(R.id.goods_price, data.getStringGoodsPrice())
                .setText(R.id.goods_price_more, data.getGoodsPriceText());
        ImageView imageView = (ImageView) holder.getView(R.id.goods_image);
        GlideLoadUtils.getInstance().glideLoad(this.context, data.getFileNameDefault(), imageView, R.drawable.default_image);
        //设置新品
        ImageView ivNew = holder.getView(R.id.iv_xinpin);
        ivNew.setVisibility(data.isNew() ? View.VISIBLE : View.GONE);
        // The live badge shows only when the status is present, isShow is true and the animation
        // URL is non-empty. Any other case hides it.
        LottieAnimationView jsonLiveImage = holder.getView(R.id.json_live_scence_gird);
        if (data.getProductStatusResp() != null) {
            if (data.getProductStatusResp().isShow()) {
                if (data.getProductStatusResp().getShopLiveSlag() != null && !TextUtils.isEmpty(data.getProductStatusResp().getShopLiveSlag())) {
                    jsonLiveImage.setVisibility(View.VISIBLE);
                    LottieCompositionFactory.fromUrl(this.context, data.getProductStatusResp().getShopLiveSlag())
                            //当动画加载失败时，默认显示内置的“开播了动画”
                            .addFailureListener(new LottieListener<Throwable>() {
                                @Override
                                public void onResult(Throwable result) {
                                    // This fallback sets the bundled animation but does not start
                                    // it here. The attach listener below starts it when the view
                                    // is attached and not already animating.
                                    jsonLiveImage.setAnimation("live_group.json");
                                    jsonLiveImage.setRepeatCount(LottieDrawable.INFINITE);

                                }
                            })
                            //当动画加载成功之后，会播放动画
                            .addListener(new LottieListener<LottieComposition>() {
                                @Override
                                public void onResult(LottieComposition result) {
                                    jsonLiveImage.setComposition(result);
                                    jsonLiveImage.playAnimation();
                                    jsonLiveImage.setRepeatCount(LottieDrawable.INFINITE);
                                }
                            });
                } else {
                    jsonLiveImage.setVisibility(View.GONE);
                }
            } else {
                jsonLiveImage.setVisibility(View.GONE);

            }
        } else {
            jsonLiveImage.setVisibility(View.GONE);
        }
        // The listener from an earlier bind is kept in the view tag and removed here. Without
        // that, each rebind of a reused row would add one more listener.
        if (jsonLiveImage.getTag() != null) {
            jsonLiveImage.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) jsonLiveImage.getTag());
        }
        // Plays the animation when the badge attaches to the window and cancels it on detach. A
        // row scrolled off screen therefore stops animating.
        View.OnAttachStateChangeListener infoListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!jsonLiveImage.isAnimating()) {
                    jsonLiveImage.playAnimation();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (jsonLiveImage.isAnimating()) {
                    jsonLiveImage.cancelAnimation();
                }
            }
        };
        jsonLiveImage.addOnAttachStateChangeListener(infoListener);
        jsonLiveImage.setTag(infoListener);
        // Purchased items get five U+2000 spaces before the name, under the same flag that shows
        // the is_bought view.
        String names = data.isWhetherPurchase() ? "\u2000\u2000\u2000\u2000\u2000" + data.getName() : data.getName();
        goodsNameView.setText(names);
        // The minimum-order text fills the buy_min_num format with FindGoodsUtils' count followed
        // by the unit. more_iv is hidden here even though its click handler is set below.
        holder
                .setText(R.id.goods_sold_count, "成交量" + NumberUtil.formatTransactionCount(data.getTurnover()))
                .setText(R.id.goods_sold_min_count, String.format(res.getString(R.string.buy_min_num),
                        FindGoodsUtils.getOrderMinCount(data.getOrderMinCount()) + data.getUnit()))
                .setViewVisibilityOrGoneStatus(R.id.is_bought, data.isWhetherPurchase())
                .setViewVisibilityOrGoneStatus(R.id.more_iv, false)

                .setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //防止出现在菜单已经显示状态下，再次点击条目进入详情页面的操作。
                        if (getShowPosition() != -1) {
                            setShowPositionDismiss();
                        } else {

                            // Source 2 opens a native page or an H5 page depending on the
                            // HttpConfig flag, and the H5 URL is the shop detail base URL followed
                            // by the pid. Source 4 opens the consult popup. Every other source
                            // opens GoodsDetailActivity with the lowest pid, using a
                            // shared-element transition.
                            if (data.getProductSource() == 2) {
                                //这里联营添加H5直达页面
                                if (HttpConfig.newInstance(context).getApp_IsNativePage()) {
                                    GoodsAllDetailActivity.ToGoodsLianYinActivity(context, data.getPid() + "", "");
                                } else {
                                    Intent intent = new Intent(context,
                                            BrowserWebViewActivity.class);
                                    intent.putExtra("hide.title", true);
                                    intent.putExtra("url", ConstUrl.URL_SHOP_GOODS_DETAIL +
                                            data.getPid());
                                    context.startActivity(intent);
                                }
                            } else if (data.getProductSource() == 4) {
                                showConsultPopup(data);
                            } else {
                                Intent intent = new Intent(context, GoodsDetailActivity.class);
                                intent.putExtra("goodsId", String.valueOf(data.getLowestPid()));
                                intent.putExtra("image_url", data.getFileNameDefault());
                                // The shared element is goods_image with the name "transitionImg",
                                // which matches the transition name set on that view later in this
                                // method.
                                Bundle transitionBundle = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context,
                                        holder.getView(R.id.goods_image), "transitionImg").toBundle();
                                ContextCompat.startActivity(context, intent, transitionBundle);
                            }

                            // The item-click listener is told after navigation, with the position
                            // captured when the row was bound.
                            if (itemClickListener != null) {
                                itemClickListener.onItemClick(data, position);
                            }
                        }
                    }
                });
        // The buy button shows only when every check passes: source is not 2, goods property is
        // not 3, not presale, a numeric price, stock above zero, and a minimum order no larger
        // than stock. For example, stock 5 with minimum 10 hides it, while stock 10 with minimum
        // 10 shows it.
        if (data.getProductSource() != 2 && data.getGoodsProperty() != 3 && !data.isPresell()) {
            if (this.context.getString(R.string.dicuss_personally).equals(data.getStringGoodsPrice())) {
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
        } else {
            if (data.isPresell())
                holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
            else
                holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
        }
        // Transition names exist from API 21 on, which the scene transition used on click relies
        // on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.getView(R.id.goods_image).setTransitionName("transitionImg");
        }

        holder.setListener(R.id.more_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) {
                    // Records the position so that notifyPartItemMorePriceData can find this item
                    // when the price reply comes back. For year products, the main pid is set to
                    // the parent id before the request.
                    currentPosition = position;
                    if (data.isYearProduct()) {
                        data.setMainPid(data.getParentId());
                    }
                    menuListener.onMorePrice(data.getId(), 2);

                }
            }
        });

        // Toggles the action menu through setShowPositionNew. Returning true consumes the press,
        // so no click follows it.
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

        holder
                .setListener(R.id.goods_grid_item_guanzhu, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Following a product requires login. When the check fails, the method
                        // returns and the menu stays open.
                        if (!CheckLoginTask.checkIsLogin(context, 0)) {
                            return;
                        }
                        if (menuListener != null) {
                            menuListener.onAttention(data);
                        }
                        setShowPositionDismiss();
                    }
                });
        // The bargain action is hidden for source 2 items.
        if (data.getProductSource() == 2) {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_grid_item_bargain, false);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_grid_item_bargain, true);
        }
        holder
                .setListener(R.id.goods_grid_item_bargain, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (menuListener != null) {
                            menuListener.onBargain(data);
                        }
                        setShowPositionDismiss();
                    }
                })
                .setListener(R.id.goods_grid_item_find_similar, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (menuListener != null) {
                            menuListener.onFindSimilar(data);
                        }
                        setShowPositionDismiss();
                    }
                })
                .setListener(R.id.goods_grid_item_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (menuListener != null) {
                            menuListener.onShare(data);
                        }
                        setShowPositionDismiss();
                    }
                })
                .setListener(R.id.grid_goods_item_menu_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setShowPositionDismiss();
                    }
                })
                .setListener(R.id.goods_list_buy, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (menuListener != null) {
                            menuListener.addShopCart(data);
                        }
                        if (addShopcartListener != null) {
                            // Takes the buy button's position in the window and subtracts the
                            // status bar height, so y is measured below the status bar. For
                            // example, y 600 with a 72 px status bar gives 528.
                            int[] location = new int[2];
                            holder.getView(R.id.goods_list_buy).getLocationInWindow(location);

                            addShopcartListener.addShopcart(data, holder.getView(R.id.goods_list_buy_anim),
                                    location[0], location[1] - WindowSizeUtil.getStatusBarHeight(context));
                        }
                    }
                });
    }

    private void showConsultPopup(GoodsListResult.ProductInfoList data) {

        if (shopConsultHelper == null) {
            shopConsultHelper = new ShopConsultHelper();
        }
        shopConsultHelper.show((Activity) context, data.getId());
    }

    /**
     * Replaces the seen ids with a copy of the given list without refreshing the rows. Name
     * colours change the next time each row binds.
     */
    public void fillSeenGoods(List<Long> item) {
        mSeenGoods.clear();
        mSeenGoods.addAll(item);
    }

    /**
     * With an activity image URL the card gets a shaped background built from goodsPicShapeBg, 2
     * dp of padding and the icon. Without one it gets the default background, 1 px of padding and
     * no icon. For example, at a density of 3, 2 dp is about 6 px.
     */
    private void sixShowAndHide(String url, CommonViewHolder commonViewHolder, String goodsPicShapeBg) {
        RelativeLayout relativeLayout = commonViewHolder.getView(R.id.grid_goods_item_layout);
        FrameLayout frameLayout = commonViewHolder.getView(R.id.six_rl);
        ImageView imageView = commonViewHolder.getView(R.id.six_iv_icon);

        if (!TextUtils.isEmpty(url)) {
            //设置背景
            relativeLayout.setBackground(CreatDrawableImagShape.creatItemBgSix(context, goodsPicShapeBg));

            //设置内边距
            int dis = DensityUtil.dip2px(context, 2);
            frameLayout.setPadding(dis, dis, dis, dis);

            //设置图片
            GlideLoadUtils.getInstance().glideLoad(context, url, imageView, R.drawable.default_image);
            imageView.setVisibility(View.VISIBLE);
        } else {
            //设置背景
            relativeLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.home_recommend_item_bg));
            //设置内边距
            frameLayout.setPadding(1, 1, 1, 1);
            //设置图片
            imageView.setVisibility(View.GONE);
        }
    }

    //跳转到商品详情
    private void toGoodsDetail(String pid) {
        // Used by the more-price popup rows. It opens the detail page with a plain startActivity
        // and no shared-element transition.
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goodsId", pid);
        context.startActivity(intent);
    }

    //type 1更新列表中的数据价格 2显示多价格弹窗
    public void notifyPartItemMorePriceData(List<MorePriceAsyncBean.ProductMultiCodeList> priceList, int xLocation) {
        if (data == null) return;
        List<GoodsListResult.ProductMultiCodeList> newTaskList = new ArrayList<>();
        for (MorePriceAsyncBean.ProductMultiCodeList item : priceList) {
            GoodsListResult.ProductMultiCodeList resultBean = new GoodsListResult.ProductMultiCodeList();
            resultBean.setActivityTextTag(item.getActivityTextTag());
            resultBean.setDescText(item.getDescText());
            resultBean.setPlusText(item.getPlusText());
            resultBean.setHuoPinText(item.getHuoPinText());
            resultBean.setOrderMinCount(item.getOrderMinCount());
            resultBean.setPid(item.getPid());
            resultBean.setPriceText(item.getPriceText());
            resultBean.setUnit(item.getUnit());
            resultBean.setProductStatusResp(item.getProductStatusResp());
            resultBean.setShowPlusImg(item.getShowPlusImg());

            newTaskList.add(resultBean);
        }
        // currentPosition must have been set by a more_iv tap before this runs.
        data.get(currentPosition).setProductMultiCodeList(newTaskList);
        initPopuptWindow(data.get(currentPosition), xLocation);
    }

    public void notifyPartItemData(List<ProductPriceAsyncBean.DateBean> priceList) {
        // Compares every item with every result, so n items and m results take n times m checks. A
        // matching result overwrites the price, tag, VIP and purchase fields, then the whole list
        // refreshes.
        if (data == null) return;
        for (GoodsListResult.ProductInfoList aData : data) {
            for (ProductPriceAsyncBean.DateBean dataResult : priceList) {
                // When two results share an item's id, the later one's values win.
                if (dataResult.getPid() == aData.getId()) {
                    aData.setGoodsPrice(dataResult.getGoodsPrice());
                    aData.setGoodsPriceText(dataResult.getGoodsPriceText());
                    aData.setActivityImgUrl(dataResult.getActivityImgUrl());
                    aData.setGoodsPicShapeBg(dataResult.getGoodsPicShapeBg());
                    aData.setActivityTextTag(dataResult.getActivityTextTag());
                    aData.setCategoryId3(dataResult.getCategoryId3());
                    aData.setCompensateTextTag(dataResult.getCompensateTextTag());
                    aData.setWhetherPurchase(dataResult.isWhetherPurchase());
                    aData.setWhetherShowStyle(dataResult.getWhetherShowStyle());
                    aData.setMultipleCode(dataResult.isMultipleCode());
                    aData.setUnit(dataResult.getUnit());
                    aData.setLowestPid(dataResult.getLowestPid());
                    aData.setPid(dataResult.getPid());
                    aData.setSavePrice(dataResult.getSavePrice());
                    aData.setOrderMinCount(dataResult.getOrderMinCount());
                    aData.setProductStatusResp(dataResult.getProductStatusResp());
                    aData.setVipFlag(dataResult.isVipFlag());
                    aData.setVipText(dataResult.getVipText());
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Gives each item whose id matches a result's product id that result's group-buy list. After
     * the full refresh, bindItem rebuilds the flippers from these lists.
     */
    public void notifyGroupPartItem(List<QueryProductGroupListResult.DataBean> priceList) {
        if (data == null) return;
        for (GoodsListResult.ProductInfoList aData : data) {
            for (QueryProductGroupListResult.DataBean dataResult : priceList) {
                if (dataResult.getProductId() == aData.getId()) {
                    aData.setGroupList(dataResult.getList());
                }
            }
        }
        notifyDataSetChanged();
    }
}
