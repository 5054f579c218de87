/*
 * Sends updated member info to the server and passes the reply or the failure to one listener. The
 * UpdateMemberRequest and its callback are built once in the constructor, and
 * requestUpdateUserInfo hands the given data straight to it.
 */
package com.zalbelia.homedoapp.getter.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.UpdateUserInfoItemData;
import com.zalbelia.homedoapp.net.request.member.UpdateMemberRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

/**
 * <p/>
 * 更新用户信息 数据请求获取类
 */

public class UserUpdateInfoDataGetter {


    private UpdateUserInfoItemData data;

    private IGetMemDataListener mListener;

    private UpdateMemberRequest mRequest;

    private Context mContext;

    public UserUpdateInfoDataGetter(Context pContext) {
        this.mContext = pContext;
        initUpdateUserInfoRequest();
    }

    private void initUpdateUserInfoRequest() {

        mRequest = new UpdateMemberRequest(mContext);

        mRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onFailed(String message, int errorCode) {
                // No null check: the listener must be set before a reply arrives, and the code is
                // always 0 rather than the server's error code.
                mListener.onFailGetMsg(message, 0);
            }

            @Override
            public void onSuccess(Object data) {
                mListener.onSuccessGetMsgData(data);
            }

        });
    }

    public void requestUpdateUserInfo(UpdateUserInfoItemData itemData) {

        mRequest.updateUserInfo(itemData);
    }

    public void setOnGetMemDataListener(IGetMemDataListener listener) {
        this.mListener = listener;
    }


    /**
     * onSuccessGetMsgData receives the reply object exactly as the request delivers it, with no
     * typed parsing here.
     */
    public interface IGetMemDataListener {
        void onSuccessGetMsgData(Object data);

        void onFailGetMsg(String msg, int code);
    }
}
