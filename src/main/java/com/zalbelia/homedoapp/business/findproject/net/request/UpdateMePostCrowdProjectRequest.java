/*
 * Sends a query built from the page, size, type and status of a UserReleaseProjectHolder through
 * an UpdateMePostCrowdProjectCmd, and hands the reply, a MePostCrowdProjectBean, to the inherited
 * mListener. request builds the parameters, wraps them in the command, sets a callback that relays
 * failure or the response body, then executes it.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.MePostCrowdProjectBean;
import com.zalbelia.homedoapp.business.findproject.bean.UserReleaseProjectHolder;
import com.zalbelia.homedoapp.business.findproject.net.http.UpdateMePostCrowdProjectCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class UpdateMePostCrowdProjectRequest extends BaseHttpRequest<MePostCrowdProjectBean> {

    private Context context;

    public UpdateMePostCrowdProjectRequest(Context mContext) {
        context = mContext;

    }

    /**
     * All four values go through putJson rather than putParams; bean must be non-null because each
     * getter is called on it directly.
     */
    private RequestParams getParams(UserReleaseProjectHolder bean) {
        RequestParams params = new RequestParams();
        params.putJson("page", bean.getPage());
        params.putJson("size", bean.getSize());
        params.putJson("type", bean.getType());
        params.putJson("status", bean.getStatus());

        return params;
    }

    private HttpCommand newHttpCommand(UserReleaseProjectHolder bean) {
        HttpCommand cmd = new UpdateMePostCrowdProjectCmd(context, getParams(bean));
        cmd.setCallback(new NewBaseCallback<MePostCrowdProjectBean>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                if (mListener != null)
                    mListener.onFailed(msg, errorCode);
            }

            @Override
            public void onSuccess(Response<MePostCrowdProjectBean> t) {
                // Only the body of the Retrofit Response reaches the listener; its status code and
                // headers stay here.
                if (mListener != null)
                    mListener.onSuccess(t.body());
            }
        });
        return cmd;
    }

    /**
     * A fresh command is built per call, so asking for page 1 and then page 2 sends two separate
     * requests whose replies both go to the same mListener.
     */
    public void request(UserReleaseProjectHolder bean) {
        HttpCommand cmd = newHttpCommand(bean);

        cmd.execute();
    }
}
