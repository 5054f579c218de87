/*
 * Fetches one hourly job by id and returns an AddSpotPostBean. request(id) builds params, attaches
 * a callback that forwards to mListener, and executes an UpdateJobHourlyByIdCmd. On success the
 * listener receives the response body, and on failure it receives the message and code. Results
 * are dropped when no listener is set at callback time.
 */
package com.zalbelia.homedoapp.business.findsomeone.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.findsomeone.bean.AddSpotPostBean;
import com.zalbelia.homedoapp.business.findsomeone.net.http.UpdateJobHourlyByIdCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class UpdateJobHourlyByIdRequest extends BaseHttpRequest<AddSpotPostBean> {
    private Context context;

    public UpdateJobHourlyByIdRequest(Context context) {
        this.context = context;
    }

    private HttpCommand getHttpCommand(String id) {
        RequestParams params = getParams(id);
        HttpCommand httpCommand = new UpdateJobHourlyByIdCmd(context, params);
        httpCommand.setCallback(new NewBaseCallback<AddSpotPostBean>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<AddSpotPostBean> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());

                }
            }
        });
        return httpCommand;
    }

    private RequestParams getParams(String id) {

        RequestParams requestParams = new RequestParams();
        // The id goes in through putParams exactly as given. A null or empty id is not checked
        // here.
        requestParams.putParams("id", id);


        return requestParams;
    }

    /**
     * Each call creates a new command, so fetching a different job is another call on the same
     * instance.
     */
    public void request(String id) {
        getHttpCommand(id).execute();
    }


}
