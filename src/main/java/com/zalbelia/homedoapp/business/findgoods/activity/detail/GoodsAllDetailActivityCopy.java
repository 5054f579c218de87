/*
 * Shows one product's detail page: the spu and sku ids arrive as intent extras, a non-cancelable
 * loading dialog appears, and initData builds a LianYinDataGetter whose callbacks fill a lazily
 * created LianYingDetailViewCopy. A main-data response triggers the expand-data request, and the
 * expand response closes the loader and renders the page. One reusable sku dialog handles
 * add-to-cart, switching sku (which refetches everything) and seckill buying, which first checks
 * delivery support and then requests order-pay info before opening a settlement web view. Customer
 * service walks a chain of camera, storage and audio permission prompts before requesting its URL.
 * The activity registers as a login observer in onCreate and unregisters in onDestroy.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.detail;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obtaren.ObtarenAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.UserOrdersActivity;
import com.zalbelia.homedoapp.activity.shoppingcart.ShoppingCartActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.activity.webview.SettlementWebViewActivity;
import com.zalbelia.homedoapp.base.OldBaseActivity;
import com.zalbelia.homedoapp.bean.KeFuData;
import com.zalbelia.homedoapp.bean.MainRecommendGoodsResult;
import com.zalbelia.homedoapp.bean.member.CityResult;
import com.zalbelia.homedoapp.bean.member.EUserOrderStatus;
import com.zalbelia.homedoapp.business.findgoods.activity.view.detail.LianYingDetailViewCopy;
import com.zalbelia.homedoapp.business.findgoods.activity.view.detail.ShareViewForGoodsDetail;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.ExpandBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.HistoryBroswerBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.RedisBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SImpleDetailBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SalePropertyBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SeckillOrderPayBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SupportSendBean;
import com.zalbelia.homedoapp.business.findgoods.dialog.detail.GoodsSimpleLianYingDialog;
import com.zalbelia.homedoapp.business.findgoods.fragment.detail.GoodsDetailSimpleOneFragmentNewCopy;
import com.zalbelia.homedoapp.business.findgoods.getter.detail.LianYinDataGetter;
import com.zalbelia.homedoapp.business.findgoods.net.request.PromotionQueueRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.SeckillOrderPayRequest;
import com.zalbelia.homedoapp.business.findgoods.net.request.SupportSendsRequest;
import com.zalbelia.homedoapp.business.findproject.bean.GoodsInfoResult;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.observer.IObserver;
import com.zalbelia.homedoapp.observer.login_observer.LoginObserverService;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.CallPhoneUtil;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.dialog.MoreDialog;
import com.zalbelia.homedoapp.view.dialog.ProvityTipAlertDialog;
import com.zalbelia.homedoapp.view.popupwindow.ShareViewForInvition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the detail view's listener, the fragment's listener and a login observer, so button
 * presses in the view, fragment events and login changes all come back into this activity.
 */
public class GoodsAllDetailActivityCopy extends OldBaseActivity implements LianYingDetailViewCopy.IGoodsDetailViewListener, GoodsDetailSimpleOneFragmentNewCopy.OnGoodsLianyingListener, IObserver<Object> {

    /**
     * 秒杀商品spuid
     */
    public static String SPU_KEY = "seckill_spuId";
    /**
     * 秒杀商品skuId
     */
    public static String GOODS_KEY = "seckill_goodsId";

    /**
     * 秒杀促销id
     */
    public static String PROMOTIONID_KEY = "seckill_promotionId";


    /**
     * This activity only ever sets the flag to false (in refresh, onSelectGoodProperty and
     * onDestroy); it is public, so other code may read or set it.
     */
    public boolean isRefrenshTop = false;

    /**
     * 需要登陆的request_code
     */
    public static final int KEY_REQUEST_CODE_LOGIN = 1124;//返回码
    /**
     * Static launcher that puts the spu and sku ids under SPU_KEY and GOODS_KEY; a null context
     * returns without starting anything, and no promotion id extra is added.
     */
    public static void ToGoodsLianYinActivityAll(Context context, String spuId, String skuId) {
        if (context == null) return;
        Intent intent = new Intent(context, GoodsAllDetailActivityCopy.class);
        intent.putExtra(SPU_KEY, spuId);
        intent.putExtra(GOODS_KEY, skuId);
        context.startActivity(intent);
    }


