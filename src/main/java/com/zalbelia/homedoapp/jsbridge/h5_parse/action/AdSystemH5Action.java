/*
 * Opens the bean's url unchanged in the in-app browser screen, without prefixing a server address.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

public class AdSystemH5Action implements IH5ClickAction {

    @Override
    public void action(Context mContext, H5Bean mH5Bean) {

        Intent browserIntent = new Intent(mContext, BrowserWebViewActivity.class);
        browserIntent.putExtra("url", mH5Bean.getUrl());
        mContext.startActivity(browserIntent);


    }


}
