/*
 * Shows a product detail's limit-price block to logged-in users only: the limit price, its note,
 * the minimum order count, and links to a price-calculation page and a tiered-pricing page. Each
 * link opens BrowserWebViewActivity with a "url" and a "share" extra. setActivityData does all the
 * work on each call, and child views are looked up in onFinishInflate after the attrs constructor
 * has inflated item_tiered_pricing into this view.
 */
package com.zalbelia.homedoapp.view.weight;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.config.AppConfig;

public class GoodsDetailStepsLayout extends LinearLayout {

    private LinearLayout ll_steps, ll_limitPrice, ll_limitCount, ll_link;
    private TextView tv_link,tv_limitCount,tv_link_contain,tv_limitPrice,tv_limitPriceStr;

    public GoodsDetailStepsLayout(Context context) {
        super(context, null);
    }

    public GoodsDetailStepsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_tiered_pricing, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    private void initView() {

        ll_steps =(LinearLayout) findViewById(R.id.ll_steps);
        ll_limitPrice = (LinearLayout) findViewById(R.id.ll_limitPrice);
        ll_limitCount = (LinearLayout) findViewById(R.id.ll_limitCount);
        ll_link = (LinearLayout) findViewById(R.id.ll_link);
        tv_link = (TextView) findViewById(R.id.tv_link);
        tv_limitCount = (TextView) findViewById(R.id.tv_limitCount);
        tv_link_contain = (TextView) findViewById(R.id.tv_link_contain);
        tv_limitPrice = (TextView) findViewById(R.id.tv_limitPrice);
        tv_limitPriceStr = (TextView) findViewById(R.id.tv_limitPriceStr);
    }

    /**
     * 设置活动数据
     */
    public void setActivityData(GetProductDeatilResult.DataBean priceInfo,Context context) {

        // The whole block is hidden for users who are not logged in, or when the limit price is
        // null or empty.
        if(!AppConfig.getInstance(context).isLogin() || TextUtils.isEmpty(priceInfo.getLimitPrice())){
            ll_steps.setVisibility(View.GONE);
        }else{
            ll_steps.setVisibility(View.VISIBLE);
            // The limit price is parsed with Double.valueOf, which throws NumberFormatException on
            // non-numeric text, and is then truncated to an int; "0.5" becomes 0 and hides both
            // the price and count rows, while "1.5" shows them.
            if(Double.valueOf(priceInfo.getLimitPrice()).intValue() == 0){
                ll_limitPrice.setVisibility(View.GONE);
                ll_limitCount.setVisibility(View.GONE);
            }else{
                tv_limitPrice.setText("限价："+"￥" +priceInfo.getLimitPrice());
                // With no head text, the default "（不含运费）" note is shown together with the
                // price-calculation link; with head text, that text replaces the note and the link
                // is removed.
                if(TextUtils.isEmpty(priceInfo.getHeadWolf())){
                    tv_limitPriceStr.setText("（不含运费）");
                    tv_link_contain.setVisibility(View.VISIBLE);
                }else{
                    tv_limitPriceStr.setText(priceInfo.getHeadWolf());
                    tv_link_contain.setVisibility(View.GONE);
                }
                tv_limitCount.setText("限价起订量："+priceInfo.getLimitCount());

                tv_link_contain.setOnClickListener(v -> {
                    Intent intent = new Intent(context, BrowserWebViewActivity.class);
                    // The limit count is appended straight to the base URL, so a count of 10 gives
                    // the base URL followed by 10.
                    intent.putExtra("url", AppConfig.getInstance(context).getPriceCalculationUrl()+priceInfo.getLimitCount());
                    intent.putExtra("share", true);
                    context.startActivity(intent);
                });
            }
            // The tiered-pricing link row depends only on isStepShow, not on the limit-price
            // value.
            if(priceInfo.isStepShow()){
                ll_link.setVisibility(View.VISIBLE);
                tv_link.setOnClickListener(v -> {
                    Intent intent = new Intent(context, BrowserWebViewActivity.class);
                    intent.putExtra("url", AppConfig.getInstance(context).getTieredPricingUrl());
                    intent.putExtra("share", true);
                    context.startActivity(intent);
                });
            }else{
                ll_link.setVisibility(View.GONE);
            }

        }
    }

}
