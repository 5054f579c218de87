/*
 * Opens a web page in the common web view. The bean's value is the URL and the bean's title is the
 * page title.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.webview.CommonWebViewActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.utils.LogUtil;

/**
 * 
 * 打开一个新的分享的浏览器
 * 
 */
public class NewBrowserAction implements IH5ClickAction {

	@Override
	public void action(Context implContext, H5Bean h5Bean) {
		
		LogUtil.e("NewBrowserAction", "bean="+h5Bean.toString());
		Intent intent=new Intent(implContext, CommonWebViewActivity.class);
		// This action reads the URL from getValue. The new-page action reads it from getKey, so
		// pages must fill the field that matches the action they call.
		intent.putExtra("url",h5Bean.getValue());
		intent.putExtra("title",h5Bean.getTitle());
		implContext.startActivity(intent);
	}
}
