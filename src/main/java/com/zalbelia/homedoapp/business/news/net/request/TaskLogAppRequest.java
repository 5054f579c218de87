/*
 * Sends an integer task type through TaskLogAppCmd and relays the StringResult or the failure
 * message and code to mListener. This class declares neither a listener interface nor a setter, so
 * mListener comes from BaseHttpRequest and is set outside this class. Calling requestTaskAppLog
 * with no listener still sends the request, but the outcome is dropped.
 */
package com.zalbelia.homedoapp.business.news.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.news.net.http.TaskLogAppCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class TaskLogAppRequest extends BaseHttpRequest<StringResult>
{
    Context context;

    public TaskLogAppRequest(Context context)
    {
        this.context = context;
    }

    private RequestParams getParams(int taskType) {
            RequestParams params = new RequestParams();
        // taskType is put as a JSON field with no range check, so any int value is sent as is.
        params.putJson("taskType", taskType);
            return params;
    }

    private HttpCommand newHttpCompand(int taskType) {
        HttpCommand command = new TaskLogAppCmd(this.context, getParams(taskType));
        command.setCallback(new NewBaseCallback<StringResult>() {

            @Override
            public void onFailed(String msg, int errorCode) {
                // The null check covers the case where no listener was ever set; the request has
                // already gone out by the time this runs.
                if (mListener != null) {
                    mListener.onFailed(msg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> result) {
                if (mListener != null) {
                    mListener.onSuccess(result.body());
                }
            }
        });
        return command;
    }


    public void requestTaskAppLog(int taskType) {
        newHttpCompand(taskType).execute();
    }

}
