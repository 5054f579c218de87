/*
 * Opens a job post detail by job type from an H5 click. Types "0" and "1" open the ordinary post
 * detail and "2" opens the spot work post detail, each given the job id.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.findsomeone.activity.PostDetailActivity;
import com.zalbelia.homedoapp.business.findsomeone.activity.SpotWorkPostDetailActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 跳转招聘详情
 */
public class JobDetailAction implements IH5ClickAction {
	@Override
	public void action(Context context, H5Bean value) {
		Intent intent = null;
		if (TextUtils.equals(value.getJobtype(), "0")) {
			//普通招聘
			intent = new Intent(context, PostDetailActivity.class);
			intent.putExtra("id", value.getJobid());


		} else if (TextUtils.equals(value.getJobtype(), "1")) {
			//普通招聘
			intent = new Intent(context, PostDetailActivity.class);
			intent.putExtra("id", value.getJobid());


		} else if (TextUtils.equals(value.getJobtype(), "2")) {
			//定点单
			intent = new Intent(context, SpotWorkPostDetailActivity.class);
			intent.putExtra("id", value.getJobid());
		}
		// Any other type, including null, leaves the intent null, so nothing is started.
		if (intent != null) {
			context.startActivity(intent);
		}
	}

}
