/*
 * Fetches a SceneImageBean for one work item through SceneImageCmd and forwards it, or the
 * failure, to the listener held by BaseHttpRequest. Each call to request creates a new command
 * with its own params and callback and executes it at once.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findproject.bean.SceneImageBean;
import com.zalbelia.homedoapp.business.findproject.net.http.SceneImageCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class SceneImageRequest extends BaseHttpRequest<SceneImageBean> {
    private Context context;

    public SceneImageRequest(Context context) {
        this.context = context;
    }

    /**
     * The id is sent with putParams under the key "orderWorkId", not "workId". Any long value
     * passes through unchecked.
     */
    private RequestParams getParams(long workId) {
        RequestParams map = new RequestParams();
        map.putParams("orderWorkId", workId);
        return map;
    }

    private HttpCommand newHttpCommand(long workId) {
        HttpCommand command = new SceneImageCmd(this.context, getParams(workId));
        command.setCallback(new NewBaseCallback<SceneImageBean>() {
            @Override
            public void onFailed(String e, int type) {

                if (mListener != null) {
                    mListener.onFailed(e, type);
                }
            }

            @Override
            public void onSuccess(Response<SceneImageBean> obj) {

                if (mListener != null) {
                    mListener.onSuccess(obj.body());
                }
            }
        });
        return command;
    }

    public void request(long workId) {
        newHttpCommand(workId).execute();
    }
}
