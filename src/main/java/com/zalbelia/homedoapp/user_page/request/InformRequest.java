/*
 * Loads one page of notices and converts each into a message row for the message center. A missing
 * result, missing data or missing item list gives an empty list to onSuccess rather than a
 * failure.
 */
package com.zalbelia.homedoapp.user_page.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowMessageResult;
import com.zalbelia.homedoapp.business.industryknowledge.net.request.InformListRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.user_page.bean.MessageItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心的通知：按页加载通知列表，转成消息页的数据
 */
public class InformRequest {

    private static final int PAGE_SIZE = 10;

    private Context context;
    private Callback callback;

    public InformRequest(Context context) {
        this.context = context;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void load(int page) {
        InformListRequest request = new InformListRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<KnowMessageResult>() {
            @Override
            public void onSuccess(KnowMessageResult result) {
                if (callback != null) {
                    callback.onSuccess(toMessages(result));
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (callback != null) {
                    callback.onFailed(msg, code);
                }
            }
        });
        // No page state is kept here; the caller passes the page each time, and the page size is
        // fixed at 10.
        request.request(page, PAGE_SIZE);
    }

    private List<MessageItemData> toMessages(KnowMessageResult result) {
        List<MessageItemData> messages = new ArrayList<>();
        if (result == null || result.getData() == null || result.getData().getItems() == null) {
            return messages;
        }
        for (KnowMessageResult.Items item : result.getData().getItems()) {
            MessageItemData message = new MessageItemData();
            // String.valueOf turns the id into text whatever its type, so 42 becomes "42".
            message.setInformId(String.valueOf(item.getId()));
            message.setInformTitle(item.getTitle());
            message.setInformContent(item.getContent());
            message.setInformDate(item.getCreatedTime());
            messages.add(message);
        }
        return messages;
    }

    public interface Callback {
        void onSuccess(List<MessageItemData> data);

        void onFailed(String msg, int error);
    }
}
