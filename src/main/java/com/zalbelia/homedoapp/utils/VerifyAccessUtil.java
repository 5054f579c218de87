/*
 * Wraps two account-access requests and forwards their results to two listener interfaces. The
 * constructor builds and wires both requests, so listeners can be set afterwards; each callback
 * reads the listener field at the moment the result arrives. Only getAccess(String) sends a
 * request; the no-argument getAccess does nothing.
 */
package com.zalbelia.homedoapp.utils;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.AccountAccessData;
import com.zalbelia.homedoapp.net.request.member.AccountAccessRequest;
import com.zalbelia.homedoapp.net.request.member.AccountSingleAccessRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import java.util.List;

/**
 * 检验用户权限
 */
@Deprecated
public class VerifyAccessUtil {
    private AccountAccessRequest request;
    private AccountSingleAccessRequest singleRequest;
    private AccessListener listener;
    private Context context;
    private VerifyAccessUtil instance;
    private SingleAccessListener singleListener;

    public VerifyAccessUtil(Context context){
        this.context = context;
        initRequest(context);
        initSingleRequest(context);
    }

    private void initSingleRequest(Context context) {
        singleRequest = new AccountSingleAccessRequest(context);
        singleRequest.setListener(new BaseHttpRequest.IRequestListener<Boolean>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                // With no single listener set, the result is silently dropped.
                if(singleListener != null){
                    singleListener.onFailed(errorMsg);
                }
            }

            @Override
            public void onSuccess(Boolean data) {
                if(singleListener != null){
                    singleListener.onSuccess(data);
                }
            }
        });
    }

    private void initRequest(Context context) {
        request = new AccountAccessRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<List<AccountAccessData>>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                // This failure path calls the listener without a null check, so setListener must
                // run before a failure can arrive.
                listener.onAccessFailed(errorMsg);
            }

            @Override
            public void onSuccess(List<AccountAccessData> data) {
                if(listener != null){
                    listener.onSuccess(data);
                }
            }
        });
    }

    /**
     * 查询全部权限，空实现
     */
    public void getAccess(){

    }
    /**
     * 查询单个权限
     * @param params
     */
    public void getAccess(String params){
        // params is passed to the request unchanged. Its Boolean result is unboxed into
        // SingleAccessListener.onSuccess(boolean), so a null result would throw
        // NullPointerException there.
        singleRequest.request(params);
    }

    public void setListener(AccessListener listener){
        this.listener = listener;
    }

    public void setSingleListener(SingleAccessListener singleListener) {
        this.singleListener = singleListener;
    }

    public interface AccessListener{
        void onAccessFailed(String errorMsg);
        void onSuccess(List<AccountAccessData> list);
    }

    public interface SingleAccessListener{
        void onFailed(String errorMsg);
        void onSuccess(boolean b);
    }
}
