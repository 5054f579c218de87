/*
 * Asks the server for an UploadVideoConfigBean for a video file name and title through
 * GetUploadVideoConfigCmd and forwards the outcome to the listener inherited from BaseHttpRequest.
 * requestTouchPackage(fileName, title) builds the parameters, creates a new command with a
 * relaying callback, and executes it. Every call creates its own command.
 */
package com.zalbelia.homedoapp.business.findproject.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.UploadVideoConfigBean;
import com.zalbelia.homedoapp.business.findproject.net.http.GetUploadVideoConfigCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class GetUploadVideoConfigRequest extends BaseHttpRequest<UploadVideoConfigBean> {

    private Context context;

    public GetUploadVideoConfigRequest(Context context) {
        this.context = context;
    }

    /**
     * Both values are added with putJson, not putParams, so they are stored through RequestParams'
     * JSON path, unlike the other requests in this package.
     */
    private RequestParams getParams(String fileName,String title) {
        RequestParams params = new RequestParams();
        params.putJson("fileName", fileName);
        params.putJson("title", title);
        return params;
    }

    private HttpCommand newHttpCommand(String fileName,String title) {
        HttpCommand httpCommand = new GetUploadVideoConfigCmd(context, getParams(fileName,title));
        // Failure and success reach mListener only when a listener is set.
        httpCommand.setCallback(new NewBaseCallback<UploadVideoConfigBean>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<UploadVideoConfigBean> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return httpCommand;
    }

    /**
     * The method name does not refer to video; it is the only way to send this request.
     */
    public void requestTouchPackage(String fileName,String title) {
        HttpCommand httpCommand = newHttpCommand(fileName,title);
        httpCommand.execute();
    }
}
