/*
 * Fetches the MaiZengBean for one product id. requestMaiZengList builds a MaiZengCmd from a single
 * pid parameter and attaches a callback that passes the failure or the response body to the
 * inherited mListener. It then executes the command immediately.
 */
package com.zalbelia.homedoapp.business.findgoods.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findgoods.bean.category.MaiZengBean;
import com.zalbelia.homedoapp.business.findgoods.net.http.MaiZengCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class MaiZengRequest extends BaseHttpRequest<MaiZengBean> {

    private Context context;

    public MaiZengRequest(Context context) {
        this.context = context;
    }

    private RequestParams getParams(String pid) {
        RequestParams params = new RequestParams();
        // pid goes in through putParams with no check, so a null or empty value is passed along
        // unchanged.
        params.putParams("pid", pid);
        return params;
    }

    private HttpCommand newHttpCommand(String pid) {
        RequestParams rp = getParams(pid);
        HttpCommand command = new MaiZengCmd(context, rp);
        command.setCallback(new NewBaseCallback<MaiZengBean>() {
            @Override
            public void onFailed(String msg, int code) {
                // The null check happens when the callback fires. A listener registered before the
                // response arrives still gets the result.
                if (null != mListener) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<MaiZengBean> response) {
                if (null != mListener) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void requestMaiZengList(String pid) {
        HttpCommand command = newHttpCommand(pid);
        command.execute();
    }
}
