/*
 * Fills a product-detail header from a GetProductDeatilResult. setFenYongData runs updatePrice,
 * then updateGoodsTitle, then sets the plus-text and fixed-price labels, and finally passes the
 * data to the embedded GoodsDetailStepsLayout. The view fields are bound by initView, which runs
 * from onFinishInflate or from the one-argument constructor, so setFenYongData must be called
 * after binding. Each update method returns early when a nested part of the result is null and
 * leaves those views as they were. Taps on the counter icon go to the ActivityListener given
 * through setActivityListener, if one is set.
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
import com.zalbelia.homedoapp.utils.GradientUtils;
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.utils.SpannableStringUtils;

/**
 * 分拥
 *
 */

public class GoodsDetailFenYongLayout extends LinearLayout {

    private TextView mainTitle;
    private TextView subTitle;
    private TextView minNum;
    private TextView activityLeftTitle;
    private TextView activityPrice;
    private TextView priceReduceText;
    private TextView normalPrice;
    private ImageView counter;
    private LinearLayout ll_turnover;
    private TextView tv_turnover;
    private LinearLayout activityTagLayout;
    private RelativeLayout activityPriceLayout;
    private TextView activityTag;
    private GoodsDetailStepsLayout stepsLayout;
    private ActivityListener mActivityListener;
    private TextView tvDiscount ;//是否有折扣信息
    private TextView tv_goods_fixedPrice ;//是否是商品指定价


    /**
     * This constructor inflates through the two-argument one and runs initView itself, because
     * onFinishInflate is not called for a view created in code.
     */
    public GoodsDetailFenYongLayout(Context context) {
        this(context, null);
        initView();
    }

