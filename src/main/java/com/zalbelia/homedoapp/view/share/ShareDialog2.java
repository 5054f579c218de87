/*
 * Goods share panel that wraps a ShareViewForInvition built with the isNeiCai and isPinDan flags
 * and reports only successful shares to the caller. The goods detail is only stored here for the
 * caller to read back after a share completes; the panel itself does not use it.
 */
package com.zalbelia.homedoapp.view.share;

import android.content.Context;
import android.view.View;

import com.zalbelia.homedoapp.goods_page.bean.GoodsDetailData;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.view.popupwindow.ShareViewForInvition;

/**
 * 商品分享面板：内采、拼单商品的分享，分享成功后回调
 */
public class ShareDialog2 {

    private final ShareViewForInvition shareView;
    private GoodsDetailData goodsDetail;

    public ShareDialog2(Context context, boolean isNeiCai, boolean isPinDan) {
        shareView = new ShareViewForInvition(context, isNeiCai, isPinDan);
    }

    /**
     * 分享的商品（拼单商品分享成功后，调用方据此领取分享奖励）
     */
    public void setGoodsDetail(GoodsDetailData goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public GoodsDetailData getGoodsDetail() {
        return goodsDetail;
    }

    /**
     * 在parent上弹出分享面板
     */
    public void show(View parent, ShareParams params) {
        shareView.showPop(parent, params);
    }

    public void setShareCompleteListener(final ShareCompleteListener listener) {
        // Replaces any listener set earlier; errors are ignored and only completion reaches the
        // caller.
        shareView.setListener(new ShareViewForInvition.ShareViewInwebViewListener() {
            @Override
            public void onError() {
            }

            @Override
            public void onComplete() {
                // The listener must not be null, since it is called here without a check.
                listener.onShareComplete();
            }
        });
    }

    /** Same as {@link #setShareCompleteListener}, for callers written against OnShareListener. */
    public void setShareListener(final OnShareListener listener) {
        // An OnShareListener is a ShareCompleteListener, so it is passed straight through.
        setShareCompleteListener(listener);
    }

    public interface ShareCompleteListener {
        void onShareComplete();
    }

    public interface OnShareListener extends ShareCompleteListener {
    }
}
