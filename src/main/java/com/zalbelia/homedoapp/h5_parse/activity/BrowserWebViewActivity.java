/*
 * Hosts a bridged web page and turns the page's bridge messages into native actions: title-bar
 * buttons, back-navigation rules, opening other pages, and starting Alipay, WeChat or UnionPay
 * payments. onCreate builds the title bar and decides from intent extras which native parts to set
 * up. With "key.promtionid" and no "id", it sets up the goods header (tabs, share, menu) and loads
 * goods detail. With "id", it sets up the WeChat API for the payment path. handleBridgeMessage
 * sets the flags that titleBackAction and closeActivity read, so the page decides whether back
 * leaves, navigates the web history or is passed back to the page.
 */
package com.zalbelia.homedoapp.h5_parse.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.account.UserInfoManager;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.base.BaseWebViewActivity;
import com.zalbelia.homedoapp.db.dao.PaymentRecordDao;
import com.zalbelia.homedoapp.db.model.PaymentRecordItem;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.BrowseGoodsData;
import com.zalbelia.homedoapp.goods_page.bean.GoodsBean;
import com.zalbelia.homedoapp.goods_page.bean.GoodsCouponBean;
import com.zalbelia.homedoapp.goods_page.bean.GoodsDetailBean;
import com.zalbelia.homedoapp.goods_page.bean.GoodsDetailData;
import com.zalbelia.homedoapp.goods_page.loader.GoodsDetailLoader;
import com.zalbelia.homedoapp.h5_parse.H5WebViewClient;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.h5_parse.parser.H5ActionParser;
import com.zalbelia.homedoapp.launcher.ChooseModuleActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.request.order.OrderRequest;
import com.zalbelia.homedoapp.request.pay.AliPayRequest;
import com.zalbelia.homedoapp.request.pay.UnionPayRequest;
import com.zalbelia.homedoapp.request.pay.WeChatPayRequest;
import com.zalbelia.homedoapp.request.payrecord.PayRecordRequest;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.shoppingcart_page.bean.PaySuccessData;
import com.zalbelia.homedoapp.pay.wechat.PayConfig;
import com.zalbelia.homedoapp.shoppingcart_page.pay.alipay.AliPayHelper;
import com.zalbelia.homedoapp.shoppingcart_page.pay.unionpay.UnionPayHelper;
import com.zalbelia.homedoapp.shoppingcart_page.pay.webchat.WebChatOrderCommand;
import com.zalbelia.homedoapp.shoppingcart_page.pay.webchat.WebChatResultParser;
import com.zalbelia.homedoapp.shoppingcart_page.pay.webchat.WebChatServerResult;
import com.zalbelia.homedoapp.shoppingcart_page.pay.webchat.WeChatUtil;
import com.zalbelia.homedoapp.user_page.view.MenuPopup;
import com.zalbelia.homedoapp.util.AboutUsHandler;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.MoneyUtil;
import com.zalbelia.homedoapp.util.NetworkUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.homedoapp.view.service.ServiceDialog;
import com.zalbelia.homedoapp.view.share.ShareDialog2;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.StringCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 使用Webview加载网页的Activity,
 * 需要使用BaseWebViewActivity
 */

public class BrowserWebViewActivity extends BaseWebViewActivity {

    /**
     * Set once the page sends "isask" and cleared on "leave". While set, back and close are
     * forwarded to the page as "askh5" instead of leaving.
     */
    private boolean isAsk;
    /**
     * Set by "needask" and "isCanBack" messages. It is checked after isAsk, so back and close send
     * "payCanBack" to the page.
     */
    private boolean needAsk;
    /**
     * Starts true. When the page sends "iscanback" with anything other than "true", back sends
     * "backevent" to the page instead of navigating.
     */
    private boolean canBack = true;
    private TextView rightTextButton;
    /**
     * Holder for the buttons built from a "showRightButton" message. It is emptied and refilled on
     * every such message, so stale buttons never pile up.
     */
    private LinearLayout rightButtonContainer;
    /**
     * Order fields are filled on a "paymethod" message and then read by every payment request, so
     * they must be set before any start*Payment call.
     */
    private String orderId;
    private String orderName;
    private String orderDesc;
    private String payment;
    /**
     * Written by requestWeChatOrder just before buildWeChatParams reads it.
     */
    private String outTradeNo;
    /**
     * Non-cancelable progress dialog shared by the WeChat and UnionPay flows. Each success and
     * failure callback dismisses it.
     */
    private Dialog loadingDialog2;

    /**
     * Created only when the "id" extra is present, so sendWeChatPay depends on the activity having
     * been opened with that extra.
     */
    private IWXAPI wxApi;
    /**
     * Kept as a field because the UnionPay result returns through onActivityResult, long after
     * launchUnionPay returns.
     */
    private UnionPayHelper unionPayHelper;
    /**
     * Chooses which bridge event the "支付尾款" confirm button sends. It is updated from
     * "finalpayredlist" messages.
     */
    private Boolean isSendRed = false;
    /**
     * Once the page sends "payfinish", back and close finish every tracked activity through
     * activityUtils.finishAll.
     */
    private boolean payFinished;
    // 防止重复点击支付
    private long lastPayClickTime = 0L;

