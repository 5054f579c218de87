/*
 * Binds product search results into a RecyclerView that mixes two row kinds: goods rows and
 * recommendation rows with up to eight keyword buttons. While the data list is null it reports
 * four goods rows and leaves them unbound. Each goods row shows price, tags, a live badge and a
 * buy button whose visibility depends on product kind, price text, stock and minimum order. A
 * per-row action menu follows showPosition, and every change to it triggers a full refresh. Menu
 * actions, recommendation taps and cart adds go out through GoodsListMenuListener and
 * AddShopcartListener. For multi-price products, tapping the price area records currentPosition
 * and calls onMorePrice; prices later passed to notifyPartItemMorePriceData are attached to that
 * row and shown in a bottom PopupWindow that is created once and reused.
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
import android.view.WindowManager;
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
import com.zalbelia.homedoapp.bean.MorePriceAsyncBean;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsAllDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;
import com.zalbelia.homedoapp.business.findgoods.interfaces.AddShopcartListener;
import com.zalbelia.homedoapp.business.findgoods.interfaces.GoodsListMenuListener;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.utils.CheckLoginTask;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.FindGoodsUtils;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类的描述: 型录列表数据展示的适配器 <br/>
 */
public class GoodsListNormalAdapter extends CommonRecyclerAdapter<GetProductListResult.Row> {
    /**
     * View type ids; getItemViewType maps a row type of 1 to RECOMMEND_TYPE and every other value,
     * or a null list, to GOODS_TYPE.
     */
    private final int GOODS_TYPE = 0;
    private final int RECOMMEND_TYPE = 1;
    /**
     * -1 means no row has its menu open; bindItem compares this against each bound position to
     * decide whether the menu layout shows.
     */
    private int showPosition = -1; //当前显示菜单的位置
    private GoodsListMenuListener menuListener;
    private Resources res;
    private AddShopcartListener addShopcartListener;
    private boolean isShowMenu = true;      //是否显示操作菜单
    /**
     * morePriceRv and the popup fields below are looked up once by initPopView and then refilled
     * by setPopData for each popup display.
     */
    private RecyclerView morePriceRv;
    private View popupWindow_view;
    /**
     * Set when a row's more-price area is tapped, and read later by notifyPartItemMorePriceData to
     * pick the row that receives the prices; it must stay valid until that call arrives.
     */
    private int currentPosition;


    /**
     * Created on the first initPopuptWindow call and reused for every later popup.
     */
    private PopupWindow popupWindow;
    private TextView goodName;
    private ImageView goodImg;
    private ImageView cancelButton;
    private TextView goodsPrice;
    private TextView goodsPriceSymbol;
    private TextView goodsOrderNum;
    private RelativeLayout outer;

    public GoodsListNormalAdapter(Context context) {
        this(context, null);
    }

    public GoodsListNormalAdapter(Context context, List<GetProductListResult.Row> mData) {
        // Layout id 0 is forwarded to the base adapter; recommendation rows inflate their own
        // layout in onCreateViewHolder.
        this(context, mData, 0);
    }

    public GoodsListNormalAdapter(Context context, List<GetProductListResult.Row> mData, int item_layout_id) {
        super(context, mData, item_layout_id);
        // Cached so bindItem and setPopData can format sales and minimum-order strings.
        res = context.getResources();
    }

    /**
     * Collects the eight keyword TextViews in a fixed order so bindRecommendData can address them
     * by index 0 to 7.
     */
    public class RecommendServiceViewHolder extends CommonViewHolder {

        public List<TextView> buttons = new ArrayList<>();

