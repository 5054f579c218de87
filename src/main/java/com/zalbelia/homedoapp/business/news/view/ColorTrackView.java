package com.zalbelia.homedoapp.business.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ColorTrackView extends View {
    public ColorTrackView(Context context) {
        super(context);
    }

    public ColorTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
