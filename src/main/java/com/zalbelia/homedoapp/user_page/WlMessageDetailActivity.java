/*
 * Shows a paged message list. onCreate builds the loading dialog and the RefreshLoadView, then
 * requests page 1 through MessageListRequest. The view's refresh and load-more callbacks change
 * pageIndex and loadingMore and reuse the current request object. Its listener either replaces the
 * list with a first page or appends a later page. loadingMore is the shared state that tells the
 * listener which case a result belongs to. initListView must run before requestMessages, because
 * requestMessages shows the dialog that initListView creates.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.os.Bundle;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.UserInfoManager;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.activity.newhome.bean.GetAppMessageListBean.DataBean.ItemsBean;
import com.zalbelia.homedoapp.net.message.MessageListRequest;
import com.zalbelia.homedoapp.user_page.view.RefreshLoadView;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.List;

/**
 * 消息列表页
 */
public class WlMessageDetailActivity extends TitleActivity {
    private RefreshLoadView messageListView; //刷新和加载更多listView
    private MessageListRequest messageRequest; //消息的request
    private Dialog loadingDialog; //加载动画
    /**
     * Handed to the list view with every result; requestPage itself is given only the page number.
     */
    private int pageSize = 10;//分页行数
    private int pageIndex = 1;//页面号
    private boolean loadingMore = false;//是否是加载更多

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_msg);
        initListView();
        requestMessages();
    }

    /**
     * 消息请求
     */
    private void requestMessages() {
        // Once initListView has created the dialog, the else branch runs and shows it through
        // VdsAgent.
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog(loadingDialog);
        }
        // Each full reload makes a new request object, and the list callbacks later reuse
        // whichever instance was made last.
        messageRequest = new MessageListRequest(this);
        messageRequest.requestPage(pageIndex);
        messageRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override public void onSuccess(Object data) {
                List<ItemsBean> messages = (List<ItemsBean>) data;
                handleMessages(messages);
            }

            public void handleMessages(List<ItemsBean> listItems) {
                // A load-more result is appended and the dialog is left alone, since onLoadMore
                // never shows it. A first-page result closes the dialog, replaces the data and
                // sets the unread message count to 0.
                if (loadingMore) {//加载更多
                    loadingMore = false;
                    messageListView.addData(listItems, pageSize);
                } else {//初始化加载
                    loadingDialog.dismiss();
                    messageListView.setData(listItems, pageSize);
                    UserInfoManager.getInstance(WlMessageDetailActivity.this).setUnreadMessageCount(0);
                }
            }

            @Override public void onFailed(String msg, int code) {
                // Rolling pageIndex back undoes the +1 from onLoadMore: a failed request for page
                // 3 leaves pageIndex at 2, so the next load-more asks for page 3 again.
                if (loadingMore) {//加载更多失败，下次仍请求这一页
                    loadingMore = false;
                    pageIndex = pageIndex - 1;
                }
                messageListView.onLoadFailed();
                loadingDialog.dismiss();
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * 重新获取消息
     */
    @Override protected void requestDataFromServer() {
        // Resets to the first page before a full reload; loadingMore is not changed here.
        pageIndex = 1;
        requestMessages();
    }

    /**
     * 初始化刷新和加载更多listView
     */
    private void initListView() {
        loadingDialog = DialogUtil.createLoadingDialog(this);
        messageListView = new RefreshLoadView(getWindow(), this);
        messageListView.setRefreshLoadListener(new RefreshLoadView.RefreshLoadListener() {
            @Override public void onRefresh() {
                // Refresh clears loadingMore so the listener treats the result as a replacement.
                // It does not show the loading dialog, but the success path still dismisses it.
                pageIndex = 1;
                loadingMore = false;
                messageRequest.requestPage(pageIndex);
            }

            @Override public void onLoadMore() {
                // pageIndex is raised before the request is sent; onFailed lowers it again if this
                // page cannot be loaded.
                pageIndex = pageIndex + 1;
                loadingMore = true;
                messageRequest.requestPage(pageIndex);
            }
        });
    }

    /**
     * 设置标题bar
     */
    @Override protected void initContent() {
        setTitleText("");
    }
}
