/*
 * Sends one request through AddMultiAccountRequest as soon as an instance is built. The
 * constructor stores the context and runs initAddMultiAccount, which creates the request, attaches
 * a listener and calls requestLogout. No result is passed back to the caller.
 */
package com.zalbelia.homedoapp.getter;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.NullResult;
import com.zalbelia.homedoapp.net.request.user.login.AddMultiAccountRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

public class AddMultiAccountGetter {

    private Context context;
    private AddMultiAccountRequest addMultiAccountRequest;

    public AddMultiAccountGetter(Context context) {
        this.context = context;
        initAddMultiAccount();
    }

    private void initAddMultiAccount() {
        if (addMultiAccountRequest == null) {
            addMultiAccountRequest = new AddMultiAccountRequest(context);
        }

        // Both callbacks are empty, so success and failure are both discarded.
        addMultiAccountRequest.setListener(new BaseHttpRequest.IRequestListener<NullResult>() {
            @Override
            public void onSuccess(NullResult data) {
            }

            @Override
            public void onFailed(String reason, int code) {
            }
        });
        addMultiAccountRequest.requestLogout();
    }
}
