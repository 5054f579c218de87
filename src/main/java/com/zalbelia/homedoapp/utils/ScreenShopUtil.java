/*
 * Draws a view into a bitmap on a new thread and then scales it before saving. For a ScrollView,
 * the height is the sum of its children's heights, so content outside the visible area is also
 * captured. For other views, the view's own height is used.
 */
package com.zalbelia.homedoapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ScrollView;

import com.zalbelia.homedoapp.R;

public class ScreenShopUtil {
    /**
     * shot the view on a background thread, save it and send the image path to the handler
     *
     * @param view    the view to be captured
     * @param handler receives the saved image path as Message.obj
     */
    public static void getScreenShot(final Context context, final View view, final Handler handler) {

        final Runnable pictureThread = new Runnable() {
            @Override
            public void run() {

                int h = 0;
                if (view instanceof ScrollView) {
                    ScrollView scrollView = (ScrollView) view;
                    for (int i = 0; i < scrollView.getChildCount(); i++) {
                        h += scrollView.getChildAt(i).getHeight();
                    }
                } else {
                    h = view.getHeight();
                }
                // RGB_565 has no alpha channel, so the canvas is filled with NC13 first; parts the
                // view leaves transparent then show that color instead of black.
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), h, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(context.getResources().getColor(R.color.NC13));
                view.draw(canvas);
                // 压缩图片
                Matrix mat = new Matrix();
                // The scale maps the capture to 1.5 pixels per dp. At density 3.0 the scale is
                // 0.5, so a 1080×3000 capture becomes 540×1500. At density 1.0 the image is
                // enlarged by 1.5.
                float scale = (float) 1.5 / (DimensUtils.getDensity(context));
                mat.setScale(scale, scale);

                Bitmap tempBitmap = Bitmap.createBitmap(bitmap, 0, 0, view.getWidth(), h, mat, true);

                String path = BitmapUtil.getShareImageLocalPathNew(context, tempBitmap);
                Message msg = handler.obtainMessage();
                msg.obj = path;
                // Both bitmaps are recycled after saving and before the message is sent, so only
                // the path is passed on.
                bitmap.recycle();
                tempBitmap.recycle();
                handler.sendMessage(msg);
            }
        };
        new Thread(pictureThread).start();
    }
}
