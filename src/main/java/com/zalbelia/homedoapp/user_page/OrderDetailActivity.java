/*
 * Shows one order's details and handles the actions OrderDetailView calls back with. onCreate
 * reads the order id, the crowdfunding flag and the user id, builds the view, and loads the order
 * through the shared OrderDetailLoader, filling the view on success. Actions that change an order
 * set UserOrderFragmentNew.needRefresh before they start. Payment opens either ConfirmPayActivity
 * or a cashier web page, while cancelling and confirming receipt go through dialogs and requests.
 * When the network is lost, the content layout is swapped for a no-network layout.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.LoginManager;
import com.zalbelia.homedoapp.account.UserInfoManager;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.request.order.cancel.CancelOrderRequest;
import com.zalbelia.homedoapp.goods_page.CrowdFundingGoodsDetailActivity;
import com.zalbelia.homedoapp.goods_page.GoodsDetailActivity;
import com.zalbelia.homedoapp.h5_parse.activity.BrowserWebViewActivity;
import com.zalbelia.homedoapp.activity.scan.QrCodingActivity;
import com.zalbelia.homedoapp.shoppingcart_page.ConfirmPayActivity;
import com.zalbelia.homedoapp.user_page.model.OrderDetailLoader;
import com.zalbelia.homedoapp.user_page.bean.PayData;
import com.zalbelia.homedoapp.user_page.bean.UserOrderData;
import com.zalbelia.homedoapp.user_page.view.CancelReasonDialog;
import com.zalbelia.homedoapp.user_page.view.OrderDetailView;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详细界面
 */
public class OrderDetailActivity extends TitleActivity implements OrderDetailView.OrderDetailViewCallback {
	
	private String orderId;
	private String userId;
	private boolean isCrowdfunding;		// 是否是众筹订单

	private UserOrderData orderData;

	private Dialog loadingDialog;
	private OrderDetailView orderDetailView;

	private LinearLayout noNetworkLayout;
	private FrameLayout netContentLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		initActivity(savedInstanceState, R.layout.activity_order_detail);
		
