/*
 * Wraps four network requests (account info, bound third-party list, unbinding and fast binding)
 * behind one object and funnels all their results into a single IGetThirdBindingLister. The
 * constructor builds each request once and attaches a listener that forwards success to a
 * request-specific callback and failure to the shared onFailGetMsg. Callers register the listener
 * with setOnGetThirdBindingLister, then call the public request methods; answers come back only
 * through the listener. If no listener is set when a response arrives, that response is dropped.
 */
package com.zalbelia.homedoapp.getter.user.share;

import android.content.Context;

import com.zalbelia.homedoapp.bean.user.login.AccountInfoResult;
import com.zalbelia.homedoapp.net.request.share.ThirdPartyBindingListRequest;
import com.zalbelia.homedoapp.net.request.share.ThirdPartyFastBindingRequest;
import com.zalbelia.homedoapp.net.request.share.ThirdPartyUnBindingRequest;
import com.zalbelia.homedoapp.net.request.user.login.AccountInfoRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.share.SharePlatform;

import java.util.List;

/**
 * 第三方账号管理的数据获取
 */

public class ThirdAccountDataGetter {

    /**
     * Kept only so each request can be constructed with it during init.
     */
    private Context mContext;

    private ThirdPartyBindingListRequest mRequest;

    /**
     * Shared by all four request listeners and read at callback time, so a listener set after
     * construction still gets later responses; null means results are discarded.
     */
    private IGetThirdBindingLister getThirdBindingLister;

    private ThirdPartyUnBindingRequest thirdPartyUnBindingRequest;

    private ThirdPartyFastBindingRequest thirdPartyFastBindingRequest;

    private AccountInfoRequest accountInfoRequest;

    /**
     * Builds all requests up front so any public request method can be called right after
     * construction.
     */
    public ThirdAccountDataGetter(Context context) {
        // Must be assigned before the init calls, since each passes mContext to its request
        // constructor.
        this.mContext = context;

        initThirdPartyBindingListRequest();

        initThirdPartyUnBindingRequest();

        initThirdPartyFastBindingRequest();

        initRegisterRequest();
    }


    private void initRegisterRequest() {
        accountInfoRequest = new AccountInfoRequest(mContext);
        accountInfoRequest.setListener(new BaseHttpRequest.IRequestListener<AccountInfoResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {

                // Account info is the only request that passes the server's error code through
                // unchanged.
                if (getThirdBindingLister != null) getThirdBindingLister.onFailGetMsg(errorMsg, errorCode);

            }

            @Override
            public void onSuccess(AccountInfoResult obj) {

                if (getThirdBindingLister != null) {
                    getThirdBindingLister.onSuccessStatusData(obj);
                }
            }
        });

    }

    /**
     * Sends input as-is; the result arrives via onSuccessStatusData or onFailGetMsg.
     */
    public void getAccoutStatus(String input){
        accountInfoRequest.getAccountInfo(input);
    }


    private void initThirdPartyBindingListRequest() {
        mRequest = new ThirdPartyBindingListRequest(mContext);
        mRequest.setListener(new BaseHttpRequest.IRequestListener<List<String>>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {

                // The real error code is replaced by 0, so the listener cannot tell apart failures
                // of this request by code.
                if (getThirdBindingLister != null) getThirdBindingLister.onFailGetMsg(errorMsg, 0);

            }

            @Override
            public void onSuccess(List<String> obj) {

                if (getThirdBindingLister != null) {
                    getThirdBindingLister.onSuccessGetThirdBindingData(obj);
                }
            }
        });
    }

    /**
     * The result arrives via onSuccessGetThirdBindingData, or onFailGetMsg with code 0.
     */
    public void requestGetBindingList() {

        mRequest.requestBindingList();
    }


    private void initThirdPartyUnBindingRequest() {

        thirdPartyUnBindingRequest = new ThirdPartyUnBindingRequest(mContext);
        thirdPartyUnBindingRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {

                // Like the list request, this reports code 0 whatever the server returned.
                if (getThirdBindingLister != null) getThirdBindingLister.onFailGetMsg(errorMsg, 0);

            }

            @Override
            public void onSuccess(String obj) {

                if (getThirdBindingLister != null) {
                    getThirdBindingLister.onSuccessThirdUnBindingData(obj);
                }
            }
        });
    }

    /**
     * who is passed straight to the request; the result arrives via onSuccessThirdUnBindingData.
     */
    public void requestUnBinding(String who) {

        thirdPartyUnBindingRequest.unBinding(who);
    }


    private void initThirdPartyFastBindingRequest() {
        thirdPartyFastBindingRequest = new ThirdPartyFastBindingRequest(mContext);
        thirdPartyFastBindingRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (getThirdBindingLister != null) getThirdBindingLister.onFailGetMsg(errorMsg, 0);
            }

            @Override
            public void onSuccess(String obj) {

                if (getThirdBindingLister != null) {
                    getThirdBindingLister.onSuccessThirdFastBindingData(obj);
                }
            }
        });
    }

    /**
     * The three arguments go unchanged to the request; the result arrives via
     * onSuccessThirdFastBindingData.
     */
    public void requestFastBinding(String userId, String unionId, SharePlatform sharePlatform) {

        thirdPartyFastBindingRequest.fastBinding(userId, unionId, sharePlatform);
    }

    /**
     * Replacing the listener redirects every later response, including ones for requests already
     * in flight.
     */
    public void setOnGetThirdBindingLister(IGetThirdBindingLister getThirdBindingLister) {

        this.getThirdBindingLister = getThirdBindingLister;
    }

    /**
     * One success callback per request plus one failure callback shared by all four; failures
     * carry code 0 except for account info.
     */
    public interface IGetThirdBindingLister {

        void onSuccessStatusData(AccountInfoResult obj);

        void onSuccessGetThirdBindingData(List<String> data);

        void onSuccessThirdUnBindingData(String data);

        void onSuccessThirdFastBindingData(String data);

        void onFailGetMsg(String data, int code);
    }
}
