/*
 * Opens a web page in the in-app browser with sharing turned on. The URL comes from the bean's key
 * and the title from the bean's title.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.utils.LogUtil;

/**
 * 
 * 老的打开一个新的分享的浏览器
 * 
 */
public class OldBrowserAction implements IH5ClickAction {

	@Override
	public void action(Context implContext, H5Bean h5Bean) {
		LogUtil.e("OldBrowserAction", "bean="+h5Bean.toString());
		
		Intent intent=new Intent(implContext, BrowserWebViewActivity.class);
		// The URL is read from the key field, as in the new-page action. Passing "share" as true
		// turns on sharing in the browser.
		intent.putExtra("url",h5Bean.getKey());
		intent.putExtra("title",h5Bean.getTitle());
		intent.putExtra("share",true);
		implContext.startActivity(intent);
	}

}
