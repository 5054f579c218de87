/*
 * Binds a RecyclerView list of product rows, including product cards, recommendation rows of up to
 * eight text buttons, and rows shown while no data is loaded. It also runs a bottom popup listing
 * a product's multiple price codes. Product cards are filled in bindItem, and their buttons report
 * to the menu and cart listeners. The adapter keeps shared state: showPosition marks the one row
 * whose action menu is open, and currentPosition remembers which row asked for more prices.
 * notifyPartItemMorePriceData must follow that row's more-price click, because it writes its
 * results into the row at currentPosition and then opens the popup.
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.zalbelia.homedoapp.bean.MorePriceAsyncBean.ProductMultiCodeList;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean.DateBean;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsAllDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult.ProductInfoList;
import com.zalbelia.homedoapp.business.findgoods.bean.search.TagList;
import com.zalbelia.homedoapp.business.findgoods.interfaces.NewAddShopcartListener;
import com.zalbelia.homedoapp.business.findgoods.interfaces.NewGoodsListMenuListener;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.utils.CheckLoginTask;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.FindGoodsUtils;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;
import com.zalbelia.homedoapp.view.TagListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现好货
 */
public class GoodsListNormalNewAdapter extends CommonRecyclerAdapter<ProductInfoList> {
    /**
     * Receives the add-to-cart event with the animation view and start coordinates; may be null,
     * in which case no animation is started.
     */
    private NewAddShopcartListener addShopcartListener;
    /**
     * Receives menu actions (attention, bargain, find similar, share, add to cart, more price,
     * recommendation text). Every call site checks it for null first.
     */
    private NewGoodsListMenuListener menuListener;
    private Resources res;
    /**
     * View type codes returned by getItemViewType; any item type other than 1 falls back to
     * GOODS_TYPE.
     */
    private final int GOODS_TYPE = 0, RECOMMEND_TYPE = 1;
    //当前更多价格的索引
    private int currentPosition;
    /**
     * Views inside the more-price popup, looked up once by initPopView and refilled by setPopData
     * each time the popup is shown.
     */
    private TextView goodName;
    private ImageView goodImg;
    private ImageView cancelButton;
    private TextView goodsPrice;
    private TextView goodsPriceSymbol;
    private TextView goodsOrderNum;
    private RelativeLayout outer;
    /**
     * Created lazily on the first more-price result and reused afterwards, so popupView and its
     * child views are inflated only once.
     */
    private PopupWindow popupWindow;
    private RecyclerView morePriceRv;
    private View popupView;

    /**
     * Starts with no list, so getItemCount reports 4 rows and bindItem returns early for each of
     * them until data arrives.
     */
    public GoodsListNormalNewAdapter(Context context) {
        this(context, null);
    }

    public GoodsListNormalNewAdapter(Context context, List<ProductInfoList> mData) {
        this(context, mData, 0);
    }

