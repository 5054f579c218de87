/*
 * Fills a product-detail header view from a GetProductDeatilResult: title and subtitle, shop name,
 * the price block with a stock badge, a plus-text tag, a club row, a turnover count and step
 * prices. setNormalData is the entry point. It stores the context, runs updatePrice, updateTitle
 * and updateStore in that order, then sets the remaining labels and passes the data to the steps
 * layout. Child views are resolved once in initView. User actions go to a NormalListener
 * registered with setNormalListener, except the club link, which opens a browser activity
 * directly.
 */
package com.zalbelia.homedoapp.view.weight;

import android.content.Context;
import android.content.Intent;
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
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.utils.CopyTextHelper;
import com.zalbelia.homedoapp.utils.GoodsJudgeTask;
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.utils.SpannableStringUtils;

/**
 * Every view field stays null until initView runs, so no update method may run before the layout
 * has been inflated and initView has completed.
 */
public class GoodsDetailNormalLayout extends LinearLayout {

    private TextView mGoodsTitleTv;
    private TextView mGoodSubTitleTv;
    private TextView mStoreNameFrom;
    private TextView mStoreNameTv;
    private ImageView mGoodsCounterIv;
    private LinearLayout mNormalVipPriceLayout;
    private TextView mNormalVipPriceTextTv;
    private TextView mNormalVipPriceTv;
    private TextView mNormalWholeSaleTv;


    private TextView mNormalMinNum;
    private TextView mNormalWholeSalePriceTv;
    private ImageView mStockoutIcon;
    private TextView showStepPriceTv;
    private TextView mNotLoginOrVipTv;

    /**
     * Optional host callback. The show-price, identify and login handlers check it for null before
     * calling.
     */
    private NormalListener mListener;
    /**
     * Assigned only in setNormalData and read by price formatting and color lookups, so every
     * method that uses it must run after that assignment.
     */
    private Context context;
    private TextView priceReduceText;//降价标签


    /**
     * 成交件数
     */
    private LinearLayout ll_turnover;
    private TextView tv_turnover;

    /**
     * 阶梯价
     */
    private GoodsDetailStepsLayout stepsLayout;
    private TextView tv_goods_fixedPrice;
    //特价标识
    private TextView tvDiscount;
    //规格布局
    private RelativeLayout rlClub;
    private RelativeLayout rlClubJump;
    private TextView tvClubName;
    private TextView tvClubText;

    /**
     * Handlers read mListener when a click happens, so a listener set after setNormalData still
     * receives clicks from views that are already wired.
     */
    public void setNormalListener(NormalListener activityListener) {
        mListener = activityListener;

    }

    /**
     * Callbacks the host implements for SKU selection, login, identity verification and the
     * counter tool; this layout does not handle these actions itself.
     */
    public interface NormalListener {
        void showSkuView(View view);

        void goToLogin();

        void goToIdentify();

        void entryCounter(String productName, String url);
    }


    /**
     * Delegates to the two-argument constructor to inflate the children, then calls initView
     * directly, because onFinishInflate only runs when this view is itself created from XML.
     */
    public GoodsDetailNormalLayout(Context context) {
        this(context, null);
        initView();
    }


