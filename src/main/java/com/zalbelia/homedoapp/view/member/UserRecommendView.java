/*
 * A LinearLayout subclass that only passes the three standard view constructors to its parent,
 * with no layout, state or behaviour of its own.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class UserRecommendView extends LinearLayout {

    public UserRecommendView(Context context) {
        super(context);
    }

    public UserRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
