/*
 * Fills the header of a product detail page for a huopin activity: the price strip with activity,
 * original and guide prices, the titles, a tool icon or turnover count, a scrolling list of group
 * orders with dialogs for them, and the member discount, fixed-price and tiers parts. initView
 * binds the child views of the inflated layout and runs from onFinishInflate or from the
 * one-argument constructor. setActivityData first stores the context in mContext, because
 * updatePrice and updatePinDanList read it, then runs updatePrice, updateGoodsTitle and
 * updatePinDanList in that order. Taps on the tool icon and promotion ids chosen in the group
 * dialogs go out through HuoPinListener.
 */
package com.zalbelia.homedoapp.view.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.MarqueeViewAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.utils.CopyTextHelper;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.utils.SpannableStringUtils;
import com.zalbelia.homedoapp.view.dialog.CantuanDialog;
import com.zalbelia.homedoapp.view.dialog.CantuanListDialog;
import com.zalbelia.homedoapp.view.xmarqueeview.XMarqueeView;

import java.util.List;

/**
 * 货品活动商品详情新样式
 */

public class GoodsDetailNewHuoPinLayout extends LinearLayout {
    private RelativeLayout activityPriceLayout; // 活动价布局
    private TextView activityPrice; // 活动价
    private TextView normalPrice; // 原价
    private TextView priceReduceText; // 市场指导价
    private TextView tvDiscount; // 会员体系减
    private TextView tv_goods_fixedPrice; // 固定售卖,需隐藏
    /**
     * Only its background colour is set here, from the price info's right colour.
     */
    private RelativeLayout timeLayout; // 倒计时
    private TextView mainTitle; // 商品主标题
    private TextView subTitle; // 副标题
    private TextView huopinSales; // 已成x2团
    private TextView minNum; // 自定义的显示区域
    private GoodsDetailStepsLayout stepsLayout; // 阶梯销量布局
    private RelativeLayout newHuopinTitle;
    private LinearLayout mHasOpenedHuopinLayout; // 布局  （开团/成团）
    private TextView huopinTitle;
    private TextView activityLeftTitle;
    /**
     * Scrolls the entries of the result's group-buying promotion list through a
     * MarqueeViewAdapter. A tap on an entry opens CantuanDialog for that entry.
     */
    private XMarqueeView marqueeList; // 团单列表
    private LinearLayout morePintuanLayout; // 布局  更多团单
    private ImageView activityRightIcon; // 右边活动图片
    private TextView tv_turnover;

    /**
     * Set at the start of setActivityData and used by the update methods and the dialogs. It is
     * null until that first call.
     */
    private Context mContext;
    /**
     * Tool entry icon. It is enabled and visible only when the result has tool info with a
     * non-empty URL.
     */
    private ImageView counter;

    private LinearLayout ll_turnover;

    /**
     * This constructor inflates through the two-argument constructor below and binds the fields
     * itself, because onFinishInflate is not called for a view created in code.
     */
    public GoodsDetailNewHuoPinLayout(Context context) {
        this(context, null);
        initView();
    }

    /**
     * May be null. It is read when a tap or dialog choice happens, so it can be set at any time.
     */
    private HuoPinListener mListener;

    /**
     * entryCounter gets the tool name and URL. showCantuanSku gets the promotion id chosen in
     * either CantuanDialog or CantuanListDialog.
     */
    public interface HuoPinListener{
        void entryCounter(String toolName, String toolUrl);

        void showCantuanSku(String promotionId);
    }

    public GoodsDetailNewHuoPinLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the layout's views as children of this view, so initView can find
        // them with findViewById.
        LayoutInflater.from(context).inflate(R.layout.view_goods_detail_new_huopin, this, true);
    }

    /**
     * An id that is absent from the inflated layout leaves its field null, and later updates throw
     * NullPointerException on it. This binding must happen before setActivityData.
     */
    private void initView() {
        ll_turnover=(LinearLayout)findViewById(R.id.ll_turnover);
        tv_turnover=(TextView)findViewById(R.id.tv_turnover);

        stepsLayout = (GoodsDetailStepsLayout) findViewById(R.id.view_steps);
        tv_goods_fixedPrice = (TextView) findViewById(R.id.tv_goods_fixedPrice);
        tvDiscount = (TextView) findViewById(R.id.tv_discount);

        timeLayout = (RelativeLayout) findViewById(R.id.activity_count_down_layout);
        activityPriceLayout = (RelativeLayout) findViewById(R.id.activity_price_layout);

        newHuopinTitle = (RelativeLayout) findViewById(R.id.new_huopin_title);
        mHasOpenedHuopinLayout = (LinearLayout) findViewById(R.id.layout_has_opened_huopin);
        morePintuanLayout = (LinearLayout) findViewById(R.id.more_pintuan_layout);

        activityPrice = (TextView) findViewById(R.id.activity_price);
        normalPrice = (TextView) findViewById(R.id.normal_price);
        priceReduceText = (TextView) findViewById(R.id.price_reduce_text);
        mainTitle = (TextView) findViewById(R.id.main_title_tv);
        // 用户可以使用长按复制功能
        CopyTextHelper.enableLongClickCopy(mainTitle, false);
        subTitle = (TextView) findViewById(R.id.sub_title_tv);
        huopinSales = (TextView) findViewById(R.id.huopin_sales);
        counter = (ImageView) findViewById(R.id.goods_detail_counter);
        minNum = (TextView) findViewById(R.id.min_num_to_buy);
        huopinTitle = (TextView) findViewById(R.id.huopin_title);
        activityLeftTitle = (TextView) findViewById(R.id.activity_left_title);
        marqueeList = (XMarqueeView) findViewById(R.id.marquee_list);
        activityRightIcon = (ImageView) findViewById(R.id.activity_right_icon);
    }

    /**
     * 设置商品标题,包括正标题和副标题
     */
    private void updateGoodsTitle(GetProductDeatilResult data) {
        if (data.getData().getProductInfo() == null || data.getData().getProductInfo().getGoodsInfo() == null) {
            return;
        }
        GetProductDeatilResult.DataBean.ProductInfo.GoodsInfo info = data.getData().getProductInfo().getGoodsInfo();
        mainTitle.setText(info.getGoodsName());
        subTitle.setText(info.getSubName());

        // Without price info this returns after the titles. The minimum-purchase text, tool icon,
        // turnover and click listener keep their previous state.
        if (info.getPriceInfo() == null) {
            return;
        }
        if (TextUtils.isEmpty(info.getPriceInfo().getPriceDesc())) {
            minNum.setVisibility(View.GONE);
        } else {
            minNum.setVisibility(View.VISIBLE);
            minNum.setText(info.getPriceInfo().getPriceDesc());
        }

        final GetProductDeatilResult.DataBean.ToolsInfoInfo toolsInfo=data.getData().getToolsInfoInfo();
        // With a tool URL, the icon shows and the turnover hides. Otherwise the icon becomes
        // INVISIBLE, which keeps its space, and the turnover shows only when it is above zero.
        if(toolsInfo!=null&& !TextUtils.isEmpty(toolsInfo.getUrl())){
            counter.setEnabled(true);
            counter.setVisibility(View.VISIBLE);
            ll_turnover.setVisibility(GONE);
        }else {
            counter.setEnabled(false);
            counter.setVisibility(View.INVISIBLE);
            if(data.getData().getTurnover()>0){
                ll_turnover.setVisibility(View.VISIBLE);
                tv_turnover.setText(NumberUtil.formatTransactionCount(data.getData().getTurnover()));
            }else {
                ll_turnover.setVisibility(View.GONE);
            }
        }

        // Taps on the disabled icon do not trigger onClick, so toolsInfo, captured here, is read
        // only when a tap reaches an enabled icon.
        counter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null){
                    mListener.entryCounter(toolsInfo.getName(),toolsInfo.getUrl());
                }
            }
        });
    }

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000, the milliseconds in one day. The int product fits before
     * it is widened to long.
     */
    private static final long dayTimeMillis = 24 * 60 * 60 * 1000;

    /**
     * 设置新货品团单列表
     */
    private void updatePinDanList(GetProductDeatilResult data) {
        // If any level down to the promotion list is null, the whole group-order section is left
        // unchanged, the right icon included.
        if (data.getData().getActivityInfo() == null || data.getData().getActivityInfo().getActivityDetail() == null ||
                data.getData().getActivityInfo().getActivityDetail().getGroupBuyingInfoByProduct() == null ||
                data.getData().getActivityInfo().getActivityDetail().getGroupBuyingInfoByProduct().getGroupBuyingPromotionInfoList() == null) {
            return;
        }

        // The right icon is loaded only when price info is present. It uses mContext, so
        // setActivityData must already have set it.
        if(data.getData().getProductInfo() != null && data.getData().getProductInfo().getGoodsInfo() != null && data.getData().getProductInfo().getGoodsInfo().getPriceInfo()!=null){
            GetProductDeatilResult.DataBean.ProductInfo.PriceInfo priceInfo=data.getData().getProductInfo().getGoodsInfo().getPriceInfo();
            GlideLoadUtils.getInstance().glideLoad(mContext, priceInfo.getThreeImgUrl(), activityRightIcon);
        }

        GetProductDeatilResult.DataBean.ActivityInfo.ActivityDetail.NewHuoPin newHuoPinInfo = data.getData().getActivityInfo().getActivityDetail().getGroupBuyingInfoByProduct();
        final List<GetProductDeatilResult.DataBean.HuopinList> promotionInfoList = newHuoPinInfo.getGroupBuyingPromotionInfoList();
        // An empty list hides the opened-groups block, but the adapter below is still built and
        // set with that empty list.
        if (promotionInfoList.isEmpty()) {
            mHasOpenedHuopinLayout.setVisibility(GONE);
        } else {
            mHasOpenedHuopinLayout.setVisibility(VISIBLE);
        }
        huopinSales.setText(newHuoPinInfo.getSucceedCountText()); // 已成x2团
        huopinTitle.setText(newHuoPinInfo.getHuopinText()); // 货品title

        // The adapter gets the list and the parent group-buying info. Its item callback passes a
        // position in the same list, so CantuanDialog receives promotionInfoList.get(position).
        MarqueeViewAdapter adapter = new MarqueeViewAdapter(promotionInfoList, newHuoPinInfo, mContext);
        adapter.setListener(new MarqueeViewAdapter.ItemListener() {
            @Override
            public void showCantuanList(int position) {
                CantuanDialog.showCantuanDialog(mContext, promotionInfoList.get(position), new CantuanDialog.OnCallBackDialogListener() {
                    @Override
                    public void showCantuanSku(String promotionId) {
                        if (mListener != null) {
                            mListener.showCantuanSku(promotionId);
                        }
                    }
                });
            }
        });
        marqueeList.setAdapter(adapter); // 设置数据
        // The "more" tap opens the full list dialog. It reads the current time from the data
        // captured here at tap time. Both dialogs forward a chosen promotion id to
        // mListener.showCantuanSku when a listener is set.
        morePintuanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CantuanListDialog.showCantuanListDialog(mContext,promotionInfoList,data.getData().getCurrentTime(), new CantuanListDialog.OnCallBackDialogListener() {
                    @Override
                    public void showCantuanSku(String promotionId) {
                        if (mListener != null) {
                            mListener.showCantuanSku(promotionId);
                        }
                    }
                });
            }
        });
    }


    /**
     * 设置活动价
     */
    private void updatePrice(GetProductDeatilResult data) {
        // Product, goods and price info must all be present; otherwise no part of the price strip
        // changes.
        if (data.getData().getProductInfo() == null||data.getData().getProductInfo().getGoodsInfo()==null||data.getData().getProductInfo().getGoodsInfo().getPriceInfo()==null) {
            return;
        }

        // Price info is checked above, so its fields are read below without a further null
        // check.
        GetProductDeatilResult.DataBean.ProductInfo.PriceInfo priceInfo=data.getData().getProductInfo().getGoodsInfo().getPriceInfo();

        String price = data.getData().getProductInfo().getGoodsInfo().getPriceInfo().getPrice();
        String priceOriginal = data.getData().getProductInfo().getGoodsInfo().getPriceInfo().getPriceOriginal();
        // An empty right colour falls back to the NC62 resource colour. Color.parseColor throws
        // IllegalArgumentException for a colour string it cannot parse.
        timeLayout.setBackgroundColor(TextUtils.isEmpty(priceInfo.getRightBgColour())? mContext.getResources().getColor(R.color.NC62) : Color.parseColor(priceInfo.getRightBgColour()));
        //活动价
        activityPrice.setText(SpannableStringUtils.getGoodsPriceString(mContext, price, 12));
        //原价
        normalPrice.setText(SpannableStringUtils.getGoodsPriceString(mContext, priceOriginal, 8));
        // setFlags replaces every paint flag with strike-through alone, which also clears
        // anti-aliasing, so the next line turns it back on.
        normalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        normalPrice.getPaint().setAntiAlias(true);//抗锯齿

        //市场指导价
        String priceReduceText = data.getData().getProductInfo().getGoodsInfo().getPriceInfo().getPriceReduceText();
        // The local string hides the field of the same name, so the view is reached through this.
        // An empty text makes the view INVISIBLE, and it keeps its space.
        if (!TextUtils.isEmpty(priceReduceText)) {
            this.priceReduceText.setText(priceReduceText);
            this.priceReduceText.setVisibility(VISIBLE);
        } else {
            this.priceReduceText.setVisibility(INVISIBLE);
        }
        GetProductDeatilResult.DataBean.ActivityInfo activityInfo = data.getData().getActivityInfo();
        // The left title is set before the activity info check, so it updates even when activity
        // info is null. Only the template colour depends on that check.
        activityLeftTitle.setText(data.getData().getProductInfo().getGoodsInfo().getPriceInfo().getPriceText());
        if (activityInfo == null) {
            return;
        }
        // An empty template colour falls back to the T21 resource colour.
        if (TextUtils.isEmpty(activityInfo.getTemplateColour())) {
            activityPriceLayout.setBackgroundColor(mContext.getResources().getColor(R.color.T21));
        } else {
            activityPriceLayout.setBackgroundColor(Color.parseColor(activityInfo.getTemplateColour()));
        }
    }

    /**
     * Binds the fields when this view is inflated from XML. The constructor has already attached
     * the children by this point.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initView();
    }

    /**
     * Every call builds a new marquee adapter and new click listeners, replacing those from the
     * previous call.
     */
    public void setActivityData(GetProductDeatilResult data, Context context) {
        mContext = context;
        updatePrice(data);
        updateGoodsTitle(data);
        updatePinDanList(data);
        // A non-empty plus text shows the member discount label; otherwise the label is hidden
        // with GONE.
        if (data.getData() != null && !TextUtils.isEmpty(data.getData().getPlusText())) {
            tvDiscount.setVisibility(VISIBLE);
            tvDiscount.setText(data.getData().getPlusText());
        } else {
            tvDiscount.setVisibility(GONE);
        }
        // The fixed-price label is visible unless the promotion is negotiated.
        if (data.getData().isPromotionNegotiation()) {
            tv_goods_fixedPrice.setVisibility(GONE);
        } else {
            tv_goods_fixedPrice.setVisibility(VISIBLE);
        }
        // The tiers view receives the data bean itself, together with the context passed in.
        stepsLayout.setActivityData(data.getData(), context);
    }

    public void setActivityListener(HuoPinListener listener){
        this.mListener=listener;
    }
}
