/*
 * Renders a product detail header variant: the price and struck-through original price over a
 * server image loaded with Glide, the titles, the minimum-purchase text, a counter entry or
 * turnover count, and a tappable block that opens a news article or video. setActivityData is the
 * entry point. It runs updatePrice, updateGoodsTitle and updateYanChooseData, toggles the
 * fixed-price label, and passes the data to the steps layout. updateYanChooseData stores the
 * block's response in a field that the click listener created in initView reads later, so a tap
 * before any response is stored does nothing. Counter taps are reported through ActivityListener.
 */
package com.zalbelia.homedoapp.view.weight;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.business.news.activity.ExploreDetailsImgTextActivity;
import com.zalbelia.homedoapp.business.news.activity.NewsDetailsVideo;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.CopyTextHelper;
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.utils.SpannableStringUtils;

import java.util.HashMap;

/**
 * Title:商品详情活动相关
 * package:com.zalbelia.homedoapp.view.weight
 */

public class GoodsDetailBlackTechnologyLayout extends LinearLayout {

    private TextView activityPrice;
    private RelativeLayout activityPriceLayout;
    private TextView normalPrice;
    private TextView mainTitle;
    private TextView subTitle;
    private ImageView counter;
    private TextView minNum;
    private TextView tv_turnover;
    private LinearLayout ll_turnover;
    private ActivityListener mActivityListener;
    private GoodsDetailStepsLayout stepsLayout;
    private TextView tv_goods_fixedPrice;

    private LinearLayout blackTechLayout;
    private TextView blackTechTitle;
    private TextView blackTechValue;
    /**
     * Stored by the two-argument constructor and used by the block click listener to read the
     * text-size config and start activities.
     */
    private Context context;
    /**
     * Stays null until a payload with a response arrives. It is not cleared when a later payload
     * lacks one; that case only hides the block.
     */
    private GetProductDeatilResult.YanChooseResp yanChooseResp = null;


    /**
     * Host callbacks: entryCounter receives the tools entry's name and URL on a counter tap.
     */
    public interface ActivityListener {
        void refresh();

        void entryCounter(String name, String url);
    }

    /**
     * This constructor inflates and stores context through the two-argument one and binds the
     * views itself, because onFinishInflate is not called for a view created in code.
     */
    public GoodsDetailBlackTechnologyLayout(Context context) {
        // Inflation and storing the context happen in the two-argument constructor; the views are
        // bound here because onFinishInflate does not run for a view created in code.
        this(context, null);
        initView();
    }

    public GoodsDetailBlackTechnologyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Assigned before inflation so the field is set before any view can fire a click.
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_goods_detail_black_technology, this, true);
    }

    /**
     * Binds each view field by id after inflation, enables long-press copy on the main title, and
     * wires the block's click handler.
     */
    private void initView() {

        ll_turnover = findViewById(R.id.ll_turnover);
        tv_turnover = findViewById(R.id.tv_turnover);
        stepsLayout = findViewById(R.id.view_steps);
        activityPrice = findViewById(R.id.activity_price);
        normalPrice = findViewById(R.id.normal_price);
        mainTitle = findViewById(R.id.main_title_tv);
        CopyTextHelper.enableLongClickCopy(mainTitle, false);
        subTitle = findViewById(R.id.sub_title_tv);
        activityPriceLayout = findViewById(R.id.activity_price_layout);
        counter = findViewById(R.id.goods_detail_counter);
        minNum = findViewById(R.id.min_num_to_buy);
        tv_goods_fixedPrice = findViewById(R.id.tv_goods_fixedPrice);

        blackTechLayout = findViewById(R.id.black_tech_layout);
        blackTechTitle = findViewById(R.id.black_tech_title);
        blackTechValue = findViewById(R.id.black_tech_value);
        blackTechLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yanChooseResp == null) {
                    return;
                }
                // Type "0" opens the image-text page, type "1" opens the video page, and any other
                // or empty type does nothing.
                if (!TextUtils.isEmpty(yanChooseResp.getType())) {
                    if (TextUtils.equals(yanChooseResp.getType(), "0")) {
                        Intent intent = new Intent();
                        // The text-size config is read as a JSON string-to-string map, and its
                        // "h5Grade" entry becomes the page's fontSize. It stays "2" when the
                        // config is null or parses to null.
                        String config = AppConfig.getInstance(context).getTextSizeConfig();
                        String sizeH5 = "2";
                        if (config != null) {
                            HashMap<String, String> map = new Gson().fromJson(config, new TypeToken<HashMap<String, String>>() {
                            }.getType());
                            if (map != null) {
                                sizeH5 = map.get("h5Grade");
                            }
                        }
                        intent.setClass(context, ExploreDetailsImgTextActivity.class);
                        // The URL is the image-text base plus the news id and a fontSize
                        // parameter. For example, id "42" with grade "3" gives base +
                        // "42&fontSize=3".
                        intent.putExtra("url", ConstUrl.NEWS_DETAIL_IMAGE_TEXT + yanChooseResp.getNewsId() + "&fontSize=" + sizeH5);
                        intent.putExtra("key_id", yanChooseResp.getNewsId());
                        context.startActivity(intent);
                    } else if (TextUtils.equals(yanChooseResp.getType(), "1")) {
                        Intent intent = new Intent(context, NewsDetailsVideo.class);
                        intent.putExtra("key_id", yanChooseResp.getNewsId());
                        context.startActivity(intent);
                    }

                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds the views for XML inflation, which does not pass through the one-argument
        // constructor.
        initView();
    }

    /**
     * 数据解析
     */
    public void setActivityData(GetProductDeatilResult activityDetailInfoResult, Context context) {
        // Requires a non-null result with non-null getData(), since updatePrice and the later
        // steps read it directly.
        updatePrice(activityDetailInfoResult, context);
        updateGoodsTitle(activityDetailInfoResult);
        updateYanChooseData(activityDetailInfoResult);
        // Negotiated promotions hide the fixed-price label; all others show it.
        if (activityDetailInfoResult.getData().isPromotionNegotiation()) {
            tv_goods_fixedPrice.setVisibility(View.GONE);
        } else {
            tv_goods_fixedPrice.setVisibility(View.VISIBLE);
        }
        stepsLayout.setActivityData(activityDetailInfoResult.getData(), context);
    }

    /**
     * 显示商品标题等信息
     */
    private void updateGoodsTitle(GetProductDeatilResult activityDetailInfoResult) {
        if (activityDetailInfoResult.getData().getProductInfo() == null) {
            return;
        }
        if (activityDetailInfoResult.getData().getProductInfo().getGoodsInfo() == null) {
            return;
        }

        GetProductDeatilResult.DataBean.ProductInfo.GoodsInfo goodsInfo = activityDetailInfoResult.getData().getProductInfo().getGoodsInfo();

        //显示标题
        mainTitle.setText(goodsInfo.getGoodsName());

        // An empty subtitle is cleared and set GONE so it leaves no blank line.
        if (TextUtils.isEmpty(goodsInfo.getSubName())) {
            subTitle.setText("");
            subTitle.setVisibility(View.GONE);
        } else {
            subTitle.setText(goodsInfo.getSubName());
            subTitle.setVisibility(VISIBLE);
        }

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

        // The counter is shown only when the tools entry has a URL, and turnover is then hidden.
        // Otherwise the counter is INVISIBLE and disabled, and turnover appears only for a
        // positive count.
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

        // Taps act only while the counter is enabled, which requires a non-null toolsInfo with a
        // URL.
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
     * Missing product, goods or price info returns early, leaving the price block as it was.
     */
    private void updatePrice(GetProductDeatilResult activityDetailInfoResult, Context context) {
        if (activityDetailInfoResult.getData().getProductInfo() == null || activityDetailInfoResult.getData().getProductInfo().getGoodsInfo() == null) {
            return;
        }

        if (activityDetailInfoResult.getData().getProductInfo().getGoodsInfo().getPriceInfo() == null) {
            return;
        }
        GetProductDeatilResult.DataBean.ProductInfo.PriceInfo priceInfo = activityDetailInfoResult.getData().getProductInfo().getGoodsInfo().getPriceInfo();

        String currentPrice = priceInfo.getPrice();
        String originalPrice = priceInfo.getPriceOriginal();
        // The current price uses size argument 15 and the original uses 8, so the current price is
        // the larger of the two.
        activityPrice.setText(SpannableStringUtils.getGoodsPriceString(context, currentPrice, 15));
        normalPrice.setText(SpannableStringUtils.getGoodsPriceString(context, originalPrice, 8));
        // setFlags replaces every paint flag with strikethrough alone, so anti-aliasing is
        // re-enabled in the next line.
        normalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        normalPrice.getPaint().setAntiAlias(true);


        // The background image loads asynchronously and is applied only when ready. An empty URL
        // leaves the current background in place.
        if (!TextUtils.isEmpty(activityDetailInfoResult.getData().getBlackImgUrl())) {
            Glide.with(context)
                    .load(activityDetailInfoResult.getData().getBlackImgUrl())
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            activityPriceLayout.setBackground(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }
    }

    /**
     * A null result or null data leaves the block in its previous state. A null response hides the
     * block. Otherwise the response is stored for the click handler, empty title or text is shown
     * as "", and the block becomes visible.
     */
    private void updateYanChooseData(GetProductDeatilResult activityDetailInfoResult) {
        if (activityDetailInfoResult != null && activityDetailInfoResult.getData() != null) {
            if (activityDetailInfoResult.getData().getYanChooseResp() == null) {
                blackTechLayout.setVisibility(GONE);
            } else {
                yanChooseResp = activityDetailInfoResult.getData().getYanChooseResp();
                blackTechTitle.setText(TextUtils.isEmpty(activityDetailInfoResult.getData().getYanChooseResp().getTitle()) ? "" :
                        activityDetailInfoResult.getData().getYanChooseResp().getTitle());
                blackTechValue.setText(TextUtils.isEmpty(activityDetailInfoResult.getData().getYanChooseResp().getText()) ? "" :
                        activityDetailInfoResult.getData().getYanChooseResp().getText());
                blackTechLayout.setVisibility(VISIBLE);
            }
        }
    }

    public void setActivityListener(ActivityListener activityListener) {
        mActivityListener = activityListener;
    }

}
