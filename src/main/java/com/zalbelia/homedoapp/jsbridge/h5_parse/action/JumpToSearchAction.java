/*
 * Opens the search entry screen from an H5 click. The bean is ignored and no search term is
 * passed.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.business.findgoods.activity.search.NewSearchNewActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 搜索入口
 */
public class JumpToSearchAction implements IH5ClickAction {

	@Override
	public void action(Context context, H5Bean value) {
		Intent intent = new Intent(context, NewSearchNewActivity.class);
		context.startActivity(intent);
	}

}
