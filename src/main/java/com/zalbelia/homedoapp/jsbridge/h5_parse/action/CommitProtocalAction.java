/*
 * Opens a product notice link in BridgeWebviewActivity with the bean's value as "url" and its
 * title as "title"; no share flag is passed.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/** 
 * Description:商品通知
 */
public class CommitProtocalAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean h5Bean) {
        Intent showallbonus = new Intent(context, BridgeWebviewActivity.class);
        showallbonus.putExtra("url", h5Bean.getValue());
        showallbonus.putExtra("title", h5Bean.getTitle());
        context.startActivity(showallbonus);
    }
}
