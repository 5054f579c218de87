/*
 * Opens a web page in the common web view. It takes the URL from the bean's key and the title from
 * the bean's title.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.webview.CommonWebViewActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.utils.LogUtil;

/**
 * 在新页面中打开
 * 
 * 
 */
public class NewPageAction implements IH5ClickAction {

	@Override
	public void action(Context implContext, H5Bean h5Bean) {
		LogUtil.e("NewPageAction", "bean="+h5Bean.toString());
		
		Intent intent=new Intent(implContext, CommonWebViewActivity.class);
		// The URL is read from the key field, not the value field, so the page must put the link
		// there.
		intent.putExtra("url",h5Bean.getKey());
		intent.putExtra("title",h5Bean.getTitle());
		implContext.startActivity(intent);
		
	}
	
}
