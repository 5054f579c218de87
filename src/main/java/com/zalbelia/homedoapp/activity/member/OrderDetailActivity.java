/*
 * Shows one order's details and turns the actions raised by OrderDetailView into permission
 * checks, server requests and jumps to the payment, confirmation, cancellation, logistics, goods
 * and customer-service pages. onCreate sets up the status bar, the progress dialog and the two
 * network layouts, then initData reads the intent extras and builds the request helpers, and
 * initView creates the view with this activity as its listener. Every onResume fetches the order
 * again through OrderDetailDataGetter and pushes it into the view; that result also starts the
 * customer-service lookup that fills fixed. For most orders, payment goes through jumpToPay, the
 * VerifyDeliveryRequest callback and currtOrder before the cashier opens; joint orders ("联营订单")
 * open the cashier directly.
 */
package com.zalbelia.homedoapp.activity.member;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.obtaren.ANSAutoPageTracker;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.KeFuData;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.bean.member.OrderExpressByIdData;
import com.zalbelia.homedoapp.bean.member.PayData;
import com.zalbelia.homedoapp.bean.member.UserOrderData;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsAllDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.NewSubAccountConfig;
import com.zalbelia.homedoapp.config.SubAccountConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.fragment.member.OrderSureDialogFragment;
import com.zalbelia.homedoapp.fragment.member.UserOrderFragmentNew;
import com.zalbelia.homedoapp.getter.KeFuDataGetter;
import com.zalbelia.homedoapp.getter.member.OrderDetailDataGetter;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.member.OrderCancelRequest;
import com.zalbelia.homedoapp.net.request.member.VerifyDeliveryRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.PageStatisticsUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.datechoosedialog.DataUtils;
import com.zalbelia.homedoapp.view.member.OrderCancelView;
import com.zalbelia.homedoapp.view.member.OrderDetailView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单详情
 */

public class OrderDetailActivity extends TitleActivity implements OrderDetailView.IOrderDetailListener, ANSAutoPageTracker {

    /** 是否是众筹订单 */
    public static final String IS_ZHONGCHOU = "is.zhongchou";
    /** 是否是扫码进入 */
    public static final String IS_QRCODING = "is.qrcoding";
    /** 以下为 订单数据 */
    public static final String INTENT_DATA = "order.data";
    /**
     * Read in initData as the order id sent with every detail request.
     */
    public static final String INTENT_ORDER_ID= "order.id";
    public static final String INTENT_ACCOUNT_ID= "account.id";
    /** 订单属性 */
    private UserOrderData mOrderDetailData;
    private OrderExpressByIdData mExpressData;
    /** 是否是众筹 */
    private boolean isZhongChou;
    private OrderDetailView mView;
    private Dialog mDialog;
    /**
     * Sent with accountId to OrderDetailDataGetter.requestData on each refresh.
     */
    private String orderId;
    /**
     * Filled from UserInfoConfig's operate id, not from the INTENT_ACCOUNT_ID extra.
     */
    private String accountId;
    private KeFuDataGetter keFuDataGetter;
    /**
     * Set only by the KeFuDataGetter success callback; until then entry53Kefu does nothing.
     */
    private String fixed;
    private VerifyDeliveryRequest verifyDeliveryRequest;
    /**
     * The order whose delivery time is being checked; jumpToPay sets it before the request, and
     * the success callback reads it to build the cashier page.
     */
    private UserOrderData currtOrder;

    /**
     * Shown or hidden together with layoutWithNet by showOrHideNoNetWorkView, so only one of the
     * two is visible at a time.
     */
    private LinearLayout layoutWithoutNet;
    private FrameLayout layoutWithNet;

    /**
     * 期望发货时间是否选择,有期望发货时间的需要选择,不然不能支付尾款
     * @param data 订单
     * @return true 期望发货时间ok的. false 不可以进入支付页面
     */
    private boolean compelSendTime(UserOrderData data){
        // 期望发货时间不是延迟发货的,就ok
        if(data.getDeliverStatus() != 2) return true;

        // 延迟发货了,选择了时间吗
        if(TextUtils.isEmpty(data.getDeliveryDate())){
            // TextUtils.isEmpty catches both a null and an empty date, so a delayed order with no
            // chosen date cannot go on to payment.
            ToastUtils.showNormalCenter("请选择期望发货时间");
            return false;
        }
        // 如果选择的时间早于最早可选时间,提示重新选择
        long deliveryTime = DataUtils.getTimeToStamp(data.getDeliveryDate());
        // The chosen date must not be earlier than the date given by
        // DataUtils.timeInMillsTrasToDate(4); if both parse to the same stamp, the check passes.
        long currentTime = DataUtils.getTimeToStamp(DataUtils.timeInMillsTrasToDate(4));

        if(deliveryTime < currentTime){
            ToastUtils.showNormalCenter("请选择期望发货时间");
            return false;
        }
        return true;
    }

