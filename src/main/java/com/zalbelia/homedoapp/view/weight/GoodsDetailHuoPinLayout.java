/*
 * Fills the header of a product detail for the HuoPin activity. setActivityData stores the context
 * in mContext, then runs updatePrice, updateGoodsTitle and updatePinDanList, sets the plus-text
 * and fixed-price labels, and forwards the data to GoodsDetailStepsLayout. mContext is shared
 * state read by the price, list and scroll methods, so setActivityData must run before any of
 * them. updatePinDanList builds one row view per opened group into huopinDetailView and pages the
 * rows through a HuoPinDetailViewPager with an indicator. onClickChangedShow later reads that list
 * and the views' positions to decide whether to ask the HuoPinListener for a prompt, and
 * row-button and counter taps go to the same listener.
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

/**
 * 活拼
 *
 * */

public class GoodsDetailHuoPinLayout extends LinearLayout {

    private TextView mainTitle;
    private TextView subTitle;
    private TextView minNum;
    private TextView activityLeftTitle;
    private TextView activityPrice;
    private TextView priceReduceText;
    private TextView normalPrice;
    private LinearLayout ll_turnover;
    private TextView tv_turnover;

    private LinearLayout mHasOpenedHuopinLayout;
    private IndicatorLayout mhuopinDetailIndicator;
    private HuoPinDetailViewPager huopinDetailVP;

    private TextView huopinTitle;
    private TextView huopinDeposit;
    private TextView huopinTargetCount;
    private TextView huopinReachCount;

    private ImageView counter;
    private RelativeLayout activityPriceLayout;
    private GoodsDetailStepsLayout stepsLayout;
    private HuoPinListener mListener;//点击事件
    private ArrayList<View> huopinDetailView;

    private Context mContext;
    private TextView tvDiscount ;//是否有折扣信息
    private TextView tv_goods_fixedPrice ;//是否是商品指定价

    private static final long dayTimeMillis = 86400000L;

    //按钮状态对应值：
    //11 已开团，前往拼单
    //12 交保证金
    //13 已参团，敬请期待
    //14 支付尾款

    private static final String BOTTON_TYPE_GOTO_CANTUAN = "11";
    private static final String BOTTON_TYPE_PAY_DEPOSIT = "12";
    private static final String BOTTON_TYPE_ALREADY_CANTUAN = "13";
    private static final String BOTTON_TYPE_PAY_RETAINAGE = "14";

    /**
     * This constructor binds the fields itself, because onFinishInflate is not called for a view
     * created in code.
     */
    public GoodsDetailHuoPinLayout(Context context) {
        this(context, null);
        initView();
    }

    public GoodsDetailHuoPinLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates with attachToRoot true, so the layout's children become children of this
        // LinearLayout; the fields are bound later by initView.
        LayoutInflater.from(context).inflate(R.layout.view_goods_detail_huopin, this
                , true);
    }

    private void initView() {
        ll_turnover = (LinearLayout) findViewById(R.id.ll_turnover);
        tv_turnover = (TextView) findViewById(R.id.tv_turnover);
        stepsLayout =  (GoodsDetailStepsLayout) findViewById(R.id.view_steps);
        tv_goods_fixedPrice = (TextView) findViewById(R.id.tv_goods_fixedPrice);
        tvDiscount = (TextView) findViewById(R.id.tv_discount);
        activityPriceLayout = (RelativeLayout) findViewById(R.id.activity_price_layout);
        mHasOpenedHuopinLayout = (LinearLayout) findViewById(R.id.layout_has_opened_huopin);
        activityPrice = (TextView) findViewById(R.id.activity_price);
        normalPrice = (TextView) findViewById(R.id.normal_price);
        priceReduceText = (TextView) findViewById(R.id.price_reduce_text);
        huopinDeposit = (TextView) findViewById(R.id.huopin_deposit);
        huopinTargetCount = (TextView) findViewById(R.id.huopin_target_count);
        huopinReachCount = (TextView) findViewById(R.id.huopin_reach_count);
        mainTitle = (TextView) findViewById(R.id.main_title_tv);
        CopyTextHelper.enableLongClickCopy(mainTitle,false);
        subTitle = (TextView) findViewById(R.id.sub_title_tv);
        counter = (ImageView) findViewById(R.id.goods_detail_counter);
        minNum = (TextView) findViewById(R.id.min_num_to_buy);
        huopinTitle = (TextView) findViewById(R.id.huopin_title);
        mhuopinDetailIndicator = (IndicatorLayout) findViewById(R.id.indicator_huopin_detail);
        huopinDetailVP = (HuoPinDetailViewPager) findViewById(R.id.vp_huopin_detail);
        activityLeftTitle = (TextView) findViewById(R.id.activity_left_title);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    /**
     * mContext is assigned first because updatePrice and updatePinDanList read it instead of
     * taking the context as an argument.
     */
    public void setActivityData(GetProductDeatilResult data, Context context) {
        mContext = context ;
        updatePrice(data);
        updateGoodsTitle(data);
        updatePinDanList(data);
        if(data.getData()!=null&&!TextUtils.isEmpty(data.getData().getPlusText())){
            tvDiscount.setVisibility(VISIBLE);
            tvDiscount.setText(data.getData().getPlusText());
        }else{
            tvDiscount.setVisibility(GONE);
        }
        // A promotion-negotiation product hides the fixed-price label; any other product shows it.
        if(data.getData().isPromotionNegotiation()){
            tv_goods_fixedPrice.setVisibility(GONE);
        }else{
            tv_goods_fixedPrice.setVisibility(VISIBLE);
        }
        stepsLayout.setActivityData(data.getData(),context);
    }

    /**
     * Sets the titles, the minimum-quantity text and the counter/turnover pair. It returns early
     * when goods info or price info is missing, leaving the remaining views unchanged.
     */
    private void updateGoodsTitle(GetProductDeatilResult data) {
        if (data.getData().getProductInfo() == null || data.getData().getProductInfo().getGoodsInfo() == null) {
            return;
        }
        GetProductDeatilResult.DataBean.ProductInfo.GoodsInfo goodsInfo = data.getData().getProductInfo()
                .getGoodsInfo();
        mainTitle.setText(goodsInfo.getGoodsName());
        subTitle.setText(goodsInfo.getSubName()) ;
        if (goodsInfo.getPriceInfo() == null) {
            return;
        }

        if (TextUtils.isEmpty(goodsInfo.getPriceInfo().getPriceDesc())) {
            minNum.setVisibility(GONE);
        } else {
            minNum.setVisibility(VISIBLE);
            minNum.setText(goodsInfo.getPriceInfo().getPriceDesc());
        }

        final  GetProductDeatilResult.DataBean.ToolsInfoInfo  toolsInfo = data.getData().getToolsInfoInfo();
        // A tools URL shows the counter and hides turnover. Without one, the counter is disabled
        // and kept INVISIBLE, and turnover shows only for a count above zero.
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
        // The listener captures this call's toolsInfo; taps reach it only while the counter is
        // enabled, which happens only in the branch where toolsInfo has a URL.
        counter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null){
                    mListener.entryCounter(toolsInfo.getName(),toolsInfo.getUrl());
                }
            }
        });
    }

    private void updatePinDanList(GetProductDeatilResult data) {
        // Returns without touching any row view when activity info, its detail or its HuoPin part
        // is missing. In that case huopinDetailView keeps whatever an earlier call built, or stays
        // null.
        if (data.getData().getActivityInfo() == null ||
                data.getData().getActivityInfo().getActivityDetail() == null ||
                data.getData().getActivityInfo().getActivityDetail().getHuoPin() == null) {
            return;
        }
        GetProductDeatilResult.DataBean.ActivityInfo.ActivityDetail.HuoPin huoPin = data.getData().getActivityInfo()
                .getActivityDetail().getHuoPin();
        // Creates a fresh list on every call, so rows from an earlier call are dropped and the
        // adapter built below gets only this call's rows.
        huopinDetailView = new ArrayList<>();
        huopinDetailView.clear();
        final List<GetProductDeatilResult.DataBean.ActivityInfo.ActivityDetail.HuoPin.PindanList> pindanList = huoPin
                .getPindanList();

        huopinTitle.setText(huoPin.getText());
        huopinDeposit.setText(huoPin.getDepositRatDesc());
        huopinTargetCount.setText(huoPin.getLevelCountDesc());
        huopinReachCount.setText(huoPin.getTimeDesc());
        // An empty list hides the whole opened-groups block; the title, deposit, target-count and
        // time texts above are still set.
        if (pindanList.isEmpty()) {
            mHasOpenedHuopinLayout.setVisibility(GONE);
        } else {
            String nowDate = huoPin.getNow() ;
            mHasOpenedHuopinLayout.setVisibility(VISIBLE);
            for (int i = 0; i < pindanList.size(); i++) {
                final GetProductDeatilResult.DataBean.ActivityInfo.ActivityDetail.HuoPin.PindanList pindan = pindanList
                        .get(i);
                // With a null root the attach flag has no effect. Each row comes back detached,
                // its XML root layout params are not applied, and it is handed to the adapter
                // instead.
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_has_opened_huopin,
                        null,true);
                TextView phoneNum =  (TextView)view.findViewById(R.id.phone_num);
                CustomImageView mUserIcon = (CustomImageView)view.findViewById(R.id.user_icon);
                final TextView companyName = (TextView) view.findViewById(R.id.huopin_company_name);
                TextView huopinStatus = (TextView) view.findViewById(R.id.huopin_status);
                TextView startHuopin = (TextView) view.findViewById(R.id.start_huopin);

                // Only button type 11 gets huopin_button_bg. Any other value, including null, gets
                // huopin_button_or_bg, because equals is called on the constant.
                if(BOTTON_TYPE_GOTO_CANTUAN.equals(pindan.getBottonType())) {
                    startHuopin.setBackgroundResource(R.drawable.huopin_button_bg);
                }else {
                    startHuopin.setBackgroundResource(R.drawable.huopin_button_or_bg);
                }
                startHuopin.setText(pindan.getBottonText());
                // Without a listener a tap does nothing. With one, a logged-out user is sent to
                // LoginActivity through mContext, and a logged-in user's tap passes the row's
                // button type and link URL to entryToTuanInfo.
                startHuopin.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            if (!AppConfig.getInstance(mContext).isLogin()) {
                                Intent toLoginIntent = new Intent(mContext, LoginActivity.class);
                                mContext.startActivity(toLoginIntent);
                            } else {
                                mListener.entryToTuanInfo(pindan.getBottonType(),pindan.getLinkUrl());
                            }
                        }
                    }
                });
                TimeCountDownLayoutHuopin textView = (TimeCountDownLayoutHuopin) view.findViewById(R.id.huopin_remain_time);

                companyName.setText(pindan.getTitle());
                companyName.setTextColor(mContext.getResources().getColor(R.color.NC38));
                phoneNum.setText(pindan.getSubTitle());
                huopinStatus.setText(pindan.getDescribe());
                //倒计时操作
                if(!TextUtils.isEmpty(pindan.getCountDownTime()) && !TextUtils.isEmpty(pindan.getEndDate())
                        && !TextUtils.isEmpty(nowDate)) {
                    // Runs only when the countdown time, the end date and the HuoPin's current
                    // time are all non-empty; the countdown time is tested but not used. The timer
                    // gets end minus now, both parsed as longs: an end of 1000500 and a now of
                    // 1000000 pass 500. A non-numeric value makes parseLong throw
                    // NumberFormatException.
                    textView.setTimer(Long.parseLong(pindan.getEndDate())-Long.parseLong(nowDate));
                }else {
                    textView.setVisibility(View.GONE);
                }

                // Loads the row's avatar from its file name, with head_touxiang_btn_normal as the
                // drawable argument.
                GlideLoadUtils.getInstance().glideLoad(mContext,pindan.getFileName(), mUserIcon, R.drawable.head_touxiang_btn_normal);
                huopinDetailView.add(view);
            }
            // The indicator shows only when there are more than five rows.
            if (huopinDetailView.size() > 5) {
                mhuopinDetailIndicator.setVisibility(VISIBLE);
            } else {
                mhuopinDetailIndicator.setVisibility(GONE);
            }
            HuoPinDetailAdapter huopinDetailAdapter = new HuoPinDetailAdapter(mContext, huopinDetailView);
            huopinDetailVP.setAdapter(huopinDetailAdapter);
            // The page count is the row count divided by five, rounded up. For 12 rows, 12/5 = 2
            // plus one page for the remainder gives 3; 10 rows give exactly 2. The indicator
            // starts at page 0.
            mhuopinDetailIndicator.setViewPager(huopinDetailVP, 0, huopinDetailView.size() % 5 == 0 ? huopinDetailView
                    .size() / 5 : huopinDetailView.size() / 5 + 1);

        }

    }

    /**
     * Like the title method, this returns early when goods have no price info.
     */
    private void updatePrice(GetProductDeatilResult data) {
        if (data.getData().getProductInfo() == null || data.getData().getProductInfo().getGoodsInfo() == null
                || data.getData().getProductInfo().getGoodsInfo().getPriceInfo() == null) {
            return;
        }
        // Reads the price strings straight through the nested getters; the formatter uses
        // mContext, which setActivityData must already have set.
        String price = data.getData().getProductInfo().getGoodsInfo().getPriceInfo().getPrice();
        String priceOriginal = data.getData().getProductInfo().getGoodsInfo().getPriceInfo().getPriceOriginal();
        activityPrice.setText(SpannableStringUtils.getGoodsPriceString(mContext, price, 12));
        normalPrice.setText(SpannableStringUtils.getGoodsPriceString(mContext,priceOriginal, 8));
        // setFlags replaces every paint flag with strike-through alone, so anti-aliasing is turned
        // back on in the next line.
        normalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        normalPrice.getPaint().setAntiAlias(true);


        // 设置印花的价格
        String priceReduceText = data.getData().getProductInfo().getGoodsInfo().getPriceInfo().getPriceReduceText();
        if(!TextUtils.isEmpty(priceReduceText)) {
            this.priceReduceText.setText(priceReduceText);
            this.priceReduceText.setVisibility(VISIBLE);
        }else {
            // INVISIBLE keeps the label's space, so the price row does not shift when there is no
            // reduce text.
            this.priceReduceText.setVisibility(INVISIBLE);
        }

        GetProductDeatilResult.DataBean.ActivityInfo activityInfo = data.getData().getActivityInfo();
        // Here the left title comes only from getPriceText. It is set before the activity info
        // check, so it is updated even when there is no activity info.
        activityLeftTitle.setText(data.getData().getProductInfo().getGoodsInfo().getPriceInfo().getPriceText());

        if (activityInfo == null) {
            return;
        }

        // A non-empty template colour must parse with Color.parseColor, or it throws
        // IllegalArgumentException; an empty one falls back to the T21 resource colour.
        if (TextUtils.isEmpty(activityInfo.getTemplateColour())) {
            activityPriceLayout.setBackgroundColor(mContext.getResources().getColor(R.color.T21));
        } else {
            activityPriceLayout.setBackgroundColor(Color.parseColor(activityInfo.getTemplateColour()));
        }

    }

    /**
     * Asks the listener to show a prompt when the opened-groups rows sit far enough above the
     * bottom of the usable screen. It returns at once until updatePinDanList has built a row list,
     * and acts only when that list holds more than five rows.
     */
    public synchronized void onClickChangedShow(int lasttime) {
        if (huopinDetailView == null)
            return;
        // The block's position is the indicator's top plus the opened-groups layout's top, each
        // measured from its own parent; lasttime is subtracted from this sum below.
        int huopinDetailLocationHeight = mhuopinDetailIndicator.getTop() + mHasOpenedHuopinLayout.getTop();
        // The usable height leaves out a 100 dp bar and the status bar. On a 1920-pixel display at
        // 3× density with a 75-pixel status bar, topBarHeight is 375 and screeHeight is 1545.
        int topBarHeight = DimensUtils.dp2px(mContext, 100) + WindowSizeUtil.getStatusBarHeight(mContext);

        //当前位置将要经过的高度
        int newHeight = huopinDetailLocationHeight - lasttime;
        int screeHeight = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getHeight() - topBarHeight;
        if (huopinDetailView.size() > 5) {
            //距离不足一行时不显示
            if ((screeHeight - newHeight) > DimensUtils.dp2px(mContext, 80)) {
                // Example: with screeHeight 1545, a position of 1200 and lasttime 400, newHeight
                // is 800. The gap of 745 exceeds 80 dp (240 pixels at 3× density), so
                // showHuoPinPrompt receives 400.
                if (mListener != null)
                    mListener.showHuoPinPrompt(lasttime);
            }
        }

    }

    public void setActivityListener(HuoPinListener listener) {
        mListener = listener;
    }
    /**
     * Host callbacks. entryToTuanInfo gets a row's button type and link URL, showHuoPinPrompt gets
     * the lasttime value from onClickChangedShow, and entryCounter gets the tool's name and URL.
     */
    public  interface HuoPinListener{
        void entryToTuanInfo(String type,String url);
        void showHuoPinPrompt(int lasttime);
        void entryCounter(String type,String url);
    }
}
