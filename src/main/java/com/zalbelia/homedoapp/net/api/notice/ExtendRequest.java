/*
 * Loads the message page's notices by reusing the home page's NoticeCmd. send() builds a new
 * command each time. Its callback passes the HomeNoticeResps body, or the failure message and
 * code, to the inherited mListener. Without a listener, results are silently dropped, so set it
 * before calling send().
 */
package com.zalbelia.homedoapp.net.api.notice;

import android.content.Context;

import com.zalbelia.homedoapp.activity.newhome.bean.HomeNoticeResps;
import com.zalbelia.homedoapp.activity.newhome.net.NoticeCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 消息页的公告请求：不带参数，走首页公告接口，结果交给监听
 */
public class ExtendRequest extends BaseHttpRequest<Object> {

    private Context mContext;

    public ExtendRequest(Context context) {
        mContext = context;
    }

    private HttpCommand newHttpCommand() {
        // An empty RequestParams is used, so every request is the same.
        HttpCommand command = new NoticeCmd(mContext, new RequestParams());
        command.setCallback(new NewBaseCallback<HomeNoticeResps>() {
            @Override
            public void onSuccess(Response<HomeNoticeResps> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }
        });
        return command;
    }

    public void send() {
        // Overlapping send() calls each run their own command and all report to the same listener.
        newHttpCommand().execute();
    }
}
