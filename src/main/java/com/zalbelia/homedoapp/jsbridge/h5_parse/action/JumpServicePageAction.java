/*
 * Handles this H5 click type by doing nothing, because its action body is empty.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;

import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 服务页面
 */
public class JumpServicePageAction implements IH5ClickAction {

	@Override
	public void action(Context context, H5Bean value) {
	}

}
