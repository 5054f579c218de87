/*
 * Reuses the member TixianAdapter and turns its showNull callback into a showEmpty call on the
 * given TixianAdapterListener.
 */
package com.zalbelia.homedoapp.zjb.tixian.adapter;

import android.content.Context;

/**
 * 提现记录列表(与当前版本的提现记录同一列表项)，列表为空时告诉页面
 */
public class TixianAdapter extends com.zalbelia.homedoapp.adapter.member.TixianAdapter {

    public interface TixianAdapterListener {
        void showEmpty();
    }

    public TixianAdapter(Context context) {
        super(context);
    }

    /**
     * Wraps the listener in a new CallBack passed to setmCallBack, so every showNull from the
     * parent calls listener.showEmpty.
     */
    public void setListener(final TixianAdapterListener listener) {
        setmCallBack(new CallBack() {
            @Override
            public void showNull() {
                listener.showEmpty();
            }
        });
    }
}
