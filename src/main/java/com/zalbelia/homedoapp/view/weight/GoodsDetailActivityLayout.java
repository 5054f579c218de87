/*
 * Renders the promotional header of a product detail page from a GetProductDeatilResult: the price
 * block with a gradient and a struck-through original price, the titles, the minimum-purchase
 * text, a counter entry or a turnover count, and a countdown to the activity's start or end.
 * setActivityData is the entry point. It runs updatePrice, updateGoodsTitle and judgeSaleTime in
 * that order, then toggles the discount and fixed-price labels and hands the data to the steps
 * layout. initView must have bound the view fields first. Countdown completion and counter taps go
 * to the ActivityListener registered with setActivityListener, and finishTimer stops the
 * countdown.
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
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.utils.CopyTextHelper;
import com.zalbelia.homedoapp.utils.DimensUtils;
import com.zalbelia.homedoapp.utils.FontUitls;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.GoodsJudgeTask;
import com.zalbelia.homedoapp.utils.GradientUtils;
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.utils.SpannableStringUtils;

/**
 * Title:商品详情活动相关
 * package:com.zalbelia.homedoapp.view.weight
 */

public class GoodsDetailActivityLayout extends LinearLayout {

    private TextView activityLeftTitle;
    private TextView activityPrice;
    private RelativeLayout activityPriceLayout;
    private TextView normalPrice;
    private TextView priceReduceText;
    private TextView mainTitle;
    private TextView subTitle;
    private ImageView counter;
    private TextView minNum;
    private TextView tv_turnover;
    private LinearLayout ll_turnover;
    private TextView tvDiscount;
    /**
     * Null until setActivityListener is called; every callback site checks for null, so events
     * before registration are dropped.
     */
    private ActivityListener mActivityListener;
    private TimeCountDownLayoutNew timeLayout;
    private ImageView activityRightIcon;
    private TextView activityTag;
    private LinearLayout activityTagLayout;
    private GoodsDetailStepsLayout stepsLayout;
    private TextView tv_goods_fixedPrice;

    /**
     * Host callbacks: refresh fires when the countdown ends, and entryCounter fires on a counter
     * tap with the tools entry's name and URL.
     */
    public interface ActivityListener {
        void refresh();

        void entryCounter(String name, String url);
    }

    /**
     * This constructor inflates through the XML constructor and binds the fields itself, because
     * onFinishInflate is not called for a view created in code.
     */
    public GoodsDetailActivityLayout(Context context) {
        this(context, null);
        initView();
    }

