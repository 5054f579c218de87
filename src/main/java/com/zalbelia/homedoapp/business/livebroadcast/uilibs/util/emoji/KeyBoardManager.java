/*
 * Keeps two soft keyboard heights in a private SharedPreferences file, one for portrait and one
 * for landscape, and hides the soft keyboard for a view. Each getter returns 600 px until its
 * matching setter has stored a value. The two keys are independent, so setting one never changes
 * the other.
 */
package com.zalbelia.homedoapp.business.livebroadcast.uilibs.util.emoji;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 保存横竖屏下的软键盘高度，并提供收起键盘的方法
 */
public class KeyBoardManager {

    private static final String SP_NAME = "keyboard";
    private static final String KEY_HEIGHT = "keyboard_height";
    private static final String KEY_HEIGHT_LAND = "keyboard_height_landspace";
    /** 未记录过时的默认高度（px） */
    private static final int DEFAULT_HEIGHT = 600;

    /**
     * Opens the same private preferences file on every call, and all four accessors go through it.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static int getKeyboardHeight(Context context) {
        return sp(context).getInt(KEY_HEIGHT, DEFAULT_HEIGHT);
    }

    public static void setKeyboardHeight(Context context, int height) {
        // apply() updates the in-memory value at once and writes to disk later, so a get that
        // follows already sees the new height.
        sp(context).edit().putInt(KEY_HEIGHT, height).apply();
    }

    public static int getKeyboardHeightLandspace(Context context) {
        return sp(context).getInt(KEY_HEIGHT_LAND, DEFAULT_HEIGHT);
    }

    public static void setKeyboardHeightLandspace(Context context, int height) {
        sp(context).edit().putInt(KEY_HEIGHT_LAND, height).apply();
    }

    public static void closeKeyboard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when the view is null or the service is unavailable; the view's window
        // token picks the window whose input is hidden.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
