/*
 * Fetches the MaiZeng list for one goods id and passes the outcome to a MaiZengListener. On
 * success it passes the parsed MaiZengBean; on failure it passes only the message.
 */
package com.zalbelia.homedoapp.business.findgoods.getter.detail;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.category.MaiZengBean;
import com.zalbelia.homedoapp.business.findgoods.net.request.MaiZengRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

public class MaiZengDataGetter {

    private Context context;

    /**
     * May be null or set after request(). Results that arrive while it is null are dropped.
     */
    private MaiZengListener mListener;

    private MaiZengRequest mMaiZengRequest;


    public interface MaiZengListener {
        void onSuccess(MaiZengBean data);
        void onFailAdd(String errorMsg);
    }


    public MaiZengDataGetter(Context context) {
        this.context = context;
        initRequest();
    }


    private void initRequest() {
        mMaiZengRequest = new MaiZengRequest(context);
        mMaiZengRequest.setListener(new BaseHttpRequest.IRequestListener<MaiZengBean>() {

            @Override
            public void onSuccess(MaiZengBean data) {
                if (null != mListener) {
                    mListener.onSuccess(data);
                }
            }

            @Override
            public void onFailed(String errorMsg, int err) {
                if (null != mListener) {
                    // Failures map to onFailAdd, and the error code is discarded.
                    mListener.onFailAdd(errorMsg);
                }
            }
        });
    }


    /**
     * Starts one asynchronous call; the result arrives later through the handler set up in
     * initRequest.
     */
    public void request(String goodsId) {
        mMaiZengRequest.requestMaiZengList(goodsId);
    }

    public void setMaiZengListener(MaiZengListener listener) {
        this.mListener = listener;
    }


}
