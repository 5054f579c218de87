/*
 * Shows a product detail screen for the spu and sku ids taken from the launching intent, and
 * handles the spec, cart, buy, share and customer-service actions on it. onCreate reads the ids
 * and posts initData, which registers the LianYinDataGetter callbacks and fires the city, main
 * data, browse history, sale-property and recommend requests; a successful main-data response
 * stores detailBean and chains the expand request, whose success renders the page and ends the
 * loading dialog. The LianYingDetailView is created lazily by whichever callback needs it first
 * and reports user actions back through this activity's listener methods. Buying goes through
 * GoodsSimpleLianYingDialog, then a delivery-support check, then the order-pay request, whose
 * success opens the settlement page. Customer-service entry prompts for camera, storage and audio
 * permissions in that order before the chat URL is requested.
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
import com.zalbelia.homedoapp.business.findgoods.activity.view.detail.LianYingDetailView;
import com.zalbelia.homedoapp.business.findgoods.activity.view.detail.ShareViewForGoodsDetail;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.ExpandBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.HistoryBroswerBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.RedisBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SImpleDetailBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SalePropertyBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SeckillOrderPayBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SupportSendBean;
import com.zalbelia.homedoapp.business.findgoods.dialog.detail.GoodsSimpleLianYingDialog;
import com.zalbelia.homedoapp.business.findgoods.fragment.detail.GoodsDetailSimpleOneFragmentNew;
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
import com.zalbelia.homedoapp.view.popupwindow.ShareGoodsLogView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品链赢详情页
 */

public class GoodsAllDetailActivity extends OldBaseActivity implements  LianYingDetailView.IGoodsDetailViewListener, GoodsDetailSimpleOneFragmentNew.OnGoodsLianyingListener, IObserver<Object> {

    /**
     * Created only by initView, lazily, from whichever data callback needs it first; it stays null
     * until then, so most callers check it before use.
     */
    private LianYingDetailView mGoodsDetailView;
    /**
     * Intent extra key for the sku id; ToGoodsLianYinActivity writes it and onCreate reads it into
     * skuId.
     */
    public static String GOODS_KEY = "seckill_goodsId";   //要传入的一种类型的字段名
    public static final int KEY_REQUEST_CODE_LOGIN = 1124;
    /**
     * Intent extra key for the spu id, read into spuId in onCreate and passed unchanged to every
     * data request.
     */
    public static String SPU_KEY = "seckill_spuId";
    public static String PROMOTIONID_KEY = "seckill_promotionId";
    /**
     * This class only ever assigns false to it: in refresh, onSelectGoodProperty and onDestroy.
     */
    public boolean isRefrenshTop = false;
    /**
     * Created in onCreate and made non-cancelable there, so only the data callbacks, the early
     * exits and onDestroy dismiss it once initData has shown it.
     */
    private LoadingDialog mDialog;
    private boolean isUseNativeAddress = false;
    /**
     * Built on the first successful showMenu call and reused afterwards, so the service id passed
     * to it is the one from the expandBean present at that time.
     */
    private MoreDialog moreDialog = null;
    private int recommendPage = 1;
    /**
     * Replaced with a new instance on every initData call; refresh returns without doing anything
     * while it is still null.
     */
    LianYinDataGetter dataGetter;
    /**
     * Latest accepted main-data response, assigned only in mainInfoSuccess after its null checks;
     * share params, the spec dialog and the gift list all read it.
     */
    SImpleDetailBean detailBean;
    /**
     * 客服下标
     */
    private String mSettingId;
    /**
     * Delay in milliseconds for posting initData from onCreate; set to 0, so initData runs on a
     * later pass of the message loop, after the layout has been inflated.
     */
    private int mMills;
    /**
     * Currently selected sku: starts as the intent value, is overwritten by each main-data
     * response and by spec clicks in the dialog, and is used by refresh and in the settlement URL.
     */
    String skuId;
    String spuId;
    SupportSendsRequest supportSendsRequest;
    /**
     * Created in initData; secKillBuy uses it from a delivery-check callback, so buying relies on
     * initData having run.
     */
    SeckillOrderPayRequest seckillOrderPayRequest;
    /**
     * Spec dialog, built once in showSeckillDialog; several callbacks push fresh data into it only
     * while it is showing.
     */
    GoodsSimpleLianYingDialog simpleLianYingDialog;
    /**
     * Assigned in expandSuccess; showMenu and the chat-URL request both depend on it being loaded.
     */
    ExpandBean expandBean;
    /**
     * Assigned in requestSaleProSuccess and may still be null the first time the spec dialog
     * opens.
     */
    SalePropertyBean salePropertyBean;
    private ShareViewForGoodsDetail mShareView;
    /**
     * Content container that mainInfoSuccess hides on arrival and makes visible again only after
     * the response passes its checks.
     */
    private LinearLayout layoutWithNet;

