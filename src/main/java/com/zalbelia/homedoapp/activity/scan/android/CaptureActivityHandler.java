/*
 * Runs the scan loop between the main thread and one decode thread. The constructor starts the
 * thread and the preview, then asks the camera for one frame addressed to the decode thread's
 * handler. The decode thread rotates and decodes that frame and posts success or failure back
 * here. Failure asks for the next frame at once, while success hands the result to the activity
 * and waits until restartPreviewAndDecode is called. quitSynchronously ends the loop, and state
 * stops a second restart from sending a duplicate request.
 */
package com.zalbelia.homedoapp.activity.scan.android;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zalbelia.homedoapp.activity.scan.camera.CameraManager;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * 扫码页面的消息处理：开始预览后不断取预览帧交给解码线程，解出结果后交给CaptureActivity.handleDecode
 */
public final class CaptureActivityHandler extends Handler {

    /**
     * These codes are shared by both handlers: DECODE and QUIT go to the decode thread, and the
     * two results come back to this one.
     */
    private static final int MESSAGE_DECODE = 1;
    private static final int MESSAGE_DECODE_SUCCEEDED = 2;
    private static final int MESSAGE_DECODE_FAILED = 3;
    private static final int MESSAGE_QUIT = 4;

    private static final String BARCODE_BITMAP = "barcode_bitmap";
    private static final String BARCODE_SCALED_FACTOR = "barcode_scaled_factor";

    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    private final CaptureActivity activity;
    private final CameraManager cameraManager;
    private final DecodeThread decodeThread;
    private State state;

