/*
 * Drives the user-center screen through three separate network calls: account info, certification
 * status and logout. Each public method builds a fresh request, attaches an anonymous listener and
 * fires it. Calls may overlap, and their results reach the single LogoutListener in whatever order
 * the requests finish. The listener is optional: with none set, every result is dropped. It should
 * therefore be set before the load methods are called. Account data is reshaped by toAccountInfo,
 * which relies on toNumber to turn the server's text amounts into numbers.
 */
package com.zalbelia.homedoapp.user_page.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.member.UserCenterData;
import com.zalbelia.homedoapp.bean.member.UserInfoItemData;
import com.zalbelia.homedoapp.net.request.member.GetMemberRequest;
import com.zalbelia.homedoapp.net.request.member.UserCenterRequest;
import com.zalbelia.homedoapp.net.request.user.login.LogoutRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.user_page.bean.AccountInfoBean;

/**
 * 用户中心：加载账户信息、账户状态，退出登录
 */
public class LogoutPresenter {

    private Context context;
    /**
     * Read when each result arrives, not when the request starts, so replacing or clearing it
     * mid-request changes who receives that request's result.
     */
    private LogoutListener listener;

    public LogoutPresenter(Context context) {
        this.context = context;
    }

    public void setListener(LogoutListener listener) {
        this.listener = listener;
    }

    /**
     * 加载用户中心的账户信息
     */
    public void loadUserInfo() {
        UserCenterRequest request = new UserCenterRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<UserCenterData>() {
            @Override
            public void onSuccess(UserCenterData data) {
                if (listener != null) {
                    // Conversion happens here, so a null payload still reaches the listener as an
                    // empty AccountInfoBean, never as null.
                    listener.onUserInfoLoaded(toAccountInfo(data));
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (listener != null) {
                    listener.onUserInfoFailed(msg, code);
                }
            }
        });
        request.requestMemberCenter();
    }

    /**
     * 加载账户状态（认证状态），结果通过onMessage返回
     */
    public void loadAccountStatus() {
        GetMemberRequest request = new GetMemberRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<UserInfoItemData>() {
            @Override
            public void onSuccess(UserInfoItemData data) {
                // A null payload is skipped, so the listener hears nothing for it; only the status
                // flag text is passed on.
                if (listener != null && data != null) {
                    listener.onMessage(data.getStatusFlag());
                }
            }

            @Override
            public void onFailed(String msg, int code) {
            }
        });
        request.getMemberInfo();
    }

    /**
     * 退出登录
     */
    public void logout() {
        LogoutRequest request = new LogoutRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (listener != null) {
                    listener.onLogoutSuccess();
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (listener != null) {
                    listener.onLogoutFailed(msg, code);
                }
            }
        });
        request.requestLogout();
    }

    /**
     * 会员中心数据转成用户中心的账户信息
     */
    private AccountInfoBean toAccountInfo(UserCenterData data) {
        AccountInfoBean info = new AccountInfoBean();
        // Returning an empty bean for null input spares onUserInfoLoaded a null check; every field
        // keeps its default.
        if (data == null) {
            return info;
        }
        info.setAvatarUrl(data.getFileName());
        info.setTitle(data.getRealName());
        info.setCertificationStatus(data.getStatusFlag());
        info.setCertificationText(data.getTypeNameDescribe());
        // The coupon count arrives as text and is parsed as a double, then truncated: "12.7"
        // becomes 12, and unparseable text becomes 0.
        info.setRightsCount((int) toNumber(data.getCouPonsNum()));
        info.setRedPackageCount(data.getRedPacket());
        info.setBalance(toNumber(data.getBalance()));
        info.setCredit(toNumber(data.getCreditAmount()));
        info.setZalbeliaMoney(toNumber(data.getIntegralBalance()));
        info.setWaitHandleCount(data.getScoreOrderWaitHandle());
        info.setHasSendCount(data.getScoreOrderDelivered());
        info.setAllCount(data.getScoreAllOrders());
        // UserInfo is always attached; when the base response part is missing, only the account
        // field is filled.
        AccountInfoBean.UserInfo userInfo = new AccountInfoBean.UserInfo();
        if (data.getBaseRespBean() != null) {
            userInfo.setUserId(data.getBaseRespBean().getUserId());
            userInfo.setUserName(data.getBaseRespBean().getUserName());
        }
        userInfo.setAccount(data.getAccountId());
        info.setUserInfo(userInfo);
        return info;
    }

    private double toNumber(String value) {
        // Null or empty text counts as zero.
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            // Thousands separators are stripped first, so "1,234.50" becomes 1234.5; text that
            // still fails to parse, such as "abc", yields 0 instead of throwing.
            return Double.parseDouble(value.replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public interface LogoutListener {
        /**
         * 账户信息加载成功
         */
        void onUserInfoLoaded(AccountInfoBean accountInfo);

        /**
         * 账户信息加载失败
         */
        void onUserInfoFailed(String error, int code);

        /**
         * 退出登录成功
         */
        void onLogoutSuccess();

        /**
         * 退出登录失败
         */
        void onLogoutFailed(String error, int code);

        /**
         * 账户状态
         */
        void onMessage(String msg);
    }
}
