/*
 * Fetches the district name list through one DistructNameRequest created in the constructor. The
 * parsed list, or the failure message, goes to the listener set with setOnHttpDataListener.
 */
package com.zalbelia.homedoapp.business.findgoods.getter.search;

import android.content.Context;

import com.zalbelia.homedoapp.bean.DistuctItemData;
import com.zalbelia.homedoapp.business.findgoods.net.request.DistructNameRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import java.util.List;

public class GetAllDistructNameDataGetter {
    private Context mContext;
    private IGetAllDistructDataListener mListener;

    private DistructNameRequest mRequest;

    public GetAllDistructNameDataGetter(Context context) {
        this.mContext = context;
        initRequest();
    }

    private void initRequest() {
        mRequest = new DistructNameRequest(mContext);
        // setOnHttpDataListener has to be called before a response can arrive, because both
        // callbacks call mListener directly.
        mRequest.setListener(new BaseHttpRequest.IRequestListener<List<DistuctItemData>>() {
            @Override
            public void onFailed(String message, int code) {
                // The request's own failure code is not passed on, so the listener always receives
                // 0 as the error code.
                mListener.onFailData(message, 0);
            }

            @Override
            public void onSuccess(List<DistuctItemData> data) {
                mListener.onSuccessData(data);
            }
        });
    }


    /**
     * 请求地区名称列表
     */
    public void request() {
        mRequest.getDistructName();
    }

    public void setOnHttpDataListener(IGetAllDistructDataListener listener) {
        mListener = listener;
    }

    public interface IGetAllDistructDataListener {
        void onSuccessData(List<DistuctItemData> list);

        void onFailData(String message, int errorCode);
    }
}
