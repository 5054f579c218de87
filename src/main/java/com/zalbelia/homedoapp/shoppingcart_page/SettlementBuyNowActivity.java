/*
 * Runs the settlement flow on top of SettleActivity for a single item bought directly rather than
 * from the cart. loadSettlementData first requires a login: it sends the user to LoginActivity
 * with request 55 and resumes only on a successful result. It then reads the item, count,
 * promotion, order type, rule and package extras and fetches the settlement data. The fetched data
 * is stamped with the buy-now values, shown and recalculated. When the data carries an address, it
 * is also used to query the sale area and freight before red packets are applied. createOrder
 * copies the same count, order type and rule onto the data before submitting.
 */
package com.zalbelia.homedoapp.shoppingcart_page;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.settle_accounts.bean.OrderProductData;
import com.zalbelia.homedoapp.settle_accounts.bean.SelectAddressItemData;
import com.zalbelia.homedoapp.shoppingcart_page.bean.ExchangeResult;
import com.zalbelia.homedoapp.shoppingcart_page.bean.SettlementData;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.net.settlement.detail.FetchSettlementRequest;
import com.zalbelia.homedoapp.net.settlement.order.OrderSubmitRequest;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

public class SettlementBuyNowActivity extends SettleActivity {

	/**
	 * Intent extra keys for the package id and for the chosen red packet value that is stored on
	 * the fetched data.
	 */
	public static String TAOCAN_KEY = "taocan";
	public static String TAOCAN_CHOSEN_RED_KEY = "taocan.choosered";

	String goodsId, productRuleId;
	/**
	 * 立即购买时，商品数量
	 */
	private int productCount;
	private int promotionType;
	private int orderType;
	private String provinceId2;
	private String cityId2;
	String taocanId;
	// 第一个商品的活动类型
	private int goodsListTop;

	/**
	 * Left empty because the extras are read in loadSettlementData, which runs again after a
	 * login.
	 */
	@Override
	protected void readIntentExtras() {
	}

	@Override
	protected void loadSettlementData() {
		// Without a login the fetch is skipped. onActivityResult for request 55 then either calls
		// this method again or closes the page.
		if (!AccountManager.getInstance(this).isLogin()) {
			startActivityForResult(new Intent(this, LoginActivity.class), 55);
			return;
		}

		goodsId = getIntent().getStringExtra("goods.id");
		tempName =goodsId;
		productRuleId = getIntent().getStringExtra("goods.huopin");
		// A missing count, promotion type or order type extra reads as 0.
		productCount = getIntent().getIntExtra("goods.count", 0);
		promotionType = getIntent().getIntExtra("goods.promotionType", 0);
		orderType = getIntent().getIntExtra("goods.orderType", 0);
		LogUtil.i("promotionId","----promotionId = "+promotionType);
		taocanId = getIntent().getStringExtra(TAOCAN_KEY);
		final String taocanChosenRed = getIntent().getStringExtra(TAOCAN_CHOSEN_RED_KEY);
		LogUtil.d("baidu",""+getIntent().getIntExtra("goods.promotionType",100));
		LogUtil.i("aaaa","----SettlementBuyNowActivity");
		FetchSettlementRequest request = new FetchSettlementRequest(this);
		request.setListener(new BaseHttpRequest.IRequestListener() {
			
			@Override
			public void onSuccess(Object result) {
				SettlementData data = (SettlementData) result;
				if (data.getGoodsList()!=null&&data.getGoodsList().size()>0){
					// Records the first item's promotion type and id. parseInt throws if that type
					// is not an integer string. A null or empty list leaves the previous values.
					goodsListTop = Integer.parseInt(data.getGoodsList().get(0).getPromotionType());
					tempCode = data.getGoodsList().get(0).getPromotionId();
				}

				// Marks the data as a buy-now order and stores the request values on it.
				data.setIsFromCart(false);
				data.setGoodsIdForBuyNow(goodsId);
				data.setCountForBuyNow(productCount);
				data.setPromotionIdForBuyNow(promotionType);
				data.setTaocanForBuyNow(taocanChosenRed);
				settlementData = data;
				loadingDialog.dismiss();
				// The loading dialog is dismissed before the follow-up calculation and view setup
				// run.
				requestCalculate();
				initSettleView(data);
				// Address ids are kept in fields for later freight and sale-area queries. With no
				// address, neither query is sent.
				if (data.getAddress() != null) {
					addressId = data.getAddress().getId();
					districtId = data.getAddress().getDistructId();
					provinceId2 = data.getAddress().getProvinceId();
					cityId2 = data.getAddress().getCityId();
					/** 查询配送费 */
					showPendingOrderDialog(data.getAddress().getDistructId());
					// requestYunFei receives the district id twice, as its first and fourth
					// arguments.
					requestYunFei(districtId, provinceId2, cityId2,districtId,"0");
				}
				applyHongBao();
			}
			
			@Override
			public void onFailed(String error, int failType) {
				ToastUtil.show(error);
				loadingDialog.dismiss();
				// A failed fetch leaves nothing to show, so the page closes.
				finish();
			}
		});
		LogUtil.i("aaaa","----" + goodsId+"----"+productCount);
		LoadingDialog dialog = loadingDialog;
		if (!(dialog instanceof Dialog)) {
			dialog.show();
		} else {
			VdsAgent.showDialog((Dialog) dialog);
		}
		request.send(goodsId, productCount, promotionType, taocanId, orderType, productRuleId);
	}

