/*
 * Loads delivery-address data for a given parentId. getDeliveryAddress sends the id through a
 * GetDeliveryAddressCmd. On success, GetDeliveryAddressBinding converts the
 * GetDeliveryAddressResult body into the GetDeliveryAddressData that mListener receives; failures
 * are forwarded unchanged.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetDeliveryAddressData;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetDeliveryAddressResult;
import com.zalbelia.homedoapp.business.findgoods.net.binding.GetDeliveryAddressBinding;
import com.zalbelia.homedoapp.business.findgoods.net.http.GetDeliveryAddressCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 行政区域
 */

public class GetDeliveryAddressRequest extends BaseHttpRequest<GetDeliveryAddressData> {

    private Context context;

    public GetDeliveryAddressRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(long parentId) {
        RequestParams params = new RequestParams();
        // The long id is put with putParams as it is; nothing rejects zero or negative ids, so
        // they are sent unchanged.
        params.putParams("parentId", parentId);
        return params;
    }

    private HttpCommand newHttpCommand(long parentId) {
        GetDeliveryAddressCmd cmd = new GetDeliveryAddressCmd(context, getParams(parentId));
        // The callback is typed to the raw result, while the request class is declared with the
        // bound data type.
        cmd.setCallback(new NewBaseCallback<GetDeliveryAddressResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<GetDeliveryAddressResult> response) {
                if (mListener != null) {
                    // A new binding is built for each response from the stored context and the
                    // body, and only its getUiData() result reaches the listener.
                    mListener.onSuccess(new GetDeliveryAddressBinding(context, response.body()).getUiData());
                }
            }
        });
        return cmd;
    }

    /**
     * Each call builds and executes its own command for the given parentId.
     */
    public void getDeliveryAddress(long parentId) {
        HttpCommand command = newHttpCommand(parentId);
        command.execute();
    }

}
