/*
 * Wraps KeFuRequest. The constructor creates the request and attaches a listener that forwards the
 * KeFuData result or the failure to the caller's RequestListener, and get53KefuUrl starts the
 * request.
 */
package com.zalbelia.homedoapp.getter;

import android.content.Context;

import com.zalbelia.homedoapp.bean.KeFuData;
import com.zalbelia.homedoapp.net.request.KeFuRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

/**
 * 在线客服
 */

public class KeFuDataGetter {
    private Context context;
    private KeFuRequest keFuRequest;
    /**
     * Null until setListener runs; responses arriving while it is null are dropped.
     */
    private RequestListener mListener;

    public interface RequestListener {
        void success(KeFuData data);
        void failed(String reason, int code);
    }

    public void setListener(RequestListener mListener) {
        this.mListener = mListener;
    }

    public KeFuDataGetter(Context context) {
        this.context = context;
        initData();
    }

    private void initData() {
        keFuRequest = new KeFuRequest(context);
        keFuRequest.setListener(new BaseHttpRequest.IRequestListener<KeFuData>() {

            @Override
            public void onSuccess(KeFuData data) {
                if (null != mListener) {
                    mListener.success(data);
                }
            }

            @Override
            public void onFailed(String reason, int code) {
                if (null != mListener) {
                    mListener.failed(reason, code);
                }
            }
        });
    }

    /**
     * Passes both IDs straight to requestKefu; the result arrives later through mListener, not as
     * a return value, and no null check is needed because the constructor sets keFuRequest.
     */
    public void get53KefuUrl(String companyId, String spuId) {
        keFuRequest.requestKefu(companyId, spuId);
    }
}
