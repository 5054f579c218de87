/*
 * Hosts an H5 page in the base web-view screen and turns the page's bridge messages into native
 * actions: title and right-button changes, opening settlement or other screens, and starting
 * Alipay, WeChat, UnionPay or mini-program payment. handleH5Message parses each message into an
 * H5Bean and branches on its name. Many branches only set flags (isask, isNeedAsk, iscanback,
 * canFinsh) that titleBackAction and closeActivity read later to decide whether to ask the page,
 * step back in history or finish. Payment branches first store orderId, payToken and orderAmount,
 * ask the server for a pay order, then pass the reply to the matching payment client. Every
 * success path, including a local broadcast, ends in paySuccess, which tells the page. onCreate
 * reads the title extras before it inflates the layout, runs initRightView and initView after it,
 * and registers the pay receiver that onDestroy removes.
 */
package com.zalbelia.homedoapp.activity.webview;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.bean.MultiCodeMinPriceSkuIdBean;
import com.zalbelia.homedoapp.bean.RedpakageBean;
import com.zalbelia.homedoapp.bean.UserRedpackageStatusBean;
import com.zalbelia.homedoapp.bean.member.CityResult;
import com.zalbelia.homedoapp.bean.pay.PaySubmitResult;
import com.zalbelia.homedoapp.bean.shoppingcart.ShopCartCountBean;
import com.zalbelia.homedoapp.business.findgoods.activity.category.FindGoodsActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.PublishQnaActivity;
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
import com.zalbelia.homedoapp.business.livebroadcast.view.LuckyDrawView;
import com.zalbelia.homedoapp.common.GetIntegralHandle;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.ConfigManager;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.db.dao.PaymentRecordListDao;
import com.zalbelia.homedoapp.db.model.PaymentRecordItem;
import com.zalbelia.homedoapp.jsbridge.H5BeanParseManager;
import com.zalbelia.homedoapp.jsbridge.MyWebViewClient;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.pay.AliPayRequestNew;
import com.zalbelia.homedoapp.net.request.pay.UnionPayRequestNew;
import com.zalbelia.homedoapp.net.request.pay.WeChatRequestNew;
import com.zalbelia.homedoapp.net.request.shoppingcart.ShopCartCountRequest;
import com.zalbelia.homedoapp.pay.alipay.AliPayClinet;
import com.zalbelia.homedoapp.pay.unionpay.UnionPayClient;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.CheckUpdateUtil;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.NetWorkUtils;
import com.zalbelia.homedoapp.utils.PageStatisticsUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.BillEmialDialog;
import com.zalbelia.homedoapp.view.dialog.MoreDialog;
import com.zalbelia.homedoapp.view.popupwindow.CustomServicePopupWindow;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * js跳native
 */
public class BrowserWebViewActivity extends BaseWebViewActivity {

