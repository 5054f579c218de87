/*
 * Requests one page of shops and delivers the raw GetShopListResult to the inherited listener.
 * request passes the page number and size to newHttpCommand, which wraps them as "pageNum" and
 * "pageSize" in RequestParams for a GetNumberShopListCmd and executes it. Unlike the other member
 * requests, no binding converts the body.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.GetShopListResult;
import com.zalbelia.homedoapp.net.http.member.GetNumberShopListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 获取商铺列表
 */

public class GetNumberShopListRequest extends BaseHttpRequest<GetShopListResult> {
    private Context context;

    public GetNumberShopListRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(int pageNum,int pageSize) {
        RequestParams params = new RequestParams();
        params.putParams("pageNum",pageNum);
        params.putParams("pageSize",pageSize);
        return params;
    }

    private HttpCommand newHttpCommand(int pageNum,int pageSize) {
        HttpCommand command = new GetNumberShopListCmd(context, getParams(pageNum,pageSize));
        command.setCallback(new NewBaseCallback<GetShopListResult>() {
            @Override
            public void onSuccess(Response<GetShopListResult> response) {
                if (mListener != null) {
                    // The response body goes to the listener as it is, so a null body arrives as a
                    // null result.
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
        return command;
    }
    /**
     * Each call builds and runs a new command; nothing is stored between pages.
     */
    public void request(int pageNum,int pageSize) {
        newHttpCommand(pageNum,pageSize).execute();
    }
}