    public GoodsDetailActivityLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated views become children of this LinearLayout and
        // initView can find them by id.
        LayoutInflater.from(context).inflate(R.layout.view_goods_detail_activity, this, true);
    }

    /**
     * Binds each view field by id, so it must run after the inflate in the two-argument
     * constructor or every lookup returns null. It also enables long-press copying on the main
     * title.
     */
    private void initView() {

        ll_turnover = findViewById(R.id.ll_turnover);
        tv_turnover = findViewById(R.id.tv_turnover);
        stepsLayout = findViewById(R.id.view_steps);
        tvDiscount = findViewById(R.id.tv_discount);
        timeLayout = findViewById(R.id.activity_count_down_layout);
        activityPriceLayout = findViewById(R.id.activity_price_layout);
        activityLeftTitle = findViewById(R.id.activity_left_title);
        activityPrice = findViewById(R.id.activity_price);
        normalPrice = findViewById(R.id.normal_price);
        priceReduceText = findViewById(R.id.price_reduce_text);
        mainTitle = findViewById(R.id.main_title_tv);
        CopyTextHelper.enableLongClickCopy(mainTitle, false);
        subTitle = findViewById(R.id.sub_title_tv);
        counter = findViewById(R.id.goods_detail_counter);
        minNum = findViewById(R.id.min_num_to_buy);
        tv_goods_fixedPrice = findViewById(R.id.tv_goods_fixedPrice);
        activityRightIcon = findViewById(R.id.activity_right_icon);
        activityTag = findViewById(R.id.activity_tag);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The XML inflation path does not pass through the one-argument constructor, so the fields
        // are bound here instead.
        initView();
    }

    /**
     * 数据解析
     */
    public void setActivityData(GetProductDeatilResult activityDetailInfoResult, Context context) {
        // Requires a non-null result with non-null getData(), since updatePrice and the later
        // steps read it directly. updatePrice sets the countdown's visibility and sold-out state
        // before judgeSaleTime sets its title and timer.
        updatePrice(activityDetailInfoResult, context);
        updateGoodsTitle(activityDetailInfoResult);
        judgeSaleTime(activityDetailInfoResult, context);
        // Plus text is shown only when non-empty; otherwise it is GONE and takes no space.
        if (activityDetailInfoResult.getData() != null && !TextUtils.isEmpty(activityDetailInfoResult.getData().getPlusText())) {
            tvDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(activityDetailInfoResult.getData().getPlusText());
        } else {
            tvDiscount.setVisibility(View.GONE);
        }
        // Negotiated promotions hide the fixed-price label; all others show it.
        if (activityDetailInfoResult.getData().isPromotionNegotiation()) {
            tv_goods_fixedPrice.setVisibility(View.GONE);
        } else {
            tv_goods_fixedPrice.setVisibility(View.VISIBLE);
        }
        stepsLayout.setActivityData(activityDetailInfoResult.getData(),context);
    }

    /**
     * 判断售卖时间
     * <p>
     * 1.活动开始时间大于now --> 表示活动没有开始，活动开始时间 - now = 剩余开始时间
     * 2.否则 --> 表示活动已经开始，活动结束时间 - now = 剩余过期时间
     */
    private void judgeSaleTime(GetProductDeatilResult activityDetailInfoResult, Context context) {

        // Each missing level of activity data returns early and leaves the countdown as it was.
        if (activityDetailInfoResult.getData().getActivityInfo() == null) {
            return;
        }
        if (activityDetailInfoResult.getData().getActivityInfo().getActivityDetail() == null) {
            return;
        }
        GetProductDeatilResult.DataBean.ActivityInfo.ActivityDetail activityDetail = activityDetailInfoResult.getData().getActivityInfo().getActivityDetail();

        // An empty timestamp also returns early. Non-empty values go through Long.parseLong, which
        // throws NumberFormatException on non-numeric text.
        if (TextUtils.isEmpty(activityDetail.getNow()) || TextUtils.isEmpty(activityDetail.getStartDateActivity()) || TextUtils.isEmpty(activityDetail.getEndDateActivity())) {
            return;
        }
        long now = Long.parseLong(activityDetail.getNow());

        long activityStartTimeLong = Long.parseLong(activityDetail.getStartDateActivity());

        long activityEndTimeLong = Long.parseLong(activityDetail.getEndDateActivity());

        String title;
        long time; // 倒计时的时间
        // Picks the target of the countdown. With now=1000, start=5000 and end=9000 the activity
        // has not started, so time is 4000 under the "from start" title. With now=6000 it has
        // started, so time is 9000-6000=3000 under the "from end" title. now equal to start counts
        // as started.
        if (now < activityStartTimeLong) {
            time = activityStartTimeLong - now;
            title = context.getString(R.string.sale_time_from_start);
        } else {
            time = activityEndTimeLong - now;
            title = context.getString(R.string.sale_time_from_end);
        }

        timeLayout.setTitle(title);
        timeLayout.setTimer(time);

        // When the countdown reaches zero the host is asked to refresh, because the activity's
        // phase has changed.
        timeLayout.setListener(new TimeCountDownLayoutNew.OnTimerFinishListener() {
            @Override
            public void onTimerFinish() {
                if (mActivityListener != null) {
                    mActivityListener.refresh();
                }
            }
        });
    }

    /**
     * 通过数据判断是否售罄
     */
    private void showOrHideSaleOut(GetProductDeatilResult activityDetailInfoResult) {
        // Called only from the end of updatePrice, after the activity-type layout is chosen.
        // Missing product or goods info leaves the countdown state unchanged.
        if (activityDetailInfoResult.getData().getProductInfo() == null) {
            return;
        }
        if (activityDetailInfoResult.getData().getProductInfo().getGoodsInfo() == null) {
            return;
        }

        // countDownType 2 hides the countdown entirely. Otherwise the countdown area shows either
        // the sold-out state or the running timer.
        if (activityDetailInfoResult.getData().getCountDownType() == 2) {
            timeLayout.hideCountDown();
        } else {
            if (GoodsJudgeTask.isActivitySoldOut(activityDetailInfoResult)) {
                timeLayout.showSaleOut();
            } else {
                timeLayout.showTimeCountDown();
            }
        }

    }

    /**
     * 显示商品标题等信息
     */
    private void updateGoodsTitle(GetProductDeatilResult activityDetailInfoResult) {
        // Missing product or goods info returns before any title is set, so the views keep their
        // previous text.
        if (activityDetailInfoResult.getData().getProductInfo() == null) {
            return;
        }
        if (activityDetailInfoResult.getData().getProductInfo().getGoodsInfo() == null) {
            return;
        }

        GetProductDeatilResult.DataBean.ProductInfo.GoodsInfo goodsInfo = activityDetailInfoResult.getData().getProductInfo().getGoodsInfo();

        //显示标题
        mainTitle.setText(goodsInfo.getGoodsName());

        //显示副标题
        subTitle.setText(goodsInfo.getSubName());

        // Without price info the method stops here, leaving the minimum-purchase text, counter and
        // turnover untouched.
        if (goodsInfo.getPriceInfo() == null) {
            return;
        }

        if (TextUtils.isEmpty(goodsInfo.getPriceInfo().getPriceDesc())) {
            minNum.setVisibility(GONE);
        } else {
            minNum.setVisibility(VISIBLE);
            minNum.setText(goodsInfo.getPriceInfo().getPriceDesc());
        }

        // The counter is offered only when the tools entry has a URL, and the turnover row is then
        // hidden. Otherwise the counter is INVISIBLE (it keeps its space and is disabled), and the
        // turnover row appears only for a positive count.
        final GetProductDeatilResult.DataBean.ToolsInfoInfo toolsInfo = activityDetailInfoResult.getData().getToolsInfoInfo();
        if(toolsInfo != null && !TextUtils.isEmpty(toolsInfo.getUrl())) {
            counter.setEnabled(true);
            counter.setVisibility(View.VISIBLE);
            ll_turnover.setVisibility(View.GONE);
        } else {
            counter.setEnabled(false);
            counter.setVisibility(View.INVISIBLE);
            if (activityDetailInfoResult.getData().getTurnover() > 0) {
                ll_turnover.setVisibility(VISIBLE);
                tv_turnover.setText(NumberUtil.formatTransactionCount(activityDetailInfoResult.getData().getTurnover()));
            } else {
                ll_turnover.setVisibility(View.GONE);
            }
        }

        // The listener is attached in both branches. Taps are acted on only while the counter is
        // enabled, which requires a non-null toolsInfo with a URL.
        counter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivityListener != null) {
                    mActivityListener.entryCounter(toolsInfo.getName(), toolsInfo.getUrl());
                }
            }
        });

    }

    /**
     * Returns early without product, goods or price info, leaving the whole price block as it was.
     */
    private void updatePrice(GetProductDeatilResult activityDetailInfoResult, Context context) {
        if (activityDetailInfoResult.getData().getProductInfo() == null || activityDetailInfoResult.getData().getProductInfo().getGoodsInfo() == null) {
            return;
        }

        if (activityDetailInfoResult.getData().getProductInfo().getGoodsInfo().getPriceInfo() == null) {
            return;
        }
        GetProductDeatilResult.DataBean.ProductInfo.PriceInfo priceInfo = activityDetailInfoResult.getData().getProductInfo().getGoodsInfo().getPriceInfo();

        // 设置左侧渐变
        GradientUtils.setGradient(activityPriceLayout, context, priceInfo.getLeftStartColour(), priceInfo.getLeftEndColour(), null);

        // An empty right-side colour falls back to R.color.NC52. A non-empty one goes through
        // Color.parseColor, which throws IllegalArgumentException on an unrecognized format.
        timeLayout.setBackgroundColor(TextUtils.isEmpty(priceInfo.getRightBgColour()) ? context.getResources().getColor(R.color.NC52) :
                Color.parseColor(priceInfo.getRightBgColour()));// 设置右侧倒计时的背景

        // The custom font is applied only when FontUitls returns one; otherwise the default
        // typeface stays.
        if (FontUitls.getFontType(context) != null){
            timeLayout.getActivityTag().setTypeface(FontUitls.getFontType(context));
        }
        timeLayout.getActivityTag().setText(priceInfo.getActivityTextTag());
        //更新右侧图标
        GlideLoadUtils.getInstance().glideLoad(context, priceInfo.getThreeImgUrl(), activityRightIcon);

        String currentPrice = priceInfo.getPrice();
        String originalPrice = priceInfo.getPriceOriginal();
        // The current price is built with size argument 12 and the original price with 8, so the
        // struck-through price renders smaller.
        activityPrice.setText(SpannableStringUtils.getGoodsPriceString(context, currentPrice, 12));
        normalPrice.setText(SpannableStringUtils.getGoodsPriceString(context, originalPrice, 8));
        // setFlags replaces every paint flag with strikethrough alone, so anti-aliasing has to be
        // switched back on in the next line.
        normalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        normalPrice.getPaint().setAntiAlias(true);

        // INVISIBLE rather than GONE keeps the reduce-text slot's space when there is no text.
        if (!TextUtils.isEmpty(priceInfo.getPriceReduceText())) {
            priceReduceText.setText(priceInfo.getPriceReduceText());
            priceReduceText.setVisibility(View.VISIBLE);
        } else {
            priceReduceText.setVisibility(View.INVISIBLE);
        }

        // Without activity info the background colour, left title, layout mode and sold-out state
        // are not updated.
        if (activityDetailInfoResult.getData().getActivityInfo() == null) {
            return;
        }

        GetProductDeatilResult.DataBean.ActivityInfo activityInfo = activityDetailInfoResult.getData().getActivityInfo();
        //设置价格区域背景色
        if (TextUtils.isEmpty(activityInfo.getTemplateColour())) {
            activityPriceLayout.setBackgroundColor(context.getResources().getColor(R.color.T21));
        } else {
            activityPriceLayout.setBackgroundColor(Color.parseColor(activityInfo.getTemplateColour()));
        }

        // Without activity detail the method also skips the type-dependent layout and
        // showOrHideSaleOut.
        if (activityInfo.getActivityDetail() == null) {
            return;
        }
        int activityType = activityInfo.getActivityDetail().getActivityType();

        // Types 2048, 1024 and 8 label the price with maiText; all other types use priceText.
        if ((activityType == 2048 || activityType == 1024
                || activityType == 8)) {
            activityLeftTitle.setText(priceInfo.getMaiText());
        } else {
            activityLeftTitle.setText(priceInfo.getPriceText());
        }

        // Types 2048, 1024 and 128 hide the countdown and right icon, show the inline tag, and use
        // a 7dp top padding. All other types show the countdown and icon with a 9dp top padding.
        // Type 8 therefore keeps the countdown, and type 128 keeps priceText.
        if (activityType == 2048 || activityType == 1024
                || activityType == 128) {
            timeLayout.setVisibility(View.GONE);
            activityRightIcon.setVisibility(GONE);
            activityPriceLayout.setPadding(DimensUtils.dp2px(context, 16f), DimensUtils.dp2px(context, 7f), DimensUtils.dp2px(context, 16f), 0);
            activityTag.setVisibility(View.VISIBLE);
            if (FontUitls.getFontType(context) != null){
                timeLayout.getActivityTag().setTypeface(FontUitls.getFontType(context));
            }
            activityTag.setText(priceInfo.getActivityTextTag());
        } else {
            timeLayout.setVisibility(View.VISIBLE);
            activityRightIcon.setVisibility(View.VISIBLE);
            activityTag.setVisibility(GONE);
            activityPriceLayout.setPadding(DimensUtils.dp2px(context, 16f), DimensUtils.dp2px(context, 9f), DimensUtils.dp2px(context, 16f), 0);
        }

        showOrHideSaleOut(activityDetailInfoResult);

    }

    /**
     * 结束倒计时
     */
    public void finishTimer() {
        // Delegates to the countdown view to stop its timer.
        timeLayout.finishTimer();
    }

    public void setActivityListener(ActivityListener activityListener) {
        mActivityListener = activityListener;
    }

}
