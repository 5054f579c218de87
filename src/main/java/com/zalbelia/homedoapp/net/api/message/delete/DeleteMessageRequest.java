package com.zalbelia.homedoapp.net.api.message.delete;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 删除一条消息。
 * 接口（ApiService）中只有删除全部消息（/appMessage/deleteAllMessage），没有删除一条的；
 * 为不误删其他消息，这里不发请求，直接告知失败
 */
public class DeleteMessageRequest extends BaseHttpRequest<Object> {

    public static final String MSG_UNAVAILABLE = "暂不支持删除单条消息";
    public static final int CODE_UNAVAILABLE = -1;

    private Context mContext;

    public DeleteMessageRequest(Context context) {
        mContext = context;
    }

    public void delete(String messageId) {
        if (mListener != null) {
            mListener.onFailed(MSG_UNAVAILABLE, CODE_UNAVAILABLE);
        }
    }
}
