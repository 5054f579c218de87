/*
 * Holds one ShareViewForInvition and shows it over a given view with the share parameters supplied
 * at show time.
 */
package com.zalbelia.homedoapp.view.dialog;

import android.content.Context;
import android.view.View;

import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.view.popupwindow.ShareViewForInvition;

/**
 * 分享面板（微信、朋友圈等），按分享参数分享
 */
public class ShareDialog {

    private final ShareViewForInvition shareView;

    public ShareDialog(Context context) {
        shareView = new ShareViewForInvition(context);
    }

    /**
     * 在parent上弹出分享面板
     */
    public void show(View parent, ShareParams params) {
        // The parameters are given on each call, so one instance can share different content.
        shareView.showPop(parent, params);
    }
}
