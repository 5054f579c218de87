/*
 * Opens a solution page in the in-app browser with a flag that marks it as a solution page. The
 * flag selects the extra behaviour on close.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 查看方案：打开方案页面，关闭时领取积分
 */
public class SeeSolutionAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean h5Bean) {
        Intent intent = new Intent(context, BrowserWebViewActivity.class);
        intent.putExtra("url", h5Bean.getValue());
        intent.putExtra("title", h5Bean.getTitle());
        // This flag is the only difference from a plain browse. Unlike GoBrowseAction, an empty
        // value still opens the browser.
        intent.putExtra(BrowserWebViewActivity.IS_SOLUTION, true);
        context.startActivity(intent);
    }
}