    public CaptureActivityHandler(CaptureActivity activity, Collection<BarcodeFormat> decodeFormats,
                                  Map<DecodeHintType, ?> baseHints, String characterSet, CameraManager cameraManager) {
        // Bound to the main looper so that handleDecode and drawViewfinder run on the UI thread,
        // whichever thread builds this object.
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (baseHints != null) {
            hints.putAll(baseHints);
        }
        // A null or empty format list falls back to these nine formats, and the chosen set is
        // always put into the hints.
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13,
                    BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.CODE_128,
                    BarcodeFormat.CODE_39, BarcodeFormat.ITF);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        decodeThread = new DecodeThread(this, cameraManager, hints);
        decodeThread.start();
        // State is set to SUCCESS so the guard in restartPreviewAndDecode lets the first request
        // through. The preview must start before that request, because requestPreviewFrame does
        // nothing while the camera is not previewing.
        state = State.SUCCESS;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case MESSAGE_DECODE_SUCCEEDED:
                state = State.SUCCESS;
                Bundle bundle = message.getData();
                // A missing bundle gives no bitmap and a scale of 1.
                Bitmap barcode = bundle == null ? null : (Bitmap) bundle.getParcelable(BARCODE_BITMAP);
                float scaleFactor = bundle == null ? 1.0f : bundle.getFloat(BARCODE_SCALED_FACTOR, 1.0f);
                activity.handleDecode((Result) message.obj, barcode, scaleFactor);
                break;
            case MESSAGE_DECODE_FAILED:
                // 没有解出来，继续取下一帧
                state = State.PREVIEW;
                // Each camera callback fires only once, so this request is what keeps the loop
                // going until a frame decodes.
                cameraManager.requestPreviewFrame(decodeThread.getHandler(), MESSAGE_DECODE);
                break;
            default:
                break;
        }
    }

    public void quitSynchronously() {
        // DONE makes any later restartPreviewAndDecode call do nothing.
        state = State.DONE;
        cameraManager.stopPreview();
        Handler decodeHandler = decodeThread.getHandler();
        if (decodeHandler != null) {
            Message.obtain(decodeHandler, MESSAGE_QUIT).sendToTarget();
        }
        try {
            // Waits at most 500 ms for the thread to end, and goes on even if decoding is still
            // running.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // 继续退出
        }
        // Drops results that are already queued, so no handleDecode call or new frame request runs
        // after quitting.
        removeMessages(MESSAGE_DECODE_SUCCEEDED);
        removeMessages(MESSAGE_DECODE_FAILED);
    }

    /**
     * 重新开始预览并解码
     */
    public void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), MESSAGE_DECODE);
            activity.drawViewfinder();
        }
    }

    /**
     * 解码线程
     */
    private static final class DecodeThread extends Thread {
        private final CaptureActivityHandler captureHandler;
        private final CameraManager cameraManager;
        private final MultiFormatReader reader = new MultiFormatReader();
        private Handler handler;
        private final Object lock = new Object();

        DecodeThread(CaptureActivityHandler captureHandler, CameraManager cameraManager, Map<DecodeHintType, Object> hints) {
            this.captureHandler = captureHandler;
            this.cameraManager = cameraManager;
            reader.setHints(hints);
        }

        /**
         * Blocks until run has created the handler, so a caller may wait briefly right after
         * start; returns null if the wait is interrupted.
         */
        Handler getHandler() {
            synchronized (lock) {
                while (handler == null) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        return null;
                    }
                }
                return handler;
            }
        }

        @Override
        public void run() {
            Looper.prepare();
            // The handler is set and the waiters are woken under the same lock, so getHandler
            // never sees a half-made handler.
            synchronized (lock) {
                handler = new Handler(Looper.myLooper()) {
                    @Override
                    public void handleMessage(Message message) {
                        if (message.what == MESSAGE_DECODE) {
                            decode((byte[]) message.obj, message.arg1, message.arg2);
                        } else if (message.what == MESSAGE_QUIT) {
                            Looper.myLooper().quit();
                        }
                    }
                };
                lock.notifyAll();
            }
            Looper.loop();
        }

        /**
         * 把横屏的预览数据转成竖屏后解码
         */
        private void decode(byte[] data, int width, int height) {
            // Rotates the landscape frame 90 degrees clockwise: pixel (x, y) of a frame that is
            // width pixels wide moves to row x, column height-1-y of a frame that is height pixels
            // wide. With width 4 and height 2, index 7 (x 3, y 1) goes to 3*2+2-1-1 = 6. Only the
            // first width*height bytes are moved, and the later bytes of the copy stay zero.
            byte[] rotated = new byte[data.length];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    rotated[x * height + height - y - 1] = data[x + y * width];
                }
            }
            // Width and height are swapped to match the rotated data.
            PlanarYUVLuminanceSource source = cameraManager.buildLuminanceSource(rotated, height, width);
            Result rawResult = null;
            if (source != null) {
                try {
                    rawResult = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                } catch (ReaderException e) {
                    // 这一帧没有码
                } finally {
                    // Resetting in finally clears the reader after every frame, whether or not a
                    // code was found.
                    reader.reset();
                }
            }
            if (rawResult != null) {
                Message message = Message.obtain(captureHandler, MESSAGE_DECODE_SUCCEEDED, rawResult);
                Bundle bundle = new Bundle();
                int[] pixels = source.renderThumbnail();
                int thumbnailWidth = source.getThumbnailWidth();
                int thumbnailHeight = source.getThumbnailHeight();
                Bitmap bitmap = Bitmap.createBitmap(pixels, 0, thumbnailWidth, thumbnailWidth, thumbnailHeight, Bitmap.Config.ARGB_8888);
                bundle.putParcelable(BARCODE_BITMAP, bitmap);
                // Gives the scale of the thumbnail to the crop: a thumbnail 200 pixels wide taken
                // from a crop 400 pixels wide gives 0.5.
                bundle.putFloat(BARCODE_SCALED_FACTOR, (float) thumbnailWidth / source.getWidth());
                message.setData(bundle);
                message.sendToTarget();
            } else {
                // A null source and a frame with no code both end here, which makes the main
                // handler request the next frame.
                Message.obtain(captureHandler, MESSAGE_DECODE_FAILED).sendToTarget();
            }
        }
    }
}
