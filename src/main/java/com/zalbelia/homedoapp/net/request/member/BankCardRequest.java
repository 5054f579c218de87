/*
 * Fetches the member's bank card data and hands it to the inherited listener as UI-ready
 * BankCardData. requestBankCard builds a fresh BankCardCmd through newHttpCommand and executes it.
 * On success the callback converts the BankCardResult body with BankCardModelBinding; on failure
 * it passes the message and code through unchanged.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.BankCardData;
import com.zalbelia.homedoapp.bean.member.BankCardResult;
import com.zalbelia.homedoapp.net.databinding.member.BankCardModelBinding;
import com.zalbelia.homedoapp.net.http.member.BankCardCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.BaseCallback;

import retrofit2.Response;

public class BankCardRequest extends BaseHttpRequest<BankCardData> {
    /**
     * Context handed to both the command and the model binding.
     */
    private Context context;

    public BankCardRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams() {
        // No fields are put, so the request is identified only by the command type.
        return new RequestParams();
    }

    private HttpCommand newHttpCommand() {
        RequestParams params = getParams();
        HttpCommand httpCommand = new BankCardCmd(context, params);
        httpCommand.setCallback(new BaseCallback<BankCardResult>() {
            @Override
            public void onSuccess(Response<BankCardResult> response) {
                // The listener is read from the outer request when the callback runs, so whichever
                // listener is set at response time gets the result.
                IRequestListener<BankCardData> mListener = BankCardRequest.this.mListener;
                if (mListener != null) {
                    // The raw result is converted here, so listeners only ever receive
                    // BankCardData and never the raw response body.
                    BankCardModelBinding binding = new BankCardModelBinding(context, response.body());
                    mListener.onSuccess(binding.getUiData());
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                IRequestListener<BankCardData> mListener = BankCardRequest.this.mListener;
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }
        });
        return httpCommand;
    }

    public void requestBankCard() {
        // Each call builds a new command, so repeated calls issue independent requests.
        HttpCommand httpCommand = newHttpCommand();
        httpCommand.execute();
    }

}