    /**
     * Called from onCreate, requestDataFromServer and showOrHideNoNetWorkView; each call re-reads
     * the extras and builds new KeFuDataGetter and VerifyDeliveryRequest objects with fresh
     * listeners.
     */
    private void initData() {
        mOrderDetailData = (UserOrderData) getIntent().getSerializableExtra(INTENT_DATA);
        isZhongChou = getIntent().getBooleanExtra(IS_ZHONGCHOU, false);
        orderId = getIntent().getStringExtra(INTENT_ORDER_ID);
        // Concatenating with "" turns the operate id into the string that the detail request
        // takes.
        accountId = "" + UserInfoConfig.getInstance(this).getOperateId();

        keFuDataGetter = new KeFuDataGetter(this);
        keFuDataGetter.setListener(new KeFuDataGetter.RequestListener() {
            @Override
            public void success(KeFuData data) {
                // 获取数据成功
                if (data != null && data.getData() != null) {
                    // Only a reply with non-null nested data overwrites fixed; a failure or an
                    // empty reply keeps the old value.
                    fixed = data.getData().getFixed();
                }
            }

            @Override
            public void failed(String errorMsg, int errorCode) {
                // 获取数据失败
            }
        });

        // verify delivery time
        verifyDeliveryRequest = new VerifyDeliveryRequest(this);
        verifyDeliveryRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                ToastUtils.showNormalCenter(errorMsg);
            }

