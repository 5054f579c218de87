/*
 * Opens a brand-filter page in the bridge WebView activity. Besides the link and the title, it
 * also passes the action name.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 品牌筛选页面
 */
public class SiftBrandEntryAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean h5Bean) {
        // An empty or null link means there is nothing to load, so the action stops.
        if (TextUtils.isEmpty(h5Bean.getValue())) {
            return;
        }
        Intent intent = new Intent(context, BridgeWebviewActivity.class);
        intent.putExtra("url", h5Bean.getValue());
        intent.putExtra("title", h5Bean.getTitle());
        // Unlike the browser actions, the bean's name is forwarded too, under the key name.
        intent.putExtra("name", h5Bean.getName());
        context.startActivity(intent);
    }
}
