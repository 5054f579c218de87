package com.zalbelia.homedoapp.business.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FontResizeView extends View {
    public FontResizeView(Context context) {
        super(context);
    }

    public FontResizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
