/*
 * Opens a message list page by appending the stored access token to the bean's value and launching
 * BridgeWebviewActivity with that URL and the bean's title, unless the URL is an absolute http
 * address outside the H5 server.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 点击进入消息中心列表
 */

public class EntryMessageList implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean bean) {
       String accesstoken = AppConfig.getInstance(context).getAccesstoken();
        // No separator is added, so any query key or "=" must already end the bean value.
        String url = bean.getValue()+accesstoken;
        //token只交给H5服务器，其他网站的地址不打开；不以http开头的地址由BridgeWebviewActivity补上H5服务器地址
        if (url.startsWith("http") && !CityPartnerAction.isServerUrl(url)) {
            // Rejected URLs are dropped silently, with no page opened.
            return;
        }
        Intent intent = new Intent (context, BridgeWebviewActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("title", bean.getTitle());
        context.startActivity(intent);

    }
}