    public GoodsListNormalNewAdapter(Context context, List<ProductInfoList> mData, int mResourceId) {
        super(context, mData, mResourceId);
        res = context.getResources();

    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        // Recommendation rows take a separate path and never reach bindItem, so none of the
        // product-card logic applies to them.
        if (getItemViewType(position) == RECOMMEND_TYPE) {
            bindRecommendData(holder, getData().get(position));
            return ;
        } else {
            // With no list loaded, the row still goes through bindItem with null, which returns at
            // once and leaves the layout untouched.
            if (getData()==null){
                bindItem(holder, position,null);
            }else {
                bindItem(holder, position, getData().get(position));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // No list yet: the 4 rows reported by getItemCount are all treated as product rows.
        if (data==null){
            return 0;
        }
        int viewType = data.get(position).getType();
        if (viewType == 0) {
            return GOODS_TYPE;
        } else if (viewType == 1) {
            return RECOMMEND_TYPE;
        } else {
            return GOODS_TYPE;
        }
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommonViewHolder recommendHolder;
        // Only recommendation rows get the RecommendServiceViewHolder that bindRecommendData casts
        // to. Every other type uses the base holder built from the adapter's resource id.
        if (viewType == RECOMMEND_TYPE) {
            View view = inflater.inflate(R.layout.view_item_goods_list_recommend_list, parent, false);
            recommendHolder = new RecommendServiceViewHolder(view);
            return recommendHolder;
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void bindItem(final CommonViewHolder holder, final int position, final ProductInfoList data) {
        // Rows shown before data arrives carry no item, so nothing in the layout is bound for
        // them.
        if (data==null){
            return;
        }
        holder.getView(R.id.goods_name).setBackgroundColor(resources.getColor(android.R.color.transparent));
        holder.setViewVisibilityOrGoneStatus(R.id.goods_price_ph,false);
        // 联营还是自营结构不同
        if (data.getProductSource() == 1) {
            holder.setViewVisibilityOrGoneStatus(R.id.consortium_store_name,false);
            // The chips container is cleared before inflating one TextView per property, because a
            // recycled holder may still hold the chips of the item it last showed.
            if (data.getSaleProperties() != null && !data.getSaleProperties().isEmpty()) {
                holder.setViewVisibilityOrInvisibleStatus(R.id.goods_parameters,true);

                ((ViewGroup) (holder.getView(R.id.goods_parameters))).removeAllViews();
                for (String info : data.getSaleProperties()) {
                    TextView specificationTextView = (TextView) LayoutInflater.from(context)
                            .inflate(R.layout.scene_list_item_specification_text, (ViewGroup) holder.getView(R.id.goods_parameters), false);
                    specificationTextView.setText(info);
                    ((ViewGroup) (holder.getView(R.id.goods_parameters))).addView(specificationTextView);
                }
            }else {
                holder.setViewVisibilityOrGoneStatus(R.id.goods_parameters,false);
            }
        } //联营
        else {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_parameters,false);
            if (TextUtils.isEmpty(data.getShopName())) {
                holder.setViewVisibilityOrGoneStatus(R.id.consortium_store_name,false);
            }else {
                holder.setViewVisibilityOrGoneStatus(R.id.consortium_store_name,true);
                holder.setText(R.id.consortium_store_name,data.getShopName()+" >");
            }
        }

        // Shows the activity tag image over the product picture and pads its container, or removes
        // both when the item has no such URL.
        sixShowAndHide(data.getActivityImgUrl(), holder);

        //点击的item展示menu
        if (showPosition == position) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
            alphaAnimation.setDuration(500);
            holder.getView(R.id.list_goods_item_menu_layout).setVisibility(View.VISIBLE);
            holder.getView(R.id.list_goods_item_menu_layout).startAnimation(alphaAnimation);
        } else {
            holder.getView(R.id.list_goods_item_menu_layout).setVisibility(View.GONE);
        }

        // When the price is the "discuss personally" text, the currency symbol and the extra price
        // text are hidden, so only that text shows in the price slot.
        if (context.getString(R.string.dicuss_personally).equals(data.getStringGoodsPrice())) {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_symbol,false);
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_more,false);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_symbol,true);
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_more,true);
        }

        String goodsPrice = data.getStringGoodsPrice();
        // Trailing zeros are trimmed only when the price contains a dot after its first character.
        // For example, "12.50" becomes "12.5", and "12.00" becomes "12." and then "12". Whole
        // numbers such as "100" keep their zeros.
        if (goodsPrice.indexOf(".")>0){
            goodsPrice = goodsPrice.replaceAll("0+?$", "");//去掉多余的0
            goodsPrice = goodsPrice.replaceAll("[.]$", "");//如最后一位是.则去掉
        }

        holder.setText(R.id.goods_price,goodsPrice);
        holder.setText(R.id.goods_price_more,data.getGoodsPriceText());
        // This check runs after the source branch above, so it sets the final state of the store
        // name for every source, showing the name without the trailing " >".
        if (TextUtils.isEmpty(data.getShopName())){
            holder.setViewVisibilityOrGoneStatus(R.id.consortium_store_name,false);
        }else {
            holder.setViewVisibilityOrGoneStatus(R.id.consortium_store_name,true);
            holder.setText(R.id.consortium_store_name,data.getShopName());
        }
        ImageView imageView = (ImageView) holder.getView(R.id.goods_image);
        GlideLoadUtils.getInstance().glideLoad(context, data.getFileNameDefault(), imageView, R.drawable.default_image);

        //新品标签
        holder.getView(R.id.iv_xinpin).setVisibility(data.isNew() ? View.VISIBLE : View.GONE);

        //直播
        final LottieAnimationView liveView = (LottieAnimationView) holder.getView(R.id.json_live_scence);
        // The live badge shows only when the status object exists, is marked to show, and has a
        // non-empty animation URL. Otherwise the view is hidden.
        if (data.getProductStatusResp()!=null) {
            if (data.getProductStatusResp().isShow()) {
                if (data.getProductStatusResp().getShopLiveSlag() == null || TextUtils.isEmpty(data.getProductStatusResp().getShopLiveSlag())) {
                    liveView.setVisibility(View.GONE);
                } else {
                    liveView.setVisibility(View.VISIBLE);
                    // The animation is fetched from the URL asynchronously. If it fails, the
                    // bundled "live_group.json" asset is set to loop instead. If it succeeds, the
                    // loaded composition plays in an endless loop.
                    LottieCompositionFactory.fromUrl(context, data.getProductStatusResp().getShopLiveSlag())
                            .addFailureListener(new LottieListener<Throwable>() {
                                @Override
                                public void onResult(Throwable result) {
                                    liveView.setAnimation("live_group.json");//动画主题
                                    liveView.setRepeatCount(LottieDrawable.INFINITE);
                                }
                            })
                            .addListener(new LottieListener<LottieComposition>() {
                                @Override
                                public void onResult(LottieComposition result) {
                                    liveView.setComposition(result);
                                    liveView.playAnimation();
                                    liveView.setRepeatCount(LottieDrawable.INFINITE);
                                }

                            });
                }
            } else {
                liveView.setVisibility(View.GONE);
            }
        }else{
            liveView.setVisibility(View.GONE);
        }
        //根据attach状态控制播放和停止
        if(liveView.getTag()!=null){
            liveView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) liveView.getTag());
        }
        // Plays the live animation when the row is attached to the window and cancels it on
        // detach, so rows scrolled off screen do not keep animating.
        View.OnAttachStateChangeListener l = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if(!liveView.isAnimating()) {
                    liveView.playAnimation();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if(liveView.isAnimating()){
                    liveView.cancelAnimation();
                }
            }
        };
        liveView.addOnAttachStateChangeListener(l);
        liveView.setTag(l);

        // Sold and minimum-order counts are passed through FindGoodsUtils, then the unit is
        // appended, then the result goes into a format string. The "more" icon follows isShowMenu.
        holder.setText(R.id.goods_name,data.getName())
              .setText(R.id.goods_sold_count,String.format(res.getString(R.string.browse_history_sells_num), FindGoodsUtils.getSalesCount(data.getSalesCount())+ data.getUnit()))
              .setText(R.id.goods_sold_min_count,String.format(res.getString(R.string.buy_min_num), FindGoodsUtils.getOrderMinCount(data.getOrderMinCount())+ data.getUnit()))
              .setViewVisibilityOrGoneStatus(R.id.has_buy,data.isWhetherPurchase())
              .setViewVisibilityOrGoneStatus(R.id.list_more_iv,isShowMenu)
              .setItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //联营商品
                    if (data.getProductSource() == 2) {
                        if (HttpConfig.newInstance(context).getApp_IsNativePage()) {
                            GoodsAllDetailActivity.ToGoodsLianYinActivity(context,data.getPid()+"","");
                        } else {
                            //联营的商品用web页面展示
                            Intent intent = new Intent(context, BrowserWebViewActivity.class);
                            intent.putExtra("hide.title", true);
                            intent.putExtra("url", ConstUrl.URL_SHOP_GOODS_DETAIL+data.getPid());
                            context.startActivity(intent);
                        }

                    } else {
                        // Other sources open the detail screen for the lowest pid and pass the
                        // default image URL for the transition.
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("goodsId", String.valueOf(data.getLowestPid()));
                        data.getPromotionId();
                        intent.putExtra("image_url", data.getFileNameDefault());

                        Bundle bundle = null;
                        // The context must be an Activity here: the shared-element transition
                        // animates goods_image under the name "transitionImg", which is assigned
                        // further down.
                        Activity activity = (Activity) context;
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, holder.getView(R.id.goods_image), "transitionImg");
                        bundle = options.toBundle();

                        ContextCompat.startActivity(context, intent, bundle);

                    }

                    // The item click listener is told after the detail screen has been started.
                    if (itemClickListener!=null){
                        itemClickListener.onItemClick(data);
                    }

            }
        });
        //更多价格
        View morePriceLayout = holder.getView(R.id.more_price_layout);
        // Remembers the row so that the later more-price result can be attached to it through
        // currentPosition.
        final GoodsListResult.ProductInfoList list = this.data.get(position);
        // The "more price" entry shows only for items with multiple codes.
        if (list.isMultipleCode()){
            morePriceLayout.setVisibility(View.VISIBLE);
        }else {
            morePriceLayout.setVisibility(View.GONE);
        }
        morePriceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentPosition is recorded only when a listener exists, because only then is a
                // more-price request made for the main pid with type 1. Type 1 is also what lets
                // the popup open.
                if (menuListener!=null){
                    currentPosition = position;//记录更多价格子项的索引
                    menuListener.onMorePrice(list.getMainPid(),1);
                }
            }
        });

        // Long press opens this row's menu only when menus are enabled. It returns true in every
        // case, so the press is consumed.
        holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (isShowMenu) {
                    setShowPosition(position);
                }
                return true;
            }
        });

        //联营不允许单独下单,goodsProperty为3及预售商品隐藏购买按钮
        if (data.getProductSource() == 2||(data.getGoodsProperty() == 3)||(data.isPresell())) {
            if(data.isPresell())
                holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy,false);
            else
                holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy,false);
        } else {
            if (context.getString(R.string.dicuss_personally).equals(data.getStringGoodsPrice())){
                holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy,false);
            }else {
                //有库存的商品才可以下单，
                if (data.getInventory() > 0) {
                    //起订量大于库存时不显示购买按钮
                    if (data.getOrderMinCount() > data.getInventory()) {
                        holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy,false);
                    } else {
                        holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy,true);
                    }
                } else {
                    holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy,false);
                }
            }
        }

        List<TagList> tagLists = data.getTagList();
        // An empty or null tag list hides the tag view, so the view never shows stale tags from a
        // recycled row.
        if (tagLists == null || tagLists.size() <= 0) {
            holder.setViewVisibilityOrGoneStatus(R.id.tag_list_view,false);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.tag_list_view,true);
            ((TagListView) (holder.getView(R.id.tag_list_view))).setData(data.getTagList());
        }
        // The transition name is set on Lollipop and later, the same versions on which the scene
        // transition started from the click above runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.getView(R.id.goods_image).setTransitionName("transitionImg");
        }
        //默认右侧点击或者长按弹出menu
        holder.setListener(R.id.list_more_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setShowPosition(position);
            }
        });

        holder.setListener(R.id.goods_list_item_guanzhu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //未登录先登录
                if (!CheckLoginTask.checkIsLogin(context, 0)) {
                    return;
                }
                if (menuListener!=null){
                    menuListener.onAttention(data);
                }
                setShowPosition(-1);
            }
        });
        //联营商品不允许砍价
        if (data.getProductSource() == 2) {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_list_item_bargain,false);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_list_item_bargain,true);
        }
        // Each menu action calls the listener if there is one and then closes the menu.
        // setShowPosition(-1) rebinds every row, so every overlay is hidden.
        holder.setListener(R.id.goods_list_item_bargain, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener!=null){
                    menuListener.onBargain(data);
                }
                //关闭menu
                setShowPosition(-1);
            }
        }).setListener(R.id.goods_list_item_find_similar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener!=null){
                    menuListener.onFindSimilar(data);
                }
                //关闭menu
                setShowPosition(-1);
            }
        }).setListener(R.id.goods_list_item_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuListener!=null){
                    menuListener.onShare(data);
                }
                //关闭menu
                setShowPosition(-1);
            }
        }).setListener(R.id.list_goods_item_menu_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setShowPosition(-1);
            }
        }).setListener(R.id.goods_list_buy,new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both listeners may fire for one tap. The cart animation starts from the button's
                // window position, and the status bar height is subtracted from y so the point is
                // measured from below the status bar.
                if (menuListener!=null) {
                    menuListener.addShopCart(data);
                }
                if (addShopcartListener != null) {
                    int[] startLocation = new int[2];
                    holder.getView(R.id.goods_list_buy).getLocationInWindow(startLocation);
                    addShopcartListener.addShopcart(data, holder.getView(R.id.goods_list_buy_anim), startLocation[0], startLocation[1] - WindowSizeUtil.getStatusBarHeight(context));
                }
            }
        });
    }

    @Override
    public void setLoadData(List<ProductInfoList> mData) {
        // Appends a page to the current list without refreshing anything. The list must already
        // exist, and the caller must notify the adapter itself.
        getData().addAll(mData);
    }

    @Override
    public int getItemCount() {
        // With no list, 4 rows are reported so that the layout can show placeholder cards.
        if (getData()==null){
            return 4;
        }
        return super.getItemCount();
    }

    //加入购物车动画的监听
    public void setAddShopcartListener(NewAddShopcartListener listener) {
        addShopcartListener = listener;
    }

    //设置menu列表是否显示
    private boolean isShowMenu = true;
    public void setMenuList(boolean isShowMenu) {
        this.isShowMenu = isShowMenu;
    }

    //根据异步获取的价格信息刷新对应商品
    public void notifyPartItemData(List<DateBean> productMultiCodeList) {
        // Every list item is compared with every price entry, by main pid against entry pid. Each
        // match overwrites the item's price, text, tag, purchase, unit and status fields with the
        // fetched values.
        if (data==null){
            return;
        }
        for (ProductInfoList goodsList:data){
            for (DateBean dataBean:productMultiCodeList){
                if (dataBean.getPid() == goodsList.getMainPid()) {
                    goodsList.setGoodsPrice(dataBean.getGoodsPrice());
                    goodsList.setGoodsPriceText(dataBean.getGoodsPriceText());
                    goodsList.setActivityImgUrl(dataBean.getActivityImgUrl());
                    goodsList.setActivityTextTag(dataBean.getActivityTextTag());
                    goodsList.setPlusText(dataBean.getPlusText());
                    goodsList.setCategoryId3(dataBean.getCategoryId3());
                    goodsList.setCompensateTextTag(dataBean.getCompensateTextTag());
                    goodsList.setWhetherPurchase(dataBean.isWhetherPurchase());
                    goodsList.setWhetherShowStyle(dataBean.getWhetherShowStyle());
                    goodsList.setMultipleCode(dataBean.isMultipleCode());
                    goodsList.setUnit(dataBean.getUnit());
                    goodsList.setProductStatusResp(dataBean.getProductStatusResp());
                    // The SMB tag is inserted at the front only when the item already has tags and
                    // the first one is not type 0. A second call therefore adds no duplicate, and
                    // items with no tags never get the tag.
                    if (dataBean.isSmb()) {
                        List<TagList> tagLists = goodsList.getTagList();
                        if (tagLists != null && tagLists.size() > 0 && tagLists.get(0).getType() != 0) {
                            TagList tagList = new TagList();
                            tagList.setTagValue("SMB");
                            tagList.setType(0);
                            tagLists.add(0, tagList);
                            goodsList.setTagList(tagLists);
                        }
                    }
                }
            }
        }
        // Every row is rebound, since any number of items may have changed.
        notifyDataSetChanged();
    }

    /**
     * Must follow a more-price click, because the results are attached to the item at
     * currentPosition. Each entry is copied into the list result's own multi-code type, and the
     * popup is built for that item. The popup opens only when type is 1.
     */
    public void notifyPartItemMorePriceData(List<ProductMultiCodeList> productMultiCodeList,int type) {
        if (data==null){
            return;
        }
        List<com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult.ProductMultiCodeList> multiCodeList=new ArrayList<>();
        for (ProductMultiCodeList productMultiCodeItem:productMultiCodeList){
            com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult.ProductMultiCodeList goodsList=new com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult.ProductMultiCodeList();
            goodsList.setActivityTextTag(productMultiCodeItem.getActivityTextTag());
            goodsList.setDescText(productMultiCodeItem.getDescText());
            goodsList.setPlusText(productMultiCodeItem.getPlusText());
            goodsList.setHuoPinText(productMultiCodeItem.getHuoPinText());
            goodsList.setOrderMinCount(productMultiCodeItem.getOrderMinCount());
            goodsList.setPid(productMultiCodeItem.getPid());
            goodsList.setPriceText(productMultiCodeItem.getPriceText());
            goodsList.setUnit(productMultiCodeItem.getUnit());
            goodsList.setProductStatusResp(productMultiCodeItem.getProductStatusResp());
            multiCodeList.add(goodsList);
        }
        data.get(currentPosition).setProductMultiCodeList(multiCodeList);
        initPopuptWindow(data.get(currentPosition),type);
    }

    private void initPopuptWindow(GoodsListResult.ProductInfoList productInfoList,int type) {
        /*更多价格底部弹窗*/
        if (popupWindow == null) {
            initPopView();
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        setPopData(productInfoList);
        // Semi-transparent black background with outside touches enabled, so tapping outside the
        // popup dismisses it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(0x88, 0x00, 0x00, 0x00)));//设置背景颜色
        popupWindow.setAnimationStyle(R.style.window_entry_from_top);//设置动画
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);// 设置焦点在PopWindow上
        // The popup is shown at the bottom of the Activity window only if it is not already
        // showing, the type is 1, and the Activity is not finishing. A popup that is already open
        // is refilled in place by setPopData.
        if (popupWindow != null && !popupWindow.isShowing() && type == 1) {
            if (!((Activity) context).isFinishing()) {
                popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        }
    }
    private void initPopView() {
        // Inflated with no parent, since the view becomes the popup's content rather than part of
        // the list.
        popupView = LayoutInflater.from(context).inflate(R.layout.view_more_price_pop, null);
        goodName = (TextView) popupView.findViewById(R.id.goods_name);
        goodImg = (ImageView) popupView.findViewById(R.id.goods_image);
        cancelButton= (ImageView) popupView.findViewById(R.id.cancel_button);
        goodsPrice = (TextView) popupView.findViewById(R.id.goods_price);
        goodsPriceSymbol= (TextView) popupView.findViewById(R.id.goods_price_symbol);
        goodsOrderNum= (TextView) popupView.findViewById(R.id.goods_order_num);
        outer= (RelativeLayout) popupView.findViewById(R.id.outer);
        morePriceRv = (RecyclerView) popupView.findViewById(R.id.more_price_rv);
    }
    /**
     * popupWindow填充数据
     * @param item
     */
    public void setPopData(GoodsListResult.ProductInfoList item) {
        List<GoodsListResult.ProductMultiCodeList> productMultiCodeList= item.getProductMultiCodeList();
        if (context.getString(R.string.dicuss_personally).equals(item.getStringGoodsPrice())){
            goodsPriceSymbol.setVisibility(View.GONE);
        }else {
            goodsPriceSymbol.setVisibility(View.VISIBLE);
        }
        goodName.setText(item.getName());
        goodsPrice.setText(item.getStringGoodsPrice());
        goodsOrderNum.setText(String.format(res.getString(R.string.browse_history_sells_num), FindGoodsUtils.getSalesCount(item.getSalesCount())+ item.getUnit()));
        GlideLoadUtils.getInstance().glideLoad(context,item.getFileNameDefault(),goodImg,R.drawable.default_image);

        // Both the close icon and the outer area dismiss the popup.
        cancelButton.setOnClickListener(view -> {
            popupWindow.dismiss();
        });

        outer.setOnClickListener(view -> {
            popupWindow.dismiss();
        });
        morePriceRv.setLayoutManager(new LinearLayoutManager(context));
        //弹窗复用同一个列表，分割线只添加一次
        if (morePriceRv.getItemDecorationCount() == 0) {
            DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            decoration.setDrawable(context.getResources().getDrawable(R.drawable.decoration_length));
            morePriceRv.addItemDecoration(decoration);
        }

        // A new adapter is built on every open. A tap on a row opens the detail screen for that
        // row's pid, taken from the item's multi-code list.
        CommonRecyclerAdapter<GoodsListResult.ProductMultiCodeList> adapter = new NewBottomPopAdapter(null, context, R.layout.more_price_item);

        adapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object data, int positon) {
                toGoodsDetail(item.getProductMultiCodeList().get(positon).getPid());
            }

            @Override
            public void onItemClick(Object data) {

            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener( this);
            }
        });

        // Installing the adapter replaces the rows left from the previous item.
        adapter.setData(productMultiCodeList);
        morePriceRv.setAdapter(adapter);
    }

    /**
     * 跳转商品详情
     * @param pid
     */
    private void toGoodsDetail(String pid) {
        // Starts the plain detail screen by pid, with no shared-element transition.
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goodsId",pid);
        context.startActivity(intent);
    }

    /**
     * Holds the eight recommendation buttons in on-screen order, so that index i of an item's
     * match list always maps to the i-th button.
     */
    public class RecommendServiceViewHolder extends CommonViewHolder {
        public List<TextView> buttons = new ArrayList<>();


        public RecommendServiceViewHolder(View itemView) {
            super(itemView);
            TextView first = (TextView) itemView.findViewById(R.id.recommend_first);
            TextView second = (TextView) itemView.findViewById(R.id.recommend_second);
            TextView third = (TextView) itemView.findViewById(R.id.recommend_third);
            TextView fourth = (TextView) itemView.findViewById(R.id.recommend_forth);
            TextView fifth = (TextView) itemView.findViewById(R.id.recommend_fifth);
            TextView sixth = (TextView) itemView.findViewById(R.id.recommend_sixth);
            TextView seventh = (TextView) itemView.findViewById(R.id.recommend_seventh);
            TextView eighth = (TextView) itemView.findViewById(R.id.recommend_eight);
            buttons.add(first);
            buttons.add(second);
            buttons.add(third);
            buttons.add(fourth);
            buttons.add(fifth);
            buttons.add(sixth);
            buttons.add(seventh);
            buttons.add(eighth);
        }


    }

    private void bindRecommendData(CommonViewHolder holder, final GoodsListResult.ProductInfoList item) {
        // With no match list, the row keeps whatever buttons it showed before.
        if (item.getMatchInfo() == null) {
            return;
        }
        // All eight buttons are hidden first, so a recycled row never keeps extra buttons from a
        // longer list.
        for (TextView button : ((RecommendServiceViewHolder) holder).buttons) {
            button.setVisibility(View.GONE);
        }
        // At most the first eight entries are shown. Any entries after that are ignored.
        for (int i = 0; i < item.getMatchInfo().size(); i++) {
            if (i == 8) {
                break;
            }

            // The index is captured so each button reports its own entry's text when clicked.
            final int index = i;
            TextView tvBt = ((RecommendServiceViewHolder) holder).buttons.get(i);
            tvBt.setText(item.getMatchInfo().get(i).getText());
            tvBt.setVisibility(View.VISIBLE);
            tvBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (menuListener!=null){
                        menuListener.onRecommend(item.getMatchInfo().get(index).getText());
                    }
                }
            });
        }
        // The second row of buttons is shown only when there are more than four entries. For
        // example, six entries show buttons 1–6 and the second row, while four entries keep it
        // hidden.
        if (item.getMatchInfo().size()<=4){
            holder.setViewVisibilityOrGoneStatus(R.id.second_line_layout,false);
        }else {
            holder.setViewVisibilityOrGoneStatus(R.id.second_line_layout,true);
        }
    }
    public void setMenuListener(NewGoodsListMenuListener listener) {
        menuListener = listener;
    }

    //当前展示menu的item位置，-1表示不展示
    private int showPosition = -1;

    public int getShowPosition() {
        return showPosition;
    }

    /**
     * Rebinds the whole list, so the old menu row closes and the new row fades its menu in; -1
     * closes every menu.
     */
    public void setShowPosition(int position) {
        showPosition = position;
        notifyDataSetChanged();
    }

    /**
     * A non-empty activity image URL gives the image container a 2 dp padding and shows the tag
     * icon over it. An empty or null URL removes the padding and hides the icon.
     */
    private void sixShowAndHide(String url, CommonViewHolder holder) {
        RelativeLayout rlImageTag= (RelativeLayout) holder.getView(R.id.goods_ll_image);
        ImageView sixIvIcon = (ImageView) holder.getView(R.id.six_iv_icon);
        if (!TextUtils.isEmpty(url)) {
            int padding=DensityUtil.dip2px(context, 2);
            rlImageTag.setPadding(padding, padding, padding, padding);
            GlideLoadUtils.getInstance().glideLoad(context, url, sixIvIcon, R.drawable.default_image);
            sixIvIcon.setVisibility(View.VISIBLE);
        } else {
            rlImageTag.setPadding(0, 0, 0, 0);
            sixIvIcon.setVisibility(View.GONE);
        }
    }
}