    /**
     * 埋点
     *
     */
    private void anlysysGoodsDetailPageview(GoodsInfoResult resultData) {
        // Returns early when the result or its data is missing, so no event is sent for an empty
        // response.
        if (resultData == null || resultData.getData() == null) {
            return;
        }
        GoodsInfoResult.DataBean data = resultData.getData();
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("$title", "商品详情页");
        properties.put("content_type", "商品详情页");
        properties.put("item_id", data.getProductId());
        properties.put("item_code", data.getRealProductId());
        properties.put("item_u8_code", data.getCode());
        properties.put("item_specific_module", data.getModel());
        properties.put("item_name", data.getName());
        properties.put("first_category_id", data.getCategoryId1());
        properties.put("second_category_id", data.getCategoryId2());
        properties.put("third_category_id", data.getCategoryId3());
        properties.put("first_category", data.getCategoryName1());
        properties.put("second_category", data.getCategoryName2());
        properties.put("third_category", data.getCategoryName3());
        properties.put("string_price", data.getPrice());
        properties.put("string_price_pro", data.getActivityPrice());
        properties.put("string_stp_price1", data.getStepPrice1());
        properties.put("string_stp_price2", data.getStepPrice2());
        properties.put("string_stp_price3", data.getStepPrice3());
        properties.put("string_stp_price4", data.getStepPrice4());
        properties.put("string_stp_price5", data.getStepPrice5());
        properties.put("string_stp_num1", data.getStepNum1());
        properties.put("string_stp_num2", data.getStepNum2());
        properties.put("string_stp_num3", data.getStepNum3());
        properties.put("string_stp_num4", data.getStepNum4());
        properties.put("string_stp_num5", data.getStepNum5());
        properties.put("brand_id", data.getBrandId());
        properties.put("brand_name", data.getBrand());
        properties.put("min_buy_num", data.getOrderMinCount());
        properties.put("min_buy_unit", data.getUnit());
        // Stock is reported as text: a count of 3 gives 有货 (in stock), and 0 or any negative count
        // gives 无货 (out of stock); the promotional stock further down uses the same rule.
        properties.put("stock_status", data.getCount() > 0 ? "有货" : "无货");
        properties.put("shelf_status", data.isSales() ? "上架" : "下架");
        properties.put("event_id", data.getPromotionId());
        properties.put("event_name", data.getPromotionName());
        properties.put("activity_tag", data.getActivityTag());
        properties.put("activity_tag", data.getActivityTag());
        properties.put("stock_status_pro", data.getCountPromotionAvailable() > 0 ? "有货" : "无货");
        properties.put("shop_id", data.getShopId());
        properties.put("shop_name", data.getShopName());
        // Sends every collected property as one "view_detail" event through the analytics agent,
        // with this activity as the context.
        ObtarenAgent.track(this, "view_detail", properties);
    }

    /**
     * The currently selected sku. It starts from the intent extra, is replaced by the sku in each
     * main-data response and by a property click in the sku dialog, and is used for the settlement
     * URL, login refreshes and the gift detail page.
     */
    String skuId;

    /**
     * Expects simpleDetailBean and its data to be loaded already. Title and content are copied
     * only when non-null, so ShareParams keeps its own defaults otherwise; the first image is used
     * only when the list is non-empty and its first entry is non-null; the share URL is copied as
     * it is, even when null.
     */
    private ShareParams getShareParams() {
        ShareParams params = new ShareParams();
        if (simpleDetailBean.getData().getShareTitle() != null) {
            params.setTitle(simpleDetailBean.getData().getShareTitle());
        }
        if (simpleDetailBean.getData().getShareContent() != null) {
            params.setContent(simpleDetailBean.getData().getShareContent());
        }
        if (simpleDetailBean.getData().getImageUrls() != null && !simpleDetailBean.getData().getImageUrls().isEmpty()
                && simpleDetailBean.getData().getImageUrls().get(0) != null) {
            params.setImgUrl(simpleDetailBean.getData().getImageUrls().get(0));
        }
        params.setUrl(simpleDetailBean.getData().getShareUrl());
        return params;
    }

    private void hidePic(final SImpleDetailBean bean) {
        // Posting with a 0 ms delay queues the view update on the UI thread, so it runs after the
        // current callback has finished, including the visibility changes it made.
        layoutWithNet.postDelayed(new Runnable() {
            @Override
            public void run() {
                mGoodsDetailView.updateView(bean);
            }
        }, 0);
    }

