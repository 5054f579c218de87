/*
 * Builds the customer-service page URL from the consultation type and an optional id, then opens
 * it in BrowserWebViewActivity with a fixed title.
 */
package com.zalbelia.homedoapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.net.api.ConstUrl;

/**
 * 天润在线客服：打开客服接待中心 H5 页面
 */
public class TianRunChatUtil {

    /**
     * @param type 咨询来源：1 商品，3 订单，4 通用等
     * @param id   商品 id 或订单号，可为空
     */
    public static void entryChat(Context context, int type, String id) {
        String url = ConstUrl.URL_TIANRUN_KEFU + "?type=" + type;
        if (!TextUtils.isEmpty(id)) {
            // A null or empty id adds no parameter; for example, type 3 with id "A1" gives
            // "?type=3&id=A1".
            url = url + "&id=" + id;
        }
        Intent intent = new Intent(context, BrowserWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "在线客服");
        intent.putExtra(BrowserWebViewActivity.TIANRUN_FINSHT, true);
        // A non-Activity context has no task of its own, so the platform refuses the start unless
        // a new task is requested.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
