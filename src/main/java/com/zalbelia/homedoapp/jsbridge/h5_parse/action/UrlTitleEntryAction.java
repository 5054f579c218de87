/*
 * Opens a titled link in the in-app browser and lets the page decide whether the share button is
 * shown.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 打开带标题的链接，可以分享
 */
public class UrlTitleEntryAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean h5Bean) {
        // An empty or null link stops the action before any screen is opened.
        if (TextUtils.isEmpty(h5Bean.getValue())) {
            return;
        }
        Intent intent = new Intent(context, BrowserWebViewActivity.class);
        intent.putExtra("url", h5Bean.getValue());
        intent.putExtra("title", h5Bean.getTitle());
        // isShowShare is false unless the page set it, so by default the share button is off.
        intent.putExtra("share", h5Bean.isShowShare());
        context.startActivity(intent);
    }
}
