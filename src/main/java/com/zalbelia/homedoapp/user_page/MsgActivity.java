/*
 * Shows the user's message list as a web page and, on every resume, reloads it and sends an
 * ExtendRequest. initData builds the page URL from the current user id. onResume refreshes the H5
 * content and sends the request, whose callbacks do nothing with the outcome. The title stays
 * "我的消息" because setPageTitle is empty.
 */
package com.zalbelia.homedoapp.user_page;

import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.net.api.notice.ExtendRequest;
import com.zalbelia.homedoapp.base.BaseWebViewActivity;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 消息列表页面
 */
public class MsgActivity extends BaseWebViewActivity {
    private ExtendRequest messageRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.init(savedInstanceState, R.layout.activity_message_page);
        // Runs after the base init, then sets url from the current user id.
        initData();
        TitleBarUtil.setPageName(this,"我的消息");
        LogUtil.log("页面","我的消息");

    }

    @Override
    protected void setPageTitle(String title) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads the page and sends a new ExtendRequest.
        refreshH5();
        initViews();
    }

    private void initViews() {
        messageRequest = new ExtendRequest(this);
        messageRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onFailed(String errorMessage, int status) {

            }
        });
        messageRequest.send();
    }

    @Override
    protected void initData() {
        // The URL is built once, from the user id at creation time.
        url = UrlConfig.getMessageUrl(AccountManager.getInstance(this).getUserId());
    }

    @Override
    protected void initContent() {
        setTitleText("我的消息");
    }
}
