/*
 * Lists the user's notification messages page by page through PageListRequest and MessageListView.
 * The activity itself is the view's refresh and load-more listener. Both callbacks set pageIndex
 * and firstPage and reuse the one request object that loadMessages creates and wires, so
 * initListView and loadMessages run first in onCreate. firstPage tells the shared listener whether
 * a result replaces the list or is appended to it.
 */
package com.zalbelia.homedoapp.user_page;

import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.cps.cps_user_page.data.UserMessageListData;
import com.zalbelia.homedoapp.cps.net.message.PageListRequest;
import com.zalbelia.homedoapp.user_page.view.MessageListView;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.ArrayList;

/**
 * 个人中心-消息通知列表 消息列表页
 */
public class WyMessageDetailActivity extends TitleActivity implements MessageListView.MessageListListener {
    /**
     * Handed to the view with each page; it is not passed to requestPage.
     */
    int pageSize = 10;//每页消息数
    private PageListRequest messageRequest;//获取消息列表
    private int pageIndex = 1;//页面号
    private boolean firstPage = true;//是否第一页
    private MessageListView messageListView;//消息的ListView

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_service_reminder);
        initListView();//初始化列表
        loadMessages();//加载消息
    }

    @Override protected void initContent() {
        setTitleText("");
    }

    private void initListView() {
        messageListView = new MessageListView(this, getWindow());
        messageListView.setMessageListListener(this);
    }

    /**
     * 加载消息，listener中是刷新listView 的列表数据
     */
    private void loadMessages() {
        messageRequest = new PageListRequest(this);
        messageRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override public void onSuccess(Object data) {
                handleResult((UserMessageListData) data);
            }

            public void handleResult(UserMessageListData messageListData) {
                // A missing page_list is replaced by an empty list, so setData and addData get a
                // list even when the server returns no rows.
                if (messageListData.getPage_list() == null) {//没有数据
                    messageListData.setPage_list(new ArrayList<>());
                }
                // firstPage is cleared after the first result, so later pages go through addData.
                if (firstPage) {//刷新
                    firstPage = false;
                    messageListView.setData(messageListData.getPage_list(), pageSize);
                } else {//加载更多
                    messageListView.addData(messageListData.getPage_list(), pageSize);
                }
            }

            @Override public void onFailed(String msg, int code) {
                // Only load-more failures undo the page increment; after a failed refresh
                // pageIndex is already 1.
                if (!firstPage) {//加载更多失败，退回页码
                    pageIndex--;
                }
                messageListView.onLoadFailed();//刷新失败
                ToastUtil.show(msg);
            }
        });
        // The first and third arguments are empty strings in every call in this class; only
        // pageIndex changes between calls.
        messageRequest.requestPage("", pageIndex, "");
    }


    /**
     * 刷新
     */
    @Override public void onRefresh() {
        pageIndex = 1;
        firstPage = true;
        messageRequest.requestPage("", pageIndex, "");
    }

    /**
     * 加载更多
     */
    @Override public void onLoadMore() {
        // After page 2 has loaded, pageIndex becomes 3; onFailed takes it back to 2 if this
        // request fails.
        pageIndex++;
        firstPage = false;
        messageRequest.requestPage("", pageIndex, "");
    }
}
