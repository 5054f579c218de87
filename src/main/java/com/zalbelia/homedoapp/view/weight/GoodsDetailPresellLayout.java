/*
 * Fills a product-detail presale panel from a GetProductDeatilResult: titles, the activity,
 * original and presale prices with their colours and fonts, a countdown or sold-out state, the
 * payment-date line, the fixed-price label and a nested GoodsDetailStepsLayout. setPresellData is
 * the single entry point and runs price, title, countdown, payment date, fixed price and steps in
 * that order on the same bean. Child views are looked up once in onFinishInflate, after the attrs
 * constructor has inflated the layout into this view. Counter taps and the end of the countdown go
 * out through an optional ActivityListener, and finishTimer lets the host stop the countdown.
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
 * 商品详情的预售布局
 */
public class GoodsDetailPresellLayout extends LinearLayout {

    /**
     * Shows the countdown, the sold-out state or nothing, and also carries the activity tag text
     * and the right-side background colour.
     */
    private TimeCountDownLayoutNew timeLayout;
    private TextView mainTitle, subTitle, minNum;
    private GoodsDetailStepsLayout stepsLayout;
    private TextView activityLeftTitle, activityPrice, normalPrice, priceReduceText,presellPrice,presellPriceText;
    private RelativeLayout activityPriceLayout;
    private ImageView counter;
    private TextView tv_turnover, tv_goods_fixedPrice;;
    private LinearLayout ll_turnover;
    /**
     * May stay null; every callback checks it before use, so events are dropped while it is unset.
     */
    private ActivityListener mActivityListener;
    private TextView payTimeTv; //付尾款时间

    private ImageView activityRightIcon;

    public GoodsDetailPresellLayout(Context context) {
        super(context, null);
    }

