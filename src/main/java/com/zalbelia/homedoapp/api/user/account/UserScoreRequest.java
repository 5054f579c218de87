/*
 * Fetches the user's account data and keeps only the points balance. The balance is parsed into a
 * whole number and set on an AccountInfo for the listener. load sends empty parameters, and
 * failures pass through as message and code.
 */
package com.zalbelia.homedoapp.api.user.account;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.member.GetMyAccountResult;
import com.zalbelia.homedoapp.net.http.member.GetMyAccountCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.user_page.bean.AccountInfo;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 用户账户的积分
 */
public class UserScoreRequest extends BaseHttpRequest<AccountInfo> {

    private Context mContext;

    public UserScoreRequest(Context context) {
        mContext = context;
    }

    private HttpCommand newHttpCommand() {
        // No parameters are needed, so an empty RequestParams is sent.
        HttpCommand command = new GetMyAccountCmd(mContext, new RequestParams());
        command.setCallback(new NewBaseCallback<GetMyAccountResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<GetMyAccountResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(toAccountInfo(response.body()));
                }
            }
        });
        return command;
    }

    // 账户信息中的积分余额
    private AccountInfo toAccountInfo(GetMyAccountResult result) {
        AccountInfo info = new AccountInfo();
        // With no result or no data, the AccountInfo is returned without any score set.
        if (result != null && result.getData() != null) {
            String integral = result.getData().getIntegralBalance();
            // A null or empty balance string also leaves the score unset.
            if (!TextUtils.isEmpty(integral)) {
                try {
                    // Thousands separators are removed and the fraction is cut toward zero; for
                    // example "1,234.56" becomes 1234.56 and then 1234.
                    info.setScore((long) Double.parseDouble(integral.replace(",", "")));
                } catch (NumberFormatException e) {
                    // Text that still does not parse, such as "abc", gives a score of 0.
                    info.setScore(0);
                }
            }
        }
        return info;
    }

    public void load() {
        newHttpCommand().execute();
    }
}
