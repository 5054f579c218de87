/*
 * A radio-styled button that inherits CompoundButton's toggle, so tapping a checked button
 * unchecks it, unlike a standard RadioButton.
 */
package com.zalbelia.homedoapp.business.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * 信息Tab RadioButton
 */
public class NewsRadioButton extends CompoundButton {

    public NewsRadioButton(Context context) {
        this(context, null);
    }

    public NewsRadioButton(Context context, AttributeSet attrs) {
        // Uses the platform radioButtonStyle as its default style, so it looks like a RadioButton.
        this(context, attrs, android.R.attr.radioButtonStyle);
    }

    public NewsRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * CompoundButton.toggle always flips the checked state.
     */
    @Override
    public void toggle() {
        super.toggle();
    }
}
