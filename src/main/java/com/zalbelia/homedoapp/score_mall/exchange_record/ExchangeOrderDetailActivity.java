/*
 * Shows the details of one points-exchange order. onCreate builds the loading dialog and the
 * OrderDetailView, then reads the order id and status from the intent and starts a chain of two
 * requests: the order detail first, then the logistics info keyed by that order's number. Only
 * after the second request finishes, either way, is the detail handed to the view and the dialog
 * dismissed. The view reports clicks back through OrderDetailListener: a logistics click opens a
 * web page built from the user token and the tracking data, and a goods click opens the goods
 * detail page.
 */
package com.zalbelia.homedoapp.score_mall.exchange_record;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.h5_parse.activity.BridgeWebviewActivity;
import com.zalbelia.homedoapp.request.exchange.detail.ExchangeOrderDetailRequest;
import com.zalbelia.homedoapp.request.logistics.LogisticsRequest;
import com.zalbelia.homedoapp.score_mall.exchange_record.bean.ExchangeOrderStatus;
import com.zalbelia.homedoapp.score_mall.exchange_record.bean.UserExchangeOrderData;
import com.zalbelia.homedoapp.score_mall.goods_page.IntegralGoodsDetailActivity;
import com.zalbelia.homedoapp.user_page.bean.LogisticsInfo;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 描述:积分兑换单详情
 * 所属模块:积分商城
 */
public class ExchangeOrderDetailActivity extends TitleActivity implements OrderDetailView.OrderDetailListener {

    /**
     * Receives the merged order and logistics data for display and calls back into this activity
     * for logistics and goods clicks.
     */
    private OrderDetailView detailPresenter;
    private String orderId;
    private Dialog loadingDialog;
    /**
     * Status passed in by the list screen; it overwrites whatever status the detail response
     * carried.
     */
    private ExchangeOrderStatus orderStatus;
    /**
     * Assigned only when the detail request succeeds; loadLogistics reads its order number, so
     * logistics can only be requested after this is set.
     */
    private UserExchangeOrderData orderData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_exchange_order_detail);
        // Must run before readIntent, because readIntent starts loadOrderDetail, which shows
        // loadingDialog, and later callbacks use detailPresenter.
        initPresenter();
        readIntent();

    }

    /**
     * 初始化展示者对象
     */
    private void initPresenter() {
        loadingDialog = DialogUtil.createProgressDialog(this);
        detailPresenter = new OrderDetailView(this, getWindow());
        detailPresenter.setListener(this);
    }

    /**
     * 读取传递过来的orderId参数
     */
    private void readIntent() {
        // Keys match the extras ExchangeRecordFragment puts in when a list item is clicked.
        orderId = getIntent().getStringExtra("exchange.order.id");
        orderStatus = (ExchangeOrderStatus) getIntent().getSerializableExtra("exchange.order.status");
        loadOrderDetail();
    }

    /**
     * 加载订单列表详情
     */
    private void loadOrderDetail() {
        // The dialog stays up across both requests and is dismissed in the detail failure path or
        // in either logistics callback.
        loadingDialog.show();
        ExchangeOrderDetailRequest detailRequest = new ExchangeOrderDetailRequest(this);
        detailRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                handleOrderDetail((UserExchangeOrderData) result);
            }

            private void handleOrderDetail(UserExchangeOrderData detailData) {
                detailData.setStatus(orderStatus);
                orderData = detailData;
                loadLogistics();
            }

            @Override
            public void onFailed(String msg, int code) {

                // When the detail fails, no logistics request is made and the view is never
                // filled; only the message is shown.
                loadingDialog.dismiss();
                ToastUtil.show(msg);
            }
        });
        detailRequest.request(orderId);

    }

    private void loadLogistics() {

        LogisticsRequest request = new LogisticsRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<LogisticsInfo>() {

            @Override
            public void onSuccess(LogisticsInfo result) {
                handleLogistics(result);
            }

            private void handleLogistics(LogisticsInfo result) {
                detailPresenter.showDetail(orderData, result);
                loadingDialog.dismiss();
                LogUtil.debug("result", "----onSuccess");
            }

            @Override
            public void onFailed(String msg, int code) {
                // A failed logistics lookup still shows the order, passing null logistics, so
                // showDetail must accept a null second argument.
                detailPresenter.showDetail(orderData, null);
                loadingDialog.dismiss();
                LogUtil.debug("result", "----onFial");
            }

        });
        // Queried by the order number from the detail response, not by the orderId from the
        // intent.
        request.request(orderData.getOrderNo(), true);
    }

    @Override
    protected void initContent() {
        setTitleText(R.string.exchange_list);
        initBackButton();
    }


    @Override
    public void onLogisticsClick(String companyCode, String trackingNumber) {
        Intent intent = new Intent();
        intent.setClass(this, BridgeWebviewActivity.class);
        intent.putExtra("title", "物流信息");
        // The user token is embedded in the page URL together with the carrier code and the
        // tracking number.
        String url = UrlConfig.getLogisticsUrl(AccountManager.getInstance(this).getToken(), companyCode, trackingNumber);
        intent.putExtra("url", url);
        this.startActivity(intent);
    }

    @Override
    public void onGoodsClick(String goodsId) {
        LogUtil.debug("进入商品详情", "----goodId = " + goodsId);
        Intent intent = new Intent(ExchangeOrderDetailActivity.this, IntegralGoodsDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        startActivity(intent);
    }
}
