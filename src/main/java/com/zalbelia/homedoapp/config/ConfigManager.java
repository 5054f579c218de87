/*
 * Static helpers that change the stored login and user state and then tell observers about it.
 * Each method writes to AppConfig, UserInfoConfig, HttpConfig, H5SendDataConfig or the cookie
 * store first, then posts numbered codes to LoginObserverService and CountObserverService, so
 * listeners read the new values. clearUserInfo is the fullest reset; it also ends the SDK and chat
 * sessions and posts an EventBus message. setGetUserCenterSuccess either fills the user fields
 * from a server reply or resets them, depending on whether the reply holds a user name.
 */
package com.zalbelia.homedoapp.config;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.member.MemberCenterResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveInteractiveMessage;
import com.zalbelia.homedoapp.getter.AddMultiAccountGetter;
import com.zalbelia.homedoapp.observer.count_observer.CountObserverService;
import com.zalbelia.homedoapp.observer.login_observer.LoginObserverService;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.utils.FilterUtil;
import com.zalbelia.homedoapp.utils.XiaoNengChatUtil;
import com.zalbelia.homedoapp.utils.cookie.CustomCookieStore;
import com.pelvador.business.PelvadorSDK;

import org.greenrobot.eventbus.EventBus;

/**
 * 这个类用来进行对 各种配置 的操作，包括用户信息等
 *
 */

public class ConfigManager {
    public static void clearMessageCount(Context context) {
        // The count is zeroed before 4200 is posted, so any listener reading it sees 0.
        UserInfoConfig.getInstance(context).setMsgCount(0);
        CountObserverService.getInstance().
                notifyDataChanged(4200);
    }

    /**
     *  清除用户信息
     */
    public static void clearUserInfo(Context context) {

        AppConfig.getInstance(context).setLogin(false);
        // The token is blanked in both AppConfig and HttpConfig, so neither store keeps the old
        // one.
        AppConfig.getInstance(context).setAccessToken("");
        HttpConfig.newInstance(context).setAccessToken("");
        new CustomCookieStore(context).removeAll();
        UserInfoConfig.getInstance(context).clear();
        H5SendDataConfig.getInstance(context).clear();//这边需要清楚h5传送数据的缓存
        // 登录状态发生改变（未知or已登录）
        LoginObserverService.getInstance().notifyDataChanged(2100);

        CountObserverService.getInstance().notifyDataChanged(4100);//清楚用户信息
        CountObserverService.getInstance().notifyDataChanged(4200);//清楚消息数量
        NewSubAccountConfig.clearAccountList();
        PelvadorSDK.logout();
        AppConfig.getInstance(context).remove("link");

        XiaoNengChatUtil.logout();
        // 退出移动商行  鉴权
        LoginObserverService.getInstance().notifyDataChanged(2400);
        // This goes through setShopcartCount, which posts 4100 a second time.
        setShopcartCount(0,context);
        AppConfig.getInstance(context).setCertification("");//清除保存的认证信息
        AppConfig.getInstance(context).setTagVip("");//清除保存的会员等级信息
        AppConfig.getInstance(context).setMemberCenterDataSave("");//清除用户中心是否加载成功的标识
        UserInfoConfig.getInstance(context).setUserName("");
        UserInfoConfig.getInstance(context).setMobile("");
        UserInfoConfig.getInstance(context).setCompanyName("");
        //用于通知直播间退出
        LiveInteractiveMessage msg = new LiveInteractiveMessage();
        // Type -1 is posted on the default EventBus only after all stored state has been reset.
        msg.setType(-1);
        EventBus.getDefault().post(msg);
    }

    public static void setAccountOnly(String account, Context context) {
        AppConfig.getInstance(context).setAccount(account);

    }

    /**
     * 根据获取到的用户中心数据设置用户信息，首页顶部的信息
     */
    public static void setGetUserCenterSuccess(Context context, MemberCenterResult.DataBean result) {
        // A null reply, a null base response or an empty user name all count as logged out. In
        // that case it runs a reset that also blanks the HttpConfig account id. Unlike
        // clearUserInfo, this reset leaves H5SendDataConfig and the sub-account list alone and
        // posts no login-state code.
        if (result == null || result.getMemberBaseResp() == null || TextUtils.isEmpty(result.getMemberBaseResp().getUserName())) {
            AppConfig.getInstance(context).setLogin(false);
            HttpConfig.newInstance(context).setAccessToken("");
            HttpConfig.newInstance(context).setAccountId("");
            UserInfoConfig.getInstance(context).clear();
            new CustomCookieStore(context).removeAll();
            CountObserverService.getInstance().notifyDataChanged(4100);//清楚用户信息
            CountObserverService.getInstance().notifyDataChanged(4200);

        } else {

            if (result.getMemberBaseResp() != null && !TextUtils.isEmpty(result.getMemberBaseResp().getUserName())) {
                AppConfig.getInstance(context).setLogin(true);
            }

            // An empty operatorId stores 0; otherwise the string is parsed as an int, so "12"
            // stores 12 after FilterUtil.filterInteger.
            UserInfoConfig.getInstance(context).setOperateId(
                    FilterUtil.filterInteger(!TextUtils.isEmpty(result.getMemberBaseResp().getOperatorId())
                            ? Integer.parseInt(result.getMemberBaseResp().getOperatorId()) : 0));//设置operateId
            // 设置小能的id号
            UserInfoConfig.getInstance(context).setXNSettingId(result.getMemberBaseResp().getXiaonengSettingId());
            CountObserverService.getInstance().notifyDataChanged(4100);
            //设置消息数量
            UserInfoConfig.getInstance(context).setMsgCount(FilterUtil
                    .filterInteger(Integer.parseInt(TextUtils.isEmpty(result.getMemberNumResp().
                            getMsgNum()) ? "0" : result.getMemberNumResp().getMsgNum())));
            // The account id is written only when userId is present, so an empty userId keeps the
            // value stored earlier.
            if (!TextUtils.isEmpty(result.getMemberBaseResp().getUserId())) {
                UserInfoConfig.getInstance(context).setAccountId(Integer.parseInt(result.getMemberBaseResp().getUserId()));
            }
            UserInfoConfig.getInstance(context).setUserName(FilterUtil.filterString(result.getMemberBaseResp().getUserName()));
            UserInfoConfig.getInstance(context).setCompanyName(FilterUtil.filterString(result.getMemberBaseResp().getCompanyName()));
            UserInfoConfig.getInstance(context).setUserFileName(FilterUtil.filterString(result.getMemberBaseResp().getFileName()));
            H5SendDataConfig.getInstance(context).setMemberCenterData(result);

            // 4200 is posted only after the count and names are stored, and 2200 comes last, once
            // every field is written.
            CountObserverService.getInstance().notifyDataChanged(4200);
            // 当获取同步基本信息成功时
            LoginObserverService.getInstance().notifyDataChanged(2200);
        }
    }

