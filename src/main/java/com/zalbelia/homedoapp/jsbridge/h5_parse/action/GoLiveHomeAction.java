/*
 * Starts the live broadcast screen from an H5 click, optionally preselecting a tab.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.business.livebroadcast.LiveBroadcastActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.youth.banner.util.LogUtils;

/**
 * 直播页面
 */
public class GoLiveHomeAction implements IH5ClickAction {
	@Override public void action(final Context context, H5Bean value) {
		Intent intent = new Intent(context, LiveBroadcastActivity.class);
		String tabindex = value.getTabindex();
		try {
			// A tabindex of "2" becomes tab 2. Null or non-numeric text throws, the error is
			// logged, and the activity still opens without the extra.
			intent.putExtra("key_tab_fragment", Integer.parseInt(tabindex));
		} catch (Exception e) {
			LogUtils.e(e.toString());
		}
		context.startActivity(intent);
	}
}
