/*
 * Fetches two independent pieces of data for the screen shown after registration: user info by id
 * and a banner. Each success goes to its own IRegisterSuccessListener callback. Both requests
 * report failure through failRegister and forward the server's code. The requests are built and
 * wired in the constructor, and results that arrive while no listener is set are dropped.
 */
package com.zalbelia.homedoapp.getter.user.login;

import android.content.Context;

import com.zalbelia.homedoapp.bean.user.login.RegisterInfoResult;
import com.zalbelia.homedoapp.bean.user.login.ReisterSuccessfulBanner;
import com.zalbelia.homedoapp.net.request.user.login.RegisterSuccessBannerRequest;
import com.zalbelia.homedoapp.net.request.user.login.RegisterSuccessInfoRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

public class RegisterSuccessDataGetter {
    private Context mContext;
    private IRegisterSuccessListener mListener;
    private RegisterSuccessInfoRequest registerSuccessInfoRequest;
    private RegisterSuccessBannerRequest bannerRequest;

    /**
     * successRegisterBanner and successRegisterInfo can arrive in either order. failRegister does
     * not say which request failed.
     */
    public interface IRegisterSuccessListener {
        void failRegister(String msg, int code);

        void successRegisterBanner(ReisterSuccessfulBanner data);

        void successRegisterInfo(RegisterInfoResult result);
    }

    public RegisterSuccessDataGetter(Context context) {
        mContext = context;
        initRegisterRequest();
        initBannerRequest();
    }

    private void initBannerRequest() {
        bannerRequest = new RegisterSuccessBannerRequest(mContext);
        bannerRequest.setListener(new BaseHttpRequest.IRequestListener<ReisterSuccessfulBanner>() {
            @Override
            public void onSuccess(ReisterSuccessfulBanner data) {
                if (mListener != null) {
                    mListener.successRegisterBanner(data);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.failRegister(msg, code);
                }
            }
        });
    }

    private void initRegisterRequest() {
        registerSuccessInfoRequest = new RegisterSuccessInfoRequest(mContext);
        registerSuccessInfoRequest.setListener(new BaseHttpRequest.IRequestListener<RegisterInfoResult>() {
            @Override
            public void onSuccess(RegisterInfoResult data) {
                if (mListener != null) {
                    mListener.successRegisterInfo(data);
                }

            }

            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.failRegister(msg, code);
                }

            }
        });
    }

    public void getRegisterBanner() {
        // This call on the banner request fetches the banner. No user id is sent.
        bannerRequest.getRegisterInfo();
    }

    public void getRegisterInfo(String userId) {
        // The result arrives as successRegisterInfo or failRegister.
        registerSuccessInfoRequest.getRegisterInfo(userId);
    }

    public void setOnIRegisterSuccessListener(IRegisterSuccessListener listener) {
        mListener = listener;
    }
}
