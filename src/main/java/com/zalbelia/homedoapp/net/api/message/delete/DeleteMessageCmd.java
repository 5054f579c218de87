/*
 * Builds the delete-message Retrofit call for DeleteMessageRequest, sending its params through
 * getBody().
 */
package com.zalbelia.homedoapp.net.api.message.delete;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.BaseHttpCmdJava;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;

import retrofit2.Call;

/**
 * 删除一条消息
 */
public class DeleteMessageCmd extends BaseHttpCmdJava {

    public DeleteMessageCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // This only creates the Call; nothing is sent here.
        return getApiService().deleteMessage(getBody());
    }
}
