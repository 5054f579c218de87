/*
 * Share panel for web pages that maps the share view's results onto the caller's listener:
 * completion becomes onShareClick and an error becomes onCancel. Each constructor passes its flags
 * straight to ShareViewForInvition, and show and showShare both open the panel over the given
 * view.
 */
package com.zalbelia.homedoapp.view.share;

import android.content.Context;
import android.view.View;

import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.view.popupwindow.ShareViewForInvition;

/**
 * 网页中的分享面板，分享成功或失败时回调
 */
public class ShareDialog3 {

    private final ShareViewForInvition shareView;

    public ShareDialog3(Context context) {
        shareView = new ShareViewForInvition(context);
    }

    public ShareDialog3(Context context, boolean isFromNewUser) {
        shareView = new ShareViewForInvition(context, isFromNewUser);
    }

    public ShareDialog3(Context context, boolean isFromNewUser, boolean isShareRed) {
        shareView = new ShareViewForInvition(context, isFromNewUser, isShareRed);
    }

    public void setListener(final OnShareDialogListener listener) {
        // Replaces any earlier listener; the listener must not be null, because both callbacks
        // call it without a check.
        shareView.setListener(new ShareViewForInvition.ShareViewInwebViewListener() {
            @Override
            public void onError() {
                // Errors are reported as a cancel, so the caller cannot tell a failed share from a
                // cancelled one.
                listener.onCancel();
            }

            @Override
            public void onComplete() {
                listener.onShareClick();
            }
        });
    }

    public void show(View parent, ShareParams params) {
        shareView.showPop(parent, params);
    }

    /** Same as {@link #show(View, ShareParams)}. */
    public void showShare(View parent, ShareParams params) {
        show(parent, params);
    }

    public interface OnShareDialogListener {
        void onShareClick();

        void onCancel();
    }
}
