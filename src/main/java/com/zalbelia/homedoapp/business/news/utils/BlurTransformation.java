/*
 * Glide transformation that draws the source bitmap shrunk by the sampling factor into a pooled
 * ARGB_8888 bitmap, then blurs that small bitmap in place with a horizontal and then a vertical
 * box-blur pass. Blurring the small copy keeps the per-pixel window loops cheap. equals, hashCode
 * and updateDiskCacheKey all depend on radius and sampling, so Glide's memory and disk caches keep
 * results with different settings apart.
 */
package com.zalbelia.homedoapp.business.news.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 高斯模糊变换：先按 sampling 缩小，再以 radius 做模糊
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "com.zalbelia.homedoapp.business.news.utils.BlurTransformation";

    private final int radius;
    private final int sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        this.radius = radius;
        // Clamped to at least 1 so the divisions in transform and the 1f / sampling scale never
        // divide by zero; 0 or negative input means no downscaling.
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division shrinks each side, e.g. 1080 / 4 = 270; for a 3-pixel side with
        // sampling 4 the result 0 is raised to 1 so the pool never gets a zero size.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas lets the full-size source be drawn at 0,0 and land shrunk in the
        // smaller bitmap; FILTER_BITMAP_FLAG smooths that downscale.
        canvas.scale(1f / sampling, 1f / sampling);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);
        return blur(bitmap, radius);
    }

    /**
     * 横向、纵向各做一次盒式模糊
     */
    private static Bitmap blur(Bitmap bitmap, int radius) {
        // With radius 0 or below the downscaled bitmap is returned without blurring.
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] temp = new int[w * h];
        // The first pass writes horizontal averages into temp, the second reads temp and writes
        // vertical averages back into pixels, so the same two arrays serve both passes.
        boxBlur(pixels, temp, w, h, radius, true);
        boxBlur(temp, pixels, w, h, radius, false);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void boxBlur(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        // In horizontal mode each line is a row of length w, in vertical mode each line is a
        // column of length h; the index formulas below swap accordingly.
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The window is clipped at the image edges, so edge pixels average fewer samples:
                // with radius 2, i = 0 covers k = 0..2 and count is 3 instead of 5.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    a += (p >>> 24) & 0xff;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    count++;
                }
                int index = horizontal ? line * w + i : i * w + line;
                // Each channel, alpha included, is averaged separately and packed back into ARGB
                // order; count is never 0 because k = i always lies in the window.
                out[index] = ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation
                && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        // Mixes the ID's hash with weighted radius and sampling so transformations that compare
        // equal also hash equal.
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The cache key bytes come from the class ID followed by radius and sampling as decimal
        // text.
        messageDigest.update((ID + radius + sampling).getBytes(Charset.forName("UTF-8")));
    }
}
