/*
 * Sends the user's privacy authorization choice, with install channel details, through
 * PrivacyPolicyCmd and returns the reply's data string to the inherited listener.
 * requestPrivacyPolicy stores type and isAgree in fields before building the command, because
 * getParams reads both. The class is a BaseHttpRequest<String> while its callback parses a
 * StringResult, so onSuccess unwraps getData() to match the listener's type.
 */
package com.zalbelia.homedoapp.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.net.http.PrivacyPolicyCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.utils.AndroidSystemUtils;
import com.meituan.android.walle.WalleChannelReader;

import retrofit2.Response;

public class PrivacyPolicyRequest extends BaseHttpRequest<String> {

    private String type;
    private int isAgree;
    private Context mContext;

    public PrivacyPolicyRequest(Context context) {
        this.mContext = context;
    }

    private RequestParams getParams() {
        RequestParams params = new RequestParams();
        params.putJson("privacyAuthorization", type);
        // WalleChannelReader returns the channel written into the APK, or the fallback "未知" passed
        // here when the APK has none.
        params.putJson("installSource", WalleChannelReader.getChannel(mContext, "未知"));
        // The OS version and phone model are added only when isAgree is 0. For example, isAgree 0
        // sends five keys, while isAgree 1 sends three: privacyAuthorization, installSource and
        // type.
        if (isAgree == 0) {
            params.putJson("operatingSystem", AndroidSystemUtils.getSystemVersion());
            params.putJson("phoneModel", AndroidSystemUtils.getSystemModel());
        }
        // isAgree is sent under the key type, while the type argument goes under
        // privacyAuthorization.
        params.putJson("type", isAgree);
        return params;
    }

    public void requestPrivacyPolicy(String type, int isAgree) {
        this.type = type;
        this.isAgree = isAgree;
        newHttpCommand().execute();
    }

    private HttpCommand newHttpCommand() {
        RequestParams params = getParams();
        HttpCommand command = new PrivacyPolicyCmd(mContext, params);
        command.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String errmsg, int errcode) {
                if (mListener != null) {
                    mListener.onFailed(errmsg, errcode);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null) {
                    // The listener receives only the data string, not the StringResult wrapper;
                    // the body is dereferenced here, so it has to be non-null.
                    mListener.onSuccess(response.body().getData());
                }
            }
        });
        return command;
    }
}
