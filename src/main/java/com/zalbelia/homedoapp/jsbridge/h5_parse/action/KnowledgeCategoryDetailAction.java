/*
 * Opens the detail screen for one knowledge category. The category id comes from the bean.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.business.industryknowledge.activity.CategoryDetailActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 打开知识分类详情的页面
 * 
 * 
 */
public class KnowledgeCategoryDetailAction implements IH5ClickAction {

	@Override
	public void action(Context implContext, H5Bean h5Bean) {
		Intent intent=new Intent(implContext, CategoryDetailActivity.class);
		// The category id travels under the generic key "id", which the category screen must read
		// by that name.
		intent.putExtra("id",h5Bean.getCategoryid());
		implContext.startActivity(intent);
	}

}
