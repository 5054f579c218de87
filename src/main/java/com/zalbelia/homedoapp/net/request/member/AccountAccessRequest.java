/*
 * Loads the account's access permissions and delivers them as a list of AccountAccessData. The
 * command is sent with no parameters. On success, AccountAccessDataBinding turns the raw
 * AccountAccessResult into the list the listener receives, so the listener never sees the raw
 * result.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.AccountAccessData;
import com.zalbelia.homedoapp.bean.member.AccountAccessResult;
import com.zalbelia.homedoapp.net.databinding.member.AccountAccessDataBinding;
import com.zalbelia.homedoapp.net.http.member.AccountAccessCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import retrofit2.Response;

/**
 *账户访问权限
 */

public class AccountAccessRequest extends BaseHttpRequest<List<AccountAccessData>> {
    private Context context;
    public AccountAccessRequest(Context context) {
        this.context = context;
    }

    private HttpCommand newHttpCommand() {
        // This query takes no parameters, so the command gets null rather than an empty
        // RequestParams.
        HttpCommand command = new AccountAccessCmd(context,null);
        command.setCallback(new NewBaseCallback<AccountAccessResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg,errorCode);
                }
            }

            @Override
            public void onSuccess(Response<AccountAccessResult> response) {
                if (mListener != null) {
                    // The binding gets the body even when it is null; what comes back in that case
                    // is up to getUiData.
                    mListener.onSuccess(new AccountAccessDataBinding(context,response.body()).getUiData());
                }
            }
        });
        return command;
    }

    public void request() {
        newHttpCommand().execute();
    }
}