    /**
     * Each call builds a new data getter and a new order-pay request object and stores them in the
     * fields, replacing the earlier ones. It then fires five requests; their results come back
     * only through the listener set here.
     */
    private void initData() {
        lianYinDataGetter = new LianYinDataGetter(this);
        lianYinDataGetter.setSimpleListener(new LianYinDataGetter.SimpleListener() {
            @Override
            public void kefuFaild(String msg) {

            }

            @Override
            public void orderPaySuccess(SeckillOrderPayBean data) {

            }

            @Override
            public void kefuSuccess(KeFuData data) {


                // Opens nothing when the response, its data or its fixed part is missing or empty;
                // otherwise the page URL is the customer-service base constant followed by the
                // fixed part.
                if (data == null || data.getData() == null || data.getData().getFixed() == null || TextUtils.isEmpty(data.getData().getFixed()))
                    return;

                String url = ConstUrl.URL_53_KEFU + data.getData().getFixed();

                BrowserWebViewActivity.toWebviewActivity(GoodsAllDetailActivityCopy.this, url,  "在线客服", false);
            }

            @Override
            public void browserFaild(String msg) {

            }

            @Override
            public void broswerSuccess(HistoryBroswerBean data) {
                // The view is created on whichever callback needs it first. initView does nothing
                // while the activity is finishing, so the second null check stops the callback in
                // that case.
                if (mGoodsDetailView == null) {
                    initView();
                }
                if (mGoodsDetailView == null) return;

                // Pull-down is enabled only when the browse history has entries: a list of 2
                // enables it, while an empty list or missing data disables it.
                mGoodsDetailView.setCanPullDown(data != null && data.getData() != null && data.getData().getList().size() != 0);

            }

            @Override
            public void requestfaild(String msg) {
                // Only closes the loading dialog; no error view is shown for this failure.
                mDialog.dismiss(GoodsAllDetailActivityCopy.this, mDialog);
            }

            @Override
            public void onSuccessCity(CityResult result) {
                if (mGoodsDetailView == null) {
                    initView();
                }
                if (result != null&&mGoodsDetailView!=null) {
                    mGoodsDetailView.setCityData(result.getData());
                }
            }

            @Override
            public void onSuccessAddToShoppingCart() {
                // isDestroyed exists only from API 17, so on older platforms the toast is shown
                // without this check.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ){
                    if (isDestroyed()) return;
                }
                ToastUtils.showSmallCenter("加入成功");
                // The sku dialog closes only after the add succeeds, so it stays open on a failed
                // add.
                if (goodsSimpleDialog != null && goodsSimpleDialog.isShowing()) {
                    goodsSimpleDialog.dismiss();
                }
            }

            // The loader stays up through a successful main-data response and is closed later by
            // expandSuccess or a failure callback. A null or empty response closes it and leaves
            // the content layout hidden.
            @Override
            public void mainInfoSuccess(SImpleDetailBean data) {
                layoutWithNet.setVisibility(View.GONE);

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ){
                    if (isDestroyed()) {
                        mDialog.dismiss(GoodsAllDetailActivityCopy.this, mDialog);
                        return;
                    }
                }
                if (data == null || data.getData() == null) {
                    mDialog.dismiss(GoodsAllDetailActivityCopy.this, mDialog);
                } else {
                    // Keeps the bean for getShareParams, the sku dialog and expandSuccess, all of
                    // which read it later.
                    simpleDetailBean = data;
                    layoutWithNet.setVisibility(View.VISIBLE);
                    // The server's sku replaces the requested one. For example, refresh("") from
                    // startInSelf asks for no sku, and the sku returned here is then used for the
                    // expand request and later orders.
                    skuId = data.getData().getSkuId();

                    if (mGoodsDetailView == null) {
                        initView();
                    }
                    if (mGoodsDetailView == null) {
                        mDialog.dismiss(GoodsAllDetailActivityCopy.this, mDialog);
                        return;
                    }
                    // The expand request is chained here so that it always follows a stored
                    // main-data response.
                    lianYinDataGetter.requestExpandData(spuId, skuId);
                    layoutWithNet.setVisibility(View.VISIBLE);
                }
            }

            // Always closes the loader first. With data present it renders the main part through
            // hidePic, refreshes the sku dialog if it is open, stores the bean and updates the
            // expand section together with the turnover taken from simpleDetailBean.
            @Override
            public void expandSuccess(ExpandBean expendbean) {
                mDialog.dismiss(GoodsAllDetailActivityCopy.this, mDialog);
                if (expendbean != null && expendbean.getData() != null) {
                    layoutWithNet.setVisibility(View.VISIBLE);
                    hidePic(simpleDetailBean);
                    if (goodsSimpleDialog != null && goodsSimpleDialog.isShowing()) {
                        goodsSimpleDialog.setButotnData(simpleDetailBean.getData().getButtons());
                        goodsSimpleDialog.setDialogData(simpleDetailBean, salePropertyBean);
                    }
                    // showMenu and the customer-service permission chain both read this field and
                    // do nothing while it is null.
                    expandBean = expendbean;
                    mGoodsDetailView.upDataExpandView(expendbean, simpleDetailBean.getData().getTurnover());

                }
            }

            @Override
            public void requestSaleProSuccess(SalePropertyBean propertyBean) {
                // Stored for the next showSeckillDialog. It is pushed into the dialog right away
                // only when that dialog is already showing.
                salePropertyBean = propertyBean;
                if (goodsSimpleDialog != null && goodsSimpleDialog.isShowing()) {
                    goodsSimpleDialog.setDialogData(simpleDetailBean, salePropertyBean);
                }
            }

            @Override
            public void moreGoodsInfoSuccess(MainRecommendGoodsResult data) {
                if (mGoodsDetailView == null) {
                    initView();
                }
                if (mGoodsDetailView == null) return;
                // A response with null data leaves the recommend list unchanged.
                if (data != null && data.getData() != null) {
                    if (data.getData().getList().isEmpty()) {
                        LogUtil.e("onSuccessRecommend", "---canLoadMore = false");
                        mGoodsDetailView.setCanLoadMore(false);
                    } else {
                        mGoodsDetailView.setCanLoadMore(false);
                    }
                    mGoodsDetailView.updateMoreRecommend(data.getData().getList());
                }
            }

            @Override
            public void moreGoodsInfoFaild(String msg) {
                if (mGoodsDetailView == null)return;
                // On failure, load-more is disabled and the view's loading indicator is ended, so
                // it does not keep spinning.
                mGoodsDetailView.setCanLoadMore(false);
                mGoodsDetailView.loadComplete();
            }

            @Override
            public void onFailRequest(String msg) {
                // The loader is closed before the destroyed check, so it is not left open even
                // when the activity is gone; the error view is shown only for a live activity.
                mDialog.dismiss(GoodsAllDetailActivityCopy.this, mDialog);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ){
                    if (isDestroyed()) return;
                }
                showNetworkError(msg);
            }
        });

        // The listener is reached only from secKillBuy, after the delivery-support check has
        // passed.
        seckillOrderPayRequest = new SeckillOrderPayRequest(this);
        seckillOrderPayRequest.setListener(new BaseHttpRequest.IRequestListener<SeckillOrderPayBean>() {

            @Override
            public void onSuccess(SeckillOrderPayBean data) {
                // A non-empty confirmation URL only decides whether to jump. The page actually
                // opened is built by ConstUrl.getNewSettlePayUrl from the returned key, an empty
                // string and the current skuId.
                if (data != null && data.getData() != null && data.getData().getOrderConfirmationUrl() != null
                        && !TextUtils.isEmpty(data.getData().getOrderConfirmationUrl())) {
                    Intent intent = new Intent();
                    intent.setClass(GoodsAllDetailActivityCopy.this, SettlementWebViewActivity.class);
                            intent.putExtra("url", ConstUrl.getNewSettlePayUrl(data.getData().getKey(),"",skuId));
                    intent.putExtra("is.order.pay", true);
                    intent.putExtra("is.settlement", true);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
            }
        });


        // The requests are city, main data, browse history, sale properties and recommend page 1.
        // The callbacks assume no arrival order, which is why several of them create the view
        // themselves.
        lianYinDataGetter.requestGetCity();
        lianYinDataGetter.requestMainData(spuId, "", skuId);
        lianYinDataGetter.requestBrowse(spuId);
        lianYinDataGetter.requestSalePropertyData(spuId, "", skuId);
        lianYinDataGetter.requestRecommend(1);
    }


    /**
     * Creates the view once, bound to the window and to the spuId current at that moment, and
     * registers this activity as its listener. The guard prevents a second view and skips creation
     * while finishing.
     */
    private void initView() {
        if (mGoodsDetailView == null && !isFinishing()) {
            mGoodsDetailView = new LianYingDetailViewCopy(GoodsAllDetailActivityCopy.this, getWindow(), spuId);
            mGoodsDetailView.setOnGoodsDetailViewListener(GoodsAllDetailActivityCopy.this);
        }
    }

    private void refreshHttpData() {
        initData();
    }

    @Override
    protected void requestDataFromServer() {
        mDialog.show(this, mDialog);
        LogUtil.e("log1", "12311111111");
        refreshHttpData();
    }

    /**
     * Content container: hidden when a main-data response arrives and shown again on success. It
     * also serves as the handler for the posted runnables in onCreate and hidePic.
     */
    private LinearLayout layoutWithNet;
    /**
     * 请求接口
     */
    SImpleDetailBean simpleDetailBean;
    LianYinDataGetter lianYinDataGetter;
    SalePropertyBean salePropertyBean;
    ExpandBean expandBean;

    SupportSendsRequest supportSendRequest;
    SeckillOrderPayRequest seckillOrderPayRequest;

    private ShareViewForGoodsDetail mShareView;
    private MoreDialog moreDialog = null;
    private LianYingDetailViewCopy mGoodsDetailView;
    private LoadingDialog mDialog;
    private String mSettingId;
    /**
     * 传递过来的主商品id
     */
    String spuId;
    private int recommendPage = 1;
    private boolean isUseNativeAddress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMills = 0;
        // requestFeature must come before setContentView; Android throws if a window feature is
        // requested after content has been added.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        // On API 21 and up the app draws the status bar background itself, drops the translucent
        // flag, lays content out under the status bar and makes the bar transparent, so the page
        // shows through it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //清除透明状态栏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_lianyin_detail);
        // Paired with unRegisterObserver in onDestroy; while registered, onChange can call
        // refresh.
        LoginObserverService.getInstance().registerObserver(this);
        skuId = getIntent().getStringExtra(GOODS_KEY);
        spuId = getIntent().getStringExtra(SPU_KEY);
        /**
         * 膨胀dialog
         */
        mDialog = DialogTool.createWhiteLoaddingDialog(this);
        // The loader cannot be dismissed with back; only the dismiss calls in the request
        // callbacks close it.
        mDialog.setCancelable(false);
        mDialog.show(this, mDialog);

        layoutWithNet = (LinearLayout) findViewById(R.id.goods_detail_layout_with_net);

        // Posting defers initData until after onCreate returns; mMills is set to 0 at the start of
        // onCreate, so it runs on the next pass of the message loop.
        layoutWithNet.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        }, mMills);
    }

    private int mMills;

    @Override
    public void share(View v) {
        toShare();

    }

    GoodsSimpleLianYingDialog goodsSimpleDialog;



    /**
     * Builds the sku dialog once and reuses it. Each time it is opened it is refilled with the
     * latest data, and it opens only when it is not already showing and main data has loaded. With
     * isSingle, only the given type is offered: type 2 gives the button list ["2"]; otherwise the
     * server's button list is used.
     */
    public void showSeckillDialog(final int type, boolean isSingle) {
        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        if (goodsSimpleDialog == null) {
            goodsSimpleDialog = new GoodsSimpleLianYingDialog(GoodsAllDetailActivityCopy.this);
            goodsSimpleDialog.setCanceledOnTouchOutside(true);
            goodsSimpleDialog.setCancelable(true);
            //监听dialog与外部交互的接口
            goodsSimpleDialog.setOnSeckillListener(new GoodsSimpleLianYingDialog.SeckillListener() {

                @Override
                public void addToShopCart(String skuId, String goodsCount) {
                    // Success comes back through onSuccessAddToShoppingCart, which shows a toast
                    // and closes this dialog.
                    lianYinDataGetter.requestAddToShopcart(skuId, goodsCount);
                    lianYinDataGetter.updateShopcartBehaviors(skuId);
                }

                @Override
                public void onClickProperty(String skuId) {
                    // The parameter shadows the field, so the qualified this is needed to store
                    // the chosen sku before every request is refetched for it.
                    GoodsAllDetailActivityCopy.this.skuId = skuId;
                    refresh(skuId);
                }

                // Province, city and area come from the view's current address. Ordering takes two
                // requests: a delivery-support check and then the order-pay request, whose
                // listener was set in initData.
                @Override
                public void secKillBuy(int num, String unit) {
                    final String proId = mGoodsDetailView.getProId();
                    final String cityId = mGoodsDetailView.getCityId();
                    final String areaId = mGoodsDetailView.getArearId();

                    //下单
                    if (simpleDetailBean != null && simpleDetailBean.getData() != null) {
                        supportSendRequest = new SupportSendsRequest(GoodsAllDetailActivityCopy.this);
                        supportSendRequest.setListener(new BaseHttpRequest.IRequestListener<SupportSendBean>() {
                            @Override
                            public void onFailed(String msg, int code) {

                            }

                            @Override
                            public void onSuccess(SupportSendBean data) {
                                if (data != null && data.getData() != null
                                        && data.getData().getSupportStatus() != null) {
                                    // The status is compared as a string: "1" moves on to payment,
                                    // any other value such as "0" shows the out-of-delivery-range
                                    // toast, and a null status or a failed check does nothing.
                                    if (data.getData().getSupportStatus().equals("1")) {
                                        // skuId here is the activity field, since secKillBuy
                                        // receives only a count and a unit; the last two arguments
                                        // are fixed as "item" and 0.
                                        seckillOrderPayRequest.requestOrderPayInfo(proId, cityId, areaId, spuId, skuId, num, "item", 0);
                                    } else {
                                        ToastUtils.showSmallCenter("不支持配送，商品不在销售范围内");
                                    }
                                }
                            }
                        });
                        supportSendRequest.requestSupportSend(proId, cityId, areaId, spuId);


                    }
                }

            });
            goodsSimpleDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (goodsSimpleDialog != null && goodsSimpleDialog.isShowing()) {
                        goodsSimpleDialog.dismiss();
                    }
                }
            });
        }
        // The dialog is reused, so it is refilled with the current beans every time before being
        // shown.
        if (!goodsSimpleDialog.isShowing() && simpleDetailBean != null) {
            goodsSimpleDialog.changeWindowWith();
            goodsSimpleDialog.setDialogData(simpleDetailBean, salePropertyBean);
            if (isSingle) {
                List<String> buttons = new ArrayList<String>();
                buttons.add("" + type);
                goodsSimpleDialog.setButotnData(buttons);
            } else {
                goodsSimpleDialog.setButotnData(simpleDetailBean.getData().getButtons());
            }
            goodsSimpleDialog.show();
        }
    }

    /**
     * Does nothing before initData has created the getter. Unlike initData it requests expand data
     * directly as well, so expandSuccess can run twice for one refresh, and it does not refetch
     * the city.
     */
    @Override
    public void refresh(String skuId) {
        if (lianYinDataGetter == null) return;
        if (!mDialog.isShowing()) {
            mDialog.show(this, mDialog);
        }
        isRefrenshTop = false;
        lianYinDataGetter.requestMainData(spuId, "", skuId);
        lianYinDataGetter.requestExpandData(spuId, skuId);
        lianYinDataGetter.requestSalePropertyData(spuId, "", skuId);
        lianYinDataGetter.requestBrowse(spuId);

        lianYinDataGetter.requestRecommend(1);
    }

    @Override
    public void onGoToPublishQna() {

    }

    @Override
    public void selectAddress() {

    }

    @Override
    public void changeAddress() {

    }

    @Override
    public void onClickServiceOnlineIV(String settingId) {
        // Records the setting id only once main data has loaded.
        if (simpleDetailBean == null) return;
        mSettingId = settingId;
    }


    @Override
    public void onClickShoppingCartBt(int type) {
        // Both the cart and buy buttons open the sku dialog limited to the one button type
        // pressed.
        showSeckillDialog(type, true);
    }

    @Override
    public void onBuyBt(int type) {
        showSeckillDialog(type, true);
    }

    @Override
    public void onClickConnectServiceBt() {
        CallPhoneUtil.callPhoneService(this);

    }

    @Override
    public void connectService() {
        onClickConnectServiceBt();
    }

    @Override
    public void onClickStartPayHuopin() {
        // Opens the order list filtered to orders waiting for payment.
        Intent intent = new Intent(this, UserOrdersActivity.class);
        intent.putExtra("order.show.status", EUserOrderStatus.WAIT_PAY);
        startActivity(intent);
    }

    @Override
    public void applyCustom(List<RedisBean> canUseRedis) {

    }

    @Override
    public void onClickBuyNow(int mSelectNum, boolean flag, boolean b, String orderPromotionId) {

    }

    @Override
    public void onClickStartHuopin(int goodsNum) {

    }

    @Override
    public void onClickBuyNow(int selectNum, boolean flag, boolean problemUpload, String groupBuyingRuleItemId, String orderPromotionId, int finalSelNum, String paymentMode) {

    }


    @Override
    public void onAddToshopCart(String id, String num) {
    }

    @Override
    public void onClickFansGoodsBt(boolean b) {
        if (TextUtils.isEmpty(skuId)) {
            ToastUtils.showSmallCenter("商品数据异常");
            return;
        }

    }

    @Override
    public void showEvaluate() {
        if (null == mGoodsDetailView) return;
        mGoodsDetailView.showEvaluate();

    }

    @Override
    public void onSelectGoodProperty(String intentionType) {
        isRefrenshTop = false;



    }

    @Override
    public void onShowGoodsInfoHtml() {
        mGoodsDetailView.showmDetailTv();
    }

    @Override
    public void onShowSkuView(View view) {
        // Type 0 with isSingle false shows the full server button list in the sku dialog.
        showSeckillDialog(0, false);
    }

    /**
     * Shows the share popup only while the activity is not destroyed, as judged by GlideLoadUtils,
     * and has a window. getShareParams needs main data to be loaded.
     */
    private void toShare() {

        ShareViewForInvition shareViewForInvition = new ShareViewForInvition(GoodsAllDetailActivityCopy.this, false);
        shareViewForInvition.setListener(new ShareViewForInvition.ShareViewInwebViewListener() {
            @Override
            public void onComplete() {
                ToastUtils.showSmallCenter("分享成功");
            }

            @Override
            public void onError() {
                ToastUtils.showSmallCenter("分享失败");
            }
        });
        if (!GlideLoadUtils.isDestroy(GoodsAllDetailActivityCopy.this) && getWindow() != null) {
            shareViewForInvition.showPop(getWindow().getDecorView(), getShareParams());
        }
    }
    @Override
    public void startInSelf(String spuid) {
        // Switches to another product by replacing spuId and refreshing with an empty sku, so the
        // server picks the sku and mainInfoSuccess stores it.
        spuId = spuid;
        refresh("");
    }

    @Override
    public void onClickShoppingCartBt() {

        Intent intent = new Intent(GoodsAllDetailActivityCopy.this, ShoppingCartActivity.class);
        startActivity(intent);
    }

    @Override
    public void back() {

        finish();
    }

    public void showMenu() {

        // Opens nothing until expand data has loaded, because the service id comes from it.
        if (expandBean == null) return;
        if (moreDialog == null) {
            moreDialog = new MoreDialog(GoodsAllDetailActivityCopy.this);
            moreDialog.setCanceledOnTouchOutside(true);
            moreDialog.setCancelable(true);
            moreDialog.setShareData(1);
            // Set only when the dialog is first built, so later product switches keep the first
            // service id and spu id.
            moreDialog.setKefuInfo("2", expandBean.getData().getShopInfo().getServiceId(), spuId);

            moreDialog.setMoreListener(new MoreDialog.IMoreListener() {
                @Override
                public void clickShopShare() {
                    toShare();
                }

                @Override
                public void clickShare() {
                    toShare();
                }
            });
            moreDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (moreDialog.isShowing()) {
                        moreDialog.dismiss();
                    }
                }
            });
        }
        if (!moreDialog.isShowing()) {
            moreDialog.show();
        }
    }

    @Override
    public void showMenu(View view) {
        showMenu();

    }

    @Override
    public void requestGoodsDetail(int type) {

    }

    @Override
    public void requestGoodsDetailSpec(int type, String newPromotionId) {

    }

    @Override
    public void requestSkuDillog(String promotionId) {

    }

    @Override
    public void onMoreQna() {

    }

    @Override
    public void toZhixun() {
        // Opens the question page for the current spu.
        Intent intent = new Intent(this, PublishSimpleActivity.class);
        intent.putExtra("goodsId", spuId);
        startActivity(intent);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Plays any return transition (content transitions were requested in onCreate) before
        // finishing; ActivityCompat falls back to a plain finish below API 21.
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, login changes no longer reach onChange, so no refresh runs on a destroyed
        // activity.
        LoginObserverService.getInstance().unRegisterObserver(this);
        if (mGoodsDetailView != null) {
            // Releases the view's resources and destroys its video player; nothing here runs if
            // the view was never created.
            mGoodsDetailView.clearResource();
            mGoodsDetailView.videoDestroy();
            isRefrenshTop = false;
        }
    }

    @Override


    protected void onStop() {
        super.onStop();
        if (mGoodsDetailView != null) {
            // Stops video when the page is no longer visible; onPause and onResume pause and
            // resume it.
            mGoodsDetailView.videoStop();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mGoodsDetailView != null) {
            mGoodsDetailView.videoPause();
        }

        // Status bar font mode is switched on in onResume and back off here.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before the first data response the view does not exist yet, so the city is refetched
        // only on later resumes.
        if (mGoodsDetailView != null) {
            mGoodsDetailView.videoResume();
            lianYinDataGetter.requestGetCity();
        }
        Log.e("kkk", "t  onResume");
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    public void onChange(Object object, int code, int type) {
        // Only code 2000 triggers a refresh with the current sku; other codes are ignored.
        switch (code) {
            case 2000:
                refresh(skuId);
                break;
        }
    }

    boolean flag = false;


    @Override
    public void jumpToInstructions() {
        Intent intent = new Intent(this, BridgeWebviewActivity.class);
        intent.putExtra("url", ConstUrl.FREIGHT_INSTRUCTIONS);
        startActivity(intent);
    }

    @Override
    public void showOrHideNoNetWorkView(boolean isShowNoNetWork) {
        // A true argument hides the no-network layout and reloads through requestDataFromServer;
        // false shows the network error view with no message.
        if (isShowNoNetWork) {
            hideNoNetworkLayout();
            requestDataFromServer();
        } else {
            showNetworkError(null);
        }
    }

    @Override
    public void entryKefu() {
        // Starts the permission chain: camera, then storage, then audio, then the customer-service
        // URL request whose result kefuSuccess opens. A missing permission first shows an
        // explanation dialog; declining it or a denied request stops the chain at that step.
        isShowCameraPermissionDialog();
    }

    @Override
    public void entryServiceOnlineJicai() {

    }

    @Override

    public void entryInnerShop() {

    }

    @Override
    public void entryInnerShopCategory() {

    }

    @Override
    public void entryZengpinDetail() {
        Intent intent = new Intent(this, MaiZengActivity.class);
        // The gift page receives the current sku, not the spu.
        intent.putExtra("goods_id", skuId);
        startActivity(intent);
    }

    @Override

    public void onGoToShop(String url) {
        BrowserWebViewActivity.toWebviewActivity(GoodsAllDetailActivityCopy.this, url, true);
    }

    @Override
    public void goToIdentify() {

        Intent intent = new Intent(this, MemberIdentificationWebActivity.class);
        intent.putExtra("url", ConstUrl.getGoToIdentify());
        intent.putExtra("share", true);
        startActivity(intent);

    }

    @Override
    public void goToLogin() {
        startActivity(new Intent(GoodsAllDetailActivityCopy.this, LoginActivity.class));
    }

    @Override
    public void getMoreRecommend() {
        // Asks for page 1 again, the same page initData and refresh request.
        lianYinDataGetter.requestRecommend(1);
    }

    @Override
    public void promotionVerify(String goodsId, final int selectNum, final boolean problemUpload) {
        PromotionQueueRequest promotionQueueRequest = new PromotionQueueRequest(this);
        promotionQueueRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
                LogUtil.e("promotionVerify","----code = "+code);
            }

            @Override
            public void onSuccess(Object data) {
                onClickBuyNow(selectNum, problemUpload, false, "发起伙拼");
            }
        });

    }

    @Override
    public void onPublishQna() {
        // Assumes the view exists by the time this callback fires.
        mGoodsDetailView.toWnDa();
    }

    /**
     * Both read and write storage must be granted to skip the prompt; missing either one shows the
     * explanation dialog, while granted permissions move straight on to the audio check.
     */
    private void isShowStoragePermissionDialog() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            final ProvityTipAlertDialog tipDialog = new ProvityTipAlertDialog(this, "示例商城需要获取您的存储权限，以存储您的个人数据");
            tipDialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onPositiveClick() {
                    tipDialog.dismissDialog();
                    requestStoragePermission();
                }

                @Override
                public void onNegativeClick() {
                    tipDialog.dismissDialog();
                }
            });
            tipDialog.showDialog();
        } else {
            isShowAudioPermissionDialog();
        }
    }

    /**
     * Requests both storage permissions together. On a grant it waits 500 ms on a new main-thread
     * Handler before the audio check; a denial ends the chain.
     */
    private void requestStoragePermission() {

        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isShowAudioPermissionDialog();
                    }
                }, 500);
            }

            @Override
            public void failed() {

            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Last permission step: a missing audio permission shows its explanation dialog, while a
     * granted one goes straight to the service URL request.
     */
    private void isShowAudioPermissionDialog() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            final ProvityTipAlertDialog tipDialog = new ProvityTipAlertDialog(this, "示例商城需要获取您的语音权限，为你提供语音搜索功能");
            tipDialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onPositiveClick() {
                    tipDialog.dismissDialog();
                    requestPermission();
                }

                @Override
                public void onNegativeClick() {
                    tipDialog.dismissDialog();
                }
            });
            tipDialog.showDialog();
        } else {

                    // Does nothing until the expand data has loaded. The service URL is requested
                    // only for a non-empty service id.
                    if (expandBean != null && expandBean.getData().getShopInfo().getServiceId() != null &&!TextUtils.isEmpty(expandBean.getData().getShopInfo().getServiceId()) ) {
                        lianYinDataGetter.get53KefuUrl(expandBean.getData().getShopInfo().getServiceId(),spuId);
                    }

        }
    }

    /// 权限相关

    /**
     * 录音权限
     */
    private void requestPermission() {
        // On a grant it makes the same service URL request as the granted branch of
        // isShowAudioPermissionDialog, including the check that the service id is present.
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                if (expandBean != null && expandBean.getData().getShopInfo().getServiceId() != null &&!TextUtils.isEmpty(expandBean.getData().getShopInfo().getServiceId()) ) {
                    lianYinDataGetter.get53KefuUrl(expandBean.getData().getShopInfo().getServiceId(),spuId);
                }
            }

            @Override
            public void failed() {

            }
        }, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * 打开相机权限相机
     */
    private void requestCameraPermission() {
        // On a camera grant it waits 500 ms before the storage check, as the storage step does
        // before audio; a denial ends the chain.
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isShowStoragePermissionDialog();
                    }
                }, 500);
            }

            @Override
            public void failed() {

            }
        }, Manifest.permission.CAMERA);
    }
    /**
     * Entry point of the customer-service permission chain, called from entryKefu: with camera
     * already granted it moves straight on to the storage check.
     */
    private void isShowCameraPermissionDialog() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(),Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            final ProvityTipAlertDialog tipDialog=new ProvityTipAlertDialog(this,"示例商城需要获取您的拍摄权限，为你提供扫二维码、更换用户头像等功能");
            tipDialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onPositiveClick() {
                    tipDialog.dismissDialog();
                    requestCameraPermission();
                }

                @Override
                public void onNegativeClick() {
                    tipDialog.dismissDialog();
                }
            });
            tipDialog.showDialog();
        }else{
            isShowStoragePermissionDialog();
        }
    }
}
