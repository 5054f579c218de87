/*
 * Sends device details. requestPhoneInfo stores the type, then newHttpCommand builds JSON params
 * from device, network and OAID lookups plus that type, and executes a BaiduAdCmd. The callback
 * passes either the error or the whole response body to mListener when one is set.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.CommonStringResult;
import com.zalbelia.homedoapp.net.http.BaiduAdCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.GetDiviceInfoUtil;
import com.zalbelia.homedoapp.utils.NetWorkUtils;

import retrofit2.Response;

public class BaiduAdRequest extends BaseHttpRequest<CommonStringResult> {

    private Context mContext;

    /**
     * Set by requestPhoneInfo just before the params are built and read by getParams, so it holds
     * the value from the most recent call.
     */
    private int type;

    public BaiduAdRequest(Context context){
        this.mContext = context;
    }

    /**
     * Every value is looked up again on each call, so the request reflects the device and network
     * state at that moment. The OAID comes from this context's HttpConfig.
     */
    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        params.putJson("imei", GetDiviceInfoUtil.getInstance().getIMEI(mContext));
        params.putJson("joinType", GetDiviceInfoUtil.getInstance().getIMEI(mContext));
        params.putJson("androidId", GetDiviceInfoUtil.getInstance().getAndroidIdNew(mContext));
        params.putJson("osVersion", GetDiviceInfoUtil.getInstance().getDiviceVersion());
        params.putJson("deviceBrand", GetDiviceInfoUtil.getInstance().getDiviceBrand());
        params.putJson("networkType", NetWorkUtils.getNetWorkStatus(mContext));
        params.putJson("type", type);
        String oaid = HttpConfig.newInstance(mContext).getOaid();
        params.putJson("oaid", oaid);
        return params;
    }

    private HttpCommand newHttpCommand() {
        HttpCommand command = new BaiduAdCmd(mContext, getParams());
        command.setCallback(new NewBaseCallback<CommonStringResult>() {
            @Override
            public void onFailed(String errorMsg, int code) {
                if(null != mListener){
                    mListener.onFailed(errorMsg, code);
                }
            }

            @Override
            public void onSuccess(Response<CommonStringResult> response) {
                if(null != mListener){
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * type must be assigned before newHttpCommand because getParams reads the field. If the order
     * were swapped, the previous call's type would be sent, or 0 on the first call.
     */
    public void requestPhoneInfo(int type) {
        this.type = type;
        newHttpCommand().execute();
    }

}
