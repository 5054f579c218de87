/*
 * Web page for editing agent info, with a title-bar button whose label holds the edit state. When
 * the label is "修改", a click sends FixAgentInfo through callHDBridgeHandler and changes the label
 * to "保存". When the label is "保存", a click sends SaveAgentInfo, and the label stays until the page
 * reports saveCompanySuccess, which sets it back. Other bridge messages go to the base class. The
 * url and title come from intent extras.
 */
package com.zalbelia.homedoapp.user_page;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseWebViewActivity;
import com.zalbelia.homedoapp.h5_parse.parser.H5ActionParser;

public class EditInfoWebActivity extends BaseWebViewActivity {

	private TextView editButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.initActivity(savedInstanceState, R.layout.activity_h5_notitle);

		initViews();
		initWebView();
		enablePullDownRefresh(false);
	}

	private void initViews() {
		editButton = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
		editButton.setText("修改");
		setTitleRightView(editButton);
		editButton.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// The label itself is compared instead of a separate flag, so changing either
				// string here without the other breaks the toggle.
				if (editButton.getText().toString().equals("修改")) {
					bridgeWebView.callHandler("callHDBridgeHandler", "{\"name\":\"FixAgentInfo\"}", new CallBackFunction() {
						
						@Override
						public void onCallBack(String data) {
							
						}
					});
					editButton.setText("保存");
				}
				else if (editButton.getText().toString().equals("保存")) {
					// The label stays "保存" after this call. Only the saveCompanySuccess message in
					// handleBridgeMessage resets it, so a save that never reports success leaves
					// the button in save mode.
					bridgeWebView.callHandler("callHDBridgeHandler", "{\"name\":\"SaveAgentInfo\"}", new CallBackFunction() {

						@Override
						public void onCallBack(String data) {

						}
					});
				}
			}
		});
	}

	@Override
	protected void handleBridgeMessage(String data) {
		// The raw bridge payload is parsed into an action, and only its name is used to pick the
		// branch.
		String actionName = H5ActionParser.getInstance().parse(data).getName();

		if ("saveCompanySuccess".equals(actionName)) {
			editButton.setText("修改");
		}
		else {
			super.handleBridgeMessage(data);
		}
	}

	@Override
	protected void initIntentData() {
		// These read the same "url" and "title" extras that CompliantActivity passes when opening
		// a web page.
		url = getIntent().getStringExtra("url");
		title = getIntent().getStringExtra("title");
	}
}
