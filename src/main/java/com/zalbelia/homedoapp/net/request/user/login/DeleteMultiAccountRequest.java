/*
 * Removes one account from a merchant's multi-account login list. requestLogout sends the integer
 * account id as "accountId" through DeleteMultiAccountCmd with a callback. Failures reach
 * mListener with their message and code. Success is reported as onSuccess(null), and the
 * NullResult body is not passed on.
 */
package com.zalbelia.homedoapp.net.request.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.NullResult;
import com.zalbelia.homedoapp.net.http.user.login.DeleteMultiAccountCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

/**
 * 删除商家多账号登陆的某个账号
 */

public class DeleteMultiAccountRequest extends BaseHttpRequest<Object> {
    private Context context;

    public DeleteMultiAccountRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(int accountId) {
        RequestParams requestParams = new RequestParams();
        // The id is put as an int, whereas the other requests in this package send strings or
        // objects.
        requestParams.putParams("accountId", accountId);
        return requestParams;
    }


    private HttpCommand newHttpCommand(int accountId) {
        RequestParams params = getParams(accountId);
        HttpCommand httpCommand = new DeleteMultiAccountCmd(context, params);
        NewBaseCallback<NullResult> baseCallback = new NewBaseCallback<NullResult>() {
            @Override
            public void onFailed(String errMsg, int errCode) {
                if (null != mListener) {
                    mListener.onFailed(errMsg, errCode);
                }
            }

            @Override
            public void onSuccess(retrofit2.Response<NullResult> response) {
                if (null != mListener) {
                    // A null payload signals that the deletion succeeded.
                    mListener.onSuccess(null);
                }
            }
        };
        httpCommand.setCallback(baseCallback);
        return httpCommand;
    }


    /**
     * Runs DeleteMultiAccountCmd for the given accountId on each call; the outcome reaches the
     * caller only through mListener.
     */
    public void requestLogout(int accountId) {
        HttpCommand httpCommand = newHttpCommand(accountId);
        httpCommand.execute();
    }
}
