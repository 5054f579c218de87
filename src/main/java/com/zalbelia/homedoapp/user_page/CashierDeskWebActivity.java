/*
 * Cashier web page with no behavior of its own; everything, including onCreate, comes from
 * BridgeWebviewActivity.
 */
package com.zalbelia.homedoapp.user_page;

import android.os.Bundle;

import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;

/**
 * 收银台
 */
public class CashierDeskWebActivity extends BridgeWebviewActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
