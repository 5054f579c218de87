/*
 * Loads the FounderType.ttf font from the app assets and returns null if creating the typeface
 * throws.
 */
package com.zalbelia.homedoapp.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

/**
 * 字体的工具类
 */

public class FontUitls {

    public static Typeface getFontType(Context mContext){
        AssetManager mgr = mContext.getAssets();//得到AssetManager
        Typeface tf = null;
        try {
            tf = Typeface.createFromAsset(mgr, "FounderType.ttf");
        }  catch (Exception e){

        }
        return tf;
    }
}