        public RecommendServiceViewHolder(View itemView) {
            super(itemView);
            TextView first = (TextView) itemView.findViewById(R.id.recommend_first);
            TextView second = (TextView) itemView.findViewById(R.id.recommend_second);
            TextView third = (TextView) itemView.findViewById(R.id.recommend_third);
            TextView forth = (TextView) itemView.findViewById(R.id.recommend_forth);
            TextView fifth = (TextView) itemView.findViewById(R.id.recommend_fifth);
            TextView sixth = (TextView) itemView.findViewById(R.id.recommend_sixth);
            TextView seventh = (TextView) itemView.findViewById(R.id.recommend_seventh);
            TextView eight = (TextView) itemView.findViewById(R.id.recommend_eight);
            buttons.add(first);
            buttons.add(second);
            buttons.add(third);
            buttons.add(forth);
            buttons.add(fifth);
            buttons.add(sixth);
            buttons.add(seventh);
            buttons.add(eight);
        }
    }


    @Override
    public int getItemCount() {
        // With a null list, four rows are reported; onBindViewHolder then passes a null row to
        // bindItem, which returns at once, so four inflated goods rows appear without data.
        return getData() == null ? 4 : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Matches getItemCount: while there is no data, every row uses the goods layout.
        if (data == null) {
            return GOODS_TYPE;
        }
        // Type values other than 0 and 1 fall back to the goods layout.
        int type = data.get(position).getType();
        if (type == 0) {
            return GOODS_TYPE;
        } else if (type == 1) {
            return RECOMMEND_TYPE;
        }

        return GOODS_TYPE;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only recommendation rows use this layout; all other types go to the base adapter's
        // inflation.
        if (viewType == RECOMMEND_TYPE) {
            View inflate = inflater.inflate(R.layout.view_item_goods_list_recommend_list, parent, false);
            return new RecommendServiceViewHolder(inflate);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        // Checked before the null test below, because RECOMMEND_TYPE is only returned when data
        // exists, so getData() is non-null on this path.
        if (getItemViewType(position) == RECOMMEND_TYPE) {
            bindRecommendData(holder, getData().get(position));
            return;
        }
        if (getData() == null) {
            bindItem(holder, position, null);
        } else {
            bindItem(holder, position, getData().get(position));
        }
    }

    private void bindRecommendData(CommonViewHolder holder, final GetProductListResult.Row row) {


        // A row without match info returns before any button is reset, leaving the holder's
        // buttons as they were.
        if (row.getMatchInfo() == null) {
            return;
        }
        // Holders are recycled, so all eight buttons are hidden first; otherwise a row with three
        // keywords bound after one with eight would keep buttons four to eight visible.
        for (TextView button : ((RecommendServiceViewHolder) holder).buttons) {
            button.setVisibility(View.GONE);
        }
        for (int i = 0; i < row.getMatchInfo().size(); i++) {
            // Only eight buttons exist, so entries from index 8 on are ignored.
            if (i == 8) {
                break;
            }
            // Copied into a final local so each button's listener reports its own keyword rather
            // than the loop's last value.
            final int index = i;
            TextView btn = ((RecommendServiceViewHolder) holder).buttons.get(i);
            btn.setText(row.getMatchInfo().get(i).getText());
            btn.setVisibility(View.VISIBLE);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (menuListener != null) {
                        menuListener.onRecommend(row.getMatchInfo().get(index).getText());
                    }
                }
            });

        }

        // The second-line layout is shown only when there are more than four keywords; for
        // example, 4 entries hide it and 5 show it.
        if (row.getMatchInfo().size() <= 4) {
            holder.setViewVisibilityOrGoneStatus(R.id.second_line_layout, false);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.second_line_layout, true);
        }


    }

    /**
     * Inflates the popup layout without a parent and caches its child views; it must run before
     * setPopData touches those fields.
     */
    private void initPopView() {
        popupWindow_view = LayoutInflater.from(context).inflate(R.layout.view_more_price_pop, null);

        goodName = popupWindow_view.findViewById(R.id.goods_name);
        goodImg = popupWindow_view.findViewById(R.id.goods_image);
        cancelButton = popupWindow_view.findViewById(R.id.cancel_button);
        goodsPrice = popupWindow_view.findViewById(R.id.goods_price);
        goodsPriceSymbol = popupWindow_view.findViewById(R.id.goods_price_symbol);
        goodsOrderNum = popupWindow_view.findViewById(R.id.goods_order_num);
        outer = popupWindow_view.findViewById(R.id.outer);
        morePriceRv = popupWindow_view.findViewById(R.id.more_price_rv);
    }


    /**
     * The first call builds a focusable, full-width, wrap-height popup; every call refills its
     * content and reapplies background, animation and touch settings. It is shown only when not
     * already showing, when position is 1, and when the Activity behind context is not finishing.
     * context must be an Activity here because of the casts.
     */
    private void initPopuptWindow(GetProductListResult.Row data, int position) {
        if (popupWindow == null) {
            initPopView();
            popupWindow = new PopupWindow(
                    popupWindow_view,
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        }
        setPopData(data);
        //popupWindow 背景灰色处理
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(136, 0, 0, 0)));
        popupWindow.setAnimationStyle(R.style.window_entry_from_top);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        if (popupWindow != null &&
                !popupWindow.isShowing() &&
                position == 1 &&
                !((Activity) context).isFinishing()) {
            // Anchored to the Activity's decor view at the bottom of the screen with no offset.
            popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        }
    }

    /**
     * With an activity image URL, adds 2dp padding around the goods image and loads the icon;
     * otherwise it resets the padding to 0 and hides the icon. The padding is reset each time
     * because holders are recycled.
     */
    private void sixShowAndHide(String url, CommonViewHolder commonViewHolder) {
        RelativeLayout goodImageLayout = (RelativeLayout) commonViewHolder.getView(R.id.goods_ll_image);
        ImageView sixImageIcon = (ImageView) commonViewHolder.getView(R.id.six_iv_icon);
        if (!TextUtils.isEmpty(url)) {
            int px = DensityUtil.dip2px(context, 2f);
            goodImageLayout.setPadding(px, px, px, px);
            GlideLoadUtils.getInstance().glideLoad(context, url, sixImageIcon, R.drawable.default_image);
            sixImageIcon.setVisibility(View.VISIBLE);
        } else {
            goodImageLayout.setPadding(0, 0, 0, 0);
            sixImageIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定数据
     *
     * @param holder
     * @param position
     * @param data
     */
    @Override
    protected void bindItem(final CommonViewHolder holder, final int position, final GetProductListResult.Row data) {
        // Placeholder rows bound with a null row return here, so none of the views below change
        // for them.
        if (data == null) return;

        // Clears the name background and hides the price and promotion placeholders once real data
        // is bound.
        holder.getView(R.id.goods_name).setBackgroundColor(resources.getColor(android.R.color.transparent));
        holder.setViewVisibilityOrGoneStatus(R.id.promotion_name_ph, false);
        holder.setViewVisibilityOrGoneStatus(R.id.goods_price_ph, false);

        // getPropertyList() must be non-null. When it is empty, the tag area becomes INVISIBLE
        // rather than GONE, so its space stays reserved.
        if (!data.getPropertyList().isEmpty()) {
            holder.setViewVisibilityOrInvisibleStatus(R.id.goods_parameters, true);
            ((ViewGroup) holder.getView(R.id.goods_parameters)).removeAllViews();
            for (String tag :
                    data.getPropertyList()) {
                // Existing tags were removed first so that a recycled holder does not accumulate
                // tags from earlier rows; each tag is inflated into the same container it is added
                // to.
                TextView bottomItemTag = (TextView) LayoutInflater.from(context).inflate(R.layout.scene_list_item_specification_text, (ViewGroup) holder.getView(R.id.goods_parameters), false);
                bottomItemTag.setText(tag);
                ((ViewGroup) holder.getView(R.id.goods_parameters)).addView(bottomItemTag);
            }
        } else {
            holder.setViewVisibilityOrInvisibleStatus(R.id.goods_parameters, false);
        }

        //单品六折Icon显示
        sixShowAndHide(data.getActivityImgUrl(), holder);

        // 设置显示菜单布局
        if (showPosition == position) {
            // The row whose position equals showPosition fades its menu in over 500 ms. Because
            // setShowPosition refreshes the whole list, the fade replays on every rebind while the
            // menu stays open.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(500);
            holder.getView(R.id.list_goods_item_menu_layout).setVisibility(View.VISIBLE);
            holder.getView(R.id.list_goods_item_menu_layout).startAnimation(alphaAnimation);
        } else {
            holder.getView(R.id.list_goods_item_menu_layout).setVisibility(View.GONE);
        }


        // When the price text equals the negotiate-price string resource, the currency symbol and
        // the extra price text are hidden, and the text itself is still shown as the price.
        if (context.getString(R.string.dicuss_personally).equals(data.getStringGoodsPrice())) {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_symbol, false);
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_more, false);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_symbol, true);
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_more, true);
        }
        holder.setText(R.id.goods_price, data.getStringGoodsPrice());
        holder.setText(R.id.goods_price_more, data.getGoodsPriceText());

        if (TextUtils.isEmpty(data.getShopName())) {
            holder.setViewVisibilityOrGoneStatus(R.id.consortium_store_name, false);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.consortium_store_name, true);
            holder.setText(R.id.consortium_store_name, data.getShopName());
        }
        // The late-delivery badge shows only when the compensate tag equals this exact text; any
        // other non-empty tag hides it.
        if (!TextUtils.isEmpty(data.getCompensateTextTag()) && data.getCompensateTextTag().equals("晚到赔")) {
            holder.setViewVisibilityOrGoneStatus(R.id.late_give_money, true);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.late_give_money, false);
        }
        ImageView imageView = (ImageView) holder.getView(R.id.goods_image);
        GlideLoadUtils.getInstance().glideLoad(context, data.getGoodsImgUrl(), imageView, R.drawable.default_image);


        // The live badge is visible only when the status response exists, isShow is true and the
        // URL is non-empty. The animation is fetched from that URL and loops forever; if loading
        // fails, the animation bundled in assets is used instead.
        LottieAnimationView json_live_scence = (LottieAnimationView) holder.getView(R.id.json_live_scence);

        if (data.getProductStatusResp() != null) {
            if (data.getProductStatusResp().isShow()) {
                if ((data.getProductStatusResp().getShopLiveSlag() != null) && !TextUtils.isEmpty(data.getProductStatusResp().getShopLiveSlag())) {
                    json_live_scence.setVisibility(View.VISIBLE);
                    LottieCompositionFactory.fromUrl(context, data.getProductStatusResp().getShopLiveSlag())
                            .addFailureListener(new LottieListener<Throwable>() {
                                @Override
                                public void onResult(Throwable result) {
                                    //加载失败时使用assets下的默认动画
                                    json_live_scence.setAnimation("live_group.json");
                                    json_live_scence.setRepeatCount(LottieDrawable.INFINITE);
                                }
                            })
                            .addListener(new LottieListener<LottieComposition>() {
                                @Override
                                public void onResult(LottieComposition result) {
                                    json_live_scence.setComposition(result);
                                    json_live_scence.playAnimation();
                                    json_live_scence.setRepeatCount(LottieDrawable.INFINITE);
                                }
                            });

                } else {
                    json_live_scence.setVisibility(View.GONE);
                }
            } else {
                json_live_scence.setVisibility(View.GONE);
            }

        } else {
            json_live_scence.setVisibility(View.GONE);
        }
        //如果原来有控制 监听，那么先清楚监听
        if (json_live_scence.getTag() != null) {
            // The previous attach listener is kept in the view's tag, so it is removed here before
            // a new one is added; without this, a recycled badge would gain one more listener on
            // every bind.
            json_live_scence.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) json_live_scence.getTag());
        }
        // 添加动画 View 与 Window 的绑定监听
        View.OnAttachStateChangeListener attachJsonStateListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!json_live_scence.isAnimating()) {
                    json_live_scence.playAnimation();
                }
            }
            @Override
            public void onViewDetachedFromWindow(View v) {
                if (json_live_scence.isAnimating()) {
                    json_live_scence.cancelAnimation();
                }
            }
        };
        json_live_scence.addOnAttachStateChangeListener(attachJsonStateListener);
        json_live_scence.setTag(attachJsonStateListener);


        // Sales and minimum-order lines append the row's unit to the count before formatting, and
        // the more-menu icon follows isShowMenu.
        holder.setText(R.id.goods_name, data.getGoodsName())
                .setText(R.id.promotion_name, data.getActivityTypeTag())
                .setText(R.id.promotion_tag_name, data.getActivityTextTag())
                .setViewVisibilityOrGoneStatus(R.id.promotion_name, !TextUtils.isEmpty(data.getActivityTypeTag()))
                .setViewVisibilityOrGoneStatus(R.id.promotion_tag_name, !TextUtils.isEmpty(data.getActivityTextTag()))
                .setText(R.id.goods_sold_count, String.format(res.getString(R.string.browse_history_sells_num), data.getStringTurnover() + data.getUnit()))
                .setText(R.id.goods_sold_min_count, String.format(res.getString(R.string.buy_min_num), FindGoodsUtils.getOrderMinCount(data.getOrderMinCount()) + data.getUnit()))
                .setViewVisibilityOrGoneStatus(R.id.has_buy, data.isWhetherPurchase())
                .setViewVisibilityOrGoneStatus(R.id.list_more_iv, isShowMenu)
                .setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows with dataType 2 open a native page or a web page, depending on the
                        // HttpConfig flag. Other rows open GoodsDetailActivity with a shared-image
                        // transition named to match the goods image. Both paths then notify
                        // itemClickListener.
                        if (data.getDataType() == 2) {    //联营商品点击
                            if (HttpConfig.newInstance(context).getApp_IsNativePage()) {
                                GoodsAllDetailActivity.ToGoodsLianYinActivity(context, data.getPid() + "", "");
                            } else {
                                Intent intent = new Intent(context, BrowserWebViewActivity.class);
                                intent.putExtra("hide.title", true);
                                intent.putExtra("url", ConstUrl.URL_SHOP_GOODS_DETAIL + data.getPid());
                                context.startActivity(intent);
                            }
                        } else {  //原有点击逻辑
                            Intent intent = new Intent(context, GoodsDetailActivity.class);
                            intent.putExtra("goodsId", data.getStringLowestPid());
                            intent.putExtra("promotionId", data.getStringPromotionId());
                            intent.putExtra("image_url", data.getGoodsImgUrl());

                            //利用ActivityOptionsCompat进行图片转场动画
                            ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                                    (Activity) context, holder.getView(R.id.goods_image), "transitionImg");
                            Bundle bundle = compat.toBundle();
                            ContextCompat.startActivity(context, intent, bundle);
                        }
                        if (GoodsListNormalAdapter.this.itemClickListener != null) {
                            GoodsListNormalAdapter.this.itemClickListener.onItemClick(data);
                        }
                    }
                });
        View more_price_layout = holder.getView(R.id.more_price_layout);
        // The row is re-read from the adapter's list by position for the more-price area.
        GetProductListResult.Row row = GoodsListNormalAdapter.this.data.get(position);
        if (row.isMultipleCode()) {
            more_price_layout.setVisibility(View.VISIBLE);
        } else {
            more_price_layout.setVisibility(View.GONE);
        }

        more_price_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentPosition is written before onMorePrice is called so that the prices
                // returned later through notifyPartItemMorePriceData are attached to this row;
                // nothing happens without a menu listener.
                if (GoodsListNormalAdapter.this.menuListener != null) {
                    GoodsListNormalAdapter.this.currentPosition = position;
                    GoodsListNormalAdapter.this.menuListener.onMorePrice(row.getMainPid(), 1);
                }
            }
        });


        //商品按钮长按
        holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press even when menus are disabled, so a long
                // press never also counts as a click.
                if (isShowMenu) {
                    GoodsListNormalAdapter.this.setShowPosition(position);
                }
                return true;
            }
        });
        // The buy button is hidden for dataType 2, for goodsAttr "3", for presale rows and for
        // negotiated prices. Otherwise it shows only when stock is positive and covers the minimum
        // order: stock 10 with minimum 10 shows it, while stock 5 with minimum 10 or stock 0 hides
        // it.
        if (data.getDataType() == 2 || (TextUtils.equals(data.getGoodsAttr(), "3")) || data.isPresell()) {    //联营、属性为3或预售商品不显示购买按钮

            if (data.isPresell()) {    //预售商品
                holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
            } else {
                holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
            }
        } else {
            if (context.getString(R.string.dicuss_personally).equals(data.getStringGoodsPrice())) {
                holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
            } else {
                if (data.getStock() > 0) {
                    if (data.getOrderMinCount() > data.getStock()) {
                        holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
                    } else {
                        holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, true);
                    }
                } else {
                    holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
                }
            }
        }

        // A non-empty platform label is shown as white text on the red tag background; otherwise
        // the label view is hidden.
        if (!TextUtils.isEmpty(data.getPlatformLableText())) {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_type, true);
            TextView goods_type = (TextView) holder.getView(R.id.goods_type);
            goods_type.setBackground(context.getResources().getDrawable(R.drawable.find_goods_search_red_tag_bg));
            goods_type.setTextColor(context.getResources().getColor(R.color.white));
            goods_type.setText(data.getPlatformLableText());
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_type, false);
        }

        // Style 1 gives the promotion tag the VIP background and NC18 colour; any other value
        // restores the default shape and red text, which recycled holders need.
        if (data.getWhetherShowStyle() == 1) {
            View view = holder.getView(R.id.promotion_tag_name);
            view.setBackgroundResource(R.drawable.vip_solid_bg);
            ((TextView) holder.getView(R.id.promotion_tag_name)).setTextColor(context.getResources().getColor(R.color.NC18));
        } else {
            holder.getView(R.id.promotion_tag_name).setBackground(context.getResources().getDrawable(R.drawable.goods_list_item_activity_shape));
            ((TextView) holder.getView(R.id.promotion_tag_name)).setTextColor(Color.parseColor("#F4333C"));
        }

        //5.0以上开启图片转场
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //view的转场名相同
            holder.getView(R.id.goods_image).setTransitionName("transitionImg");
        }


        //弹出菜单点击按钮
        holder.setListener(R.id.list_more_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens this row's menu, closing any other row's menu through the full refresh.
                setShowPosition(position);
            }
        });
        //关注设置 - 判断用户是否登录
        holder.setListener(R.id.goods_list_item_guanzhu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in returns early, so the menu stays open and no
                // attention event is sent.
                if (!CheckLoginTask.checkIsLogin(context, 0)) {
                    return;
                }
                if (menuListener != null) {
                    menuListener.onAttention(data);
                }
                setShowPosition(-1);
            }
        });
        //砍价
        if (data.getDataType() == 2) {
            // Bargain is hidden for dataType 2 rows, matching the buy-button rule for those rows.
            holder.setViewVisibilityOrGoneStatus(R.id.goods_list_item_bargain, false);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_list_item_bargain, true);
        }

        // Each menu action reports the row to menuListener and then closes the menu by resetting
        // showPosition to -1.
        holder.setListener(R.id.goods_list_item_bargain, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) {
                    menuListener.onBargain(data);
                }
                setShowPosition(-1);
            }
        });
        holder.setListener(R.id.goods_list_item_find_similar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) {
                    menuListener.onFindSimilar(data);
                }
                setShowPosition(-1);
            }
        });
        holder.setListener(R.id.goods_list_item_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) {
                    menuListener.onShare(data);
                }
                setShowPosition(-1);
            }
        });
        holder.setListener(R.id.list_goods_item_menu_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the open menu's own layout closes it.
                setShowPosition(-1);
            }
        });
        //加入购物车按钮
        holder.setListener(R.id.goods_list_buy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //统计数据
                if (menuListener != null) {
                    menuListener.addShopCart(data);
                }
                //加入购物车动画回调
                if (addShopcartListener != null) {
                    // Gives the cart animation window coordinates corrected for the status bar;
                    // for example, a button at y 800 with a 60 px status bar reports y 740.
                    int viewLocation[] = new int[2];
                    holder.getView(R.id.goods_list_buy).getLocationInWindow(viewLocation);
                    addShopcartListener.addShopcart(data,
                            holder.getView(R.id.goods_list_buy_anim),
                            viewLocation[0],
                            viewLocation[1] - WindowSizeUtil.getStatusBarHeight(context));
                }
            }
        });

    }

    /**
     * Used by popup list taps; it starts the detail page with only the goods id and no
     * shared-image transition.
     */
    private void toGoodsDetail(String goodsId) {
        // 跳转型录详情
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }


    //按商品pid更新价格等信息并刷新列表
    public void notifyPartItemData(List<ProductPriceAsyncBean.DateBean> dateBeanList) {
        // Every row whose main pid matches an update receives that update's fields, so rows
        // sharing a pid all change, and when several updates match one row the last one wins. The
        // status response is replaced only when the update has one, keeping the existing live
        // badge otherwise. Requires a non-null list.
        for (GetProductListResult.Row row : data) {
            for (ProductPriceAsyncBean.DateBean dateBean : dateBeanList) {
                if (dateBean.getPid() == row.getMainPid()) {
                    row.setGoodsPrice(dateBean.getGoodsPrice());
                    row.setGoodsPriceText(dateBean.getGoodsPriceText());
                    row.setActivityImgUrl(dateBean.getActivityImgUrl());
                    row.setActivityTextTag(dateBean.getActivityTextTag());
                    row.setCategoryId3(dateBean.getCategoryId3());
                    row.setCompensateTextTag(dateBean.getCompensateTextTag());
                    row.setWhetherPurchase(dateBean.isWhetherPurchase());
                    row.setWhetherShowStyle(dateBean.getWhetherShowStyle());
                    row.setMultipleCode(dateBean.isMultipleCode());
                    row.setUnit(dateBean.getUnit());
                    row.setPropertyList(dateBean.getPropertyList());
                    if (dateBean.getProductStatusResp() != null) {
                        row.setProductStatusResp(dateBean.getProductStatusResp());
                    }
                }
            }
        }
        // A single full refresh after all merges redraws every changed row.
        this.notifyDataSetChanged();

    }


    /**
     * 传入数据
     *
     * @param askBean
     * @param bottomPop
     */
    public void notifyPartItemMorePriceData(List<MorePriceAsyncBean.ProductMultiCodeList> askBean, int bottomPop) {
        // Converts each async entry into the row's own multi-code model, field by field.
        List<GetProductListResult.Row.ProductMultiCodeList> productMultiCodeLists = new ArrayList<>();
        for (MorePriceAsyncBean.ProductMultiCodeList rowList : askBean) {
            GetProductListResult.Row.ProductMultiCodeList productMultiCodeList = new GetProductListResult.Row.ProductMultiCodeList();
            productMultiCodeList.setActivityTextTag(rowList.getActivityTextTag());
            productMultiCodeList.setDescText(rowList.getDescText());
            productMultiCodeList.setPlusText(rowList.getPlusText());
            productMultiCodeList.setPid(rowList.getPid());
            productMultiCodeList.setHuoPinText(rowList.getHuoPinText());
            productMultiCodeList.setOrderMinCount(rowList.getOrderMinCount());
            productMultiCodeList.setPriceText(rowList.getPriceText());
            productMultiCodeList.setUnit(rowList.getUnit());
            productMultiCodeList.setProductStatusResp(rowList.getProductStatusResp());
            productMultiCodeLists.add(productMultiCodeList);
        }
        // Attaches the list to the row recorded at currentPosition, then builds or refreshes the
        // popup; it is displayed only when bottomPop is 1.
        data.get(currentPosition).setProductMultiCodeList(productMultiCodeLists);
        initPopuptWindow(data.get(this.currentPosition), bottomPop);
    }

    /**
     * 设置显示的
     *
     * @param showPosition
     */
    public void setShowPosition(int showPosition) {
        // A full refresh lets the old row hide its menu and the new row show it; -1 closes every
        // menu.
        this.showPosition = showPosition;
        notifyDataSetChanged();
    }

    /**
     * 获取显示位置
     *
     * @return
     */
    public int getShowPosition() {
        return showPosition;
    }


    /**
     * 设置菜单事件回调监听
     *
     * @param listener
     */
    public void setMenuListener(GoodsListMenuListener listener) {
        menuListener = listener;
    }

    public void setAddShopcartListener(AddShopcartListener addShopcartListener) {
        this.addShopcartListener = addShopcartListener;
    }

    /**
     * 设置菜单
     *
     * @param status
     */
    public void setMenuList(boolean status) {
        // Read during binding for the menu icon and long-press handling; it does not refresh rows
        // already on screen.
        this.isShowMenu = status;
    }

    @Override
    public void setLoadData(List<GetProductListResult.Row> mData) {
        // Appends to the existing list without notifying, so getData() must be non-null and the
        // caller must refresh the list itself.
        getData().addAll(mData);
    }


    /**
     * Depends on the views cached by initPopView, so it must only run after the popup has been
     * initialised.
     */
    public void setPopData(GetProductListResult.Row row) {

        List<GetProductListResult.Row.ProductMultiCodeList> productMultiCodeList = row.getProductMultiCodeList();

        // 价格内容
        if (context.getString(R.string.dicuss_personally).equals(row.getStringGoodsPrice())) {
            goodsPriceSymbol.setVisibility(View.GONE);
        } else {
            goodsPriceSymbol.setVisibility(View.VISIBLE);
        }

        goodName.setText(row.getGoodsName());

        goodsPrice.setText(row.getStringGoodsPrice());

        goodsOrderNum.setText(String.format(res.getString(R.string.browse_history_sells_num), FindGoodsUtils.getSalesCount(row.getTurnover()) + row.getUnit()));
        GlideLoadUtils.getInstance().glideLoad(context, row.getGoodsImgUrl(), goodImg, R.drawable.default_image);
        cancelButton.setOnClickListener((view) -> {
            popupWindow.dismiss();
        });

        // 遮罩层
        // 设置触摸popupWindow之外消失;
        outer.setOnClickListener((view) -> {
            popupWindow.dismiss();
        });

        // 多价格列表
        morePriceRv.setLayoutManager(new LinearLayoutManager(this.context));
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        divider.setDrawable(context.getResources().getDrawable(R.drawable.decoration_length));
        morePriceRv.addItemDecoration(divider);
        // A new adapter is created on each call, and its item taps open the detail page for the
        // pid at the tapped index of this row's multi-code list.
        final CommonRecyclerAdapter<GetProductListResult.Row.ProductMultiCodeList> mAdapter = new BottomPopAdapter(null, context, R.layout.more_price_item);
        mAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object data, int position) {
                toGoodsDetail(row.getProductMultiCodeList().get(position).getPid());
            }

            @Override
            public void onItemClick(Object data) {

            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });
        mAdapter.setData(productMultiCodeList);
        morePriceRv.setAdapter(mAdapter);
    }

}
