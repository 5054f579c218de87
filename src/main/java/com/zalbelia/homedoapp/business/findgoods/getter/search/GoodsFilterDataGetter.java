/*
 * Fetches filter property data for the given sku ids through one GetPropertyInfoRequest built in
 * the constructor. The FilterData, or the failure message, goes to the listener set with
 * setOnIFilterDataListener. That listener is read when the response arrives, and with none set the
 * result is ignored.
 */
package com.zalbelia.homedoapp.business.findgoods.getter.search;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.search.FilterData;
import com.zalbelia.homedoapp.business.findgoods.net.request.GetPropertyInfoRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

public class GoodsFilterDataGetter {
    private GetPropertyInfoRequest mPropertyRequest;
    private Context mContext;
    private IFilterDataListener mListener;

    public GoodsFilterDataGetter(Context context) {
        this.mContext = context;
        initLoginRequest();
    }

    private void initLoginRequest() {
        mPropertyRequest = new GetPropertyInfoRequest(mContext);
        mPropertyRequest.setListener(new BaseHttpRequest.IRequestListener<FilterData>() {

            @Override
            public void onFailed(String message, int code) {
                if (null != mListener) {
                    // The request's failure code is dropped, and the listener always receives 0.
                    mListener.failGetProperty(message, 0);
                }
            }

            @Override
            public void onSuccess(FilterData data) {
                if (null != mListener) {
                    mListener.successGetProperty(data);
                }
            }
        });
    }

    /**
     * skuIds is forwarded as given, with no checks. Every call reuses the same request object and
     * callback.
     */
    public void requestGetProperty(String skuIds) {
        mPropertyRequest.requestProperty(skuIds);
    }

    public void setOnIFilterDataListener(IFilterDataListener listener) {
        mListener = listener;
    }

    public interface IFilterDataListener {

        void successGetProperty(FilterData filterData);

        void failGetProperty(String message, int errorCode);
    }
}