    private RadioButton goodsTab;
    private RadioButton detailTab;
    private RadioButton evaluateTab;
    private ImageView shareButton;

    private LinearLayout orderDetailLayout;
    private RelativeLayout titleLayout;

    private ImageView backButton, menuButton;
    private TextView detailLine;
    private TextView evaluateLine;
    private MenuPopup menuPopup;
    private TextView msgNumText;

    /**
     * Null until onDetailLoaded runs, and share does nothing until then.
     */
    private GoodsDetailData goodsDetail;
    private GoodsDetailLoader goodsDetailLoader;
    private ShareDialog2 shareDialog;
    private BGARefreshLayout refreshLayout2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init inflates the layout and must run first, because the findViewById calls and
        // bridgeWebView below depend on it.
        init(savedInstanceState, R.layout.activity_browser_web_view);
        activityUtils.addActivity(this);
        rightButtonContainer = new LinearLayout(this);
        loadingDialog2 = DialogUtil.createLoadingDialog(this);
        loadingDialog2.setCancelable(false);
        rightTextButton = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        // The plain text button is installed first. A later "showRightButton" message can replace
        // it with rightButtonContainer.
        setRightView2(rightTextButton);
        initTitleRightButton();
        // Native goods or payment parts are set up only when one of these extras is present.
        // Pull-to-refresh is turned off for both.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("key.promtionid"))
                || !TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            refreshLayout2 = (BGARefreshLayout) this.findViewById(R.id.bridge_webview_refresh);
            refreshLayout2.setPullDownRefreshEnable(false);
            if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
                // An intent with "id" takes the payment path and skips the goods header, even when
                // "key.promtionid" is also present.
                wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
            } else {
                initGoodsPageViews();
            }
        }

        // The client is replaced here so page titles and load errors are handled by this activity.
        bridgeWebView.setWebViewClient(new H5WebViewClient(bridgeWebView,
                this) {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // On the first page, a title passed in the intent wins over the page's own title.
                // Once the user has navigated inside the web view, the page title is used.
                if (!bridgeWebView.canGoBack() && !TextUtils.isEmpty(title)) {
                    setTitleText(title);
                } else {
                    String webTitle = view.getTitle();
                    LogUtil.log("onPageFinished", "----title = " + webTitle);
                    if (!TextUtils.isEmpty(webTitle)) {
                        // Only titles that contain "_" are used, and the text after the last "_"
                        // is shown. For example, "Mall_Product" shows "Product", and a
                        // 14-character tail such as "ABCDEFGHIJKLMN" becomes "ABCDEFGHIJ...".
                        // Titles without "_" leave the current title unchanged.
                        String[] arr = webTitle.split("_");
                        if (arr != null && arr.length > 1) {
                            String showTitle = arr[arr.length - 1];
                            if (showTitle.length() > 10) {
                                showTitle = showTitle.substring(0, 10) + "...";
                            }
                            Log.i("onReceivedTitle", "" + view.getTitle());
                            setTitleText(showTitle);
                        }
                    }

                }
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                // The web view is hidden so the network-error view set by markWebviewNetworkError
                // is what the user sees.
                webView.setVisibility(View.GONE);
                markWebviewNetworkError(true);
            }

        });

    }

    /**
     * Configures the single right text button from the "title" extra. Titles other than the two
     * cases leave the button empty and without a click action.
     */
    private void initTitleRightButton() {
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            switch (title) {
                case "支付尾款":
                    rightTextButton.setText("确定");
                    rightTextButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The confirm button does no native work. It only tells the page which
                            // step to run, based on the last "finalpayredlist" message.
                            if (isSendRed) {
                                bridgeWebView.callHandler("callHDBridgeHandler", "{\"name\":\"finalpayredselect\"}", null);
                            } else {
                                bridgeWebView.callHandler("callHDBridgeHandler", "{\"name\":\"balancepaysure\"}", null);
                            }
                        }
                    });
                    break;
                case "优惠券":
                    rightTextButton.setText("使用说明");
                    rightTextButton.setTextColor(getResources().getColor(R.color.NC8));
                    rightTextButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // Opens another instance of this activity on the help page, with its
                            // own title.
                            Intent intent = new Intent(BrowserWebViewActivity.this, BrowserWebViewActivity.class);
                            intent.putExtra("url", UrlConfig.helpUrl);
                            intent.putExtra("title", "使用说明");
                            startActivity(intent);
                        }
                    });
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Wires the native goods header. It runs only for promotion pages without an "id" extra, so
     * the fields it sets stay null otherwise.
     */
    private void initGoodsPageViews() {
        detailLine = (TextView) findViewById(R.id.detail_line);
        evaluateLine = (TextView) findViewById(R.id.evaluate_line);
        detailLine.setVisibility(View.VISIBLE);
        evaluateLine.setVisibility(View.GONE);
        goodsTab = (RadioButton) findViewById(R.id.goods);
        detailTab = (RadioButton) findViewById(R.id.detail);
        evaluateTab = (RadioButton) findViewById(R.id.evaluate);
        shareButton = (ImageView) findViewById(R.id.share_iv);
        menuButton = (ImageView) findViewById(R.id.open_menu1);
        titleLayout = (RelativeLayout) findViewById(R.id.layout_title);
        orderDetailLayout = (LinearLayout) findViewById(R.id.ll_order_detail);
        backButton = (ImageView) findViewById(R.id.title_left_back_iv_miaosha);
        // This back button follows web history first and finishes only when there is none. It does
        // not check the isAsk, needAsk or canBack flags that titleBackAction uses.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bridgeWebView.canGoBack()) {
                    bridgeWebView.goBack();
                    showCloseIcon();
                } else {
                    finish();
                }
            }
        });
        // Here the promotion id is always non-empty, because onCreate only calls this method in
        // that case. So the order-detail header is shown and the plain title bar is hidden.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("key.promtionid"))) {
            titleLayout.setVisibility(View.GONE);
            orderDetailLayout.setVisibility(View.VISIBLE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            orderDetailLayout.setVisibility(View.GONE);
        }
        msgNumText = (TextView) findViewById(R.id.msg_num1);
        // msgNumText must be assigned before this call, because refreshMsgNum writes to it
        // directly.
        refreshMsgNum();
        // Only the detail and evaluate tabs are usable. Each one moves the underline and asks the
        // page to switch its section.
        goodsTab.setVisibility(View.GONE);
        detailTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailLine.setVisibility(View.VISIBLE);
                evaluateLine.setVisibility(View.GONE);
                bridgeWebView.callHandler("callHDBridgeHandler", "{\"name\":\"goodinfo\"}", new CallBackFunction() {

                    @Override
                    public void onCallBack(String paramString) {
                    }
                });
            }
        });
        evaluateTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailLine.setVisibility(View.GONE);
                evaluateLine.setVisibility(View.VISIBLE);
                bridgeWebView.callHandler("callHDBridgeHandler", "{\"name\":\"appraise\"}", new CallBackFunction() {

                    @Override
                    public void onCallBack(String paramString) {

                    }
                });
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share(view);
            }
        });

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMenu(view);
            }
        });

        // Only detail results and load errors are acted on. The other listener callbacks are
        // deliberately empty.
        goodsDetailLoader = new GoodsDetailLoader(this);
        goodsDetailLoader.setListener(new GoodsDetailLoader.GoodsDetailListener() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadFinish() {

            }

            @Override
            public void onGoodsLoaded(GoodsBean goodsBean) {
            }

            @Override
            public void onDetailLoaded(GoodsDetailData detail) {
                // Results can arrive after the activity is destroyed. On API 17+ they are dropped.
                // Below that level the destroyed check is unavailable and the detail is stored
                // anyway.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                    return;
                }
                goodsDetail = detail;
            }


            @Override
            public void onCouponLoaded(GoodsCouponBean couponBean) {

            }


            @Override
            public void onDetailBeanLoaded(GoodsDetailBean data) {
            }

            @Override
            public void onErrorCode(String msg, int code) {

            }

            @Override
            public void onWarning(String warning) {

            }

            @Override
            public void onLoadError(String errorMsg) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                    return;
                }

                showNetworkError(errorMsg);
            }

            @Override
            public void onBrowseGoodsLoaded(List<BrowseGoodsData> list) {

            }
        });

        // Goods are loaded with the "key.value" and "key.promtionid" extras, and the result
        // reaches goodsDetail through onDetailLoaded.
        goodsDetailLoader.loadGoods(getIntent().getStringExtra("key.value"), getIntent().getStringExtra("key.promtionid"));

    }

    /**
     * Shows the share dialog for the loaded goods and, after a share of a pin-dan item, either
     * asks for login or calls fetchHuoPinShare.
     */
    private void share(View v) {
        // loadPromotion runs on every tap, even when the dialog is not shown because goodsDetail
        // is still null.
        goodsDetailLoader.loadPromotion(getIntent().getStringExtra("key.value"));
        if (goodsDetail != null) {
            // The dialog is built once from the first loaded detail and reused. Its pin-dan flags
            // are fixed at that moment.
            if (shareDialog == null) {
                shareDialog = new ShareDialog2(this, goodsDetail.isNeiCai(), goodsDetail.isPinDan());
                shareDialog.setGoodsDetail(goodsDetail);
            }
            ShareParams shareParams = createShareParams();
            shareDialog.show(v, shareParams);
            // The listener is set again on every show, so only the most recent one is active.
            shareDialog.setShareListener(new ShareDialog2.OnShareListener() {
                @Override
                public void onShareComplete() {
                    LogUtil.log("ShareResult", "----4" + Thread.currentThread().getName() + "--onComplete");
                    // A pin-dan share by a logged-out user opens LoginActivity with request code
                    // 1125. The thread only posts back to the UI thread, so the login screen still
                    // starts on the main thread.
                    if (!AccountManager.getInstance(BrowserWebViewActivity.this).isLogin() && goodsDetail.isPinDan()) {//未登录
                        new Thread() {

                            @Override
                            public void run() {
                                super.run();
                                runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        Intent intent = new Intent(BrowserWebViewActivity.this, LoginActivity.class);
                                        startActivityForResult(intent, 1125);
                                    }
                                });
                            }
                        }.start();

                    } else if (goodsDetail != null && goodsDetail.isPinDan()) {
                        fetchHuoPinShare();
                    }
                }

            });
        }
    }

    /**
     * Builds share data from goodsDetail, which the caller has already checked is non-null.
     */
    private ShareParams createShareParams() {
        ShareParams params = new ShareParams();
        String goodsName = goodsDetail.getGoodsName();
        String detailHeader = goodsDetail.getSubName();
        params.setTitle(goodsName);
        params.setContent(detailHeader);
        int r = UserInfoManager.getInstance(this).getAccountId();
        // The link carries the goods id in p and the current account id in r.
        params.setUrl("https://m.shop.example/Mall/Detail?p=" + goodsDetail.getGoodsId() + "&r=" + r);
        String img = null;
        // The first banner image is used. With no banners the local image path stays null.
        if (goodsDetail.getBannerImgList() != null && goodsDetail.getBannerImgList().size() > 0) {
            GoodsDetailData.GoodsBannerImg goodsBannerImg = goodsDetail.getBannerImgList().get(0);
            img = goodsBannerImg.getUrl();
            LogUtil.log("商品goods", img);
        }
        params.setLocalImgPath(img);
        return params;
    }


    /**
     * The popup is created on first use and reused afterwards.
     */
    public void showMenu(View v) {
        if (menuPopup == null) {
            menuPopup = new MenuPopup(this);
        }

        menuPopup.show(v);
    }

    /**
     * Shows the unread count on the header badge, or hides the badge when the count is zero or
     * negative.
     */
    public void refreshMsgNum() {
        int unreadMsgCount = UserInfoManager.getInstance(this).getUnreadCount();
        LogUtil.log("消息数量", unreadMsgCount + "");
        if (unreadMsgCount > 0) {
            msgNumText.setVisibility(View.VISIBLE);
            String buffer = null;
            // Counts of 100 or more are shown as "99+", so 99 shows "99" and 150 shows "99+".
            if (unreadMsgCount >= 100) {
                buffer = "99+";
            } else {
                buffer = unreadMsgCount + "";
            }

            msgNumText.setText(buffer);

        } else {
            msgNumText.setVisibility(View.GONE);
        }
    }

    /**
     * Reads page settings from the intent. The "url" extra is required, because it is dereferenced
     * without a null check.
     */
    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        // Relative paths are joined to the base URL. For example "order/list" becomes
        // UrlConfig.getBaseUrl() + "order/list". Anything that starts with "http", including
        // "https", is used as given.
        if (!url.startsWith("http")) {
            url = UrlConfig.getBaseUrl() + url;
        }
        title = getIntent().getStringExtra("title");
        String event = getIntent().getStringExtra("event");
        showShareAppraise = getIntent().getBooleanExtra("share", false);
        showMenu = getIntent().getBooleanExtra("menu", false);

        if (!TextUtils.isEmpty(event)) {
            TitleBarUtil.handleEvent(this, event);
        }

        // The "hide_title" extra is stored in needsRefresh, and when it is true the title view is
        // hidden.
        needsRefresh = getIntent().getBooleanExtra("hide_title", false);
        if (needsRefresh) {
            hideTitleView();
        }
    }

    /**
     * The checks run in priority order: a finished payment closes everything, then the page's ask
     * flags. Only when none is set does the default close run.
     */
    @Override
    protected void closeActivity() {
        if (payFinished) {
            activityUtils.finishAll();
        } else if (isAsk) {
            bridgeWebView.callHandler("callHDBridgeHandler", "{\"name\":\"askh5\"}", null);
        } else if (needAsk) {
            bridgeWebView.callHandler("callHDBridgeHandler", "{\"name\":\"payCanBack\"}", null);
        } else {
            super.closeActivity();
        }
    }

    /**
     * Same order as closeActivity, with one extra step. When canBack is false the page gets
     * "backevent" and keeps control.
     */
    @Override
    protected void titleBackAction() {
        if (payFinished) {
            activityUtils.finishAll();
        } else if (isAsk) {
            bridgeWebView.callHandler("callHDBridgeHandler", "{\"name\":\"askh5\"}", null);
        } else if (needAsk) {
            bridgeWebView.callHandler("callHDBridgeHandler", "{\"name\":\"payCanBack\"}", null);
        } else if (!canBack) {
            bridgeWebView.callHandler("callHDBridgeHandler", "{\"name\":\"backevent\"}", null);
        } else {
            // With back allowed, web history is used first and the activity leaves only when there
            // is none.
            if (bridgeWebView.canGoBack()) {
                bridgeWebView.goBack();
                showCloseIcon();
            } else {
                super.titleBackAction();
            }
        }
    }

    /**
     * Dispatches on the message name parsed from the bridge JSON. Names not matched here fall
     * through to the base class, so both can handle messages.
     */
    @Override
    protected void handleBridgeMessage(String data) {
        H5Bean h5Bean = H5ActionParser.getInstance().parse(data);
        // The null check guards every branch, but the equals calls would already be false for a
        // null name.
        if (h5Bean.getName() != null && "isask".equals(h5Bean.getName())) {
            isAsk = true;
        } else if (h5Bean.getName() != null && "canback".equals(h5Bean.getName())) {
            // Only the value "1" triggers going back. Any other value leaves the page where it is.
            if ("1".equals(h5Bean.getValue())) {
                if (bridgeWebView.canGoBack()) {
                    bridgeWebView.goBack();
                    showCloseIcon();
                } else {
                    super.titleBackAction();
                }
            }
        } else if (h5Bean.getName() != null && "versionupdate".equals(h5Bean.getName())) {
            AboutUsHandler handler = new AboutUsHandler(this, null);
            handler.open("aboutUs");
        } else if (h5Bean.getName() != null && "connectservice".equals(h5Bean.getName())) {
            new ServiceDialog(this).show();
        } else if (h5Bean.getName() != null && "nextpay".equals(h5Bean.getName())) {
            // Opens the settlement page with the order extras this activity received, so the next
            // screen pays the same order.
            Intent intent = new Intent(this, SettlementWebViewActivity.class);
            intent.putExtra("url", UrlConfig.getBaseUrl() + h5Bean.getValue());
            intent.putExtra("is.order.pay", true);
            intent.putExtra("is.settlement", true);
            intent.putExtra("id", getIntent().getStringExtra("id"));
            intent.putExtra("intent.order.name", getIntent().getStringExtra("intent.order.name"));
            intent.putExtra("intent.order.desc", getIntent().getStringExtra("intent.order.desc"));
            startActivity(intent);
        } else if (h5Bean.getName() != null && "cashiersure".equals(h5Bean.getName())) {
            Intent intent = new Intent(this, SettlementWebViewActivity.class);
            // An isFinish of "1" opens the order detail. "0" opens the cashier with the order id
            // and info. Either way this activity finishes after starting the next one.
            if ("1".equals(h5Bean.getIsFinish())) {  //已经支付
                intent.putExtra("url", UrlConfig.getOrderDetailUrl() + h5Bean.getOrderid());
            } else if ("0".equals(h5Bean.getIsFinish())) {
                intent.putExtra("url", UrlConfig.getCashierUrl() + h5Bean.getOrderid());
                intent.putExtra("is.order.pay", true);
                intent.putExtra("is.settlement", true);
                intent.putExtra("is.from.settlement", false);
                intent.putExtra("title", "收银台");
                intent.putExtra("id", h5Bean.getOrderid());
                intent.putExtra("intent.order.name", h5Bean.getInfo());
            }
            startActivity(intent);
            finish();
        } else if (h5Bean.getName() != null && "hiddenRightButton".equals(h5Bean.getName())) {
            hideRightLayout();
        } else if (h5Bean.getName() != null && "showRightButton".equals(h5Bean.getName())) {
            // Titles and values arrive as "|"-separated lists that pair up by index, so the value
            // list must be at least as long as the title list.
            String[] titleArr = h5Bean.getTitle().split("\\|");
            String[] valueArr = h5Bean.getValue().split("\\|");
            rightButtonContainer.removeAllViews();
            rightButtonContainer.setOrientation(LinearLayout.HORIZONTAL);
            rightButtonContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The lists are walked from the end. With titles "Help,0|icon.png,1", the image for
            // "icon.png" is added first and the text "Help" second.
            for (int i = titleArr.length - 1; i >= 0; i--) {
                String title = titleArr[i];
                // A ",0" suffix makes a text button labelled with the part before it. A ",1"
                // suffix makes a 29 dp image loaded from that part. Entries with neither suffix
                // are skipped.
                if (title.contains(",0")) {
                    TextView textView = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
                    textView.setText(title.substring(0, title.indexOf(",0")));
                    // The value is captured per button, so each click sends "rightevent" with its
                    // own value to the page.
                    final String value = valueArr[i];
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bridgeWebView.callHandler("callHDBridgeHandler", "{\"name\":\"rightevent\",\"value\":\"" + value + "\"}", null);
                        }
                    });
                    rightButtonContainer.addView(textView);
                } else if (title.contains(",1")) {
                    ImageView imageView = new ImageView(this);
                    final String value = valueArr[i];
                    Glide.with(this).load(title.substring(0, title.indexOf(",1")))
                            .override(DensityUtil.dipToPx(this, 29.0F), DensityUtil.dipToPx(this, 29.0F)).into(imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bridgeWebView.callHandler("callHDBridgeHandler", "{\"name\":\"rightevent\",\"value\":\"" + value + "\"}", null);
                        }
                    });
                    rightButtonContainer.addView(imageView);
                }

            }
            // Replaces whatever right view was shown before, including the text button from
            // initTitleRightButton.
            setRightView2(rightButtonContainer);
        } else if (h5Bean.getName() != null && "balancepayment".equals(h5Bean.getName())) {   //尾款支付
            Intent intent = new Intent(this, BrowserWebViewActivity.class);
            // The balance order id is stored globally before opening the balance page in a new
            // instance of this activity. That instance gets the "支付尾款" title, so it shows the
            // confirm button.
            BaseApplication.currentOrderId = h5Bean.getValue();
            intent.putExtra("url", UrlConfig.getBalancePayUrl() + h5Bean.getValue());
            intent.putExtra("is.order.pay", true);
            intent.putExtra("is.settlement", true);
            intent.putExtra("title", "支付尾款");
            intent.putExtra("id", h5Bean.getValue());
            startActivity(intent);
        } else if (h5Bean.getName() != null && "finalpayredlist".equals(h5Bean.getName())) {
            isSendRed = h5Bean.isIssendRed();
        } else if (h5Bean.getName() != null && "needask".equals(h5Bean.getName())) {
            // Boolean.valueOf is true only for the text "true", ignoring case, so any other value,
            // including null, clears the flag.
            needAsk = Boolean.valueOf(h5Bean.getValue());
        } else if (h5Bean.getName() != null && "iscanback".equals(h5Bean.getName())) {
            canBack = Boolean.valueOf(h5Bean.getValue());
        } else if (h5Bean.getName() != null && "leave".equals(h5Bean.getName())) {
            if (bridgeWebView.canGoBack()) {
                bridgeWebView.goBack();
                showCloseIcon();
                // isAsk is cleared only when the web view steps back. When the activity leaves,
                // the flag no longer matters.
                isAsk = false;
            } else {
                super.titleBackAction();
            }
        } else if (h5Bean.getName() != null && "vatInvoiceInfo".equals(h5Bean.getName())) {  //增票相关信息
            // The submit button is offered unless the tag flag is "2" or "4". In those cases the
            // button text is cleared.
            if (h5Bean.getTageflage() == null || (!"2".equals(h5Bean.getTageflage()) && !"4".equals(h5Bean.getTageflage()))) {
                rightTextButton.setText("提交");
                rightTextButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bridgeWebView.callHandler("callHDBridgeHandler", "{\"name\":\"savevatInfo\"}", new CallBackFunction() {
                            @Override
                            public void onCallBack(String paramString) {

                            }
                        });
                    }
                });
            } else {
                rightTextButton.setText("");
            }
        } else if (h5Bean.getName() != null && "savevatInfosuccess".equals(h5Bean.getName())) {  //保存发票信息成功后,取消提交button
            rightTextButton.setText("");
        } else if (h5Bean.getName() != null && "paymethod".equals(h5Bean.getName())) {
            // Order details come from the intent, while the amount comes from the message. All of
            // them are stored for the payment requests started below.
            orderId = getIntent().getStringExtra("id");
            payment = h5Bean.getPayment();
            BaseApplication.currentOrderId = orderId;
            orderName = getIntent().getStringExtra("intent.order.name");
            orderDesc = getIntent().getStringExtra("intent.order.desc");
            PaymentRecordDao paymentRecordDao = new PaymentRecordDao(this);
            String payType = null;
            // Taps less than 2000 ms after the last accepted one are ignored. The time is updated
            // only when a tap is accepted.
            if (System.currentTimeMillis() - lastPayClickTime > 2000) {
                lastPayClickTime = System.currentTimeMillis();
                if ("18".equals(h5Bean.getValue())) {   //支付宝支付
                    payType = "19";
                    startAliPayPayment();
                } else if ("20".equals(h5Bean.getValue())) {  //微信支付
                    payType = "20";
                    startWeChatPayment();
                } else if ("21".equals(h5Bean.getValue())) {   //银联支付
                    payType = "21";
                    startUnionPayment();
                }
            }

            // A local payment record is written for every "paymethod" message, including taps
            // ignored by the 2-second guard.
            PaymentRecordItem paymentRecordItem = new PaymentRecordItem();
            paymentRecordItem.setOrderId(orderId);
            paymentRecordItem.setPayType(payType);
            paymentRecordItem.setRequestDate(System.currentTimeMillis() + "");
            paymentRecordItem.setNetworkState(NetworkUtil.getNetworkState(this));
            paymentRecordItem.setAccountId(UserInfoManager.getInstance(this).getAccountId());
            paymentRecordDao.insert(paymentRecordItem);
        } else if (h5Bean.getName() != null && "gohomeforce".equals(h5Bean.getName())) {
            Intent intent2 = new Intent(this, ChooseModuleActivity.class);
            intent2.putExtra("tabNo", 0);
            startActivity(intent2);
        } else if (h5Bean.getName() != null && "payfinish".equals(h5Bean.getName())) {
            payFinished = true;
        } else if (h5Bean.getName() != null && "isCanBack".equals(h5Bean.getName())) {
            // needAsk is first taken from the message. If the value also allows going back, the
            // web view steps back and the flag is cleared.
            needAsk = Boolean.valueOf(h5Bean.isNeedask());
            if (Boolean.valueOf(h5Bean.getValue())) {
                if (bridgeWebView.canGoBack()) {
                    bridgeWebView.goBack();
                    showCloseIcon();
                    needAsk = false;
                } else {
                    super.titleBackAction();
                }
            }
        } else {
            super.handleBridgeMessage(data);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The hardware back key goes through the same rules as the title back button.
     */
    @Override
    public void onBackPressed() {
        titleBackAction();
    }


    /**
     * Alipay chain: create the order, fetch the pay data, record the pay type on the server, then
     * hand off to the SDK. Each failure shows its message and stops the chain.
     */
    public void startAliPayPayment() {
        OrderRequest orderRequest = new OrderRequest(this);
        orderRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onSuccess(String outTradeNo) {
                requestAliPay(outTradeNo);
            }

            @Override
            public void onFailed(String message, int errorCode) {
                ToastUtil.show(message);
            }
        });
        orderRequest.request(orderId);
    }

    /**
     * The request is built from the stored order fields. The result string is what launchAliPaySdk
     * passes to the helper.
     */
    private void requestAliPay(String outTradeNo) {
        AliPayRequest aliPayRequest = new AliPayRequest(this);
        aliPayRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {

            @Override
            public void onSuccess(String payAmount) {
                LogUtil.log("aliPayTest", "2---payAmount = " + payAmount);

                // The pay type is recorded on the server before the SDK opens, so it is saved even
                // if the user abandons the payment.
                recordPayType("19");
                launchAliPaySdk(payAmount);
            }

            @Override
            public void onFailed(String message, int errorCode) {
                ToastUtil.show(message);
            }
        });
        aliPayRequest.request(orderId, payment, orderName, orderDesc);
    }

    /**
     * Sends the order id and pay type to the server.
     */
    private void recordPayType(String payType) {
        new PayRecordRequest(this).save(orderId, payType);
    }

    /**
     * Success notifies the page through "paySuccess". Pending and failed results show a toast and
     * then request the order again.
     */
    private void launchAliPaySdk(String payAmount) {
        AliPayHelper aliPayHelper = new AliPayHelper(this);
        aliPayHelper.setListener(new AliPayHelper.AliPayListener() {
            @Override
            public void onPaySuccess(String payType, String payResult) {
                ToastUtil.show("支付成功");
                notifyPaySuccess();
            }

            @Override
            public void onPayPending(String payType, String payResult) {
                ToastUtil.show("等待确认");
                refreshOrderStatus();
            }

            @Override
            public void onPayFailed(String payType, String payResult) {
                ToastUtil.show("支付失败");
                refreshOrderStatus();
            }
        });
        aliPayHelper.pay(payAmount);
    }

    /**
     * Requests the order again after a payment that did not succeed. Failures show the server
     * message.
     */
    private void refreshOrderStatus() {
        OrderRequest orderRequest = new OrderRequest(this);
        orderRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onSuccess(String resultData) {
                onSubmitted(resultData);
            }

            public void onSubmitted(String status) {

            }

            @Override
            public void onFailed(String message, int errorCode) {
                ToastUtil.show(message);
            }
        });
        orderRequest.request(orderId);
    }

    /**
     * Tells the page the payment succeeded, so the page updates itself.
     */
    private void notifyPaySuccess() {
        bridgeWebView.callHandler("callHDBridgeHandler", "{\"name\":\"paySuccess\"}", new CallBackFunction() {
            @Override
            public void onCallBack(String result) {

            }
        });
    }

    /**
     * WeChat chain: create the order, fetch the pay data, record the pay type, request a prepay
     * order, then send the signed request to the WeChat app.
     */
    public void startWeChatPayment() {
        // The global paying flag is cleared before a new WeChat attempt starts.
        BaseApplication.isPaying = false;
        loadingDialog2.show();
        OrderRequest orderRequest = new OrderRequest(this);
        orderRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onSuccess(String outTradeNo) {
                requestWeChatPay(outTradeNo);
            }

            @Override
            public void onFailed(String message, int errorCode) {
                loadingDialog2.dismiss();
                ToastUtil.show(message);
            }
        });
        orderRequest.request(orderId);
    }

    /**
     * The WeChat prepay step is started from the success callback of this request, so the steps
     * always run in order.
     */
    private void requestWeChatPay(String outTradeNo) {
        WeChatPayRequest weChatPayRequest = new WeChatPayRequest(this);
        weChatPayRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {

            @Override
            public void onSuccess(String result) {
                onWeChatReady(result);
            }

            // Its argument is stored as outTradeNo and placed in the prepay order parameters.
            public void onWeChatReady(String outTradeNoTemp) {
                loadingDialog2.dismiss();
                recordPayType("20");
                requestWeChatOrder(outTradeNoTemp);
                LogUtil.log("payTest", "----weChatGoSuccess");
            }

            @Override
            public void onFailed(String message, int errorCode) {
                loadingDialog2.dismiss();
                ToastUtil.show(message);
            }
        });
        weChatPayRequest.request(orderId, payment, orderName, orderDesc);
    }

    /**
     * The field must be set before the command is built, because buildWeChatParams reads it.
     */
    private void requestWeChatOrder(String outTradeNo) {
        this.outTradeNo = outTradeNo;
        HttpCommand command = buildWeChatCommand();
        command.execute();
    }

    private HttpCommand buildWeChatCommand() {
        RequestParams params = buildWeChatParams();
        HttpCommand command = new WebChatOrderCommand(this, params);
        command.setCallback(new StringCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                WebChatServerResult result;
                String data = response.body();
                LogUtil.log("WECHAT", "---" + data);
                result = WebChatResultParser.parse(data);
                if (result.getCode() == 1) {
                    sendWeChatPay(result);
                } else {
                    ToastUtil.show(result.getMsg());
                }
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                ToastUtil.show(errorMsg);
            }
        });
        return command;
    }

    /**
     * The prepay parameters use the stored order name and amount, a fresh nonce, and the trade
     * type "APP".
     */
    private RequestParams buildWeChatParams() {
        RequestParams params = new RequestParams();
        params.putParams("appid", "YOUR_WECHAT_APP_ID");
        params.putParams("mch_id", "YOUR_WECHAT_MCH_ID");
        params.putParams("out_trade_no", outTradeNo);
        params.putParams("body", orderName);
        // The payment string is converted with MoneyUtil.toFen using "100", cast to int, then sent
        // as text.
        params.putParams("total_fee", (int) MoneyUtil.toFen(payment, "100") + "");
        params.putParams("spbill_create_ip", "192.168.1.1");
        params.putParams("device_info", "APP-001");
        params.putParams("nonce_str", WeChatUtil.createNonceStr());
        params.putParams("notify_url", PayConfig.webchat_notify_url);
        params.putParams("trade_type", "APP");
        return params;
    }

    /**
     * Builds the app pay request from the prepay result returned by the server. Only a result code
     * of 1 reaches this method.
     */
    private void sendWeChatPay(WebChatServerResult result) {
        PayReq req = new PayReq();
        req.appId = result.getAppid();
        req.partnerId = result.getMch_id();
        req.prepayId = result.getPrepay_id();
        // A new nonce and timestamp are made here, separate from the ones used for the prepay
        // order.
        req.nonceStr = WeChatUtil.createNonceStr();
        req.packageValue = "Sign=WXPay";
        req.timeStamp = String.valueOf(WeChatUtil.createTimeStamp());
        Map<String, String> signParams = new HashMap<>();
        signParams.put("appid", req.appId);
        signParams.put("partnerid", req.partnerId);
        signParams.put("prepayid", req.prepayId);
        signParams.put("package", req.packageValue);
        signParams.put("noncestr", req.nonceStr);
        signParams.put("timestamp", req.timeStamp);
        // The signature covers the six lowercase keys of the app pay request, so any change to a
        // req field must happen before this line.
        req.sign = WeChatUtil.sign(signParams);
        LogUtil.log("payTest", "101----" + wxApi.sendReq(req));
        // The dialog is dismissed after the request is handed to WeChat. The payment result is not
        // handled in this activity.
        loadingDialog2.dismiss();
    }

    /**
     * UnionPay chain: create the order, fetch the transaction number, record the pay type, then
     * start the UnionPay helper. The result comes back through onActivityResult.
     */
    public void startUnionPayment() {
        loadingDialog2.show();
        OrderRequest orderRequest = new OrderRequest(this);
        orderRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onSuccess(String outTradeNo) {
                requestUnionPay(outTradeNo);
            }

            @Override
            public void onFailed(String message, int errorCode) {
                loadingDialog2.dismiss();
                ToastUtil.show(message);
            }
        });
        orderRequest.request(orderId);
    }

    /**
     * The transaction number returned on success is the only input launchUnionPay needs.
     */
    private void requestUnionPay(String outTradeNo) {
        UnionPayRequest unionPayRequest = new UnionPayRequest(this);
        unionPayRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onSuccess(String tn) {
                onUnionPayTn(tn);
            }

            public void onUnionPayTn(String tn) {
                loadingDialog2.dismiss();
                recordPayType("21");
                launchUnionPay(tn);
                LogUtil.log("获取的流水号TN", "TN = " + tn);
            }

            // A failure here only dismisses the dialog and shows no message.
            @Override
            public void onFailed(String message, int errorCode) {
                loadingDialog2.dismiss();
            }
        });
        unionPayRequest.request(orderId, payment, orderName, orderDesc);
    }

    /**
     * Success notifies the page. Failure shows a toast and requests the order again.
     */
    private void launchUnionPay(String tn) {
        unionPayHelper = new UnionPayHelper(this);
        unionPayHelper.setListener(new UnionPayHelper.UnionPayListener() {
            @Override
            public void onPaySuccess(PaySuccessData data) {
                ToastUtil.show("支付成功");
                notifyPaySuccess();
            }

            @Override
            public void onPayFailed(String errorMsg) {
                ToastUtil.show("支付失败");
                refreshOrderStatus();
            }
        });
        unionPayHelper.pay(tn);
    }

    /**
     * Forwards results to the UnionPay helper once a payment has been launched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with data is passed to the helper, whatever the request code, including the
        // login request 1125.
        if (data != null) {
            if (unionPayHelper != null) {
                unionPayHelper.handleActivityResult(data);
            }
        }
    }


}
