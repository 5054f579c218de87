/*
 * Shows an ImageView's content clipped to a circle centred in the view, with a diameter equal to
 * the shorter side; a 100 by 80 view gets radius 40 at (50, 40).
 */
package com.zalbelia.homedoapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形图片（头像等），图片按控件较短的边裁成圆形显示
 */
public class CustomImageView extends AppCompatImageView {

    private final Path clipPath = new Path();

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Before layout there is no size to build a circle from, so the image is drawn unclipped.
        if (width == 0 || height == 0) {
            super.onDraw(canvas);
            return;
        }
        // reset() clears the previous frame's circle before the new one is added.
        clipPath.reset();
        clipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        // save and restore keep the clip from applying to anything drawn after this view's
        // content.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
