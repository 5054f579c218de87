package com.zalbelia.homedoapp.net.api.message.delete;

import android.content.Context;

import com.zalbelia.homedoapp.activity.newhome.net.DeleteMessageAllCmd;
import com.zalbelia.homedoapp.business.findproject.bean.NullResult;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 删除消息（消息中心的删除接口，不带参数）
 */
public class DeleteMessageRequest extends BaseHttpRequest<NullResult> {

    private Context mContext;

    public DeleteMessageRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String messageId) {
        RequestParams params = new RequestParams();
        params.putParams("messageId", messageId);
        return params;
    }

    private HttpCommand newHttpCommand(String messageId) {
        HttpCommand command = new DeleteMessageAllCmd(mContext, getParams(messageId));
        command.setCallback(new NewBaseCallback<NullResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<NullResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void delete(String messageId) {
        newHttpCommand(messageId).execute();
    }
}
