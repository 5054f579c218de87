/*
 * Fetches the logged-in user's profile through GetUserInfoCmd and reshapes it into an
 * AccountInfoBean for the listener inherited from BaseHttpRequest. execute builds a fresh command
 * on every call. Failures are forwarded unchanged. On success, toAccountInfo copies the icon, nick
 * name, user name and account id across. The listener is read only when the callback fires, and if
 * it is null the result is dropped.
 */
package com.zalbelia.homedoapp.http.api.user;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.GetUserInfoResult;
import com.zalbelia.homedoapp.net.http.member.GetUserInfoCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.user_page.bean.AccountInfoBean;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 用户扩展资料（设置页的头像、昵称等）
 */
public class ExtendRequest extends BaseHttpRequest<AccountInfoBean> {

    private Context mContext;

    public ExtendRequest(Context context) {
        mContext = context;
    }

    /**
     * The request carries an empty RequestParams, so nothing about the user is passed in, and a
     * new command is built per call so no command state is shared between executions.
     */
    private HttpCommand newHttpCommand() {
        HttpCommand command = new GetUserInfoCmd(mContext, new RequestParams());
        command.setCallback(new NewBaseCallback<GetUserInfoResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<GetUserInfoResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(toAccountInfo(response.body()));
                }
            }
        });
        return command;
    }

    // 用户资料转成账户信息：头像、称谓与登录用户资料
    private AccountInfoBean toAccountInfo(GetUserInfoResult result) {
        AccountInfoBean info = new AccountInfoBean();
        AccountInfoBean.UserInfo userInfo = new AccountInfoBean.UserInfo();
        // A null body or null data still yields a bean rather than null: the avatar and title stay
        // unset and the attached UserInfo is empty.
        if (result != null && result.getData() != null) {
            GetUserInfoResult.DataBean data = result.getData();
            info.setAvatarUrl(data.getIcon());
            info.setTitle(data.getNickName());
            userInfo.setUserName(data.getUserName());
            userInfo.setAccount(data.getAccountId());
        }
        // Attached on every path, so the bean always carries a UserInfo object even when the
        // response had no data.
        info.setUserInfo(userInfo);
        return info;
    }

    public void execute() {
        newHttpCommand().execute();
    }
}
