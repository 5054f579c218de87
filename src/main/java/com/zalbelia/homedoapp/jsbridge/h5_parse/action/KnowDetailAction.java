/*
 * Opens the detail screen for one industry knowledge question. The page supplies the question id
 * through the bean.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.business.industryknowledge.activity.KnowDetailActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 行业知识详情
 * 
 * 
 */
public class KnowDetailAction implements IH5ClickAction {

	@Override
	public void action(Context implContext, H5Bean h5Bean) {
		Intent intent=new Intent(implContext,KnowDetailActivity.class);
		// The key is camel-case "questionId", while the bean getter is getQuestionid; the detail
		// screen must read this exact key.
		intent.putExtra("questionId",h5Bean.getQuestionid());
		implContext.startActivity(intent);
	}

}
