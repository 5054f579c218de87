/*
 * A plain View with only the three standard constructors and no drawing or behavior of its own, so
 * in a layout it takes up space and shows nothing.
 */
package com.zalbelia.homedoapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class EmptyHeatView extends View {
    public EmptyHeatView(Context context) {
        super(context);
    }

    public EmptyHeatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyHeatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
