/*
 * Sends a free-text address query and turns the reply into a SelectAddressItemData for the
 * listener. requestAddressDetail builds a DistinguishAddrCmd with the text under the "query" key.
 * On success the response data goes through DistinguishAddrBinding, with the stored context, to
 * produce the UI object. A success reply whose data is null is reported to the listener as a
 * failure instead.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.SingleAddressResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.SelectAddressItemData;
import com.zalbelia.homedoapp.net.databinding.member.DistinguishAddrBinding;
import com.zalbelia.homedoapp.net.http.member.DistinguishAddrCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class DistinguishAddrRequest extends BaseHttpRequest<SelectAddressItemData> {
    private Context context;
    public DistinguishAddrRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(final String query) {
        RequestParams requestParams = new RequestParams();
        // The query string is sent as given; nothing here trims it or checks for empty text.
        requestParams.putParams("query", query);
        return requestParams;
    }

    private HttpCommand newHttpCommand(final String query) {
        HttpCommand httpCommand = new DistinguishAddrCmd(context, getParams(query));
        httpCommand.setCallback(new NewBaseCallback<SingleAddressResult>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(msg, errorCode);
                }
            }
            @Override
            public void onSuccess(Response<SingleAddressResult> response) {
                // Binding runs only when a listener exists and the body's data is non-null; a null
                // data field falls to the branch below.
                if (mListener != null && response.body().getData() != null) {
                    mListener.onSuccess(new DistinguishAddrBinding(context, response.body().getData()).getUiData());
                } else if (mListener != null) {
                    // Turns a success reply without data into onFailed with a fixed message and
                    // code 10000, so onSuccess only ever receives a built SelectAddressItemData.
                    mListener.onFailed("无法识别",10000);
                }
            }
        });
        return httpCommand;
    }

    public void requestAddressDetail(final String query) {
        newHttpCommand(query).execute();
    }
}
