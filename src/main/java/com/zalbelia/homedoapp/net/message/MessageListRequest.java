/*
 * Loads one page of message-centre messages. requestPage builds a new GetAppMessageCmd with page
 * and size in the JSON params, attaches a callback and runs it. Each call gets its own command and
 * callback, so pages can be requested one after another without sharing state. The only shared
 * piece is mListener, which is read when the reply arrives, so a listener set after the call still
 * receives the result.
 */
package com.zalbelia.homedoapp.net.message;

import android.content.Context;

import com.zalbelia.homedoapp.activity.newhome.bean.GetAppMessageListBean;
import com.zalbelia.homedoapp.activity.newhome.net.GetAppMessageCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 消息中心的消息列表，每页10条，返回这一页的消息
 */
public class MessageListRequest extends BaseHttpRequest<List<GetAppMessageListBean.DataBean.ItemsBean>> {

    private static final int PAGE_SIZE = 10;

    private Context mContext;

    public MessageListRequest(Context context) {
        mContext = context;
    }

    /**
     * Both values go in through putJson under the keys "page" and "size"; for example,
     * requestPage(2) sends page 2 with size 10.
     */
    private RequestParams getParams(int page) {
        RequestParams params = new RequestParams();
        params.putJson("page", page);
        params.putJson("size", PAGE_SIZE);
        return params;
    }

    private HttpCommand newHttpCommand(int page) {
        HttpCommand command = new GetAppMessageCmd(mContext, getParams(page));
        command.setCallback(new NewBaseCallback<GetAppMessageListBean>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<GetAppMessageListBean> response) {
                if (mListener != null) {
                    GetAppMessageListBean body = response.body();
                    List<GetAppMessageListBean.DataBean.ItemsBean> items = null;
                    if (body != null && body.getData() != null) {
                        items = body.getData().getItems();
                    }
                    // A missing body, data or items list becomes an empty list, so the listener
                    // never receives null and cannot tell an empty page from a reply without data.
                    mListener.onSuccess(items == null ? new ArrayList<GetAppMessageListBean.DataBean.ItemsBean>() : items);
                }
            }
        });
        return command;
    }

    public void requestPage(int page) {
        newHttpCommand(page).execute();
    }
}
