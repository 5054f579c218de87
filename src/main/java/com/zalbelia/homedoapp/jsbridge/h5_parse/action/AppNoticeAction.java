/*
 * Routes notice clicks by the bean's name. "noticelist" and "noticedetails" both open
 * BridgeWebviewActivity with the bean's value as the URL and its title, and differ only in the
 * "share" flag (false for the list, true for details). "searchPeopleGoods" opens
 * ManualFindGoodsActivity with no extras, and any other name does nothing.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.member.ManualFindGoodsActivity;
import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/***
 * Description:通知事件
 */
public class AppNoticeAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean h5Bean) {
        // getName() must be non-null here, because equals is called on it.
        if (h5Bean.getName().equals("noticelist")) {
            Intent intent = new Intent(context, BridgeWebviewActivity.class);
            intent.putExtra("url", h5Bean.getValue());
            intent.putExtra("title", h5Bean.getTitle());
            intent.putExtra("share", false);
            context.startActivity(intent);
        }
        // These are separate ifs rather than else-if, but the names are distinct, so at most one
        // branch starts an activity.
        if (h5Bean.getName().equals("noticedetails")) {
            Intent intent = new Intent(context, BridgeWebviewActivity.class);
            intent.putExtra("url", h5Bean.getValue());
            intent.putExtra("title", h5Bean.getTitle());
            intent.putExtra("share", true);
            context.startActivity(intent);
        }
        if (h5Bean.getName().equals("searchPeopleGoods")){
            Intent intent=new Intent(context,ManualFindGoodsActivity.class);
            context.startActivity(intent);
        }
    }
}
