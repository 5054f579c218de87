/*
 * Requests one page of GetSendPackageData, using the page and size from
 * MyRedPackageSendoutActivity.SendoutParamsHolder. requestAccountInfo builds form parameters under
 * the key constants GetSendPackageCmd.K_P and K_S, executes a GetSendPackageCmd and passes the
 * outcome to the inherited listener. A successful GetSendPackageResult body is converted into
 * GetSendPackageData by GetSendPackageBinding, which takes the body before the context. Failures
 * pass through unchanged.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.activity.member.MyRedPackageSendoutActivity;
import com.zalbelia.homedoapp.bean.member.GetSendPackageData;
import com.zalbelia.homedoapp.net.databinding.member.GetSendPackageBinding;
import com.zalbelia.homedoapp.net.http.member.GetSendPackageCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.BaseCallback;

import retrofit2.Response;

public class GetSendPackageRequest extends BaseHttpRequest<GetSendPackageData> {
    private Context mContext;

    public GetSendPackageRequest(Context ctx) {
        this.mContext = ctx;
    }

    private RequestParams getParams(MyRedPackageSendoutActivity.SendoutParamsHolder paramsHolder) {
        RequestParams params = new RequestParams();
        // The keys are the command's K_P and K_S constants. Page and size are converted to
        // strings, so a size of 10 is sent as "10".
        params.putParams(GetSendPackageCmd.K_P, "" + paramsHolder.getPage());
        params.putParams(GetSendPackageCmd.K_S, "" + paramsHolder.getSize());
        return params;
    }

    private HttpCommand newHttpCommand(MyRedPackageSendoutActivity.SendoutParamsHolder paramsHolder) {
        RequestParams params = getParams(paramsHolder);
        HttpCommand cmd = new GetSendPackageCmd(mContext, params);
        cmd.setCallback(new BaseCallback<GetSendPackageResult>() {
            @Override
            public void onFailed(String message, int code) {
                if (mListener != null) mListener.onFailed(message, code);
            }

            @Override
            public void onSuccess(Response<GetSendPackageResult> response) {
                // Note the argument order: this binding takes the body first and the context
                // second, the reverse of the other bindings in this package.
                if (mListener != null) mListener.onSuccess(
                        new GetSendPackageBinding(response.body(), mContext).getUiData());
            }
        });
        return cmd;
    }

    /**
     * Builds and executes a new command from the given holder on every call.
     */
    public void requestAccountInfo(MyRedPackageSendoutActivity.SendoutParamsHolder paramsHolder) {
        HttpCommand cmd = newHttpCommand(paramsHolder);
        cmd.execute();
    }

}
