package com.zalbelia.homedoapp.business.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NewsRingProgress extends View {
    public NewsRingProgress(Context context) {
        super(context);
    }

    public NewsRingProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
