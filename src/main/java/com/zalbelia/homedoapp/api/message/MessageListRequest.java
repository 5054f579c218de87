/*
 * Loads one page of app messages and turns each one into a MessageListItem. load sends the page
 * number with a fixed size of 10. The callback maps the response items, keeping only the first
 * content and the insert time, then calls the listener; failures pass through unchanged.
 */
package com.zalbelia.homedoapp.api.message;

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
 * 消息列表，每页10条，返回这一页的消息
 */
public class MessageListRequest extends BaseHttpRequest<List<MessageListItem>> {

    /**
     * Sent as size on every request; callers cannot change it.
     */
    private static final int PAGE_SIZE = 10;

    private Context mContext;

    public MessageListRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(int page) {
        RequestParams params = new RequestParams();
        // page is put in as a number value, not as a string.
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
                    mListener.onSuccess(toItems(response.body()));
                }
            }
        });
        return command;
    }

    // 消息的首行内容作为内容，发送时间作为创建时间
    private List<MessageListItem> toItems(GetAppMessageListBean body) {
        List<MessageListItem> list = new ArrayList<>();
        // A missing body, data or item list gives an empty list instead of null.
        if (body != null && body.getData() != null && body.getData().getItems() != null) {
            for (GetAppMessageListBean.DataBean.ItemsBean bean : body.getData().getItems()) {
                MessageListItem item = new MessageListItem();
                // All other item fields are dropped.
                item.setContent(bean.getFirstContent());
                item.setCreateDate(bean.getInsertTime());
                list.add(item);
            }
        }
        return list;
    }

    public void load(int page) {
        newHttpCommand(page).execute();
    }
}
