/*
 * Hosts an H5 checkout, cashier and goods page in a bridge WebView, and drives native payment from
 * messages the page sends. handleBridgeMessage parses each page message into an H5Bean and
 * dispatches on its name. Some names set the back-navigation flags (isAsk, needAsk, canBack,
 * payFinished); others rebuild the title-bar buttons or open further instances of this activity. A
 * "paymethod" message starts one of three payment chains: an order check, then a pay request, then
 * the payment SDK, with the result reported back through notifyPaySuccess. The back button, the
 * close action and the system back key all go through the same flags, so the page can intercept or
 * veto leaving.
 */
package com.zalbelia.homedoapp.h5_parse.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.zalbelia.homedoapp.h5_parse.parser.H5Bridge;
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
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.MoneyUtil;
import com.zalbelia.homedoapp.util.NetworkUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.homedoapp.view.dialog.ShareDialog2;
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
 * 用于结算的webview页面
 */
public class SettlementWebViewActivity extends BaseWebViewActivity {

    /**
     * Set when the page sends "isask"; while true, and payFinished is false, closeActivity asks
     * the page ("askh5") instead of closing. Only a "leave" message that can go back in WebView
     * history clears it.
     */
    private boolean isAsk = false;
    /**
     * Set by "needask" or "isCanBack"; while true, back and close send "payCanBack" to the page
     * instead of navigating.
     */
    private boolean needAsk;
    /**
     * Set by "payfinish" and never cleared; once true, both back and close call
     * activityUtils.finishAll() ahead of every other check.
     */
    private boolean payFinished;
    /**
     * Time of the last accepted "paymethod" message, used to ignore repeats within 2000 ms.
     */
    private long lastPayClickTime = 0L;
    /**
     * 加载中
     */
    private Dialog loadingDialog2;
    /**
     * Order id read from the "id" intent extra when a "paymethod" message arrives; every pay,
     * check and record request uses it.
     */
    private String orderId;
    /**
     * Payment amount string taken from the bean of the latest "paymethod" message; it is passed to
     * the pay requests and converted for total_fee.
     */
    private String payment;
    private String orderName;
    private String orderDesc;
    /**
     * Created and registered only when the "id" extra is non-empty, so the WeChat path
     * (sendWeChatPay) relies on the activity having been started with an order id.
     */
    private IWXAPI wxApi;
    /**
     * Trade number returned by WeChatPayRequest; requestWeChatOrder stores it before
     * buildWeChatParams reads it.
     */
    private String outTradeNo;
    /**
     * Built in onCreate and reused: every "showRightButton" message clears it and fills it again.
     */
    private LinearLayout rightButtonContainer;
    /**
     * Inflated lazily, and only once, when the "hide.more" extra is true.
     */
    private TextView rightTextButton;
    /**
     * Kept in a field so onActivityResult can hand the payment result back to the helper that
     * started it.
     */
    private UnionPayHelper unionPayHelper;


    /**
     * The extras select the layout mode. When "id" is present, the WeChat API is prepared for
     * payment. When only "key.promtionid" is present, the goods-detail header is built by
     * initViews. With neither extra, only the WebView client is replaced.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.init(savedInstanceState, R.layout.activity_browser_web_view);
        activityUtils.addActivity(SettlementWebViewActivity.this);

        //关闭下拉刷新
        enablePullDownRefresh(false);

        rightButtonContainer = new LinearLayout(this);

        loadingDialog2 = DialogUtil.createLoadingDialog(this);
        loadingDialog2.setCancelable(false);

        // In both branches pull-down refresh is also turned off on the second refresh layout,
        // which is looked up only here.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("key.promtionid"))||!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            refreshLayout2 = (BGARefreshLayout) findViewById(R.id.bridge_webview_refresh);
            refreshLayout2.setPullDownRefreshEnable(false);

            if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
                wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
            }else{
                initViews();
            }
        }

        bridgeWebView.setWebViewClient(new H5WebViewClient(bridgeWebView,this){

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // On the first page (no history) the intent title wins. Otherwise the page title
                // is split on "_" and its last segment is used, cut to 10 characters plus "...".
                // For example, "Shop_Order confirmation" becomes "Order conf...". A page title
                // with no "_" leaves the current title unchanged.
                if (!bridgeWebView.canGoBack() && !TextUtils.isEmpty(title)){
                    setPageTitle(title);
                } else {
                    String title = view.getTitle();
                    LogUtil.logInfo("onPageFinished", "----title = " + title);
                    if (!TextUtils.isEmpty(title)) {
                        String[] split = title.split("_");
                        if (split!=null && split.length>1) {
                            String s = split[split.length - 1];
                            if (s.length()>10) {
                                s = s.substring(0, 10) + "...";
                            }
                            Log.i("onReceivedTitle", "" + view.getTitle());
                            setPageTitle(s);
                        }
                    }
                }
            }


            @Override
            public void onReceivedError(WebView view, int errorCode,
                    String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The WebView is hidden and the base class is told to show its network-error state
                // in its place.
                view.setVisibility(View.GONE);
                markWebviewNetworkError(true);
            }
        });
    }

    /**
     * Without a login it opens LoginActivity with request code 55 instead of loading. When logged
     * in, it prefers the URL the WebView is on now over the original one, and syncs cookies before
     * reloading so the page sees the current session.
     */
    @Override
    protected void refreshH5() {
        LogUtil.logInfo("BaseWebViewActivity", "---refreshH5()");
        boolean isLoggedIn = AccountManager.getInstance(this).isLogin();
        if (!isLoggedIn) {//未登录到登录页
            Intent tgt = new Intent(SettlementWebViewActivity.this, LoginActivity.class);
            startActivityForResult(tgt, 55);
        } else {
            if (!TextUtils.isEmpty(bridgeWebView.getUrl())){
                url = bridgeWebView.getUrl();
            }
            H5Bridge.getInstance(this).syncCookies(bridgeWebView);
            bridgeWebView.loadUrl(url);
        }
    }


