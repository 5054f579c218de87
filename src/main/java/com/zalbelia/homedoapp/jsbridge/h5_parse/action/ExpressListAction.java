/*
 * Opens the delivery list in the bridge web view at the bean's value, with the "menu" flag set. It
 * puts the same extras as the delivery detail action.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 快递物流列表查看
 */

public class ExpressListAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean bean) {
        Intent intent = new Intent(context, BridgeWebviewActivity.class);
        intent.putExtra("url", bean.getValue());
        // A null title or name is skipped, which leaves that extra absent.
        if(bean.getTitle()!=null){
            intent.putExtra("title",bean.getTitle());
        }

        if(bean.getName()!=null){
            intent.putExtra("name",bean.getName());
        }

        intent.putExtra("menu",true);
        context.startActivity(intent);
    }
}
