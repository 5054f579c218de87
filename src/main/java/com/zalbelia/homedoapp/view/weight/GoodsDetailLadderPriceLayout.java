/*
 * Fills the header of a product detail page for a tiered-price activity: the activity price strip,
 * a countdown or sold-out state, the titles, a tool icon or turnover count, a member discount
 * label, a fixed-price label and the tiers view. The child views come from one inflated layout and
 * are bound to fields by initView, which runs from onFinishInflate or from the one-argument
 * constructor. setActivityData fills every part: it runs updatePrice, updateGoodsTitle and
 * judgeSaleTime in that order, then sets the two labels and hands the data bean to the tiers view.
 * Each update method returns early when the part of the result it reads is null, and the matching
 * views keep their previous state.
 */
package com.zalbelia.homedoapp.view.weight;

import android.content.Context;
import android.graphics.Color;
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
import com.zalbelia.homedoapp.utils.FontUitls;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.GoodsJudgeTask;
import com.zalbelia.homedoapp.utils.GradientUtils;
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.utils.SpannableStringUtils;

/**
 * 阶梯价活动商品详情新样式
 */

public class GoodsDetailLadderPriceLayout extends LinearLayout {
    private RelativeLayout activityPriceLayout; // 活动价布局
    private TextView activityPrice; // 活动价
    private TextView tvDiscount; // 会员体系减
    private TextView tv_goods_fixedPrice; // 固定售卖,需隐藏
    private TimeCountDownLayoutNew timeLayout; // 倒计时
    private TextView mainTitle; // 商品主标题
    private TextView subTitle; // 副标题
    private TextView minNum; // 自定义的显示区域
    private GoodsDetailStepsLayout stepsLayout; // 阶梯销量布局
    private ImageView activityRightIcon; // 右边活动图片
    /**
     * Shows the formatted turnover count. It and its container ll_turnover are visible only when
     * there is no tool URL and the turnover is above zero.
     */
    private TextView tv_turnover;

    /**
     * Tool entry icon. It is enabled and visible only when the result has tool info with a
     * non-empty URL, and its taps go to mActivityListener.
     */
    private ImageView counter;

    private LinearLayout ll_turnover;

    /**
     * This constructor inflates through the two-argument constructor below and binds the fields
     * itself, because onFinishInflate is not called for a view created in code.
     */
    public GoodsDetailLadderPriceLayout(Context context) {
        this(context, null);
        initView();
    }

    /**
     * Receives tool-icon taps and may be null. It is read when a tap happens, so it can be set
     * before or after setActivityData.
     */
    private ActivityListener  mActivityListener;

    /**
     * The host implements this to open the tool from the result's tool info, given its name and
     * URL.
     */
    public interface ActivityListener{
        void entryCounter(String toolName, String toolUrl);
    }

    public GoodsDetailLadderPriceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true as the third argument attaches the layout's views as children of this view,
        // so initView can find them with findViewById.
        LayoutInflater.from(context).inflate(R.layout.view_goods_detail_ladder_price_activity, this, true);
    }

    /**
     * findViewById returns null for an id that is absent from the inflated layout, and the update
     * methods then throw NullPointerException on that field. This binding must therefore happen
     * before setActivityData.
     */
    private void initView() {
        ll_turnover=(LinearLayout)findViewById(R.id.ll_turnover);
        tv_turnover=(TextView)findViewById(R.id.tv_turnover);

        stepsLayout = (GoodsDetailStepsLayout) findViewById(R.id.view_steps);
        tv_goods_fixedPrice = (TextView) findViewById(R.id.tv_goods_fixedPrice);
        tvDiscount = (TextView) findViewById(R.id.tv_discount);

        timeLayout = (TimeCountDownLayoutNew) findViewById(R.id.activity_count_down_layout);
        activityPriceLayout = (RelativeLayout) findViewById(R.id.activity_price_layout);

        activityPrice = (TextView) findViewById(R.id.activity_price);
        mainTitle = (TextView) findViewById(R.id.main_title_tv);
        // 用户可以使用长按复制功能
        CopyTextHelper.enableLongClickCopy(mainTitle, false);
        subTitle = (TextView) findViewById(R.id.sub_title_tv);
        counter=(ImageView) findViewById(R.id.goods_detail_counter);
        minNum = (TextView) findViewById(R.id.min_num_to_buy);
        activityRightIcon = (ImageView) findViewById(R.id.activity_right_icon);
    }

    /**
     * 判断售卖时间
     */
    private void judgeSaleTime(GetProductDeatilResult data, Context context) {
        if (data.getData().getActivityInfo() == null || data.getData().getActivityInfo().getActivityDetail() == null) {
            return;
        }
        GetProductDeatilResult.DataBean.ActivityInfo.ActivityDetail detailBean = data.getData().getActivityInfo().getActivityDetail();
        String startTime = detailBean.getStartDateActivity();
        String endTime = detailBean.getEndDateActivity();
        String nowTime = detailBean.getNow();

        // All three timestamps must be non-empty; otherwise the countdown keeps its previous title
        // and timer.
        if (TextUtils.isEmpty(nowTime) || TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return;
        }
        // Long.parseLong throws NumberFormatException for text that is not a whole number, and
        // nothing here catches it.
        long nowT = Long.parseLong(nowTime);
        long startT = Long.parseLong(startTime);
        long endT = Long.parseLong(endTime);

        // Before the start, the timer counts to the start: now 1000 and start 5000 give 4000. From
        // the start onward it counts to the end: now 6000 and end 9000 give 3000, and a now past
        // the end gives a negative difference.
        if (nowT < startT) {
            timeLayout.setTitle(context.getString(R.string.sale_time_from_start));
            timeLayout.setTimer(startT - nowT);
        } else {
            timeLayout.setTitle(context.getString(R.string.sale_time_from_end));
            timeLayout.setTimer(endT - nowT);
        }
    }

    /**
     * 判断售卖状态
     */
    private void showOrHideSaleOut(GetProductDeatilResult data) {
        if (data.getData().getProductInfo() == null || data.getData().getProductInfo().getGoodsInfo() == null) {
            return;
        }
        // A countdown type of 2 hides the countdown without checking the sold-out state. Any other
        // type shows either the sold-out state or the running countdown.
        if(data.getData().getCountDownType()==2){
            timeLayout.hideCountDown();
        }else {
            boolean soldOut = GoodsJudgeTask.isActivitySoldOut(data);
            if (soldOut) {
                timeLayout.showSaleOut();
            } else {
                timeLayout.showTimeCountDown();
            }
        }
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

        // Without price info this returns right after the titles. The minimum-purchase text, tool
        // icon, turnover and click listener then keep their previous state.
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

        // The listener is set even when the icon is disabled, because taps on a disabled view do
        // not trigger onClick. toolsInfo is captured here and read only when a tap arrives.
        counter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mActivityListener!=null){
                    mActivityListener.entryCounter(toolsInfo.getName(),toolsInfo.getUrl());
                }
            }
        });
    }

    /**
     * 设置活动价
     */
    private void updatePrice(GetProductDeatilResult data, Context context) {
        if (data.getData().getProductInfo() == null||data.getData().getProductInfo().getGoodsInfo()==null) {
            return;
        }

        // Without price info this returns, because its fields are read below.
        GetProductDeatilResult.DataBean.ProductInfo.PriceInfo priceInfo=data.getData().getProductInfo().getGoodsInfo().getPriceInfo();
        if (priceInfo == null) {
            return;
        }

        GradientUtils.setGradient(activityPriceLayout,context, priceInfo.getLeftStartColour(),
                priceInfo.getLeftEndColour(),
                null);
        // An empty right colour falls back to the NC52 resource colour. Color.parseColor throws
        // IllegalArgumentException for a colour string it cannot parse.
        timeLayout.setBackgroundColor(TextUtils.isEmpty(priceInfo.getRightBgColour())? context.getResources().getColor(R.color.NC52) : Color.parseColor(priceInfo.getRightBgColour()));

        // The typeface is applied only when FontUitls returns one; otherwise the tag keeps its
        // default font.
        if(FontUitls.getFontType(context)!=null){
            timeLayout.getActivityTag().setTypeface(FontUitls.getFontType(context));
        }

        timeLayout.getActivityTag().setText(priceInfo.getActivityTextTag());

        GlideLoadUtils.getInstance().glideLoad(context, priceInfo.getThreeImgUrl(), activityRightIcon);
        String price = data.getData().getProductInfo().getGoodsInfo().getPriceInfo().getPrice();
        String priceOriginal = data.getData().getProductInfo().getGoodsInfo().getPriceInfo().getPriceOriginal();

        //活动价
        activityPrice.setText(SpannableStringUtils.getGoodsPriceString(context, price, 12));


        GetProductDeatilResult.DataBean.ActivityInfo activityInfo = data.getData().getActivityInfo();
        // Without activity info this returns before the template colour and before
        // showOrHideSaleOut, so the sold-out or countdown state stays as it was.
        if (activityInfo == null) {
            return;
        }

        // An empty template colour falls back to the T21 resource colour. This background is set
        // on the same layout after the gradient above.
        if (TextUtils.isEmpty(activityInfo.getTemplateColour())) {
            activityPriceLayout.setBackgroundColor(context.getResources().getColor(R.color.T21));
        } else {
            activityPriceLayout.setBackgroundColor(Color.parseColor(activityInfo.getTemplateColour()));
        }

        // The sold-out or countdown state is refreshed only here, after the activity info check
        // has passed.
        showOrHideSaleOut(data);

    }

    /**
     * Passes through to the countdown view, so the host can end the timer that judgeSaleTime
     * starts.
     */
    public void finishTimer() {
        timeLayout.finishTimer();
    }

    /**
     * Binds the fields when this view is inflated from XML. The constructor has already attached
     * the inflated children by this point.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initView();
    }

    /**
     * Fills every part of the view from one detail result, using context for strings, colours,
     * fonts and image loading. Each call overwrites whatever the parts it reaches showed before.
     */
    public void setActivityData(GetProductDeatilResult data, Context context) {
        updatePrice(data, context);
        updateGoodsTitle(data);
        judgeSaleTime(data, context);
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
        // The tiers view receives the data bean itself, not the whole result.
        stepsLayout.setActivityData(data.getData(), context);
    }

    public void setActivityListener(ActivityListener  activityListener){
        this.mActivityListener=activityListener;
    }
}
