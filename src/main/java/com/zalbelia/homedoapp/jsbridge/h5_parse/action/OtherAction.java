/*
 * Opens BridgeWebviewActivity for an H5 click, passing the bean's value as the url extra and its
 * title and name as extras.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 参数中有其他url，本app无页面对应
 */

public class OtherAction implements IH5ClickAction {

    @Override
    public void action(Context context, H5Bean h5Bean) {
        Intent intent = new Intent(context, BridgeWebviewActivity.class);
        // Null fields are skipped instead of being written as null extras. The web view activity
        // then finds no key at all for a missing value.
        if(h5Bean.getValue() != null){
            intent.putExtra("url", h5Bean.getValue());
        }
        if(h5Bean.getTitle()!= null){
            intent.putExtra("title", h5Bean.getTitle());
        }
        if(h5Bean.getName() != null){
            intent.putExtra("name", h5Bean.getName());
        }
        context.startActivity(intent);
    }
}
