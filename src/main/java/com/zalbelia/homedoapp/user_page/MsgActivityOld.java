/*
 * Shows a message summary screen that fetches three lists at once (notices, pages and messages)
 * and fills the view with the first entry of each. onCreate builds the view and loading dialog,
 * then attaches a listener to each request, then starts all three loads. Each callback sets its
 * own done flag on success or failure and calls showIfAllLoaded, which redraws only once all three
 * flags are true. The view's listener callbacks open web pages for the privacy policy, service
 * agreement and help center.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.api.message.MessageListItem;
import com.zalbelia.homedoapp.api.message.MessageListRequest;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.cps.cps_user_page.data.UserMessageListData;
import com.zalbelia.homedoapp.cps.net.message.PageListRequest;
import com.zalbelia.homedoapp.h5_parse.activity.BridgeWebviewActivity;
import com.zalbelia.homedoapp.user_page.request.InformRequest;
import com.zalbelia.homedoapp.user_page.bean.MessageItemData;
import com.zalbelia.homedoapp.user_page.view.MessageView2;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TimeFormatUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.List;

public class MsgActivityOld extends TitleActivity implements MessageView2.Listener {
    private Dialog loadingDialog;
    private MessageListRequest messageListRequest;
    private PageListRequest pageListRequest;
    private InformRequest informRequest;
    private MessageView2 messageView;
    /**
     * One done flag per request, set on failure as well as success so that a failed request still
     * lets the screen render.
     */
    private boolean messageListLoaded;
    private boolean pageListLoaded;
    private boolean informLoaded;
    /**
     * Page passed to the notice request; nothing in this class changes it from 1.
     */
    private int pageIndex = 1;
    /**
     * Results saved by each success callback; a field left null by a failed request is treated by
     * showIfAllLoaded like an empty list.
     */
    private List<MessageListItem> messageRecords;
    private UserMessageListData pageListData;
    private List<MessageItemData> informItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_message_page_old);
        // Order matters: initViews creates the dialog and view that loadData and showIfAllLoaded
        // use, and initRequests must attach the listeners before loadData fires the requests.
        initViews();
        initRequests();
        loadData();

        TitleBarUtil.setTitleBar(MsgActivityOld.this,"");
        LogUtil.logEvent("", "");
    }

    private void initRequests() {
        messageListRequest = new MessageListRequest(this);
        messageListRequest.setListener(new BaseHttpRequest.IRequestListener<List<MessageListItem>>() {
            @Override
            public void onSuccess(List<MessageListItem> list) {
                handleMessageList(list);
            }

            private void handleMessageList(List<MessageListItem> list) {
                messageListLoaded = true;
                messageRecords = list;

                showIfAllLoaded();
            }

            @Override
            public void onFailed(String msg, int error) {
                // A failure still counts as finished; messageRecords keeps whatever it held, so
                // with no earlier data the message row is cleared.
                messageListLoaded = true;
                showIfAllLoaded();
            }
        });
        pageListRequest = new PageListRequest(this);
        pageListRequest.setListener(new BaseHttpRequest.IRequestListener<UserMessageListData>() {
            @Override
            public void onSuccess(UserMessageListData userMessageListData) {
                handlePageList(userMessageListData);
            }

            private void handlePageList(UserMessageListData userMessageListData) {
                pageListLoaded = true;
                pageListData = userMessageListData;

                showIfAllLoaded();
            }

            @Override
            public void onFailed(String msg, int error) {
                pageListLoaded = true;
                showIfAllLoaded();
            }
        });
        informRequest = new InformRequest(this);
        informRequest.setCallback(new InformRequest.Callback() {
            @Override
            public void onSuccess(List<MessageItemData> data) {
                informLoaded = true;
                informItems = data;

                showIfAllLoaded();
            }

            @Override
            public void onFailed(String msg, int error) {
                informLoaded = true;
                showIfAllLoaded();
            }
        });
    }

    // 三个请求都结束后再刷新视图
    private void showIfAllLoaded() {
        if (informLoaded && messageListLoaded && pageListLoaded) {
            // The dialog shown in loadData is dismissed once for all three requests.
            loadingDialog.dismiss();

            if (informItems != null && informItems.size() > 0) {
                messageView.setInformContent(informItems.get(0).getInformContent());
                // Only the first notice is shown. The date string needs at least 10 characters:
                // substring(2, 10) keeps the eight characters at indices 2 to 9, and replaceAll
                // turns every dash in them into a slash.
                messageView.setInformDate(informItems.get(0).getInformDate().substring(2, 10).replaceAll("-", "/"));
            } else {
                // With no notice, only the content text is cleared; the date keeps its previous
                // value.
                messageView.setInformContent("");
            }

            if (pageListData != null && pageListData.getPage_list() != null && pageListData.getPage_list().size() > 0) {
                messageView.setPageTitle(pageListData.getPage_list().get(0).getTitle());
                // Unlike the other two rows, the page time goes through TimeFormatUtil.formatDate
                // first and is then trimmed the same way.
                messageView.setPageDate(TimeFormatUtil.formatDate(pageListData.getPage_list().get(0).getCreateTime()).substring(2, 10).replaceAll("-", "/"));
            } else {
                messageView.setPageTitle("");
            }

            if (messageRecords != null && messageRecords.size() > 0) {
                messageView.setMessageContent(messageRecords.get(0).getContent());
                messageView.setMessageDate(messageRecords.get(0).getCreateDate().substring(2, 10).replaceAll("-", "/"));
            } else {
                messageView.setMessageContent("");
            }
        }
    }

    private void loadData() {
        loadingDialog.show();
        // The three requests run together and may finish in any order; the done flags make
        // showIfAllLoaded the single join point.
        pageListRequest.load("1", 1, "0");
        messageListRequest.load(1);
        informRequest.load(pageIndex);
    }

    @Override
    protected void requestDataFromServer() {
        // Reloads all three lists through the same path as the first load.
        loadData();
    }

    private void initViews() {
        loadingDialog = DialogUtil.createLoadingDialog(this);
        messageView = new MessageView2(this,getWindow());
        messageView.setListener(this);
    }



    @Override
    protected void initContent() {
        setTitleText("");
    }

    @Override
    public void openPrivacyPolicy() {
        // Each of the three page openers builds the same intent: the web view activity gets a URL
        // built from the current user's id plus a title extra.
        Intent intent = new Intent(this, BridgeWebviewActivity.class);
        intent.putExtra("url", UrlConfig.getPrivacyPolicyUrl(AccountManager.getInstance(MsgActivityOld.this).getUserId()));
        intent.putExtra("title", "");
        startActivity(intent);
    }

    @Override
    public void openServiceAgreement() {
        Intent intent = new Intent(this, BridgeWebviewActivity.class);
        intent.putExtra("url", UrlConfig.getServiceAgreementUrl(AccountManager.getInstance(MsgActivityOld.this).getUserId()));
        intent.putExtra("title", "");
        startActivity(intent);
    }

    @Override
    public void openHelpCenter() {
        Intent intent = new Intent(this, BridgeWebviewActivity.class);
        intent.putExtra("url", UrlConfig.getHelpCenterUrl(AccountManager.getInstance(MsgActivityOld.this).getUserId()));
        intent.putExtra("title", "");
        startActivity(intent);
    }
}
