/*
 * Hosts the shopping cart fragment full-screen as its own activity and hides the inherited title
 * bar. BaseApplication.e is false while this activity exists and is set back to true in onDestroy,
 * before the superclass runs.
 */
package com.zalbelia.homedoapp.shoppingcart_page;

import android.os.Bundle;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.base.TitleActivity;

public class ShoppingCartActivity extends TitleActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		BaseApplication.e = false;
		super.initContentView(savedInstanceState, R.layout.activity_shopping_cart);
		findViewById(R.id.layout_title).setVisibility(View.GONE);
		showFragment(R.id.container, ShoppingCartPageFragment.newActivityInstance(true));
	}

	@Override
	protected void initTitle() {
		setTitleText(getString(R.string.shopping_cart));
	}

	@Override
	protected void onDestroy() {
		BaseApplication.e = true;
		super.onDestroy();
	}
}
