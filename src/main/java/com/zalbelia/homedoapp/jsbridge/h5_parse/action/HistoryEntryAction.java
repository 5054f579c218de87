/*
 * Opens the account save result screen from an H5 click, but only after a login check passes.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.user.AccountSaveResultActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.utils.CheckLoginTask;

/**
 * 我要补录
 *
 */
public class HistoryEntryAction implements IH5ClickAction {

	@Override
	public void action(Context context, H5Bean value) {
		// When checkIsLogin returns false, the method stops and nothing is opened.
		if (!CheckLoginTask.checkIsLogin(context, 0))
			return;

		Intent intent = new Intent(context, AccountSaveResultActivity.class);
		context.startActivity(intent);
	}

}
