/*
 * Fetches a red-packet list for an account, filtered by category and keyword, and passes the
 * RedPacketListBean body to the inherited listener. requestRedPacketInfo builds JSON params from
 * its three arguments, wraps them in a new RedPaketListCmd with a callback that forwards failure
 * and success, and executes it. No field besides the context is kept, so calls do not share state.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.RedPacketListBean;
import com.zalbelia.homedoapp.business.findproject.net.http.RedPaketListCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

/**
 * 红包列表
 */

public class RedPaketListRequest extends BaseHttpRequest<RedPacketListBean> {

    private Context context;

    public RedPaketListRequest(Context context) {
        this.context = context;
    }
    private RequestParams getParams(String accountId, String categoryId, String keyword) {
        RequestParams requestParams = new RequestParams();
        requestParams.putJson("accountId", accountId);
        requestParams.putJson("categoryId", categoryId);
        // All three values are added as given, with no trimming or null filtering; for example,
        // ("a1", "c3", "") sends accountId=a1, categoryId=c3, keyword as an empty string.
        requestParams.putJson("keyword", keyword);
        return requestParams;
    }

    private HttpCommand newHttpCommand(String accountId, String categoryId, String keyword) {
        HttpCommand httpCommand = new RedPaketListCmd(context, getParams(accountId, categoryId, keyword));
        httpCommand.setCallback(new NewBaseCallback<RedPacketListBean>() {
            @Override
            public void onFailed(String message, int code) {
                if (mListener != null) {
                    // Guarded because no listener need be registered; with none, the failure is
                    // not reported anywhere.
                    mListener.onFailed(message, code);
                }
            }

            @Override
            public void onSuccess(Response<RedPacketListBean> response) {
                if (mListener != null) {
                    // The body is passed on exactly as returned, with no null check before the
                    // listener sees it.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    public void requestRedPacketInfo(String accountId, String categoryId, String keyword) {
        newHttpCommand(accountId, categoryId, keyword).execute();
    }
}
