/*
 * Binds goods search results to a RecyclerView, drawing each row as an ordinary goods card, a
 * block of up to eight recommendation buttons, or an advertising banner, based on the item's type.
 * Goods cards are filled in bindItem, which reads mostly the product source code and flags that
 * the notify methods later patch into the held list before redrawing. At most one long-press menu
 * is open at a time, tracked by showPosition, where -1 means none. The multi-price popup takes two
 * steps: a click stores currentPosition and calls the menu listener, and the result arrives
 * through notifyPartItemMorePriceData, which attaches it to that stored row and shows the popup.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.search;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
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
import android.widget.ViewFlipper;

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

public class NewGoodsListNormalNewAdapter extends CommonRecyclerAdapter<GoodsListResult.ProductInfoList> {




    /**
     * View type returned for ordinary goods rows, and also for unknown item types and the
     * placeholder rows shown while data is null.
     */
    private final int GOODS_TYPE = 0;

    //推荐类型
    private final int RECOMMEND_TYPE = 1;

    //广告
    private final int RECOMMEND_AD_TYPE = 2;
    /**
     * Resources taken from the constructor's context; used here to look up the minimum-order
     * format string.
     */
    private Resources res;
    /**
     * Set through setMenuList; when false, a long press on a goods card is still consumed but
     * opens no menu.
     */
    private boolean isShowMenu = true;
    /**
     * Adapter position of the single row whose long-press menu is open, or -1 when none is open;
     * changed only by setShowPositionNew and setShowPositionDismiss.
     */
    private int showPosition = -1;
    /**
     * Created lazily by showConsultPopup the first time a source-4 goods card is clicked, then
     * reused.
     */
    private ShopConsultHelper shopConsultHelper;
    /**
     * The popup widget fields on these lines are filled once by initPopView and then rewritten by
     * setPopData for each product shown.
     */
    private ImageView goodImg, cancelButton;
    private TextView goodName, goodsPrice, goodsPriceSymbol, goodsOrderNum;
    /**
     * Created once in initPopuptWindow and reused, so later calls only refresh its contents.
     */
    private PopupWindow popupWindow;
    private View popupWindow_view;
    private RelativeLayout outer;
    private RecyclerView morePriceRv;
    //存储已点击过的商品id,区分是否看过
    private List<Long> mSeenGoods = new ArrayList<>();

    private NewGoodsListMenuListener menuListener;
    private NewAddShopcartListener addShopcartListener;

    /**
     * Row whose more-price button was clicked last; notifyPartItemMorePriceData writes its result
     * to this row, so it must still point at the same product when the answer arrives.
     */
    private int currentPosition;

    public void setMenuListener(NewGoodsListMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    public void setAddShopcartListener(NewAddShopcartListener addShopcartListener) {
        this.addShopcartListener = addShopcartListener;
    }

    public void setMenuList(boolean isShowMenu) {
        this.isShowMenu = isShowMenu;
    }

    /**
     * Delegates with null data; getItemCount then reports four placeholder rows until data is set.
     */
    public NewGoodsListNormalNewAdapter(Context context) {
        this(context, null);
    }

    public NewGoodsListNormalNewAdapter(Context context, List<GoodsListResult.ProductInfoList> mData) {
        // Passes layout id 0 to the base adapter; the meaning of 0 there is up to the base class.
        this(context, mData, 0);
    }

    public NewGoodsListNormalNewAdapter(Context context, List<GoodsListResult.ProductInfoList> mData, int resId) {
        super(context, mData, resId);
        this.res = context.getResources();

    }

    @Override
    public int getItemCount() {
        // While data is null, four rows are reported; each goes to onBindViewHolder, which calls
        // bindItem with a null item, and bindItem returns at once, leaving the layout's initial
        // look.
        if (getData() == null) {
            return 4;
        } else {
            return super.getItemCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Placeholder rows are always drawn as goods cards, since there is no item to read a type
        // from.
        if (data == null) {
            return GOODS_TYPE;
        }
        // Only when the base class reports type 11 is the item's own type read: 0 maps to goods, 1
        // to recommendation, 2 to the ad banner, and any other value to goods. Any other base type
        // is passed through unchanged.
        if (super.getItemViewType(position) == 11) {
            int goodsType = data.get(position).getType();
            switch (goodsType) {
                case 0:
                    return GOODS_TYPE;
                case 1:
                    return RECOMMEND_TYPE;
                case 2:
                    return RECOMMEND_AD_TYPE;
                default:
                    return GOODS_TYPE;
            }
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        // Recommendation and ad rows skip the base binding and use the custom holders made in
        // onCreateViewHolder; their getData() lookups assume data is not null, which holds because
        // those types only come from real items.
        if (getItemViewType(position) == RECOMMEND_TYPE) {
            bindRecommendData(holder, getData().get(position));
        } else if (getItemViewType(position) == RECOMMEND_AD_TYPE) {
            bindRecommendAdData(holder, getData().get(position));
        } else {
            // The null check covers placeholder rows, which have no item for the base class to
            // pass to bindItem.
            if (getData() == null) {
                bindItem(holder, position, null);
                return;
            }
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each custom view type gets its own layout and holder class; bindRecommendData and
        // bindRecommendAdData cast the holder back to these classes, so the types must stay
        // paired.
        if (viewType == RECOMMEND_TYPE) {
            View recommendView = inflater.inflate(R.layout.view_item_goods_list_recommend_list, parent, false);
            RecommendServiceViewHolder recommendServiceViewHolder = new RecommendServiceViewHolder(recommendView);
            return recommendServiceViewHolder;
        } else if (viewType == RECOMMEND_AD_TYPE) {
            View adView = inflater.inflate(R.layout.view_item_goods_list_recommend_ad, parent, false);
            RecommendAdViewHolder adViewHolder = new RecommendAdViewHolder(adView);
            return adViewHolder;
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * 处理广告banner层
     */
    private void bindRecommendAdData(CommonViewHolder holder, final GoodsListResult.ProductInfoList item) {
        // Only the first entry of the banner list is used. If it has no items the banner stays
        // visible but is given no new data.
        List<HomeData.BannerList> bannerList = item.getBannerList();
        BGABanner bgaBanner = ((RecommendAdViewHolder) holder).banner;
        if (bannerList != null && !bannerList.isEmpty()) {
            bgaBanner.setVisibility(View.VISIBLE);
            if (!bannerList.get(0).getItems().isEmpty()) {
                // Auto-play is off when there is exactly one picture, so a single banner does not
                // keep cycling to itself; two or more items turn it on.
                bgaBanner.setAutoPlayAble(bannerList.get(0).getItems().size() == 1 ? false : true);
                bgaBanner.setData(bannerList.get(0).getItems(), null);
            }
        } else {
            bgaBanner.setVisibility(View.GONE);
        }
        // The adapter and delegate are set again on every bind, so clicks and images always refer
        // to the item currently bound to this recycled holder.
        bgaBanner.setAdapter(new BGABanner.Adapter<ImageView, HomeData.BannerItem>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, HomeData.BannerItem model, int position) {
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideLoadUtils.getInstance().glideLoad(context, model.getPicUrl(), itemView, R.drawable.banner_null);
            }
        });
        bgaBanner.setDelegate(new BGABanner.Delegate<ImageView, HomeData.BannerItem>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, HomeData.BannerItem model, int position) {

                // The banner's link, native flag, parameters and type are bundled and passed on;
                // the context must be an Activity for the cast on the next line to succeed.
                BannerParamsBean tagBean = new BannerParamsBean.Builder()
                        .setBannerUrl(model.getLinkUrl())
                        .setNative(model.isNative())
                        .setParamsJson(model.getParamsValue())
                        .setType(model.getType())
                        .builder();
                LinkAppManager.getInstance((Activity) context).toBannerAction(tagBean);
            }
        });
    }

    private void bindRecommendData(CommonViewHolder holder, final GoodsListResult.ProductInfoList item) {
        // 根据商品的推荐列表获取推荐栏
        if (item.getMatchInfo() == null) {
            return;
        }
        // Buttons past the list length are hidden again, so a recycled holder does not keep stale
        // buttons from an earlier, longer list.
        List<TextView> recommendButtons = ((RecommendServiceViewHolder) holder).buttons;
        for (int i = Math.min(item.getMatchInfo().size(), 8); i < recommendButtons.size(); i++) {
            recommendButtons.get(i).setVisibility(View.INVISIBLE);
        }
        // Button i shows match entry i, using the fixed order built in RecommendServiceViewHolder.
        // For example, 6 entries fill buttons 0 to 5, the loop above hides 6 and 7, and the second
        // line is shown because 6 is over 4.
        for (int i = 0; i < item.getMatchInfo().size(); i++) {
            if (i == 8) {//最多8个推荐按钮
                break;
            }
            TextView button = ((RecommendServiceViewHolder) holder).buttons.get(i);
            button.setText(item.getMatchInfo().get(i).getText());
            button.setVisibility(View.VISIBLE);
            final int finalI = i;
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (menuListener != null) {
                        // The text is read again at click time from the item, so the listener
                        // always reports the entry at the same index as the button.
                        menuListener.onRecommend(item.getMatchInfo().get(finalI).getText());
                    }
                }
            });
        }
        if (item.getMatchInfo().size() <= 4) {//超过4个才显示第二行
            holder.setViewVisibilityOrGoneStatus(R.id.second_line_layout, false);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.second_line_layout, true);

        }

    }

    @Override
    protected void bindItem(final CommonViewHolder holder, final int position, final GoodsListResult.ProductInfoList item) {
        // Null means a placeholder row while data is not loaded; nothing is bound.
        if (item == null) return;
        // The next two lines clear the name's background and hide the price placeholder view.
        holder.getView(R.id.goods_name).setBackgroundColor(resources.getColor(android.R.color.transparent));
        holder.setViewVisibilityOrGoneStatus(R.id.goods_price_ph, false);
        final TextView goodsName = (TextView) holder.getView(R.id.goods_name);
        // mSeenGoods is filled by fillSeenGoods; goods in it get the first color, others the
        // second.
        if (mSeenGoods.contains(item.getId())) {
            goodsName.setTextColor(Color.parseColor("#7D7F88"));
        } else {
            goodsName.setTextColor(Color.parseColor("#ff1e1f22"));
        }

        if (item.isAd()) {
            holder.getView(R.id.ad_goods_tv).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ad_goods_tv).setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(item.getPlusText())) {
            holder.getView(R.id.plus_discount).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.plus_discount).setVisibility(View.VISIBLE);
            holder.setText(R.id.plus_discount, item.getPlusText());
        }
        TagListView tagListView = (TagListView) holder.getView(R.id.tag_list_view);
        // Source-4 goods get a fixed tag list instead of their own: a type-10 tag always, plus a
        // type-11 tag unless isNotMianyi is true.
        if (item.getProductSource() == 4) {
            List<TagList> tagLists = new ArrayList<>();
            TagList tagList1 = new TagList();
            tagList1.setTagValue("数字公社");
            tagList1.setType(10);
            tagLists.add(0, tagList1);
            TagList tagList2 = new TagList();
            tagList2.setTagValue("价格面议");
            tagList2.setType(11);
            if (!item.isNotMianyi()) {
                tagLists.add(1, tagList2);
            }
            tagListView.setData(tagLists);
        } else {
            tagListView.setData(item.getTagList());
        }
        TextView tagFanDianNewTv = (TextView) holder.getView(R.id.tag_fandian_new_tv);
        // The VIP text is shown when isVipFlag is false and hidden when it is true.
        if (!item.isVipFlag()) {
            tagFanDianNewTv.setVisibility(View.VISIBLE);
            tagFanDianNewTv.setText(item.getVipText());
        } else {
            tagFanDianNewTv.setVisibility(View.GONE);
        }

        sixShowAndHide(item.getActivityImgUrl(), holder, item.getGoodsPicShapeBg());

        // Only the row equal to showPosition shows the menu overlay, fading in from alpha 0 to 1
        // over 500 ms; every other row hides it, which clears menus left on recycled holders.
        if (showPosition==position) {
            Animation alphaAnim = new AlphaAnimation(0, 1);
            alphaAnim.setDuration(500);
            holder.getView(R.id.list_goods_item_menu_layout).setVisibility(View.VISIBLE);
            holder.getView(R.id.list_goods_item_menu_layout).startAnimation(alphaAnim);
        } else {
            holder.getView(R.id.list_goods_item_menu_layout).setVisibility(View.GONE);
        }
        // When the price string equals the dicuss_personally resource string, the currency symbol
        // and the extra price text are hidden, since the price is a word rather than a number.
        if (context.getString(R.string.dicuss_personally).equals(item.getStringGoodsPrice())) {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_symbol, false);
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_more, false);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_symbol, true);
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_more, true);
        }

        // 一起拼团
        ViewFlipper viewFlipper = (ViewFlipper) holder.getView(R.id.group_goods_tv);
        // An empty or null group list makes the flipper INVISIBLE, so it still takes its space in
        // the layout.
        if (item.getGroupList() == null || item.getGroupList().size() == 0) {
            viewFlipper.setVisibility(View.INVISIBLE);
        } else {
            viewFlipper.setVisibility(View.VISIBLE);
            List<QueryProductGroupListResult.DataBean.ListBean> listBeanList = item.getGroupList();
            // Children are removed before adding one line per group entry, because the holder may
            // be recycled from a row with other entries; the flipper then rotates them every 3000
            // ms.
            viewFlipper.removeAllViews();
            for (QueryProductGroupListResult.DataBean.ListBean listBean : listBeanList) {
                View view = LayoutInflater.from(context).inflate(R.layout.new_mian_search_text_item, viewFlipper, false);
                TextView textView = (TextView) view.findViewById(R.id.item_name);
                textView.setText("· " + listBean.getUserName() + "发起了拼团");
                viewFlipper.addView(view);
            }
            viewFlipper.setFlipInterval(3000);
            viewFlipper.startFlipping();
        }

        holder.setText(R.id.goods_price, item.getStringGoodsPrice());

        holder.setText(R.id.goods_price_more, item.getGoodsPriceText());

        // The savings line is hidden when the text is empty or exactly "0"; for example "12.5" is
        // shown with the fixed prefix and suffix around it.
        if (!TextUtils.isEmpty(item.getSavePrice()) && !item.getSavePrice().equals("0")) {
            holder.getView(R.id.goods_price_discount).setVisibility(View.VISIBLE);
            holder.setText(R.id.goods_price_discount, "立省" + item.getSavePrice() + "元");
        } else {
            holder.getView(R.id.goods_price_discount).setVisibility(View.GONE);
        }
        // Defaults are reset before the source-specific branches, so a holder recycled from a
        // source-4 row gets its price and sold-count areas back.
        holder.setViewVisibilityOrGoneStatus(R.id.ll_shuzi_shop_name, false);
        holder.setViewVisibilityOrGoneStatus(R.id.price_layout, true);
        holder.setViewVisibilityOrGoneStatus(R.id.sold_count_layout, true);
        // Source 1 hides the store name and lists sale properties as small text views, rebuilt on
        // each bind; other sources hide the properties area.
        if (item.getProductSource() == 1) {
            //隐藏商家信息
            holder.setViewVisibilityOrGoneStatus(R.id.consortium_store_name, false);
            if (item.getSaleProperties() == null || item.getSaleProperties().isEmpty()) {
                holder.setViewVisibilityOrGoneStatus(R.id.goods_parameters, false);
            } else {
                holder.setViewVisibilityOrInvisibleStatus(R.id.goods_parameters, true);
                ((ViewGroup) holder.getView(R.id.goods_parameters)).removeAllViews();
                for (String propertyValue : item.getSaleProperties()) {
                    TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.scene_list_item_specification_text, (ViewGroup) holder.getView(R.id.goods_parameters), false);
                    textView.setText(propertyValue);
                    ((ViewGroup) holder.getView(R.id.goods_parameters)).addView(textView);
                }
            }
        } else if (item.getProductSource() == 4) {
            holder.setViewVisibilityOrGoneStatus(R.id.sold_count_layout, false);
            holder.setViewVisibilityOrGoneStatus(R.id.goods_parameters, false);
            holder.setViewVisibilityOrGoneStatus(R.id.price_layout, false);
            holder.setViewVisibilityOrGoneStatus(R.id.consortium_store_name, false);
            // 数字商品的店铺展示
            holder.setViewVisibilityOrGoneStatus(R.id.ll_shuzi_shop_name, true);
            holder.setText(R.id.tv_shuzi_shop_name, item.getShopName() + ">");
            holder.setListener(R.id.ll_shuzi_shop_name, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BrowserWebViewActivity.class);
                    intent.putExtra("hide.title", true);
                    intent.putExtra("url", item.getShuziShopUrl());
                    context.startActivity(intent);
                }
            });
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_parameters, false);
            //非数字公社 显示商家信息
            if (TextUtils.isEmpty(item.getShopName())) {
                holder.setViewVisibilityOrGoneStatus(R.id.consortium_store_name, false);

            } else {
                holder.setViewVisibilityOrGoneStatus(R.id.consortium_store_name, true);
                holder.setText(R.id.consortium_store_name, item.getShopName() + " >");
            }
        }
        ImageView imageView = (ImageView) holder.getView(R.id.goods_image);
        GlideLoadUtils.getInstance().glideLoad(context, item.getFileNameDefault(), imageView, R.drawable.default_image);

        ImageView ivXinpin = (ImageView) holder.getView(R.id.iv_xinpin);
        ivXinpin.setVisibility(item.isNew() ? View.VISIBLE : View.GONE);

        LottieAnimationView jsonLiveScence = (LottieAnimationView) holder.getView(R.id.json_live_scence);
        // The live animation is shown only when the status is present, isShow is true and the
        // animation URL is not empty; otherwise it is hidden.
        if(item.getProductStatusResp()!=null) {
            if (item.getProductStatusResp().isShow()) {
                if (item.getProductStatusResp().getShopLiveSlag() == null || TextUtils.isEmpty(item.getProductStatusResp().getShopLiveSlag())) {
                    jsonLiveScence.setVisibility(View.GONE);
                } else {
                    jsonLiveScence.setVisibility(View.VISIBLE);
                    // The animation is loaded from the URL in the background. On failure the
                    // bundled live_group.json is used with infinite repeat, but is not started
                    // here; the attach listener below starts it.
                    LottieCompositionFactory.fromUrl(context, item.getProductStatusResp().getShopLiveSlag())
                            .addFailureListener(new LottieListener<Throwable>() {
                                @Override
                                public void onResult(Throwable result) {
                                    jsonLiveScence.setAnimation("live_group.json");
                                    jsonLiveScence.setRepeatCount(LottieDrawable.INFINITE);
                                }
                            }).addListener(new LottieListener<LottieComposition>() {
                        @Override
                        public void onResult(LottieComposition result) {
                            jsonLiveScence.setComposition(result);
                            jsonLiveScence.playAnimation();
                            jsonLiveScence.setRepeatCount(LottieDrawable.INFINITE);
                        }
                    });

                }
            } else {
                jsonLiveScence.setVisibility(View.GONE);
            }
        }else {
            jsonLiveScence.setVisibility(View.GONE);
        }

        // The previous attach listener is kept in the view's tag and removed here, so a recycled
        // view keeps only one listener instead of one per bind.
        if (jsonLiveScence.getTag() != null) {
            jsonLiveScence.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) jsonLiveScence.getTag());
        }
        // Plays the animation when the row is attached to the window and cancels it when detached,
        // so off-screen rows do not keep animating.
        View.OnAttachStateChangeListener onAttachStateChangeListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!jsonLiveScence.isAnimating()) {
                    jsonLiveScence.playAnimation();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (jsonLiveScence.isAnimating()) {
                    jsonLiveScence.cancelAnimation();
                }
            }
        };
        jsonLiveScence.addOnAttachStateChangeListener(onAttachStateChangeListener);
        jsonLiveScence.setTag(onAttachStateChangeListener);

        // When the product was bought before, the name gets five U+2000 space characters in front,
        // and the is_bought view below is made visible under the same condition.
        goodsName.setText(item.isWhetherPurchase() ? "\u2000\u2000\u2000\u2000\u2000" + item.getName() : item.getName());
        // The minimum order text puts FindGoodsUtils.getOrderMinCount's result followed by the
        // unit into the buy_min_num format string.
        holder.setText(R.id.goods_sold_count, "成交量" + NumberUtil.formatTransactionCount(item.getTurnover()))
                .setText(R.id.goods_sold_min_count, String.format(res.getString(R.string.buy_min_num), (FindGoodsUtils.getOrderMinCount(item.getOrderMinCount())) + item.getUnit()))
                .setViewVisibilityOrGoneStatus(R.id.is_bought, item.isWhetherPurchase())
                .setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When any long-press menu is open, a card click only closes that menu; it
                        // does not navigate and does not reach itemClickListener.
                        if (getShowPosition() != -1) {
                            setShowPositionDismiss();
                            return;
                        } else {
                            // Source 2 opens either the native detail page or a web page built
                            // from URL_SHOP_GOODS_DETAIL plus the pid, chosen by the app's
                            // native-page setting.
                            if (item.getProductSource() == 2) {
                                boolean isAppVersionO = HttpConfig.newInstance(context).getApp_IsNativePage();
                                if ((isAppVersionO)) {
                                    GoodsAllDetailActivity.ToGoodsLianYinActivity(context, item.getPid() + "", "");
                                } else {
                                    Intent intent = new Intent(context, BrowserWebViewActivity.class);
                                    intent.putExtra("hide.title", true);
                                    intent.putExtra("url", ConstUrl.URL_SHOP_GOODS_DETAIL + item.getPid());
                                    context.startActivity(intent);
                                }

                            } else if (item.getProductSource() == 4) {
                                //数字公社
                                showConsultPopup(item);
                            } else {
                                // Other sources open the detail screen with lowestPid, using a
                                // shared-element transition on the goods image whose name matches
                                // the transition name set further down.
                                Intent intent = new Intent(context, GoodsDetailActivity.class);
                                intent.putExtra("goodsId", String.valueOf(item.getLowestPid()));
                                intent.putExtra("image_url", item.getFileNameDefault());
                                ActivityOptionsCompat options = ActivityOptionsCompat
                                        .makeSceneTransitionAnimation((Activity) context, holder.getView(R.id.goods_image), "transitionImg");
                                ContextCompat.startActivity(context, intent, options.toBundle());
                            }
                        }
                        // itemClickListener is told about every click that was not used only to
                        // close a menu, including the source-4 popup case.
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(item, position);
                        }
                    }
                });
        // The more-price button leads to the multi-price popup in two steps; this click only
        // starts the request.
        final View popView = holder.getView(R.id.more_price_layout);

        final GoodsListResult.ProductInfoList product = data.get(position);
        popView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) {
                    // currentPosition is stored so the later result from
                    // notifyPartItemMorePriceData is attached to this row.
                    currentPosition = position;
                    // For year products, mainPid is set to parentId on the held product before the
                    // request is made.
                    if (product.isYearProduct()) {
                        product.setMainPid(product.getParentId());
                    }
                    // The second argument is 1, the same value initPopuptWindow needs as showType
                    // before it will show the popup.
                    menuListener.onMorePrice(product.getId(), 1);
                }
            }
        });

        holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                // A long press always returns true, so it never also counts as a click. With
                // isShowMenu on, it opens this row's menu or, if another menu is open, only closes
                // that one.
                if (isShowMenu) {
                    setShowPositionNew(position);
                    if (itemClickListener != null) {
                        itemClickListener.onItemLongClick();
                    }
                }
                return true;
            }
        });

        // The buy button is hidden for source 2, goods property 3, presale items, negotiated
        // prices, zero or negative inventory, or a minimum order above inventory. For example,
        // inventory 10 with minimum 10 shows it; inventory 5 with minimum 10 hides it.
        if (item.getProductSource() != 2 && item.getGoodsProperty() != 3) {
            if (item.isPresell()) {
                holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
            } else {
                if (context.getString(R.string.dicuss_personally).equals(item.getStringGoodsPrice())) {//商品价格为议价的话,则不显示加入购物车
                    holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
                } else {
                    if (item.getInventory() > 0) {
                        if (item.getOrderMinCount() > item.getInventory()) {
                            holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
                        } else {
                            holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, true);
                        }
                    } else {
                        holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
                    }
                }
            }
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
        }


        // The transition name is set only on API 21 and later, where shared-element transitions
        // exist, and matches the name used when the detail screen is opened above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.getView(R.id.goods_image).setTransitionName("transitionImg");
        }

        //button 的点击
        holder.setListener(R.id.goods_list_item_guanzhu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without login the click returns early, leaving the menu open and the listener
                // uncalled.
                if (!CheckLoginTask.checkIsLogin(context, 0)) {
                    return;
                }
                if (menuListener != null) {
                    menuListener.onAttention(item);
                }
                setShowPositionDismiss();
            }
        });

        // The bargain entry is shown for every source except 2.
        if (item.getProductSource() != 2) {//议价，非链云显示
            holder.setViewVisibilityOrGoneStatus(R.id.goods_list_item_bargain, true);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_list_item_bargain, false);
        }

        // Each menu action calls the matching listener method, then closes the open menu through
        // setShowPositionDismiss.
        holder.setListener(R.id.goods_list_item_bargain, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (menuListener != null) {
                            menuListener.onBargain(item);
                        }
                        setShowPositionDismiss();
                    }
                }).setListener(R.id.goods_list_item_find_similar, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (menuListener != null) {
                            menuListener.onFindSimilar(item);
                        }
                        setShowPositionDismiss();
                    }
                }).setListener(R.id.goods_list_item_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (menuListener != null) {
                            menuListener.onShare(item);
                        }
                        setShowPositionDismiss();
                    }
                }).setListener(R.id.list_goods_item_menu_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setShowPositionDismiss();
                    }
                }).setListener(R.id.add_shop_cart_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (menuListener != null) {
                            menuListener.addShopCart(item);
                        }

                        if (addShopcartListener != null) {
                            int[] intLocation = new int[2] ;
                            holder.getView(R.id.goods_list_buy).getLocationInWindow(intLocation) ;
                            addShopcartListener.addShopcart(item, holder.getView(R.id.goods_list_buy_anim),intLocation[0], intLocation[1] - WindowSizeUtil.getStatusBarHeight(context));
                        }
                    }
                }).setListener(R.id.goods_list_buy, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (menuListener != null) {
                            menuListener.addShopCart(item);
                        }

                        if (addShopcartListener != null) {
                            int[] intLocation = new int[2] ;
                            holder.getView(R.id.goods_list_buy).getLocationInWindow(intLocation) ;
                            addShopcartListener.addShopcart(item, holder.getView(R.id.goods_list_buy_anim), intLocation[0], intLocation[1] - WindowSizeUtil.getStatusBarHeight(context));
                        }
                    }
                });

    }

    /**
     * With an activity image URL, the image frame gets a shaped background from the shape value, 2
     * dp padding on every side and the small icon; without one it gets the default background and
     * zero padding. Both branches set padding so recycled holders do not keep the other look.
     */
    private void sixShowAndHide(String url, CommonViewHolder commonViewHolder, String shape) {
        RelativeLayout relativeLayout = (RelativeLayout) commonViewHolder.getView(R.id.goods_ll_image);
        ImageView sixShowTv = (ImageView) commonViewHolder.getView(R.id.six_iv_icon);
        if (!TextUtils.isEmpty(url)) {
            relativeLayout.setBackground(CreatDrawableImagShape.creatItemBgSix(context, shape));
            int padding = DensityUtil.dip2px(context, 2);
            relativeLayout.setPadding(padding, padding, padding, padding);
            GlideLoadUtils.getInstance().glideLoad(context, url, sixShowTv, R.drawable.default_image);
            sixShowTv.setVisibility(View.VISIBLE);
        } else {
            relativeLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.home_recommend_item_bg));

            relativeLayout.setPadding(0, 0, 0, 0);
            sixShowTv.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the popup view and window only on the first call and reuses them later; setPopData
     * must run after initPopView because it writes into the fields that method fills.
     */
    private void initPopuptWindow(GoodsListResult.ProductInfoList product, int showType) {
        if (popupWindow == null) {
            initPopView();

            popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        }

        setPopData(product);
        // 88 + 48 gives alpha 136 out of 255, a half-transparent black background behind the
        // popup.
        ColorDrawable dw = new ColorDrawable(Color.argb(88 + 48, 0, 0, 0));
        popupWindow.setBackgroundDrawable(dw);

        popupWindow.setAnimationStyle(R.style.window_entry_from_top);

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);


        // The popup is shown at the bottom of the activity's window only when it is not already
        // showing, showType is 1 and the activity is not finishing; any other showType only
        // refreshes its contents.
        if (popupWindow != null && !popupWindow.isShowing() && showType == 1 && !((Activity) context).isFinishing()) {
            popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }

    }

    @SuppressLint("SetTextI18n")
    public void setPopData(GoodsListResult.ProductInfoList product){
        List<GoodsListResult.ProductMultiCodeList> morePriceInfo = product.getProductMultiCodeList();
        if(context.getString(R.string.dicuss_personally).equals(product.getStringGoodsPrice())){
            goodsPriceSymbol.setVisibility(View.GONE);
        }else{
            goodsPriceSymbol.setVisibility(View.VISIBLE);
        }
        goodName.setText(product.getName());
        goodsPrice.setText(product.getStringGoodsPrice());
        goodsOrderNum.setText("成交量" + NumberUtil.formatTransactionCount(product.getTurnover()));
        GlideLoadUtils.getInstance().glideLoad(context, product.getFileNameDefault(), goodImg, R.drawable.default_image);

        // Both the close icon and the outer area dismiss the popup window.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        outer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        morePriceRv.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);

        Drawable drawable = context.getResources().getDrawable(R.drawable.decoration_length);

        dividerItemDecoration.setDrawable(drawable);

        morePriceRv.addItemDecoration(dividerItemDecoration);

        CommonRecyclerAdapter<GoodsListResult.ProductMultiCodeList> listCommonRecyclerAdapter = new NewBottomPopAdapter(null, context, R.layout.more_price_item);

        listCommonRecyclerAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object o) {

            }

            @Override
            public void onItemClick(Object o, int posi) {
                toGoodsDetail(product.getProductMultiCodeList().get(posi).getPid());
            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });

        listCommonRecyclerAdapter.setData(morePriceInfo);
        morePriceRv.setAdapter(listCommonRecyclerAdapter);
    }

    private void initPopView() {
        popupWindow_view = LayoutInflater.from(context).inflate(R.layout.view_more_price_pop, null);

        goodName = (TextView) popupWindow_view.findViewById(R.id.goods_name);
        goodImg = (ImageView) popupWindow_view.findViewById(R.id.goods_image);
        cancelButton = (ImageView) popupWindow_view.findViewById(R.id.cancel_button);
        goodsPrice = (TextView) popupWindow_view.findViewById(R.id.goods_price);
        goodsPriceSymbol = (TextView) popupWindow_view.findViewById(R.id.goods_price_symbol);
        goodsOrderNum = (TextView) popupWindow_view.findViewById(R.id.goods_order_num);
        outer = popupWindow_view.findViewById(R.id.outer);
        morePriceRv = popupWindow_view.findViewById(R.id.more_price_rv);


    }

    /**
     * The helper is created on first use and reused; the context must be an Activity.
     */
    private void showConsultPopup(GoodsListResult.ProductInfoList item) {
        if (shopConsultHelper == null) {
            shopConsultHelper = new ShopConsultHelper();
        }
        shopConsultHelper.show((Activity) context, item.getId());
    }

    /**
     * Opens the detail screen by pid with no shared-element transition, unlike the card click.
     */
    private void toGoodsDetail(String pid) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goodsId", pid);
        context.startActivity(intent);
    }

    /**
     * Patches async price data into the held list by matching each entry's pid to a product id;
     * each product is checked against each entry, and a product matched more than once takes each
     * match in turn. One full refresh follows.
     */
    public void notifyPartItemData(List<ProductPriceAsyncBean.DateBean> dateBeans) {
        if (data == null) return;
        for (GoodsListResult.ProductInfoList productInfo : data) {
            for (ProductPriceAsyncBean.DateBean dateBean : dateBeans) {
                if (dateBean.getPid() != productInfo.getId()) continue;
                productInfo.setGoodsPrice(dateBean.getGoodsPrice());
                productInfo.setGoodsPriceText(dateBean.getGoodsPriceText());
                productInfo.setActivityImgUrl(dateBean.getActivityImgUrl());
                productInfo.setActivityTextTag(dateBean.getActivityTextTag());
                productInfo.setPlusText(dateBean.getPlusText());
                productInfo.setCategoryId3(dateBean.getCategoryId3());
                productInfo.setCompensateTextTag(dateBean.getCompensateTextTag());
                productInfo.setWhetherPurchase(dateBean.isWhetherPurchase());
                productInfo.setWhetherShowStyle(dateBean.getWhetherShowStyle());
                productInfo.setMultipleCode(dateBean.isMultipleCode());
                productInfo.setUnit(dateBean.getUnit());
                productInfo.setLowestPid(dateBean.getLowestPid());
                productInfo.setPid(dateBean.getPid());
                productInfo.setSavePrice(dateBean.getSavePrice());
                productInfo.setOrderMinCount(dateBean.getOrderMinCount());
                productInfo.setProductStatusResp(dateBean.getProductStatusResp());
                productInfo.setVipFlag(dateBean.isVipFlag());
                productInfo.setVipText(dateBean.getVipText());
                // The SMB tag is added at the front only when the list already has tags and the
                // first one is not type 0, the SMB tag's own type, so calling this again does not
                // stack a second SMB tag at the front.
                if (dateBean.isSmb()) {
                    List<TagList> tagLists = productInfo.getTagList();
                    if (tagLists.size() > 0 && tagLists.get(0).getType() != 0) {
                        TagList tagList = new TagList();
                        tagList.setTagValue("SMB");
                        tagList.setType(0);
                        tagLists.add(0, tagList);
                        productInfo.setTagList(tagLists);
                    }
                }
                if (!dateBean.getReductionTag().isEmpty() || !dateBean.getReductionTag().equals("")) {
                    // Reduction and activity tags are appended as types 8 and 9 to the product's
                    // existing tag list.
                    List<TagList> tagLists = productInfo.getTagList();
                    TagList tagList = new TagList();
                    tagList.setTagValue(dateBean.getReductionTag());
                    tagList.setType(8);
                    tagLists.add(tagList);
                    productInfo.setTagList(tagLists);
                }
                if (!dateBean.getActivityTextTag().isEmpty() || !dateBean.getActivityTextTag().equals("")) {
                    List<TagList> tagLists = productInfo.getTagList();
                    TagList tagList = new TagList();
                    tagList.setTagValue(dateBean.getActivityTextTag());
                    tagList.setType(9);
                    tagLists.add(tagList);
                    productInfo.setTagList(tagLists);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Sets each product's group-buy list from the entry with the same product id, then redraws
     * everything; bindItem rebuilds the flipper from this list.
     */
    public void notifyGroupPartItem(List<QueryProductGroupListResult.DataBean> dataBeans) {
        if (data == null) return;
        for (GoodsListResult.ProductInfoList productInfo : data) {
            for (QueryProductGroupListResult.DataBean dataBean : dataBeans) {
                if (dataBean.getProductId() != productInfo.getId()) continue;
                productInfo.setGroupList(dataBean.getList());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Copies each multi-price entry into the list's own bean type, stores the result on the row at
     * currentPosition, and hands posi on as showType, so the popup appears only when posi is 1.
     */
    public void notifyPartItemMorePriceData(List<MorePriceAsyncBean.ProductMultiCodeList> product,int posi) {
        if (data == null) return;
        List<GoodsListResult.ProductMultiCodeList> productMultiCodeLists = new ArrayList<>();
        for (MorePriceAsyncBean.ProductMultiCodeList dateBean : product) {
            GoodsListResult.ProductMultiCodeList productInfo= new GoodsListResult.ProductMultiCodeList();
            productInfo.setActivityTextTag(dateBean.getActivityTextTag());
            productInfo.setDescText(dateBean.getDescText());
            productInfo.setPlusText(dateBean.getPlusText());
            productInfo.setHuoPinText(dateBean.getHuoPinText());
            productInfo.setOrderMinCount(dateBean.getOrderMinCount());
            productInfo.setPid(dateBean.getPid());
            productInfo.setPriceText(dateBean.getPriceText());
            productInfo.setUnit(dateBean.getUnit());
            productInfo.setProductStatusResp(dateBean.getProductStatusResp());
            productInfo.setShowPlusImg(dateBean.getShowPlusImg());
            productMultiCodeLists.add(productInfo);
        }

        data.get(currentPosition).setProductMultiCodeList(productMultiCodeLists);
        initPopuptWindow(data.get(currentPosition),posi);
    }

    /**
     * Replaces the seen-goods ids, but does not redraw; rows already on screen keep their name
     * color until they are bound again.
     */
    public void fillSeenGoods(List<Long> seenGoods) {
        mSeenGoods.clear();
        mSeenGoods.addAll(seenGoods);
    }



    public int getShowPosition() {
        return showPosition;
    }

    /**
     * The rebind requested here runs on a later layout pass, by which time showPosition is already
     * -1, so bindItem hides the menu for that row.
     */
    public void setShowPositionDismiss() {
        if (showPosition != -1) {
            notifyItemChanged(showPosition);
            showPosition = -1;
        }
    }

    /**
     * Works as a toggle: with a menu open, this call only closes it and ignores position;
     * otherwise it opens the menu at position. For example, with showPosition 3, a long press on
     * row 5 closes row 3 and leaves no menu open.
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
     * Holds the eight recommendation buttons in a fixed order, so index i in buttons lines up with
     * match entry i in bindRecommendData.
     */
    public class RecommendServiceViewHolder extends CommonViewHolder {

        public List<TextView> buttons = new ArrayList<>();

        public RecommendServiceViewHolder(View itemView) {
            super(itemView);
            TextView text1 = (TextView) itemView.findViewById(R.id.recommend_first);
            TextView text2 = (TextView) itemView.findViewById(R.id.recommend_second);
            TextView text3 = (TextView) itemView.findViewById(R.id.recommend_third);
            TextView text4 = (TextView) itemView.findViewById(R.id.recommend_forth);
            TextView text5 = (TextView) itemView.findViewById(R.id.recommend_fifth);
            TextView text6 = (TextView) itemView.findViewById(R.id.recommend_sixth);
            TextView text7 = (TextView) itemView.findViewById(R.id.recommend_seventh);
            TextView text8 = (TextView) itemView.findViewById(R.id.recommend_eight);
            buttons.add(text1);
            buttons.add(text2);
            buttons.add(text3);
            buttons.add(text4);
            buttons.add(text5);
            buttons.add(text6);
            buttons.add(text7);
            buttons.add(text8);
        }
    }

    /**
     * Holds the banner view used by bindRecommendAdData, found by the ad_image id.
     */
    public class RecommendAdViewHolder extends CommonViewHolder {

        public BGABanner banner;

        public RecommendAdViewHolder(View itemView) {
            super(itemView);
            banner = (BGABanner) itemView.findViewById(R.id.ad_image);
        }
    }

}
