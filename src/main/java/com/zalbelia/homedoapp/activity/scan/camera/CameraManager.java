/*
 * Owns the camera used for scanning. openDriver opens the camera or reuses it, attaches the
 * surface and picks the preview size and focus mode. startPreview must come next before
 * requestPreviewFrame delivers anything, and each request yields at most one frame. getFramingRect
 * sizes a centred square on the screen, getFramingRectInPreview maps it into the rotated frame,
 * and buildLuminanceSource crops that area for decoding, while closeDriver releases the camera and
 * clears the cached rects.
 */
package com.zalbelia.homedoapp.activity.scan.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * 扫码用的摄像头：打开/关闭、预览、取一帧预览数据，以及屏幕中间的扫描框。
 * 页面为竖屏，摄像头数据为横屏，预览数据交给解码前已转成竖屏。
 */
public final class CameraManager {

    private static final float FRAME_WIDTH_RATIO = 5f / 8f;

    private final Context context;
    private Camera camera;
    private boolean previewing;
    private Point screenResolution;
    /**
     * 摄像头预览的尺寸（横屏，x为长边）
     */
    private Point cameraResolution;
    private Rect framingRect;
    private Rect framingRectInPreview;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        // A second openDriver call reuses the open camera and only applies the surface and
        // parameters again.
        Camera theCamera = camera;
        if (theCamera == null) {
            // Camera.open returns null when there is no back-facing camera, and that case becomes
            // an IOException here.
            theCamera = Camera.open();
            if (theCamera == null) {
                throw new IOException("Camera.open() failed");
            }
            camera = theCamera;
        }
        theCamera.setPreviewDisplay(holder);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Must be set before findPreviewSize runs, because that method reads it.
        screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
        Camera.Parameters parameters = theCamera.getParameters();
        cameraResolution = findPreviewSize(parameters);
        parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Prefers continuous focus, then auto focus; if neither is offered, the current mode
        // stays.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        theCamera.setParameters(parameters);
        // Turns only the preview shown on screen; frame data stays landscape, which is why the
        // decode thread rotates it.
        theCamera.setDisplayOrientation(90);
        // Cleared so the rects are worked out again with the new screen and preview sizes.
        framingRect = null;
        framingRectInPreview = null;
    }

    /**
     * 选和屏幕比例最接近的预览尺寸
     */
    private Point findPreviewSize(Camera.Parameters parameters) {
        Camera.Size current = parameters.getPreviewSize();
        // Without a current size, the fallback is the screen dimensions swapped into landscape
        // order.
        Point best = current == null ? new Point(screenResolution.y, screenResolution.x) : new Point(current.width, current.height);
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null) {
            return best;
        }
        // Divides the long side by the short side. On a 1080x1920 screen, sizes 1280x720 and
        // 1920x1080 both give a diff of 0, and the tie goes to the wider 1920x1080 whichever size
        // is listed first.
        float screenRatio = (float) Math.max(screenResolution.x, screenResolution.y) / Math.min(screenResolution.x, screenResolution.y);
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float diff = Math.abs((float) size.width / size.height - screenRatio);
            if (diff < bestDiff || (diff == bestDiff && size.width > best.x)) {
                bestDiff = diff;
                best = new Point(size.width, size.height);
            }
        }
        return best;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            previewing = false;
            framingRect = null;
            framingRectInPreview = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            // Clears any pending one-shot callback first, so no frame is delivered after the
            // preview stops.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * 取下一帧预览数据，交给handler的message消息（arg1、arg2为数据的宽高，obj为数据）
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int message) {
        if (camera != null && previewing) {
            // Each request delivers at most one frame, so the caller must ask again for the next
            // one.
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    if (handler != null && cameraResolution != null) {
                        // arg1 and arg2 are the landscape preview sizes cameraResolution.x and .y,
                        // not the portrait ones.
                        handler.obtainMessage(message, cameraResolution.x, cameraResolution.y, data).sendToTarget();
                    }
                }
            });
        }
    }

    /**
     * 屏幕上扫描框的位置（屏幕中间的正方形）
     */
    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            if (screenResolution == null) {
                return null;
            }
            // The side is 5/8 of the short screen side. On a 720x1280 screen that gives 450, left
            // (720-450)/2 = 135 and top (1280-450)/2 = 415, so the rect is (135, 415, 585, 865).
            int size = (int) (Math.min(screenResolution.x, screenResolution.y) * FRAME_WIDTH_RATIO);
            int left = (screenResolution.x - size) / 2;
            int top = (screenResolution.y - size) / 2;
            framingRect = new Rect(left, top, left + size, top + size);
        }
        return framingRect;
    }

    /**
     * 扫描框在竖屏预览数据中的位置
     */
    public synchronized Rect getFramingRectInPreview() {
        if (framingRectInPreview == null) {
            Rect frame = getFramingRect();
            // Before openDriver the sizes are unknown, so null comes back here and
            // buildLuminanceSource then returns null as well.
            if (frame == null || cameraResolution == null) {
                return null;
            }
            // 竖屏预览数据的宽为摄像头预览的高
            Rect rect = new Rect(frame);
            // Multiplies before dividing to keep precision. With a 1920x1080 preview and that
            // 720x1280 screen, left is 135*1080/720 = 202, right is 877, top is 415*1920/1280 =
            // 622 and bottom is 1297, each cut down from .5.
            rect.left = rect.left * cameraResolution.y / screenResolution.x;
            rect.right = rect.right * cameraResolution.y / screenResolution.x;
            rect.top = rect.top * cameraResolution.x / screenResolution.y;
            rect.bottom = rect.bottom * cameraResolution.x / screenResolution.y;
            framingRectInPreview = rect;
        }
        return framingRectInPreview;
    }

    /**
     * 取扫描框内的数据（data为已转成竖屏的预览数据）
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview();
        if (rect == null) {
            return null;
        }
        // Clamps the rect to the frame; width and height here are the portrait sizes passed in by
        // the decode thread.
        int left = Math.max(0, rect.left);
        int top = Math.max(0, rect.top);
        int right = Math.min(width, rect.right);
        int bottom = Math.min(height, rect.bottom);
        // If no part of the rect lies inside the frame, the whole frame is decoded instead.
        if (right <= left || bottom <= top) {
            return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        }
        return new PlanarYUVLuminanceSource(data, width, height, left, top, right - left, bottom - top, false);
    }
}
