/*
 * Fills a group-buy product-detail section from a GetProductDeatilResult: the price block and its
 * template colour, the title row with its counter icon or turnover count, and a pageable list of
 * groups already opened, each with a button and a countdown. setActivityData is the entry point.
 * It stores the Context that the private update methods use for inflating, reading resources and
 * loading images. Counter and group-button clicks go to the HuoPinListener given to
 * setActivityListener. onClickChangedShow does nothing until setActivityData has built the group
 * list.
 */
package com.zalbelia.homedoapp.view.weight;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.business.findgoods.adapter.detail.HuoPinDetailAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.utils.CopyTextHelper;
import com.zalbelia.homedoapp.utils.DimensUtils;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.utils.SpannableStringUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;
import com.zalbelia.homedoapp.view.CustomImageView;
import com.zalbelia.homedoapp.view.viewpager.HuoPinDetailViewPager;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailPinTuanHuiLayout extends LinearLayout {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long dayTimeMillis = 24 * 60 * 60 * 1000;

    private RelativeLayout activityPriceLayout;
    private TextView activityLeftTitle;
    //活品模块
    private TextView huopinDeposit;
    private TextView huopinTargetCount;
    private TextView huopinReachCount;
    private HuoPinDetailViewPager huopinDetailVP;
    private TextView mainTitle;
    private TextView subTitle;
    private IndicatorLayout mhuopinDetailIndicator;
    private ImageView counter;
    private TextView activityPrice;
    private TextView normalPrice;
    private TextView priceReduceText;
    private TextView huopinTitle;
    private TextView huopinStatus;
    private LinearLayout mHasOpenedHuopinLayout;
    private ArrayList<View> huopinDetailView;
    private GoodsDetailStepsLayout stepsLayout;

    private TextView minNum;

    private Context mContext;
    private HuoPinListener mListener;

    private TextView tvDiscount;
    private TextView tv_goods_fixedPrice;

    private LinearLayout ll_turnover;
    private TextView tv_turnover;

    /**
     * These codes are compared with each group's bottom type to pick its button style. "11" gets
     * huopin_button_bg with C1 text, "2" gets the no-stock background with Cc10 text, and any
     * other value gets the alternate background with C1 text.
     */
    private static final String BOTTON_TYPE_GOTO_CANTUAN = "11";
    private static final String BOTTON_TYPE_SALE_OUT = "2";

    /**
     * Delegating to the two-argument constructor inflates the children. initView is then called
     * here because onFinishInflate only fires when this view itself is inflated from XML.
     */
    public GoodsDetailPinTuanHuiLayout(Context context) {
        this(context, null);
        initView();
    }

    public GoodsDetailPinTuanHuiLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view makes the layout's children direct descendants, so the
        // findViewById calls in initView can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_goods_detail_pintuan, this,
                true);
    }

    /**
     * Caches every child view the update methods write to, so it must run after inflation; before
     * that, each lookup would return null.
     */
    private void initView() {
        ll_turnover = findViewById(R.id.ll_turnover);
        tv_turnover = findViewById(R.id.tv_turnover);
        stepsLayout = findViewById(R.id.view_steps);
        //成交价格
        tv_goods_fixedPrice = findViewById(R.id.tv_goods_fixedPrice);
        //优惠信息
        tvDiscount = findViewById(R.id.tv_discount);
        //活动详情
        activityPriceLayout = findViewById(R.id.activity_price_layout);
        mHasOpenedHuopinLayout = findViewById(R.id.layout_has_opened_huopin);
        activityPrice = findViewById(R.id.activity_price);
        normalPrice = findViewById(R.id.normal_price);
        priceReduceText = findViewById(R.id.price_reduce_text);

        huopinDeposit = findViewById(R.id.huopin_deposit);
        huopinTargetCount = findViewById(R.id.huopin_target_count);
        huopinReachCount = findViewById(R.id.huopin_reach_count);

        mainTitle = findViewById(R.id.main_title_tv);
        // Lets the user long-press the main title to copy it.
        CopyTextHelper.enableLongClickCopy(mainTitle, false);
        subTitle = (TextView) findViewById(R.id.sub_title_tv);
        counter = findViewById(R.id.goods_detail_counter);
        minNum = findViewById(R.id.min_num_to_buy);

        huopinTitle = findViewById(R.id.huopin_title);
        huopinStatus = findViewById(R.id.huopin_status);
        mhuopinDetailIndicator = findViewById(R.id.indicator_huopin_detail);
        huopinDetailVP = findViewById(R.id.vp_huopin_detail);

        activityLeftTitle = findViewById(R.id.activity_left_title);
    }

    /**
     * 更新商品的标题
     */
    private void updateGoodsTitle(GetProductDeatilResult result) {
        // Returns before touching any view, so the title, minimum-quantity text, counter and
        // turnover row keep whatever they showed before.
        if (result.getData().getProductInfo() == null || result.getData().getProductInfo().getGoodsInfo() == null) {
            return;
        }
        final GetProductDeatilResult.DataBean.ProductInfo.GoodsInfo goodsInfo =
                result.getData().getProductInfo().getGoodsInfo();
        mainTitle.setText(goodsInfo.getGoodsName());
        subTitle.setText(goodsInfo.getSubName());
        // Without price info, the minimum-quantity text, counter and turnover row are also left
        // unchanged, although the titles were already updated.
        if (goodsInfo.getPriceInfo() == null) {
            return;
        }
        if (!TextUtils.isEmpty(goodsInfo.getPriceInfo().getPriceDesc())) {
            minNum.setVisibility(VISIBLE);
            minNum.setText(goodsInfo.getPriceInfo().getPriceDesc());
        } else {
            minNum.setVisibility(GONE);
        }
        final GetProductDeatilResult.DataBean.ToolsInfoInfo toolsInfo = result.getData().getToolsInfoInfo();
        // The counter icon and the turnover row exclude each other. A tool URL shows and enables
        // the icon and hides turnover. Otherwise the icon goes INVISIBLE, keeping its space, and
        // turnover shows only when the count is above zero.
        if (toolsInfo != null && !TextUtils.isEmpty(toolsInfo.getUrl())) {
            counter.setEnabled(true);
            counter.setVisibility(View.VISIBLE);
            ll_turnover.setVisibility(GONE);
        } else {
            counter.setEnabled(false);
            counter.setVisibility(View.INVISIBLE);
            if (result.getData().getTurnover() > 0) {
                ll_turnover.setVisibility(VISIBLE);
                tv_turnover.setText(NumberUtil.formatTransactionCount(result.getData().getTurnover()));
            } else {
                ll_turnover.setVisibility(GONE);
            }

        }
        // The listener captures toolsInfo. A disabled view does not deliver clicks, so clicks
        // reach it only in the branch where toolsInfo had a URL.
        counter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.entryCounter(toolsInfo.getName(), toolsInfo.getUrl());
                }
            }
        });

    }

    private void updatePinDanList(GetProductDeatilResult result) {
        // Returns without touching the group area when activity info, its detail or the group data
        // is missing.
        if (result.getData().getActivityInfo() == null ||
                result.getData().getActivityInfo().getActivityDetail() == null ||
                result.getData().getActivityInfo().getActivityDetail().getHuoPin() == null) {
            return;
        }
        GetProductDeatilResult.DataBean.ActivityInfo.ActivityDetail.HuoPin huoPin =
                result.getData().getActivityInfo().getActivityDetail().getHuoPin();
        // A new list is built on each call, and the adapter and indicator set below get the new
        // rows.
        huopinDetailView = new ArrayList<>();
        huopinDetailView.clear();
        List<GetProductDeatilResult.DataBean.ActivityInfo.ActivityDetail.HuoPin.PindanList>
                pindanList = huoPin.getPindanList();
        //活品的介绍部分
        huopinTitle.setText(huoPin.getText());
        huopinDeposit.setText(huoPin.getDepositRatDesc());
        huopinTargetCount.setText(huoPin.getLevelCountDesc());
        huopinReachCount.setText(huoPin.getPinDanCountDesc());
        huopinStatus.setText(huoPin.getUnCompleteText());
        //已经开团的信息
        if (pindanList.isEmpty()) {
            mHasOpenedHuopinLayout.setVisibility(GONE);
        } else {
            // The server's "now" comes once from the group data and is shared by every row's
            // countdown.
            final String now = huoPin.getNow();
            mHasOpenedHuopinLayout.setVisibility(VISIBLE);
            for (int i = 0; i < pindanList.size(); i++) {
                final GetProductDeatilResult.DataBean.ActivityInfo.ActivityDetail.HuoPin.PindanList pindan =
                        pindanList.get(i);
                // Inflated without a parent, so the row's root layout params come from the
                // adapter's container rather than this view.
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_has_opened_baituan, null, true);
                CustomImageView userIcon = view.findViewById(R.id.user_icon);
                TextView companyName = view.findViewById(R.id.huopin_company_name);
                TextView statusText = view.findViewById(R.id.huopin_status);
                TextView startButton = view.findViewById(R.id.start_huopin);
                // The bottom type chooses only the button's look; its text always comes from the
                // row's bottom text.
                if (BOTTON_TYPE_GOTO_CANTUAN.equals(pindan.getBottonType())) {
                    startButton.setBackgroundResource(R.drawable.huopin_button_bg);
                    startButton.setTextColor(mContext.getResources().getColor(R.color.C1));
                } else if (BOTTON_TYPE_SALE_OUT.equals(pindan.getBottonType())) {
                    startButton.setBackgroundResource(R.drawable.pintuan_no_stock_bg);
                    startButton.setTextColor(mContext.getResources().getColor(R.color.Cc10));
                } else {
                    startButton.setBackgroundResource(R.drawable.huopin_button_or_bg);
                    startButton.setTextColor(mContext.getResources().getColor(R.color.C1));
                }
                startButton.setText(pindan.getBottonText());
                startButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks do nothing without a listener. A user who is not logged in is
                        // sent to LoginActivity. A logged-in user goes through entryToTuanInfo
                        // only when the row has a link URL.
                        if (mListener != null) {
                            if (!AppConfig.getInstance(mContext).isLogin()) {
                                Intent intent = new Intent(mContext,
                                        LoginActivity.class);
                                mContext.startActivity(intent);
                            } else if (!TextUtils.isEmpty(pindan.getLinkUrl())) {
                                mListener.entryToTuanInfo(pindan.getBottonType(), pindan.getLinkUrl());
                            }
                        }
                    }
                });
                // A row that lacks any countdown input hides this timer instead of showing a stale
                // or zero value.
                TimeCountDownLayoutHuopin remainTime = view.findViewById(R.id.huopin_remain_time);

                companyName.setText(pindan.getTitle());
                statusText.setText(pindan.getDescribe());
                // The countdown shows only when a countdown text, the end date and the server's
                // "now" are present; the value itself is computed from the end date, not from that
                // text.
                if (!TextUtils.isEmpty(pindan.getCountDownTime()) && !TextUtils.isEmpty(pindan.getEndDate())
                        && !TextUtils.isEmpty(now)) {
                    // Remaining time is end date minus the server's "now", both parsed as longs,
                    // so the countdown follows server time rather than the device clock.
                    final long countDown = Long.parseLong(pindan.getEndDate()) - Long.parseLong(now);
                    remainTime.setTimer(countDown);
                } else {
                    remainTime.setVisibility(GONE);
                }
                // The avatar is loaded from the row's file name, with the default head drawable
                // passed in as the image to use.
                GlideLoadUtils.getInstance().glideLoad(mContext, pindan.getFileName(), userIcon,
                        R.drawable.head_touxiang_btn_normal);
                huopinDetailView.add(view);
            }


            // The page indicator appears only with more than five rows. Five rows or fewer fit on
            // one page, so it is hidden.
            if (huopinDetailView.size() > 5) {
                mhuopinDetailIndicator.setVisibility(VISIBLE);
            } else {
                mhuopinDetailIndicator.setVisibility(GONE);
            }
            HuoPinDetailAdapter adapter = new HuoPinDetailAdapter(mContext, huopinDetailView);
            huopinDetailVP.setAdapter(adapter);
            // Page count is the number of rows divided by five, rounded up: 5 rows give 1 page, 6
            // give 2, 12 give 3. The indicator starts on page 0.
            mhuopinDetailIndicator.setViewPager(huopinDetailVP, 0,
                    huopinDetailView.size() % 5 == 0
                            ? huopinDetailView.size() / 5 : huopinDetailView.size() / 5 + 1);
        }
    }

    /**
     * 更新商品的价格信息
     */
    private void updatePrice(GetProductDeatilResult result) {
        // Without price info, the whole price block, the left title and the background colour keep
        // their previous state.
        if (result.getData().getProductInfo() == null || result.getData().getProductInfo().getGoodsInfo() == null
                || result.getData().getProductInfo().getGoodsInfo().getPriceInfo() == null) {
            return;
        }
        //成交价格
        String activityPriceString = result.getData().getProductInfo().getGoodsInfo().getPriceInfo().getPrice();
        String normalPriceString = result.getData().getProductInfo().getGoodsInfo().getPriceInfo().getPriceOriginal();
        // The activity and original prices are formatted by the same helper, with different size
        // arguments.
        activityPrice.setText(SpannableStringUtils.getGoodsPriceString(mContext, activityPriceString, 12));
        normalPrice.setText(SpannableStringUtils.getGoodsPriceString(mContext, normalPriceString, 8));
        // setFlags replaces the whole flag set, which also clears anti-aliasing, so the next line
        // turns it back on.
        normalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        normalPrice.getPaint().setAntiAlias(true);//抗锯齿

        String priceReduceTextString = result.getData().getProductInfo().getGoodsInfo().getPriceInfo()
                .getPriceReduceText();
        if (!TextUtils.isEmpty(priceReduceTextString)) {
            priceReduceText.setText(priceReduceTextString);
            priceReduceText.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the reduce-text slot's space, so the layout does
            // not shift when it is empty.
            priceReduceText.setVisibility(INVISIBLE);
        }
        activityLeftTitle.setText(result.getData().getProductInfo().getGoodsInfo().getPriceInfo().getPriceText());

        final GetProductDeatilResult.DataBean.ActivityInfo activityInfo = result.getData().getActivityInfo();
        // Without activity info, the prices are still shown but the block keeps its previous
        // background.
        if (activityInfo == null) {
            return;
        }
        // 活品活动的模版颜色
        if (TextUtils.isEmpty(activityInfo.getTemplateColour())) {
            // An empty template colour falls back to T21. Otherwise the string is parsed by
            // Color.parseColor, which accepts forms such as #RRGGBB or #AARRGGBB.
            activityPriceLayout.setBackgroundColor(
                    mContext.getResources().getColor(R.color.T21));
        } else {
            activityPriceLayout.setBackgroundColor(
                    Color.parseColor(activityInfo.getTemplateColour()));
        }
    }

    /**
     * Decides from the scroll offset y whether to ask the listener for the group prompt. It
     * returns at once until updatePinDanList has built the row list.
     */
    public synchronized void onClickChangedShow(int y) {
        if (huopinDetailView == null) {
            return;
        }
        // The indicator's top plus the opened-groups layout's top estimates where the list sits
        // inside this view.
        int childHeight = mhuopinDetailIndicator.getTop() + mHasOpenedHuopinLayout.getTop();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Usable height is the display height minus 100dp and the status bar height.
        int screenH = wm.getDefaultDisplay().getHeight() - DimensUtils.dp2px(mContext, 100) - WindowSizeUtil
                .getStatusBarHeight(mContext);
        if (huopinDetailView.size() > 5) {
            // The prompt fires only with more than five rows and when enough space, over 80dp,
            // lies below the list's shifted position. Example: screenH 1600, childHeight 1200 and
            // y 100 give 1600 − 1100 = 500, which is above 240px at density 3, so
            // showHuoPinPrompt(100) is called.
            if (screenH - (childHeight - y) > DimensUtils.dp2px(mContext, 80)) {
                if (mListener != null) {
                    mListener.showHuoPinPrompt(y);
                }
            }
        }
    }

    /**
     * Callbacks for the host: opening a group by its bottom type and URL, opening the counter tool
     * by name and URL, and showing the group prompt at an offset.
     */
    public interface HuoPinListener {
        void entryToTuanInfo(String type, String contentUrl);

        void entryCounter(String name, String url);

        void showHuoPinPrompt(int y);
    }

    /**
     * 在这个函数里面加载商品的activity模块信息
     */
    public void setActivityData(GetProductDeatilResult result, Context context) {
        // Stored first because all three update methods inflate views, read resources or load
        // images through mContext.
        mContext = context;

        updatePrice(result);
        updateGoodsTitle(result);
        updatePinDanList(result);
        // The discount line shows only when the plus text is non-empty; otherwise it is removed
        // from the layout.
        if (result.getData() != null && !TextUtils.isEmpty(result.getData().getPlusText())) {
            tvDiscount.setVisibility(VISIBLE);
            tvDiscount.setText(result.getData().getPlusText());
        } else {
            tvDiscount.setVisibility(GONE);
        }
        // The fixed-price label is hidden for negotiated promotions and shown otherwise. The steps
        // view then gets the same data and context.
        if (result.getData().isPromotionNegotiation()) {
            tv_goods_fixedPrice.setVisibility(GONE);
        } else {
            tv_goods_fixedPrice.setVisibility(VISIBLE);
        }
        //设置步骤
        stepsLayout.setActivityData(result.getData(), mContext);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after XML inflation, so every child looked up in initView already exists.
        initView();
    }

    /**
     * Replaces any earlier listener. Passing null is allowed, because each click and prompt path
     * checks for a listener first.
     */
    public void setActivityListener(HuoPinListener listener) {
        this.mListener = listener;
    }
}