	private void showPendingOrderDialog(String districtId) {
		// An empty or null district skips the sale-area request. Otherwise the request resends the
		// fetch parameters with this district and the fetched data key.
		if (!TextUtils.isEmpty(districtId)) {
			saleAreaRequest.send(goodsId, productCount, promotionType, taocanId, orderType, productRuleId, districtId,
					settlementData.getDataKey());
		}

	}

	@Override
	protected void createOrder(final SettlementData settlementData) {
		// Submission cannot be cancelled from the dialog while the request runs.
		loadingDialog.setCancelable(false);
		LoadingDialog dialog = loadingDialog;
		if (!(dialog instanceof Dialog)) {
			dialog.show();
		} else {
			VdsAgent.showDialog((Dialog) dialog);
		}
		OrderSubmitRequest request = new OrderSubmitRequest(this);
		request.setListener(new BaseHttpRequest.IRequestListener() {
			
			@Override
			public void onSuccess(Object result) {
				final ExchangeResult data = (ExchangeResult) result;
				// On success the new order id goes to confirmOrder and the result is tracked. On
				// failure the dialog closes and tracking receives null.
				confirmOrder(data.getOrderId());
				//创建订单
				trackPurchase(settlementData,data);
			}
			
			@Override
			public void onFailed(String error, int failType) {
				loadingDialog.dismiss();
				ToastUtil.show(error);
				//创建订单失败
				trackPurchase(settlementData,null);
			}
		});
		settlementData.setProductCount(productCount);
		// A zero order type leaves the data's own value in place; otherwise, for example, 2 is
		// sent as "2".
		if (orderType != 0) {
			settlementData.setOrderType(orderType+"");
		}
		settlementData.setProductRuleId(productRuleId);
		request.send(settlementData);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (requestCode == 55) {
			// A missing result, or a login flag that is not true, closes the page. Otherwise the
			// data is loaded again.
			if (data == null || !data.getBooleanExtra("login", false)) {
				LogUtil.d("11111","888");
				finish();
			}else {
				LogUtil.d("11111","000");
				loadSettlementData();
			}
		}else if (requestCode == 1001 && resultCode == 199) {//添加地址
			// Here the address arrives as a Serializable. The queries run only for a non-null
			// address, but the is.empty flag decides whether the view is cleared or set.
			SelectAddressItemData selectedAddress = (SelectAddressItemData) data.getSerializableExtra("return_data");
			if (selectedAddress != null) {
				showPendingOrderDialog(selectedAddress.getDistructId());
				requestYunFei(selectedAddress.getDistructId(), selectedAddress.getProvinceId(), selectedAddress.getCityId() ,selectedAddress.getDistructId(),"0");
			}
			addressPosition = data.getIntExtra("position", 0);
			// For an added address, addressId comes straight from the extra.
			addressId = data.getStringExtra("addressId");
			boolean isEmpty = data.getBooleanExtra("is.empty", false);
			if(isEmpty){
				settleView.clearAddress();
				settleView.setAddressEmpty(true);
			}else{
				settleView.setAddress(selectedAddress);
				settlementData.setAddress(selectedAddress);
			}
			settleView.refresh();
		} else if (requestCode == 1001 && resultCode == 188) {//选择地址
			SelectAddressItemData selectedAddress = (SelectAddressItemData) data.getSerializableExtra("return_data");
			// When an address comes back, the returned address's id overwrites this extra value.
			addressId = data.getStringExtra("addressId");
			if (selectedAddress != null) {
				addressId = selectedAddress.getId();
				settleView.setAddress(selectedAddress);
				settlementData.setAddress(selectedAddress);
				settleView.setAddressEmpty(false);
				// A selected address uses its area id for the sale-area query and as the fourth
				// freight argument.
				showPendingOrderDialog(selectedAddress.getAreaId());
				requestYunFei(selectedAddress.getDistructId(), selectedAddress.getProvinceId(), selectedAddress.getCityId(),selectedAddress.getAreaId(),"0");
			}
			settleView.refresh();
		}else {
			// Every other result is handled by SettleActivity.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
