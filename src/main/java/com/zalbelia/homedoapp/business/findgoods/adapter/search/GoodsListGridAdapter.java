/*
 * Binds product rows into a RecyclerView grid, using either a product card or a recommendation row
 * of up to eight keyword buttons, chosen by each row's type value. Product cards carry a
 * long-press overlay menu; the shared showPosition field picks the single card that shows it, and
 * every menu action resets it to -1 and rebinds the whole list. Tapping a card's more-price icon
 * records its index in currentPosition and asks the menu listener for prices. The caller then
 * passes the result to notifyPartItemMorePriceData, which stores it on that row and opens a bottom
 * popup that is built once and reused. notifyPartItemData merges refreshed price fields into rows
 * by main pid.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult.Row;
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
 * 商品列表grid样式 adapter
 *
 */
public class GoodsListGridAdapter extends CommonRecyclerAdapter<GetProductListResult.Row> {
    /**
     * View-type codes, compared directly with each row's getType() value in getItemViewType.
     */
    private final int GOODS_TYPE = 0;
    private final int RECOMMEND_TYPE = 1;

    /**
     * Receives the menu, more-price, recommend and cart actions. When it is null those taps do
     * nothing beyond closing the overlay menu.
     */
    private GoodsListMenuListener menuListener;

    /**
     * Views inside the more-price popup, looked up once by initPopView and rewritten by setPopData
     * on every later opening.
     */
    private ImageView cancelButton;
    private ImageView goodImg;
    private TextView goodName;
    private TextView goodsPrice;
    private TextView goodsPriceSymbol;
    private TextView goodsOrderNum;
    private RelativeLayout outer;
    /**
     * Created on the first more-price response and kept for the adapter's lifetime, so later
     * openings reuse the same window and views.
     */
    private PopupWindow popupWindow;
    private View popupWindowView;
    private RecyclerView morePriceRv;

    /**
     * Row index stored when a card's more-price icon is tapped; notifyPartItemMorePriceData writes
     * the fetched list into the row at this index.
     */
    private int currentPosition;

    /**
     * Holder for the recommendation row. The eight buttons are kept in layout order so that match
     * i binds to buttons.get(i).
     */
    public class RecommendServiceViewHolder extends CommonViewHolder {

        /**
         * Order matters: index 0 is the first button and index 7 the eighth, matching the loop in
         * bindRecommendData.
         */
        public List<TextView> buttons = new ArrayList<>();

        public RecommendServiceViewHolder(View itemView) {
            super(itemView);

            TextView btn1 = (TextView)itemView.findViewById(R.id.recommend_first);
            TextView btn2 = (TextView)itemView.findViewById(R.id.recommend_second);
            TextView btn3 = (TextView)itemView.findViewById(R.id.recommend_third);
            TextView btn4 = (TextView)itemView.findViewById(R.id.recommend_forth);
            TextView btn5 = (TextView)itemView.findViewById(R.id.recommend_fifth);
            TextView btn6 = (TextView)itemView.findViewById(R.id.recommend_sixth);
            TextView btn7 = (TextView)itemView.findViewById(R.id.recommend_seventh);
            TextView btn8 = (TextView)itemView.findViewById(R.id.recommend_eight);

            buttons.add(btn1);
            buttons.add(btn2);
            buttons.add(btn3);
            buttons.add(btn4);
            buttons.add(btn5);
            buttons.add(btn6);
            buttons.add(btn7);
            buttons.add(btn8);
        }
    }

    /**
     * Position whose overlay menu is open; -1 means no card shows it. Only one position can be
     * open at a time.
     */
    private int showPosition = -1;
    private AddShopcartListener addShopcartListener;
    /**
     * Context resources, kept for the sales and minimum-order format strings.
     */
    private Resources res;

    /**
     * Both shorter constructors chain down to the three-argument one, passing a null list and a
     * layout id of 0 when none is given.
     */
    public GoodsListGridAdapter(Context context) {
        this(context, null);
    }

    public GoodsListGridAdapter(Context context, List<GetProductListResult.Row> mData) {
        this(context, mData, 0);
    }

    public GoodsListGridAdapter(Context context, List<GetProductListResult.Row> mData, int resId) {
        super(context, mData, resId);
        res = context.getResources();
    }

