/*
 * Handles JPush broadcasts. On registration it stores the registration ID, and for custom messages
 * and arriving notifications it only logs. When a notification is opened, its JSON extra is parsed
 * into a JPushExtrasBean, whose myKey or h5url chooses the screen to start. If the app is not
 * running, MainActivity is launched beneath that screen in one startActivities call.
 */
package com.zalbelia.homedoapp.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.bean.JPushExtrasBean;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.utils.AppStatusUtils;
import com.zalbelia.homedoapp.utils.LogUtil;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "MyReceiver";

	private NotificationManager nm;

	@Override
	public void onReceive(Context context, Intent intent) {
		if(nm == null) {
			// Looked up only on the first broadcast this receiver instance handles.
			nm = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		Bundle bundle = intent.getExtras();
		LogUtil.d(TAG,"onReceive - "+ intent.getAction());

		if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
			LogUtil.d(TAG,"JPush用户注册成功");
			String RegisterId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
			LogUtil.d(TAG, "JPush用户注册成功" + " RegisterId:" + RegisterId);
			// Only a non-empty ID is written, and it goes to both AppConfig and HttpConfig.
			if(!TextUtils.isEmpty(RegisterId)) {
				AppConfig.getInstance(context).setRegisterId(RegisterId);
				HttpConfig.newInstance(context).setRegisterId(RegisterId);
			}
		} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
			LogUtil.d(TAG,"接受到推送下来的自定义消息");
		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
			LogUtil.d(TAG,"接受到推送下来的通知");

			receivingNotification(context,bundle);
		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
			LogUtil.d(TAG,"用户点击打开了通知");

			openNotification(context,bundle);


		} else {
			LogUtil.d(TAG,"Unhandled intent - " + intent.getAction());
		}
	}

	/**
	 * 打开通知
	 * @param context
	 * @param bundle
	 */
	private void openNotification(Context context, Bundle bundle) {
		// Without the JSON extra there is nothing to route, so opening the notification does
		// nothing.
		String extra=bundle.getString("cn.jpush.android.EXTRA");
		if(TextUtils.isEmpty(extra))
			return;
		Gson gson=new Gson();
		JPushExtrasBean bean=gson.fromJson(extra, JPushExtrasBean.class);

		// isProcessRunning needs the app's uid. Both checks must be true for the app to count as
		// running.
		int lastID = AppStatusUtils.getPackageUid(context, context.getPackageName()); //App的uid
		boolean isAppRunning = AppStatusUtils.isAppRunning(context, context.getPackageName());
		boolean isProcessRunning = AppStatusUtils.isProcessRunning(context, lastID);
		LogUtil.d(TAG, "isAppRunning="+isAppRunning+";isProcessRunning="+isProcessRunning+"h5url="+bean.getH5url());
		if(isAppRunning&&isProcessRunning){
			//app正在运行
			Intent mIntent = null;
			LogUtil.d(TAG, "APP正在运行");
			// Order decides the target: "main" wins over "second", and h5url is used only when
			// myKey matches neither. For example, myKey "second" with an h5url opens MainActivity,
			// not the web view.
			if("main".equals(bean.getMyKey())) {
				mIntent = new Intent(context, MainActivity.class);
				// tabNo must be a numeric string, so "2" gives tab 2. A null or non-numeric value
				// makes Integer.parseInt throw NumberFormatException.
				mIntent.putExtra("tabNo", Integer.parseInt(bean.getTabNo()));
			}
			else if("second".equals(bean.getMyKey())){
				mIntent = new Intent(context, MainActivity.class);
				// Forwards every extra of the JPush bundle, including the raw JSON, to
				// MainActivity.
				mIntent.putExtras(bundle);
			}
			else if(!TextUtils.isEmpty(bean.getH5url())){
				//自定义h5地址，打开webview
				mIntent = new Intent(context, BrowserWebViewActivity.class);
				mIntent.putExtra("url", bean.getH5url());
			}
			// Neither key matched and there is no h5url, so nothing is started.
			if(mIntent == null)
				return;
			// NEW_TASK is required because the receiver's Context is not an Activity.
			mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(mIntent);
		}else{
			LogUtil.d(TAG, "APP已退出");
			//app已退出
			Intent mIntent = null;
			if("main".equals(bean.getMyKey())) {
				mIntent = new Intent(context, MainActivity.class);//启动自定义的Activity
				mIntent.putExtra("tabNo", Integer.parseInt(bean.getTabNo()));
			}
			else if("second".equals(bean.getMyKey())){
				mIntent = new Intent(context, MainActivity.class);
				mIntent.putExtras(bundle);
			}
			else if(!TextUtils.isEmpty(bean.getH5url())){
				//自定义h5地址，打开webview
				mIntent = new Intent(context, BrowserWebViewActivity.class);
				mIntent.putExtra("url", bean.getH5url());
			}
			if(mIntent == null)
				return;
			mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			// MainActivity comes first in the array, so it sits beneath the target and back
			// returns to it.
			Intent intent1=new Intent(context, MainActivity.class);
			intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			context.startActivities(new Intent[]{intent1,mIntent});
		}
	}

	/**
	 * 接受通知
	 * @param context
	 * @param bundle
	 */
	private void receivingNotification(Context context, Bundle bundle){
		// Only logs the title, alert text and JSON extra. No other action is taken for an arriving
		// notification.
		String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
		LogUtil.d(TAG, " title : " + title);
		String message = bundle.getString("cn.jpush.android.ALERT");
		LogUtil.d(TAG, "message : " + message);
		String extras = bundle.getString("cn.jpush.android.EXTRA");
		LogUtil.d(TAG, "extras : " + extras);
	}

	/**
	 * 跳转到app入口页
	 */
	private void entryApp(Context context) {
		Intent i = new Intent(context, MainActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
	}

}
