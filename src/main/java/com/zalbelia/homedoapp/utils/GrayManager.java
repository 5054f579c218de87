/*
 * Renders views in grayscale. A lazily created shared instance holds a Paint whose color filter
 * removes saturation. setColorThemeMode gives a view a hardware layer that is composited through
 * that paint.
 */
package com.zalbelia.homedoapp.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

/**
 * @use 灰色管理器
 */

public class GrayManager {
    private static GrayManager grayManagers;       //灰度
    private Paint paint;
    private ColorMatrix colorMatrix;

    private GrayManager() {
        paint = new Paint();
        colorMatrix = new ColorMatrix();
        // Saturation 0 maps each pixel's RGB to its luminance and keeps alpha, so colors become
        // gray while transparency is unchanged.
        colorMatrix.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }

    public static GrayManager getInstance() {
        if (grayManagers == null) {
            grayManagers = new GrayManager();
        }

        return grayManagers;
    }

    public void setColorThemeMode(View view) {
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
