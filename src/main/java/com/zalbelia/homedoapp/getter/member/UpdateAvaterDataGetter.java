/*
 * Sends a new avatar value to the server and reports the StringResult or the failure to one
 * listener. The constructor builds the UpdateAvaterRequest and its callback once, and each
 * requestUpdateAvater call reuses them.
 */
package com.zalbelia.homedoapp.getter.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.net.request.member.UpdateAvaterRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

/**
 * <p/>
 * 更新头像 数据请求获取类
 */

public class UpdateAvaterDataGetter {


    private IUpdateAvaterDataListener mListener;

    private UpdateAvaterRequest mRequest;

    private Context mContext;

    public UpdateAvaterDataGetter(Context pContext) {
        this.mContext = pContext;
        initUpdateAvaterRequest();
    }

    private void initUpdateAvaterRequest() {

        mRequest = new UpdateAvaterRequest(mContext);

        mRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String message,int errorCode) {

                // No null check: the listener must be set before a reply arrives. Unlike the other
                // member getters here, the server's error code is passed through unchanged.
                mListener.onFailGetMsg(message,errorCode);
            }

            @Override
            public void onSuccess(StringResult stringResult) {
                mListener.onSuccessGetMsgData(stringResult);
            }

        });
    }

    public void requestUpdateAvater(String avater) {

        mRequest.updateAvater(avater);
    }

    public void setOnUpAvaterDataListener(IUpdateAvaterDataListener listener) {
        this.mListener = listener;
    }

    public interface IUpdateAvaterDataListener {
        void onSuccessGetMsgData(StringResult stringResult);
        void onFailGetMsg(String msg, int code);
    }
}
