/*
 * Asks the server to send a phone verification code and passes the parsed reply or the failure
 * message to an optional listener. The request and its callback are set up once in the
 * constructor; requestDetail only fires the request.
 */
package com.zalbelia.homedoapp.getter.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.SendPhoneCodeData;
import com.zalbelia.homedoapp.net.request.member.PhoneCodeRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

public class SendPhoneCodeDataGetter {

    private ISendPhoneCodeListener mListener;

    private PhoneCodeRequest mGoodsListRequest;

    private Context mContext;

    public SendPhoneCodeDataGetter(Context pContext) {
        this.mContext = pContext;
        initGoodsList();
    }

    private void initGoodsList() {

        mGoodsListRequest = new PhoneCodeRequest(mContext);
        mGoodsListRequest.setListener(new BaseHttpRequest.IRequestListener<SendPhoneCodeData>() {
            @Override
            public void onFailed(String message,int errorCode) {
                // Both callbacks check for a listener, so a reply that arrives before
                // setOnSendPhoneCodeListener is called is dropped.
                if (mListener != null) {
                    mListener.onFail(message);
                }
            }

            @Override
            public void onSuccess(SendPhoneCodeData data) {
                if (null != mListener) {
                    mListener.onSuccessGetGoodsList(data);
                }
            }

        });
    }

    public void requestDetail() {

        mGoodsListRequest.requestPhoneCode();
    }

    public void setOnSendPhoneCodeListener(ISendPhoneCodeListener listener) {
        this.mListener = listener;
    }


    /**
     * onSuccessGetGoodsList carries the phone-code reply; onFail gets only the message, not the
     * error code.
     */
    public interface ISendPhoneCodeListener {
        void onSuccessGetGoodsList(SendPhoneCodeData data);
        void onFail(String pMsg);
    }
}
