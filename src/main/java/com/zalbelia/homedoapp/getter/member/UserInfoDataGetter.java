/*
 * Loads the member's personal info from the server and forwards the parsed UserInfoItemData or the
 * failure to one listener. The GetMemberRequest and its callback are created once in the
 * constructor, and requestUserInfo only starts the request.
 */
package com.zalbelia.homedoapp.getter.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.UserInfoItemData;
import com.zalbelia.homedoapp.net.request.member.GetMemberRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

/**
 * <p>
 * 获取会员个人信息数据请求获取类
 *
 * @Class: UserInfoDataGetter
 * @Description: 获取会员个人信息数据请求获取类
 */

public class UserInfoDataGetter {


    private IGetMemDataListener mListener;

    private GetMemberRequest mRequest;

    private Context mContext;

    public UserInfoDataGetter(Context pContext) {
        this.mContext = pContext;
        initMsgListRequest();
    }

    private void initMsgListRequest() {

        mRequest = new GetMemberRequest(mContext);

        mRequest.setListener(new BaseHttpRequest.IRequestListener<UserInfoItemData>() {
            @Override
            public void onFailed(String pMessage,int pErrorCode) {
                // The listener is called without a null check, so it must be set before a reply
                // arrives; the code argument is always 0, not the server's error code.
                mListener.onFailGetMsgList(pMessage,0);
            }

            @Override
            public void onSuccess(UserInfoItemData useInfoItemData) {
                mListener.onSuccessGetMsgListData(useInfoItemData);
            }

        });
    }

    public void requestUserInfo() {

        mRequest.getMemberInfo();
    }

    public void setOnGetMemDataListener(IGetMemDataListener listener) {
        this.mListener = listener;
    }

    public interface IGetMemDataListener {
        void onSuccessGetMsgListData(UserInfoItemData bean);
        void onFailGetMsgList(String msg, int code);
    }
}
