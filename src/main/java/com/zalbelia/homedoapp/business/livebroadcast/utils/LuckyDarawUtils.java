/*
 * Wraps a LuckyDrawRequest whose callbacks are bound once in the constructor and forwarded to a
 * listener the caller sets later. Results that arrive while no listener is set are dropped. The
 * type given at construction is sent with every refreshData call, next to the caller's isDelete
 * value.
 */
package com.zalbelia.homedoapp.business.livebroadcast.utils;

import android.content.Context;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LuckyDrawResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LuckyDrawRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

public class LuckyDarawUtils {
    private final LuckyDrawRequest luckyDrawRequest;
    private BaseHttpRequest.IRequestListener mListener;
    private final int type;

    public LuckyDarawUtils(Context mContext, int type) {
        this.type = type;
        luckyDrawRequest = new LuckyDrawRequest(mContext);
        initListener();
    }

    private void initListener() {
        // Both callbacks check mListener at call time, so setListener may run before or after this
        // wrapper is built, as long as it runs before the response.
        luckyDrawRequest.setListener(new BaseHttpRequest.IRequestListener<LuckyDrawResult>() {
            @Override
            public void onFailed(String errorMsg, int statusCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, statusCode);
                }
            }

            @Override
            public void onSuccess(LuckyDrawResult data) {
                if (mListener != null) {
                    mListener.onSuccess(data);
                }
            }
        });
    }

    public static LuckyDarawUtils newInstance(Context mContext, int type) {
        return new LuckyDarawUtils(mContext, type);
    }

    public void refreshData(int isDelete) {
        if (luckyDrawRequest != null) {
            luckyDrawRequest.requestNewsData(isDelete,type);
        }
    }

    public void setListener(BaseHttpRequest.IRequestListener<LuckyDrawResult> listener) {
        mListener = listener;
    }
}
