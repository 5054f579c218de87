/*
 * Submits a filled-in AccountInfo as a register request and reports the outcome through
 * AccountRegisterCallback. The constructor builds one RegisterRequest and attaches a listener that
 * forwards success and failure to whatever callback is set when the response arrives. setCallback
 * may therefore come before or after construction, but it must precede the response to be heard.
 * register copies the fields into the request's params holder and starts the request.
 */
package com.zalbelia.homedoapp.login.model;

import android.content.Context;

import com.zalbelia.homedoapp.fragment.user.login.InputAccoutInfoFragmentNew;
import com.zalbelia.homedoapp.login.InputAccoutInfoFragment;
import com.zalbelia.homedoapp.net.request.user.login.RegisterRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

/**
 * 提交注册的账号信息
 */
public class AccountRegisterHelper {

    public interface AccountRegisterCallback {
        void onSuccess();

        void onFailed(String errorMsg, int errorCode);
    }

    private RegisterRequest registerRequest;
    private AccountRegisterCallback callback;

    public AccountRegisterHelper(Context context) {
        registerRequest = new RegisterRequest(context);
        // Response data is dropped; only the fact of success is passed on.
        registerRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (callback != null) {
                    callback.onFailed(msg, code);
                }
            }
        });
    }

    public void setCallback(AccountRegisterCallback callback) {
        this.callback = callback;
    }

    public void register(InputAccoutInfoFragment.AccountInfo info) {
        // Field names change on the way: getSmsCode feeds setCode, getUserName feeds setAccount,
        // getIntro feeds setIntroducer, and getSharePlatform feeds setThirdPlatform.
        InputAccoutInfoFragmentNew.RegisterParamsHolder params = new InputAccoutInfoFragmentNew.RegisterParamsHolder();
        params.setPhone(info.getPhone());
        params.setCode(info.getSmsCode());
        params.setAccount(info.getUserName());
        params.setPwd(info.getPassword());
        params.setIntroducer(info.getIntro());
        params.setEmail(info.getEmail());
        params.setThirdPlatform(info.getSharePlatform());
        registerRequest.requestRegister(params);
    }
}
