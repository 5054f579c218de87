/*
 * All three constructors run the same setup, so the list behaves the same whether it is built in
 * code or inflated from XML.
 */
package com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 聊天列表：数据变化时自动滚到最新一条
 */
public class ScrollListView extends ListView {

    public ScrollListView(Context context) {
        super(context);
        init();
    }

    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // ALWAYS_SCROLL jumps to the end on every data change, even when the user has scrolled up.
        setTranscriptMode(TRANSCRIPT_MODE_ALWAYS_SCROLL);
        setStackFromBottom(true);
    }
}
