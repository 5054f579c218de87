/*
 * Receives JPush broadcasts. It stores a new registration id, reports received messages and
 * notifications to PushTracker, and opens a screen when the user taps a notification. The tapped
 * notification's extras JSON is parsed into JPushExtrasBean, and its myKey chooses the module
 * chooser with a tab number, the module chooser with the whole bundle, or a web page for h5url. If
 * the app process is alive the target is started alone. Otherwise the module chooser is started
 * first and the target is stacked on top of it.
 */
package com.zalbelia.homedoapp.main;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.bean.JPushExtrasBean;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.launcher.ChooseModuleActivity;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.util.AppProcessUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.PushTracker;
import com.zalbelia.retrofit_http_library.base.HttpConfig;

import cn.jpush.android.api.JPushInterface;

public class MyReceiver extends BroadcastReceiver {

    /**
     * Looked up on the first broadcast and reused for later ones.
     */
    private NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        if(notificationManager == null){
            notificationManager = ((NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE));
        }
        Bundle bundle = intent.getExtras();
        LogUtil.i("MyReceiver", "onReceive - " + intent.getAction());

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {

            LogUtil.i("MyReceiver", "JPush用户注册成功");
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            LogUtil.i("MyReceiver", "JPush用户注册成功 RegisterId:" +regId);

            // An empty id is ignored. A non-empty one is stored in both AccountManager and
            // HttpConfig so both hold the same value.
            if(!TextUtils.isEmpty(regId)){
                AccountManager.getInstance(context).setRegisterId(regId);
                HttpConfig.newInstance(context).setRegisterId(regId);
            }

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            LogUtil.i("MyReceiver", "接受到推送下来的自定义消息");
            // Custom messages and notifications both count as received for PushTracker.
            PushTracker.getInstance().onReceived(context);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            LogUtil.i("MyReceiver", "接受到推送下来的通知");
            PushTracker.getInstance().onReceived(context);

            // Notifications also have their title, alert text and extras logged.
            logNotificationExtras(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            LogUtil.i("MyReceiver", "用户点击打开了通知");
            PushTracker.getInstance().onOpened(context);
            openNotification(context, bundle);
        } else {
            LogUtil.i("MyReceiver", "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * 打印通知的标题、内容和附加数据
     */
    private void logNotificationExtras(Context context, Bundle bundle) {
        LogUtil.i("MyReceiver", " title : " + bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
        LogUtil.i("MyReceiver", "message : " + bundle.getString(JPushInterface.EXTRA_ALERT));
        LogUtil.i("MyReceiver", "extras : " +bundle.getString(JPushInterface.EXTRA_EXTRA));
    }

    private void openNotification(Context context, Bundle bundle) {
        String extraBean = bundle.getString(JPushInterface.EXTRA_EXTRA);
        // A tap on a notification with no extras JSON opens nothing.
        if(!TextUtils.isEmpty(extraBean)) {
            JPushExtrasBean jPushExtrasBean = new Gson().fromJson(extraBean, JPushExtrasBean.class);
            int pid = AppProcessUtil.getPid(context, context.getPackageName());
            boolean isAppRunning = AppProcessUtil.isAppRunning(context, context.getPackageName());
            boolean isProcessAlive = AppProcessUtil.isProcessRunning(context, pid);
            LogUtil.i("MyReceiver", "isAppRunning="+isAppRunning+";isProcessRunning="+isProcessAlive+"h5url="+jPushExtrasBean.getH5url());
            // The app counts as running only when both the package check and the pid check pass.
            if (isAppRunning && isProcessAlive) {
                LogUtil.i("MyReceiver", "APP正在运行");
                // 应用正在运行，不需要启动应用

                Intent intent = null;
                // myKey "main" comes before "second", which comes before h5url. Integer.parseInt
                // throws NumberFormatException if tabNo is not a number.
                if("main".equals(jPushExtrasBean.getMyKey())){

                    intent = new Intent(context, ChooseModuleActivity.class);
                    intent.putExtra("tabNo", Integer.parseInt(jPushExtrasBean.getTabNo()));
                }else if("second".equals(jPushExtrasBean.getMyKey())){
                    intent = new Intent(context, ChooseModuleActivity.class);
                    // Forwards the whole push bundle so ChooseModuleActivity can read the push
                    // fields itself.
                    intent.putExtras(bundle);

                }else if(!TextUtils.isEmpty(jPushExtrasBean.getH5url())){
                    intent = new Intent(context, BrowserWebViewActivity.class);
                    intent.putExtra("url", jPushExtrasBean.getH5url());

                }
                if (intent != null) {
                    // FLAG_ACTIVITY_NEW_TASK is required because the start comes from a receiver
                    // context rather than an activity. If no branch matched, nothing is started.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }


            } else {
                LogUtil.i("MyReceiver", "APP已退出");
                // 应用退出或未启动，启动应用
                Intent activityIntent = null;
                if("main".equals(jPushExtrasBean.getMyKey())){

                    activityIntent = new Intent(context, ChooseModuleActivity.class);
                    activityIntent.putExtra("tabNo", Integer.parseInt(jPushExtrasBean.getTabNo()));

                }else if("second".equals(jPushExtrasBean.getMyKey())){
                    activityIntent = new Intent(context, ChooseModuleActivity.class);
                    activityIntent.putExtras(bundle);

                }else if(!TextUtils.isEmpty(jPushExtrasBean.getH5url())){
                    activityIntent = new Intent(context, BrowserWebViewActivity.class);
                    activityIntent.putExtra("url", jPushExtrasBean.getH5url());

                }
                // When the app was not running, the chooser is always started, even when no target
                // matched.
                Intent launchIntent = new Intent(context, ChooseModuleActivity.class);
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (activityIntent != null) {
                    activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // startActivities builds a back stack with activityIntent on top of
                    // launchIntent, so back from the target returns to ChooseModuleActivity.
                    context.startActivities(new Intent[]{launchIntent, activityIntent});
                } else {
                    context.startActivity(launchIntent);
                }
            }
        }
    }

}
