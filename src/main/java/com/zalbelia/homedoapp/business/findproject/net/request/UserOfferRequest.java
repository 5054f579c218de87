/*
 * Fetches one page of UserOfferBean data for the account held in UserInfoConfig. The caller gives
 * page and size, and the account id is added when the parameters are built. request builds a new
 * UserOfferCmd with them, sets a callback relaying failure or the response body to mListener, and
 * executes it.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.UserOfferBean;
import com.zalbelia.homedoapp.business.findproject.net.http.UserOfferCmd;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class UserOfferRequest extends BaseHttpRequest<UserOfferBean> {

    private Context context;

    public UserOfferRequest(Context mContext) {
        context = mContext;
    }

    /**
     * uid is read from UserInfoConfig each time parameters are built, not at construction, so a
     * change of account between calls is picked up by the next call. page and size are passed
     * unchecked.
     */
    private RequestParams getParams(int page, int size) {
        RequestParams params = new RequestParams();
        params.putParams("page", page);
        params.putParams("size", size);
        params.putParams("uid", UserInfoConfig.getInstance(context).getAccountId());

        return params;
    }

    private HttpCommand newHttpCommand(int page, int size) {
        HttpCommand cmd = new UserOfferCmd(context, getParams(page, size));
        cmd.setCallback(new NewBaseCallback<UserOfferBean>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                if (mListener != null)
                    mListener.onFailed(msg, errorCode);
            }

            @Override
            public void onSuccess(Response<UserOfferBean> t) {
                // Only the body of the Retrofit Response is handed on.
                if (mListener != null)
                    mListener.onSuccess(t.body());
            }
        });
        return cmd;
    }

    /**
     * Each call sends its own request, so fetching pages 1 and 2 means two calls with two separate
     * replies to the same mListener.
     */
    public void request(int page, int size) {
        HttpCommand cmd = newHttpCommand(page, size);
        cmd.execute();
    }
}
