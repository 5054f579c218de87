/*
 * Opens the industry knowledge home screen on every click. Nothing is read from the bean, so any
 * payload leads to the same screen.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.business.industryknowledge.activity.KnowledgeMainActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 行业知识主页
 * 
 * 
 */
public class KnowledgeHomeAction implements IH5ClickAction {

	@Override
	public void action(Context implContext, H5Bean h5Bean) {
		Intent intent=new Intent(implContext, KnowledgeMainActivity.class);
			implContext.startActivity(intent);
	}

}
