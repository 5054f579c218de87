/*
 * Opens the knowledge search screen on every click. No bean field is read, and no search text is
 * passed on.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.business.industryknowledge.activity.KnowSearchActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 打开知识搜索页
 * 
 * 
 */
public class KnowledgeSearchAction implements IH5ClickAction {

	@Override
	public void action(Context implContext, H5Bean h5Bean) {
		Intent intent=new Intent(implContext, KnowSearchActivity.class);//知识搜索页
				implContext.startActivity(intent);
	}

}
