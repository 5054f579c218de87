/*
 * A RelativeLayout that inflates drag_integral_view into itself. Every constructor runs the same
 * init, so the view builds the same way from code or from XML.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;

public class DragIntegralView extends RelativeLayout {


    private Context mContext;

    private void init() {
        mContext = getContext();
        // attachToRoot is true, so the inflated views become children of this view.
        LayoutInflater.from(mContext).inflate(R.layout.drag_integral_view, this, true);
    }

    public DragIntegralView(Context context) {
        super(context);
        init();
    }

    public DragIntegralView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragIntegralView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

}
