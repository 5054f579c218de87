package com.zalbelia.homedoapp.business.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class NewsMoreActionIndicator extends LinearLayout {
    public NewsMoreActionIndicator(Context context) {
        super(context);
    }

    public NewsMoreActionIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
