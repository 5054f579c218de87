/*
 * Sends one HuoPinShareCmd carrying a share type and passes its outcome to the listener inherited
 * from BaseHttpRequest. request builds fresh parameters and a fresh command on every call,
 * attaches a BaseCallback that forwards success and failure unchanged, then executes it. Apart
 * from the Context, nothing is kept between calls.
 */
package com.zalbelia.homedoapp.request.huopin;

import android.content.Context;

import com.zalbelia.homedoapp.net.http.share.HuoPinShareCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.HuoPinShareResult;

import retrofit2.Response;

/**
 * 伙拼商品分享成功后请求分享红包，结果（红包消息类型和内容）交给监听
 */
public class HuoPinShareRequest extends BaseHttpRequest<HuoPinShareResult> {

    private Context mContext;

    public HuoPinShareRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(int type) {
        RequestParams params = new RequestParams();
        // The type goes under the key constant that HuoPinShareCmd defines, so the command and
        // this request use the same field name.
        params.putJson(HuoPinShareCmd.K_TYPE, type);
        return params;
    }

    public void request(int type) {
        HttpCommand command = new HuoPinShareCmd(mContext, getParams(type));
        command.setCallback(new BaseCallback<HuoPinShareResult>() {
            @Override
            public void onSuccess(Response<HuoPinShareResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }
        });
        command.execute();
    }
}
