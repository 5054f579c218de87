/*
 * Hosts an H5 checkout and cashier page in a bridge WebView and turns the page's messages into
 * native actions: title-bar buttons, opening further instances of this screen, and payment through
 * Alipay, WeChat, UnionPay or a WeChat mini program. handleH5Message dispatches each message by
 * name and sets the flags that closeActivity and titleBackAction read later (isask, isNeedAsk,
 * submitSuccess, iscanback, canFinsh). These flags decide whether a back press is handed to the
 * page, closes every tracked activity, or walks web history. The "paymethod" message fills
 * orderId, orderAmount and payToken, which the pay methods read, so it must come before any
 * payment starts. Every successful channel ends in paySuccess, which tells the page.
 */
package com.zalbelia.homedoapp.activity.webview;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bytedance.applog.GameReportHelper;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.bean.MultiCodeMinPriceSkuIdBean;
import com.zalbelia.homedoapp.bean.RedpakageBean;
import com.zalbelia.homedoapp.bean.UserRedpackageStatusBean;
import com.zalbelia.homedoapp.bean.member.CityResult;
import com.zalbelia.homedoapp.bean.pay.PaySubmitResult;
import com.zalbelia.homedoapp.business.findgoods.activity.view.detail.ShareViewForGoodsDetail;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.BrowseGoodsData;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.ComputerBean;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.DeliveryData;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodDetailSpuResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodsDetailRecommendGoodsList;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.IsCanJoinADelegationResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.MoreActivityGoodsResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.StartHuopinData;
import com.zalbelia.homedoapp.business.findgoods.getter.detail.GoodsDetailDataGetter;
import com.zalbelia.homedoapp.business.findgoods.net.request.UserBehaviorsRequest;
import com.zalbelia.homedoapp.business.findproject.bean.GoodsInfoResult;
import com.zalbelia.homedoapp.business.findproject.bean.PopupAdResult;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.db.dao.PaymentRecordListDao;
import com.zalbelia.homedoapp.db.model.PaymentRecordItem;
import com.zalbelia.homedoapp.jsbridge.CallHandlerUtil;
import com.zalbelia.homedoapp.jsbridge.H5BeanParseManager;
import com.zalbelia.homedoapp.jsbridge.MyWebViewClient;
import com.zalbelia.homedoapp.jsbridge.WebViewCookieUtil;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.TencentAdRequest;
import com.zalbelia.homedoapp.net.request.pay.AliPayRequestNew;
import com.zalbelia.homedoapp.net.request.pay.UnionPayRequestNew;
import com.zalbelia.homedoapp.net.request.pay.WeChatRequestNew;
import com.zalbelia.homedoapp.pay.alipay.AliPayClinet;
import com.zalbelia.homedoapp.pay.unionpay.UnionPayClient;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.NetWorkUtils;
import com.zalbelia.homedoapp.utils.PageStatisticsUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.MoreDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * @function 结算页面的h5页
 */
public class SettlementWebViewActivity extends BaseWebViewActivity {
    public static final String HIDE_MORE = "hide.more";
    public static final String INTENT_HUOPIN = "intent.huopin";
    public static final String INTENT_ORDER_NAME = "intent.order.name";
    public static final String INTENT_ORDER_DESC = "intent.order.desc";
    public static final String KEY_ORDER_ID = "id";
    public static final String INTENT_GOODS_IDS = "goods.ids";
    public static final String INTENT_TAOCAN_IDS = "taocan.ids";
    public static final String TAOCANID = "taocan.id";
    public static final String TAOCANCOUNT = "taocan.count";
    private String val;
    public static final String KEY_VALUE = "key.value";
    public static final String KEY_NAME = "key.name";
    public static final String KEY_COUNT = "key.count";
    public static final String KEY_PROMTIONID = "key.promtionid";
    /**
     * When true, a back press sends "payCanBack" to the page instead of leaving. It is set by the
     * "needask" and "isCanBack" messages.
     */
    private boolean isNeedAsk;
    private Dialog mDialog;
    private RelativeLayout llLayoutTitle;
    private LinearLayout llOrderDetail;
    private ImageView back, ivBack, ivShare, ivShowMore;
    private TextView detail_line, evaluate_line;
    /**
     * Prefix for shared goods links; getShareParams appends the product pid and "&r=" plus the
     * account id.
     */
    private static final String SHARE_URL = "https://m.shop.example/Mall/Detail?p=";
    private TextView mMessageTv;
    /**
     * Set only by the "payfinish" message. Once true, both back paths call activityUtils.finishAll
     * instead of navigating.
     */
    private boolean canFinsh;
    private LocalBroadcastManager lbm;
    private RadioButton rbGoods, rbDetail, rbPingjia;
    private ShareViewForGoodsDetail mShareView;
    private GoodsDetailDataGetter mGoodsDataGetter;
    private BGARefreshLayout bridge_webview_refresh;
    /**
     * Set by the "isask" message and cleared by "leave" when web history exists. While true,
     * closeActivity asks the page via "askh5".
     */
    private boolean isask;
    private GetProductDeatilResult mGoodsDetailData;
    /**
     * Kept in a field so onActivityResult can hand the returned Intent back to the same UnionPay
     * client.
     */
    private UnionPayClient client;
    private IWXAPI mApi;
    /**
     * One container reused for the page-defined title buttons. Each "showRightButton" message
     * empties and refills it.
     */
    private LinearLayout linearLayout;
    private String mWebChtOrderId;
    /**
     * Defaults to true. The "iscanback" message sets it to false, and titleBackAction then sends
     * "backevent" to the page.
     */
    private boolean iscanback = true;
    /**
     * Defaults to true. The "payfinish" message sets it to false, and back then asks the page for
     * "backtosuccesspage".
     */
    private boolean submitSuccess = true;
    /**
     * payToken, orderId and orderAmount are filled by the "paymethod" message and passed to the
     * pay requests.
     */
    private String payToken;
    private String orderId;
    private String mOrderName;
    private String mOrderDesc;
    private String orderAmount;
    private TextView mRightTv;
    private MoreDialog moreDialog;
    private TencentAdRequest tencentAdRequest;