    /**
     * Inflating with attachToRoot true adds the layout's children directly to this LinearLayout,
     * which is why initView can find them with findViewById.
     */
    public GoodsDetailNormalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_goods_detail_normal, this, true);
    }

    /**
     * Reads priceOriginal from the price info. When it is null or empty, the VIP price layout is
     * hidden. Otherwise the label text and the formatted price at size 12 are filled in, which
     * needs context to be set.
     */
    private void initNormalVipPrice(GetProductDeatilResult getProductDeatilResult) {
        String priceOriginal = getProductDeatilResult.getData().getProductInfo().getGoodsInfo().getPriceInfo().getPriceOriginal();
        if (TextUtils.isEmpty(priceOriginal)) {
            mNormalVipPriceLayout.setVisibility(View.GONE);
        } else {
            mNormalVipPriceLayout.setVisibility(View.GONE);
            mNormalVipPriceTextTv.setText(getProductDeatilResult.getData().getProductInfo().getGoodsInfo().getPriceInfo()
                    .getPriceOriginalText());
            mNormalVipPriceTv.setText(SpannableStringUtils.getGoodsPriceString(context, priceOriginal, 12));
        }
    }

    /**
     * Called after this view's XML has been inflated, when the children exist and can be looked
     * up.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    /**
     * Resolves every child view into its field, enables long-press copy on the title, and wires
     * the show-price label.
     */
    private void initView() {
        ll_turnover = (LinearLayout) findViewById(R.id.ll_turnover);
        tv_turnover = (TextView) findViewById(R.id.tv_turnover);
        stepsLayout = (GoodsDetailStepsLayout) findViewById(R.id.view_steps);
        tv_goods_fixedPrice = (TextView) findViewById(R.id.tv_goods_fixedPrice);
        //折扣
        tvDiscount = (TextView) findViewById(R.id.tv_discount);
        mNormalMinNum = (TextView) findViewById(R.id.min_num_to_buy);
        mNormalWholeSaleTv = (TextView) findViewById(R.id.wholesale_price_tv);
        mStockoutIcon = (ImageView) findViewById(R.id.stockout_icon);
        mNormalWholeSalePriceTv = (TextView) findViewById(R.id.wholesale_price);
        mNormalVipPriceLayout = (LinearLayout) findViewById(R.id.normal_vip_price_layout);
        showStepPriceTv = (TextView) findViewById(R.id.show_price);
        mNormalVipPriceTextTv = (TextView) findViewById(R.id.vip_price_tv);
        mNormalVipPriceTv = (TextView) findViewById(R.id.vip_price);
        mNotLoginOrVipTv = (TextView) findViewById(R.id.login_for_more_profit);
        mGoodsTitleTv = (TextView) findViewById(R.id.main_title_tv);
        CopyTextHelper.enableLongClickCopy(mGoodsTitleTv,false);
        mGoodSubTitleTv = (TextView) findViewById(R.id.sub_title_tv);
        mGoodsCounterIv = (ImageView) findViewById(R.id.goods_detail_counter);
        mStoreNameFrom = (TextView) findViewById(R.id.store_name_from_tv);
        mStoreNameTv = (TextView) findViewById(R.id.store_name_tv);
        priceReduceText = (TextView) findViewById(R.id.price_reduce_text);
        //规格布局
        rlClub = (RelativeLayout) findViewById(R.id.rl_club);
        rlClubJump = (RelativeLayout) findViewById(R.id.rl_club_jump);
        tvClubName = (TextView) findViewById(R.id.tv_club_name);
        tvClubText = (TextView) findViewById(R.id.tv_club_text);
        // Passes the clicked label itself to showSkuView so the host can anchor the SKU view to
        // it.
        showStepPriceTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.showSkuView(v);
            }
        });
    }


    /**
     * Negotiated-price presentation: the price value shows the fixed negotiable text, and the VIP
     * price block is removed.
     */
    private void setDiscussStyle() {
        mNormalWholeSaleTv.setVisibility(GONE);
        mNormalWholeSalePriceTv.setText("面议");
        mNormalVipPriceLayout.setVisibility(GONE);
    }


    /**
     * Shows the price-reduce tag when its text is present. It then branches on
     * GoodsJudgeTask.isDisscussPriceGoods: negotiable goods get setDiscussStyle. Other goods get
     * the price at size 12, the VIP price with a strike-through, and the show-price entry toggled
     * by the step-pricing flag.
     */
    private void showLoginAndVipStyle(GetProductDeatilResult getProductDeatilResult) {
//        price
        if (!TextUtils.isEmpty(getProductDeatilResult.getData().getProductInfo().getGoodsInfo().getPriceInfo().getPriceReduceText())) {
            // The reduce tag is visible only when getPriceReduceText is non-empty; otherwise it is
            // removed from the layout.
            priceReduceText.setText(getProductDeatilResult.getData().getProductInfo().getGoodsInfo().getPriceInfo().getPriceReduceText());
            priceReduceText.setVisibility(View.VISIBLE);
        } else {
            priceReduceText.setVisibility(View.GONE);
        }
        if (GoodsJudgeTask.isDisscussPriceGoods(getProductDeatilResult)) {
            setDiscussStyle();
        } else {
            mNormalWholeSaleTv.setVisibility(GONE);
            mNormalWholeSalePriceTv.setVisibility(VISIBLE);
            mNotLoginOrVipTv.setVisibility(GONE);

            String price = getProductDeatilResult.getData().getProductInfo().getGoodsInfo().getPriceInfo().getPrice();
            String priceText = getProductDeatilResult.getData().getProductInfo().getGoodsInfo().getPriceInfo().getPriceText();
            if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(priceText)) {
                mNormalWholeSaleTv.setVisibility(GONE);
                mNormalWholeSaleTv.setText(priceText);
            } else {
                mNormalWholeSaleTv.setVisibility(GONE);
            }
            mNormalWholeSalePriceTv.setText(SpannableStringUtils.getGoodsPriceString(context, price, 12));
            initNormalVipPrice(getProductDeatilResult);
            // setFlags replaces all paint flags with strike-through alone, dropping anti-aliasing,
            // so the next line must run after it to turn anti-aliasing back on.
            mNormalVipPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mNormalVipPriceTv.getPaint().setAntiAlias(true);
            // Step pricing enabled shows the entry that opens the SKU view via showSkuView. This
            // decision overrides what showOrhideStepPrice set earlier in updatePrice.
            if (getProductDeatilResult.getData().getProductInfo().getGoodsInfo().isProductIsStepEnabled()) {
                showStepPriceTv.setVisibility(VISIBLE);
                mNormalWholeSaleTv.setTextColor(context.getResources().getColor(R.color.T20));
            } else {
                showStepPriceTv.setVisibility(GONE);
                mNormalWholeSaleTv.setTextColor(context.getResources().getColor(R.color.T20));
            }
        }
    }

    /**
     * Presentation for a logged-in user without VIP status. Negotiable goods show the negotiable
     * text in the VIP block with the value hidden; other goods show the VIP price. The status
     * label then takes the auth status text and routes taps to goToIdentify.
     */
    private void showLoginNotVipStyle(GetProductDeatilResult getProductDeatilResult) {
        if (GoodsJudgeTask.isDisscussPriceGoods(getProductDeatilResult)) {
            mNormalWholeSaleTv.setVisibility(GONE);
            mNormalWholeSalePriceTv.setVisibility(GONE);
            mNormalVipPriceLayout.setVisibility(VISIBLE);
            mNormalVipPriceTextTv.setText("面议");
            mNormalVipPriceTv.setVisibility(GONE);
        } else {
            mNormalWholeSaleTv.setVisibility(GONE);
            mNormalWholeSalePriceTv.setVisibility(GONE);
            initNormalVipPrice(getProductDeatilResult);
        }
        // INVISIBLE keeps the label's space in the layout while hiding it, unlike GONE.
        mNotLoginOrVipTv.setVisibility(INVISIBLE);
        // getAuthInfo is dereferenced without a null check, so this path requires auth info to be
        // present in the data.
        mNotLoginOrVipTv.setText(getProductDeatilResult.getData().getAuthInfo().getStatusText());
        mNotLoginOrVipTv.setEnabled(true);
        mNotLoginOrVipTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.goToIdentify();
            }
        });
        showOrhideStepPrice(getProductDeatilResult);
    }

    /**
     * Presentation for a user who is not logged in. It mirrors showLoginNotVipStyle, but the
     * status label stays visible and taps go to goToLogin. The step-price decision is made only
     * for goods that are not negotiable.
     */
    private void showNotLoginStyle(GetProductDeatilResult getProductDeatilResult) {
//        price
        if (GoodsJudgeTask.isDisscussPriceGoods(getProductDeatilResult)) {
            mNormalWholeSaleTv.setVisibility(GONE);
            mNormalWholeSalePriceTv.setVisibility(GONE);
            mNormalVipPriceLayout.setVisibility(VISIBLE);
            mNormalVipPriceTextTv.setText("面议");
            mNormalVipPriceTv.setVisibility(GONE);
        } else {
            showOrhideStepPrice(getProductDeatilResult);
            mNormalWholeSaleTv.setVisibility(GONE);
            mNormalWholeSalePriceTv.setVisibility(GONE);
            initNormalVipPrice(getProductDeatilResult);
        }
        // getAuthInfo must be non-null here, or this line throws.
        mNotLoginOrVipTv.setText(getProductDeatilResult.getData().getAuthInfo().getStatusText());
        mNotLoginOrVipTv.setVisibility(VISIBLE);
        mNotLoginOrVipTv.setEnabled(true);
        mNotLoginOrVipTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.goToLogin();
            }
        });
    }

    /**
     * The show-price entry appears only when auth info is null and step pricing is enabled. For
     * example, null auth with steps enabled shows it, while any non-null auth hides it whatever
     * the step flag says.
     */
    private void showOrhideStepPrice(GetProductDeatilResult getProductDeatilResult) {
        if (getProductDeatilResult.getData().getAuthInfo() == null && getProductDeatilResult.getData().getProductInfo().getGoodsInfo().isProductIsStepEnabled()) {
            mNormalWholeSaleTv.setVisibility(GONE);
            mNormalWholeSaleTv.setTextColor(context.getResources().getColor(R.color.T20));
            showStepPriceTv.setVisibility(VISIBLE);
        } else {
            mNormalWholeSaleTv.setVisibility(GONE);
            mNormalWholeSaleTv.setTextColor(context.getResources().getColor(R.color.T20));
            showStepPriceTv.setVisibility(GONE);
        }
    }

    /**
     * Returns early, changing nothing, if productInfo, goodsInfo or priceInfo is null; getData
     * itself is assumed non-null. It sets the minimum-quantity text from priceDesc, picks the
     * stock badge, then applies the step-price and login/VIP presentation in that order.
     */
    private void updatePrice(GetProductDeatilResult getProductDeatilResult) {
        if (getProductDeatilResult.getData().getProductInfo() == null || getProductDeatilResult.getData().getProductInfo().getGoodsInfo() == null || getProductDeatilResult.getData().getProductInfo().getGoodsInfo().getPriceInfo() == null) {
            return;
        }
        GetProductDeatilResult.DataBean.ProductInfo.PriceInfo priceInfo = getProductDeatilResult.getData().getProductInfo().getGoodsInfo().getPriceInfo();
        if (TextUtils.isEmpty(priceInfo.getPriceDesc())) {
            mNormalMinNum.setVisibility(View.GONE);
        } else {
            mNormalMinNum.setText(priceInfo.getPriceDesc());
            mNormalMinNum.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(priceInfo.getPriceText())) {
            mNormalWholeSaleTv.setVisibility(View.GONE);
        } else {
            mNormalWholeSaleTv.setText(priceInfo.getPriceText());
            mNormalWholeSaleTv.setVisibility(View.GONE);
        }

        // The first matching check wins: sold out, then out of stock, then activity sold out, then
        // activity out of stock. A product flagged both sold out and out of stock therefore gets
        // the sold-out drawable.
        if (GoodsJudgeTask.isSoldOutGoods(getProductDeatilResult)) {
            mStockoutIcon.setVisibility(View.VISIBLE);
            mStockoutIcon.setImageResource(R.drawable.biaoqian_xiajia);
        } else if (GoodsJudgeTask.isOutOfStock(getProductDeatilResult)) {
            mStockoutIcon.setVisibility(View.VISIBLE);
            mStockoutIcon.setImageResource(R.drawable.biaoqian_wuhuo);
        } else if (GoodsJudgeTask.isActivitySoldOut(getProductDeatilResult)) {
            mStockoutIcon.setVisibility(View.VISIBLE);
            mStockoutIcon.setImageResource(R.drawable.biaoqian_qiangguang);
        } else if (GoodsJudgeTask.isActivityOutOfStock(getProductDeatilResult)) {
            mStockoutIcon.setVisibility(View.VISIBLE);
            mStockoutIcon.setImageResource(R.drawable.biaoqian_quehuo);
        } else {
            mStockoutIcon.setVisibility(View.GONE);
        }
//          设置阶梯价
        showOrhideStepPrice(getProductDeatilResult);
//           登陆  VIP设置
        showLoginAndVipStyle(getProductDeatilResult);
    }

    /**
     * Returns early, leaving the store views as they were, when productInfo or shopInfo is null.
     * An empty shop name hides the "from" label and the name together so neither appears alone.
     */
    private void updateStore(GetProductDeatilResult getProductDeatilResult) {

        if (getProductDeatilResult.getData().getProductInfo() == null || getProductDeatilResult.getData().getProductInfo().getShopInfo() == null) {
            return;
        }
        GetProductDeatilResult.DataBean.ProductInfo.ShopInfo shopInfo = getProductDeatilResult.getData().getProductInfo().getShopInfo();
        if (TextUtils.isEmpty(shopInfo.getShopName())) {
            mStoreNameFrom.setVisibility(GONE);
            mStoreNameTv.setVisibility(GONE);
        } else {
            mStoreNameFrom.setVisibility(VISIBLE);
            mStoreNameTv.setVisibility(VISIBLE);
            mStoreNameTv.setText(shopInfo.getShopName());
        }
    }

    /**
     * Sets the title and subtitle when goodsInfo exists, hiding the subtitle when it is empty. It
     * then shows either the counter tool icon, when the tools info has a URL, or the turnover row,
     * never both.
     */
    private void updateTitle(GetProductDeatilResult getProductDeatilResult) {
        if (getProductDeatilResult.getData().getProductInfo() != null && getProductDeatilResult.getData().getProductInfo().getGoodsInfo() != null) {
            mGoodsTitleTv.setText(getProductDeatilResult.getData().getProductInfo().getGoodsInfo().getGoodsName());
            if (TextUtils.isEmpty(getProductDeatilResult.getData().getProductInfo().getGoodsInfo().getSubName())) {
                mGoodSubTitleTv.setVisibility(View.GONE);
            } else {
                mGoodSubTitleTv.setText(getProductDeatilResult.getData().getProductInfo().getGoodsInfo().getSubName());
            }
        }
        // Declared final so the click handler below can capture it.
        final GetProductDeatilResult.DataBean.ToolsInfoInfo toolsInfo = getProductDeatilResult.getData().getToolsInfoInfo();
        if (toolsInfo == null || TextUtils.isEmpty(toolsInfo.getUrl())) {
            mGoodsCounterIv.setEnabled(false);
            mGoodsCounterIv.setVisibility(INVISIBLE);
            //是否显示成交件数
            if (getProductDeatilResult.getData().getTurnover() > 0) {
                ll_turnover.setVisibility(View.VISIBLE);
                tv_turnover.setText(NumberUtil.formatTransactionCount(getProductDeatilResult.getData().getTurnover()));
            } else {
                ll_turnover.setVisibility(View.GONE);
            }
        } else {
            ll_turnover.setVisibility(View.GONE);
            mGoodsCounterIv.setEnabled(true);
            mGoodsCounterIv.setVisibility(VISIBLE);
            mGoodsCounterIv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This handler calls mListener without a null check, so setNormalListener must
                    // have been called before the user can tap the icon.
                    mListener.entryCounter(toolsInfo.getName(), toolsInfo.getUrl());
                }
            });
        }
    }

    /**
     * A null result returns without touching any view. The context is stored before the update
     * methods that need it run. getData is null-checked only for the plus text; the club,
     * negotiation and steps steps dereference it directly.
     */
    public void setNormalData(final GetProductDeatilResult getProductDeatilResult, final Context ctx) {
        if (getProductDeatilResult == null) {
            return;
        }
        // Must come before updatePrice, because price formatting and getColor read this field.
        context = ctx;
//        更新价格
        updatePrice(getProductDeatilResult);
//        更新标题
        updateTitle(getProductDeatilResult);
//        更新商店名
        updateStore(getProductDeatilResult);
        // The plus-text tag shows only when data exists and getPlusText is non-empty.
        if (getProductDeatilResult.getData() != null && !TextUtils.isEmpty(getProductDeatilResult.getData().getPlusText())) {
            tvDiscount.setVisibility(VISIBLE);
            tvDiscount.setText(getProductDeatilResult.getData().getPlusText());
        } else {
            tvDiscount.setVisibility(GONE);
        }

        //////////////规格布局///////

        if (getProductDeatilResult.getData().getProductInfo() == null || getProductDeatilResult.getData().getProductInfo().getGoodsInfo() == null
                || TextUtils.isEmpty(getProductDeatilResult.getData().getProductInfo().getGoodsInfo().getClubName())) {
            // The club row is hidden when productInfo, goodsInfo or clubName is missing. When
            // shown, its jump area appears only if a club link URL is present.
            rlClub.setVisibility(GONE);
        } else {
            rlClub.setVisibility(VISIBLE);
            tvClubName.setText(getProductDeatilResult.getData().getProductInfo().getGoodsInfo().getClubName());
            tvClubText.setText(getProductDeatilResult.getData().getProductInfo().getGoodsInfo().getClubTipStr());
            if (TextUtils.isEmpty(getProductDeatilResult.getData().getProductInfo().getGoodsInfo().getClubLinkUrl())) {
                rlClubJump.setVisibility(GONE);
            } else {
                rlClubJump.setVisibility(VISIBLE);
                // Re-reads the link at click time and opens BrowserWebViewActivity with it under
                // the "url" extra, using the ctx passed to setNormalData.
                rlClubJump.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(getProductDeatilResult.getData().getProductInfo().getGoodsInfo().getClubLinkUrl())) {
                            //跳转
                            Intent intent = new Intent(ctx, BrowserWebViewActivity.class);
                            intent.putExtra("url", getProductDeatilResult.getData().getProductInfo().getGoodsInfo().getClubLinkUrl());
                            ctx.startActivity(intent);
                        }
                    }
                });
            }
        }
//        面议商品隐藏
        if (getProductDeatilResult.getData().isNegotiation()) {
            // Uses the data-level isNegotiation flag, which is separate from the GoodsJudgeTask
            // check used for the price block, to hide the fixed-price label for negotiated goods.
            tv_goods_fixedPrice.setVisibility(GONE);
        } else {
            tv_goods_fixedPrice.setVisibility(VISIBLE);
        }

        // Runs last and is reached even when productInfo is null, so the steps layout receives the
        // whole data object and decides for itself what to show.
        stepsLayout.setActivityData(getProductDeatilResult.getData(), ctx);

    }


}
