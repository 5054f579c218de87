package com.zalbelia.homedoapp.view.share;

import android.content.Context;
import android.view.View;

import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.view.popupwindow.ShareViewForInvition;

/**
 * 商品分享面板：内采、拼单商品的分享，分享成功后回调
 */
public class ShareDialog2 {

    private final ShareViewForInvition shareView;

    public ShareDialog2(Context context, boolean isNeiCai, boolean isPinDan) {
        shareView = new ShareViewForInvition(context, isNeiCai, isPinDan);
    }

    /**
     * 在parent上弹出分享面板
     */
    public void show(View parent, ShareParams params) {
        shareView.showPop(parent, params);
    }

    public void setShareCompleteListener(final ShareCompleteListener listener) {
        shareView.setListener(new ShareViewForInvition.ShareViewInwebViewListener() {
            @Override
            public void onError() {
            }

            @Override
            public void onComplete() {
                listener.onShareComplete();
            }
        });
    }

    public interface ShareCompleteListener {
        void onShareComplete();
    }
}
