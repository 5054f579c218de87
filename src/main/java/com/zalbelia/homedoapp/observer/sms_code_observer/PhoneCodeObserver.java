/*
 * Watches SMS content changes and picks a verification code out of the newest inbox message. On
 * each change it queries the inbox newest first and checks the top message's body for a fixed
 * keyword. It then takes the first run of 4 to 6 digits and posts it to the supplied Handler as a
 * MSG_RECEIVED_CODE message whose obj is the code string.
 */
package com.zalbelia.homedoapp.observer.sms_code_observer;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

// ContentObserver 用于监听数据库的变化，需要调用ContentResolver的registerContentObserver（）方法去
// 设置和绑定所要监听的数据的Uri。监听多个Uri时必须多次调用registerContentObserver（）
public class PhoneCodeObserver extends ContentObserver {
    public static final int MSG_RECEIVED_CODE = 1;
    private Handler mHandler;
    private Context mContext;

    public PhoneCodeObserver(Context context, Handler handler) {
        super(handler);
        this.mHandler = handler;
        this.mContext = context;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        // A change reported on the raw URI is skipped, so only other notifications trigger the
        // inbox read.
        if (uri.toString().equals("content://sms/raw")) {
            return;
        }
        Uri inboxUri = Uri.parse("content://sms/inbox");
        Cursor c = null;
        try {
            // "date desc" puts the newest message in the first row, which is the only row read.
            c = mContext.getContentResolver().query(inboxUri, null, null, null, "date desc");
            if (c == null) {
                return;
            }
        } catch (Exception e) {
            return;
        }
        if (c.moveToFirst()) {
            String address = c.getString(c.getColumnIndex("address"));
            String body = c.getString(c.getColumnIndex("body"));
            Log.e("DEBUG", "发件人为：" + address);
            //匹配的内容是河姆渡的短信验证码
            if (body.contains("河姆渡")) {
                //正则表达式
                Pattern r = Pattern.compile("(\\d{4,6})");
                Matcher m = r.matcher(body);
                // The earliest run of four or more digits wins. A body containing "code 482913"
                // yields "482913", while an eight-digit run yields only its first six digits.
                if (m.find()) {
                    String code = m.group(0);
                    // 将验证码返回给前台页面
                    mHandler.obtainMessage(MSG_RECEIVED_CODE, code).sendToTarget();
                }
            }
        }
        c.close();
    }
}