    /**
     * 跳转至商品详情链赢
     */
    public static void ToGoodsLianYinActivity(Context context, String spu_Id, String sku_Id) {
        // A null context makes the call a no-op instead of failing on Intent construction.
        if (context == null) {
            return;
        }
        // Explicit intent carrying both ids under SPU_KEY and GOODS_KEY, the same keys onCreate
        // reads back.
        Intent intent = new Intent(context, GoodsAllDetailActivity.class);
        intent.putExtra(SPU_KEY, spu_Id);
        intent.putExtra(GOODS_KEY, sku_Id);
        context.startActivity(intent);
    }

    //商品详情页浏览统计
    private void anlysysGoodsDetailPageview(GoodsInfoResult data){
        // A null result or payload sends no event.
        if (data == null || data.getData() == null) {
            return;
        }
        // Copies the product fields into a flat property map, one key per field, and sends it as a
        // single page-view event.
        GoodsInfoResult.DataBean dataBean = data.getData();
        Map<String,Object> map = new HashMap<>();
        map.put("$title","商品详情页");
        map.put("content_type","商品详情页");
        map.put("item_id",dataBean.getProductId());
        map.put("item_code",dataBean.getRealProductId());
        map.put("item_u8_code",dataBean.getCode());
        map.put("item_specific_module",dataBean.getModel());
        map.put("item_name",dataBean.getName());
        map.put("first_category_id",dataBean.getCategoryId1());
        map.put("second_category_id",dataBean.getCategoryId2());
        map.put("third_category_id",dataBean.getCategoryId3());
        map.put("first_category",dataBean.getCategoryName1());
        map.put("second_category",dataBean.getCategoryName2());
        map.put("third_category",dataBean.getCategoryName3());
        map.put("string_price",dataBean.getPrice());
        map.put("string_price_pro",dataBean.getActivityPrice());
        map.put("string_stp_price1",dataBean.getStepPrice1());
        map.put("string_stp_price2",dataBean.getStepPrice2());
        map.put("string_stp_price3",dataBean.getStepPrice3());
        map.put("string_stp_price4",dataBean.getStepPrice4());
        map.put("string_stp_price5",dataBean.getStepPrice5());
        map.put("string_stp_num1",dataBean.getStepNum1());
        map.put("string_stp_num2",dataBean.getStepNum2());
        map.put("string_stp_num3",dataBean.getStepNum3());
        map.put("string_stp_num4",dataBean.getStepNum4());
        map.put("string_stp_num5",dataBean.getStepNum5());
        map.put("brand_id",dataBean.getBrandId());
        map.put("brand_name",dataBean.getBrand());
        map.put("min_buy_num",dataBean.getOrderMinCount());
        map.put("min_buy_unit",dataBean.getUnit());
        // Stock label comes from the raw count: 0 or any negative count gives the out-of-stock
        // label, while 1 or more gives the in-stock label.
        map.put("stock_status",dataBean.getCount()>0?"有货":"无货");
        map.put("shelf_status",dataBean.isSales()?"上架":"下架");
        map.put("event_id",dataBean.getPromotionId());
        map.put("event_name",dataBean.getPromotionName());
        map.put("activity_tag",dataBean.getActivityTag());
        map.put("activity_tag",dataBean.getActivityTag());
        // Promotion stock uses the mirrored test: an available promotion count of 0 or below maps
        // to the out-of-stock label.
        map.put("stock_status_pro",dataBean.getCountPromotionAvailable()<=0?"无货":"有货");
        map.put("shop_id",dataBean.getShopId());
        map.put("shop_name",dataBean.getShopName());
        // Sends the map under the "view_detail" event name with this activity as the context.
        ObtarenAgent.track(this,"view_detail",map);
    }

    /**
     * Builds the data for the share popup; with no detail data it returns empty params, so the
     * popup can still open.
     */
    private ShareParams getShareParams()  {
        ShareParams params=new ShareParams();
        if (detailBean == null  || detailBean.getData() == null){
            return params;
        }
        // Title, content and image are each set only when present, leaving the ShareParams values
        // untouched otherwise.
        if (detailBean.getData().getShareTitle() !=null){
            params.setTitle(detailBean.getData().getShareTitle());
        }
        if (detailBean.getData().getShareContent() != null){
            params.setContent(detailBean.getData().getShareContent());
        }
        // The first image URL is used when the detail data contains at least one image.
        if (detailBean.getData().getImageUrls() != null && !detailBean.getData().getImageUrls().isEmpty()
                && detailBean.getData().getImageUrls().get(0) != null){
            params.setImgUrl(detailBean.getData().getImageUrls().get(0));
        }
        // Share URL is copied without a null check, so it may be null.
        params.setUrl(detailBean.getData().getShareUrl());
        return params;
    }

