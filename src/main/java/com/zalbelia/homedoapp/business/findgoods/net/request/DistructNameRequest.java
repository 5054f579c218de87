/*
 * Loads district names. getDistructName executes a DistructNameCmd with empty params. On success,
 * DistructNameDataBinding turns the DistructNameResult body into the List<DistuctItemData> that
 * mListener receives; failures go to mListener unchanged.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.DistuctItemData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.DistructNameResult;
import com.zalbelia.homedoapp.business.findgoods.net.binding.DistructNameDataBinding;
import com.zalbelia.homedoapp.business.findgoods.net.http.DistructNameCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import retrofit2.Response;

/**
 * 行政区域
 */

public class DistructNameRequest extends BaseHttpRequest<List<DistuctItemData>> {

    private Context context;

    public DistructNameRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams() {
        // The params object is created empty rather than left null, so the command gets an object
        // with no entries.
        RequestParams params = new RequestParams();
        return params;
    }

    private HttpCommand newHttpCommand() {
        DistructNameCmd cmd = new DistructNameCmd(context, getParams());
        // The callback is typed to the raw DistructNameResult, while the request itself is typed
        // to the bound list; the binding in onSuccess connects the two.
        cmd.setCallback(new NewBaseCallback<DistructNameResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }
            @Override
            public void onSuccess(Response<DistructNameResult> response) {
                if (mListener != null) {
                    // This binding takes the context first and the body second, the opposite order
                    // to AddQnaModelBinding.
                    mListener.onSuccess(new DistructNameDataBinding(context,response.body()).getUiData());
                }
            }
        });
        return cmd;
    }

    public void getDistructName() {
        HttpCommand command = newHttpCommand();
        command.execute();
    }

}
