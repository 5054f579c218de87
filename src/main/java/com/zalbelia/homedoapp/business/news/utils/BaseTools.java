/*
 * Static helpers check a URL for a video suffix, read the screen width, and parse an account id
 * out of a token into UserInfoConfig. The instance methods drive the live account flow. regesterVh
 * requests live credentials when the SDK has no logged-in user and stores them in the
 * application's shared Param. It can then pass them to vhLogin, and it calls getVhInfo to copy
 * email and nickname into Param. Each request reports back through listener callbacks, so each
 * step starts only after the previous one returns.
 */
package com.zalbelia.homedoapp.business.news.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveVhInfoResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveVhRegisterInfoResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveRegisterVhRequest;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveVhInfoRequest;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.Param;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.data.UserInfo;
import com.pelvador.business.data.source.UserInfoDataSource;
import com.youth.banner.util.LogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BaseTools {

    private static BaseTools baseTools;
    /**
     * Suffixes are matched as plain, case-sensitive substrings: "clip.mp4?x=1" passes, "clip.MP4"
     * does not.
     */
    private static String[] videoArrays = {".3gp", ".avi", ".mp4", ".flv", ".m3u8", ".m4v", ".mkv", ".rmvb", ".vob", ".mpe", ".dv"};

    /**
     * Returns false for a null or empty url, and true as soon as any suffix appears anywhere in
     * it, not only at the end.
     */
    public static boolean checkVideoUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            for (String str : videoArrays) {
                if (url.contains(str)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取用户的全部信息
     *
     * @param context 上下文
     */
    public static void getVhInfo(final Context context) {
        // The result arrives later in the listener. Failures are ignored, and Param keeps its old
        // email and nickname when the response has no data.
        LiveVhInfoRequest request = new LiveVhInfoRequest(context);
        request.setNewsListener(new LiveVhInfoRequest.NewsListener() {
            @Override
            public void onSuccess(LiveVhInfoResult bean) {
                if (bean.getData() == null) return;
                LiveVhInfoResult.DataBean dataBean = bean.getData();
                Param param = BaseApplication.getBaseApplication().getParam();
                param.email = dataBean.getEmail();
                param.nickName = dataBean.getNickName();
                BaseApplication.getBaseApplication().setParam(BaseApplication.param);
            }

            @Override
            public void onFailed(String message, int code) {

            }
        });
        request.requestNewsData();
    }

    /**
     * 获取屏幕宽度
     *
     * @param activity activity
     * @return width
     */
    public static final int getWindowsWidth(Activity activity) {
        // Fills the metrics from the activity's default display, so the width is in raw pixels.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static BaseTools newInstance() {
        // The second null check inside the lock stops a thread that waited on the lock from
        // creating another instance.
        if (baseTools == null) {
            synchronized (BaseTools.class) {
                if (baseTools == null) {
                    baseTools = new BaseTools();
                }
            }
        }
        return baseTools;
    }

    /**
     * 从token中取出第一个与最后一个"-"之间的ACCOUNTID并保存
     *
     * @param mContext 上下文对象
     * @param token    token
     */
    public static void setAccountId(Context mContext, String token) {
        // Needs at least two dashes. For example, in "ab-123-xyz" the first dash is at 2 and the
        // last at 6, so substring(3, 6) gives "123" and accountId 123. The span can contain inner
        // dashes, as "1-2" in "a-1-2-b".
        if (!TextUtils.isEmpty(token) && token.contains("-") && token.indexOf("-") < token.lastIndexOf("-")) {
            int lastIndex = token.lastIndexOf("-");
            int firstIndex = 0;
            Matcher slashMatcher = Pattern.compile("-").matcher(token);
            if (slashMatcher.find()) {
                firstIndex = slashMatcher.start();
            } else {
                System.out.println("token取accountid出错");
            }
            // Throws NumberFormatException if the text between dashes is not an int, or is empty
            // (as in "ab--xyz"). A token with only one "-" is skipped above.
            int accountId = Integer.parseInt(token.substring(++firstIndex, lastIndex));
            UserInfoConfig.getInstance(mContext).setAccountId(accountId);
        }

    }

    /**
     * 注册vh，未登录时才注册；注册成功后按需自动登录，并获取用户信息
     */
    public void regesterVh(final Context context, final boolean autoLogin) {
        // Does nothing when the SDK already has a logged-in user, so neither credentials nor user
        // info are refreshed then.
        if (!PelvadorSDK.isLogin()) {
            LiveRegisterVhRequest request = new LiveRegisterVhRequest(context);
            request.setNewsListener(new LiveRegisterVhRequest.NewsListener() {
                @Override
                public void onFailed(String message, int code) {
                    LogUtils.e(message);
                }

                @Override
                public void onSuccess(LiveVhRegisterInfoResult bean) {
                    // getVhInfo below runs on every success callback, even when bean or its data
                    // is null.
                    if (bean != null) {
                        if (bean.getData() != null) {
                            Param param = BaseApplication.getBaseApplication().getParam();
                            // Credentials are stored in the shared Param as received. The password
                            // stays encoded here and is Base64-decoded only in vhLogin.
                            param.liveUserName = bean.getData().getPelvadorUserName();
                            param.livePwd = bean.getData().getPelvadorPassword();
                            BaseApplication.getBaseApplication().setParam(param);
                            if (autoLogin) {
                                vhLogin(context, param.liveUserName, param.livePwd);
                            }
                        }
                    }
                    //获取直播用户信息
                    getVhInfo(context);
                }
            });
            request.requestNewsData();
        }
    }

    /**
     * 微吼登录，密码为Base64编码
     */
    public void vhLogin(Context mContext, final String plantName, String planrPwd) {
        // Skipped when either credential is empty or a user is already logged in. Both callbacks
        // are empty, so callers get no result.
        if (!TextUtils.isEmpty(plantName) && !TextUtils.isEmpty(planrPwd) && !PelvadorSDK.isLogin()) {
            // The decoded bytes become a String in the platform default charset before being
            // handed to the SDK.
            PelvadorSDK.login(plantName, new String(Base64.decode(planrPwd.getBytes(), Base64.DEFAULT)), new UserInfoDataSource.UserInfoCallback() {
                @Override
                public void onSuccess(UserInfo userinfo) {

                }

                @Override
                public void onError(int errorCode, String msg) {

                }
            });
        }
    }

}
