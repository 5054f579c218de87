/*
 * Shows one product's detail page. onCreate may show a shared-transition image passed by the
 * caller, shows a blocking loading dialog, and after a short delay builds a GoodsDetailLoader and
 * an AddressPresenter to request the detail, promotion, recommendation, browse records and default
 * address. Each callback creates the GoodsDetailPageView on first use, keeps the loaded
 * GoodsDetailData in goodsDetail and pushes data into the view. User actions come back through the
 * listener methods, which either start another activity built from goodsDetail or send more loader
 * requests. Buying goes through pendingBuy: onBuyNow reloads the detail, and the detail callback
 * then adds selectedNum items to the purchase list.
 */
package com.zalbelia.homedoapp.goods_page;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import android.text.TextUtils;
import android.transition.Explode;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.xiaoneng.coreapi.ChatParamsBody;

import com.growingio.android.sdk.collection.GrowingIO;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.account.UserInfoManager;
import com.zalbelia.homedoapp.api.promotion.PromotionVerifyRequest;
import com.zalbelia.homedoapp.base.BaseActivity;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.event.HomePageCallback;
import com.zalbelia.homedoapp.event.bus.EventBus;
import com.zalbelia.homedoapp.event.timeout.TimeoutManager;
import com.zalbelia.homedoapp.goods_page.bean.AddressData;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.BrowseGoodsData;
import com.zalbelia.homedoapp.goods_page.bean.GoodsBean;
import com.zalbelia.homedoapp.goods_page.bean.GoodsCouponBean;
import com.zalbelia.homedoapp.goods_page.bean.GoodsDetailBean;
import com.zalbelia.homedoapp.goods_page.bean.GoodsDetailData;
import com.zalbelia.homedoapp.goods_page.presenter.AddressPresenter;
import com.zalbelia.homedoapp.goods_page.presenter.GoodsDetailLoader;
import com.zalbelia.homedoapp.goods_page.view.GoodsDetailPageView;
import com.zalbelia.homedoapp.h5_parse.activity.BrowserWebViewActivity;
import com.zalbelia.homedoapp.h5_parse.activity.SettlementWebViewActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.InnerShopCategoryActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.InnerShopHomePageActivity;
import com.zalbelia.homedoapp.login.LoginActivity;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.shoppingcart_page.ShoppingCartActivity;
import com.zalbelia.homedoapp.activity.member.UserOrdersActivity;
import com.zalbelia.homedoapp.bean.member.EUserOrderStatus;
import com.zalbelia.homedoapp.user_page.view.AddressPopup;
import com.zalbelia.homedoapp.user_page.view.MenuPopup;
import com.zalbelia.homedoapp.util.ChatUtil;
import com.zalbelia.homedoapp.util.CommitDialogUtil;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.ImageLoader;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.LoginChecker;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.share.ShareDialog2;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends BaseActivity implements HomePageCallback<Object>,
        GoodsDetailPageOneFragmentNew.OnFragmentInteractionListener,
        GoodsDetailPageView.Listener,
        AddressPopup.AddressPopupListener {

    /**
     * Created lazily by initContentView from whichever callback arrives first, and stays null if
     * the activity is already finishing, so most handlers check it before use.
     */
    private GoodsDetailPageView contentView;
    /**
     * Both presenters are created anew on every loadGoodsData call, including the reload after the
     * network comes back, so earlier instances and their listeners are replaced.
     */
    private GoodsDetailLoader goodsRequest;
    private AddressPresenter addressRequest;
    private LoadingDialog loadingDialog;
    private LinearLayout netLayout;
    private ShareDialog2 shareDialog;
    private MenuPopup menuPopup;
    /**
     * Placeholder for the shared-element transition; it is set to null when no image URL was
     * passed, and that null is then handed to the page view and to removeView.
     */
    private ImageView goodsImageView;
    private String productRuleId;
    /**
     * Set by onBuyNow just before the detail is reloaded and read by onDetailLoaded; only onResume
     * clears it.
     */
    private boolean pendingBuy;
    private String goodsId;
    private String pendingText = "";
    /**
     * Taken from the launching intent and passed unchanged to every detail and promotion load;
     * currentPromotionId holds the id from the loaded detail instead.
     */
    private String promotionId = "";
    private String currentPromotionId;
    private String skuId;
    /**
     * Quantity picked in onBuyNow, kept so the delayed add-to-purchase-list in onDetailLoaded can
     * use it.
     */
    private int selectedNum;
    /**
     * The province, city and district fields stay "" and 0 until the default-address callback
     * fills them; the ids are turned into strings for address lookups and the popup.
     */
    private String provinceName = "";
    private int provinceId;// 省
    private int cityId;//市
    private String cityName = "";
    private AddressPopup addressPopup;
    private String districtName = "";
    private int districtId;//区县
    private GoodsDetailData goodsDetail;
    /**
     * Next recommendation page to request; it starts at 1 and grows by one per delivered page, so
     * after the first page arrives, load-more asks for page 2.
     */
    private int recommendPage = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, so this comes before the
        // layout is set.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setExitTransition(new Explode());
        }

        this.getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_goods_detail);

        // Delay before the first load, giving the shared image time to animate: 500 ms when an
        // image URL was passed, otherwise 0.
        int waitTime = 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            goodsImageView = (ImageView) findViewById(R.id.goods_img);
            goodsImageView.setVisibility(View.VISIBLE);
            // Shared-element transitions pair views by transition name, so this name links the
            // placeholder to the launching screen's view.
            ViewCompat.setTransitionName(goodsImageView, "transitionImg");
            String imageUrl = getIntent().getStringExtra("image_url");

            if (!TextUtils.isEmpty(imageUrl)) {
                waitTime = 500;
                ImageLoader.getInstance().displayImage(imageUrl, goodsImageView);
            } else {
                // Without an image there is nothing to animate, so the placeholder is hidden and
                // the field cleared.
                goodsImageView.setVisibility(View.GONE);
                goodsImageView = null;
            }
        }

        // Registration lets onEvent receive events; onDestroy unregisters to balance it.
        EventBus.getInstance().register(this);
        goodsId = getIntent().getStringExtra("goodsId");
        promotionId = getIntent().getStringExtra("promotionId");
        TitleBarUtil.initTitle(this, getResources().getString(R.string.goods_detail));
        // The dialog cannot be cancelled by the user; onDetailLoaded or onFailed closes it, and
        // requestDataFromServer and onBuyNow show it again.
        loadingDialog = DialogUtil.createLoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        TitleBarUtil.setRightText(this, "");
        netLayout = (LinearLayout) findViewById(R.id.goods_detail_layout_with_net);
        // Posting through netLayout runs the load on the main thread after waitTime, once the view
        // hierarchy exists.
        netLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                loadGoodsData();
            }
        }, waitTime);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag on return stops a later detail reload, for example after a spec
        // change, from adding to the purchase list again.
        pendingBuy = false;

        if (contentView != null) {
            contentView.refresh();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // 不保存页面状态
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in onCreate so the bus no longer calls this destroyed
        // activity.
        super.onDestroy();
        EventBus.getInstance().unregister(this);

        if (contentView != null) {
            contentView.release();
        }
    }

    /**
     * 加载详情数据
     */
    private void loadGoodsData() {
        // Fresh presenters on each call; the listeners below are attached before any request is
        // sent at the end of this method.
        goodsRequest = new GoodsDetailLoader(this);
        addressRequest = new AddressPresenter(this, goodsId);

        //默认地址的监听
        addressRequest.setAddressCallback(new AddressPresenter.AddressCallback() {
            @Override
            public void onAddressDataLoaded(AddressData addressData) {
                // initContentView does nothing while finishing, so contentView can still be null;
                // hence the second check below.
                if (contentView == null) {
                    initContentView();
                }
                if (contentView != null) {
                    contentView.setAddressData(addressData);
                }
            }

            @Override
            public void onDefaultAddressLoaded(String provinceName, String cityName, String districtName, int provinceCode, int cityCode, int districtCode) {
                if (contentView == null) {
                    initContentView();
                }
                if (contentView != null) {
                    LogUtil.debug("onSuccessDefaultAddress", "----provinceName = " + provinceName);
                    // Stores the default address so the popup opens on it and reloadGoods reuses
                    // its ids, then goes through onAddressSelected to load address info and show
                    // the text.
                    GoodsDetailActivity.this.provinceName = provinceName;
                    GoodsDetailActivity.this.cityName = cityName;
                    GoodsDetailActivity.this.provinceId = provinceCode;
                    GoodsDetailActivity.this.cityId = cityCode;
                    GoodsDetailActivity.this.districtName = districtName;
                    GoodsDetailActivity.this.districtId = districtCode;
                    onAddressSelected(provinceName, provinceCode, cityName, cityCode, districtName, districtCode);
                }
            }
        });
        //商品详情的监听
        goodsRequest.setLoadListener(new GoodsDetailLoader.LoadListener() {
            @Override
            public void onDetailLoaded(GoodsDetailData data) {
                // isDestroyed exists only from API 17; the check drops late responses that arrive
                // after the activity is gone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                    return;
                }
                goodsDetail = data;
                // A buy was requested by onBuyNow; now that the detail is fresh, the stored
                // quantity is added as a promotion buy with isApp false.
                if (pendingBuy) {
                    LogUtil.debug("selectedNum", "5---" + selectedNum);
                    addToPurchaseList(selectedNum, true, false);
                }
                LogUtil.debug("", "21344");
                netLayout.setVisibility(View.VISIBLE);
                // Ids are replaced with those of the loaded detail, so after a spec change later
                // requests use the new goods. For a promotion id of 0, currentPromotionId becomes
                // "0".
                goodsId = goodsDetail.getGoodsId();
                skuId = goodsDetail.getId();
                currentPromotionId = "" + goodsDetail.getPromotionId();

                // User-specific goods info is only requested for a logged-in account.
                if (AccountManager.getInstance(GoodsDetailActivity.this).isLogin()) {
                    goodsRequest.loadUserGoodsInfo(skuId, goodsId, currentPromotionId);
                }

                TitleBarUtil.setTitle(GoodsDetailActivity.this, goodsDetail.getGoodsName());
                if (contentView == null) {
                    initContentView();
                }
                // The dialog is closed before rendering, and the view may still be null if the
                // activity is finishing.
                loadingDialog.dismiss();
                if (contentView != null) {
                    refreshDetailView(goodsDetail);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onAddToPurchaseListSuccess() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                    return;
                }
                // Unlike the other callbacks, contentView is not checked again after
                // initContentView here.
                if (contentView == null) {
                    initContentView();
                }
                ToastUtil.show("成功加入进货单");
                contentView.onAddedToPurchaseList();
            }

            @Override
            public void onDetailBeanLoaded(GoodsDetailBean detailBean) {

            }

            @Override
            public void onFailed(String errorMsg) {
                // The dialog is closed before the destroyed check, then the error layout shows the
                // message.
                loadingDialog.dismiss();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                    return;
                }
                showNoNetworkError(errorMsg);
            }

            @Override
            public void onSettlement(String paramsCompress) {
                // Settlement opens only when the compressed parameters are non-empty; they are
                // appended to the settlement URL and the two flags mark it as an order payment.
                if (!TextUtils.isEmpty(paramsCompress)) {
                    Intent intent = new Intent();
                    intent.setClass(GoodsDetailActivity.this, SettlementWebViewActivity.class);// 跳转h5页面
                    intent.putExtra("url", UrlConfig.getSettlementUrl() + paramsCompress);
                    intent.putExtra("is.order.pay", true);
                    intent.putExtra("is.settlement", true);
                    startActivity(intent);
                }
            }

            @Override
            public void onRecommendLoaded(GoodsCouponBean paramsCompress) {
                if (contentView == null) {
                    initContentView();
                }
                if (contentView != null && paramsCompress != null) {
                    // Load-more stays on only while pages remain; for example totalPage 3 with
                    // currentPage 3 turns it off, and currentPage 1 keeps it on.
                    if (paramsCompress.getTotalPage() <= paramsCompress.getCurrentPage()) {
                        LogUtil.debug("onSuccessRecommend", "---canLoadMore = false");
                        contentView.setCanLoadMore(false);
                    } else {
                        contentView.setCanLoadMore(true);
                    }
                    contentView.addRecommendData(paramsCompress.getGoodsList());
                    // Advanced only after a page is handed to the view, so a failed request
                    // retries the same page number.
                    recommendPage++;
                }
            }

            @Override
            public void onBrowseRecordsLoaded(List<BrowseGoodsData> goodsBean) {
                if (contentView == null) {
                    initContentView();
                }
                if (contentView != null) {
                    // True only when the list is non-null and has at least one entry.
                    contentView.setHasBrowseRecords(goodsBean == null || goodsBean.size() == 0 ? false : true);
                }
            }

            @Override
            public void onRecommendFailed(String msg, int errCode) {
                // On failure, load-more is turned off and the running load-more indicator is
                // stopped.
                if (contentView != null) {
                    contentView.setCanLoadMore(false);
                    contentView.finishLoadMore();
                }
            }

            @Override
            public void onPromotionLoaded(GoodsBean goodsbBean) {
                if (contentView == null) {
                    initContentView();
                }
                if (contentView != null) {
                    // After the view gets the promotion, page variables are sent to the analytics
                    // SDK; a missing type or id is sent as "0", and tag and name are sent only
                    // when non-empty.
                    contentView.setPromotionData(goodsbBean);
                    // 向GrowingIO数据统计服务发送页面流转参数: 促销类型 promotionId promotionName productId platform
                    try {
                        GrowingIO growingIO = GrowingIO.getInstance();
                        JSONObject jsonObject = new JSONObject();
                        String promotionType = TextUtils.isEmpty(goodsbBean.getPromotionType()) ? "0" : goodsbBean.getPromotionType();
                        jsonObject.put("promotionType", promotionType);
                        // This local promotionId hides the field of the same name, so the field is
                        // not changed here.
                        String promotionId = TextUtils.isEmpty(goodsbBean.getPromotionId()) ? "0" : goodsbBean.getPromotionId();
                        jsonObject.put("promotionId", promotionId);
                        jsonObject.put("productId", goodsId);
                        jsonObject.put("platform", "android");

                        if (!TextUtils.isEmpty(goodsbBean.getPromotionTag())) {
                            jsonObject.put("promotionTag", goodsbBean.getPromotionTag());
                        }

                        if (!TextUtils.isEmpty(goodsbBean.getPromotionName())) {
                            jsonObject.put("promotionName", goodsbBean.getPromotionName());
                        }

                        LogUtil.debug("", jsonObject.toString());
                        growingIO.setPageVariable(GoodsDetailActivity.this, jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Every callback above creates the view if it is missing, so none of them relies on which
        // response comes back first.
        goodsRequest.loadGoodsDetail(goodsId, promotionId);
        goodsRequest.loadPromotion(goodsId, promotionId);
        goodsRequest.loadRecommend(goodsId, recommendPage, pageSize);
        goodsRequest.loadBrowseRecords();
        addressRequest.loadDefaultAddress();
    }

    /**
     * 刷新整个详情页布局
     */
    private void refreshDetailView(final GoodsDetailData data) {
        // Posting with delay 0 runs after the current message. The real content is set first, then
        // the placeholder image is removed from the root layout.
        netLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                contentView.setGoodsDetail(data);
                ((RelativeLayout) findViewById(R.id.root_view)).removeView(goodsImageView);
            }
        }, 0);
    }

    @Override
    protected void requestDataFromServer() {
        // Shows the dialog again and repeats the whole load; onNetworkStateChanged calls this when
        // the network returns.
        loadingDialog.show();
        LogUtil.debug("log1", "");
        refreshGoodsData();
    }

    private void refreshGoodsData() {
        loadGoodsData();
    }

    private void initContentView() {
        // Guarded so the view is built once and never for a finishing activity; refresh runs
        // before initView.
        if (contentView == null && !isFinishing()) {
            contentView = new GoodsDetailPageView(this, this.getWindow(), goodsImageView);
            contentView.setListener(this);
            contentView.refresh();
            contentView.initView();
        }
    }

    @Override
    public void onWishListClick(boolean isWishList) {
        // 收藏则取消 取消则收藏
        if (LoginChecker.checkLogin(this, 0)) {
            goodsRequest.toggleWishList(goodsId);
            goodsRequest.refreshWishState(goodsId, goodsDetail.isNeiCai());
        }
    }

    @Override
    public void onLoginSuccess() {
        // After login, the shopping cart opens only if the login check now passes.
        if (LoginChecker.checkLogin(this, 0)) {
            startActivity(new Intent(this, ShoppingCartActivity.class));
        }
    }

    public void onBackRequested2() {
        CommitDialogUtil.show(this);
    }

    @Override
    public void onGoodsSpecChanged(String goodsId) {
        LogUtil.debug("", "213");
        // A spec change loads the detail and recommendations for the new goods id with the
        // intent's promotionId; recommendPage carries on from its current value.
        goodsRequest.loadGoodsDetail(goodsId, promotionId);
        goodsRequest.loadRecommend(goodsId, recommendPage, pageSize);
    }

    @Override
    public void onSubmitSkuDescription(String skuId, String des) {
        if (LoginChecker.checkLogin(this, 0)) {
            // Requires login; after the description is submitted, that SKU's info is requested
            // again.
            goodsRequest.submitSkuDescription(skuId, des);
            goodsRequest.refreshSkuInfo(skuId);
        }
    }

    @Override
    public void onConsultClick(String type) {
        if (goodsDetail != null) {
            // A logged-in JiCai user viewing JiCai goods with promotion type 128 starts chat with
            // an empty type; every other case passes the type through.
            if (AccountManager.getInstance(this).isLogin() && UserInfoManager.getInstance(this).isJiCaiUser() && goodsDetail.isJiCai()
                    && goodsDetail.getPromotionType() == 128) {
                startChat("");

            } else {
                startChat(type);
            }
        }

    }

    @Override
    public void onSpecClick() {
        openPublishQna();
    }

    @Override
    public void onCollectClick() {
        onBackRequested2();
    }

    /**
     * 加入进货单
     */
    @Override
    public void addToPurchaseList(int verifyCode, boolean promotionType, boolean isApp) {
        // verifyCode is the quantity here; goodsDetail must be loaded before this is called.
        LogUtil.debug("selectedNum", "6---" + isApp);

        if (TextUtils.isEmpty("" + verifyCode)) {
            ToastUtil.show(this, "购买数量不能为空");
        } else {
            // Users who are not logged in are sent to login and nothing is added.
            if (!AccountManager.getInstance(this).isLogin()) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                // The promotion flag is kept in a static field on BaseApplication for other
                // screens to read.
                BaseApplication.isPromotionBuy = promotionType;
                // A product rule id is sent only for PinDan goods with a rule and isApp false; for
                // example rule 7 gives "7", otherwise "".
                if (!isApp && goodsDetail.isPinDan() && goodsDetail.getProductRule() != null) {
                    LogUtil.debug("selectedNum", "7---" + isApp);
                    productRuleId = "" + goodsDetail.getProductRule().getProductRuleId();
                } else {
                    productRuleId = "";
                }

                // PinDan goods send an empty promotion id; other goods send their promotion id as
                // a string.
                goodsRequest.addToPurchaseList(goodsId, "" + verifyCode, productRuleId, goodsDetail.isPinDan() ? "" : "" + goodsDetail.getPromotionId(), null);
            }
        }
    }

    @Override
    public void onBuyNow(int verifyCode) {
        selectedNum = verifyCode;

        if (LoginChecker.checkLogin(this, 0)) {
            // Enforces the minimum order quantity: with limitCount 10, a quantity of 5 only shows
            // a toast and nothing is bought.
            if (goodsDetail.getProductRule() != null && verifyCode < goodsDetail.getProductRule().getLimitCount()) {
                ToastUtil.show(this, "购买数量不能小于起订量");
            } else {
                loadingDialog.show();
                // The flag is set before the reload so that onDetailLoaded sees it and adds the
                // items; a 5000 ms timeout is started next to it.
                pendingBuy = true;

                goodsRequest.loadGoodsDetail(goodsId, promotionId);
                TimeoutManager.getInstance().start(5000);
            }
        }
    }

    @Override
    public void onBackPressed2() {
        // Goes through onBackPressed so the reverse transition plays.
        onBackPressed();
    }

    @Override
    public void share(View v) {
        // The share is recorded even when the detail has not loaded yet, and in that case no
        // dialog opens.
        goodsRequest.recordShare(goodsId);

        if (goodsDetail != null) {
            // The dialog is built once with the inner-purchase and PinDan flags of the detail at
            // that moment, then reused; only the share parameters are rebuilt on each call.
            if (shareDialog == null) {
                shareDialog = new ShareDialog2(this, goodsDetail.isNeiCai(), goodsDetail.isPinDan());
                shareDialog.setGoodsDetail(goodsDetail);
            }

            ShareParams params = buildShareParams();
            shareDialog.show(v, params);
            shareDialog.setShareCompleteListener(new ShareDialog2.ShareCompleteListener() {
                @Override
                public void onShareComplete() {
                    LogUtil.debug("ShareResult", "----4" + Thread.currentThread().getName() + "--onComplete");
                    // For PinDan goods shared while not logged in, login opens with request code
                    // 1124; the start is sent back to the UI thread through runOnUiThread.
                    if (!AccountManager.getInstance(GoodsDetailActivity.this).isLogin() && goodsDetail.isPinDan()) {
                        // 未登录的拼单商品,分享后跳转登录
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent = new Intent(GoodsDetailActivity.this, LoginActivity.class);
                                        startActivityForResult(intent, 1124);
                                    }
                                });
                            }
                        }.start();
                    } else if (goodsDetail != null && goodsDetail.isPinDan()) {
                    }
                }
            });
        }
    }

    @Override
    public void showMenu(View v) {
        // Built on first use and reused for later calls.
        if (menuPopup == null) {
            menuPopup = new MenuPopup(this);
        }
        menuPopup.show(v);
    }

    /**
     * 校验促销后加入进货单
     */
    @Override
    public void verifyPromotion(String verifyCode, final int qty, final boolean isAddToCart) {
        // 调用校验接口
        PromotionVerifyRequest request = new PromotionVerifyRequest(this);
        // After the promotion check passes, the quantity goes through addToPurchaseList with isApp
        // false; on failure the server message is shown as a toast.
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                addToPurchaseList(qty, isAddToCart, false);
            }

            @Override
            public void onFailed(String errorMsg, int errCode) {
                ToastUtil.show(errorMsg);
                LogUtil.debug("promotionVerify", "----code = " + errCode);
            }
        });
        // Product and promotion ids come from goodsDetail, so the detail must be loaded first.
        request.verify("" + goodsDetail.getProductId(), "" + goodsDetail.getPromotionId(), qty, verifyCode);
    }

    @Override
    public void onLoadMoreRecommend() {
        // Uses recommendPage, which onRecommendLoaded has already moved past the last delivered
        // page.
        goodsRequest.loadRecommend(goodsId, recommendPage, pageSize);
    }

    @Override
    public void onAddressClick() {
        showAddressPopup();
    }

    @Override
    public void openWaitPayOrders() {
        Intent intent = new Intent(this, UserOrdersActivity.class);
        // Opens the order list filtered to orders waiting for payment.
        intent.putExtra("order.show.status", EUserOrderStatus.WAIT_PAY);
        startActivity(intent);
    }

    @Override
    public void onRefreshPageView() {
        if (contentView != null) {
            contentView.refreshPageState();
        }
    }

    @Override
    public void openBrowserPage() {
        Intent intent = new Intent(this, BrowserWebViewActivity.class);
        intent.putExtra("url", UrlConfig.BROWSER_PAGE_URL);
        startActivity(intent);
    }

    private ShareParams buildShareParams() {
        ShareParams params = new ShareParams();

        String title = goodsDetail.getShareTitle();
        String content = goodsDetail.getShareContent();

        params.setTitle(title);
        params.setContent(content);

        int identity = UserInfoManager.getInstance(this).getIdentity();
        // The link ends with the goods id followed directly by the identity number, with nothing
        // between them; for example id 123 and identity 2 end in 1232.
        params.setUrl("https://m.mall.example/Mall/Detail?p=" + goodsDetail.getGoodsId() + "" + identity);

        // Uses the first banner image, or null when the detail has no banners.
        String images = null;
        if (goodsDetail.getBannerImgList() != null && goodsDetail.getBannerImgList().size() > 0) {
            images = goodsDetail.getBannerImgList().get(0).getUrl();
            LogUtil.debug("", images);
        }
        // 传递商品第一张图片
        params.setLocalImgPath(images);
        return params;
    }

    @Override
    public void reloadGoods(String goodsId) {
        // goodsRequest is null until the delayed first load runs, and the check skips reloads
        // before then.
        if (goodsRequest != null) {
            goodsRequest.loadGoodsDetail(goodsId, promotionId);
            goodsRequest.loadPromotion(goodsId, promotionId);
            goodsRequest.loadRecommend(goodsId, recommendPage, pageSize);
            goodsRequest.loadBrowseRecords();
            // Uses the stored address ids, which are still 0 if the default address has not
            // arrived.
            addressRequest.loadAddressInfo(goodsId, String.valueOf(cityId),
                    String.valueOf(provinceId), String.valueOf(districtId));
        }
    }

    @Override
    public void openPicInfoDetail() {
        Intent intent = new Intent(this, GoodsPicInfoDetailActivity.class);
        // The detail page receives the goods detail URL under the "html" key.
        intent.putExtra("html", goodsDetail.getGoodsDetailUrl());
        startActivity(intent);
    }

    @Override
    public void onAskQuestionClick() {
        openPublishQna();
    }

    @Override
    public void onMoreQnaClick() {
        // 更多问大家
        String userId = AccountManager.getInstance(this).getUserId();
        // The URL is built from the current user id and the goods id with the flag set to false.
        openMoreQna(UrlConfig.getMoreQnaUrl(userId, goodsDetail.getGoodsId(), false));
    }

    @Override
    public void onTabClick(View v, int index) {
        LogUtil.info("debug", "1-->" + index);
        // contentView must already exist, since it is not null-checked here.
        contentView.selectTab(v, index);
    }

    @Override
    public void openLogin() {
        // 跳转登陆
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void openMaiZeng() {
        // 买增页面
        Intent intent = new Intent(this, MaiZengActivity.class);
        Bundle bundle = new Bundle();

        // The list is cast to Serializable and wrapped in a Bundle; the same "maizeng" key is used
        // inside the bundle and for the intent extra.
        bundle.putSerializable("maizeng", (Serializable) goodsDetail.getMaiZengGoodsList());

        intent.putExtra("maizeng", bundle);
        startActivity(intent);
    }

    @Override
    public void openPurchasePackage(GoodsDetailData taocan, int selectPackage) {
        // 跳转到套餐
        Intent intent = new Intent(this, GoodsPurchasePackageActivity.class);
        // Two bundles are sent: "taocan" holds the whole detail, "data" holds its package list,
        // and "taocancount" holds the selected package index.
        Bundle taocanBundle = new Bundle();
        Bundle datas = new Bundle();
        datas.putSerializable("taocan", taocan);
        taocanBundle.putSerializable("data", (Serializable) taocan.getTaoCanList());


        intent.putExtra("data", taocanBundle);
        intent.putExtra("taocan", datas);
        intent.putExtra("taocancount", selectPackage);
        startActivity(intent);
    }

    @Override
    public void onServiceClick() {
        startChat("");
    }

    @Override
    public void openInnerShopHome() {
        // 进入内采店铺
        String url = UrlConfig.getInnerShopHomeUrl(goodsDetail.getBrandInfo().getBrandId(), AccountManager.getInstance(this).getUserId());
        Intent intentSHop = new Intent(this, InnerShopHomePageActivity.class);
        intentSHop.putExtra("url", url);
        intentSHop.putExtra("brand.id", goodsDetail.getBrandInfo().getBrandId());
        startActivity(intentSHop);

    }

    @Override
    public void openInnerShopCategory() {
        // Same URL scheme as the shop home page, but only the URL is passed.
        String url = UrlConfig.getInnerShopCategoryUrl(goodsDetail.getBrandInfo().getBrandId(), AccountManager.getInstance(this).getUserId());
        Intent intentSHop = new Intent(this, InnerShopCategoryActivity.class);
        intentSHop.putExtra("url", url);
        startActivity(intentSHop);
    }


    /**
     * 切换地址
     */
    @Override
    public void showAddressPopup() {
        // The popup is built once with the address known at that time; later calls show the same
        // instance without passing the stored ids again.
        if (addressPopup == null) {
            LogUtil.debug("selectAddress", "----provinceName = " + provinceName + "--provinceId = " + provinceId + "--cityId = " + cityId + "--cityName = " + cityName);
            addressPopup = new AddressPopup(this, this.getWindow(), provinceId, cityId, districtId, provinceName, cityName, districtName);
            addressPopup.setAddressPopupListener(this);
        }
        addressPopup.showAtLocation(this.getWindow().getDecorView(),
                Gravity.BOTTOM, 0, 0);
        // Dims the window behind the popup to half opacity while it is shown.
        addressPopup.setBackgroundAlpha(0.5f);
    }


    /**
     * 更多问大家
     */
    private void openMoreQna(String url) {
        Intent intent = new Intent(this, MoreQnaActivity.class);
        intent.putExtra("url", url);
        // The goods id and SKU id of the loaded detail are passed along with the URL.
        intent.putExtra("", goodsDetail.getGoodsId());
        intent.putExtra("skuid", "" + goodsDetail.getId());
        startActivity(intent);
    }

    /**
     * 我要提问
     */
    private void openPublishQna() {
        Intent intent = new Intent(this, PublishQnaActivity.class);
        // The question page receives the goods id and the SKU id of the loaded detail.
        intent.putExtra("goodsId", goodsDetail.getGoodsId());
        intent.putExtra("", "" + goodsDetail.getId());
        startActivity(intent);
    }

    /**
     * 事件回调, 事件 2000 时重新加载商品
     */
    @Override
    public void onEvent(final Object object, int eventId, int code) {
        // Any other event id is ignored.
        switch (eventId) {
            case 2000:
                reloadGoods(goodsId);
                break;
        }
    }

    /**
     * 咨询客服
     */
    private void startChat(String type) {
        // Without a loaded detail no chat starts.
        if (goodsDetail != null) {
            ChatParamsBody params = new ChatParamsBody();
            params.startPageTitle = "";
            params.startPageUrl = "";
            params.itemparams.appgoodsinfo_type = 3;
            params.itemparams.goods_name = goodsDetail.getGoodsName();

            // The mobile price string is parsed as a double; when it is 0, no price is sent,
            // otherwise the goods price is sent.
            if (Double.valueOf(goodsDetail.getPriceMobile()) == 0) {
                params.itemparams.goods_price = "";
            } else {
                params.itemparams.goods_price = "" + goodsDetail.getGoodsPrice();
            }
            // Only the first banner image is sent; the list itself must be non-null.
            if (goodsDetail.getBannerImgList().size() > 0) {
                params.itemparams.goods_image = goodsDetail.getBannerImgList().get(0).getUrl();
            }
            params.itemparams.goods_url = goodsDetail.getGoodsDetailUrl();
            LogUtil.debug("bargain", "----GoodsDetail   " + params.itemparams.goods_image);
            // A logged-in user passes their customer id; a guest passes "".
            if (AccountManager.getInstance(this).isLogin()) {
                params.itemparams.itemparam = "" + UserInfoManager.getInstance(this).getCustomerId();
            } else {
                params.itemparams.itemparam = "";
            }


            params.itemparams.clientgoodsinfo_type = 1;
            params.itemparams.goods_id = goodsDetail.getGoodsId();
            params.itemparams.clicktoshow_type = 1;

            ChatUtil.startChat(this, params, type);
        }
    }

    /**
     * 地址选择监听回调
     *
     * @param provinceName 省名字
     * @param provinceId   省id
     * @param cityName     市名字
     * @param cityId       市id
     * @param districtName 区县名字
     * @param districtId   区县id
     */
    @Override
    public void onAddressSelected(String provinceName, int provinceId, String cityName, int cityId, String districtName, int districtId) {
        // Called by the popup and by the default-address callback. Only that callback writes the
        // id fields, so a popup choice does not change the ids reloadGoods uses later.
        addressRequest.loadAddressInfo(goodsId, String.valueOf(cityId), String.valueOf(provinceId), String.valueOf(districtId));
        contentView.setAddressText(provinceName, cityName, districtName);
    }

    @Override
    public void onBackPressed() {
        // Finishes after the shared-element return transition where the platform supports it.
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNetworkStateChanged(boolean isAvailable) {
        // When the network returns, the error layout is hidden and everything is reloaded; when it
        // is lost, the error layout shows with no message.
        if (isAvailable) {
            hideNoNetworkLayout();
            requestDataFromServer();
        } else {
            showNoNetworkError(null);
        }
    }
}
