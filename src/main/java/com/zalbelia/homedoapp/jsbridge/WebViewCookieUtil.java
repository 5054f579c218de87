/*
 * Copies the app's session and device state into the WebView cookie jar for a page URL. setCookie
 * first clears every WebView cookie, then replays each cookie saved in CustomCookieStore, then
 * writes a fixed set of app cookies scoped to .mall.example, and finally persists them. These
 * fixed cookies carry the access token, device ids, versions, account id, notch height, analytics
 * ids and city. The shared instance from newInstance keeps HMD_S between calls, so setHMDS must
 * run before setCookie for that cookie to be written.
 */
package com.zalbelia.homedoapp.jsbridge;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.obtaren.ObtarenAgent;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.utils.ObtarenAgentUtils;
import com.zalbelia.homedoapp.utils.CheckThirdPartyClients;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.NotchUtils;
import com.zalbelia.homedoapp.utils.TextUtil;
import com.zalbelia.homedoapp.utils.cookie.CustomCookieStore;

import java.util.List;

import okhttp3.Cookie;

public class WebViewCookieUtil {

    /**
     * Created lazily by newInstance; afterwards every caller shares it and the HMD_S value it
     * holds.
     */
    private static WebViewCookieUtil instance;
    private String HMD_S;


    private WebViewCookieUtil() {

    }

    /**
     * Returns the single shared instance, creating it on the first call under the class lock.
     */
    public static WebViewCookieUtil newInstance(Context context) {
        if (instance == null) {
            synchronized (WebViewCookieUtil.class) {
                if (instance == null) {
                    instance = new WebViewCookieUtil();
                }
            }
        }
        return instance;
    }


    public void setCookie(String url) {
        // A null or empty url returns early, leaving the existing WebView cookies untouched.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        CustomCookieStore customCookieStore = new CustomCookieStore(BaseApplication.getAppContext());
        List<Cookie> cookies = customCookieStore.getCookies();
        // Clears cookies for every site, not just this url, so only the cookies written below
        // remain afterwards.
        cookieManager.removeAllCookie();
        for (int i = 0; i < cookies.size(); i++) {
            Cookie cookie = cookies.get(i);
            if (cookie != null) {
                // okhttp3 Cookie.toString gives a Set-Cookie style string with the cookie's own
                // domain and path attributes.
                String cookieString = cookie.toString();
                cookieManager.setCookie(url, cookieString);
            }
        }
        cookieManager.setCookie(url, "utime=1440" + ";domain=.mall.example;path=/");
        cookieManager.setCookie(url, "zalbelia_port=app" + ";domain=.mall.example;path=/");
        String accesstoken = AppConfig.getInstance(BaseApplication.getAppContext()).getAccesstoken();
        // ticket and zalbelia_key both carry the access token. With no token, neither is written,
        // and the clear above has already removed any old values.
        if (!TextUtils.isEmpty(accesstoken)) {
            cookieManager.setCookie(url, "ticket=" + accesstoken + ";domain=.mall.example;path=/");
            cookieManager.setCookie(url, "zalbelia_key=" + accesstoken + ";domain=.mall.example;path=/");
        }
        cookieManager.setCookie(url, "zalbelia_identifer=" + HttpConfig.newInstance(BaseApplication.getAppContext()).getDeviceId() + ";domain=.mall.example;path=/");
        cookieManager.setCookie(url, "zalbelia_version=" + TextUtil.formatVersion(HttpConfig.newInstance(BaseApplication.getAppContext()).getVersion()) + ";domain=.mall.example;path=/");
        cookieManager.setCookie(url, "x-version=" + TextUtil.formatVersion(HttpConfig.newInstance(BaseApplication.getAppContext()).getVersion()) + ";domain=.mall.example;path=/");
        cookieManager.setCookie(url, "server_version=" + TextUtil.formatVersion(AppConfig.getInstance(BaseApplication.getAppContext()).getNewestVersion()) + ";domain=.mall.example;path=/");
        cookieManager.setCookie(url, "wechat_status=" + CheckThirdPartyClients.isWeixinAvilible(BaseApplication.getAppContext()) + ";domain=.mall.example;path=/");
        cookieManager.setCookie(url, "AccountId=" + UserInfoConfig.getInstance(BaseApplication.getAppContext()).getAccountId() + ";domain=.mall.example;path=/");
        cookieManager.setCookie(url, "bangsHeight=" + NotchUtils.notchsupport(BaseApplication.getAppContext()) + ";domain=.mall.example;path=/");
        cookieManager.setCookie(url, "obtaren_device=" + ObtarenAgentUtils.DeviceJson(BaseApplication.getAppContext()) + ";domain=.mall.example;path=/");
        cookieManager.setCookie(url, "deviceId=" + HttpConfig.newInstance(BaseApplication.getAppContext()).getAppOffLineId() + ";domain=.mall.example;path=/");
        cookieManager.setCookie(url, "ygData=" + ObtarenAgent.getDistinctId(BaseApplication.getAppContext()) + ";domain=.mall.example;path=/");
        // City is the only value that is URI-encoded here; every other value is written as
        // returned.
        cookieManager.setCookie(url, "city=" + Uri.encode(HttpConfig.newInstance(BaseApplication.getAppContext()).getCity()) + ";domain=.mall.example;path=/");
        cookieManager.setCookie(url, "current_version=" + HttpConfig.newInstance(BaseApplication.getAppContext()).getVersion() + ";domain=.mall.example;path=/");
        cookieManager.setCookie(url, "new_server_version=" + AppConfig.getInstance(BaseApplication.getAppContext()).getNewServerVersion() + ";domain=.mall.example;path=/");
        // Written only after setHMDS has stored a non-empty value; the value then stays on the
        // shared instance for later calls.
        if (!TextUtils.isEmpty(HMD_S)) {
            cookieManager.setCookie(url, "HMD_S=" + HMD_S + ";domain=.mall.example;path=/");
        }

        // flush exists from API 21; older devices need CookieSyncManager to be created before sync
        // is called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            CookieSyncManager.createInstance(BaseApplication.getAppContext());
            CookieSyncManager.getInstance().sync();
        }
        LogUtil.e("WEBVIEWTEXT", "url = " + url);
    }

    public void setHMDS(String HMD_S) {
        this.HMD_S = HMD_S;
    }
}
