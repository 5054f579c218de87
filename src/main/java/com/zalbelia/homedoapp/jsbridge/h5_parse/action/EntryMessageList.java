/*
 * Opens the message center list in the bridge web view. Its URL is built from the bean's value and
 * the stored access token, and the bean's title is passed along.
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
        // The token is appended with no separator, so the value must already end where the token
        // belongs.
        String url = bean.getValue()+accesstoken;
        Intent intent = new Intent (context, BridgeWebviewActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("title", bean.getTitle());
        context.startActivity(intent);

    }
}