    public static void setIsRememberPwd(boolean isRemember, Context context) {
        AppConfig.getInstance(context).setIsRememberPwd(isRemember);
    }


    /**
     * Stores the token with the current time in milliseconds and copies the token into HttpConfig
     * and H5SendDataConfig before notifying. When loginStatus is true, it also creates an
     * AddMultiAccountGetter without keeping the instance.
     */
    public static void setLoginStatus(boolean loginStatus, String accessToken, Context context) {
        AppConfig.getInstance(context).setLogin(loginStatus);
        AppConfig.getInstance(context).setAccessToken(accessToken);
        AppConfig.getInstance(context).setTokenMills(System.currentTimeMillis());
        HttpConfig.newInstance(context).setAccessToken(accessToken);
        H5SendDataConfig.getInstance(context).setToken(accessToken);
        // 登录状态发生改变（未知or已登录）
        LoginObserverService.getInstance().notifyDataChanged(2100);

        CountObserverService.getInstance().notifyDataChanged(4100);//清除用户信息
        CountObserverService.getInstance().notifyDataChanged(4200);

        if (loginStatus) {
            //登陆成功添加子账号账号
            new AddMultiAccountGetter(context);
        }
    }

    /**
     * 设置退出登录状态
     */
    public static void setLogoutStatus(Context context) {
        // This is lighter than clearUserInfo: it skips the SDK and chat logouts, the "link"
        // removal, the certification, VIP and name fields, code 2400 and the EventBus message.
        AppConfig.getInstance(context).setLogin(false);

        AppConfig.getInstance(context).setAccessToken("");
        HttpConfig.newInstance(context).setAccessToken("");

        new CustomCookieStore(context).removeAll();
        UserInfoConfig.getInstance(context).clear();
        H5SendDataConfig.getInstance(context).clear();//这边需要清楚h5传送数据的缓存
        // 登录状态发生改变（未知or已登录）
        LoginObserverService.getInstance().notifyDataChanged(2100);

        // 通知用户中心，去清楚数据，等待重新拉取用户信息
        CountObserverService.getInstance().notifyDataChanged(4100);//清楚用户信息
        CountObserverService.getInstance().notifyDataChanged(4200);
        NewSubAccountConfig.clearAccountList();
    }

    public static void setPwdRemember(String pwd, Context context) {
        AppConfig.getInstance(context).setPwd(pwd);
    }

    /**
     * Stores account and password together, whereas setPwdRemember writes only the password.
     */
    public static void setRememberAccount(String account, String pwd, Context context) {
        AppConfig.getInstance(context).setAccount(account);
        AppConfig.getInstance(context).setPwd(pwd);
    }


    public static void setShopcartCount(int count, Context context) {
        UserInfoConfig.getInstance(context).setShopCartCount(count);
        // The cart count is announced under 4100, the same code posted for user info changes.
        CountObserverService.getInstance().notifyDataChanged(4100);
    }

    /**
     * 设置退出登录状态
     */
    public static void setSuccessModifyPwdStatus(Context context) {
        // Unlike setLogoutStatus, this also blanks the HttpConfig account id and keeps the
        // sub-account list. It posts 2100 after the count codes rather than before them.
        AppConfig.getInstance(context).setLogin(false);
        AppConfig.getInstance(context).setAccessToken("");
        HttpConfig.newInstance(context).setAccessToken("");
        HttpConfig.newInstance(context).setAccountId("");
        UserInfoConfig.getInstance(context).clear();
        H5SendDataConfig.getInstance(context).clear();//这边需要清楚h5传送数据的缓存

        new CustomCookieStore(context).removeAll();
        // 通知用户中心，去清楚数据，等待重新拉取用户信息
        CountObserverService.getInstance().notifyDataChanged(4100);//清楚用户信息
        CountObserverService.getInstance().notifyDataChanged(4200);
        // 登录状态发生改变（未知or已登录）
        LoginObserverService.getInstance().notifyDataChanged(2100);
    }
}