    /**
     * Prefix for the shared product link; getShareParams appends the product pid and "&r=" plus
     * the sharer's account id.
     */
    private static final String SHARE_URL = "https://m.shop.example/Mall/Detail?p=";
    /**
     * Boolean extra read in initData; when true, leaving the page first fetches an integral dialog
     * and finishes only in that dialog's callback.
     */
    public static final String IS_SOLUTION = "is_solution";
    /**
     * Title given to the final-payment page that the "balancepayment" branch opens in a new
     * instance of this activity.
     */
    public static final String PAYFINAL_TITLE = "支付尾款";
    /**
     * Order name and description extras, forwarded to SettlementWebViewActivity and copied into
     * mOrderName and mOrderDesc by the "paymethod" branch; the description is sent with the WeChat
     * pay request.
     */
    public static final String INTENT_ORDER_NAME = "intent.order.name";
    public static final String INTENT_ORDER_DESC = "intent.order.desc";
    /**
     * Read in initData; when true the base back icon is hidden.
     */
    public static final String HIDE_BACK = "hide.back";
    private boolean isSolution;
    /**
     * WeChat API handle created in onCreate and used both by callWebChatClientNew and by
     * yiBaoWechatPay to send requests.
     */
    private IWXAPI mApi;
    /**
     * Payment state filled by the "paymethod" branch before any pay request; alipayGoNew,
     * unionpayGoNew, webChatGoNew and yiBaoWechatPay all read it, so they depend on that branch
     * having run first.
     */
    private String orderAmount;
    private String mOrderName;
    private String mOrderDesc;
    private String payToken;
    private String orderId;
    /**
     * Set from the TIANRUN_FINSHT extra; when true, back finishes only this activity, before any
     * other back rule is checked.
     */
    private boolean isTianrunTivityFinish;
    /**
     * Progress dialog built in onCreate and set non-cancelable, so it blocks the page while a pay
     * request is in flight; every listener outcome dismisses it.
     */
    private Dialog mDialog;
    /**
     * Kept as a field, unlike the Alipay client, so that onActivityResult can hand result intents
     * to the UnionPay client; it stays null until the first UnionPay payment and is replaced on
     * each one.
     */
    private UnionPayClient client;
    /**
     * Set by the "payfinish" message; from then on both back and close call
     * activityUtils.finishAll instead of stepping back.
     */
    private boolean canFinsh;
    private MoreDialog moreDialog;
    public static final String ADD_NEWS_TITLE = "发布资讯";
    /**
     * Goods id extra; when non-empty it starts the goods-detail request in initView and it is sent
     * as the share behavior in share.
     */
    public static final String KEY_VALUE = "key.value";
    /**
     * Any non-empty value disables pull-down refresh on the base refreshLayout.
     */
    public static final String KEY_REFRSH = "key.refresh";
    /**
     * When non-empty and the title is not hidden, the order-detail bar replaces the title bar, the
     * web page title is no longer copied into the header, and back finishes with result code 826.
     */
    public static final String KEY_PROMTIONID = "key.promtionid";
    public static final String KEY_NAME = "key.name";
    /**
     * Boolean extras read in onCreate: TIANRUN_FINSHT makes back finish only this page, KEY_FINSHT
     * makes back finish every activity tracked by activityUtils.
     */
    public static final String TIANRUN_FINSHT = "tianrun.finish";
    public static final String KEY_FINSHT = "key.finish";
    /**
     * Extras forwarded to PublishQnaActivity by the "publiccomment" branch as goodsId and skuId.
     */
    public static final String KEY_PID = "pid";
    public static final String KEY_ORDER_ID = "id";
    public static final String KEY_GOODS_ID="goods.id";
    public static final String HIDE_MORE = "hide.more";
    public static final String COUPON_TITLE = "优惠券";
    public static final String COUPON_INSTRUCTIONS = "使用说明";
    private Boolean issendRed = false;
    /**
     * Set by the "isask" message and cleared only by "leave" when the web view can go back; while
     * true, back and close send "askh5" to the page instead of leaving.
     */
    private boolean isask;
    /**
     * Starts true; a "iscanback" message with anything but "true" makes back send a "backevent"
     * carrying the user profile, and the page then decides what happens.
     */
    private boolean iscanback = true;
    private String mWebChtOrderId;
    /**
     * Container for the buttons built by "showRightButton"; created once in onCreate and emptied
     * on every such message.
     */
    private LinearLayout linearLayout;
    private LocalBroadcastManager lbm;
    /**
     * Set from the KEY_FINSHT extra; when true, back closes every activity tracked by
     * activityUtils.
     */
    private boolean isAcTivityFinish;
    private boolean isHideBack;
    private boolean isHideTitle;
    private RelativeLayout llLayoutTitle;
    private LinearLayout llOrderDetail;
    private TextView mMessageTv;
    private RadioButton rbGoods, rbDetail, rbPingjia;
    private TextView goods_line;
    private TextView detail_line;
    private TextView evaluate_line;
    private ImageView ivShare;
    private ImageView ivShowMore;
    private ImageView ivBack;
    private ImageView titleCloseIv;
    /**
     * Set by "needask" or "isCanBack"; while true and isask is false, back and close send
     * "payCanBack" to the page rather than leaving.
     */
    private boolean isNeedAsk;
    /**
     * True only when a promotion id is present and the title is not hidden; back then calls
     * callBackFinish instead of stepping through web history.
     */
    private boolean isFinishAcTivity;  //控制返回按钮回到订单详情页
    private BGARefreshLayout bridge_webview_refresh;
    /**
     * Any in-process broadcast with the action registered in bind counts as a successful payment:
     * it shows a toast and notifies the page through paySuccess.
     */
    BroadcastReceiver paySuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent arg1) {

            ToastUtils.showSmallCenter("支付成功");
            paySuccess();
        }

    };
    private TextView mRightTv;
    private ImageView back;
    private LuckyDrawView luckyDrawView;

    /**
     * Registers through LocalBroadcastManager, so only broadcasts sent inside this app process
     * reach the receiver; onCreate calls this last and onDestroy unregisters it.
     */
    private void bind() {
        lbm = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zalbelia.wechat");
        lbm.registerReceiver(paySuccessReceiver, filter);
    }

    /**
     * Sets result code 826 with an empty Intent so the caller's onActivityResult can tell this
     * exit apart, then runs the overridden finish, which empties the window first.
     */
    private void callBackFinish() {
        Intent i = new Intent();
        setResult(826, i);
        finish();
    }

    /**
     * Copies the server's prepay fields one to one into a WeChat PayReq and dispatches it. The
     * boolean from sendReq only says whether the request was handed over, so it is logged and
     * never used as the payment outcome.
     */
    private void callWebChatClientNew(PaySubmitResult.BaseResp.ResultData data) {

        PayReq req = new PayReq();
        req.appId = data.getAppId();
        req.partnerId = data.getMchId();
        req.prepayId = data.getPrepayId();
        req.nonceStr = data.getNonceStr();
        req.packageValue = data.getPackageInfo();
        req.timeStamp = data.getTimeStamp();
        req.sign = data.getPaySign();

        boolean result = mApi.sendReq(req);
        LogUtil.e("payTest", "101----" + result);
        mDialog.dismiss();

    }

    private ShareViewForGoodsDetail mShareView;
    private GoodsDetailDataGetter mGoodsDataGetter;
    // 商品详情数据
    private GetProductDeatilResult mGoodsDetailData;

    /**
     * Builds the share sheet content from the loaded goods detail: the goods name becomes the
     * title and the sub name the content. It assumes mGoodsDetailData is already set, which share
     * checks before calling it.
     */
    private ShareParams getShareParams() {
        ShareParams shareParams = new ShareParams();
        // 设置标题
        String text = mGoodsDetailData.getData().getProductInfo().getGoodsInfo().getGoodsName();
        String remarks = mGoodsDetailData.getData().getProductInfo().getGoodsInfo().getSubName();
        shareParams.setTitle(text);
        shareParams.setContent(remarks);

        // Example: pid "123" and account id 45 give SHARE_URL + "123&r=45".
        int userId = UserInfoConfig.getInstance(BrowserWebViewActivity.this).getAccountId();
        // 设置链接地址
        String url = SHARE_URL + mGoodsDetailData.getData().getProductInfo().getGoodsInfo().getPid() + "&r=" + userId;
        shareParams.setUrl(url);

        // 设置本地图片路径
        String imgPath = null;
        // Only the first product image is used, as a file name; a null or empty image list leaves
        // the image path null.
        if (mGoodsDetailData.getData().getProductInfo().getGoodsInfo().getProductImgage() != null && mGoodsDetailData.getData().getProductInfo().getGoodsInfo().getProductImgage().size() > 0) {
            GetProductDeatilResult.DataBean.ProductInfo.ProductImgage productImgage = mGoodsDetailData.getData().getProductInfo().getGoodsInfo().getProductImgage().get(0);
            imgPath = productImgage.getFileName();
            LogUtil.e("商品goods", imgPath);
        }
        shareParams.setLocalImgPath(imgPath);
        return shareParams;
    }

    /**
     * Hides the soft keyboard for the currently focused view. When nothing has focus, the call
     * throws, the exception is printed, and the method simply does nothing.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm.isActive()){
            try{
                ((InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(BrowserWebViewActivity.this.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Configures the right header text from the exact "title" extra; any title not matched here,
     * or a missing one, leaves mRightTv empty. The layout must already be inflated, because
     * mRightTv is created in onCreate before this runs.
     */
    private void initRightView() {
        String titleText = getIntent().getStringExtra("title");
        if (titleText != null) {
            switch (titleText) {
                // The coupon page gets a "使用说明" button that opens another instance of this
                // activity on the coupon instructions URL.
                case COUPON_TITLE:
                    mRightTv.setText(COUPON_INSTRUCTIONS);
                    mRightTv.setTextColor(getResources().getColor(R.color.NC8));
                    mRightTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(BrowserWebViewActivity.this, BrowserWebViewActivity.class);
                            intent.putExtra("url", ConstUrl.URL_COUPON_INSTRUCTIONS);
                            intent.putExtra("title", "使用说明");
                            startActivity(intent);
                        }
                    });
                    break;
                // Both point-balance titles fall through to the same help-center icon, which opens
                // BridgeWebviewActivity rather than this class.
                case "我的抵扣河币":
                case "我的河币":
                    Drawable drawable = ContextCompat.getDrawable(this, R.drawable.nav_bt_kefu_white);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mRightTv.setCompoundDrawables(drawable, null, null, null);
                    mRightTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(BrowserWebViewActivity.this, BridgeWebviewActivity.class);
                            intent.putExtra("url", ConstUrl.URL_HELP_CENTER);
                            intent.putExtra("title", "帮助中心");
                            startActivity(intent);
                        }
                    });
                    break;
                // The publish button hides the keyboard first, then sends a "newsPublish" message
                // with the user's icon, id and nickname, built by string concatenation; no reply
                // callback is passed.
                case ADD_NEWS_TITLE:
                    mRightTv.setText("发布");
                    mRightTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hideKeyboard();
                            String data = "{\"name\":\"newsPublish\",\"userIcon\":\"" + UserInfoConfig.getInstance(BrowserWebViewActivity.this).getUserFileName() + "\",\"userId\":\"" + UserInfoConfig.getInstance(BrowserWebViewActivity.this).getAccountId() + "\",\"nickName\":\"" + UserInfoConfig.getInstance(BrowserWebViewActivity.this).getUserName() + "\"}";
                            webView.callHandler("callHDBridgeHandler", data, null);
                        }
                    });
                    break;
                case "我的积分":
                    Drawable drawbleIntegral = ContextCompat.getDrawable(this, R.drawable.nav_bt_kefu_white);
                    drawbleIntegral.setBounds(0, 0, drawbleIntegral.getMinimumWidth(), drawbleIntegral.getMinimumHeight());
                    mRightTv.setCompoundDrawables(drawbleIntegral, null, null, null);
                    mRightTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(BrowserWebViewActivity.this, BridgeWebviewActivity.class);
                            intent.putExtra("url", ConstUrl.URL_HELP_CENTER);
                            intent.putExtra("title", "帮助中心");
                            startActivity(intent);
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Binds header, tab and menu views and starts the goods-detail request. It must run after the
     * layout is inflated and after onCreate has read isHideTitle, because the header mode chosen
     * here depends on it.
     */
    private void initView() {
        goods_line = (TextView) findViewById(R.id.goods_line);
        detail_line = (TextView) findViewById(R.id.detail_line);
        evaluate_line = (TextView) findViewById(R.id.evaluate_line);
        // Only the goods underline starts visible; each tab click shows its own underline and
        // hides the other two, so exactly one stays visible.
        detail_line.setVisibility(View.GONE);
        evaluate_line.setVisibility(View.GONE);
        rbGoods = (RadioButton) findViewById(R.id.goods);
        rbDetail = (RadioButton) findViewById(R.id.detail);
        rbPingjia = (RadioButton) findViewById(R.id.evaluate);
        ivShare = (ImageView) findViewById(R.id.share_iv);
        ivShowMore = (ImageView) findViewById(R.id.open_menu1);
        llLayoutTitle = (RelativeLayout) findViewById(R.id.layout_title);
        titleCloseIv = (ImageView) findViewById(R.id.title_close_iv);
        llOrderDetail = (LinearLayout) findViewById(R.id.ll_order_detail);
        back = (ImageView) findViewById(R.id.title_left_back_iv_miaosha);
        luckyDrawView = (LuckyDrawView) findViewById(R.id.lucky_draw);
        // The sort button asks the page for "requestSort"; the "showsort" branch of
        // handleH5Message later sets the same listener again and controls whether the button is
        // shown.
        newsAddTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.callHandler("callHDBridgeHandler", "{\"name\":\"requestSort\"}", new CallBackFunction() {
                    @Override
                    public void onCallBack(String s) {

                    }
                });
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBackFinish();

            }
        });

        // Three header modes: hidden title hides both bars; a promotion id shows the order-detail
        // bar and routes back through callBackFinish; otherwise the normal title bar shows.
        if (isHideTitle) {
            llLayoutTitle.setVisibility(View.GONE);
            llOrderDetail.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(getIntent().getStringExtra(KEY_PROMTIONID))) {
            llLayoutTitle.setVisibility(View.GONE);
            llOrderDetail.setVisibility(View.VISIBLE);
            isFinishAcTivity = true;
        } else {
            llLayoutTitle.setVisibility(View.VISIBLE);
            llOrderDetail.setVisibility(View.GONE);
            isFinishAcTivity = false;
        }


        mMessageTv = (TextView) findViewById(R.id.msg_num1);
        initMsgNumStyle();

        // Each tab click tells the page which section to show ("goodInfoTab", "goodDetailTab",
        // "goodReviewsTab"); the callbacks are empty, so no reply is used.
        rbGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goods_line.setVisibility(View.VISIBLE);
                detail_line.setVisibility(View.GONE);
                evaluate_line.setVisibility(View.GONE);
                webView.callHandler("callHDBridgeHandler", "{\"name\":\"goodInfoTab\"}", new CallBackFunction() {
                    @Override
                    public void onCallBack(String s) {

                    }
                });
            }
        });

        rbDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goods_line.setVisibility(View.GONE);
                detail_line.setVisibility(View.VISIBLE);
                evaluate_line.setVisibility(View.GONE);
                webView.callHandler("callHDBridgeHandler", "{\"name\":\"goodDetailTab\"}", new CallBackFunction() {
                    @Override
                    public void onCallBack(String s) {

                    }
                });
            }
        });

        rbPingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goods_line.setVisibility(View.GONE);
                detail_line.setVisibility(View.GONE);
                evaluate_line.setVisibility(View.VISIBLE);
                webView.callHandler("callHDBridgeHandler", "{\"name\":\"goodReviewsTab\"}", new CallBackFunction() {
                    @Override
                    public void onCallBack(String s) {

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


        // Of all the getter callbacks, only the detail success and the request failure act; every
        // other callback is left empty.
        mGoodsDataGetter = new GoodsDetailDataGetter(BrowserWebViewActivity.this);
        mGoodsDataGetter.setOnGoodsDetailDataListener(new GoodsDetailDataGetter.IGoodsDetailDataGetterListener() {


            @Override
            public void onSuccessGetDetail(GetProductDeatilResult result) {
                // isDestroyed needs API 17, so on older devices the result is stored even after
                // the activity is destroyed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                    return;
                }
                // Cached for share and getShareParams; until it arrives, share returns right after
                // reporting the behavior.
                mGoodsDetailData = result;
            }

            @Override
            public void onSuccessUserRedpackageStatus(UserRedpackageStatusBean result) {

            }

            @Override
            public void onSuccessNewCacheKeyRequest(String data) {

            }

            @Override
            public void onSuccessGoodsInfo(GoodsInfoResult result) {


            }

            @Override
            public void onFailRequest(String message) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                    return;
                }
                showNetworkError(message);
            }

            @Override
            public void onSuccessGoodsDetailSpu(GoodDetailSpuResult result) {

            }

            @Override
            public void onSuccessGoodsDetailSpec(GetProductDeatilResult result) {

            }

            @Override
            public void onSuccessCacheKeyRequest(String data) {

            }

            @Override
            public void onSuccessAddToShoppingCart() {

            }

            @Override
            public void onSuccessAddAttention(String data) {

            }

            @Override
            public void isCanJoinADelegation(IsCanJoinADelegationResult data) {

            }

            @Override
            public void onSuccessDeliveryTime(DeliveryData data) {

            }

            @Override
            public void onSuccessBrowse(List<BrowseGoodsData> result) {

            }

            @Override
            public void onFailRecommend(String message, int code) {

            }

            @Override
            public void onSuccessRecommend(GoodsDetailRecommendGoodsList result) {

            }

            @Override
            public void onSuccessCity(CityResult data) {

            }

            @Override
            public void onSuccessComputer(ComputerBean data) {

            }


            @Override
            public void onSuccessMoreGoods(MoreActivityGoodsResult data) {

            }

            @Override
            public void multiCodeMinPriceSkuId(MultiCodeMinPriceSkuIdBean data) {

            }

            @Override
            public void onSuccessRedpakage(RedpakageBean result) {

            }

            @Override
            public void successPopup(PopupAdResult result) {

            }

            @Override
            public void onSuccessStartHuopin(StartHuopinData result) {

            }
        });

        // Detail is requested only when a goods id was passed; without one mGoodsDetailData stays
        // null and the share sheet never opens.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(KEY_VALUE))) {
            mGoodsDataGetter.requestDetail(getIntent().getStringExtra(KEY_VALUE), getIntent().getStringExtra(KEY_PROMTIONID));
        }


    }

    /**
     * Sends "paySuccess" to the page; every payment client's success path and the local broadcast
     * receiver call it.
     */
    private void paySuccess() {
        webView.callHandler("callHDBridgeHandler", "{\"name\":\"paySuccess\"}", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    /**
     * 上报支付行为
     */
    private void payUserBehivors(String payMode) {
        // Reports the pay mode code for orderId, which holds whatever the last "paymethod" message
        // stored, or null if none has arrived yet.
        UserBehaviorsRequest mRequest = new UserBehaviorsRequest(this);
        mRequest.payOrder(orderId, payMode);
    }


    /**
     * Reports the share behavior before the null check, so it is reported even when detail data is
     * missing and no sheet appears. The share view is created once with the detail data of that
     * moment and reused on later clicks.
     */
    private void share(View v) {

        mGoodsDataGetter.updateShareBehaviors(getIntent().getStringExtra(KEY_VALUE));

        if (mGoodsDetailData == null) {
            return;
        }
        if (mShareView == null) {
            mShareView = new ShareViewForGoodsDetail(this, false, false);
            mShareView.setData(mGoodsDetailData);
        }
        ShareParams shareParams = getShareParams();
        mShareView.showPop(v, shareParams);
        // A new completion listener is set on every share; after a share completes, a user who is
        // not logged in is sent to LoginActivity with request code 1125.
        mShareView.setOnRedChangeListener(new ShareViewForGoodsDetail.OnRedChangeListener() {

            @Override
            public void onComplete() {
                LogUtil.e("ShareResult", "----4" + Thread.currentThread().getName() + "--onComplete");
                //不管之前是否登录过，此时都判断用户状态
                boolean isLogin = AppConfig.getInstance(BrowserWebViewActivity.this).isLogin();
                //未登录
                if (!isLogin) {
                    // The new thread only posts the login launch back to the UI thread through
                    // runOnUiThread.
                    Thread thread = new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Intent loginIntent = new Intent(BrowserWebViewActivity.this, LoginActivity.class);
                                    startActivityForResult(loginIntent, 1125);
                                }
                            });
                        }
                    };
                    thread.start();
                }
            }
        });
    }

    /**
     * A new Alipay client is made for each call and is not kept, so its result reaches this page
     * only through the callback. Used both for server order strings from alipayGoNew and for the
     * raw value of "aliPaySignAContract"; only success notifies the page.
     */
    private void startAliPayClient(String result) {
// 调用阿里支付sdk
        AliPayClinet client = new AliPayClinet(this);
        client.setCallback(new AliPayClinet.CallBack() {
            @Override
            public void waiting(String resultStatus, String result) {
// 支付中
                ToastUtils.show("等待确认");
            }

            @Override
            public void success(String resultStatus, String result) {
// 支付成功
                ToastUtils.show("支付成功");
                paySuccess();
            }

            @Override
            public void fail(String resultStatus, String result) {
// 支付失败
                ToastUtils.show("支付失败");
            }
        });
        client.request(result);
    }

    /**
     * Unlike the Alipay path, this client is stored so onActivityResult can forward result intents
     * to it; success notifies the page, waiting and failure only show toasts.
     */
    private void startUnionPayClient(String tnCode) {
        client = new UnionPayClient(this);
        client.setCallBack(new UnionPayClient.CallBack() {
            @Override
            public void waiting(String resutStatus) {
                ToastUtils.show("等待确认");
            }

            @Override
            public void success() {
                ToastUtils.show("支付成功");
                paySuccess();
            }

            @Override
            public void fail(String result) {
                ToastUtils.show("支付失败");
            }
        });
        client.request(tnCode);
    }

    /**
     * All three launchers do nothing when the context is null; this one passes a title and the
     * hide-more flag.
     */
    public static void toWebviewActivity(Context ctx, String url, String title, boolean hideMore) {
        if (ctx == null) {
            return;
        }
        Intent intent = new Intent(ctx, BrowserWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra(HIDE_MORE, hideMore);
        ctx.startActivity(intent);
    }

    /**
     * Writes "hide.title", which onCreate reads as isHideTitle and which hides both header bars;
     * this is a different key from the "hide_title" read in initData.
     */
    public static void toWebviewActivity(Context ctx, String url, boolean hideTitle) {
        if (ctx == null) {
            return;
        }
        Intent intent = new Intent(ctx, BrowserWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("hide.title", hideTitle);
        ctx.startActivity(intent);
    }

    /**
     * The hideTitle argument is stored under HIDE_MORE, not "hide.title", and pageFinsh under
     * KEY_FINSHT, which makes back close every tracked activity.
     */
    public static void toWebviewActivity(Context ctx, String url, String title, boolean hideTitle, boolean pageFinsh) {
        if (ctx == null) {
            return;
        }
        Intent intent = new Intent(ctx, BrowserWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra(HIDE_MORE, hideTitle);
        intent.putExtra(KEY_FINSHT, pageFinsh);
        ctx.startActivity(intent);
    }


    /**
     * Parses one bridge message and branches on its name; a message that parses to null is
     * dropped. "showsort" and "isShowLuckyDraw" do not return, so they go on to the later checks
     * and the base handler. Most other known names return without calling the base handler, while
     * "invoiceInfo" finishes and still reaches it. Any name not matched here is left to
     * super.handleH5Message.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)

    protected void handleH5Message(String data, CallBackFunction function) {

        H5Bean h5Bean = H5BeanParseManager.getInstance().parse(data);

        if (h5Bean == null) {
            return;
        }

        // With sort "yes", the sort button replaces the share icon and shows msg, or empty text
        // when msg is missing; any other sort value hides the button and shows the share icon
        // again.
        if (h5Bean.getName() != null && h5Bean.getName().equals("showsort")) {
            if (!TextUtils.isEmpty(h5Bean.getSort()) && h5Bean.getSort().equals("yes")) {
                shareIv.setVisibility(View.GONE);
                String text = (TextUtils.isEmpty(h5Bean.getMsg())) ? "" : h5Bean.getMsg();
                newsAddTv.setText(text);
                newsAddTv.setTextColor(ContextCompat.getColor(this, R.color.black));
                newsAddTv.setVisibility(View.VISIBLE);
                newsAddTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        webView.callHandler("callHDBridgeHandler", "{\"name\":\"requestSort\"}", new CallBackFunction() {
                            @Override
                            public void onCallBack(String s) {

                            }
                        });
                    }
                });
            } else {
                newsAddTv.setVisibility(View.GONE);
                shareIv.setVisibility(View.VISIBLE);
            }

        }
        // 抽奖活动
        if (h5Bean.getName() != null && "isShowLuckyDraw".equals(h5Bean.getName())) {
            if (luckyDrawView != null) {
                luckyDrawView.request(0);
            }
        }

        // The flag set here is checked before history in titleBackAction, so the page is asked
        // ("askh5") on every back until a "leave" message clears it.
        if (h5Bean.getName() != null && "isask".equals(h5Bean.getName())) {
            isask = true;
            return;
        } else if (h5Bean.getName() != null && "canback".equals(h5Bean.getName())) {
            if ("1".equals(h5Bean.getValue())) {
                if (webView.canGoBack()) {
                    webView.goBack();
                    showCloseIcon();

                } else {
                    super.titleBackAction();
                }

            }
            return;
        } else if (!TextUtils.isEmpty(h5Bean.getName()) && "isFinishReleasNews".equals(h5Bean.getName())) {
            super.titleBackAction();
            return;
        } else if (!TextUtils.isEmpty(h5Bean.getName()) && "showCoupon".equals(h5Bean.getName())) {
            mRightTv.setText("使用说明");
            mRightTv.setTextColor(getResources().getColor(R.color.NC8));
            mRightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(BrowserWebViewActivity.this, BrowserWebViewActivity.class);
                    intent.putExtra("url", ConstUrl.URL_COUPON_INSTRUCTIONS);
                    intent.putExtra("title", "使用说明");
                    startActivity(intent);
                }
            });
            return;
        } else if (h5Bean.getName() != null && "versionupdate".equals(h5Bean.getName())) {
            CheckUpdateUtil checkUpdateUtil = new CheckUpdateUtil(this, null);
            checkUpdateUtil.getH5UpdateInfoNew();
            return;
        } else if (h5Bean.getName() != null && "connectservice".equals(h5Bean.getName())) {
// 联系客服
            CustomServicePopupWindow customServicePopupWindow = new CustomServicePopupWindow(this);
            customServicePopupWindow.showPop();
            return;
        } else if (h5Bean.getName() != null && "UpdateshopCartNum".equals(h5Bean.getName())) {
            getCount();
            return;
        } else if (h5Bean.getName() != null && "nextpay".equals(h5Bean.getName())) {

            Intent intent = new Intent(this, SettlementWebViewActivity.class);
            intent.putExtra("url", h5Bean.getValue());
            intent.putExtra("is.order.pay", true);
            intent.putExtra("is.settlement", true);
            intent.putExtra("id", getIntent().getStringExtra("id"));
            intent.putExtra(INTENT_ORDER_NAME, getIntent().getStringExtra(INTENT_ORDER_NAME));
            intent.putExtra(INTENT_ORDER_DESC, getIntent().getStringExtra(INTENT_ORDER_DESC));

            startActivity(intent);
            return;
        } else if (h5Bean.getName() != null && "cashiersure".equals(h5Bean.getName())) {
            Intent intent = new Intent(this, SettlementWebViewActivity.class);
            if ("1".equals(h5Bean.getIsFinish())) {
                intent.putExtra("url", ConstUrl.getSuccessPayUrl() + h5Bean.getOrderid());
            } else if ("0".equals(h5Bean.getIsFinish())) {
                intent.putExtra("url", ConstUrl.getCashierDaskUrlNew(h5Bean.getOrderid(), h5Bean.getHmdSourceId(), h5Bean.getStaticType()));
                intent.putExtra("is.order.pay", true);
                intent.putExtra("is.settlement", true);
                intent.putExtra("is.from.settlement", false);
                intent.putExtra("title", "收银台");
                intent.putExtra("id", h5Bean.getOrderid());
                intent.putExtra(INTENT_ORDER_NAME, h5Bean.getInfo());
            }
            startActivity(intent);
            callBackFinish();
            return;
        } else if (h5Bean.getName() != null && "hiddenRightButton".equals(h5Bean.getName())) {
            hideRightLayout();
            return;
        } else if (h5Bean.getName() != null && "showRightButton".equals(h5Bean.getName())) {
            String title = h5Bean.getTitle();
            String[] titles = title.split("\\|");
            String source = h5Bean.getValue();
            String[] sources = source.split("\\|");
            linearLayout.removeAllViews();
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout.setLayoutParams(layoutParams);
            // The loop runs from last to first, so the buttons appear in reverse order: for title
            // "Save,0|icon.png,1", the image is added first and "Save" second.
            for (int i = titles.length - 1; i >= 0; i--) {
                if (titles[i].contains(",0")) {
                    TextView textView = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
                    // The label is the text before the first ",0"; for "Save,0" the label is
                    // "Save".
                    String content = titles[i].substring(0, titles[i].indexOf(",0"));
                    textView.setText(content);
                    final String righteventIndex = sources[i];
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            webView.callHandler("callHDBridgeHandler", "{\"name\":\"rightevent\",\"value\":\"" + righteventIndex + "\"}", null);
                        }
                    });
                    linearLayout.addView(textView);
                } else if (titles[i].contains(",1")) {
                    ImageView imageView = new ImageView(this);
                    final String righteventIndex = sources[i];
                    String url = titles[i].substring(0, titles[i].indexOf(",1"));
                    if (!GlideLoadUtils.isDestroy(this)) {
                        Glide.with(this).load(url).override(DisplayUtil.dip2px(this, 29), DisplayUtil.dip2px(this, 29)).into(imageView);
                    }
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            webView.callHandler("callHDBridgeHandler", "{\"name\":\"rightevent\",\"value\":\"" + righteventIndex + "\"}", null);
                        }
                    });
                    linearLayout.addView(imageView);

                }
            }
            setRightView2(linearLayout);
            return;
        } else if (h5Bean.getName() != null && "balancepayment".equals(h5Bean.getName())) {
            Intent intent = new Intent(this, BrowserWebViewActivity.class);
            BaseApplication.orderId = h5Bean.getValue();
            intent.putExtra("url", ConstUrl.getFinalPayUrl() + h5Bean.getValue());
            intent.putExtra("is.order.pay", true);
            intent.putExtra("is.settlement", true);
            intent.putExtra("title", PAYFINAL_TITLE);
            intent.putExtra("id", h5Bean.getValue());
            startActivity(intent);
            return;
        } else if (h5Bean.getName() != null && "finalpayredlist".equals(h5Bean.getName())) {
            issendRed = h5Bean.isIssendRed();
            return;
        } else if (h5Bean.getName() != null && "needask".equals(h5Bean.getName())) {
            isNeedAsk = Boolean.valueOf(h5Bean.getValue());
            return;
        } else if (h5Bean.getName() != null && "iscanback".equals(h5Bean.getName())) {
            iscanback = Boolean.valueOf(h5Bean.getValue());
            return;
        } else if (h5Bean.getName() != null && "leave".equals(h5Bean.getName())) {
            if (webView.canGoBack()) {
                webView.goBack();
                showCloseIcon();
                isask = false;
            } else {
                super.titleBackAction();
            }
            return;

        } else if (h5Bean.getName() != null && "vatInvoiceInfo".equals(h5Bean.getName())) {
            if (h5Bean.getTageflage() != null && ("2".equals(h5Bean.getTageflage()) || "4".equals(h5Bean.getTageflage()))) {
                mRightTv.setText("");
            } else {
                mRightTv.setText("提交");
                mRightTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webView.callHandler("callHDBridgeHandler", "{\"name\":\"savevatInfo\"}", new CallBackFunction() {
                            @Override
                            public void onCallBack(String s) {

                            }

                        });
                    }

                });
            }
            return;
        } else if (h5Bean.getName() != null && "savevatInfosuccess".equals(h5Bean.getName())) {
            mRightTv.setText("");
            return;
        } else if (h5Bean.getName() != null && "aliPaySignAContract".equals(h5Bean.getName())) {
            payUserBehivors("19");
            startAliPayClient(h5Bean.getValue());
            return;
        } else if (h5Bean.getName() != null && "aliPayAuthorization".equals(h5Bean.getName())) {
            //接收到js传递过来的授权字符串，发起支付宝授权请求
            startAliPAyAuthorization(h5Bean.getValue());
            return;
        } else if (h5Bean.getName() != null && "paymethod".equals(h5Bean.getName())) {
            // 支付
            String type = null;
            // The order id comes from this activity's "id" extra, not from the message; the amount
            // and payToken come from the message.
            orderId = getIntent().getStringExtra("id");
            orderAmount = h5Bean.getPayment();
            payToken = h5Bean.getPayToken();//动态payToken
            BaseApplication.orderId = orderId;//全局的orderId
            mOrderName = getIntent().getStringExtra(INTENT_ORDER_NAME);
            mOrderDesc = getIntent().getStringExtra(INTENT_ORDER_DESC);
            PaymentRecordListDao mPaymentRecordListDao = new PaymentRecordListDao(this);

            // firstTime starts at 0, so the first call always passes. Example: accepted at t, a
            // second call at t+1500 ms is skipped, and a third at t+2500 ms is accepted and resets
            // the window.
            if ((System.currentTimeMillis() - firstTime) > 2000) {// 距上次超过两秒才执行
                firstTime = System.currentTimeMillis();
                if ("18".equals(h5Bean.getValue())) {
// 支付宝
                    alipayGoNew();
                } else if ("20".equals(h5Bean.getValue())) {
// 微信
                    type = "20";
                    webChatGoNew();

                } else if ("21".equals(h5Bean.getValue())) {
// 银联
                    type = "21";
                    unionpayGoNew();
                } else if ("25".equals(h5Bean.getValue())) {
// 易宝微信支付
                    type = "25";
                    yiBaoWechatPay();
                }
            }
            // The record is written after the gate on every "paymethod" message, including skipped
            // ones; type stays null for code "18", for unknown codes and for calls that the gate
            // skipped.
            PaymentRecordItem mPaymentRecordItem = new PaymentRecordItem();

            mPaymentRecordItem.setOrderId(orderId);
            mPaymentRecordItem.setPayType(type);
            mPaymentRecordItem.setRequestDate(System.currentTimeMillis() + "");
            mPaymentRecordItem.setNetworkState(String.valueOf(NetWorkUtils.getAPNType(this)));
            mPaymentRecordItem.setAccountId(UserInfoConfig.getInstance(this).getAccountId());

            mPaymentRecordListDao.addPaymentRecordListItem(mPaymentRecordItem);
            return;
        } else if (h5Bean.getName() != null && "payfinish".equals(h5Bean.getName())) {
            canFinsh = true;
            return;
        } else if (h5Bean.getName() != null && "isCanBack".equals(h5Bean.getName())) {
            isNeedAsk = Boolean.valueOf(h5Bean.isNeedask());
            if (Boolean.valueOf(h5Bean.getValue())) {
                if (webView.canGoBack()) {
                    webView.goBack();
                    showCloseIcon();
                    isNeedAsk = false;
                } else {
                    super.titleBackAction();
                }

            }
            return;
        } else if (h5Bean.getName() != null && "toCategoryHomepage".equals(h5Bean.getName())) {
// 商品分类首页
            Intent intent = new Intent(BrowserWebViewActivity.this, FindGoodsActivity.class);
            startActivity(intent);
            return;
        } else if ("publiccomment".equals(h5Bean.getName())) {
            Intent intent = new Intent(this, PublishQnaActivity.class);
            intent.putExtra("goodsId", getIntent().getStringExtra(KEY_PID));
            intent.putExtra("skuId", getIntent().getStringExtra(KEY_GOODS_ID));
            startActivity(intent);
            return;
        } else if ("invoiceInfo".equals(h5Bean.getName())) {
            Intent intent = new Intent();
            intent.putExtra("type",h5Bean.getType());
            intent.putExtra("id",h5Bean.getId());
            setResult(RESULT_OK,intent);
            finish();
        }
        // Reached for names no branch handled, and for the branches above that do not return.
        super.handleH5Message(data, function);

    }

    /**
     * Opens the checkout page of a WeChat mini program, passing the payToken and orderAmount
     * stored by "paymethod" as raw query parameters; the payment outcome is not handled in this
     * method.
     */
    private void yiBaoWechatPay() {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";  //小程序原始id
        req.path = "pages/checkout/checkout?payToken=" + payToken + "&payAmount=" + orderAmount;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 0;                                //要打开的小程序版本  0 正式版，1：测试版  2：开发版
        //发送支付请求
        mApi.sendReq(req);
    }

    /**
     * Shows the blocking dialog and requests an order string with payToken and orderAmount; the
     * middle argument is passed as null. A reply with null result, data or inner data shows an
     * error toast; otherwise mode "19" is reported and the Alipay client starts.
     */
    public void alipayGoNew() {
        mDialog.show();
        AliPayRequestNew mRequest = new AliPayRequestNew(BrowserWebViewActivity.this);
        mRequest.setListener(new BaseHttpRequest.IRequestListener<PaySubmitResult>() {
            @Override
            public void onSuccess(PaySubmitResult result) {
                mDialog.dismiss();
                if (result == null || result.getData() == null || result.getData().getData() == null) {
                    ToastUtils.showSmallCenter("支付提交返回参数异常");
                    return;
                }
                LogUtil.e("aliPayTest", "2---payAmount = " + result.getData().getData().getOrderStr());
                payUserBehivors("19");
                startAliPayClient(result.getData().getData().getOrderStr());
            }

            @Override
            public void onFailed(String msg, int code) {
                mDialog.dismiss();
                ToastUtils.show(msg);
            }
        });
        LogUtil.e("aliPayTest", "1---payAmount = " + orderAmount);
        mRequest.request(payToken, null, orderAmount);
    }

    /**
     * Close follows a shorter priority chain than titleBackAction: finish all after a finished
     * payment, then ask the page, then ask about paying, then show the integral dialog, else the
     * base close. It never steps back in history.
     */
    @Override
    protected void closeActivity() {
        if (canFinsh) {
            activityUtils.finishAll();
        } else if (isask) {
            webView.callHandler("callHDBridgeHandler", "{\"name\":\"askh5\"}", null);
        } else if (isNeedAsk) {
            webView.callHandler("callHDBridgeHandler", "{\"name\":\"payCanBack\"}", null);
        } else if (isSolution) {
            GetIntegralHandle.getInstance().getIntegralDialogFromServer(this, () -> BrowserWebViewActivity.this.callBackFinish());
        } else {
            super.closeActivity();
        }
    }

    /**
     * Empties the window's view tree before the base finish; an exception here is printed and
     * finishing still goes ahead.
     */
    @Override
    public void finish() {
        try {
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }

    /**
     * Time in ms of the last pay attempt that passed the two-second gate in the "paymethod"
     * branch.
     */
    private long firstTime = 0;//记录上次发起支付的系统时间

    /**
     * Writes the server's cart count to both ConfigManager and UserInfoConfig; a null reply or a
     * failed request changes nothing.
     */
    public void getCount() {
        ShopCartCountRequest shopCartCountRequest = new ShopCartCountRequest(this);
        shopCartCountRequest.setListener(new BaseHttpRequest.IRequestListener<ShopCartCountBean>() {

            @Override
            public void onSuccess(ShopCartCountBean result) {
                if (result != null && result.getData() != null) {
                    ConfigManager.setShopcartCount(result.getData().getCount(), BrowserWebViewActivity.this);
                    UserInfoConfig.getInstance(BrowserWebViewActivity.this).setShopCartCount(result.getData().getCount());
                    LogUtil.e("cart 数量 " + UserInfoConfig.getInstance(BrowserWebViewActivity.this).getShopCartCount());
                }
            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });
        shopCartCountRequest.request();
    }

    /**
     * Reads the page extras. A URL that does not start with "http" is treated as relative to the
     * server: "/Mall/List" becomes getServerAddress() + "/Mall/List". "https" URLs also start with
     * "http" and are kept as they are. A missing URL becomes "".
     */
    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        useNewPicker = getIntent().getBooleanExtra("cycling", false);

        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http")) {
                url = ConstUrl.getServerAddress() + url;
            }
        } else {
            url = "";
        }

        pageTitle = getIntent().getStringExtra("title");
        String event = getIntent().getStringExtra("event");
        shareEnabled = getIntent().getBooleanExtra("share", false);
        moreMenuEnabled = getIntent().getBooleanExtra("menu", false);

        // Page statistics are recorded only when an "event" extra is present.
        if (!TextUtils.isEmpty(event)) {
// 页面统计
            PageStatisticsUtils.sessionStatistics(this, event);
        }

        // This is the "hide_title" key, handled by the base hideTitleView; it is separate from the
        // "hide.title" flag read in onCreate.
        hideTitleOnInit = getIntent().getBooleanExtra("hide_title", false);

        if (hideTitleOnInit) {
            hideTitleView();
        }

        isHideBack = getIntent().getBooleanExtra(HIDE_BACK, false);

        if (isHideBack) {
            super.hideBackIcon();
        }

        isSolution = getIntent().getBooleanExtra(IS_SOLUTION, false);
    }

    /**
     * Reads the header extras before inflating, because the window flags and the layout mode
     * depend on isHideTitle. With the title shown, the status bar is made transparent and the page
     * is laid out under it.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onCreate(Bundle savedInstanceState) {
        isHideTitle = getIntent().getBooleanExtra("hide.title", false);
        isAcTivityFinish = getIntent().getBooleanExtra(KEY_FINSHT, false);
        isTianrunTivityFinish = getIntent().getBooleanExtra(TIANRUN_FINSHT, false);
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP && !isHideTitle && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.initTitleActivity(savedInstanceState, R.layout.activity_browser_web_view);
        activityUtils.addActivity(this);
        // Both header bars get top padding equal to the status bar height, so their content sits
        // below the transparent status bar.
        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP && !isHideTitle) {
            // 沉浸式状态栏，标题栏留出状态栏高度
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            findViewById(R.id.layout_title).setPadding(0, statusBarHeight, 0, 0);
            findViewById(R.id.ll_order_detail).setPadding(0, statusBarHeight, 0, 0);
        }
        // Created here so a "showRightButton" message can fill it; setRightView2 then replaces
        // mRightTv in the header.
        linearLayout = new LinearLayout(this);
        mDialog = DialogTool.createProgressDialog(this);
        mDialog.setCancelable(false);
        // mRightTv must exist before initRightView and initView run, since both set its text and
        // listeners.
        mRightTv = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        setRightView2(mRightTv);
        initRightView();
        initView();
        mApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        mApi.registerApp("YOUR_WECHAT_APP_ID");
        // With a promotion id or an order id, pull-down refresh on the bridge refresh layout is
        // turned off.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(KEY_PROMTIONID))
                || !TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            bridge_webview_refresh = (BGARefreshLayout) findViewById(R.id.bridge_webview_refresh);
            bridge_webview_refresh.setPullDownRefreshEnable(false);
            if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
                mApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                mApi.registerApp("YOUR_WECHAT_APP_ID");
            }
        }
        // Any non-empty KEY_REFRSH value also disables pull-down on the base refreshLayout, when
        // that layout exists.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(KEY_REFRSH))) {
            if (refreshLayout != null) {
                refreshLayout.setPullDownRefreshEnable(false);
            }
        }
        // Sets the header from the loaded page. On the first page, a non-empty title extra wins;
        // otherwise the page title is used.
        webView.setWebViewClient(new MyWebViewClient(webView, this) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!BrowserWebViewActivity.this.webView.canGoBack() && !TextUtils.isEmpty(BrowserWebViewActivity.this.pageTitle)) {
                    BrowserWebViewActivity.this.setTitleText(BrowserWebViewActivity.this.pageTitle);
                    return;
                }
                String pageTitle = view.getTitle();
                LogUtil.e("onPageFinished", "----title = " + pageTitle);
                if (TextUtils.isEmpty(pageTitle)) {
                    return;
                }
                // 取页面标题最后一段作为标题
                String[] parts = pageTitle.split("_");
                // Only titles containing "_" change the header. Example: "Shop_Detail_Spring Sale
                // Event" gives "Spring Sale Event", 17 characters, which is cut to "Spring
                // Sal...". The header is not changed when a promotion id is set or the title is
                // hidden.
                if (parts != null && parts.length > 1) {
                    String text = parts[parts.length - 1];
                    if (text.length() > 10) {
                        text = text.substring(0, 10) + "...";
                    }
                    Log.i("onReceivedTitle", "" + view.getTitle());
                    if (TextUtils.isEmpty(BrowserWebViewActivity.this.getIntent().getStringExtra(KEY_PROMTIONID))
                            && !BrowserWebViewActivity.this.isHideTitle) {
                        BrowserWebViewActivity.this.setTitleText(text);
                    }
                }
            }

            // On a load error the web view is hidden and the base class is told to show its
            // network-error state.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                view.setVisibility(View.GONE);
                BrowserWebViewActivity.this.markWebviewNetworkError(true);
            }
        });
        bind();
    }


    /**
     * Only when both the title and the base header are shown, pause sets the status font with
     * false and resume sets it back with true.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if(!isHideTitle && !isHideHeader) {
            StatusBarUtils.setStatusFont(this, false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(!isHideTitle && !isHideHeader) {
            StatusBarUtils.setStatusFont(this, true);
        }
    }

    /**
     * Shows the unread message count badge: 5 shows "5", any count of 100 or more shows "99+", and
     * 0 or below hides the badge.
     */
    public void initMsgNumStyle() {
        int messageVum = UserInfoConfig.getInstance(this).getMsgCount();
        LogUtil.e("消息数量",messageVum + "");
        if (messageVum > 0) {
            mMessageTv.setVisibility(View.VISIBLE);
            String text;
            if (messageVum >= 100) {
                text = "99+";
            } else {
                text = messageVum + "";
            }
            mMessageTv.setText(text);
        } else {
            mMessageTv.setVisibility(View.GONE);
        }
    }

    /**
     * Unregisters the pay receiver registered in bind; lbm is null if onCreate never reached bind.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (paySuccessReceiver != null && lbm != null) {
            lbm.unregisterReceiver(paySuccessReceiver);
        }
    }

    /**
     * Confirm shows a toast naming the email this method was given and closes the dialog; cancel
     * just closes it.
     */
    public void showBillDialog(final String email) {
        final BillEmialDialog dialog = new BillEmialDialog(this, email);
        dialog.setListener(new BillEmialDialog.ICommonDialogListener() {
            @Override
            public void onPositiveClick(String emialAdd) {
                ToastUtils.show("已发送至" + email);
                dialog.dismissDialog();
            }

            @Override
            public void onNegativeClick() {
                dialog.dismissDialog();
            }
        });
        dialog.showDialog();
    }

    /**
     * The dialog is built once and its share action keeps the view from the first call, so later
     * shares anchor to that view. It is shown only when it is not already showing.
     */
    public void showMenu(final View view) {
        if (moreDialog == null) {
            moreDialog = new MoreDialog(this);
            moreDialog.setCanceledOnTouchOutside(true);
            moreDialog.setCancelable(true);
            moreDialog.setShareData(2);
            moreDialog.setMoreListener(new MoreDialog.IMoreListener() {
                @Override
                public void clickShopShare() {

                }

                @Override
                public void clickShare() {
                    share(view);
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
     * Every non-null result intent goes to the UnionPay client if one exists, whatever the request
     * code, including returns from login.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (client != null) {
                client.handleResult(data);
            }
        }
    }

    //支付宝授权
    public void startAliPAyAuthorization(String value) {

        // 调用阿里支付sdk 授权
        AliPayClinet client = new AliPayClinet(this);//在界面实例化该对象
        // Starts Alipay authorization with the auth string from the page. On success the Alipay
        // account is sent back to the page as userId in "authorizedReturn"; on failure the auth
        // code is shown as a toast; cancel does nothing.
        client.setAuthCallback(new AliPayClinet.AuthCallback() {
            @Override
            public void onAuthSuccess(String authCode, String alipayAccount) {

                LogUtil.d("wwwwwwwwwwwwww", authCode);
                webView.callHandler("callHDBridgeHandler", "{\"name\":\"authorizedReturn\",\"userId\":\"" + alipayAccount + "\"}", null);//将获取到的userId返回给js


            }

            @Override
            public void onAuthFailure(String authCode) {
                ToastUtils.show(authCode);
            }

            @Override
            public void onAuthCancel() {
// 授权取消
            }
        });
        client.requestAuth(value);
    }

    /**
     * Back follows a fixed priority chain where the first true condition wins: finish this page,
     * finish all, finish all after payment, return to order detail, ask the page, ask about
     * paying, send a back event, step back in history, show the integral dialog, else finish with
     * result 826. For example, with isask set and history available, the page is asked and no
     * history step happens.
     */
    @Override
    protected void titleBackAction() {

        hideKeyboard();

        if (isTianrunTivityFinish) {
            finish();
        } else if (isAcTivityFinish) {
            activityUtils.finishAll();
        } else if (canFinsh) {
            activityUtils.finishAll();
        } else if (isFinishAcTivity) {
            callBackFinish();
        } else if (isask) {
            webView.callHandler("callHDBridgeHandler", "{\"name\":\"askh5\"}", null);
        } else if (isNeedAsk) {
//如果需要询问js 则使用 webView.callHandler;
            webView.callHandler("callHDBridgeHandler", "{\"name\":\"payCanBack\"}", null);
        } else if (!iscanback) {
            String userIcon = UserInfoConfig.getInstance(this).getUserFileName();
            String userId = String.valueOf(UserInfoConfig.getInstance(this).getAccountId());
            String nickName = UserInfoConfig.getInstance(this).getUserName();
            webView.callHandler("callHDBridgeHandler", "{\"name\":\"backevent\",\"userIcon\":\"" + userIcon + "\",\"userId\":\"" + userId + "\",\"nickName\":\"" + nickName + "\"}", null);

        } else if (webView.canGoBack()) {
            webView.goBack();
            showCloseIcon();
        } else if (isSolution) {
            GetIntegralHandle.getInstance().getIntegralDialogFromServer(this, () -> BrowserWebViewActivity.this.callBackFinish());
        } else {

            callBackFinish();
        }
    }


    /**
     * Shows the blocking dialog and requests a UnionPay transaction number with payToken and
     * orderAmount. A reply with null result, data or inner data shows an error toast; otherwise
     * mode "21" is reported and the client starts with that number.
     */
    public void unionpayGoNew() {
        mDialog.show();
        UnionPayRequestNew mRequest = new UnionPayRequestNew(BrowserWebViewActivity.this);
        mRequest.setListener(new BaseHttpRequest.IRequestListener<PaySubmitResult>() {
            @Override
            public void onSuccess(PaySubmitResult result) {
                mDialog.dismiss();
                if (result == null || result.getData() == null || result.getData().getData() == null) {
                    ToastUtils.showSmallCenter("支付提交返回参数异常");
                    return;
                }
                payUserBehivors("21");
                startUnionPayClient(result.getData().getData().getTn());
                LogUtil.e("获取的流水号TN", "TN = " + result.getData().getData().getTn());

            }

            @Override
            public void onFailed(String msg, int code) {
                mDialog.dismiss();
                ToastUtils.show(msg);

            }
        });
        mRequest.request(payToken, orderAmount);
    }

    /**
     * 微信支付
     */
    public void webChatGoNew() {
        // Clears the global CPS flag before requesting, then, on a complete reply, reports mode
        // "20" and sends the prepay data to WeChat; mOrderDesc goes with the request.
        BaseApplication.isCpsWeChatPay = false;
        mDialog.show();
        WeChatRequestNew mRequest = new WeChatRequestNew(BrowserWebViewActivity.this);
        mRequest.setListener(new BaseHttpRequest.IRequestListener<PaySubmitResult>() {
            @Override
            public void onSuccess(PaySubmitResult result) {
                mDialog.dismiss();
                if (result == null || result.getData() == null || result.getData().getData() == null) {
                    ToastUtils.showSmallCenter("支付提交返回参数异常");
                    return;
                }
                payUserBehivors("20");
                callWebChatClientNew(result.getData().getData());
                LogUtil.e("payTest", "----weChatGoSuccess");

            }

            @Override
            public void onFailed(String msg, int code) {
                mDialog.dismiss();
                ToastUtils.show(msg);
            }
        });
        mRequest.request(payToken, orderAmount, mOrderDesc);
    }

    /**
     * Sends the hardware back key through the same chain as the header back button, so system back
     * never finishes the page directly.
     */
    @Override
    public void onBackPressed() {
        titleBackAction();
    }
}
