/*
 * Sends an old and a new password through ModifyPwdRequest and reports the outcome to an optional
 * listener, showing a success toast first.
 */
package com.zalbelia.homedoapp.getter.member;

import android.content.Context;

import com.zalbelia.homedoapp.net.request.member.ModifyPwdRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.ToastUtils;

public class ModifyPwdDataGetter {
    private Context mContext;
    private ModifyPwdRequest mRequest;
    private IModifyPwdDataListener listener;

    public ModifyPwdDataGetter(Context context) {
        this.mContext = context;
        initRequest();
    }

    private void initRequest() {
        mRequest = new ModifyPwdRequest(mContext);
        mRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {

            @Override
            public void onFailed(String msg, int code) {
                if (listener != null) {
                    // Failures always reach the listener with code 0, not the server's code.
                    listener.onFailModify(msg, 0);
                }
            }

            @Override
            public void onSuccess(Object receiveAddrList) {
                // The toast sits inside the null check, so without a listener a successful change
                // shows nothing.
                if (listener != null) {
                    ToastUtils.show("修改成功");
                    listener.onSuccessModify();
                }
            }

        });
    }

    /**
     * Arguments pass straight through; the result arrives asynchronously via the listener.
     */
    public void requestModify(String oldPwd, String newPwd) {
        mRequest.requestModifyPwd(oldPwd, newPwd);
    }

    public void setOnModifyPwdDataListener(IModifyPwdDataListener listener) {
        this.listener = listener;
    }

    public interface IModifyPwdDataListener {
        void onSuccessModify();

        void onFailModify(String errorMsg, int code);
    }
}
