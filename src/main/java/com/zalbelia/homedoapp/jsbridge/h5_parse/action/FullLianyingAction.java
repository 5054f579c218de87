/*
 * Opens the whole-house joint-venture goods page for an H5 click, choosing a native screen or a
 * web page by a server flag. The native path passes spuid and id, and the web path loads the
 * bean's value as a URL with the title bar hidden.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsAllDetailActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;

/**
 * 全屋联营
 */
public class FullLianyingAction implements IH5ClickAction {
	@Override public void action(Context context, H5Bean value) {
		if (HttpConfig.newInstance(context).getApp_IsNativePage()) {
			// A null or empty id is replaced with "" so the native screen always receives a
			// non-null string.
			if (value.getId() == null || TextUtils.isEmpty(value.getId())) {
				value.setId("");
			}
			GoodsAllDetailActivity.ToGoodsLianYinActivity(context, value.getSpuid(), value.getId());
		} else {
			Intent intent = new Intent(context, BrowserWebViewActivity.class);
			intent.putExtra("url", value.getValue());
			intent.putExtra("hide.title", true);
			context.startActivity(intent);
		}
	}
}
