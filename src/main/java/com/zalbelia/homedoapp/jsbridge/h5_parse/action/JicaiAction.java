/*
 * Opens the bean's URL in the bridge web view with the bean's title, passing both unchanged and
 * without any login check.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 计采单
 */
public class JicaiAction implements IH5ClickAction {

	@Override
	public void action(Context context, H5Bean value) {
		Intent intent = new Intent(context, BridgeWebviewActivity.class);
		intent.putExtra("url", value.getValue());
		intent.putExtra("title", value.getTitle());
		context.startActivity(intent);
	}

}