		loadingDialog = DialogUtil.createLoadingDialog(this);
		netContentLayout = (FrameLayout) findViewById(R.id.layout_with_net);
		noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);

		// readIntentExtras must run before initOrderView, because the view is built with
		// isCrowdfunding.
		readIntentExtras();
		
		initOrderView();
		
		reloadOrder();

		TitleBarUtil.setTitle(this,"订单详情");
		LogUtil.trackPage("页面","订单详情");

	}

	private void initOrderView() {
		orderDetailView = new OrderDetailView(this, getWindow(), isCrowdfunding);
		orderDetailView.setCallback(this);
		
		setupTitleBar();
	}

	private void readIntentExtras() {
		orderData = (UserOrderData) getIntent().getSerializableExtra("order.data");
		isCrowdfunding = getIntent().getBooleanExtra("is.zhongchou", false);
		
		orderId = getIntent().getStringExtra("order.id");
		// The numeric user id turned into a string, later passed to the loader together with the
		// order id.
		userId = "" + UserInfoManager.getInstance(this).getUserId();
	}
	
	@Override
	protected void initTitleBar() {
		setTitleRes(R.string.user_order_detail);
	}

	@Override
	protected void requestDataFromServer() {
		// Only re-reads the extras; the order itself is loaded by reloadOrder.
		readIntentExtras();
	}
	
	public void reloadOrder() {
		requestOrderDetail();
	}

	private void requestOrderDetail() {
		loadingDialog.show();

		// A shared loader instance, so its callback is set again on every load.
		OrderDetailLoader loader = OrderDetailLoader.getInstance();
		loader.setCallback(new OrderDetailLoader.OrderDetailCallback() {
			@Override
			public void onSuccess(UserOrderData orderData) {
				loadingDialog.dismiss();
				LogUtil.debug("projectId", "----" + orderData.getShopName());
				orderDetailView.setOrderData(orderData,null);
			}

			@Override
			public void onFailed(String error) {
				loadingDialog.dismiss();
				// 扫描二维码进入的
				if (getIntent().getBooleanExtra("is.qrcoding", false)) {
					Intent intent =new Intent(OrderDetailActivity.this, QrCodingActivity.class);
					startActivity(intent);
				}
				// Any failed load closes this screen; when it was opened from a QR scan
				// ("is.qrcoding"), the scanner is started first.
				finish();
				showNoNetworkError(error);
			}
		});
		loader.load(orderId, userId, this, isCrowdfunding);
	}

	@Override
	public void payOrder(UserOrderData orderData) {
		// 订单管理列表数据发生变化时刷新界面
		UserOrderFragmentNew.needRefresh = true;

		// Shadows the field; both payment paths send the order number taken from the view's order
		// data.
		String orderId = orderData.getOrderNo();
		orderData.getPayAmount();

		Intent intent = new Intent();
		// Balance-pay orders go to the native confirm screen with the product amount; all other
		// orders open the cashier page, whose URL is the cashier base URL with the order number
		// appended.
		if (orderData.isBlancePay()) {
			intent.setClass(this, ConfirmPayActivity.class);
			intent.putExtra("order.pay", true);
			intent.putExtra("order.id", orderId);

			LogUtil.debug("订单id",orderId+"");
			intent.putExtra("order.money",orderData.getProductAmount());
		} else {
			intent.setClass(this, BrowserWebViewActivity.class);
			intent.putExtra("url", UrlConfig.getCashierUrl() + orderId);
			intent.putExtra("is.order.pay", true);
			intent.putExtra("is.settlement", true);
			intent.putExtra("title", "收银台");
			intent.putExtra("id", orderId);
		}
		startActivity(intent);
	}

	@Override
	public void confirmReceipt(String orderId) {
		// 进入弹层，确认订单操作；
		if (!LoginManager.getInstance(this).isLoggedIn()) {
			// 用户未登录
			ToastUtil.showLoginTip();
			return;
		}
		// 订单管理列表数据发生变化时刷新界面
		UserOrderFragmentNew.needRefresh = true;

		// needRefresh is already set at this point, whatever the dialog's outcome; on success the
		// screen closes, and on failure it stays open with the message shown.
		OrderSureDialogFragment dialogFragment = OrderSureDialogFragment.newInstance(orderId);
		dialogFragment.setCallback(new OrderSureDialogFragment.SureCallback() {
			@Override
			public void onSure() {
				// 提示
				ToastUtil.showToast(R.string.user_order_sure_success);
				finish();
			}

			@Override
			public void onSureFailed(String message) {
				// 提示
				ToastUtil.showToast(message);
			}
		});
		
		dialogFragment.show(getSupportFragmentManager(), "sure");
	}

	@Override
	public void cancelOrder(final String goodsId) {
		// Set as soon as cancel is tapped, before any reason is chosen.
		UserOrderFragmentNew.needRefresh = true;
		new CancelReasonDialog(this).setCallback(new CancelReasonDialog.CancelReasonListener() {
			@Override
			public void onReasonSelected(String reason) {
				loadingDialog.show();
				CancelOrderRequest request = new CancelOrderRequest(OrderDetailActivity.this);
				request.setListener(new BaseHttpRequest.IRequestListener() {
					@Override
					public void onSuccess(Object o) {
						loadingDialog.dismiss();
						// Loads the order again so the view shows its new state after the
						// cancellation.
						reloadOrder();
						ToastUtil.showToast(R.string.user_order_cancel_success);
					}

					@Override
					public void onFailed(String s, int status) {
						loadingDialog.dismiss();
						ToastUtil.showToast(s);
					}
				});
				request.send(goodsId, reason);
			}
		});
	}

	@Override
	public void openTailPayment(String orderId, String amount) {
		// 订单管理列表数据发生变化时刷新界面
		UserOrderFragmentNew.needRefresh = true;
		
		Intent intent = new Intent(this, BrowserWebViewActivity.class);
		// Unlike payOrder there is no balance-pay branch: tail payment always opens the web page,
		// with the order id appended to the tail-payment URL.
		intent.putExtra("url", UrlConfig.getTailPaymentUrl() + orderId);
		intent.putExtra("is.order.pay", true);
		intent.putExtra("is.settlement", true);
		intent.putExtra("title", "支付尾款");
		intent.putExtra("id", orderId);
		startActivity(intent);
	}

	@Override
	public void openGoodsDetail(String productId) {
		// 创建intent，打开商品详细界面（id）
		Intent intent = new Intent(this, GoodsDetailActivity.class);
		intent.putExtra("goodsId", productId);
		startActivity(intent);
	}

	@Override
	public void openPaymentDetail(List<PayData> payList) {
		Intent intent = new Intent(this, PaymentDetailActivity.class);
		intent.putExtra("order.payinfo", (Serializable) payList);
		startActivity(intent);
	}

	@Override
	public void openCrowdfunding(String projectId) {
		LogUtil.debug("projectId", "----" + projectId);
		// 创建intent，打开具体的众筹
		String url = UrlConfig.getCrowdfundingUrl(projectId);
		Intent intent = new Intent(this, CrowdFundingGoodsDetailActivity.class);
		intent.putExtra("url", url);
		startActivity(intent);
	}

	@Override
	public void onNetworkStateChanged(boolean isActive) {
		// When the network returns, the extras are read again and the view is rebuilt; otherwise
		// only the two layouts swap visibility.
		if (isActive) {
			netContentLayout.setVisibility(View.VISIBLE);
			noNetworkLayout.setVisibility(View.GONE);
			readIntentExtras();
			initOrderView();
		} else {
			noNetworkLayout.setVisibility(View.VISIBLE);
			netContentLayout.setVisibility(View.GONE);
		}
	}
}
