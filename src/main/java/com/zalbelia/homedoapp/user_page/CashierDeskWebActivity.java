package com.zalbelia.homedoapp.user_page;

import android.os.Bundle;

import com.zalbelia.homedoapp.h5_parse.activity.BridgeWebviewActivity;

/**
 * 收银台
 */
public class CashierDeskWebActivity extends BridgeWebviewActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