    public GoodsDetailFenYongLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates with attachToRoot true, so the layout's children become children of this
        // LinearLayout itself; the fields stay null until initView runs.
        LayoutInflater.from(context).inflate(R.layout.view_goods_detail_fenyong, this
                , true);
    }

    private void initView() {
        ll_turnover = (LinearLayout) findViewById(R.id.ll_turnover);
        tv_turnover = (TextView) findViewById(R.id.tv_turnover);
        stepsLayout =  (GoodsDetailStepsLayout) findViewById(R.id.view_steps);
        tv_goods_fixedPrice = (TextView) findViewById(R.id.tv_goods_fixedPrice);
        tvDiscount = (TextView) findViewById(R.id.tv_discount);
        activityPriceLayout = (RelativeLayout) findViewById(R.id.activity_price_layout);
        activityLeftTitle = (TextView) findViewById(R.id.activity_left_title);
        activityPrice = (TextView) findViewById(R.id.activity_price);
        normalPrice = (TextView) findViewById(R.id.normal_price);
        priceReduceText = (TextView) findViewById(R.id.price_reduce_text);
        mainTitle = (TextView) findViewById(R.id.main_title_tv);
        // Turns on long-press copying for the main title; the boolean argument is passed as given.
        CopyTextHelper.enableLongClickCopy(mainTitle,false);
        subTitle = (TextView) findViewById(R.id.sub_title_tv);
        counter = (ImageView) findViewById(R.id.goods_detail_counter);
        minNum = (TextView) findViewById(R.id.min_num_to_buy);
        activityTag = (TextView) findViewById(R.id.activity_tag);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    private void updateGoodsTitle(GetProductDeatilResult data) {
        // Returns before touching any view when product or goods info is missing; getData() itself
        // is dereferenced without a check, so the result must carry data.
        if (data.getData().getProductInfo() == null || data.getData().getProductInfo().getGoodsInfo() == null) {
            return;
        }
        GetProductDeatilResult.DataBean.ProductInfo.GoodsInfo goodsInfo = data.getData().getProductInfo()
                .getGoodsInfo();
        mainTitle.setText(goodsInfo.getGoodsName());
        subTitle.setText(goodsInfo.getSubName()) ;
        // The titles are already set at this point, so missing price info still shows the names
        // but leaves the minimum-quantity, counter and turnover views unchanged.
        if (goodsInfo.getPriceInfo() == null) {
            return;
        }

        if (TextUtils.isEmpty(goodsInfo.getPriceInfo().getPriceDesc())) {
            minNum.setVisibility(GONE);
        } else {
            minNum.setVisibility(VISIBLE);
            minNum.setText(goodsInfo.getPriceInfo().getPriceDesc());
        }
        final  GetProductDeatilResult.DataBean.ToolsInfoInfo toolsInfo = data.getData().getToolsInfoInfo();
        // The counter icon and the turnover row exclude each other. A tools URL shows the counter
        // and hides turnover. Without one, the counter is disabled and hidden but keeps its space
        // (INVISIBLE), and turnover shows only for a count above zero, formatted by NumberUtil.
        if(toolsInfo==null||TextUtils.isEmpty(toolsInfo.getUrl())){
            counter.setEnabled(false);
            counter.setVisibility(INVISIBLE);
            if (data.getData().getTurnover() > 0) {
                ll_turnover.setVisibility(VISIBLE);
                tv_turnover.setText(NumberUtil.formatTransactionCount(data.getData().getTurnover()));
            }else{
                ll_turnover.setVisibility(GONE);
            }
        }else{
            counter.setEnabled(true);
            counter.setVisibility(VISIBLE);
            ll_turnover.setVisibility(GONE);
        }

        // The listener is set again on every call and captures this call's toolsInfo. Taps reach
        // it only while the counter is enabled, which happens only in the branch where toolsInfo
        // has a non-empty URL.
        counter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mActivityListener!=null){
                    mActivityListener.entryCounter(toolsInfo.getName(),toolsInfo.getUrl());
                }
            }
        });
    }

    private void updatePrice(GetProductDeatilResult data, Context context) {
        if (data.getData().getProductInfo() == null || data.getData().getProductInfo().getGoodsInfo() == null || data
                .getData().getProductInfo().getGoodsInfo().getPriceInfo() == null) {
            return;
        }
        GetProductDeatilResult.DataBean.ProductInfo.PriceInfo priceInfo = data.getData().getProductInfo()
                .getGoodsInfo().getPriceInfo();
        // Passes the left start and end colours to GradientUtils; when activity info exists, the
        // background colour set further down is applied after this call.
        GradientUtils.setGradient(activityPriceLayout, context, priceInfo.getLeftStartColour(),
                priceInfo.getLeftEndColour(), null);
        String price = priceInfo.getPrice();
        String priceOriginal = priceInfo.getPriceOriginal();
        // The current and original prices go through the same formatter, with size arguments 12
        // and 8.
        activityPrice.setText(SpannableStringUtils.getGoodsPriceString(context, price, 12));
        normalPrice.setText(SpannableStringUtils.getGoodsPriceString(context,priceOriginal, 8));
        // setFlags replaces every paint flag with strike-through alone, so anti-aliasing has to be
        // turned back on in the next line.
        normalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        normalPrice.getPaint().setAntiAlias(true);
        // 设置印花价格显示文字
        String priceReduceText = priceInfo.getPriceReduceText();
        if(!TextUtils.isEmpty(priceReduceText)) {
            this.priceReduceText.setText(priceReduceText);
            this.priceReduceText.setVisibility(VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the label's space, so the price row does not shift
            // when there is no reduce text.
            this.priceReduceText.setVisibility(INVISIBLE);
        }

        GetProductDeatilResult.DataBean.ActivityInfo activityInfo = data.getData().getActivityInfo();
        if (activityInfo == null) {
            return;
        }

        // A non-empty template colour must be a string Color.parseColor accepts, such as #FF5500,
        // or parseColor throws IllegalArgumentException; an empty one falls back to the T21
        // resource colour.
        if (TextUtils.isEmpty(activityInfo.getTemplateColour())) {
            activityPriceLayout.setBackgroundColor(context.getResources().getColor(R.color.T21));
        } else {
            activityPriceLayout.setBackgroundColor(Color.parseColor(activityInfo.getTemplateColour()));
        }

        if(activityInfo.getActivityDetail()==null){
            return;
        }

        int activityType = activityInfo.getActivityDetail().getActivityType();
        // Activity types 2048, 1024 and 8 take the left title from getMaiText and every other type
        // from getPriceText. With no activity info or no activity detail, neither the left title
        // nor the activity tag is touched.
        if (activityType == 2048 || activityType == 1024 || activityType == 8) {
            activityLeftTitle.setText(priceInfo.getMaiText());
        } else {
            activityLeftTitle.setText(priceInfo.getPriceText());
        }

        if (!TextUtils.isEmpty(priceInfo.getActivityTextTag())) {
            activityTag.setVisibility(VISIBLE);
            activityTag.setText(priceInfo.getActivityTextTag());
        } else {
            activityTag.setVisibility(GONE);
        }
    }
    /**
     * The context is passed on each call rather than kept in a field; it serves the resource
     * lookups, the price formatting and the steps layout.
     */
    public void setFenYongData(GetProductDeatilResult productDeatilResult, Context context){
        updatePrice(productDeatilResult,context);
        updateGoodsTitle(productDeatilResult);
        // The plus text shows only when data exists and the text is non-empty; otherwise the
        // discount label is hidden.
        if(productDeatilResult.getData()!=null&&!TextUtils.isEmpty(productDeatilResult.getData().getPlusText())){
            tvDiscount.setVisibility(VISIBLE);
            tvDiscount.setText(productDeatilResult.getData().getPlusText());
        }else{
            tvDiscount.setVisibility(GONE);
        }
        // A promotion-negotiation product hides the fixed-price label; any other product shows it.
        if(productDeatilResult.getData().isPromotionNegotiation()){
            tv_goods_fixedPrice.setVisibility(GONE);
        }else{
            tv_goods_fixedPrice.setVisibility(VISIBLE);
        }
        stepsLayout.setActivityData(productDeatilResult.getData(),context);
    }

    public void setActivityListener(ActivityListener listener) {
        mActivityListener = listener;
    }
    /**
     * Host callbacks. This class calls only entryCounter, passing the tool's name as the first
     * argument and its URL as the second.
     */
    public  interface ActivityListener{
        void refresh();
        void entryCounter(String type,String url);
    }
}
