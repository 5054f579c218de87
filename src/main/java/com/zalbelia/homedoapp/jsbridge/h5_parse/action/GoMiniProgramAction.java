/*
 * Launches a WeChat mini program from an H5 click through the WeChat open SDK.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;

import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 小程序
 */
public class GoMiniProgramAction implements IH5ClickAction {
	@Override public void action(Context context, H5Bean value) {
		IWXAPI api = WXAPIFactory.createWXAPI(context,"YOUR_WECHAT_APP_ID");   //微信开放平台appid
		WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
		// userName and path come straight from the bean, and the result of sendReq is not checked,
		// so a failed launch is silent.
		req.userName = value.getUserName(); // 拉起的小程序的username
		req.path = value.getPath(); //拉起小程序页面的可带参路径，不填默认拉起小程序首页
		req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
		api.sendReq(req);
	}
}