    /**
     * A null list maps to the product type. Any type value other than 0 or 1 also falls back to
     * the product type, so a row with type 5 is drawn as a product card.
     */
    @Override
    public int getItemViewType(int position) {
        if (getData() == null) {
            return GOODS_TYPE;
        }

        if (getData().get(position).getType() == GOODS_TYPE) {
            return GOODS_TYPE;
        } else if(getData().get(position).getType() == RECOMMEND_TYPE){
            return RECOMMEND_TYPE;
        }

        return GOODS_TYPE;
    }


    /**
     * Only recommendation rows get their own layout. Product cards use the base adapter's
     * inflation with the layout id given to the constructor.
     */
    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == RECOMMEND_TYPE) {
            View view = inflater.inflate(R.layout.view_item_goods_list_recommend_grid, parent, false);
            return new RecommendServiceViewHolder(view);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        // getItemViewType returns the product type when the list is null, so this branch only
        // dereferences the list when it exists.
        if (getItemViewType(position) == RECOMMEND_TYPE) {
            bindRecommendData(holder, getData().get(position));
            return;
        }


        // With no list, bindItem still runs with a null row, so the menu visibility is set and the
        // rest is skipped.
        if (getData() == null) {
            bindItem(holder, position, null);
            return;
        }
        bindItem(holder, position, getData().get(position));
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public int getShowPosition() {
        return showPosition;
    }

    public void setAddShopcartListener(AddShopcartListener addShopcartListener) {
        this.addShopcartListener = addShopcartListener;
    }

    /**
     * Appends the new page to the current list instead of replacing it. No notify call is made
     * here, so the caller triggers the view refresh.
     */
    @Override
    public void setLoadData(List<GetProductListResult.Row> mData) {
        getData().addAll(mData);
    }

    public void setMenuListener(GoodsListMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    /**
     * Rebinds every item, so the previously open menu is hidden and the newly chosen one fades in.
     * A value of -1 closes them all.
     */
    public void setShowPosition(int showPosition) {
        this.showPosition = showPosition;
        notifyDataSetChanged();
    }


    @Override
    protected void bindItem(final CommonViewHolder holder, final int position, final GetProductListResult.Row data) {
        // Runs on every bind because cells are recycled. Only the card at showPosition fades its
        // menu in from alpha 0 to 1 over 500 ms; every other card has its menu set to GONE.
        if (showPosition == position) {
            Animation menuAnim = new AlphaAnimation(0.0f, 1.0f);
            menuAnim.setDuration(500);
            holder.getView(R.id.grid_goods_item_menu_layout).setVisibility(View.VISIBLE);
            holder.getView(R.id.grid_goods_item_menu_layout).startAnimation(menuAnim);
        }else {
            holder.getView(R.id.grid_goods_item_menu_layout).setVisibility(View.GONE);
        }
        // A null row stops here, after the menu state has been set.
        if (data == null) {
            return;
        }

        // Placeholder backgrounds and views are cleared first, because a recycled holder may still
        // show them from an earlier bind.
        holder.getView(R.id.goods_name).setBackgroundColor(resources.getColor(android.R.color.transparent));
        holder.setViewVisibilityOrGoneStatus(R.id.goods_price_ph,false);
        holder.setViewVisibilityOrGoneStatus(R.id.consortium_store_name,false);
        holder.setViewVisibilityOrGoneStatus(R.id.promotion_name_ph,false);
        // Property chips are rebuilt on each bind. removeAllViews is needed because a recycled
        // holder still holds the chips of the row it showed before.
        if (!data.getPropertyList().isEmpty()){
            holder.setViewVisibilityOrInvisibleStatus(R.id.goods_parameters, true);
            ((ViewGroup)holder.getView(R.id.goods_parameters)).removeAllViews();
            for (String property : data.getPropertyList()){
                // Inflated against the chip container without attaching it, so the chip gets that
                // container's layout params before addView.
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.scene_list_item_specification_text, (ViewGroup)holder.getView(R.id.goods_parameters),false);
                textView.setText(property);
                ((ViewGroup)holder.getView(R.id.goods_parameters)).addView(textView);
            }
        }else {
            holder.setViewVisibilityOrInvisibleStatus(R.id.goods_parameters, false);
        }

        //云店商品 标签适配
        if(!TextUtils.isEmpty(data.getPlatformLableText())){
            holder.setViewVisibilityOrGoneStatus(R.id.goods_type,true);
            holder.setText(R.id.goods_type, data.getPlatformLableText());
        }else{
            holder.setViewVisibilityOrGoneStatus(R.id.goods_type,false);
        }

        // 六派对应的商品列表角标
        sixShowAndHide(data.getActivityImgUrl(), holder);

        //是否显示价格单位
        if(context.getString(R.string.dicuss_personally).equals(data.getStringGoodsPrice())){
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_symbol, false);
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_more, false);
        }else{
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_symbol, true);
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_more, true);
        }

        // The compensation badge appears only when the tag exactly matches that literal. Any other
        // non-empty tag hides it, as an empty tag does.
        if(!TextUtils.isEmpty(data.getCompensateTextTag()) && data.getCompensateTextTag().equals("晚到赔")){
            holder.setViewVisibilityOrGoneStatus(R.id.late_give_money, true);
        }else{
            holder.setViewVisibilityOrGoneStatus(R.id.late_give_money, false);
        }

        //店铺名称显示逻辑
        if(TextUtils.isEmpty(data.getShopName())){
            holder.setViewVisibilityOrInvisibleStatus(R.id.consortium_store_name,false);
        }else{
            holder.setViewVisibilityOrInvisibleStatus(R.id.consortium_store_name,true);
            holder.setText(R.id.consortium_store_name, data.getShopName());
        }

        // Style value 1 gives the promotion tag the vip background and NC18 text color. Any other
        // value restores the default shape and the red text color, which a recycled cell needs
        // after showing a style-1 row.
        if(data.getWhetherShowStyle() == 1){
            holder.getView(R.id.promotion_tag_name).setBackgroundResource(R.drawable.vip_solid_bg);
            ((TextView) holder.getView(R.id.promotion_tag_name)).setTextColor(context.getResources().getColor(R.color.NC18));
        }else{
            holder.getView(R.id.promotion_tag_name).setBackground(context.getResources().getDrawable(R.drawable.goods_list_item_activity_shape));
            ((TextView) holder.getView(R.id.promotion_tag_name)).setTextColor(Color.parseColor("#F4333C"));
        }

        holder.setText(R.id.goods_price, data.getStringGoodsPrice());
        holder.setText(R.id.goods_price_more, data.getGoodsPriceText());

        //商品图片
        ImageView goodsImage = ((ImageView) holder.getView(R.id.goods_image));
        // Loads the product image, with default_image as the placeholder.
        GlideLoadUtils.getInstance().glideLoad(context,data.getGoodsImgUrl(),goodsImage, R.drawable.default_image);

        //合拼集团直播图标
        LottieAnimationView lottieView = (LottieAnimationView) holder.getView(R.id.json_live_scence_gird);
            if (data.getProductStatusResp() != null ){
                if (data.getProductStatusResp().isShow()) {
                    if (data.getProductStatusResp().getShopLiveSlag() != null && !TextUtils.isEmpty(data.getProductStatusResp().getShopLiveSlag())) {
                        lottieView.setVisibility(View.VISIBLE);
                        LottieCompositionFactory.fromUrl(context, data.getProductStatusResp().getShopLiveSlag()).addFailureListener(new LottieListener<Throwable>() {
                            @Override
                            public void onResult(Throwable result) { //如果动图下载失败 默认显示此动图
                                lottieView.setAnimation("live_group.json");
                                lottieView.setRepeatCount(LottieDrawable.INFINITE);
                            }
                        }).addListener(new LottieListener<LottieComposition>() {
                            @Override
                            public void onResult(LottieComposition result) {
                                lottieView.setComposition(result);
                                lottieView.playAnimation();
                                lottieView.setRepeatCount(LottieDrawable.INFINITE);
                            }

                        });
                    } else {
                        lottieView.setVisibility(View.GONE);
                    }
                }else {
                    lottieView.setVisibility(View.GONE);
                }
            }else {
                lottieView.setVisibility(View.GONE);
            }

        // The previous bind's attach listener is kept in the view's tag and removed here first.
        // Without this, each rebind of a recycled cell would stack another listener on the same
        // view.
        if (lottieView.getTag() != null) {
            lottieView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) lottieView.getTag());
        }
        // Starts the animation when the cell is attached to the window and cancels it when the
        // cell is detached, so cards scrolled off screen stop animating.
        View.OnAttachStateChangeListener  listener = new View.OnAttachStateChangeListener() {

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
        lottieView.addOnAttachStateChangeListener(listener);
        lottieView.setTag(listener);

        // The sales line is the turnover string with the unit appended, put into the format
        // string. The minimum-order line is the count from FindGoodsUtils.getOrderMinCount with
        // the unit appended.
        holder.setText(R.id.goods_name, data.getGoodsName())
                .setText(R.id.promotion_name, data.getActivityTypeTag())
                .setText(R.id.promotion_tag_name, data.getActivityTextTag())
                .setViewVisibilityOrGoneStatus(R.id.promotion_name,!TextUtils.isEmpty(data.getActivityTypeTag()))
                .setViewVisibilityOrGoneStatus(R.id.promotion_tag_name,!TextUtils.isEmpty(data.getActivityTextTag()))
                .setText(R.id.goods_sold_count, String.format(res.getString(R.string.browse_history_sells_num),data.getStringTurnover()+data.getUnit()))
                .setText(R.id.goods_sold_min_count, String.format(res.getString(R.string.buy_min_num),FindGoodsUtils.getOrderMinCount(data.getOrderMinCount())+data.getUnit()))
                .setViewVisibilityOrGoneStatus(R.id.has_buy,data.isWhetherPurchase())
                .setViewVisibilityOrGoneStatus(R.id.more_iv, true)
                .setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows with data type 2 open either the native detail screen or a web view of
                // ConstUrl.URL_SHOP_GOODS_DETAIL plus the pid, depending on the HttpConfig flag.
                // The web view is asked to hide its title. All other rows open GoodsDetailActivity
                // with a shared-element transition.
                if(data.getDataType() == 2){
                    if(HttpConfig.newInstance(context).getApp_IsNativePage()){ //已合拼的h5 走原生跳转链接
                        GoodsAllDetailActivity.ToGoodsLianYinActivity(context,""+data.getPid(),"");
                    }else{//合拼的H5商品跳转h5页
                        Intent intent = new Intent(context, BrowserWebViewActivity.class);
                        intent.putExtra("hide.title", true);
                        intent.putExtra("url", ConstUrl.URL_SHOP_GOODS_DETAIL + data.getPid());
                        context.startActivity(intent);
                    }
                }else{
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("goodsId", data.getStringLowestPid());
                    intent.putExtra("promotionId", data.getStringPromotionId());
                    intent.putExtra("image_url", data.getGoodsImgUrl());
                    Bundle mBundle = null;

                    // Casts the context to Activity, so the adapter must be built with an Activity
                    // context for this click to work.
                    ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context,
                            holder.getView(R.id.goods_image), "transitionImg");

                    mBundle = compat.toBundle();
                    ContextCompat.startActivity(context,intent,mBundle);

                    // The item click listener is told only on this branch, after the detail screen
                    // has been started; merged-product clicks never reach it.
                    if (itemClickListener!=null){
                        itemClickListener.onItemClick(data);
                    }
                }
            }
        });

        //是否是合拼商品  或 是否可抢购
        if ( data.getDataType() == 2 || TextUtils.equals(data.getGoodsAttr(), "3") || data.isPresell()) {
            if (data.isPresell()) {
                holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
            } else {
                holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
            }
        } else if(context.getString(R.string.dicuss_personally).equals(data.getStringGoodsPrice())){ //是否显示议价
            holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
        }else{//显示加入购物车
            if(data.getStock()>0){

                if(data.getOrderMinCount()>data.getStock()){
                    holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
                }else{
                    holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, true);
                }
            }else{
                holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
            }
        }
        // Transition names exist only from API 21 onward. This name must match the one passed to
        // makeSceneTransitionAnimation in the click handler.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.getView(R.id.goods_image).setTransitionName("transitionImg");
        }
        // currentPosition is recorded only when a listener exists. The main pid and the value 2 go
        // to onMorePrice; the popup later opens only when notifyPartItemMorePriceData receives 2
        // as its position argument.
        holder.setListener(R.id.more_iv, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (menuListener!=null){
                    currentPosition = position;
                    menuListener.onMorePrice(data.getMainPid(),2);
                }
            }
        });
        // A long press opens this card's menu. Returning true consumes the event, so the normal
        // click does not also fire.
        holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setShowPosition(position);
                return true;
            }
        });

        // When the login check fails, the handler returns early, so the menu stays open and the
        // listener is not called.
        holder.setListener(R.id.goods_grid_item_guanzhu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckLoginTask.checkIsLogin(context, 0)==false) {
                    return;
                }

                if (menuListener!=null){
                    menuListener.onAttention(data);
                }

                setShowPosition(-1);
            }
        });

        // Rows with data type 2 get no bargain action in their menu; every other row shows it.
        if (data.getDataType() == 2) {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_grid_item_bargain, false);
        }else {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_grid_item_bargain, true);
        }

        holder.setListener(R.id.goods_grid_item_bargain, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener!=null){
                    menuListener.onBargain(data);
                }
                setShowPosition(-1);
            }
        });

        holder.setListener(R.id.goods_grid_item_find_similar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener!=null){
                    menuListener.onFindSimilar(data);
                }
                setShowPosition(-1);
            }
        });

        holder.setListener(R.id.goods_grid_item_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener!=null){
                    menuListener.onShare(data);
                }
                setShowPosition(-1);
            }
        });

        // Tapping the menu's own background closes it.
        holder.setListener(R.id.grid_goods_item_menu_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setShowPosition(-1);
            }
        });

        holder.setListener(R.id.goods_list_buy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener!=null){
                    menuListener.addShopCart(data);
                }

                if (addShopcartListener!=null){
                    // The cart animation starts at the button's position in the window. The status
                    // bar height is taken off y; a button at y 800 with a 60 px status bar starts
                    // at 740.
                    int[] location = new int[2];
                    holder.getView(R.id.goods_list_buy).getLocationInWindow(location);
                    int start_x = location[0];
                    int start_y = location[1] - WindowSizeUtil.getStatusBarHeight(context);
                    addShopcartListener.addShopcart(data,holder.getView(R.id.goods_list_buy_anim), start_x, start_y);
                }
            }
        });

    }

    /**
     * A null match list returns before any button is touched. The cast is valid because
     * onBindViewHolder calls this only for the recommendation type, whose holders
     * onCreateViewHolder builds as RecommendServiceViewHolder.
     */
    private void bindRecommendData(CommonViewHolder holder, final GetProductListResult.Row row) {
        if (row.getMatchInfo() == null) {
            return;
        }

        // All eight buttons are hidden and their click listeners cleared first, so a recycled row
        // never keeps entries from its last binding.
        for (TextView button : ((RecommendServiceViewHolder) holder).buttons) {
            button.setVisibility(View.GONE);
            button.setOnClickListener(null);
        }

        // At most eight matches are shown. With 3 matches buttons one to three are filled; with
        // 10, the last two are dropped.
        for (int i = 0; i < row.getMatchInfo().size(); i++) {
            if (i == 8) {
                break;
            }

            TextView tv = ((RecommendServiceViewHolder) holder).buttons.get(i);
            tv.setText(row.getMatchInfo().get(i).getText());
            // Every button is hidden above, so with fewer than eight matches the later buttons
            // stay hidden.
            tv.setVisibility(View.VISIBLE);

            // A final copy of the loop index for the click listener, which reads the match text
            // from the row when tapped.
            final int index = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (menuListener!= null) {
                        menuListener.onRecommend(row.getMatchInfo().get(index).getText());
                    }
                }
            });
        }
    }

    /*************************************************
     *                  六个派对相关
     *************************************************/

    /**
     * 首页商品列表角标的显示与隐藏, 角标为空的情况下则显示黑边，若不为空，显示icon
     */
    private void sixShowAndHide(String icon, CommonViewHolder commonViewHolder){
        LinearLayout layoutBg = (LinearLayout) commonViewHolder.getView(R.id.grid_goods_item_layout);
        FrameLayout mSixRlContent = (FrameLayout) commonViewHolder.getView(R.id.six_rl);
        ImageView mSixIvIcon = (ImageView) commonViewHolder.getView(R.id.six_iv_icon);
        if(!TextUtils.isEmpty(icon)){ // 不为空的时候显示图片 背景无边框
            layoutBg.setBackground(ContextCompat.getDrawable(context,R.drawable.home_recommend_item_bg_six));
            int padValue = DensityUtil.dip2px(context,2);
            mSixRlContent.setPadding(padValue,padValue,padValue,padValue);
            GlideLoadUtils.getInstance().glideLoad(context, icon, mSixIvIcon,  R.drawable.default_image);
            mSixIvIcon.setVisibility(View.VISIBLE);
        }else{ //为空的情况下显示默认的背景图
            layoutBg.setBackground(ContextCompat.getDrawable(context,R.drawable.home_recommend_item_bg));
            mSixRlContent.setPadding(1,1,1,1);
            mSixIvIcon.setVisibility(View.GONE);
        }
    }

    /**
     * The window is built with focus on the first call only. Every call refreshes its contents and
     * settings. The backdrop is black at alpha 136 of 255, so the screen behind stays partly
     * visible. The window is shown at the bottom of the activity's decor view only when it is not
     * already showing and position is 2; any other value just updates the contents.
     */
    private void initPopuptWindow(Row data, int position) {
        if(popupWindow == null) {
            initPopView();
            popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        setPopData(data);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(136, 0, 0, 0)));
        popupWindow.setAnimationStyle(R.style.window_entry_from_top);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        if (popupWindow!= null && !popupWindow.isShowing() && position == 2) {
            popupWindow.showAtLocation(((Activity)context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Checks each row against each update, so a list of n rows and m updates costs n times m
     * checks. Every row whose main pid matches gets the price and tag fields copied over. The
     * status object is replaced only when the update carries one, so a null keeps the old status.
     * One full refresh follows.
     */
    public void notifyPartItemData(List<ProductPriceAsyncBean.DateBean> dateBeen) {
        for (Row itemData : getData()) {
            for (ProductPriceAsyncBean.DateBean asyncBean : dateBeen) {
                if (asyncBean.getPid() == itemData.getMainPid()) {
                    itemData.setGoodsPrice(asyncBean.getGoodsPrice());
                    itemData.setGoodsPriceText(asyncBean.getGoodsPriceText());
                    itemData.setActivityImgUrl(asyncBean.getActivityImgUrl());
                    itemData.setActivityTextTag(asyncBean.getActivityTextTag());
                    itemData.setCategoryId3(asyncBean.getCategoryId3());
                    itemData.setCompensateTextTag(asyncBean.getCompensateTextTag());
                    itemData.setWhetherPurchase(asyncBean.isWhetherPurchase());
                    itemData.setWhetherShowStyle(asyncBean.getWhetherShowStyle());
                    itemData.setMultipleCode(asyncBean.isMultipleCode());
                    itemData.setUnit(asyncBean.getUnit());
                    itemData.setPropertyList(asyncBean.getPropertyList());
                    if (asyncBean.getProductStatusResp()!=null){
                        itemData.setProductStatusResp(asyncBean.getProductStatusResp());
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Copies each response entry into the row's own multi-code type, in response order. The result
     * is stored on the row at currentPosition, so a more-price tap must come first to set that
     * index. An empty response opens the popup with an empty list.
     */
    public void notifyPartItemMorePriceData(List<MorePriceAsyncBean.ProductMultiCodeList> dateBeen, int position) {
        List<Row.ProductMultiCodeList> productMultiCodeLists = new ArrayList<>();
        for (MorePriceAsyncBean.ProductMultiCodeList multiCodeList : dateBeen) {
            Row.ProductMultiCodeList data = new Row.ProductMultiCodeList();
            data.setActivityTextTag(multiCodeList.getActivityTextTag());
            data.setDescText(multiCodeList.getDescText());
            data.setPlusText(multiCodeList.getPlusText());
            data.setHuoPinText(multiCodeList.getHuoPinText());
            data.setOrderMinCount(multiCodeList.getOrderMinCount());
            data.setProductStatusResp(multiCodeList.getProductStatusResp());
            data.setPid(multiCodeList.getPid());
            data.setPriceText(multiCodeList.getPriceText());
            data.setUnit(multiCodeList.getUnit());
            productMultiCodeLists.add(data);
        }
        getData().get(currentPosition).setProductMultiCodeList(productMultiCodeLists);
        initPopuptWindow(getData().get(currentPosition), position);

    }

    /**
     * Inflated without a parent because the view becomes the content of a PopupWindow. The lookups
     * are cached in fields for later calls.
     */
    private void initPopView() {
        popupWindowView = LayoutInflater.from(context).inflate(R.layout.view_more_price_pop,null);
        goodName = popupWindowView.findViewById(R.id.goods_name);
        goodImg = popupWindowView.findViewById(R.id.goods_image);
        cancelButton = popupWindowView.findViewById(R.id.cancel_button);
        goodsPrice = popupWindowView.findViewById(R.id.goods_price);
        goodsPriceSymbol = popupWindowView.findViewById(R.id.goods_price_symbol);
        goodsOrderNum = popupWindowView.findViewById(R.id.goods_order_num);
        outer = popupWindowView.findViewById(R.id.outer);
        morePriceRv = popupWindowView.findViewById(R.id.more_price_rv);
    }

    /**
     * Here the sales line is built with FindGoodsUtils.getSalesCount applied to the raw turnover,
     * while the grid card uses the turnover string.
     */
    public void setPopData(Row data) {
        List<Row.ProductMultiCodeList> productMultiCodeLists = data.getProductMultiCodeList();
        if(context.getString(R.string.dicuss_personally).equals(data.getStringGoodsPrice())){
            goodsPriceSymbol.setVisibility(View.GONE);
        }else{
            goodsPriceSymbol.setVisibility(View.VISIBLE);
        }
        goodName.setText(data.getGoodsName());
        goodsPrice.setText(data.getStringGoodsPrice());
        goodsOrderNum.setText(String.format(res.getString(R.string.browse_history_sells_num),FindGoodsUtils.getSalesCount(data.getTurnover())+data.getUnit()));
        ImageView goodsImage = goodImg;
        GlideLoadUtils.getInstance().glideLoad(context,data.getGoodsImgUrl(),goodsImage,  R.drawable.default_image);
        // Both the cancel button and the outer area dismiss the same reused window.
        cancelButton.setOnClickListener(view -> {
            popupWindow.dismiss();
        });
        outer.setOnClickListener(view -> {
            popupWindow.dismiss();
        });
        BottomPopAdapter bottomPopAdapter;
        morePriceRv.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context , DividerItemDecoration.VERTICAL);
        Drawable drawable = context.getResources().getDrawable(R.drawable.decoration_length);
        dividerItemDecoration.setDrawable(drawable);
        // the popup is reused, so the divider is only added once
        if (morePriceRv.getItemDecorationCount() == 0) {
            morePriceRv.addItemDecoration(dividerItemDecoration);
        }
        // A new list adapter is made on each opening. Its click listener is set before setData and
        // setAdapter run.
        bottomPopAdapter = new BottomPopAdapter(null,context,R.layout.more_price_item);
        final CommonRecyclerAdapter<Row.ProductMultiCodeList> commonRecyclerAdapter = bottomPopAdapter;
        commonRecyclerAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Looks up the tapped entry's pid through data's own multi-code list by the
                // clicked position.
                toGoodsDetail(data.getProductMultiCodeList().get(position).getPid());
            }

            @Override
            public void onItemClick(Object o) {

            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });
        commonRecyclerAdapter.setData(productMultiCodeLists);
        morePriceRv.setAdapter(commonRecyclerAdapter);
    }

    /**
     * Opens the detail screen with only the goods id; unlike the grid card click, it passes no
     * promotion id or image and uses no shared-element transition.
     */
    private void toGoodsDetail(String pid) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goodsId", pid);
        context.startActivity(intent);
    }
}
