/*
 * Checks whether the account holds one named permission and reports the answer to the listener as
 * a Boolean. request stores the permission key in type and then sends the same access query as
 * AccountAccessRequest. On success, the list built by AccountAccessDataBinding is scanned by
 * verifyPermission for that key. type is a field that is read only when the response arrives, so a
 * second call before the first answers changes which key the first result is checked against.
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
 * 账户访问权限
 */

public class AccountSingleAccessRequest extends BaseHttpRequest<Boolean> {
    private Context context;
    /**
     * Permission key that verifyPermission matches against getPerControl; set by request before
     * the command runs.
     */
    private String type;
    public AccountSingleAccessRequest(Context context) {
        this.context = context;
    }

    private HttpCommand newHttpCommand() {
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
                    mListener.onSuccess(verifyPermission(new AccountAccessDataBinding(context,response.body()).getUiData()));
                }
            }
        });
        return command;
    }

    /**
     * Returns the authority flag of the first entry whose getPerControl equals type, or false when
     * the list is null or empty or has no match. For example, with entries (A, true) and (B,
     * false) and type B, the loop stops at B and yields false.
     */
    private boolean verifyPermission(List<AccountAccessData> data) {
        boolean isAccess = false;
        if (data == null) {
            return false;
        }
        if (data != null && data.size() > 0) {
            for (AccountAccessData accountAccessData : data) {
                if (accountAccessData.getPerControl().equals(this.type)) {
                    isAccess = accountAccessData.isAuthority();
                    break;
                }
            }
        }
        return isAccess;
    }

    public void request(String type) {
        this.type = type;
        newHttpCommand().execute();
    }
}
