package com.zalbelia.homedoapp.business.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NewsDetailsScrollView extends ScrollView {
    public NewsDetailsScrollView(Context context) {
        super(context);
    }

    public NewsDetailsScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
