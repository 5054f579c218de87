/*
 * Fetches one page of the shop list. request(page, size) builds pageNum/pageSize params and wraps
 * them in a ShopStreetPageCmd, then executes it. The command's callback passes the parsed
 * ShopStreetPageResult, or the failure message and code, to the inherited mListener. Set the
 * listener before calling request: each callback checks mListener only when the reply arrives, and
 * drops the result if it is null.
 */
package com.zalbelia.homedoapp.business.shopstreet.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.shopstreet.bean.ShopStreetPageResult;
import com.zalbelia.homedoapp.business.shopstreet.net.http.ShopStreetPageCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 摩店列表 请求
 */
public class ShopStreetPageRequest extends BaseHttpRequest<ShopStreetPageResult> {


    private Context context;

    public ShopStreetPageRequest(Context context) {
        this.context = context;
    }

    /**
     * The keys map page and size directly, so page 2 with size 20 sends pageNum=2 and pageSize=20.
     */
    private RequestParams getParams(int pageNum, int pageSize) {
        RequestParams params = new RequestParams();
        params.putParams("pageNum", pageNum);
        params.putParams("pageSize", pageSize);
        return params;
    }

    private HttpCommand newHttpCommand(int page, int size) {
        HttpCommand cmd = new ShopStreetPageCmd(context, getParams(page, size));
        cmd.setCallback(new NewBaseCallback<ShopStreetPageResult>() {
            @Override
            public void onSuccess(Response<ShopStreetPageResult> response) {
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
        return cmd;
    }

    /**
     * A new command is built on each call, so repeated calls run independent requests with their
     * own callbacks.
     */
    public void request(int page, int size) {
        HttpCommand cmd = newHttpCommand(page, size);
        cmd.execute();
    }

}
