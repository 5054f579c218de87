/*
 * Backs the user center screen with four server calls: member center data, logout, a dialog link
 * and a goods list, all reporting to one shared listener. The constructor builds every request and
 * its callback up front. The public request methods only start the matching request, and replies
 * arrive later through mListener. A successful logout also empties the stored cookies, while
 * failures of the dialog link and goods list requests are not reported to the listener.
 */
package com.zalbelia.homedoapp.getter.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.MemberHuoPinResult;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.bean.member.UserCenterData;
import com.zalbelia.homedoapp.net.request.member.MemberHuoPinListRequest;
import com.zalbelia.homedoapp.net.request.member.UserCenterRequest;
import com.zalbelia.homedoapp.net.request.member.UserPageDialogRequest;
import com.zalbelia.homedoapp.net.request.user.login.LogoutRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.PrintleCookieUtil;
import com.zalbelia.homedoapp.utils.cookie.CustomCookieStore;

/**
 * <p>
 * 用户中心 -- 数据请求获取类
 *
 * @Class: UserPageDataGetter
 * @Description: 用户中心数据 数据请求获取类 res -- bean UserCenterData
 */

public class UserPageDataGetter {

    /**
     * Shared by all four callbacks; each callback checks it for null, so replies that arrive
     * before setOnUserPageDataListener are dropped.
     */
    private IUserPageDataListener mListener;

    private LogoutRequest mLogoutRequest;

    private UserCenterRequest mUserCenterRequest;

    private UserPageDialogRequest userPageDialogRequest;

    private MemberHuoPinListRequest memberHuoPinListRequest;

    private Context mContext;

    public UserPageDataGetter(Context pContext) {
        this.mContext = pContext;
        initRequest();
    }

    private void initDialogRequest() {
        userPageDialogRequest = new UserPageDialogRequest(mContext);
        userPageDialogRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            // A failure here gives no callback, so the listener simply never receives a link.
            @Override
            public void onFailed(String message, int errorCode) {

            }

            @Override
            public void onSuccess(StringResult data) {
                // Passes only the string payload of the result on as the link.
                if (null != mListener) {
                    mListener.onGetDialogLink(data.getData());
                }
            }

        });
    }

    private void initHuoPinRequest() {
        memberHuoPinListRequest = new MemberHuoPinListRequest(mContext);
        memberHuoPinListRequest.setListener(new BaseHttpRequest.IRequestListener<MemberHuoPinResult>() {
            @Override
            public void onFailed(String message, int errorCode) {

            }

            @Override
            public void onSuccess(MemberHuoPinResult data) {
                // Forwarded only when there is a listener and the result holds a non-empty list;
                // an empty result sends nothing.
                if (null != mListener && null != data && !data.getData().isEmpty()) {
                    // Stamps the result with the local time it was received, in milliseconds since
                    // the epoch.
                    data.setTime(System.currentTimeMillis());
                    mListener.onSuccessGetHuoPinData(data);
                }
            }

        });
    }

    private void initLogoutRequest() {
        mLogoutRequest = new LogoutRequest(mContext);
        mLogoutRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onFailed(String message, int errorCode) {
                if (null != mListener) {
                    // The code is always 0 here, not the server's error code.
                    mListener.onFailLogout(message, 0);
                }
            }

            @Override
            public void onSuccess(Object item) {
                // Cookie removal sits inside the listener check, so with no listener set the
                // cookies stay in place; with one, the listener is told first and the store is
                // cleared after.
                if (null != mListener) {
                    mListener.onSuccessLogout();
                    CustomCookieStore store = new CustomCookieStore(mContext);
                    store.removeAll();
                    // Logs the cookie text left after clearing, so the emptied store can be
                    // checked in the log.
                    LogUtil.e("cookie", "----afterLogout cookie = " + PrintleCookieUtil.getCookieText(mContext));
                }
            }
        });
    }

    /**
     * Builds every request once; the public request methods depend on these fields being set here.
     */
    private void initRequest() {
        initUserCenterRequest();
        initLogoutRequest();
        initDialogRequest();
        initHuoPinRequest();
    }

    private void initUserCenterRequest() {

        mUserCenterRequest = new UserCenterRequest(mContext);

        mUserCenterRequest.setListener(new BaseHttpRequest.IRequestListener<UserCenterData>() {
            @Override
            public void onFailed(String message, int errorCode) {
                if (null != mListener) {
                    mListener.onFailGetUserData(message, 0);
                }
            }

            @Override
            public void onSuccess(UserCenterData item) {
                if (null != mListener) {
                    mListener.onSuccessGetUserData(item);
                }
            }
        });
    }

    /**
     * Each request method only starts its request; the result arrives asynchronously through
     * mListener.
     */
    public void requestDialogLink() {
        userPageDialogRequest.getUserPageDialog();
    }

    public void requestLogout() {

        mLogoutRequest.requestLogout();
    }

    public void requestMemberHuoPinData() {
        memberHuoPinListRequest.getMemberHuopin();
    }

    public void requestUserData() {

        mUserCenterRequest.requestMemberCenter();
    }


    public void setOnUserPageDataListener(IUserPageDataListener listener) {
        this.mListener = listener;
    }

    public interface IUserPageDataListener {
        void onGetDialogLink(String link);

        void onSuccessGetUserData(UserCenterData data);

        void onFailGetUserData(String msg, int code);

        void onSuccessGetHuoPinData(MemberHuoPinResult data);

        void onSuccessLogout();

        void onFailLogout(String msg, int code);
    }
}
