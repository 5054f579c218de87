/*
 * Binds a list of product entries into a grid with two row kinds: entries of type 1 become rows of
 * up to eight tappable recommendation labels, and all others become product cards showing price,
 * tags, badges and a stock-dependent buy button. A long press on a card stores its position in
 * showPosition and rebinds the whole list, so only that card shows its fading action menu; each
 * menu action calls the GoodsListCameraMenuListener and then resets showPosition to -1 to hide it.
 * notifyPartItemData merges asynchronously fetched price fields into the held entries by product
 * id and refreshes. A popup window, built on first use and then reused, lists a product's
 * alternative codes and opens the detail screen for the tapped one.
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
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.FindGoodsIpprResultData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;
import com.zalbelia.homedoapp.business.findgoods.interfaces.GoodsListCameraMenuListener;
import com.zalbelia.homedoapp.utils.CheckLoginTask;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.FindGoodsUtils;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品网格列表适配器
 */
public class GoodsListCameraGridAdapter extends CommonRecyclerAdapter<FindGoodsIpprResultData.DataBean.DetailsListBeanX> {

    /**
     * View type ids returned by getItemViewType and tested in onCreateViewHolder and
     * onBindViewHolder to choose the row layout and binding path.
     */
    private final int RECOMMEND_TYPE = 0x01;
    private final int GOODS_TYPE = 0x00;
    private Resources res;
    private GoodsListCameraMenuListener menuListener;
    /**
     * Adapter position of the card whose menu overlay is shown; -1 hides every menu, because
     * adapter positions are never negative.
     */
    private int showPosition = -1;
    /**
     * Popup views and window stay null until initPopuptWindow first runs; setPopData relies on
     * them being filled by initPopView.
     */
    private View popupWindow_view;
    private PopupWindow popupWindow;
    private RelativeLayout outer;
    private TextView goodName;
    private ImageView goodImg;
    private ImageView cancelButton;
    private TextView goodsPrice;
    private TextView goodsOrderNum;
    private RecyclerView morePriceRv;
    /**
     * Records the position of the last card whose more button was tapped, set only when a menu
     * listener is present.
     */
    private int currentPosition;
    private TextView goodsPriceSymbol;

    /**
     * Chains to the three-argument constructor with no data and layout id 0.
     */
    public GoodsListCameraGridAdapter(Context context) {
        this(context, null);
    }


    public GoodsListCameraGridAdapter(Context context, List<FindGoodsIpprResultData.DataBean.DetailsListBeanX> data) {
        this(context, data, 0);
    }

