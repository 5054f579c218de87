/*
 * An InputFilter that limits the number of digits after the decimal point; the default is 2, and
 * setDigits changes it and returns this for chaining.
 */
package com.zalbelia.homedoapp.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入框小数位数限制
 */
public class NumberDecimalFilter implements InputFilter {

    private int digits = 2;

    public NumberDecimalFilter setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would read after this edit; returning "" drops the edit and null
        // accepts it. With digits 2, typing "5" after "12.34" gives "12.345", which has three
        // decimals and is rejected; a second dot or a leading dot is rejected too.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.startsWith(".")) {
            return "";
        }
        int dot = result.indexOf('.');
        if (dot >= 0 && (result.length() - dot - 1 > digits || result.indexOf('.', dot + 1) >= 0)) {
            return "";
        }
        return null;
    }
}
