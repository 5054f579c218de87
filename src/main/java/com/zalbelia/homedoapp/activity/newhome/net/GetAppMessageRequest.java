/*
 * Requests one page of app messages through GetAppMessageCmd and forwards the resulting
 * GetAppMessageListBean to mListener from BaseHttpRequest. requestAppMessageList puts page and
 * size into the params, builds a command whose callback relays success or failure, and executes
 * it. The object keeps no paging state, so the caller tracks which page comes next.
 */
package com.zalbelia.homedoapp.activity.newhome.net;

import android.content.Context;

import com.zalbelia.homedoapp.activity.newhome.bean.GetAppMessageListBean;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 调用app推送接口
 */

public class GetAppMessageRequest extends BaseHttpRequest<GetAppMessageListBean> {
    private Context mContext;

    public GetAppMessageRequest(Context context) {
        mContext = context;
    }

    /**
     * Values go in unchecked, so zero or negative numbers reach the command unchanged; for
     * example, (1, 20) adds page=1 and size=20.
     */
    private RequestParams getParams(int page, int size) {
        RequestParams p = new RequestParams();
        p.putJson("page", page);
        p.putJson("size", size);
        return p;
    }

    private HttpCommand newCommand(int page, int size) {
        HttpCommand cmd = new GetAppMessageCmd(mContext, getParams(page, size));
        cmd.setCallback(new NewBaseCallback<GetAppMessageListBean>() {
            @Override
            public void onSuccess(Response<GetAppMessageListBean> response) {
                if (null != mListener) {
                    // Passes the body through; the listener receives whatever body() returns.
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String message, int errorCode) {
                if (null != mListener) {
                    mListener.onFailed(message, errorCode);
                }
            }
        });
        return cmd;
    }

    /**
     * Each call is independent; to load the next page, call again with a higher page.
     */
    public void requestAppMessageList(int page, int size) {
        HttpCommand cmd = newCommand(page, size);
        cmd.execute();
    }
}