    public GoodsListCameraGridAdapter(Context context, List<FindGoodsIpprResultData.DataBean.DetailsListBeanX> data,
                                      int layoutId) {
        super(context, data, layoutId);
        // Kept for formatting the sold-count and minimum-order strings in bindItem and setPopData.
        res = context.getResources();
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Recommendation rows need their own holder type because bindRecommendData casts the
        // holder to RecommendServiceViewHolder to reach its eight labels.
        if (viewType == RECOMMEND_TYPE) {
            View view = inflater.inflate(R.layout.view_item_goods_list_recommend_grid, parent, false);
            return new RecommendServiceViewHolder(view);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        // Recommendation rows skip bindItem entirely, so they get no menu, badges or click
        // handlers of product cards.
        if (getItemViewType(position) == RECOMMEND_TYPE) {
            bindRecommendData(holder, getData().get(position));
            return;
        }
        FindGoodsIpprResultData.DataBean.DetailsListBeanX item;
        // With no data a null item still reaches bindItem, which sets the menu visibility before
        // returning early.
        if (getData() == null) {
            item = null;
        } else {
            item = getData().get(position);
        }
        bindItem(holder, position, item);
    }

    @Override
    public int getItemViewType(int position) {
        if (data == null) {
            return GOODS_TYPE;
        } else {
            // Type 0 maps to a product card and type 1 to a recommendation row; any other type,
            // for example 5, falls through to GOODS_TYPE at the end.
            if (data.get(position).getType() == 0) {
                return GOODS_TYPE;
            } else if (data.get(position).getType() == 1) {
                return RECOMMEND_TYPE;
            }

        }

        return GOODS_TYPE;
    }

    public int getShowPosition() {
        return showPosition;
    }

    /**
     * A full refresh is needed rather than one row, because the card that showed the menu before
     * must be rebound to hide it; passing -1 closes all menus.
     */
    public void setShowPosition(int showPosition) {
        this.showPosition = showPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void bindItem(final CommonViewHolder holder, final int position, final FindGoodsIpprResultData.DataBean.DetailsListBeanX item) {
        // Since every menu action rebinds the whole list, this branch runs for the shown card on
        // each refresh, replaying the 500 ms fade from fully transparent to opaque.
        if (showPosition == position) {
            Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(500);
            holder.getView(R.id.grid_goods_item_menu_layout).setVisibility(View.VISIBLE);
            holder.getView(R.id.grid_goods_item_menu_layout).startAnimation(alphaAnimation);
        } else {
            holder.getView(R.id.grid_goods_item_menu_layout).setVisibility(View.GONE);
        }
        // Menu visibility is settled before this check so even an empty row ends in a consistent
        // menu state.
        if (item == null) {
            return;
        }
        //恢复默认样式
        ((TextView) holder.getView(R.id.goods_name)).setBackgroundColor(resources.getColor(android.R.color.transparent));
        holder.setViewVisibilityOrGoneStatus(R.id.goods_price_ph, false);
        holder.setViewVisibilityOrGoneStatus(R.id.consortium_store_name, false);
        holder.setViewVisibilityOrGoneStatus(R.id.promotion_name_ph, false);
        // Holders are recycled, so the container is emptied before adding one inflated text view
        // per property; otherwise labels of an earlier item would remain. An empty list makes the
        // container invisible, keeping its space in the layout.
        if (!item.getPropertyList().isEmpty()) {
            // 属性列表
            holder.setViewVisibilityOrInvisibleStatus(R.id.goods_parameters, true);
            ((ViewGroup) holder.getView(R.id.goods_parameters)).removeAllViews();
            for (String text : item.getPropertyList()) {
                View view = LayoutInflater.from(context).inflate(R.layout.scene_list_item_specification_text, ((ViewGroup) holder.getView(R.id.goods_parameters)), false);
                ((TextView) view).setText(text);
                ((ViewGroup) holder.getView(R.id.goods_parameters)).addView(view);
            }
        } else {
            holder.setViewVisibilityOrInvisibleStatus(R.id.goods_parameters, false);
        }

        // The platform label is shown only when there is text; otherwise it is removed from the
        // layout.
        if (!TextUtils.isEmpty(item.getPlatformLableText())) {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_type, true);
            holder.setText(R.id.goods_type, item.getPlatformLableText());
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_type, false);
        }
        sixShowAndHide(item.getActivityImgUrl(), holder);
        //判断是否是商品单价 “面议”
        if (context.getString(R.string.dicuss_personally).equals(String.valueOf(item.getGoodsPrice()))) {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_symbol, false);
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_more, false);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_symbol, true);
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_more, true);
        }

        //晚到赔
        if (!TextUtils.isEmpty(item.getCompensateTextTag()) && item.getCompensateTextTag().equals("晚到赔")) {
            holder.setViewVisibilityOrGoneStatus(R.id.late_give_money, true);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.late_give_money, false);
        }
        if (!TextUtils.isEmpty(item.getShopName())) {
            holder.setViewVisibilityOrInvisibleStatus(R.id.consortium_store_name, true);
            holder.setText(R.id.consortium_store_name, item.getShopName());
        } else {
            holder.setViewVisibilityOrInvisibleStatus(R.id.consortium_store_name, false);
        }
        // A style value of 1 gives the tag the VIP background and NC18 text color; any other value
        // uses the activity shape with red text.
        if (item.getWhetherShowStyle() == 1) {
            holder.getView(R.id.promotion_tag_name).setBackgroundResource(R.drawable.vip_solid_bg);
            ((TextView) holder.getView(R.id.promotion_tag_name)).setTextColor(context.getResources().getColor(R.color.NC18));
        } else {
            holder.getView(R.id.promotion_tag_name).setBackground(context.getResources().getDrawable(R.drawable.goods_list_item_activity_shape));
            ((TextView) holder.getView(R.id.promotion_tag_name)).setTextColor(Color.parseColor("#F4333C"));

        }
        holder.setText(R.id.goods_price, String.valueOf(item.getGoodsPrice()));

        holder.setText(R.id.goods_price_more, item.getGoodsPriceText());

        // The default image is used as placeholder so a recycled holder does not keep showing the
        // previous product's picture while loading.
        ImageView goodsImg = (ImageView) holder.getView(R.id.goods_image);
        GlideLoadUtils.getInstance().glideLoad(this.context,
                item.getGoodsImgUrl(), goodsImg, R.drawable.default_image);

        // Turnover and minimum count are concatenated with the unit before formatting, so a
        // turnover of 120 with unit "kg" inserts "120kg" into the sold-count string.
        holder.setText(R.id.goods_name, item.getGoodsName())
                .setText(R.id.promotion_name, item.getActivityTypeTag())
                .setText(R.id.promotion_tag_name, item.getActivityTextTag())
                .setViewVisibilityOrGoneStatus(R.id.promotion_name, !TextUtils.isEmpty(item.getActivityTypeTag()))
                .setViewVisibilityOrGoneStatus(R.id.promotion_tag_name, !TextUtils.isEmpty(item.getActivityTextTag()))
                .setText(R.id.goods_sold_count, String.format(res.getString(R.string.browse_history_sells_num), item.getTurnover() + item.getUnit()))
                .setText(R.id.goods_sold_min_count, String.format(res.getString(R.string.buy_min_num), FindGoodsUtils.getOrderMinCount(item.getOrderMinCount()) + item.getUnit()))
                .setViewVisibilityOrGoneStatus(R.id.has_buy, item.isWhetherPurchase())
                .setViewVisibilityOrGoneStatus(R.id.more_iv, true)
                .setItemClickListener(new View.OnClickListener() {
                    // Opens the detail screen with the product id, the promotion id converted to
                    // text and the image url; the context is cast to Activity for the
                    // shared-element transition, so the adapter must be created with an Activity.
                    @Override
                    public void onClick(View v) {
                        // 进入商品详情
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("goodsId", item.getPid());
                        intent.putExtra("promotionId", item.getPromotionId() + "");
                        intent.putExtra("image_url", item.getGoodsImgUrl());

                        // 支持5.0转场动画
                        Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation(((Activity) context),
                                holder.getView(R.id.goods_image), "transitionImg").toBundle();
                        ContextCompat.startActivity(context, intent, options);

                        // The external item listener is notified after the detail screen is
                        // started, not instead of it.
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(item);
                        }
                    }
                });
        //判断是否是商品单价 “面议”
        if (context.getString(R.string.dicuss_personally).equals(String.valueOf(item.getGoodsPrice()))) {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
        } else {
            // The buy button shows only when stock is positive and the minimum order fits within
            // it: stock 10 with minimum 10 shows it, stock 10 with minimum 12 hides it, and stock
            // 0 hides it regardless.
            if (item.getStock() > 0) {
                if (item.getOrderMinCount() > item.getStock()) {
                    holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
                } else {
                    holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, true);
                }
            } else {
                holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
            }
        }
        // Transition names exist only from API 21 onward, which is why this call is guarded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.getView(R.id.goods_image).setTransitionName("transitionImg");
        }

        // The product id string is parsed to an int here, so it must be numeric and within int
        // range or parseInt throws.
        holder.setListener(R.id.more_iv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuListener != null) {
                    currentPosition = position;
                    menuListener.onMorePrice(Integer.parseInt(item.getPid()), 2);
                }
            }
        });


        // Returning true consumes the long press, so the card's click does not also open the
        // detail screen when the finger lifts.
        holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                //显示菜单布局
                setShowPosition(position);
                return true;
            }
        });

        // The menu closes after the attention action even when no listener is set.
        holder.setListener(R.id.goods_grid_item_guanzhu, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (menuListener != null) {
                    menuListener.onAttention(item);
                }
                setShowPosition(-1);
            }
        });
        // Entries with data type 2 hide the bargain action; every other data type shows it.
        if (item.getDataType() == 2) {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_grid_item_bargain, false);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_grid_item_bargain, true);
        }
        holder.setListener(R.id.goods_grid_item_bargain, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the user is not logged in the handler returns before closing the menu,
                // leaving it open.
                if (!CheckLoginTask.checkIsLogin(context, 0)) {
                    return;
                }
                if (menuListener != null) {
                    menuListener.onBargain(item);
                }
                setShowPosition(-1);
            }

        }).setListener(R.id.goods_grid_item_find_similar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) {
                    menuListener.onFindSimilar(item);
                }
                setShowPosition(-1);
            }
        }).setListener(R.id.goods_grid_item_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) {
                    menuListener.onShare(item);
                }
                setShowPosition(-1);
            }
        });
        //隐藏菜单布局
        holder.setListener(R.id.grid_goods_item_menu_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setShowPosition(-1);
            }
        });
        //加购
        holder.setListener(R.id.goods_list_buy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断登录状态
                if (!CheckLoginTask.checkIsLogin(context, 0)) {
                    return;
                }
                // Two separate listener calls are made: the first passes only the item, the second
                // adds the view and coordinates used for the add-to-cart animation.
                if (menuListener != null) {
                    menuListener.addShopCart(item);
                }
                if (menuListener != null) {
                    //这个高度和宽度是距离整个屏幕的左上角的边距
                    int[] location = new int[2];
                    // getLocationInWindow fills x and y relative to the window; subtracting the
                    // status bar height shifts y below it, so a button at y 600 with a 72 px
                    // status bar reports 528.
                    holder.getView(R.id.goods_list_buy).getLocationInWindow(location);
                    menuListener.addShopcart(item, holder.getView(R.id.goods_list_buy_anim), location[0], location[1] - WindowSizeUtil.getStatusBarHeight(context));
                }
            }
        });
    }

    /**
     * Each held entry is compared against every fetched bean by numeric product id, so each
     * entry's id must parse as a long; when several beans share an id, the last one's fields win.
     * Only the listed fields are overwritten, then one full refresh redraws all rows.
     */
    public void notifyPartItemData(List<ProductPriceAsyncBean.DateBean> beanList) {
        for (FindGoodsIpprResultData.DataBean.DetailsListBeanX bean : data) {
            for (ProductPriceAsyncBean.DateBean dateBean : beanList) {
                if (dateBean.getPid() == Long.parseLong(bean.getPid())) {
                    bean.setGoodsPrice(dateBean.getGoodsPrice());
                    bean.setGoodsPriceText(dateBean.getGoodsPriceText());
                    bean.setActivityImgUrl(dateBean.getActivityImgUrl());
                    bean.setActivityTextTag(dateBean.getActivityTextTag());
                    bean.setCategoryId3(dateBean.getCategoryId3());
                    bean.setCompensateTextTag(dateBean.getCompensateTextTag());
                    bean.setWhetherPurchase(dateBean.isWhetherPurchase());
                    bean.setWhetherShowStyle(dateBean.getWhetherShowStyle());
                    bean.setMultipleCode(dateBean.isMultipleCode());
                    bean.setPropertyList(dateBean.getPropertyList());
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 设置加载数据
     */
    @Override
    public void setLoadData(List<FindGoodsIpprResultData.DataBean.DetailsListBeanX> mData) {
        // Appends to the existing list without notifying, so the caller must trigger the refresh
        // after loading more data.
        getData().addAll(mData);
    }


    /**
     * Labels are added in fixed order so that index i in buttons lines up with index i of an
     * entry's match info in bindRecommendData.
     */
    public class RecommendServiceViewHolder extends CommonViewHolder {
        public List<TextView> buttons = new ArrayList<>();

        public RecommendServiceViewHolder(View itemView) {
            super(itemView);
            TextView mTvRecommendFirst = (TextView) itemView.findViewById(R.id.recommend_first);
            TextView mTvRecommendSecond = (TextView) itemView.findViewById(R.id.recommend_second);
            TextView mTvRecommendThird = (TextView) itemView.findViewById(R.id.recommend_third);
            TextView mTvRecommendForth = (TextView) itemView.findViewById(R.id.recommend_forth);
            TextView mTvRecommendFifth = (TextView) itemView.findViewById(R.id.recommend_fifth);
            TextView mTvRecommendSixth = (TextView) itemView.findViewById(R.id.recommend_sixth);
            TextView mTvRecommendSeventh = (TextView) itemView.findViewById(R.id.recommend_seventh);
            TextView mTvRecommendEight = (TextView) itemView.findViewById(R.id.recommend_eight);
            buttons.add(mTvRecommendFirst);
            buttons.add(mTvRecommendSecond);
            buttons.add(mTvRecommendThird);
            buttons.add(mTvRecommendForth);
            buttons.add(mTvRecommendFifth);
            buttons.add(mTvRecommendSixth);
            buttons.add(mTvRecommendSeventh);
            buttons.add(mTvRecommendEight);
        }
    }


    /**
     * Every label is hidden first, then the first entries of the match info are filled in order
     * and shown, each reporting its own text to the menu listener when tapped.
     */
    private void bindRecommendData(CommonViewHolder holder, final FindGoodsIpprResultData.DataBean.DetailsListBeanX item) {
        if (item.getMatchInfo() == null) return;
        // The recommend holder has only eight text views, so entries past the eighth are not
        // shown. Views beyond the number of entries are hidden.
        for (TextView button : ((RecommendServiceViewHolder) holder).buttons) {
            button.setVisibility(View.GONE);
        }
        for (int i = 0; i < item.getMatchInfo().size(); i++) {
            if (i == 8) return;
            // The loop index is copied into a final local so each click listener keeps the index
            // of its own label instead of the loop variable.
            final int index = i;
            TextView cb = ((RecommendServiceViewHolder) holder).buttons.get(i);
            cb.setText(item.getMatchInfo().get(i).getText());
            cb.setVisibility(View.VISIBLE);
            cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (menuListener != null) {
                        menuListener.onRecommend(item.getMatchInfo().get(index).getText());
                    }
                }
            });
        }
    }

    public void setMenuListener(GoodsListCameraMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    /**
     * Inflates the popup layout once and caches its child views so setPopData can fill them on
     * every showing.
     */
    private void initPopView() {
        popupWindow_view = LayoutInflater.from(context).inflate(R.layout.view_more_price_pop, null, false);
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
     * The window is created only on the first call, full width and content height, then reused.
     * Its background is black at alpha 136 of 255, and it appears at the bottom of the activity's
     * decor view only when it is not already showing and i equals 2.
     */
    private void initPopuptWindow(GetProductListResult.Row row, int i) {
        if (popupWindow == null) {
            initPopView();
            popupWindow = new PopupWindow(popupWindow_view, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, true);
        }
        setPopData(row);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(136, 0, 0, 0)));
        // 设置动画
        popupWindow.setAnimationStyle(R.style.window_entry_from_top);
        // 允许点击外部
        popupWindow.setOutsideTouchable(true);
        // 设置可以获得焦点
        popupWindow.setFocusable(true);
        if (popupWindow != null && !popupWindow.isShowing()) {
            if (i == 2)
                popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * With an activity image the card gets the highlighted background, a 2 dp frame padding and
     * the loaded badge image; without it the card gets the plain background, 1 px padding and a
     * hidden badge.
     */
    private void sixShowAndHide(String activityImgUrl, CommonViewHolder holder) {
        LinearLayout itemLayout = (LinearLayout) holder.getView(R.id.grid_goods_item_layout);
        FrameLayout rl = (FrameLayout) holder.getView(R.id.six_rl);
        ImageView iv = (ImageView) holder.getView(R.id.six_iv_icon);
        if (!TextUtils.isEmpty(activityImgUrl)) {
            itemLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.home_recommend_item_bg_six));
            int padding = DensityUtil.dip2px(context, 2);
            rl.setPadding(padding, padding, padding, padding);
            GlideLoadUtils.getInstance().glideLoad(context, activityImgUrl, iv, R.drawable.default_image);
            iv.setVisibility(View.VISIBLE);
        } else {
            itemLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.home_recommend_item_bg));
            rl.setPadding(1, 1, 1, 1);
            iv.setVisibility(View.GONE);
        }

    }


    /**
     * Uses the cached popup views, so initPopView must have run first. The close button and the
     * outer area both dismiss the window, and a new BottomPopAdapter is built on each call to list
     * the row's product codes.
     */
    public void setPopData(final GetProductListResult.Row row) {
        List<GetProductListResult.Row.ProductMultiCodeList> productMultiCodeList = row.getProductMultiCodeList();
        //判断商品单价是否是 “面议”
        if (context.getString(R.string.dicuss_personally).equals(row.getStringGoodsPrice())) {
            goodsPriceSymbol.setVisibility(View.GONE);
        } else {
            goodsPriceSymbol.setVisibility(View.VISIBLE);
        }
        goodName.setText(row.getGoodsName());
        goodsPrice.setText(row.getStringGoodsPrice());
        goodsOrderNum.setText(String.format(res.getString(R.string.browse_history_sells_num), FindGoodsUtils.getSalesCount(row.getTurnover()) + row.getUnit()));
        GlideLoadUtils.getInstance().glideLoad(context, row.getGoodsImgUrl(), goodImg, R.drawable.default_image);
        cancelButton.setOnClickListener(v -> popupWindow.dismiss());
        outer.setOnClickListener(v -> popupWindow.dismiss());


        morePriceRv.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(context.getResources().getDrawable(R.drawable.decoration_length));
        morePriceRv.addItemDecoration(dividerItemDecoration);
        CommonRecyclerAdapter<GetProductListResult.Row.ProductMultiCodeList> translateAdapter = new BottomPopAdapter(null, context, R.layout.more_price_item);
        translateAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object data) {

            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }

            @Override
            public void onItemClick(Object data, int position) {
                // The position indexes the same product code list handed to the adapter below, so
                // a tapped row opens the detail screen for that code's own product id.
                toGoodsDetail(row.getProductMultiCodeList().get(position).getPid());
            }
        });
        translateAdapter.setData(productMultiCodeList);
        morePriceRv.setAdapter(translateAdapter);
    }

    /**
     * 详情
     */
    private void toGoodsDetail(String pid) {
        // Unlike a card tap, this opens the detail screen with only the product id, without a
        // promotion id, image url or shared-element transition.
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goodsId", pid);
        context.startActivity(intent);
    }

}