    /**
     * Checks in a fixed order: canFinsh, then isask, then isNeedAsk, then the parent. It does not
     * look at submitSuccess or iscanback, which only titleBackAction checks.
     */
    @Override
    protected void closeActivity() {
        if (canFinsh) {
            activityUtils.finishAll();
        } else {
            if (isask) {
                webView.callHandler("callHDBridgeHandler", "{\"name\":\"askh5\"}", null);
            } else if (isNeedAsk) {
                webView.callHandler("callHDBridgeHandler", "{\"name\":\"payCanBack\"}", null);
            } else {
                super.closeActivity();
            }
        }
    }

    /**
     * The WeChat payment result comes back as a local broadcast with action "com.zalbelia.wechat"
     * rather than a callback. onDestroy unregisters this receiver.
     */
    private void bind() {
        lbm = LocalBroadcastManager.getInstance(this);

        IntentFilter pipeFilter = new IntentFilter();
        pipeFilter.addAction("com.zalbelia.wechat");
        lbm.registerReceiver(payReceiver, pipeFilter);

    }

    /**
     * Sends the hardware back key through the same flag checks as the title-bar back button.
     */
    @Override
    public void onBackPressed() {
        titleBackAction();
    }

    /**
     * Shows the blocking progress dialog, which onCreate made non-cancelable, then asks the server
     * for a UnionPay TN using payToken and orderAmount. On success it records behaviour code "21"
     * and starts the UnionPay client with that TN. It needs mDialog from onCreate and the
     * "paymethod" fields to be set.
     */
    public void unionpayGoNew() {
        mDialog.show();
        UnionPayRequestNew prn = new UnionPayRequestNew(SettlementWebViewActivity.this);
        prn.setListener(new BaseHttpRequest.IRequestListener<PaySubmitResult>() {
            @Override
            public void onFailed(String msg, int code) {
                mDialog.dismiss();
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(PaySubmitResult data) {
                mDialog.dismiss();
                payUserBehivors("21");
                startUnionPayClient(data.getData().getData().getTn());
                LogUtil.e("获取的流水号TN", "TN = " + data.getData().getData().getTn());
            }
        });
        prn.request(payToken, orderAmount);
    }

    /**
     * Only success reaches paySuccess. Failure and waiting only show a toast, so the page is not
     * told about them.
     */
    private void startUnionPayClient(String tn) {
        client = new UnionPayClient(SettlementWebViewActivity.this);
        client.setCallBack(new UnionPayClient.CallBack() {
            @Override
            public void success() {
                ToastUtils.show("支付成功");
                paySuccess();
            }

            @Override
            public void fail(String errorCode) {
                ToastUtils.show("支付失败");
            }

            @Override
            public void waiting(String status) {
                ToastUtils.show("等待确认");
            }
        });
        client.request(tn);
    }

    /**
     * Tells the page "paySuccess" with an empty callback. It then reports a purchase event with
     * empty strings, a count of 1 and a success flag of true.
     */
    private void paySuccess() {
        webView.callHandler("callHDBridgeHandler", "{\"name\":\"paySuccess\"}", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });

        GameReportHelper.onEventPurchase("", "", "", 1, "", "", true, 0);

    }

    /**
     * type is the channel code also used in the payment record: "19" Alipay, "20" WeChat, "21"
     * UnionPay.
     */
    private void payUserBehivors(String type) {
        new UserBehaviorsRequest(this).payOrder(orderId,type);
    }


