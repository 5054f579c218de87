/*
 * Fetches the user's points balance and pairs it with the locally stored account id. Each execute
 * or sendRequest sends a new GetMyAccountCmd with empty params. toAccountInfo then builds the
 * AccountInfo the listener receives from the stored id and the balance string in the response.
 */
package com.zalbelia.homedoapp.request.user.score;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.account.UserInfoManager;
import com.zalbelia.homedoapp.bean.member.GetMyAccountResult;
import com.zalbelia.homedoapp.net.http.member.GetMyAccountCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.user_page.bean.AccountInfo;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 用户积分：账户id与积分余额
 */
public class UserScoreRequest extends BaseHttpRequest<AccountInfo> {

    private Context mContext;

    public UserScoreRequest(Context context) {
        mContext = context;
    }

    private HttpCommand newHttpCommand() {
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

    private AccountInfo toAccountInfo(GetMyAccountResult result) {
        AccountInfo info = new AccountInfo();
        // The id comes from UserInfoManager, not from the response; if none is stored, it becomes
        // 0.
        Integer accountId = UserInfoManager.getInstance(mContext).getAccountId();
        info.setId(accountId == null ? 0 : accountId);
        // With no body, no data or an empty balance, setScore is never called, so the score keeps
        // whatever value AccountInfo starts with.
        if (result != null && result.getData() != null && !TextUtils.isEmpty(result.getData().getIntegralBalance())) {
            try {
                // The balance is parsed as a decimal and cast to long, which truncates toward
                // zero: "128.9" gives 128 and "-2.5" gives -2.
                info.setScore((long) Double.parseDouble(result.getData().getIntegralBalance()));
            } catch (NumberFormatException e) {
                // A balance that is not a number, such as "abc", reports 0 instead of failing the
                // request.
                info.setScore(0);
            }
        }
        return info;
    }

    public void execute() {
        newHttpCommand().execute();
    }

    /**
     * Does the same as execute; each call builds and sends a fresh command.
     */
    public void sendRequest() {
        newHttpCommand().execute();
    }
}
