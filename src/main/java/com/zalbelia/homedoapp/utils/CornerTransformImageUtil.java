/*
 * Glide transformation that center-crops to the target size, then rounds each corner with its own
 * radius. Glide caches transformed images by key, so equals, hashCode and updateDiskCacheKey all
 * use the same class ID and the four radii. Two instances with equal radii share cache entries;
 * instances with different radii never do.
 */
package com.zalbelia.homedoapp.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide 圆角变换，四个角分别设置半径(px)：左上、右上、左下、右下
 */
public class CornerTransformImageUtil extends BitmapTransformation {

    /**
     * This ID is part of the disk cache key. If the drawing logic changes while the ID stays the
     * same, earlier cached results would still be reused.
     */
    private static final String ID = "com.zalbelia.homedoapp.utils.CornerTransformImageUtil";

    private final float leftTop;
    private final float rightTop;
    private final float leftBottom;
    private final float rightBottom;

    public CornerTransformImageUtil(float leftTop, float rightTop, float leftBottom, float rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Glide's roundedCorners takes top-left, top-right, bottom-right, bottom-left. The last
        // two fields are therefore passed in the reverse of this constructor's order.
        return TransformationUtils.roundedCorners(pool, bitmap, leftTop, rightTop, rightBottom, leftBottom);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerTransformImageUtil)) {
            return false;
        }
        CornerTransformImageUtil other = (CornerTransformImageUtil) o;
        // Must compare the same four fields that hashCode and the disk key use, or cache lookups
        // and equality would disagree.
        return leftTop == other.leftTop && rightTop == other.rightTop
                && leftBottom == other.leftBottom && rightBottom == other.rightBottom;
    }

    @Override
    public int hashCode() {
        int hash = ID.hashCode();
        hash = 31 * hash + Float.floatToIntBits(leftTop);
        hash = 31 * hash + Float.floatToIntBits(rightTop);
        hash = 31 * hash + Float.floatToIntBits(leftBottom);
        hash = 31 * hash + Float.floatToIntBits(rightBottom);
        return hash;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // The 16 bytes hold the four radii as 4-byte floats, in constructor order, after the ID
        // bytes.
        messageDigest.update(ByteBuffer.allocate(16).putFloat(leftTop).putFloat(rightTop)
                .putFloat(leftBottom).putFloat(rightBottom).array());
    }
}
