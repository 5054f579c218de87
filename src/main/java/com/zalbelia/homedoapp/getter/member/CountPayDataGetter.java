/*
 * Sends an order ID through DeductServiceNumRequest and reports the resulting DeductServiceNumData
 * to an IDeductServiceNumDataListener. The constructor builds the request and its adapter.
 * requestOrderCancel forwards the ID. The adapter passes the data on success, or only the error
 * description on failure.
 */
package com.zalbelia.homedoapp.getter.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.DeductServiceNumData;
import com.zalbelia.homedoapp.net.request.member.DeductServiceNumRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

public class CountPayDataGetter  {
    /**
     * Set with setOnDeductServiceNumDataListener before calling requestOrderCancel, because the
     * adapter calls it with no null check.
     */
    private IDeductServiceNumDataListener mListener;
    private DeductServiceNumRequest mRequest; //~~~~~ 请求类
    private Context mContext;

    public CountPayDataGetter(Context context) {
        this.mContext = context;

        initMsgListRequest();
    }


    private void initMsgListRequest() {
        mRequest = new DeductServiceNumRequest(mContext);

        mRequest.setListener(new BaseHttpRequest.IRequestListener<DeductServiceNumData>() {
            @Override
            public void onSuccess(DeductServiceNumData deductServiceNumData) {
                mListener.onSuccessGetMsgListData(deductServiceNumData);
            }

            @Override
            public void onFailed(String desc, int code) {
                // Only desc is forwarded; this listener's failure method takes no numeric code.
                mListener.onFailGetMsgList(desc);
            }


        });
    }

    public void requestOrderCancel(String orderID) {
        mRequest.requestOrderCancel(orderID);
    }

    public void setOnDeductServiceNumDataListener(IDeductServiceNumDataListener impl) {
        mListener = impl;
    }

    public interface IDeductServiceNumDataListener {

        void onSuccessGetMsgListData(DeductServiceNumData deductServiceNumData);

        void onFailGetMsgList(String errordesc);
    }
}
