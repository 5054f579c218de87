/*
 * Loads one stored address by its id and delivers it to the listener as SelectAddressItemData.
 * requestAddressDetail builds parameters that hold only addressId, wraps them in a
 * DetailAddressCmd with a callback, and executes it. Failures pass straight through to the
 * listener. On success the callback unwraps the body's data and converts it with
 * GetAddressSingleBinding before handing it on.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.SingleAddressResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData;
import com.zalbelia.homedoapp.net.databinding.member.GetAddressSingleBinding;
import com.zalbelia.homedoapp.net.http.member.DetailAddressCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 地址详情
 */
public class MemberAddressDetailRequest extends BaseHttpRequest<SelectAddressItemData> {
    /**
     * Context shared by the command and the binding created for each request.
     */
    private Context context;

    public MemberAddressDetailRequest(Context context) {
        this.context = context;
    }


    private RequestParams getParams(String addressId) {
        RequestParams requestParams = new RequestParams();
        // The id is sent exactly as given, without trimming or conversion.
        requestParams.putParams("addressId", addressId);
        return requestParams;
    }


    private HttpCommand newHttpCommand(String addressId) {
        RequestParams requestParams = getParams(addressId);
        DetailAddressCmd detailAddressCmd = new DetailAddressCmd(context, requestParams);
        detailAddressCmd.setCallback(new NewBaseCallback<SingleAddressResult>() {

            @Override
            public void onFailed(String errorInfo, int code) {
                if (null != mListener) {
                    mListener.onFailed(errorInfo, code);
                }
            }

            @Override
            public void onSuccess(Response<SingleAddressResult> result) {
                if (null != mListener) {
                    // Only the data part of the body reaches the binding, not the whole response.
                    // The conversion runs only when a listener is set.
                    GetAddressSingleBinding getAddressBinding = new GetAddressSingleBinding(context, result.body().getData());
                    mListener.onSuccess(getAddressBinding.getUiData());
                }
            }
        });

        return detailAddressCmd;
    }

    public void requestAddressDetail(String addressId) {
        HttpCommand addressCmd = newHttpCommand(addressId);
        addressCmd.execute();
    }
}
