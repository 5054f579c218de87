/*
 * A BitmapDrawable that draws its protected bitmap field at the canvas origin with its own paint,
 * and draws nothing while that field is null.
 */
package com.zalbelia.homedoapp.business.news.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

public class URLDrawable extends BitmapDrawable {

    protected Bitmap bitmap;

    @Override
    public void draw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, getPaint());
        }
    }
}