    /**
     * The share behaviour is reported for the KEY_VALUE goods before the null check, so it is sent
     * even when no detail has loaded. The share view is built once and bound to the detail present
     * at that moment; later calls reuse it.
     */
    private void share(View view) {
        mGoodsDataGetter.updateShareBehaviors(getIntent().getStringExtra(KEY_VALUE));
        if (mGoodsDetailData != null) {
            if (mShareView == null) {
                mShareView = new ShareViewForGoodsDetail(this, false, false);
                mShareView.setData(mGoodsDetailData);
            }

            ShareParams shareParams = getShareParams();
            mShareView.showPop(view, shareParams);
            mShareView.setOnRedChangeListener(new ShareViewForGoodsDetail.OnRedChangeListener() {

                @Override
                public void onComplete() {
                    LogUtil.e("ShareResult", "----4" + Thread.currentThread().getName() + "--onComplete");
                    // A user who is not logged in is sent to LoginActivity with request code 1125.
                    // The start is posted back onto the UI thread.
                    if (!AppConfig.getInstance(SettlementWebViewActivity.this).isLogin()) {
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent = new Intent(SettlementWebViewActivity.this, LoginActivity.class);
                                        startActivityForResult(intent, 1125);
                                    }
                                });

                            }
                        }
                                .start();
                    } else {
                        GetProductDeatilResult data = mGoodsDetailData;
                    }

                }
            });
        }
    }

    /**
     * mGoodsDetailData and its nested product info must be non-null. For example, pid 123 and
     * account 45 give SHARE_URL + "123&r=45". The first product image's file name is used as the
     * local image path; if the list is null or empty, the path is null.
     */
    private ShareParams getShareParams() {
        ShareParams params = new ShareParams();
        String goodsName = mGoodsDetailData.getData().getProductInfo().getGoodsInfo().getGoodsName();
        String subName = mGoodsDetailData.getData().getProductInfo().getGoodsInfo().getSubName();

        params.setTitle(goodsName);
        params.setContent(subName);
        int accountId = UserInfoConfig.getInstance(SettlementWebViewActivity.this).getAccountId();
        String goodsUrl = SHARE_URL + mGoodsDetailData.getData().getProductInfo().getGoodsInfo().getPid() + "&r=" + accountId;
        params.setUrl(goodsUrl);
        String imgUrl = null;
        if (mGoodsDetailData.getData().getProductInfo().getGoodsInfo().getProductImgage() != null && mGoodsDetailData.getData().getProductInfo().getGoodsInfo().getProductImgage().size() > 0) {
            imgUrl = mGoodsDetailData.getData().getProductInfo().getGoodsInfo().getProductImgage().get(0).getFileName();
            LogUtil.e("商品goods", imgUrl);
        }
        params.setLocalImgPath(imgUrl);
        return params;
    }

    /**
     * onCreate calls this only when KEY_PROMTIONID is non-empty and KEY_ORDER_ID is empty. It
     * wires the detail and evaluation tabs, share, the more menu and the goods detail request.
     */
    private void initView() {
        detail_line = findViewById(R.id.detail_line);
        evaluate_line = findViewById(R.id.evaluate_line);
        detail_line.setVisibility(View.VISIBLE);
        evaluate_line.setVisibility(View.GONE);
        rbGoods = (RadioButton) findViewById(R.id.goods);
        rbDetail = (RadioButton) findViewById(R.id.detail);
        rbPingjia = (RadioButton) findViewById(R.id.evaluate);
        ivShare = (ImageView) findViewById(R.id.share_iv);
        ivShowMore = (ImageView) findViewById(R.id.open_menu1);
        llLayoutTitle = findViewById(R.id.layout_title);
        llOrderDetail = findViewById(R.id.ll_order_detail);
        back = findViewById(R.id.title_left_back_iv_miaosha);
        // This button walks web history or finishes directly. It skips the canFinsh, isNeedAsk and
        // other flag checks that titleBackAction makes.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                    showCloseIcon();
                } else {
                    finish();
                }
            }
        });
        // A non-empty promotion id shows the order-detail bar in place of the normal title bar.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(KEY_PROMTIONID))) {
            llLayoutTitle.setVisibility(View.GONE);
            llOrderDetail.setVisibility(View.VISIBLE);
        } else {
            llLayoutTitle.setVisibility(View.VISIBLE);
            llOrderDetail.setVisibility(View.GONE);
        }
        mMessageTv = (TextView) findViewById(R.id.msg_num1);
        initMsgNumStyle();
        rbGoods.setVisibility(View.GONE);
        // Each tab switches which underline is visible and asks the page to show "goodinfo" or
        // "appraise".
        rbDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detail_line.setVisibility(View.VISIBLE);
                evaluate_line.setVisibility(View.GONE);
                webView.callHandler("callHDBridgeHandler", "{\"name\":\"goodinfo\"}", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });
            }
        });
        rbPingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detail_line.setVisibility(View.GONE);
                evaluate_line.setVisibility(View.VISIBLE);
                webView.callHandler("callHDBridgeHandler", "{\"name\":\"appraise\"}", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                });
            }
        });
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(v);
            }
        });
        ivShowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu(v);
            }
        });

        // Only the detail-success and failure callbacks act. The detail is kept solely so share
        // can build its parameters.
        mGoodsDataGetter = new GoodsDetailDataGetter(this);
        mGoodsDataGetter.setOnGoodsDetailDataListener(new GoodsDetailDataGetter.IGoodsDetailDataGetterListener() {
            @Override
            public void onSuccessGoodsDetailSpec(GetProductDeatilResult data) {

            }

            @Override
            public void onSuccessGoodsDetailSpu(GoodDetailSpuResult data) {

            }

            @Override
            public void onSuccessCacheKeyRequest(String key) {

            }

            @Override
            public void onSuccessComputer(ComputerBean data) {

            }

            @Override
            public void onSuccessUserRedpackageStatus(UserRedpackageStatusBean data) {

            }

            @Override
            public void onSuccessCity(CityResult result) {

            }

            @Override
            public void onSuccessDeliveryTime(DeliveryData deliveryData) {

            }

            @Override
            public void onSuccessStartHuopin(StartHuopinData startHuopinData) {

            }

            @Override
            public void onSuccessNewCacheKeyRequest(String key) {

            }

            @Override
            public void onSuccessBrowse(List<BrowseGoodsData> list) {

            }

            @Override
            public void successPopup(PopupAdResult data) {

            }

            @Override
            public void onSuccessAddToShoppingCart() {
            }

            @Override
            public void onFailRequest(String msg) {
                // isDestroyed exists from API 17 on. The check keeps a late network reply from
                // touching a destroyed screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (isDestroyed()) {
                        return;
                    }
                }
                showNetworkError(msg);
            }

            @Override
            public void onSuccessGetDetail(GetProductDeatilResult data) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    if (isDestroyed()) {
                        return;
                    }
                }

                mGoodsDetailData = data;
            }

            @Override
            public void isCanJoinADelegation(IsCanJoinADelegationResult data) {

            }

            @Override
            public void onSuccessRecommend(GoodsDetailRecommendGoodsList data) {

            }

            @Override
            public void onFailRecommend(String msg, int code) {

            }

            @Override
            public void onSuccessMoreGoods(MoreActivityGoodsResult data) {

            }

            @Override
            public void onSuccessGoodsInfo(GoodsInfoResult goodsInfoResult) {

            }

            @Override
            public void onSuccessAddAttention(String msg) {

            }

            @Override
            public void onSuccessRedpakage(RedpakageBean data) {

            }

            @Override
            public void multiCodeMinPriceSkuId(MultiCodeMinPriceSkuIdBean bean) {

            }
        });
        // Requests the detail for the goods in KEY_VALUE under the promotion in KEY_PROMTIONID.
        // The reply arrives in onSuccessGetDetail.
        mGoodsDataGetter.requestDetail(getIntent().getStringExtra(KEY_VALUE), getIntent().getStringExtra(KEY_PROMTIONID));
    }

    /**
     * A user who is not logged in is sent to login with code 55 and nothing reloads. Otherwise it
     * reloads the WebView's current URL rather than the starting one. Bridge handlers and the
     * cookie, built from the "hmd.s" extra, are set before loadUrl so the request carries them.
     */
    @Override
    protected void refreshH5() {
        LogUtil.e("BaseWebViewActivity", "---refreshH5()");

        if (!AppConfig.getInstance(this).isLogin()) {
            startActivityForResult(new Intent(this, LoginActivity.class), 55);
            return;
        }
        if (!TextUtils.isEmpty(webView.getUrl()))
            url = webView.getUrl();
        CallHandlerUtil.newInstance(this).callHandler(webView);

        String hmds = getIntent().getStringExtra("hmd.s");
        WebViewCookieUtil cookieUtil = WebViewCookieUtil.newInstance(this);
        cookieUtil.setHMDS(hmds);
        cookieUtil.setCookie(url);

        webView.loadUrl(url);

    }

    @Override
    protected void initData() {
        // A relative URL is prefixed with the server address; for example "/order/1" becomes
        // getServerAddress() + "/order/1". The "http" prefix test also accepts "https". A null or
        // empty URL is left unchanged.
        url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http")) {
                url = ConstUrl.getServerAddress() + url;
            }
        }
        pageTitle = getIntent().getStringExtra("title");
        String event = getIntent().getStringExtra("event");
        shareEnabled = getIntent().getBooleanExtra("share", false);
        moreMenuEnabled = getIntent().getBooleanExtra("menu", false);

        if (!TextUtils.isEmpty(event))
            PageStatisticsUtils.sessionStatistics(this, event);

        hideTitleOnInit = getIntent().getBooleanExtra("hide_title", false);
        if (hideTitleOnInit) {
            hideTitleView();
        }

    }

    /**
     * Time of the last accepted "paymethod" message, used for the 2000 ms throttle. Starting at 0
     * means the first message always passes.
     */
    private long firstTime = 0;

    /**
     * Each branch null-checks the message name, so a message with a null name falls through to the
     * final else.
     */
    @Override
    protected void handleH5Message(String message, CallBackFunction callBackFunction) {
        final H5Bean bean = H5BeanParseManager.getInstance().parse(message);
        if (bean.getName() != null && bean.getName().equals("isask")) {
            isask = true;
        } else if (bean.getName() != null && bean.getName().equals("canback")) {
            String value = bean.getValue();
            // Only the value "1" acts, and it walks history or calls the parent back directly,
            // skipping this class's flag checks. Any other value is ignored.
            if ("1".equals(value)) {
                if (webView.canGoBack()) {
                    webView.goBack();
                    showCloseIcon();
                } else {
                    super.titleBackAction();
                }
            }
        } else if (bean.getName() != null && bean.getName().equals("hiddenRightButton")) {
            hideRightLayout();
        } else if (bean.getName() != null && bean.getName().equals("showRightButton")) {
            // title and value are parallel lists separated by "|". Each title item is "text,0" for
            // a text button or "imageUrl,1" for an image button. values needs an entry at every
            // index used from titles.
            String title = bean.getTitle();
            String value = bean.getValue();
            String[] titles = title.split("\\|");
            final String[] values = value.split("\\|");
            linearLayout.removeAllViews();
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The loop runs from last to first, so buttons are added in reverse order. For
            // example, title "Help,0|img,1" with value "a|b" first adds the image sending "b",
            // then "Help" sending "a". An item with neither marker adds nothing.
            for (int i = titles.length - 1; i >= 0; i--) {
                String titleItem = titles[i];
                if (titleItem.contains(",0")) {
                    TextView textView = (TextView) View.inflate(SettlementWebViewActivity.this, R.layout.view_title_right_text, null);
                    // Takes the text before the first ",0"; for example "Help,0" gives "Help". The
                    // ",0" test comes first, so an item containing both markers becomes text.
                    String textTitle = titleItem.substring(0, titleItem.indexOf(",0"));
                    textView.setText(textTitle);
                    final String rightEventValue = values[i];
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            webView.callHandler("callHDBridgeHandler", "{\"name\":\"rightevent\",\"value\":\"" + rightEventValue + "\"}", null);
                        }
                    });
                    linearLayout.addView(textView);
                } else if (titleItem.contains(",1")) {
                    ImageView imageView = new ImageView(SettlementWebViewActivity.this);
                    String imageUrl = titleItem.substring(0, titleItem.indexOf(",1"));
                    final String rightEventValue = values[i];
                    // The image is loaded only while the activity is alive, scaled to 29 dp
                    // square.
                    if (!GlideLoadUtils.isDestroy(SettlementWebViewActivity.this)) {
                        Glide.with(SettlementWebViewActivity.this)
                                .load(imageUrl)
                                .override(DisplayUtil.dip2px(SettlementWebViewActivity.this, 29), DisplayUtil.dip2px(SettlementWebViewActivity.this, 29))
                                .into(imageView);
                    }
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            webView.callHandler("callHDBridgeHandler", "{\"name\":\"rightevent\",\"value\":\"" + rightEventValue + "\"}", null);
                        }
                    });
                    linearLayout.addView(imageView);
                }
            }
            setRightView2(linearLayout);
        } else if (bean.getName() != null && bean.getName().equals("nextpay")) {
            // Opens a new instance in payment mode for the given URL and copies the order id, name
            // and description from this intent. This screen stays open.
            Intent nextpay = new Intent(SettlementWebViewActivity.this, SettlementWebViewActivity.class);
            nextpay.putExtra("url", bean.getValue());
            nextpay.putExtra("is.order.pay", true);
            nextpay.putExtra("is.settlement", true);
            nextpay.putExtra(KEY_ORDER_ID, getIntent().getStringExtra(KEY_ORDER_ID));
            nextpay.putExtra(INTENT_ORDER_NAME, getIntent().getStringExtra(INTENT_ORDER_NAME));
            nextpay.putExtra(INTENT_ORDER_DESC, getIntent().getStringExtra(INTENT_ORDER_DESC));
            startActivity(nextpay);
        } else if (bean.getName() != null && bean.getName().equals("cashiersure")) {
            // An isFinish of "1" opens the success page for the order. "0" opens the cashier desk
            // with payment extras, sends the ad phone info request and logs a checkout event. Any
            // other value opens an instance with no URL. This screen finishes in every case.
            Intent cashier = new Intent(SettlementWebViewActivity.this, SettlementWebViewActivity.class);
            if ("1".equals(bean.getIsFinish())) {
                cashier.putExtra("url", ConstUrl.getSuccessPayUrl() + bean.getOrderid());
            } else if ("0".equals(bean.getIsFinish())) {
                cashier.putExtra("url", ConstUrl.getCashierDaskUrlNew(bean.getOrderid(), bean.getHmdSourceId(), bean.getStaticType()));
                cashier.putExtra("is.order.pay", true);
                cashier.putExtra("is.settlement", true);
                cashier.putExtra("is.from.settlement", false);
                cashier.putExtra("title", "收银台");
                cashier.putExtra(KEY_ORDER_ID, bean.getOrderid());
                cashier.putExtra(INTENT_ORDER_NAME, bean.getInfo());
                // tencentAdRequest is created in onCreate by upLoadTencentPhoneInfo, so this
                // depends on onCreate having run.
                tencentAdRequest.requestPhoneInfo(3);
                GameReportHelper.onEventCheckOut("", "", "", 1, true, "", "", true, 0);
            }
            startActivity(cashier);
            finish();
        } else if (bean.getName() != null && bean.getName().equals("needask")) {
            // Boolean.valueOf returns true only for "true" in any letter case. Any other value,
            // including null, clears the flag.
            isNeedAsk = Boolean.valueOf(bean.getValue());
        } else if (bean.getName() != null && bean.getName().equals("leave")) {

            // isask is cleared only when history exists. Otherwise the parent back runs and the
            // flag stays set.
            if (webView.canGoBack()) {
                webView.goBack();
                showCloseIcon();
                isask = false;
            } else {
                super.titleBackAction();

            }


        } else {
            // When the HIDE_MORE extra is true, every message not matched above ends here. A fresh
            // right TextView is set each time and the method returns, so the names below are
            // handled only when HIDE_MORE is false.
            if (getIntent().getBooleanExtra(HIDE_MORE, false)) {
                mRightTv = (TextView) View.inflate(SettlementWebViewActivity.this, R.layout.view_title_right_text, null);
                setRightView2(mRightTv);
            }

            if (getIntent().getBooleanExtra(HIDE_MORE, false)) {
                // A tageflage of "2" or "4" leaves the button blank. Otherwise it reads "提交" and
                // asks the page to "savevatInfo".
                if ("2".equals(bean.getTageflage()) || "4".equals(bean.getTageflage())) {
                    mRightTv.setText("");
                } else {
                    mRightTv.setText("提交");
                    mRightTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            webView.callHandler("callHDBridgeHandler", "{\"name\":\"savevatInfo\"}", new CallBackFunction() {
                                @Override
                                public void onCallBack(String data) {

                                }
                            });
                        }
                    });
                }
                return;
            } else if (bean.getName() != null && bean.getName().equals("savevatInfosuccess")) {
                // mRightTv exists only after a HIDE_MORE message, hence the null check.
                if (mRightTv != null) {
                    mRightTv.setText("");
                }
                return;
            } else if (bean.getName() != null && bean.getName().equals("paymethod")) {

                // The order id comes from this screen's "id" extra, the same key as KEY_ORDER_ID.
                // The amount and token come from the page. The id is also stored in
                // BaseApplication.orderId.
                orderId = getIntent().getStringExtra("id");
                orderAmount = bean.getPayment();
                payToken = bean.getPayToken();
                BaseApplication.orderId = orderId;
                mOrderName = getIntent().getStringExtra("intent.order.name");
                mOrderDesc = getIntent().getStringExtra("intent.order.desc");

                PaymentRecordItem paymentItem = new PaymentRecordItem();
                PaymentRecordListDao paymentDao = new PaymentRecordListDao(this);

                String payType = null;
                // Ignores repeat taps within 2000 ms. For example, messages at 1000 and 2500 ms
                // run the first only; a third at 3100 runs again because 3100 − 1000 > 2000.
                if (System.currentTimeMillis() - firstTime > 2000) {
                    firstTime = System.currentTimeMillis();
                    // The page's value "18" launches Alipay but is recorded as "19". "20", "21"
                    // and "25" are recorded unchanged. An unknown value launches nothing and
                    // leaves payType null.
                    if ("18".equals(bean.getValue())) {
                        alipayGoNew();
                        payType = "19";
                    } else if ("20".equals(bean.getValue())) {
                        webChatGoNew();
                        payType = "20";
                    } else if ("21".equals(bean.getValue())) {
                        unionpayGoNew();
                        payType = "21";
                    } else if ("25".equals(bean.getValue())) {
                        yiBaoWechatPay();
                        payType = "25";
                    }
                }

                // The record is written for every "paymethod" message, even a throttled one, with
                // the request time, APN type and account id.
                paymentItem.setOrderId(orderId);
                paymentItem.setPayType(payType);
                paymentItem.setRequestDate(System.currentTimeMillis() + "");
                String apnType = String.valueOf(NetWorkUtils.getAPNType(this));
                paymentItem.setNetworkState(apnType);
                paymentItem.setAccountId(UserInfoConfig.getInstance(this).getAccountId());
                paymentDao.addPaymentRecordListItem(paymentItem);
            } else if (bean.getName() != null && bean.getName().equals("browser")) {
                // Opens a plain instance with the given URL and title and no payment extras.
                Intent browser = new Intent(SettlementWebViewActivity.this, SettlementWebViewActivity.class);
                browser.putExtra("url", bean.getValue());
                browser.putExtra("title", bean.getTitle());
                startActivity(browser);
            } else if (bean.getName() != null && bean.getName().equals("payfinish")) {
                // isSubmitSuccess is parsed with Boolean.valueOf, so anything other than "true"
                // makes back send "backtosuccesspage".
                canFinsh = true;
                submitSuccess = Boolean.valueOf(bean.isSubmitSuccess());

            } else if (bean.getName() != null && bean.getName().equals("isCanBack")) {
                // isNeedAsk is updated first. Then a value of "true" walks history or calls the
                // parent back directly, without the flag checks.
                isNeedAsk = Boolean.valueOf(bean.isNeedask());
                boolean isBack = Boolean.valueOf(bean.getValue());
                if (isBack) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        showCloseIcon();
                    } else {
                        super.titleBackAction();

                    }
                }
            } else if (bean.getName() != null && bean.getName().equals("iscanback")) {
                iscanback = Boolean.valueOf(bean.getValue());
            } else {
                // Names this class does not know are passed to the parent handler.
                super.handleH5Message(message, callBackFunction);
            }
        }


    }

    /*微信支付回调*/
    BroadcastReceiver payReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ToastUtils.showSmallCenter("支付成功");
            paySuccess();
        }
    };

    /**
     * A count of 100 or more shows "99+", 1 to 99 show the number, and 0 or less hides the badge.
     * For example, 150 gives "99+" and 7 gives "7".
     */
    public void initMsgNumStyle() {
        int msgCount = UserInfoConfig.getInstance(this).getMsgCount();
        LogUtil.e("消息数量", msgCount + "");
        if (msgCount > 0) {
            mMessageTv.setVisibility(View.VISIBLE);
            String displayMsgNums;
            if (msgCount >= 100) {
                displayMsgNums = "99+";
            } else {
                displayMsgNums = msgCount + "";
            }
            mMessageTv.setText(displayMsgNums);
        } else {
            mMessageTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are set before the layout is inflated so the content draws under a
        // transparent status bar. The title bars are then padded by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        super.initTitleActivity(savedInstanceState, R.layout.activity_browser_web_view);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            findViewById(R.id.layout_title).setPadding(0, statusBarHeight, 0, 0);
            findViewById(R.id.ll_order_detail).setPadding(0, statusBarHeight, 0, 0);
        }
        // Creates tencentAdRequest, which the "cashiersure" branch needs.
        upLoadTencentPhoneInfo();
        // Registers this screen so activityUtils.finishAll can close it.
        activityUtils.addActivity(this);
        setRefreshEnabled(false);
        linearLayout = new LinearLayout(this);
        // The progress dialog is non-cancelable, so it stays until a pay request's listener
        // dismisses it.
        mDialog = DialogTool.createProgressDialog(SettlementWebViewActivity.this);
        mDialog.setCancelable(false);
        mApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        mApi.registerApp("YOUR_WECHAT_APP_ID");
        // With a promotion or order id, pull-to-refresh is turned off. An order id re-creates the
        // WeChat API. A promotion id alone builds the goods-detail header through initView.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(KEY_PROMTIONID)) || !TextUtils.isEmpty(getIntent().getStringExtra(KEY_ORDER_ID))) {
            bridge_webview_refresh = (BGARefreshLayout) findViewById(R.id.bridge_webview_refresh);
            bridge_webview_refresh.setPullDownRefreshEnable(false);
            if (!TextUtils.isEmpty(getIntent().getStringExtra(KEY_ORDER_ID))) {
                mApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                mApi.registerApp("YOUR_WECHAT_APP_ID");
            } else {
                initView();
            }
        }

        webView.setWebViewClient(new MyWebViewClient(webView, this) {
            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
                // After navigation, or when no title was passed in, the last "_"-separated part of
                // the document title is used, cut to 10 characters plus "...". For example,
                // "Shop_OrderConfirmation" gives "OrderConfi...". A title without "_" leaves the
                // current title as it is.
                if (webView.canGoBack() || TextUtils.isEmpty(pageTitle)) {
                    String title = view.getTitle();
                    LogUtil.e("onPageFinished", "----title = " + title);
                    if (TextUtils.isEmpty(title)) {
                        return;
                    }
                    String[] titles = title.split("_");
                    if (titles != null && titles.length > 1) {
                        String title1 = titles[titles.length - 1];
                        if (title1.length() > 10) {
                            title1 = title1.substring(0, 10) + "...";
                        }
                        Log.i("onReceivedTitle", view.getTitle() + "");
                        setTitle(title1);
                    }

                } else {
                    setTitle(pageTitle);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Hides the WebView and marks a network error so the error view shows instead of a
                // blank page.
                view.setVisibility(View.GONE);
                markWebviewNetworkError(true);
            }

        });

        bind();
    }

    /**
     * Unregisters the WeChat result receiver that bind added, but only if bind has set lbm.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payReceiver != null && lbm != null) {
            lbm.unregisterReceiver(payReceiver);
        }
    }

    /**
     * Sends payToken, null and orderAmount. The Alipay order string is used only when both the
     * result and its data are non-null, and behaviour code "19" is then recorded.
     */
    public void alipayGoNew() {
        mDialog.show();
        AliPayRequestNew prn = new AliPayRequestNew(this);
        prn.setListener(new BaseHttpRequest.IRequestListener<PaySubmitResult>() {
            @Override
            public void onFailed(String msg, int code) {
                mDialog.dismiss();
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(PaySubmitResult data) {
                mDialog.dismiss();

                if (data != null && data.getData() != null) {
                    LogUtil.e("aliPayTest", "2---payAmount = " + data.getData().getData().getOrderStr());
                    payUserBehivors("19");
                    startAliPayClient(data.getData().getData().getOrderStr());
                }
            }
        });
        LogUtil.e("aliPayTest", "1---payAmount = " + orderAmount);
        prn.request(payToken, null, orderAmount);
    }

    /**
     * Only success calls paySuccess. Waiting and failure only show a toast.
     */
    private void startAliPayClient(String orderInfo) {
        AliPayClinet aliPayClient = new AliPayClinet(this);
        aliPayClient.setCallback(new AliPayClinet.CallBack() {
            @Override
            public void success(String code, String memo) {
                ToastUtils.show("支付成功");
                paySuccess();
            }

            @Override
            public void waiting(String code, String memo) {
                ToastUtils.show("等待确认");
            }

            @Override
            public void fail(String code, String memo) {
                ToastUtils.show("支付失败");
            }
        });
        aliPayClient.request(orderInfo);
    }

    /**
     * Clears isCpsWeChatPay before the request, then asks for prepay data with payToken,
     * orderAmount and the order description. The final result comes through payReceiver, not this
     * listener.
     */
    public void webChatGoNew() {
        BaseApplication.isCpsWeChatPay = false;
        mDialog.show();
        WeChatRequestNew wrn = new WeChatRequestNew(this);
        wrn.setListener(new BaseHttpRequest.IRequestListener<PaySubmitResult>() {
            @Override
            public void onFailed(String msg, int code) {
                mDialog.dismiss();
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(PaySubmitResult data) {
                mDialog.dismiss();
                payUserBehivors("20");
                callWebChatClientNew(data.getData().getData());
                LogUtil.e("payTest", "----weChatGoSuccess");
            }
        });
        wrn.request(payToken, orderAmount, mOrderDesc);
    }

    /**
     * Copies the server's prepay fields into a PayReq and hands it to the WeChat API. The logged
     * value is sendReq's boolean return.
     */
    private void callWebChatClientNew(PaySubmitResult.BaseResp.ResultData resultData) {
        PayReq request = new PayReq();
        request.appId = resultData.getAppId();
        request.partnerId = resultData.getMchId();
        request.prepayId = resultData.getPrepayId();
        request.nonceStr = resultData.getNonceStr();
        request.packageValue = resultData.getPackageInfo();
        request.timeStamp = resultData.getTimeStamp();
        request.sign = resultData.getPaySign();
        LogUtil.e("payTest", "101----" + mApi.sendReq(request));

        mDialog.dismiss();
    }

    /**
     * Only builds the request with an empty listener. The request is sent later from the
     * "cashiersure" branch with requestPhoneInfo(3).
     */
    private void upLoadTencentPhoneInfo() {
        tencentAdRequest = new TencentAdRequest(this);
        tencentAdRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });

    }

    /**
     * Opens the release build of the mini program. payToken and orderAmount are joined into the
     * page path as query parameters, exactly as they are.
     */
    private void yiBaoWechatPay() {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = "pages/checkout/checkout?payToken=" + payToken + "&payAmount=" + orderAmount;////拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        mApi.sendReq(req);
    }

    /**
     * onPause and onResume switch the status-bar font mode, false while paused and true while
     * resumed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    /**
     * The dialog is built once, and its share listener keeps the View from the first call. Later
     * calls only show it again if it is hidden.
     */
    public void showMenu(final View v) {
        if (moreDialog == null) {
            moreDialog = new MoreDialog(SettlementWebViewActivity.this);
            moreDialog.setCanceledOnTouchOutside(true);
            moreDialog.setCancelable(true);
            moreDialog.setShareData(2);
            moreDialog.setMoreListener(new MoreDialog.IMoreListener() {
                @Override
                public void clickShare() {
                    share(v);
                }

                @Override
                public void clickShopShare() {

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

    /**
     * Checks in a fixed order, and only the first match acts. For example, with isNeedAsk true and
     * submitSuccess false, only "payCanBack" is sent.
     */
    @Override
    protected void titleBackAction() {

        if (canFinsh) {
            activityUtils.finishAll();
            return;
        }
        if (isNeedAsk) {
            webView.callHandler("callHDBridgeHandler", "{\"name\":\"payCanBack\"}", null);
        } else if (!submitSuccess) {
            webView.callHandler("callHDBridgeHandler", "{\"name\":\"backtosuccesspage\"}", null);
        } else if (!iscanback) {
            webView.callHandler("callHDBridgeHandler", "{\"name\":\"backevent\"}", null);
        } else if (webView.canGoBack()) {
            webView.goBack();
            showCloseIcon();
        } else {
            super.titleBackAction();
        }
    }

    /**
     * Once client exists, every result with data is passed to it, whatever its request code,
     * including the login codes 55 and 1125.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && client != null) {
            client.handleResult(data);
        }
    }
}
