/*
 * Lazily created singleton that supplies device identifiers and build properties. The identifier
 * methods use three stores: the IMEI preference file, which caches the telephony device id, and
 * the android ID and UUID kept by HttpConfig. getDiviceId falls back through them in that order,
 * while getAndroidId, getAndroidIdNew and getIMEI return null until AppConfig reports that the
 * user has agreed.
 */
package com.zalbelia.homedoapp.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;

/**
 * Description: android app 的设备的辅助类
 */
public class GetDiviceInfoUtil {

    /**
     * The telephony service is taken from the application context once, when the singleton is
     * built.
     */
    private TelephonyManager tm;
    private static GetDiviceInfoUtil instance = null;

    private GetDiviceInfoUtil() {
        tm = (TelephonyManager) BaseApplication.getAppContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static GetDiviceInfoUtil getInstance() {
        // The null check is repeated inside the lock so that two threads racing here build only
        // one instance.
        if (instance == null) {
            synchronized (GetDiviceInfoUtil.class) {
                if (instance == null) {
                    instance = new GetDiviceInfoUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 获得设备硬件标识
     *
     * @return 设备硬件标识
     */
    @SuppressLint("MissingPermission")
    public String getDiviceId(Context con) {
        String mIMEI = null;
        // The IMEI branch runs only with READ_PHONE_STATE granted; when the preference holds the
        // default "0", the id is read again, with null stored on Android 10 (Q) and later and the
        // TelephonyManager value stored on earlier versions.
        if (ContextCompat.checkSelfPermission(con, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
                SharedPreferences sp1 = con.getSharedPreferences("IMEI", Context.MODE_PRIVATE);
                Editor editor = sp1.edit();
                mIMEI = sp1.getString("imei", "0");
                if (mIMEI == "0") {
                    mIMEI = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        editor.putString("imei", null).commit();
                    } else {
                        mIMEI = this.tm.getDeviceId();
                        editor.putString("imei", mIMEI).commit();
                    }
                }
        }

        // The next fallback is the android ID kept in HttpConfig, read from Settings.Secure and
        // stored there on first use.
        if (TextUtils.isEmpty(mIMEI)) {
            if (TextUtils.isEmpty(HttpConfig.newInstance(con).getAndroidID())) {
                mIMEI = Settings.Secure.getString(BaseApplication.getAppContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                HttpConfig.newInstance(con).setAndroidID(mIMEI);
            } else {
                mIMEI = HttpConfig.newInstance(con).getAndroidID();
            }
        }

        // The last fallback is the stored UUID; the value "android00000" is replaced by a new one
        // from IDGenerator and saved, so later calls reuse it.
        if (TextUtils.isEmpty(mIMEI)) {
            mIMEI = HttpConfig.newInstance(con).getUUID();
            if ("android00000".equals(mIMEI)) {
                mIMEI = IDGenerator.getUUID();
                HttpConfig.newInstance(con).setUUID(mIMEI);
            }
        }
        return mIMEI;
    }

    /**
     * 获得设备硬件标识
     *
     * @return 设备硬件标识
     */
    @SuppressLint("MissingPermission")
    public String getAndroidId() {

        // Returns null until the user agreement is recorded in AppConfig, and unlike
        // getAndroidIdNew it reads Settings.Secure on every call without storing the value.
        if (!AppConfig.getInstance(BaseApplication.getAppContext()).isAgree()) {
            return null;
        }

        String id = Settings.Secure.getString(
                BaseApplication.getAppContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        return id;
    }

    @SuppressLint("MissingPermission")
    public String getAndroidIdNew(Context con) {

        String id;

        if (!AppConfig.getInstance(BaseApplication.getAppContext()).isAgree()) {
            return null;
        }

        // The first call stores the Settings.Secure value in HttpConfig and later calls return the
        // stored value, so this method and getDiviceId share one cached android ID.
        if (TextUtils.isEmpty(HttpConfig.newInstance(con).getAndroidID())) {

            id = Settings.Secure.getString(BaseApplication.getAppContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            HttpConfig.newInstance(con).setAndroidID(id);

        } else {

            id = HttpConfig.newInstance(con).getAndroidID();

        }
        return id;
    }

    /**
     * 获得设备IMEI标识
     *
     * @return 设备IMEI标识
     */
    @SuppressLint("MissingPermission")
    public String getIMEI(Context con) {

        String mIMEI = null;

        if (!AppConfig.getInstance(BaseApplication.getAppContext()).isAgree()) {
            return null;
        }

        // Uses the same IMEI cache as getDiviceId, but on Android 10 and later the value stays
        // null and that null is written back, and no android ID or UUID fallback is tried.
        if (ContextCompat.checkSelfPermission(con, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
                SharedPreferences sp1 = con.getSharedPreferences("IMEI", Context.MODE_PRIVATE);
                Editor editor = sp1.edit();
                mIMEI = sp1.getString("imei", "0");
                if (mIMEI == "0") {
                    mIMEI = null;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        mIMEI = this.tm.getDeviceId();
                    }
                    editor.putString("imei", mIMEI).commit();
                }
        }
        return mIMEI;
    }

    /**
     * 获得设备的 software version
     *
     * @return 设备的系统版本
     */
    public String getDiviceVersion() {
        // This getter and the ones below read static Build fields and need neither a permission
        // nor the agreement check.
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 获得设备的型号
     *
     * @return 设备的型号
     */
    public String getDiviceModel() {
        return android.os.Build.MODEL;
    }

    /**
     * 获得设备的商标
     *
     * @return 设备的商标
     */
    public String getDiviceBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * 获得硬件型号
     *
     * @return 获得硬件型号
     */
    public String getDiviceProduct() {
        return android.os.Build.PRODUCT;
    }

    public String getSerial() {
            return android.os.Build.SERIAL;
    }
}
