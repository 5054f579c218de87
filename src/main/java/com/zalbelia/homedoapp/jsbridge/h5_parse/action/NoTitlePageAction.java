/*
 * Opens the bean's value as a URL in a browser page with the title bar hidden. An empty value is
 * ignored.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 新一页面中打开，无title ，不可分享
 * 
 * 
 */
public class NoTitlePageAction implements IH5ClickAction {

	@Override
	public void action(Context implContext, H5Bean h5Bean) {
		
		// TextUtils.isEmpty covers both null and "", so neither ever starts an activity.
		if(TextUtils.isEmpty(h5Bean.getValue())){
			return;
		}
		Intent intent=new Intent(implContext, BrowserWebViewActivity.class);
		intent.putExtra("hide.title", true);
		intent.putExtra("url",h5Bean.getValue());
		implContext.startActivity(intent);
	}
	
}
