/*
 * Deletes one message by id. delete() puts messageId into a new RequestParams, wraps it in a
 * DeleteMessageCmd with a callback, and executes it. The callback passes either the
 * DeleteMessageResult body or the failure message and code to the inherited mListener. If no
 * listener is set when the response arrives, the outcome is dropped without notice.
 */
package com.zalbelia.homedoapp.net.api.message.delete;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.http.member.message.DeleteMessageResult;

import retrofit2.Response;

/**
 * 删除一条消息
 */
public class DeleteMessageRequest extends BaseHttpRequest<Object> {

    /**
     * Needed only to build each DeleteMessageCmd.
     */
    private Context mContext;

    public DeleteMessageRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String messageId) {
        RequestParams params = new RequestParams();
        // Stored with putJson, which matches DeleteMessageCmd reading the params through
        // getBody().
        params.putJson("messageId", messageId);
        return params;
    }

    private HttpCommand newHttpCommand(String messageId) {
        HttpCommand command = new DeleteMessageCmd(mContext, getParams(messageId));
        command.setCallback(new NewBaseCallback<DeleteMessageResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<DeleteMessageResult> response) {
                if (mListener != null) {
                    // The body is passed through without checks.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void delete(String messageId) {
        // Each call builds a fresh command and callback, so repeated deletes share no per-request
        // state.
        newHttpCommand(messageId).execute();
    }
}
