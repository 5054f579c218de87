/*
 * Shows one project order's details and routes the user's actions on it: pay, confirm, cancel or
 * deduct a service. onCreate reads the "order.id" extra through initData. initData starts the
 * detail request and then builds ProjectOrderDetailView, which draws the loaded data and calls
 * back into the listener methods below. Each action sends its own request or opens a dialog. On
 * success it either finishes this screen or opens BrowserWebViewActivity. requestDataFromServer
 * repeats the whole load, creating a fresh request and a fresh view each time.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.request.order.cancel.CancelOrderRequest;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.fragment.member.UserEngineerFragment;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.user_page.request.DeductServiceNumRequest;
import com.zalbelia.homedoapp.user_page.request.ProjectOrderDetailRequest;
import com.zalbelia.homedoapp.user_page.bean.DeductServiceNumData;
import com.zalbelia.homedoapp.user_page.bean.ProjectOrderDetailData;
import com.zalbelia.homedoapp.view.member.OrderCancelView;
import com.zalbelia.homedoapp.user_page.view.ProjectOrderDetailView;
import com.zalbelia.homedoapp.util.MoneyFormatter;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

public class ProjectOrderDetailsActivity extends TitleActivity implements
		ProjectOrderDetailView.ProjectOrderDetailViewListener {

	/**
	 * Created in initViews, so it stays null until an order id has been read; the detail callback
	 * and the action handlers depend on it.
	 */
	private ProjectOrderDetailView orderDetailView;
	private ProjectOrderDetailRequest orderDetailRequest;

	private String orderId;

	/**
	 * Built in initViews alongside the view; loadingDialog is the dialog this screen actually
	 * shows and hides around requests.
	 */
	private Dialog progressDialog;
	private Dialog loadingDialog;
	private LinearLayout layoutNoNetwork;
	private FrameLayout layoutWithNet;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.initTitleActivity(savedInstanceState, R.layout.activity_project_order_details);
		// Built before initData, because loadOrderDetail shows this dialog straight away.
		loadingDialog = DialogUtil.createDialog(this);

		layoutWithNet = (FrameLayout) findViewById(R.id.layout_with_net);
		layoutNoNetwork = (LinearLayout) findViewById(R.id.layout_no_network);

		initData();

		orderDetailView.setListener(this);

		TitleBarUtil.setPageTitle(this, "订单详情");
	}

	@Override
	protected void initContent() {
		setTitleText("我的订单");
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// The "order.id" extra drives everything: without it no request is sent and no view is
		// built.
		orderId = getIntent().getExtras().getString("order.id");
		if (orderId != null) {
			// The request is started before initViews assigns orderDetailView, yet the success
			// callback draws into that field.
			loadOrderDetail();
			initViews();
		}
	}

	/**
	 * 加载订单详情数据
	 */
	private void loadOrderDetail() {
		loadingDialog.show();
		// A new request object is created on every load, so a refresh never reuses the previous
		// callback.
		orderDetailRequest = new ProjectOrderDetailRequest(this);
		orderDetailRequest
				.setCallback(new ProjectOrderDetailRequest.ProjectOrderDetailListener() {
					@Override
					public void onSuccess(ProjectOrderDetailData orderDetailData) {
						loadingDialog.dismiss();
						orderDetailView.showData(orderDetailData);
					}

					@Override
					public void onFailed(String message) {
						loadingDialog.dismiss();
						showNetworkError(message);
					}
				});
		orderDetailRequest.request(orderId);
	}

	/**
	 * 刷新数据
	 */
	@Override
	protected void requestDataFromServer() {
		// A refresh runs the full initData path again: it re-reads the intent, re-requests the
		// order and rebuilds the view.
		initData();
	}

	/**
	 * 初始化视图
	 */
	private void initViews() {
		progressDialog = DialogUtil.createDialog(this);
		orderDetailView = new ProjectOrderDetailView(this, getWindow());
		orderDetailView.setListener(this);
		layoutNoNetwork = (LinearLayout) findViewById(R.id.layout_no_network);
	}

	/**
	 * 去付款
	 */
	@Override
	public void onPay(ProjectOrderDetailData data) {
		Intent orderIntent = new Intent(this, BrowserWebViewActivity.class);
		// The "id" extra comes from the loaded data, while the cashier URL below appends this
		// activity's own orderId field.
		orderIntent.putExtra("id", data.getOrderId());
		orderIntent.putExtra("is.order.pay", true);
		orderIntent.putExtra("is.settlement", true);
		orderIntent.putExtra("title", "收银台");
		orderIntent.putExtra("key.value", UrlConfig.getCashierUrl() + orderId);
		startActivity(orderIntent);
		// This screen closes as soon as the cashier page is launched.
		finish();
	}

	/**
	 * 确认订单
	 */
	@Override
	public void onConfirmOrder(String orderId) {
		// The flag is raised before the dialog appears, so it is set whether or not the
		// confirmation later succeeds.
		UserEngineerFragment.needRefresh = true;
		OrderSureDialogFragment sureDialog = OrderSureDialogFragment
				.newInstance(orderId);
		sureDialog.setCallback(new OrderSureDialogFragment.SureCallback() {
			@Override
			public void onSure() {
				ToastUtil.show(R.string.user_order_sure_success);
				// A successful confirmation closes this screen; on failure only a toast is shown
				// and the screen stays open.
				finish();
			}

			@Override
			public void onSureFailed(String errorMsg) {
				ToastUtil.show(errorMsg);
			}
		});

		FragmentManager fm = getSupportFragmentManager();
		sureDialog.show(fm, "sure");
	}

	/**
	 * 取消订单
	 */
	@Override
	public void onCancelOrder(String orderId) {
		// As with confirm, the refresh flag is set before any cancel reason is chosen.
		UserEngineerFragment.needRefresh = true;
		OrderCancelView cancelReasonDialog = new OrderCancelView(this);
		cancelReasonDialog
				.setmListener(new OrderCancelView.OnItemSelectedListener() {
					@Override
					public void itemSelected(String msg) {
						loadingDialog.show();
						CancelOrderRequest cancelOrderRequest = new CancelOrderRequest(
								ProjectOrderDetailsActivity.this);
						cancelOrderRequest
								.setListener(new BaseHttpRequest.IRequestListener() {

									@Override
									public void onSuccess(Object result) {
										loadingDialog.dismiss();
										finish();
									}

									@Override
									public void onFailed(String errorMsg,
											int type) {
										loadingDialog.dismiss();
										ToastUtil.show(errorMsg);
									}
								});

						// The request uses the activity's orderId field rather than the method
						// parameter, plus the reason text the user picked.
						cancelOrderRequest.request(ProjectOrderDetailsActivity.this.orderId, msg);
					}
				});
	}
	
	@Override
	public void onDeductService(ProjectOrderDetailData orderDetailData){
		final String orderId = orderDetailData.getOrderId();
		MoneyFormatter.format(orderDetailData.getAmount());
		DeductServiceNumRequest deductServiceNumRequest = new DeductServiceNumRequest(this);
		deductServiceNumRequest.request(orderId);
		deductServiceNumRequest.setCallback(new DeductServiceNumRequest.DeductCallback() {

			@Override
			public void onSuccess(DeductServiceNumData deductServiceNumData) {
				// isData() decides the branch: when true, the deduct page opens for this order;
				// when false, the server's message is shown instead.
				if (deductServiceNumData.isData()) {
					Intent intent = new Intent(
							ProjectOrderDetailsActivity.this,
							BrowserWebViewActivity.class);
					intent.putExtra("url", UrlConfig.getDeductServiceUrl()
							+ orderId);
					startActivity(intent);
				}else{
					ToastUtil.show(deductServiceNumData.getMsg());
				}
			}

			@Override
			public void onFailed(String message) {
				ToastUtil.show(message);
			}
		});
	}

}