    private TextView msgNumText;
    private RadioButton goodsTab;
    private RadioButton detailTab;
    private RadioButton evaluateTab;
    private TextView detailLine;
    private TextView evaluateLine;
    private ImageView shareButton;
    private ImageView menuButton;
    private GoodsDetailLoader goodsDetailLoader;
    private GoodsDetailData goodsDetail;
    private MenuPopup menuPopup;
    private ImageView backButton;
    private RelativeLayout titleLayout;
    private LinearLayout orderDetailLayout;
    private BGARefreshLayout refreshLayout2;

    /**
     * Called only from onCreate, and only when "key.promtionid" is set and "id" is empty. Fields
     * such as msgNumText stay null otherwise, so updateMsgCount and share depend on this having
     * run.
     */
    private void initViews(){
        titleLayout = (RelativeLayout) findViewById(R.id.layout_title);
        orderDetailLayout = (LinearLayout) findViewById(R.id.ll_order_detail);

        detailLine = (TextView) findViewById(R.id.detail_line);
        evaluateLine = (TextView) findViewById(R.id.evaluate_line);
        detailLine.setVisibility(View.VISIBLE);
        evaluateLine.setVisibility(View.GONE);

        goodsTab = (RadioButton) findViewById(R.id.goods);
        detailTab = (RadioButton) findViewById(R.id.detail);
        evaluateTab = (RadioButton) findViewById(R.id.evaluate);
        shareButton = (ImageView) findViewById(R.id.share_iv);
        menuButton = (ImageView) findViewById(R.id.open_menu1);

        backButton = (ImageView) findViewById(R.id.title_left_back_iv_miaosha);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks back through WebView history first and only finishes the activity when
                // there is none; this back arrow does not consult the payment flags.
                if (bridgeWebView.canGoBack()) {
                    bridgeWebView.goBack();//返回上个页面
                    showCloseIcon();
                } else {
                    finish();
                }
            }
        });
        // A promotion id shows the order-detail strip instead of the normal title layout.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("key.promtionid"))) {
            titleLayout.setVisibility(View.GONE);
            orderDetailLayout.setVisibility(View.VISIBLE);
        }else{
            titleLayout.setVisibility(View.VISIBLE);
            orderDetailLayout.setVisibility(View.GONE);
        }

        msgNumText = (TextView) findViewById(R.id.msg_num1);
        updateMsgCount();
        goodsTab.setVisibility(View.GONE);

        // The detail and evaluate tabs only switch the underline locally and ask the page, through
        // the "callHDBridgeHandler" handler, to show the matching section. The page's reply is
        // ignored.
        detailTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailLine.setVisibility(View.VISIBLE);
                evaluateLine.setVisibility(View.GONE);
                String handlerParam = "{\"name\":\"goodinfo\"}";
                bridgeWebView.callHandler("callHDBridgeHandler",handlerParam,new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {

                    }
                });
            }
        });

        evaluateTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailLine.setVisibility(View.GONE);
                evaluateLine.setVisibility(View.VISIBLE);
                String handlerParam = "{\"name\":\"appraise\"}";
                bridgeWebView.callHandler("callHDBridgeHandler",handlerParam,new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {

                    }
                });
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                share(v);
            }
        });

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                showMenu(v);
            }
        });

        goodsDetailLoader = new GoodsDetailLoader(this);
        goodsDetailLoader.setListener(new GoodsDetailLoader.GoodsDetailListener() {
            @Override
            public void onLoadStarted() {

            }

            @Override
            public void onLoadFinished() {

            }

            @Override
            public void onGoodsDetailLoaded(GoodsDetailData goodsDetail) {
                // isDestroyed exists only from API 17, so older devices skip the check. On newer
                // ones, results arriving after destruction are dropped rather than stored or
                // shown.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !isDestroyed()) {
                    SettlementWebViewActivity.this.goodsDetail = goodsDetail;
                }
            }

            @Override
            public void onGoodsDetailBean(GoodsDetailBean bean) {

            }

            @Override
            public void onCouponLoaded(GoodsCouponBean couponBean) {

            }

            @Override
            public void onGoodsLoaded(GoodsBean goodsBean) {

            }

            @Override
            public void onBrowseGoodsLoaded(List<BrowseGoodsData> goods) {

            }

            @Override
            public void onError(String message, int errorCode) {

            }

            @Override
            public void onLoadFailed(String message) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !isDestroyed()) {
                    showNetworkError(message);
                }
            }

            @Override
            public void onNoData(String message) {

            }
        });
        // Loads using the "key.value" and "key.promtionid" extras; share stays inactive until
        // onGoodsDetailLoaded has filled goodsDetail.
        goodsDetailLoader.load(getIntent().getStringExtra("key.value"),getIntent().getStringExtra("key.promtionid"));

    }

    private ShareDialog2 shareDialog;

    /**
     * The share is recorded on every tap, even before the goods detail has loaded, but the dialog
     * opens only once goodsDetail is set. The dialog is built once with the first goodsDetail, and
     * its listener is replaced on each show.
     */
    private void share(View v) {
        goodsDetailLoader.recordShare(getIntent().getStringExtra("key.value"));
        if (goodsDetail != null) {
            if (shareDialog == null) {
                shareDialog = new ShareDialog2(this, goodsDetail.isNeiCai(),goodsDetail.isPinDan());
                shareDialog.setGoodsDetail(goodsDetail);
            }
            // 构造分享参数
            ShareParams params = buildShareParams();
            shareDialog.show(v, params);
            shareDialog.setShareListener(new ShareDialog2.ShareListener(){

                @Override
                public void onComplete() {
                    LogUtil.logInfo("ShareResult","----4"+ Thread.currentThread().getName()+"--onComplete");
                    // A guest sharing a goodsDetail marked isPinDan is sent to LoginActivity with
                    // request code 1125; the start is posted back to the UI thread from a new
                    // thread. A logged-in user sharing the same goods goes on to fetchHuoPinShare
                    // instead.
                    if(!AccountManager.getInstance(SettlementWebViewActivity.this).isLogin() && goodsDetail.isPinDan()){
                        new Thread(){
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
                        }.start();
                    }else if(goodsDetail != null && goodsDetail.isPinDan()){
                        fetchHuoPinShare();
                    }
                }
            });
        }
    }

    /**
     * Requires goodsDetail to be non-null. The share link carries the goods id and the current
     * mobile user id. The image is the first banner URL, or null when there are no banners.
     */
    private ShareParams buildShareParams() {
        // 构造分享参数
        ShareParams params = new ShareParams() ;
        String title = goodsDetail.getGoodsName();
        String content = goodsDetail.getSubName();
        params.setTitle(title);
        params.setContent(content);
        int mobileUserId = UserInfoManager.getInstance(this).getMobileUserId();
        params.setUrl("https://m.shop.example/Mall/Detail?p="+ goodsDetail.getGoodsId()+"&r="+mobileUserId);
        String goodsImgUrl = null;
        if(goodsDetail.getBannerImgList()!=null && goodsDetail.getBannerImgList().size()>0) {
            goodsImgUrl = goodsDetail.getBannerImgList().get(0).getUrl();
            LogUtil.logInfo("商品goods",goodsImgUrl);
        }
        params.setLocalImgPath(goodsImgUrl);
        return params;
    }

    /**
     * 显示弹出菜单
     */
    public void showMenu(View v) {
        // The popup is created on first use and reused after that.
        if (menuPopup == null) {
            menuPopup = new MenuPopup(this);
        }
        menuPopup.show(v);
    }

    /**
     * Counts of 100 or more show as "99+" (150 gives "99+", 42 gives "42"). Zero or a negative
     * count hides the badge. This needs msgNumText, which only initViews sets.
     */
    public void updateMsgCount() {
        int msgNum = UserInfoManager.getInstance(this).getMsgCount();
        LogUtil.logInfo("消息数量", msgNum + "");
        if (msgNum > 0) {
            msgNumText.setVisibility(View.VISIBLE);
            String msgNumStr = "";
            if (msgNum >= 100) {
                msgNumStr = "99+";
            } else {
                msgNumStr = msgNum + "";
            }
            msgNumText.setText(msgNumStr);
        } else {
            msgNumText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // The "url" extra must be present, because startsWith is called on it directly. A relative
        // value such as "/order/1" is prefixed with UrlConfig.getBaseUrl().
        url = getIntent().getStringExtra("url");

        if (!url.startsWith("http")) {
            url = UrlConfig.getBaseUrl() + url;
        }
        title = getIntent().getStringExtra("title");
        String event = getIntent().getStringExtra("event");

        showShareAppraise = getIntent().getBooleanExtra("share",false);
        showMenu = getIntent().getBooleanExtra("menu",false);
        if (!TextUtils.isEmpty(event)) {
            TitleBarUtil.handleEvent(this, event);
        }
        // The "hide_title" extra is stored in needsRefresh and also hides the title bar.
        needsRefresh = getIntent().getBooleanExtra("hide_title",false);

        if (needsRefresh) {
            hideTitleView();
        }
    }

    /**
     * Cleared or set by the page through "iscanback"; when false, titleBackAction sends
     * "backevent" instead of navigating.
     */
    private boolean canBack = true;


    /**
     * The checks run in a fixed priority: a finished payment closes every tracked activity, then
     * an "isask" page is asked, then a "needask" page is asked. Only when none of these apply does
     * the base close run.
     */
    @Override
    protected void closeActivity() {
        if (payFinished){
            activityUtils.finishAll();
        }else if (isAsk) {
            bridgeWebView.callHandler("callHDBridgeHandler","{\"name\":\"askh5\"}",null);
        } else if(needAsk){
            bridgeWebView.callHandler("callHDBridgeHandler","{\"name\":\"payCanBack\"}",null);
        }else {
            super.closeActivity();
        }
    }

    /**
     * 重写 titleBackAction()，对支付页面返回按钮拦截
     */
    @Override
    protected void titleBackAction() {
        // The order matters. payFinished wins, then needAsk, then a page not flagged
        // fromSettlement (which is told "backtosuccesspage"), then canBack. Only after all of
        // these does normal history or base back apply.
        if (payFinished){
            activityUtils.finishAll();
        }else if (needAsk) {
            bridgeWebView.callHandler("callHDBridgeHandler","{\"name\":\"payCanBack\"}",null);
        }else if(!fromSettlement){
            bridgeWebView.callHandler("callHDBridgeHandler","{\"name\":\"backtosuccesspage\"}",null);
        }else if (!canBack) {
            bridgeWebView.callHandler("callHDBridgeHandler","{\"name\":\"backevent\"}",null);
        } else {
            if (bridgeWebView.canGoBack()) {
                bridgeWebView.goBack();//返回上个页面
                showCloseIcon();
            } else {
                super.titleBackAction();
            }
        }
    }

    /**
     * Messages are matched by name, first in the outer chain and then in the else branch. Names
     * not handled in either place fall through to the base class.
     */
    @Override
    protected void handleBridgeMessage(String data) {
        H5Bean bean = H5ActionParser.getInstance().parse(data);
        if (bean.getName() != null && "isask".equals(bean.getName())) {
            isAsk = true;
        }else if(bean.getName() != null && "canback".equals(bean.getName())){
            // Only the value "1" acts; any other value leaves the page where it is.
            if ("1".equals(bean.getValue())) {//1可以返回
                if (bridgeWebView.canGoBack()) {
                    bridgeWebView.goBack();//返回上个页面
                    showCloseIcon();
                } else {//退出当前页面
                    super.titleBackAction();
                }
            }
        }else if(bean.getName() != null && "hiddenRightButton".equals(bean.getName())){
            hideRightLayout();
        }else if(bean.getName() != null && "showRightButton".equals(bean.getName())){
            // Titles and values are both "|"-separated and paired by index, so values needs at
            // least as many entries as titles. Entries ending ",0" become text buttons and ",1"
            // become 29dp images loaded from the text before the marker; entries with neither
            // marker are skipped.
            String[] titles = bean.getTitle().split("\\|");
            String[] values = bean.getValue().split("\\|");
            rightButtonContainer.removeAllViews();
            rightButtonContainer.setOrientation(LinearLayout.HORIZONTAL);
            rightButtonContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Iterating from the last entry adds the buttons in reverse. For example,
            // "Help,0|icon.png,1" puts the icon first and the Help text second.
            for (int i = titles.length-1 ; i >=0 ; i--) {
                String title = titles[i];
                if (title.contains(",0")) {
                    TextView button = (TextView) View.inflate(SettlementWebViewActivity.this,R.layout.view_title_right_text,null);
                    String s = title.substring(0, title.indexOf(",0"));
                    button.setText(s);
                    final String value = values[i];
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap returns the paired value to the page as a "rightevent".
                            bridgeWebView.callHandler("callHDBridgeHandler", "{\"name\":\"rightevent\",\"value\":\""+value+"\"}", null);
                        }
                    });
                    rightButtonContainer.addView(button);
                }else if (title.contains(",1")) {
                    ImageView iv = new ImageView(this);
                    String s = title.substring(0, title.indexOf(",1"));
                    final String value = values[i];
                    Glide.with(this)
                            .load(s)
                            .override(DensityUtil.dip2px(this,29), DensityUtil.dip2px(this,29))
                            .into(iv);
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bridgeWebView.callHandler("callHDBridgeHandler", "{\"name\":\"rightevent\",\"value\":\""+value+"\"}", null);
                        }
                    });
                    rightButtonContainer.addView(iv);
                }
            }
            setRightView2(rightButtonContainer);
        }else if(bean.getName() != null && "nextpay".equals(bean.getName())){
            // Opens another pay instance at a base-relative URL, carrying the current order id,
            // name and description forward.
            Intent next_pay = new Intent(this, SettlementWebViewActivity.class);
            next_pay.putExtra("url", UrlConfig.getBaseUrl() + bean.getValue());
            next_pay.putExtra("is.order.pay", true);
            next_pay.putExtra("is.settlement", true);
            next_pay.putExtra("id", getIntent().getStringExtra("id"));
            next_pay.putExtra("intent.order.name", getIntent().getStringExtra("intent.order.name"));
            next_pay.putExtra("intent.order.desc", getIntent().getStringExtra("intent.order.desc"));
            startActivity(next_pay);
        }else if(bean.getName() != null && "cashiersure".equals(bean.getName())){
            Intent intent= new Intent(this,SettlementWebViewActivity.class);
            // An isFinish of "1" opens the order page. "0" opens the cashier with payment flags,
            // the order id and the bean's info as the order name. This activity finishes in both
            // cases.
            if ("1".equals(bean.getIsFinish())) {
                intent.putExtra("url", UrlConfig.getOrderUrl() + bean.getOrderid());
            }else if("0".equals(bean.getIsFinish())){
                intent.putExtra("url", UrlConfig.getCashierUrl() + bean.getOrderid());

                intent.putExtra("is.order.pay", true);//判断是否是支付
                intent.putExtra("is.settlement", true);//判断是否是提交订单需要结算
                intent.putExtra("is.from.settlement", false);
                intent.putExtra("title","收银台");
                intent.putExtra("id",bean.getOrderid());
                intent.putExtra("intent.order.name",bean.getInfo());
            }
            startActivity(intent);
            finish();
        }else if(bean.getName() != null && "needask".equals(bean.getName())){
            // Boolean.valueOf yields true only for "true", ignoring case; any other value,
            // including null, clears needAsk.
            needAsk = Boolean.valueOf(bean.getValue());
        }else if(bean.getName() != null && "leave".equals(bean.getName()) ){
            if (bridgeWebView.canGoBack()) {
                bridgeWebView.goBack();//返回上个页面
                showCloseIcon();
                // isAsk is reset only when the WebView actually steps back; leaving the activity
                // does not reset it.
                isAsk = false;
            } else {//退出当前页面
                super.titleBackAction();
            }
        }else{
            // This runs for every message that reaches the else branch, before its own name
            // checks. The "hide.more" extra is what enables the "提交" button, which sends
            // "savevatInfo" to the page.
            if (getIntent().getBooleanExtra("hide.more",false) && rightTextButton == null) {
                rightTextButton = (TextView) View.inflate(SettlementWebViewActivity.this,R.layout.view_title_right_text,null);
                setRightView2(rightTextButton);
            }
            if (getIntent().getBooleanExtra("hide.more",false)) {
                // A tageflage of "2" or "4" blanks the button text; the page's
                // "savevatInfosuccess" message blanks it as well.
                if("2".equals(bean.getTageflage()) || "4".equals(bean.getTageflage())){
                    rightTextButton.setText("");
                }else {
                    rightTextButton.setText("提交");
                    rightTextButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String handlerParam = "{\"name\":\"savevatInfo\"}";
                            bridgeWebView.callHandler("callHDBridgeHandler",handlerParam,new CallBackFunction() {
                                @Override
                                public void onCallBack(String data) {
                                }
                            });
                        }
                    });
                }
            }
            if (bean.getName() != null && "savevatInfosuccess".equals(bean.getName())) {
                if (rightTextButton != null) {
                    rightTextButton.setText("");
                }
            } else if (bean.getName() != null && "paymethod".equals(bean.getName())) {
                orderId = getIntent().getStringExtra("id");
                payment = bean.getPayment();
                // The order id is also published to BaseApplication.currentOrderId, where code
                // outside this activity can read it.
                BaseApplication.currentOrderId = orderId;
                orderName = getIntent().getStringExtra("intent.order.name");
                orderDesc = getIntent().getStringExtra("intent.order.desc");

                PaymentRecordDao paymentRecordDao = new PaymentRecordDao(this);

                // A value of "18" starts startAliPay with record type "19". "20" starts
                // startWeChatPay and "21" starts startUnionPay, each recorded under the same
                // number. A repeat within 2000 ms is ignored: a message at t=0 starts a payment,
                // one at 1500 ms is skipped, and one at 2500 ms is accepted.
                String payType = null;
                //设置点击时间间隔，防止重复点击
                if (System.currentTimeMillis() - lastPayClickTime > 2000L) {
                    lastPayClickTime = System.currentTimeMillis();
                    if ("18".equals(bean.getValue())) {//阿里支付
                        payType = "19";
                        startAliPay();
                    } else if ("20".equals(bean.getValue())) {//微信支付
                        payType = "20";
                        startWeChatPay();
                    }else if ("21".equals(bean.getValue())) {//银联支付
                        payType = "21";
                        startUnionPay();
                    }
                }

                // 并记录发起支付的日志
                PaymentRecordItem item = new PaymentRecordItem();
                // The record is inserted for every "paymethod" message, including skipped repeats
                // and unmatched values. In those cases payType stays null.
                item.setOrderId(orderId);
                item.setPayType(payType);
                item.setRequestDate(System.currentTimeMillis() + "");
                item.setNetworkState(NetworkUtil.getNetworkState(SettlementWebViewActivity.this));
                item.setAccountId(UserInfoManager.getInstance(SettlementWebViewActivity.this).getMobileUserId());
                paymentRecordDao.insert(item);
            } else if (bean.getName() != null && "gohomeforce".equals(bean.getName())) {
                Intent intent = new Intent(this, ChooseModuleActivity.class);
                intent.putExtra("tabNo", 0);
                startActivity(intent);
            }else if (bean.getName() != null && "browser".equals(bean.getName())) {
                Intent intent = new Intent(this, SettlementWebViewActivity.class);
                intent.putExtra("url", bean.getValue());
                intent.putExtra("title", bean.getTitle());
                startActivity(intent);
            }else if (bean.getName() != null && "payfinish".equals(bean.getName())) {
                // fromSettlement is taken from the page here and then decides whether
                // titleBackAction sends "backtosuccesspage".
                payFinished = true;
                fromSettlement = Boolean.valueOf(bean.isSubmitSuccess());
            }else if (bean.getName() != null && "isCanBack".equals(bean.getName())) {
                // Both needAsk and the decision to step back come from the same message; a value
                // of "true" steps back at once.
                needAsk = Boolean.valueOf(bean.isNeedask());
                if (Boolean.valueOf(bean.getValue())){
                    if (bridgeWebView.canGoBack()) {
                        bridgeWebView.goBack();//返回上个页面
                        showCloseIcon();
                    } else {
                        super.titleBackAction();
                    }
                }
            }else if (bean.getName() != null && "iscanback".equals(bean.getName())) {
                canBack = Boolean.valueOf(bean.getValue());
            } else {//如果上面没处理到
                super.handleBridgeMessage(data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Routing the system back key through titleBackAction makes it obey the same payment flags
        // as the title-bar arrow.
        titleBackAction();
    }

    /**
     * The order is checked first, and the Ali pay request is sent only if that check succeeds. The
     * string the pay request returns is reported as type "19" and then handed to the payment SDK
     * through launchAliPaySdk.
     */
    public void startAliPay() {
        OrderRequest orderRequest = new OrderRequest(this);
        orderRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onSuccess(String data) {
                AliPayRequest aliPayRequest = new AliPayRequest(SettlementWebViewActivity.this);
                aliPayRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        LogUtil.logInfo("aliPayTest", "2---payAmount = " + data);
                        // 1. 保存阿里支付发起的记录
                        reportPayType("19");

                        // 2. 调起支付宝APP进行支付
                        launchAliPaySdk(data);
                    }

                    @Override
                    public void onFailed(String message, int httpCode) {
                        ToastUtil.show(message);
                    }
                });

                aliPayRequest.request(orderId, payment, orderName, orderDesc); //订单ID,交易金额,交易名称,交易描述
            }

            @Override
            public void onFailed(String s, int i) {
                ToastUtil.show(s);
            }
        });

        orderRequest.checkOrder(orderId);
    }

    /**
     * This goes through PayRecordRequest.save to the server, separate from the local
     * PaymentRecordDao row written in handleBridgeMessage.
     */
    private void reportPayType(String payType) {
        PayRecordRequest payRecordRequest = new PayRecordRequest(this);
        payRecordRequest.save(orderId, payType);
    }

    /**
     * Success tells the page "paySuccess". Pending and failed results both re-check the order
     * through queryOrderStatus.
     */
    private void launchAliPaySdk(String payAmount) {
        AliPayHelper aliPayHelper = new AliPayHelper(this);
        aliPayHelper.setListener(new AliPayHelper.AliPayListener() {
            @Override
            public void onPaySuccess(String message, String orderId) {
                ToastUtil.show("支付成功");
                notifyPaySuccess();
            }

            @Override
            public void onPayPending(String message, String orderId) {
                ToastUtil.show("等待确认");
                queryOrderStatus();
            }

            @Override
            public void onPayFailed(String message, String orderId) {
                ToastUtil.show("支付失败");
                queryOrderStatus();
            }
        });

        aliPayHelper.pay(payAmount);
    }

    private void queryOrderStatus() {
        // Runs checkOrder again for the current orderId; a successful reply is not used.
        OrderRequest orderRequest = new OrderRequest(this);
        orderRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onSuccess(String orderId) {

            }

            @Override
            public void onFailed(String message, int httpCode) {
                notifyPaySuccess();
            }
        });

        orderRequest.checkOrder(orderId);
    }

    /**
     * The page's "callHDBridgeHandler" receives {"name":"paySuccess"}; the page decides what to
     * show next.
     */
    private void notifyPaySuccess() {
        String name = "paySuccess";
        String handlerParam = "{\"name\":\""+name+"\"}";
        bridgeWebView.callHandler("callHDBridgeHandler",handlerParam,new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    /**
     * 获取预支付订单号
     */
    public void startWeChatPay() {
        // The loading dialog is not cancelable, so each failure path in this chain must dismiss it
        // itself. The chain runs: check the order, then WeChatPayRequest, then report type "20",
        // then requestWeChatOrder with the returned string.
        BaseApplication.payProcessing = false;

        loadingDialog2.show();

        OrderRequest orderRequest = new OrderRequest(this);
        orderRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onSuccess(String data) {
                WeChatPayRequest weChatPayRequest = new WeChatPayRequest(SettlementWebViewActivity.this);

                weChatPayRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        loadingDialog2.dismiss();
                        // 1. 保存微信支付发起的记录
                        reportPayType("20");

                        requestWeChatOrder(data);
                        LogUtil.logInfo("payTest", "----weChatGoSuccess");
                    }

                    @Override
                    public void onFailed(String message, int httpCode) {
                        loadingDialog2.dismiss();
                        ToastUtil.show(message);
                    }
                });
                weChatPayRequest.request(orderId, payment, orderName, orderDesc);
            }

            @Override
            public void onFailed(String s, int i) {
                loadingDialog2.dismiss();
                ToastUtil.show(s);
            }
        });
        orderRequest.checkOrder(orderId);

    }

    /**
     * 生成微信服务器预支付订单
     */
    private void requestWeChatOrder(String orderNo) {
        // The returned string is stored as the trade number before buildWeChatParams reads it, so
        // the two calls must stay in this order.
        outTradeNo = orderNo;
        buildWeChatCommand().execute();
    }

    private HttpCommand buildWeChatCommand() {
        RequestParams params = buildWeChatParams() ;
        HttpCommand command = new WebChatOrderCommand(this, params);
        command.setCallback(new StringCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                LogUtil.logInfo("WECHAT", "---" + result);
                WebChatServerResult serverResult = WebChatResultParser.parse(result);
                // Only a result code of 1 goes on to the payment SDK; any other code shows the
                // server message.
                if (serverResult.getCode() == 1) {
                    sendWeChatPay(serverResult);
                } else {
                    ToastUtil.show(serverResult.getMsg());
                }
            }

            @Override
            public void onFailed(String message, int httpCode) {
                ToastUtil.show(message);
            }
        });
        return command;
    }

    /**
     * 生成微信服务器预支付订单需要的参数
     */
    private RequestParams buildWeChatParams(){
        RequestParams params = new RequestParams();
        params.putParams("appid", "YOUR_WECHAT_APP_ID");
        params.putParams("mch_id", "YOUR_WECHAT_MCH_ID");
        params.putParams("out_trade_no", outTradeNo);
        params.putParams("body", orderName);
        // total_fee is sent as a string: the value MoneyUtil.yuanToFen returns for payment and
        // "100", cast to int.
        params.putParams("total_fee", (int) MoneyUtil.yuanToFen(this.payment, "100") + "");
        params.putParams("spbill_create_ip", "192.168.1.1");
        params.putParams("device_info", "APP-001");
        // A fresh nonce is generated each time the command is built.
        params.putParams("nonce_str", WeChatUtil.generateNonceStr());
        params.putParams("notify_url", PayConfig.webchat_notify_url);
        params.putParams("trade_type", "APP");
        return params;
    }

    private void sendWeChatPay(WebChatServerResult result) {
        PayReq request = new PayReq();
        //appid和partnerid等在服务端生成预支付订单时返回
        request.appId      = result.getAppid();
        request.partnerId  = result.getMch_id();
        request.prepayId   = result.getPrepay_id();
        request.nonceStr   = WeChatUtil.generateNonceStr();
        request.packageValue = "Sign=WXPay";
        request.timeStamp = String.valueOf(WeChatUtil.generateTimeStamp());

        // The signature covers exactly these six keys with these names, so changing any field of
        // the request means re-signing it.
        Map<String, String> params = new HashMap<>();
        params.put("appid"    , request.appId       );
        params.put("partnerid", request.partnerId   );
        params.put("prepayid" , request.prepayId    );
        params.put("package"  , request.packageValue);
        params.put("noncestr" , request.nonceStr    );
        params.put("timestamp", request.timeStamp   );

        request.sign = WeChatUtil.createSign(params);

        // The boolean from sendReq is only logged; the dialog is dismissed whether or not the
        // request was sent.
        boolean result1 = this.wxApi.sendReq(request);
        LogUtil.logInfo("payTest","101----"+result1);
        loadingDialog2.dismiss();
    }

    /**
     * 获取预支付订单号
     */
    public void startUnionPay() {
        // Same chain as the WeChat path with UnionPayRequest. It reports type "21", and the
        // returned string is used as the TN for launchUnionPay. When the pay request itself fails,
        // the dialog closes without a toast.
        loadingDialog2.show();

        OrderRequest orderRequest = new OrderRequest(this);
        orderRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onSuccess(String data) {
                UnionPayRequest unionPayRequest = new UnionPayRequest(SettlementWebViewActivity.this);

                unionPayRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        loadingDialog2.dismiss();
                        // 1. 保存银联支付发起的记录
                        reportPayType("21");

                        launchUnionPay(data);
                        LogUtil.logInfo("获取的流水号TN", "TN = " + data);
                    }

                    @Override
                    public void onFailed(String message, int httpCode) {
                        loadingDialog2.dismiss();
                    }
                });
                unionPayRequest.request(orderId, payment, orderName, orderDesc);
            }

            @Override
            public void onFailed(String s, int i) {
                loadingDialog2.dismiss();
                ToastUtil.show(s);
            }
        });
        orderRequest.checkOrder(orderId);
    }

    /**
     * Success tells the page "paySuccess"; failure re-checks the order through queryOrderStatus.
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
            public void onPayFailed(String message) {
                ToastUtil.show("支付失败");
                queryOrderStatus();
            }
        });
        unionPayHelper.pay(tn);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data is ignored. Any other result, including ones with login request
        // codes 55 or 1125, goes to unionPayHelper once a Union payment has been started.
        if (data == null) {
            return;
        }
        if (unionPayHelper != null) {
            unionPayHelper.handleResult(data);
        }
    }
}
