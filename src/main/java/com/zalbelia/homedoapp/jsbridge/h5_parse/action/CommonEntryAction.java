/*
 * Opens a generic link in BridgeWebviewActivity. It forwards url, title and name only when they
 * are non-null, plus the bean's share flag.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.utils.LogUtil;

/***
 * Description:通用链接
 */
public class CommonEntryAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean h5Bean) {
        LogUtil.e("title", "title = " + h5Bean.getTitle());
        Intent intent=new Intent(context,BridgeWebviewActivity.class);
        // A null or empty value returns before anything is started, so a link without a URL opens
        // nothing; the title has already been logged by then.
        if (h5Bean.getValue()==null||h5Bean.getValue().isEmpty()){
            return;
        }
        if (h5Bean.getValue() != null) {
            intent.putExtra("url", h5Bean.getValue());
        }
        // A null title or name leaves that extra out entirely, so the receiving screen sees its
        // default rather than a null string.
        if (h5Bean.getTitle() != null) {
            intent.putExtra("title", h5Bean.getTitle());
        }
        if (h5Bean.getName() != null){
            intent.putExtra("name", h5Bean.getName());
        }
        intent.putExtra("share",h5Bean.isShowShare());
        context.startActivity(intent);
    }
}