    public GoodsDetailPresellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates with attachToRoot true, so the layout's children become children of this view
        // and findViewById in initView can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_goods_detail_presell, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the constructor's inflation, so every id looked up in initView exists by now.
        initView();
    }

    private void initView() {
        ll_turnover = (LinearLayout) findViewById(R.id.ll_turnover);
        tv_turnover = (TextView) findViewById(R.id.tv_turnover);
        stepsLayout = (GoodsDetailStepsLayout) findViewById(R.id.view_steps);
        tv_goods_fixedPrice = (TextView) findViewById(R.id.tv_goods_fixedPrice);
        timeLayout = (TimeCountDownLayoutNew) findViewById(R.id.activity_count_down_layout);
        activityPriceLayout = (RelativeLayout) findViewById(R.id.activity_price_layout);

        activityLeftTitle = (TextView) findViewById(R.id.activity_left_title);
        activityPrice = (TextView) findViewById(R.id.activity_price);
        normalPrice = (TextView) findViewById(R.id.normal_price);
        priceReduceText = (TextView) findViewById(R.id.price_reduce_text);

        mainTitle = (TextView) findViewById(R.id.main_title_tv);
        // Lets the user long-press the main title to copy it; the false flag is passed through
        // unchanged to CopyTextHelper.
        CopyTextHelper.enableLongClickCopy(mainTitle,false);
        subTitle = (TextView) findViewById(R.id.sub_title_tv);
        counter = (ImageView) findViewById(R.id.goods_detail_counter);
        minNum = (TextView) findViewById(R.id.min_num_to_buy);

        activityRightIcon = (ImageView) findViewById(R.id.activity_right_icon);
        payTimeTv =  (TextView) findViewById(R.id.pay_time_tv);
        presellPriceText =  (TextView) findViewById(R.id.presell_price_text);
        presellPrice =  (TextView) findViewById(R.id.presell_price);
    }

    /**
     * 更新商品标题数据
     */
    private void updateGoodsTitle(GetProductDeatilResult bean) {
        GetProductDeatilResult.DataBean.ProductInfo.GoodsInfo goodsInfo;
        // Without goods info nothing in the title area is touched, so the previous texts stay.
        if (bean.getData().getProductInfo() != null && bean.getData().getProductInfo().getGoodsInfo() != null) {
            goodsInfo = bean.getData().getProductInfo().getGoodsInfo();
        } else {
            return;
        }
        mainTitle.setText(goodsInfo.getGoodsName());
        subTitle.setText(goodsInfo.getSubName());
        // A missing price info returns here, before the counter and turnover setup, so those views
        // and the counter click listener keep their previous state.
        if (goodsInfo.getPriceInfo() == null){
            return;
        }
        // The minimum-purchase line is hidden when the price description is null or empty.
        if (TextUtils.isEmpty(goodsInfo.getPriceInfo().getPriceDesc())) {
            minNum.setVisibility(GONE);
        } else {
            minNum.setVisibility(VISIBLE);
            minNum.setText(goodsInfo.getPriceInfo().getPriceDesc());
        }

        final GetProductDeatilResult.DataBean.ToolsInfoInfo toolsInfo = bean.getData().getToolsInfoInfo();
        // A counter tool with a non-empty URL wins over the turnover line, and this branch never
        // shows the two together.
        if( toolsInfo!=null && !TextUtils.isEmpty(toolsInfo.getUrl())){
            counter.setEnabled(true);
            counter.setVisibility(VISIBLE);
            ll_turnover.setVisibility(View.GONE);
        }else{
            counter.setEnabled(false);
            // INVISIBLE rather than GONE keeps the counter's space in the layout.
            counter.setVisibility(INVISIBLE);
            // 没有计算器就是要 显示成交量
            if(bean.getData().getTurnover() > 0) {
                ll_turnover.setVisibility(View.VISIBLE);
                tv_turnover.setText(NumberUtil.formatTransactionCount(bean.getData().getTurnover()));
            }else{
                ll_turnover.setVisibility(View.GONE);
            }
        }

        // The listener captures toolsInfo; it only fires while the counter is enabled, which the
        // branch above allows only when toolsInfo is non-null and has a URL.
        counter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivityListener != null) {
                    mActivityListener.entryCounter(toolsInfo.getName(), toolsInfo.getUrl());
                }
            }
        });
    }

    public void setActivityListener(ActivityListener activityListener) {
        mActivityListener = activityListener;
    }

    /**
     * Stops the countdown in timeLayout; nothing in this class calls it, so the host decides when.
     */
    public void finishTimer() {
        timeLayout.finishTimer();
    }

    /**
     * 更新活动价格及倒计时显示
     */
    private void updatePrice(GetProductDeatilResult bean, Context context) {
        // Stops unless product info, goods info and price info are all present; bean.getData()
        // itself must be non-null because it is dereferenced directly.
        if (bean.getData().getProductInfo() == null || (bean.getData().getProductInfo() != null
                && bean.getData().getProductInfo().getGoodsInfo() == null) || (bean.getData().getProductInfo().getGoodsInfo() !=
                null && bean.getData().getProductInfo().getGoodsInfo().getPriceInfo() == null)) {
            return;
        }
        GetProductDeatilResult.DataBean.ProductInfo.PriceInfo priceInfo =
                bean.getData().getProductInfo()
                        .getGoodsInfo().getPriceInfo();
        // 设置左侧渐变色
        GradientUtils.setGradient(activityPriceLayout, context, priceInfo.getLeftStartColour(),
                priceInfo.getLeftEndColour(), null);
        // 设置右侧背景色
        timeLayout.setBackgroundColor(TextUtils.isEmpty(priceInfo.getRightBgColour()) ? context.getResources
                ().getColor(R.color.NC52) :
                Color.parseColor(priceInfo.getRightBgColour()));
        // 活动标签字体
        if(FontUitls.getFontType(context) != null){
            timeLayout.getActivityTag().setTypeface(FontUitls.getFontType(context));
        }

        timeLayout.getActivityTag().setText(priceInfo.getActivityTextTag());
        GlideLoadUtils.getInstance().glideLoad(context, priceInfo.getThreeImgUrl(),
                activityRightIcon);

        String goodsPrice = priceInfo.getPrice();
        String goodsPriceOriginal = priceInfo.getPriceOriginal();
        String presellPriceStr = priceInfo.getPreSellPrice();
        String presellPriceTxt = priceInfo.getPreSellText();

        // Each price string is formatted by SpannableStringUtils with its own size argument: 12
        // for the activity price, 8 for the original price and 14 for the presale price.
        activityPrice.setText(SpannableStringUtils.getGoodsPriceString(context, goodsPrice, 12));
        normalPrice.setText(SpannableStringUtils.getGoodsPriceString(context, goodsPriceOriginal, 8));
        presellPrice.setText(SpannableStringUtils.getGoodsPriceString(context, presellPriceStr, 14));
        presellPriceText.setText(presellPriceTxt);

        // 原价删除线
        normalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        normalPrice.getPaint().setAntiAlias(true); //无锯齿
        // 立减
        if (!TextUtils.isEmpty(priceInfo.getPriceOriginalText())) {
            priceReduceText.setText(priceInfo.getPriceOriginalText());
            priceReduceText.setVisibility(VISIBLE);
        } else {
            priceReduceText.setVisibility(INVISIBLE);
        }
        GetProductDeatilResult.DataBean.ActivityInfo activityInfo;
        // Without activity info the method stops here, so the left title, timer visibility,
        // padding and sold-out state are not updated.
        if (bean.getData().getActivityInfo() != null) {
            activityInfo = bean.getData().getActivityInfo();
        } else {
            return;
        }
        // An empty template colour falls back to R.color.T21; a non-empty one must be parseable by
        // Color.parseColor.
        if (TextUtils.isEmpty(activityInfo.getTemplateColour())) {
            activityPriceLayout.setBackgroundColor(context.getResources().getColor(R.color.T21));
        } else {
            activityPriceLayout.setBackgroundColor(Color.parseColor(activityInfo.getTemplateColour()));
        }
        // 显示左侧活动按钮并且赋值
        if (activityInfo.getActivityDetail() == null) {
            return;
        }
        //为不同的活动修改左侧标题
        int type = activityInfo.getActivityDetail().getActivityType();
        // Types 2048, 1024 and 8 take the left title from getMaiText, and all others from
        // getPriceText; for example, type 8 uses getMaiText yet still shows the timer below, while
        // type 128 uses getPriceText but hides it.
        if (type == 2048 || type == 1024
                || type == 8) {
            activityLeftTitle.setText(priceInfo.getMaiText());
        } else {
            activityLeftTitle.setText(priceInfo.getPriceText());
        }
        //同上判断不同活动修改右侧图标的显隐
        if (type == 2048 || type == 1024
                || type == 128) {
            //活动图标显隐
            timeLayout.setVisibility(GONE);
            // With the timer and icon gone, the top padding drops to 7dp instead of the 9dp used
            // when they are shown.
            activityRightIcon.setVisibility(GONE);
            activityPriceLayout.setPadding(DimensUtils.dp2px(context,16), DimensUtils.dp2px(context,7), DimensUtils.dp2px(context,16), 0);
            // 活动标签字体
            if(FontUitls.getFontType(context) != null){
                timeLayout.getActivityTag().setTypeface(FontUitls.getFontType(context));
            }
        } else {
            //活动图标显隐
            timeLayout.setVisibility(VISIBLE);
            activityRightIcon.setVisibility(VISIBLE);
            activityPriceLayout.setPadding(DimensUtils.dp2px(context,16), DimensUtils.dp2px(context,9), DimensUtils.dp2px(context,16), 0);
        }
        // Only reached when activity detail exists, so the countdown state is set only for
        // activities.
        showOrHideSaleOut(bean);
    }

    private void showOrHideSaleOut(GetProductDeatilResult bean) {
        if (bean.getData().getProductInfo() == null || bean.getData().getProductInfo().getGoodsInfo() == null) {
            return;
        }

        // Count-down type 2 hides the countdown whatever the stock; otherwise GoodsJudgeTask
        // decides between the sold-out view and the running countdown.
        if( bean.getData().getCountDownType() ==2){
            // 不展示倒计时
            timeLayout.hideCountDown();
        }else if (GoodsJudgeTask.isActivitySoldOut(bean)) {
            timeLayout.showSaleOut();
        } else {
            timeLayout.showTimeCountDown();
        }
    }

    private void judgeSaleTime(GetProductDeatilResult bean, Context context) {
        if (bean.getData().getActivityInfo() == null || bean.getData().getActivityInfo().getActivityDetail() == null) {
            return;
        }

        GetProductDeatilResult.DataBean.ActivityInfo.ActivityDetail activityDetail = bean.getData().getActivityInfo()
                .getActivityDetail();

        // All three timestamps must be non-empty; they are parsed with Long.parseLong, which
        // throws NumberFormatException for non-numeric text.
        if (TextUtils.isEmpty(activityDetail.getNow()) || TextUtils.isEmpty(activityDetail.getStartDateActivity()) ||
                TextUtils.isEmpty(activityDetail.getEndDateActivity())) {
            return;
        }

        long now = Long.parseLong(activityDetail.getNow());
        long startTime = Long.parseLong(activityDetail.getStartDateActivity());
        long endTime = Long.parseLong(activityDetail.getEndDateActivity());

        long timer;
        String title;
        // Before the start the timer counts down to the start, and from the start on it counts
        // down to the end. With now 1000, start 5000 and end 9000, the timer is 4000 under the
        // from-start title; with now 6000 it is 3000 under the from-end title. Units are those of
        // the server values.
        if (now < startTime) {
            timer = startTime - now;
            title = context.getString(R.string.sale_time_from_start);
        } else {
            timer = endTime - now;
            title = context.getString(R.string.sale_time_from_end);
        }
        timeLayout.setTitle(title);
        timeLayout.setTimer(timer);
        // When the countdown ends, the host is asked to refresh through the listener; nothing
        // happens if no listener is set.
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
     * Implemented by the host: entryCounter receives the counter tool's name and URL on a counter
     * tap, and refresh is called when the countdown reaches its end.
     */
    public interface ActivityListener {
        void entryCounter(String toolsName, String url);

        void refresh();
    }

    /**
     * Precondition: bean and bean.getData() must be non-null, because updatePrice dereferences
     * them before any check. Each call replaces the countdown finish listener set in
     * judgeSaleTime.
     */
    public void setPresellData(GetProductDeatilResult bean, Context context) {
        updatePrice(bean, context);
        updateGoodsTitle(bean);
        judgeSaleTime(bean, context);
        // The payment-date line shows only when the activity detail carries a non-empty payment
        // date; otherwise it is removed from the layout.
        if(null !=bean.getData() && null !=bean.getData().getActivityInfo() && null != bean.getData().getActivityInfo().getActivityDetail() && !TextUtils.isEmpty(bean.getData().getActivityInfo().getActivityDetail().getPaymentDate())) {
            payTimeTv.setVisibility(VISIBLE);
            payTimeTv.setText(bean.getData().getActivityInfo().getActivityDetail().getPaymentDate());
        }else{
            payTimeTv.setVisibility(GONE);
        }

        // A negotiated-promotion product hides the fixed-price label, and every other product
        // shows it.
        if(bean.getData().isPromotionNegotiation()){ // 隐藏固定价格
            tv_goods_fixedPrice.setVisibility(View.GONE);
        }else{
            tv_goods_fixedPrice.setVisibility(View.VISIBLE);
        }

        // The steps block reads the same data object and decides its own visibility from login
        // state and limit price.
        stepsLayout.setActivityData(bean.getData(), context);

    }
}
