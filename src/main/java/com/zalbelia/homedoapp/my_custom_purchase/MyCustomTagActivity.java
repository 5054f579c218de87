/*
 * Loads a category tree once, on creation, gives it to a presenter, and shows the tags of one
 * category at a time. The first category's tags appear when the tree arrives. Later,
 * onCategorySelected, which is part of the CustomTagView interface passed to the presenter by
 * setView, swaps in the tags of the chosen category.
 */
package com.zalbelia.homedoapp.my_custom_purchase;

import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.request.custompurchase.CategoryTreeRequest;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.category.CategoryBean;
import com.zalbelia.homedoapp.my_custom_purchase.presenter.CustomTagPresenter;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.List;

public class MyCustomTagActivity extends TitleActivity implements CustomTagPresenter.CustomTagView {

	CustomTagPresenter presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreateWithLayout(savedInstanceState, R.layout.activity_my_custom_tag);
		initTitleBar();
		presenter = new CustomTagPresenter(getWindow(), this);
		presenter.setView(this);
		loadCategories();
	}

	private void loadCategories() {
		CategoryTreeRequest categoryRequest = new CategoryTreeRequest(this);
		categoryRequest.setListener(new BaseHttpRequest.IRequestListener<List<CategoryBean>>() {
			@Override
			public void onSuccess(List<CategoryBean> result) {
				showCategories(result);
			}

			private void showCategories(List<CategoryBean> categories) {
				// A null tree is ignored without a message; an empty one reaches the presenter,
				// but no tags are shown.
				if (categories != null) {
					presenter.setCategories(categories);
					// Show the tags of the first category by default
					if (!categories.isEmpty()) {
						showTags(categories.get(0).getDatas());
					}
				}
			}

			@Override
			public void onFailed(String error, int code) {
				ToastUtil.show(error);
			}
		});
		categoryRequest.load();
	}

	private void showTags(List<CategoryBean> categories) {
		// Null tag lists are skipped, so the presenter is not called for them.
		if (categories != null) {
			presenter.setTags(categories);
		}
	}

	@Override
	protected void setupTitle() {
		setTitleText("我的采购定制");
	}

	@Override
	public void onCategorySelected(CategoryBean category) {
		showTags(category.getDatas());
	}
}