            @Override
            public void onSuccess(StringResult data) {
                // A non-empty data string is a message that blocks payment and is shown as a
                // toast; only an empty or null string goes on to the cashier.
                if(data == null)return;
                if(!TextUtils.isEmpty(data.getData())){
                    ToastUtils.showNormalCenter(data.getData());
                    return;
                }

                UserOrderFragmentNew.needRefresh = true;
                // Depends on jumpToPay having set currtOrder before it sent the request.
                String orderNo = currtOrder.getOrderNo();
                currtOrder.getPayAmount();

                Intent intent = new Intent();
                intent.setClass(OrderDetailActivity.this,BrowserWebViewActivity.class);
                // Cashier page keyed by the order number, with the same extras as the joint-order
                // branch in jumpToPay.
                intent.putExtra("url", ConstUrl.getCashierDaskUrlNew(orderNo));
                intent.putExtra("is.order.pay", true);
                intent.putExtra("is.settlement", true);
                intent.putExtra("title","收银台");
                intent.putExtra("id", orderNo);
                startActivity(intent);
            }
        });
    }

    /**
     * Must run after initData, because the view is built with isZhongChou; calling it again
     * replaces mView with a new view and listener.
     */
    private void initView() {
        mView = new OrderDetailView(this, getWindow(),isZhongChou);
        mView.setListener(this);
        // 悬浮
        showDefaultMoreMenu();
    }
    //请求订单详情数据
    private void requestHttpData() {
        // mDialog is created in onCreate, and this method is reached through onResume, which runs
        // after onCreate.
        mDialog.show();
        OrderDetailDataGetter getter = OrderDetailDataGetter.instance();
        getter.setListener(new OrderDetailDataGetter.CompleteListener() {
            @Override
            public void complete(UserOrderData data) {
                mDialog.dismiss();
                LogUtil.e("projectId","----"+data.getShopName());
                mView.setData(data, null);
                // The customer-service lookup runs only when shop info is present; an empty
                // customer script is sent as "0".
                if( data.getShopInfo() != null ) {
                    keFuDataGetter.get53KefuUrl(TextUtils.isEmpty(data.getShopInfo().getCustomerJs()) ? "0" : data.getShopInfo().getCustomerJs() , "");
                }
            }

            @Override
            public void fail(String errorMsg) {
                // On failure the dialog is dismissed, the activity finishes and the error message
                // is shown.
                mDialog.dismiss();
                getIntent().getBooleanExtra("is.qrcoding", false);

                finish();
                showNetworkError(errorMsg);
            }
        });
        // Passes the crowdfunding flag read from the IS_ZHONGCHOU extra.
        getter.requestData(orderId, accountId, this,isZhongChou);

    }




    @Override
    protected void initContent() {
        // 设置标题
        setTitleText(R.string.user_order_detail);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // On Lollipop and later, the app draws its own white status bar behind a full-screen
        // layout; onResume and onPause switch the status bar font through StatusBarUtils.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(Color.parseColor("#FFFFFF"));
            }
        }
        // The content layout must be inflated before the findViewById calls below, or they return
        // null.
        super.initTitleActivity(savedInstanceState, R.layout.activity_order_detail);
        // 初始化加载框
        mDialog = DialogTool.createProgressDialog(this);
        layoutWithNet = (FrameLayout) findViewById(R.id.layout_with_net);
        layoutWithoutNet = (LinearLayout) findViewById(R.id.layout_no_network);

        // 数据初始化
        initData();
        // 布局初始化
        initView();

        PageStatisticsUtils.sessionStatistics(this,"订单详情");
        LogUtil.i("页面","订单详情");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 关闭对话框
        mDialog.dismiss();
    }

    /**
     * Only rebuilds the request helpers; the order data itself is fetched by refreshPage from
     * onResume.
     */
    @Override
    protected void requestDataFromServer() {
        initData();
    }

    public void refreshPage () {
        requestHttpData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is fetched again on every resume, so coming back from payment, cancellation
        // or other pages shows the current state.
        refreshPage();
        StatusBarUtils.setStatusFont(this,true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this,false);
    }

    @Override
    public void payDeposit() {
    }

    @Override
    public void payFinal(String orderNo, String amount) {
        // 权限验证
        if (!NewSubAccountConfig.isAccess("支付订单") && !NewSubAccountConfig.isAccess("附加支付订单")) {
            // Returns without any message when the sub-account has neither payment permission.
            return;
        }
        UserOrderFragmentNew.needRefresh = true;
        Intent intent = new Intent(this, BrowserWebViewActivity.class);
        // URL is the final-payment base with the order number appended, for example base + "123".
        intent.putExtra("url", ConstUrl.getFinalPayUrl() + orderNo);
        intent.putExtra("is.order.pay", true);
        intent.putExtra("is.settlement", true);
        intent.putExtra("title","支付尾款");
        intent.putExtra("id",orderNo);
        startActivity(intent);
    }

    @Override
    public void confirm(String orderNo) {
        // Unlike the payment paths, a missing permission here shows a no-access toast.
        if(!SubAccountConfig.getInstance(this).isPurchaseGoods()) {
            ToastUtils.showNoAccess();
            return;
        }
        UserOrderFragmentNew.needRefresh = true;
        OrderSureDialogFragment fragment = OrderSureDialogFragment.instance(orderNo);
        fragment.setListener(new OrderSureDialogFragment.OrderSureRequestComplete() {
            @Override public void success() {
                ToastUtils.show(R.string.user_order_sure_success);
                // After the server confirms receipt, the activity closes.
                finish();
            }
            @Override public void failed(String errorMsg) {
                ToastUtils.show(errorMsg);
            }
        });
        fragment.show(getSupportFragmentManager(), "sure");
    }

    @Override
    public void reApply(UserOrderData data, int flag) {
    }

    /**
     * 订单取消
     * @param orderId 订单Id
     */
    @Override
    public void cancel(final String orderId) {
        // 订单状态
        UserOrderFragmentNew.needRefresh = true;
        // 选择取消理由
        new OrderCancelView(this).setmListener(new OrderCancelView.OnItemSelectedListener() {
            @Override
            public void itemSelected(String subject) {
                // The progress dialog opens only after a cancel reason is chosen in
                // OrderCancelView.
                mDialog.show();
                // 请求
                OrderCancelRequest request = new OrderCancelRequest(OrderDetailActivity.this);
                request.setListener(new BaseHttpRequest.IRequestListener() {
                    @Override
                    public void onFailed(String errcode, int status) {
                        mDialog.dismiss();
                        ToastUtils.show(errcode);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        mDialog.dismiss();
                        // Reloads the detail so the view shows the cancelled state.
                        refreshPage();
                        ToastUtils.show(R.string.user_order_cancel_success);
                    }
                });
                request.requestOrderCancel(orderId, subject);
            }
        });
    }

    /**
     * 联营订单，直接进入收银台
     * @param order 订单
     */

    @Override
    public void jumpToPay(UserOrderData order) {
        // Same permission gate as payFinal: either payment permission is enough.
        if(!NewSubAccountConfig.isAccess("支付订单")&&!NewSubAccountConfig.isAccess("附加支付订单")){
            return;
        }

        // 期望发货时间不是延迟发货的,就ok,得做选择
        if(!compelSendTime(order)) return;
        // 判断是不联营订单
        if(!TextUtils.equals(order.getOrderType(),"联营订单")){
            // 请求验证火速付发货时间的接口
            if(verifyDeliveryRequest != null){
                // Must be set before request(), because the success callback reads currtOrder.
                currtOrder = order;
                List<Long> depositIds = new ArrayList<>();
                depositIds.add(Long.valueOf(order.getOrderId()));
                // Sends a one-element id list with the constant 2; the cashier opens only from the
                // success callback.
                verifyDeliveryRequest.request(depositIds, 2);
            }
        }else{
            // Joint orders skip the delivery check and go straight to the cashier.
            UserOrderFragmentNew.needRefresh = true;
            String orderNo = order.getOrderNo();
            order.getPayAmount();

            Intent intent = new Intent();
            intent.setClass(OrderDetailActivity.this,BrowserWebViewActivity.class);
            intent.putExtra("url", ConstUrl.getCashierDaskUrlNew(orderNo));
            intent.putExtra("is.order.pay", true);
            intent.putExtra("is.settlement", true);
            intent.putExtra("title","收银台");
            intent.putExtra("id", orderNo);
            startActivity(intent);


        }

    }

    @Override
    public void entryCrowdFundingGoodsDetail(String projectId) {
        LogUtil.e("projectId","----"+projectId);
    }

    /**
     * 进入物流详情
     */
    @Override
    public void entryExpressDetail(String orderId, String accountId) {
        Intent intent = new Intent();
        intent.setClass(OrderDetailActivity.this,BridgeWebviewActivity.class);
        intent.putExtra("title","物流信息");
        // The logistics URL carries the current access token plus the order and account ids.
        intent.putExtra("url",ConstUrl.getOrderExpressDetailsUrl(AppConfig.getInstance(this).getAccesstoken(), orderId, accountId));
        startActivity(intent);
    }

    @Override
    public void entryGoodDetail(String goodId, int type) {
        // Type 0 opens the native goods page; any other type is handled as joint goods.
        if (type == 0) {
            // 普通商品
            Intent intent = new Intent(this, GoodsDetailActivity.class);
            intent.putExtra("goodsId", goodId);
            startActivity(intent);
        } else {
            // 联营商品是否进入原生
            if (HttpConfig.newInstance(this).getApp_IsNativePage()) {
                // 原生页面
                GoodsAllDetailActivity.ToGoodsLianYinActivity(this,goodId,"");
            } else {
                // 店铺商品详情H5页面
                Intent global = new Intent(this, BrowserWebViewActivity.class);
                global.putExtra("hide.title", true);
                // H5 goods URL with the goods id appended, opened with its title hidden.
                global.putExtra("url", ConstUrl.URL_SHOP_GOODS_DETAIL + goodId);
                startActivity(global);
            }

        }
    }

    /**
     * 支付详情
     */
    @Override
    public void entryMorePayment(List<PayData> info) {
        Intent intent = new Intent(this, PaymentDetailActivity.class);
        // The cast throws ClassCastException unless the runtime list is Serializable.
        intent.putExtra("order.payinfo", (Serializable) info);
        startActivity(intent);
    }

    @Override
    public void entry53Kefu() {
        // Does nothing until KeFuDataGetter has filled fixed.
        if (TextUtils.isEmpty(fixed)) {
            return;
        }

        Intent intent = new Intent(this, BridgeWebviewActivity.class);
        intent.putExtra("kefu", true);
        intent.putExtra("url", ConstUrl.URL_53_KEFU + fixed);
        startActivity(intent);
    }

    @Override
    public Map<String, Object> registerPageProperties() {
        Map<String, Object> map = new HashMap<>();
        map.put("$title", "订单详情");
        map.put("content_type", "其他页面");
        return map;
    }

    @Override
    public String registerPageUrl() {
        return null;
    }

    @Override
    public void showOrHideNoNetWorkView(boolean showOrHide) {
        // true shows the content and rebuilds the helpers and the view; false shows the no-network
        // layout.
        if(showOrHide) {
            layoutWithNet.setVisibility(View.VISIBLE);
            layoutWithoutNet.setVisibility(View.GONE);

            initData();
            initView();
        } else {
            layoutWithoutNet.setVisibility(View.VISIBLE);
            layoutWithNet.setVisibility(View.GONE);
        }
    }

    private void requestExpressInfo(final UserOrderData order) {
    }
}
