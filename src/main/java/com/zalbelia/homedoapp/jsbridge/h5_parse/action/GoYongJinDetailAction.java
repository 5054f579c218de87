/*
 * Opens one of several commission or friend web pages from an H5 click, chosen by the bean's name.
 * All pages share one URL built from the server address, the bean's value and the access token.
 * Only the target activity and title differ.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.member.BlueTitleH5WebActivity;
import com.zalbelia.homedoapp.activity.member.IncomeListWebActivity;
import com.zalbelia.homedoapp.activity.member.NowMonthWebActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.LogUtil;

/**
 * 当月佣金/我的佣金/佣金明细
 */
public class GoYongJinDetailAction implements IH5ClickAction {
	@Override public void action(Context context, H5Bean value) {
		// The token is joined with "&", so the value must already carry a query part. For example,
		// value "/m?x=1" gives the address + "/m?x=1&key=" + token.
		String url = ConstUrl.getServerAddress() + value.getValue() + "&key="
				+ AppConfig.getInstance(context).getAccesstoken();
		// getName must not be null because equals is called on it. The names are distinct, so at
		// most one branch runs.
		if (value.getName().equals("currentmonthcommission")) {//当月佣金
			Intent intent1 = new Intent(context, NowMonthWebActivity.class);
			intent1.putExtra("url", url);
			intent1.putExtra("title", "当月佣金");
			context.startActivity(intent1);
		}
		if (value.getName().equals("mycommission")) {//我的佣金
			Intent intent1 = new Intent(context, IncomeListWebActivity.class);
			intent1.putExtra("url", url);
			intent1.putExtra("title", "我的佣金");
			context.startActivity(intent1);
		}
		if (value.getName().equals("commissiondetail")) {//佣金明细
			Intent intent1 = new Intent(context, NowMonthWebActivity.class);
			intent1.putExtra("url", url);
			intent1.putExtra("title", "佣金明细");
			context.startActivity(intent1);
		}
		if (value.getName().equals("myfrienddetail")) {//好友详情
			Intent intent1 = new Intent(context, BlueTitleH5WebActivity.class);
			intent1.putExtra("url", url);
			intent1.putExtra("title", "好友详情");
			context.startActivity(intent1);
		}
		// This name only logs and opens nothing.
		if (value.getName().equals("cpscertification")) {// 机构列表
			//待处理。。。。。。。
			LogUtil.e("1312321321",""+value.getName());
		}
	}
}
