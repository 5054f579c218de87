/*
 * Fetches the member's bank card data and reports it to a listener supplied at construction. The
 * listener is fixed in the constructor, and the class offers no setter to change it.
 * getBankCardData starts the request. The adapter passes the BankCardData on success, or only the
 * error description on failure, and skips both when the listener is null.
 */
package com.zalbelia.homedoapp.getter.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.BankCardData;
import com.zalbelia.homedoapp.net.request.member.BankCardRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

public class BankCardDataGetter  {
    private Context context;
    private IGetBankCardListener mListener;
    private BankCardRequest mRequest;

    public BankCardDataGetter(Context context,IGetBankCardListener listener){
        this.context = context;
        // Set once here. With no setter, passing a null listener means every result is dropped.
        this.mListener = listener;
        initRequest();
    }
    private void initRequest() {
        mRequest = new BankCardRequest(context);
        mRequest.setListener(new BaseHttpRequest.IRequestListener<BankCardData>() {
            @Override
            public void onSuccess(BankCardData bankCardData) {
                if(mListener != null){
                    mListener.onSuccessGetBankCard(bankCardData);
                }
            }

            @Override
            public void onFailed(String desc, int code) {
                if(mListener != null){
                    mListener.onFailedGetBankCard(desc);
                }
            }
        });
    }

    public void getBankCardData(){
        mRequest.requestBankCard();
    }

    public interface IGetBankCardListener{
        void onSuccessGetBankCard(BankCardData bankCardData);
        void onFailedGetBankCard(String errorDesc);
    }
}
