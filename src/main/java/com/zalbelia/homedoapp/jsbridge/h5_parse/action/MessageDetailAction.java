/*
 * Opens the detail screen for one knowledge message. The message id comes from the bean.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.business.industryknowledge.activity.MessageDetailActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 知识消息详情
 * 
 * 
 */
public class MessageDetailAction implements IH5ClickAction {

	@Override
	public void action(Context implContext, H5Bean h5Bean) {
		Intent intent=new Intent(implContext, MessageDetailActivity.class);
		// The message id is passed under the generic key "id".
		intent.putExtra("id",h5Bean.getMessageid());
		implContext.startActivity(intent);
	}

}