    private void hidePic(SImpleDetailBean bean) {
        // Posting with a 0 delay defers updateView until the current message finishes; in
        // expandSuccess this means it runs after upDataExpandView, even though it is scheduled
        // before it.
        layoutWithNet.postDelayed(new Runnable() {
            @Override
            public void run() {
                mGoodsDetailView.updateView(bean);
            }
        }, 0);
    }

    /**
     * Shows the loading dialog, builds a new data getter and registers all of its callbacks, sets
     * up the pay request, then fires five requests. Runs from onCreate and from
     * requestDataFromServer, replacing the previous getter and listeners each time.
     */
    private void initData() {
        mDialog.show(this, mDialog);
        dataGetter = new LianYinDataGetter(this);
        dataGetter.setSimpleListener(new LianYinDataGetter.SimpleListener() {

            @Override
            public void onSuccessCity(CityResult data) {
                // City data may arrive before main data, so the view is created here if needed.
                if (mGoodsDetailView == null) {
                    initView();
                }
                if (data != null && mGoodsDetailView != null) {
                    mGoodsDetailView.setCityData(data.getData());
                }
            }

            @Override
            public void requestfaild(String msg) {
                // Only ends the loading dialog; the page keeps whatever it was showing.
                mDialog.dismiss(GoodsAllDetailActivity.this, mDialog);
            }

            @Override
            public void mainInfoSuccess(SImpleDetailBean data) {
                // Hidden first, so a response rejected by the checks below leaves the container
                // hidden.
                layoutWithNet.setVisibility(View.GONE);
                // isDestroyed exists only from API 17; on older devices this check is skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                    mDialog.dismiss(GoodsAllDetailActivity.this, mDialog);
                    return;
                }
                if (data == null || data.getData() == null) {
                    mDialog.dismiss(GoodsAllDetailActivity.this, mDialog);
                    return;
                }
                // Creating the view can still fail when the activity is finishing, hence the
                // second null check that also ends the loading dialog.
                if (mGoodsDetailView == null) {
                    initView();
                }
                if (mGoodsDetailView == null) {
                    mDialog.dismiss(GoodsAllDetailActivity.this, mDialog);
                    return;
                }
                // Stored before the expand request is chained, because expandSuccess reads
                // detailBean.getData().
                detailBean=data;
                layoutWithNet.setVisibility(View.VISIBLE);
                skuId=detailBean.getData().getSkuId();
                // Expand data is requested with the sku from this response rather than the intent
                // value; the loading dialog stays up until expandSuccess.
                dataGetter.requestExpandData(spuId, data.getData().getSkuId());
                layoutWithNet.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailRequest(String msg) {
                // The dialog is dismissed before the destroyed check so it never outlives the
                // failure; the error view is shown only on a live activity.
                mDialog.dismiss(GoodsAllDetailActivity.this, mDialog);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                    return;
                }
                showNetworkError(msg);
            }

            //加入购物车或者秒杀的选择规格弹框
            @Override
            public void requestSaleProSuccess(SalePropertyBean salePropertyBean) {
                // Kept even when the dialog is closed, so the next showSeckillDialog call passes
                // it in.
                GoodsAllDetailActivity.this.salePropertyBean=salePropertyBean;
                if (simpleLianYingDialog != null && simpleLianYingDialog.isShowing()) {
                    simpleLianYingDialog.setDialogData(detailBean, GoodsAllDetailActivity.this.salePropertyBean);
                }
            }

            @Override
            public void moreGoodsInfoFaild(String msg) {
                // Without a view there is no list to stop.
                if (mGoodsDetailView == null) {
                    return;
                }
                // Stops further load-more and ends the current loading state of the list.
                mGoodsDetailView.setCanLoadMore(false);
                mGoodsDetailView.loadComplete();
            }

            @Override
            public void moreGoodsInfoSuccess(MainRecommendGoodsResult data) {
                // Recommendations may arrive before main data, so the view is created here if
                // needed.
                if (mGoodsDetailView == null) {
                    initView();
                }
                if (mGoodsDetailView == null) {
                    return;
                }
                if (data == null || data.getData() == null) {
                    return;
                }
                if (data.getData().getList().isEmpty()) {
                    LogUtil.e("onSuccessRecommend", "---canLoadMore = false");
                    mGoodsDetailView.setCanLoadMore(false);
                } else {
                    mGoodsDetailView.setCanLoadMore(false);
                }
                // Appends the returned page to the recommendation list in the view.
                mGoodsDetailView.updateMoreRecommend(data.getData().getList());
            }

            @Override
            public void expandSuccess(ExpandBean expandBean) {
                // Dismissed before the null check, so even an empty expand response ends the
                // loading dialog.
                mDialog.dismiss(GoodsAllDetailActivity.this, mDialog);
                if (expandBean == null || expandBean.getData() == null) {
                    return;
                }
                layoutWithNet.setVisibility(View.VISIBLE);
                // Schedules the main-data render, which runs after this callback completes.
                hidePic(detailBean);
                GoodsAllDetailActivity.this.expandBean=expandBean;
                // Turnover and unit come from detailBean, which mainInfoSuccess assigned before
                // chaining this request.
                mGoodsDetailView.upDataExpandView(expandBean,detailBean.getData().getTurnover(),detailBean.getData().getUnit());
                // When the spec dialog is open, its buttons and data are refreshed to match the
                // newly loaded sku.
                if (simpleLianYingDialog != null && simpleLianYingDialog.isShowing()) {
                    simpleLianYingDialog.setButotnData(detailBean.getData().getButtons());
                    simpleLianYingDialog.setDialogData(detailBean, salePropertyBean);
                }
            }

            @Override
            public void kefuSuccess(KeFuData keFuData) {
                // A null or empty fixed value gives no page; otherwise it is appended to the base
                // chat URL and opened in a browser page with the online-service title.
                if (keFuData == null || keFuData.getData() == null || keFuData.getData().getFixed() == null || TextUtils.isEmpty(keFuData.getData().getFixed())){
                    return;
                }
                String url = ConstUrl.URL_53_KEFU+keFuData.getData().getFixed();
                BrowserWebViewActivity.toWebviewActivity(GoodsAllDetailActivity.this,url,"在线客服",false);
            }

            @Override
            public void kefuFaild(String msg) {

            }

            @Override
            public void broswerSuccess(HistoryBroswerBean bean) {
                if (mGoodsDetailView == null) {
                    initView();
                }
                if (mGoodsDetailView == null) {
                    return;
                }
                // Pull-down is enabled only when the history list has at least one entry; a null
                // bean or payload disables it.
                mGoodsDetailView.setCanPullDown(bean != null && bean.getData() != null && bean.getData().getList().size() != 0);
            }

            @Override
            public void browserFaild(String msg) {

            }

            @Override
            public void orderPaySuccess(SeckillOrderPayBean bean) {

            }


            @Override
            public void onSuccessAddToShoppingCart() {
                // On a destroyed activity the toast and dismissal are skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                    return;
                }
                ToastUtils.showSmallCenter("加入成功");
                // Closes the spec dialog once the item has been added.
                if (simpleLianYingDialog != null && simpleLianYingDialog.isShowing()) {
                    simpleLianYingDialog.dismiss();
                }
            }
        });

        /**
         * 立即购买
         */
        seckillOrderPayRequest = new SeckillOrderPayRequest(this);
        // Handles the order-pay request that secKillBuy fires after a successful delivery check;
        // failures surface the server message as a toast.
        seckillOrderPayRequest.setListener(new BaseHttpRequest.IRequestListener<SeckillOrderPayBean>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(SeckillOrderPayBean data) {
                // Opens the settlement page only when the confirmation URL is non-empty, but
                // builds the page URL from the returned key and the current skuId.
                if (data != null && data.getData() != null
                        && data.getData().getOrderConfirmationUrl() != null
                        && !TextUtils.isEmpty(data.getData().getOrderConfirmationUrl())) {
                    Intent intent = new Intent();
                    intent.setClass(GoodsAllDetailActivity.this, SettlementWebViewActivity.class);
                    intent.putExtra("url",
                            ConstUrl.getNewSettlePayUrl(data.getData().getKey(),"",skuId));
                    // Both flags are passed to the settlement web activity alongside the URL.
                    intent.putExtra("is.order.pay", true);
                    intent.putExtra("is.settlement", true);
                    startActivity(intent);
                }
            }
        });
        // The five requests run independently and may complete in any order, which is why every
        // success callback can create the view itself.
        dataGetter.requestGetCity();
        dataGetter.requestMainData(spuId, "",skuId);
        dataGetter.requestBrowse(spuId);
        dataGetter.requestSalePropertyData(spuId, "", skuId);
        dataGetter.requestRecommend(1);
    }

    private void initView() {
        // Prevents a second view instance and skips creation while the activity is finishing; in
        // that case the field stays null and callers return early.
        if (mGoodsDetailView == null && !isFinishing()) {
            mGoodsDetailView = new LianYingDetailView(this, getWindow(), spuId);
            mGoodsDetailView.setOnGoodsDetailViewListener(this);
        }
    }

    private void refreshHttpData() {
        initData();
    }

    /**
     * Reached through showOrHideNoNetWorkView after the error view is hidden; reruns the whole
     * initData sequence.
     */
    @Override
    protected void requestDataFromServer() {
        LogUtil.e("log1", "12311111111");
        refreshHttpData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Finishes through the activity transition machinery, which uses the content-transitions
        // feature that onCreate requests.
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void onChange(Object data, int actionCode, int requestCode) {
        // 登录状态变化后重新加载商品
        if (actionCode == 2000) {
            // Reloads with the current skuId; a no-op until initData has created the data getter.
            refresh(skuId);
        }
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void onClickServiceOnlineIV(String settingId) {
        // Taps before main data has loaded are ignored.
        if (detailBean == null) {
            return;
        }
        mSettingId = settingId;

    }

    @Override
    public void jumpToInstructions() {
        Intent intent = new Intent(this, BridgeWebviewActivity.class);
        intent.putExtra("url", ConstUrl.FREIGHT_INSTRUCTIONS);
        startActivity(intent);

    }

    @Override
    public void share(View view) {
        toShare();
    }

    /**
     * Shows the share popup anchored to the decor view, with toasts for completion and error.
     */
    private void toShare() {
        ShareGoodsLogView view = new ShareGoodsLogView(this,false);
        view.setListener(new ShareGoodsLogView.ShareViewInwebViewListener() {
            @Override
            public void onComplete() {
                ToastUtils.showSmallCenter("分享成功");
            }

            @Override
            public void onError() {
                ToastUtils.showSmallCenter("分享失败");
            }
        });
        // The popup is skipped when GlideLoadUtils reports the activity as destroyed or there is
        // no window.
        if (!GlideLoadUtils.isDestroy(this) && getWindow()!=null) {
            view.showPop(getWindow().getDecorView(), getShareParams());
        }
    }

    @Override
    public void connectService() {
        onClickConnectServiceBt();
    }

    @Override
    public void entryKefu() {
        isShowCameraPermissionDialog();
    }

    /**
     * First step of the customer-service chain: camera, then storage, then audio, then the
     * chat-URL request. A granted permission skips straight to the next step; tapping negative on
     * any prompt ends the chain.
     */
    private void isShowCameraPermissionDialog() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            final ProvityTipAlertDialog tipDialog = new ProvityTipAlertDialog(this, "优材汇需要获取您的拍摄权限，为你提供扫二维码、更换用户头像等功能");
            tipDialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onNegativeClick() {
                    tipDialog.dismissDialog();
                }

                @Override
                public void onPositiveClick() {
                    tipDialog.dismissDialog();
                    requestCameraPermission();
                }
            });
            tipDialog.showDialog();
        }else {
            isShowStoragePermissionDialog();
        }
    }
    private void requestCameraPermission(){
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                // The 500 ms delay lets the system permission dialog close before the next prompt
                // appears.
                new Handler().postDelayed(() -> isShowStoragePermissionDialog(), 500);
            }

            @Override
            public void failed() {
            }

        },Manifest.permission.CAMERA);
    }

    /**
     * Last permission step; once audio is granted it requests the chat URL, and kefuSuccess opens
     * the page.
     */
    private void isShowAudioPermissionDialog() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            final ProvityTipAlertDialog tipDialog = new ProvityTipAlertDialog(this, "优材汇需要获取您的语音权限，为你提供语音搜索功能");
            tipDialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onNegativeClick() {
                    tipDialog.dismissDialog();
                }

                @Override
                public void onPositiveClick() {
                    tipDialog.dismissDialog();
                    requestPermission();
                }
            });
            tipDialog.showDialog();
        }else {
            // The chat URL is requested only after expand data has loaded with a non-empty shop
            // service id; otherwise nothing happens.
            if (expandBean != null && expandBean.getData() != null && expandBean.getData().getShopInfo() != null
                    && expandBean.getData().getShopInfo().getServiceId() != null && !TextUtils.isEmpty(expandBean.getData().getShopInfo().getServiceId())){
                dataGetter.get53KefuUrl(expandBean.getData().getShopInfo().getServiceId(),spuId);
            }
        }
    }
    private void requestPermission(){
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                // Same expand-data and service-id check as the granted branch of
                // isShowAudioPermissionDialog.
                if (expandBean != null && expandBean.getData()!=null &&
                        expandBean.getData().getShopInfo() != null &&
                        expandBean.getData().getShopInfo().getServiceId() != null
                        && !TextUtils.isEmpty(expandBean.getData().getShopInfo().getServiceId())) {
                    dataGetter.get53KefuUrl(expandBean.getData().getShopInfo().getServiceId(), spuId);
                }
            }

            @Override
            public void failed() {

            }

        }, Manifest.permission.RECORD_AUDIO);
    }

    private void isShowStoragePermissionDialog(){
        // Both read and write storage must be granted to skip the prompt; if either is missing,
        // the dialog asks for both.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            isShowAudioPermissionDialog();
        } else {
            final ProvityTipAlertDialog tipDialog = new ProvityTipAlertDialog(this, "优材汇需要获取您的存储权限，以存储您的个人数据");
            tipDialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onNegativeClick() {
                    tipDialog.dismissDialog();
                }

                @Override
                public void onPositiveClick() {
                    tipDialog.dismissDialog();
                    requestStoragePermission();
                }
            });
            tipDialog.showDialog();
        }
    }
    private void requestStoragePermission() {
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                // Same 500 ms gap before the audio prompt as in the camera step.
                new Handler().postDelayed(() -> isShowAudioPermissionDialog(), 500);
            }

            @Override
            public void failed() {
            }

        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    @Override
    public void entryZengpinDetail() {
        Intent intent = new Intent(this, MaiZengListActivity.class);
        // Passes the gift list from main data as a Serializable extra; expects detailBean to be
        // loaded.
        intent.putExtra("goods_data", (Serializable) detailBean.getData().getItemGifts());
        startActivity(intent);
    }

    @Override
    public void goToIdentify() {
        Intent intent =  new Intent(this, MemberIdentificationWebActivity.class);
        // The identification page URL comes from ConstUrl, and the share flag is set to true.
        intent.putExtra("url", ConstUrl.getGoToIdentify());
        intent.putExtra("share",  true);
        startActivity(intent);
    }

    @Override
    public void goToLogin() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void applyCustom(List<RedisBean> redisBeanList) {

    }

    @Override
    public void changeAddress() {

    }

    @Override
    public void selectAddress() {

    }

    @Override
    public void getMoreRecommend() {
        // Requests recommendation page 1 again.
        dataGetter.requestRecommend(1);
    }

    @Override
    public void refreshGoodData() {
        // Reloads the current sku through the same path as a login change.
        refresh(skuId);
    }

    @Override
    public void onMoreQna() {

    }

    @Override
    public void onPublishQna() {
        // Calls the view directly, so it expects the view to exist already.
        mGoodsDetailView.toWnDa();
    }

    @Override
    public void onGoToPublishQna() {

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
    public void showEvaluate() {
        if (mGoodsDetailView != null) {
            // The view is checked here because this can be called before any data has arrived.
            mGoodsDetailView.showEvaluate();
        }
    }


    @Override
    public void showMenu(View v) {
        showMenu();
    }

    @Override
    public void onShowGoodsInfoHtml() {
        // Calls the view directly, so it expects the view to exist already.
        mGoodsDetailView.showmDetailTv();
    }

    @Override
    public void refresh(String goodsId) {
        // Before initData runs there is no getter, so the call does nothing.
        if (dataGetter == null) {
            return;
        }
        isRefrenshTop = false;
        // Reloads everything except city data for the given sku, without the loading dialog;
        // mainInfoSuccess then updates skuId and chains the expand request.
        dataGetter.requestMainData(spuId, "", goodsId);
        dataGetter.requestSalePropertyData(spuId, "", goodsId);
        dataGetter.requestBrowse(spuId);
        dataGetter.requestRecommend(1);
    }

    @Override
    public void onAddToshopCart(String goodsId,String goodsCount) {

    }
    /**
     * 点击立即购买时，弹出窗口
     */
    @Override
    public void onShowSkuView(View view) {
        // Multi-button mode: type 0 is passed but ignored, and the dialog shows every button from
        // main data.
        showSeckillDialog(0, false);
    }

    @Override
    public void onBuyBt(int type){
        // Single-button mode: the dialog shows only the button for this type, for example type 2
        // gives the list ["2"].
        showSeckillDialog(type, true);
    }

    @Override
    public void onClickBuyNow(int mSelectNum, boolean flag, boolean b, String buyText) {

    }

    @Override
    public void promotionVerify(String code, final int selectNum, final boolean flag) {
        new PromotionQueueRequest(this).setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onFailed(String msg, int code) {
                // The server message is shown as a toast and the code is logged.
                ToastUtils.showSmallCenter(msg);
                LogUtil.e("promotionVerify", "----code = " + code);
            }

            @Override
            public void onSuccess(Object data) {
                onClickBuyNow(selectNum, flag, false, "发起伙拼");
            }
        });
    }


    /**
     * 加入购物车 或 立即购买
     */
    @Override
    public void onClickShoppingCartBt(int type) {
        // Same single-button spec dialog as onBuyBt.
        showSeckillDialog(type, true);
    }

    @Override
    public void onClickShoppingCartBt() {
        // Opens the shopping cart screen with no extras.
        Intent intent = new Intent(this, ShoppingCartActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClickBuyNow(int productAmount, boolean isPrepay, boolean isNextOrder, String groupBuyingRuleItemId, String promotionId, int promotionType, String buyingText) {

    }

    @Override
    public void onClickFansGoodsBt(boolean isFans) {
        // An empty or null skuId shows a data-error toast; a set skuId does nothing further here.
        if (TextUtils.isEmpty(skuId)) {
            ToastUtils.showSmallCenter("商品数据异常");
            return;
        }
    }


    @Override
    public void onGoToShop(String shopurl) {
        // Opens the given shop URL in the browser web activity.
        BrowserWebViewActivity.toWebviewActivity(this,shopurl,true);
    }

    @Override
    public void requestSkuDillog(final String promotionId) {

    }

    @Override
    public void requestGoodsDetail(int type) {

    }

    @Override
    public void requestGoodsDetailSpec(int type, String newPromotionId) {

    }

    @Override
    public void onClickStartHuopin(int selectNum) {

    }

    @Override
    public void onClickStartPayHuopin() {
        //进入待支付活品界面
        Intent intent = new Intent(GoodsAllDetailActivity.this, UserOrdersActivity.class);
        // Opens the orders screen filtered to the wait-pay status.
        intent.putExtra("order.show.status", EUserOrderStatus.WAIT_PAY);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMills = 0;
        // requestFeature must run before setContentView below, or the window rejects it.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        // From Lollipop on, the layout draws behind a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_lianyin_detail);
        // Registered for login changes that arrive in onChange; onDestroy unregisters it.
        LoginObserverService.getInstance().registerObserver(this);
        Intent intent = getIntent();
        skuId = intent.getStringExtra(GOODS_KEY);
        spuId = intent.getStringExtra(SPU_KEY);
        // Non-cancelable, so the back key cannot dismiss it while a load is in progress.
        mDialog = DialogTool.createWhiteLoaddingDialog(this);
        mDialog.setCancelable(false);
        layoutWithNet=(LinearLayout)findViewById(R.id.goods_detail_layout_with_net);

        // Defers initData by mMills so the first frame is laid out before the requests and the
        // loading dialog start.
        layoutWithNet.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        }, mMills);
    }



    /**
     * Builds the spec dialog and its listeners on first use, then shows it only when it is not
     * already showing and main data has loaded. isSingle chooses between the single type button
     * and the full button list from main data.
     */
    public void showSeckillDialog(final int type, boolean isSingle) {
        WindowManager wm = this.getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        if (simpleLianYingDialog == null) {
            simpleLianYingDialog = new GoodsSimpleLianYingDialog(this);
            simpleLianYingDialog.setCanceledOnTouchOutside(true);
            simpleLianYingDialog.setCancelable(true);
            simpleLianYingDialog.setOnSeckillListener(new GoodsSimpleLianYingDialog.SeckillListener() {
                @Override
                public void onClickProperty(String iSkuId) {
                    // A spec click stores the chosen sku and reloads; the main-data and
                    // sale-property callbacks then refresh the open dialog.
                    skuId=iSkuId;
                    refresh(skuId);
                }

                @Override
                public void addToShopCart(String skuId, String goodsCount) {
                    // Adds the item, then uploads the add-to-cart behavior for the same sku.
                    dataGetter.requestAddToShopcart(skuId, goodsCount);
                    /** 加入购物车后上传行为 */
                    dataGetter.updateShopcartBehaviors(skuId);
                }

                @Override
                public void secKillBuy(int buyNum, String buyText) {
                    //配送的一堆参数
                    final String proId = mGoodsDetailView.getProId();
                    final String cityId = mGoodsDetailView.getCityId();
                    final String areaId = mGoodsDetailView.getArearId();
                    // Without main data the buy action does nothing.
                    if(detailBean==null||detailBean.getData()==null) {
                        return;
                    }
                    supportSendsRequest=new SupportSendsRequest(GoodsAllDetailActivity.this);
                    supportSendsRequest.setListener(new BaseHttpRequest.IRequestListener<SupportSendBean>() {
                        @Override
                        public void onFailed(String msg, int code) {

                        }

                        @Override
                        public void onSuccess(SupportSendBean data) {
                            if (data==null||data.getData()==null||data.getData().getSupportStatus()==null) {
                                return;
                            }
                            // Only a support status of "1" proceeds to the pay request; any other
                            // non-null status shows the out-of-range toast.
                            if (data.getData().getSupportStatus().equals("1")) {
                                seckillOrderPayRequest.requestOrderPayInfo(proId, cityId, areaId, GoodsAllDetailActivity.this.spuId, skuId, buyNum,"item",0L);
                            }else {
                                ToastUtils.showSmallCenter("不支持配送，商品不在销售范围内");
                            }
                        }
                    });
                    // The delivery check runs first, and ordering happens only inside its success
                    // callback.
                    supportSendsRequest.requestSupportSend(proId,cityId,areaId,spuId);
                }
            });

            // 弹出框被关闭
            simpleLianYingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    // Cancel dismisses the dialog if it is still showing.
                    if (simpleLianYingDialog != null && simpleLianYingDialog.isShowing()) {
                        simpleLianYingDialog.dismiss();
                    }
                }
            });
        }

        // A dialog already showing, or missing main data, leaves the call with no effect.
        if (!simpleLianYingDialog.isShowing() && detailBean != null) {
            simpleLianYingDialog.changeWindowWith();
            simpleLianYingDialog.setDialogData(detailBean,salePropertyBean);
            if (isSingle) {
                List<String> datas = new ArrayList<>();
                datas.add(type + "");
                simpleLianYingDialog.setButotnData(datas);
            } else {
                simpleLianYingDialog.setButotnData(detailBean.getData().getButtons());
            }
            simpleLianYingDialog.show();
        }
    }


    @Override
    protected void onDestroy() {
        // Ends the loading dialog, stops login callbacks and releases the view and video before
        // the activity is torn down.
        if (mDialog != null) {
            mDialog.dismiss(this, mDialog);
        }
        LoginObserverService.getInstance().unRegisterObserver(this);
        if (mGoodsDetailView != null) {
            mGoodsDetailView.clearResource();
            mGoodsDetailView.videoDestroy();
            isRefrenshTop = false;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses video and switches the status bar font style while the screen is in the
        // background.
        if (mGoodsDetailView != null) {
            mGoodsDetailView.videoPause();
        }

        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mGoodsDetailView != null) {
            mGoodsDetailView.videoResume();
            // City data is re-requested on every resume once the view exists.
            dataGetter.requestGetCity();
        }
        // Status bar font style is switched back when the screen is visible again.
        StatusBarUtils.setStatusFont(this, true);
    }


    @Override
    protected void onStop() {
        super.onStop();
        if (mGoodsDetailView != null) {
            // Video is stopped as well once the screen is no longer visible.
            mGoodsDetailView.videoStop();
        }
    }

    @Override
    public void onClickConnectServiceBt() {
        // Goes to the phone-service helper with this activity as the context.
        CallPhoneUtil.callPhoneService(this);
    }

    @Override
    public void showOrHideNoNetWorkView(boolean isHide) {
        // true hides the error view and reloads everything; false shows the network error with no
        // message.
        if (isHide) {
            hideNoNetworkLayout();
            requestDataFromServer();
        } else {
            showNetworkError(null);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

    }

    @Override
    public void onBack() {
        // Goes through onBackPressed so the same transition-aware finish is used.
        onBackPressed();
    }

    @Override
    public void onSelectGoodProperty(String goodsId) {
        // Only resets the flag; no reload happens here.
        isRefrenshTop = false;
    }

    /**
     * The menu is built only once, so the chat info is fixed at first use. The menu does not open
     * until expandBean has loaded, and its shop info must be present.
     */
    public void showMenu() {
        if (moreDialog == null && expandBean == null) {
            return;
        }
        if (moreDialog == null) {
            moreDialog = new MoreDialog(this);
            moreDialog.setCanceledOnTouchOutside(true);
            moreDialog.setCancelable(true);
            moreDialog.setShareData(1);
            moreDialog.setKefuInfo("2",expandBean.getData().getShopInfo().getServiceId(),spuId);
            moreDialog.setMoreListener(new MoreDialog.IMoreListener() {
                @Override
                public void clickShare() {
                    toShare();
                }

                @Override
                public void clickShopShare() {
                    toShare();
                }
            });
            moreDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Cancel dismisses the menu if it is still showing.
                    if (moreDialog.isShowing()) {
                        moreDialog.dismiss();
                    }
                }
            });

        }
        // Repeated calls while the menu is open do not show it twice.
        if (!moreDialog.isShowing()) {
            moreDialog.show();
        }

    }

    @Override
    public void startInSelf(String iGoodsId) {
        // Opens GoodsAllDetailActivityCopy with the given id and an empty second argument.
        GoodsAllDetailActivityCopy.ToGoodsLianYinActivityAll(this, iGoodsId, "");
    }

    @Override
    public void toZhixun() {
        Intent intent = new Intent(this, PublishSimpleActivity.class);
        // Passes the spu id under the "goodsId" key.
        intent.putExtra("goodsId", spuId);
        startActivity(intent);
    }

}
