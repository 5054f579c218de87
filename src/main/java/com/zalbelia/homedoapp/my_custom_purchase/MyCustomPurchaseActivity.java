/*
 * Loads category data on every resume and hands it to a presenter. Meanwhile it shows a loading
 * dialog and switches between a content layout and a no-network layout. The activity implements
 * ProgressView itself, so it is the target for loading and content switching. The dialog is shown
 * right after layout setup, before any request completes, and hideLoading dismisses it.
 */
package com.zalbelia.homedoapp.my_custom_purchase;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.request.custompurchase.CategoryListRequest;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;
import com.zalbelia.homedoapp.my_custom_purchase.presenter.CustomPurchasePresenter;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.List;

public class MyCustomPurchaseActivity extends TitleActivity implements ProgressView {

	private LinearLayout contentLayout;
	private LinearLayout noNetworkLayout;
	private LoadingDialog loadingDialog;
	private CustomPurchasePresenter presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreateWithLayout(savedInstanceState, R.layout.activity_my_custom_purchase);
		initTitleBar();

		loadingDialog = DialogUtil.createLoadingDialog(this);
		loadingDialog.setMessage(getResources().getString(R.string.loading));
		// A LoadingDialog that is a Dialog is shown through VdsAgent.showDialog instead of its own
		// show(); showLoading repeats the same branching.
		if (!(loadingDialog instanceof Dialog)) {
			loadingDialog.show();
		} else {
			VdsAgent.showDialog((Dialog) loadingDialog);
		}
		presenter = new CustomPurchasePresenter(getWindow(), this, this);
		contentLayout = (LinearLayout) findViewById(R.id.layout_with_net);
		noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the first, so the categories are fetched again each time
		// the user returns to this screen.
		loadCategories();
	}

	private void loadCategories() {
		CategoryListRequest categoryRequest = new CategoryListRequest(this);
		categoryRequest.setListener(new BaseHttpRequest.IRequestListener<List<CategoryBean>>() {
			@Override
			public void onSuccess(List<CategoryBean> result) {
				showCategories(result);
			}

			private void showCategories(List<CategoryBean> categories) {
				presenter.setCategories(categories);
			}

			@Override
			public void onFailed(String error, int code) {
				// The presenter is still called, with null, so it is reached on failure as well as
				// on success.
				ToastUtil.show(error);
				presenter.setCategories((List<CategoryBean>) null);
			}
		});
		categoryRequest.load();
	}

	@Override
	protected void setupTitle() {
		setTitleText("我的采购定制");
	}

	@Override
	public void showContent(boolean show) {
		// Exactly one of the two layouts is visible after each call.
		if (show) {
			contentLayout.setVisibility(View.VISIBLE);
			noNetworkLayout.setVisibility(View.GONE);
		} else {
			noNetworkLayout.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void hideLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void showLoading() {
		if (loadingDialog != null) {
			if (!(loadingDialog instanceof Dialog)) {
				loadingDialog.show();
			} else {
				VdsAgent.showDialog((Dialog) loadingDialog);
			}
		}
	}
}
