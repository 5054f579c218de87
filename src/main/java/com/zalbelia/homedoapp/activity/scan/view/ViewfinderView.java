/*
 * Draws the scanning overlay on the camera preview around the framing rectangle that the
 * CameraManager supplies. Each onDraw darkens the area outside the frame, paints the four corner
 * marks, moves the scan line one step down and schedules the next redraw of the frame area, so the
 * view keeps animating itself once it starts drawing. setCameraManager has to be called before
 * anything appears, and drawViewfinder restarts the line at the top of the frame.
 */
package com.zalbelia.homedoapp.activity.scan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.zalbelia.homedoapp.activity.scan.camera.CameraManager;

/**
 * 盖在摄像头预览上的扫描框：框外半透明遮罩，框的四个角，以及上下移动的扫描线
 */
public final class ViewfinderView extends View {

    private static final long ANIMATION_DELAY = 20L;
    private static final int MASK_COLOR = 0x60000000;
    private static final int CORNER_COLOR = Color.parseColor("#2177FF");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int cornerLength;
    private final int cornerWidth;
    private final int lineStep;
    private CameraManager cameraManager;
    /**
     * -1 lies above any frame top, so the first draw after construction or after drawViewfinder
     * puts the line at frame.top.
     */
    private int lineTop = -1;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Corner sizes are truncated to whole pixels; at density 3 the bars are 60 px long and 12
        // px thick.
        cornerLength = (int) (20 * density);
        cornerWidth = (int) (4 * density);
        // lineStep is both the distance the line moves per frame and its thickness; at density 3
        // that is 6 px every 20 ms.
        lineStep = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    /**
     * 重新开始扫描时刷新
     */
    public void drawViewfinder() {
        lineTop = -1;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Returning here schedules no redraw, so the animation starts only when a later
        // invalidate, such as drawViewfinder, finds a framing rect.
        if (cameraManager == null) {
            return;
        }
        Rect frame = cameraManager.getFramingRect();
        if (frame == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // 框外的遮罩
        paint.setColor(MASK_COLOR);
        // The side strips span only frame.top to frame.bottom, so the four rectangles cover the
        // outside exactly once and no area is darkened twice.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);
        // 四个角
        paint.setColor(CORNER_COLOR);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLength, paint);
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLength, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + cornerLength, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerWidth, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerWidth, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLength, frame.right, frame.bottom, paint);
        // 扫描线
        if (lineTop < frame.top || lineTop >= frame.bottom - lineStep) {
            lineTop = frame.top;
        } else {
            lineTop += lineStep;
        }
        // The line is inset by cornerWidth on both sides and is drawn in the corner colour still
        // set on the paint.
        canvas.drawRect(frame.left + cornerWidth, lineTop, frame.right - cornerWidth, lineTop + lineStep, paint);
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }
}
