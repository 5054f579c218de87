/*
 * Supplies images for HTML text in a TextView: each image source gets an empty URLDrawable at
 * once, which Glide fills in later. A loaded bitmap is scaled to the screen width less 32dp, kept
 * under its cleaned URL and put into the placeholder. The TextView text is then reset so layout
 * uses the new size, and the measured height afterwards goes to the optional listener.
 */
package com.zalbelia.homedoapp.business.news.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.youth.banner.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class URLImageParser implements Html.ImageGetter {
    public interface HeightLisntenerInterface {
        public void gainHeight(int Height);
    }

    private Context mContext;

    /**
     * Maps each cleaned URL to its scaled bitmap; a later load of the same URL replaces the entry,
     * and only clearImage reads it.
     */
    private HashMap<String, Bitmap> imgMap;

    TextView textView;

    public HeightLisntenerInterface heightLisntenerInterface;

    public URLImageParser(Context ctx, final TextView textView, HeightLisntenerInterface heightLisntenerInterface) {
        this.heightLisntenerInterface = heightLisntenerInterface;
        this.textView = textView;
        mContext = ctx;
        imgMap = new HashMap<String, Bitmap>();
    }

    /**
     * Entries stay in the map after recycling, so the isRecycled check lets a repeat call skip
     * bitmaps already freed.
     */
    public void clearImage() {
        if (null != imgMap) {
            for (Map.Entry<String, Bitmap> entry : imgMap.entrySet()) {
                Bitmap bitmap = entry.getValue();
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
    }


    @Override
    public Drawable getDrawable(final String source) {
        final URLDrawable urlDrawable = new URLDrawable();
        // get the actual source
        int i = source.indexOf("https");
        String url = source;
        if (url.contains("?")) {
            // Drops the query string and anything before the first "https" ahead of it; a source
            // without "?" is kept whole, including any prefix.
            url = url.substring((i > -1 && i < url.indexOf("?") ? i : 0), url.indexOf("?"));
        }
        LogUtils.e(url);
        // The two regexes delete double quotes, then backslashes; this runs only when a backslash
        // is present.
        if (url.indexOf('\\') >= 0) {
            url = url.replaceAll("\\\"", "").replaceAll("\\\\", "");
            LogUtils.e(url);
        }

        LogUtils.e(url);
        Context context = mContext;
        // The context must be an Activity or the cast throws; if isDestroy reports true, no load
        // starts and the placeholder stays empty.
        if (!GlideLoadUtils.isDestroy((Activity) context)) {
            final String finalUrl = url;
            Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                        // scale the image to the screen width minus 32dp
                        float scalew = (float) (mContext.getResources().getDisplayMetrics().widthPixels - DisplayUtil.dip2px(mContext, 32.0F)) / resource.getWidth();
                        Matrix matrix = new Matrix();
                        matrix.postScale(scalew, scalew);
                        Bitmap rotatedBitmap = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, true);
                        imgMap.put(finalUrl, rotatedBitmap);
                        urlDrawable.bitmap = rotatedBitmap;
                        urlDrawable.setBounds(0, 0, rotatedBitmap.getWidth(), rotatedBitmap.getHeight());
                        textView.invalidate();
                        // Setting the same text again makes the TextView lay out afresh, so the
                        // new drawable bounds take effect.
                        textView.setText(textView.getText());
                        // Posted so the height is read after the layout that setText requests;
                        // this runs once for each loaded image.
                        textView.post(new Runnable() {
                            @Override
                            public void run() {
                                int Height = textView.getMeasuredHeight();
                                LogUtils.e("-=-=-=-=" + Height);
                                if (heightLisntenerInterface != null) {
                                    heightLisntenerInterface.gainHeight(Height);
                                }
                            }

                        });
                    }
                });
        }
        return urlDrawable;
    }

    public void setHeightLisntenerInterface(HeightLisntenerInterface heightLisntenerInterface) {
        this.heightLisntenerInterface = heightLisntenerInterface;
    }
}
