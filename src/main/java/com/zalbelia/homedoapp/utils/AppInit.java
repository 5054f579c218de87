/*
 * Process-wide singleton that starts the analytics and customer-service SDKs at most once.
 * getInstance keeps only the application context, so passing an Activity does not hold it. init is
 * synchronized and guarded by a flag.
 */
package com.zalbelia.homedoapp.utils;

import android.content.Context;

import com.meituan.android.walle.WalleChannelReader;
import com.umeng.commonsdk.UMConfigure;

/**
 * 用户同意隐私协议后初始化第三方 SDK(同意前只做友盟的预初始化，见 BaseApplication)
 */
public class AppInit {

    private static AppInit instance;
    private final Context mContext;
    private boolean inited;

    private AppInit(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized AppInit getInstance(Context context) {
        if (instance == null) {
            instance = new AppInit(context);
        }
        return instance;
    }

    /**
     * 只初始化一次
     */
    public synchronized void init() {
        if (inited) {
            return;
        }
        // The flag is set before the SDK calls, so if one of them throws, later init calls still
        // return early. "未知" is the channel used when none can be read from the installed package.
        inited = true;
        // 友盟统计
        UMConfigure.init(mContext, "YOUR_UMENG_APP_KEY", WalleChannelReader.getChannel(mContext, "未知"),
                UMConfigure.DEVICE_TYPE_PHONE, "");
        // 小能客服
        XiaoNengChatUtil.init(mContext);
    }
}
