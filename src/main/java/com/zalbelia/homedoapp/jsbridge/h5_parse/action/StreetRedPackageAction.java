/*
 * Opens a page in the in-app browser flagged so that its share runs through the red-packet share.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.webview.BaseWebViewActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 红包打开页：页面中的分享走红包分享
 */
public class StreetRedPackageAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean h5Bean) {
        Intent intent = new Intent(context, BrowserWebViewActivity.class);
        intent.putExtra("url", h5Bean.getValue());
        intent.putExtra("title", h5Bean.getTitle());
        // SHOW_RED_PACKAGE is defined on BaseWebViewActivity but read by the
        // BrowserWebViewActivity being started, which goes through that base class.
        intent.putExtra(BaseWebViewActivity.SHOW_RED_PACKAGE, true);
        context.startActivity(intent);
    }
}
