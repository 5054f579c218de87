/*
 * Wraps Glide loads so none start for an Activity that is finishing or destroyed, since Glide.with
 * throws for a destroyed Activity. Each overload checks canLoad and a non-null ImageView, then
 * loads a URL, a resource or a GIF. Some overloads also use one drawable as both placeholder and
 * error image. The Fragment overload routes through its host Activity, and loadTransform builds a
 * rounded-corner request without these checks.
 */
package com.zalbelia.homedoapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 图片加载，页面已销毁时不加载
 */
public class GlideLoadUtils {

    private static GlideLoadUtils instance;

    private GlideLoadUtils() {
    }

    /**
     * The instance holds no state; the singleton only gives callers a shared object for calling
     * the instance methods.
     */
    public static synchronized GlideLoadUtils getInstance() {
        if (instance == null) {
            instance = new GlideLoadUtils();
        }
        return instance;
    }

    /**
     * 页面是否已关闭或销毁
     */
    public static boolean isDestroy(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return true;
        }
        // isDestroyed exists only from API 17, so older versions rely on isFinishing alone.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed();
    }

    /**
     * Context 所属的页面已销毁时不能再用 Glide 加载
     */
    private static boolean canLoad(Context context) {
        if (context == null) {
            return false;
        }
        Context base = context;
        // Unwraps wrapper contexts until an Activity is found, so a themed wrapper around a
        // destroyed Activity still blocks the load.
        while (base instanceof ContextWrapper && !(base instanceof Activity)) {
            Context next = ((ContextWrapper) base).getBaseContext();
            // Stops on a null or self-returning base context to avoid looping forever.
            if (next == null || next == base) {
                break;
            }
            base = next;
        }
        // Contexts that never reach an Activity, such as the application context, are always
        // allowed.
        return !(base instanceof Activity) || !isDestroy((Activity) base);
    }

    public void glideLoad(Context context, String url, ImageView imageView) {
        if (canLoad(context) && imageView != null) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    /**
     * 加载本地资源图
     */
    public void glideLoad(Context context, int resId, ImageView imageView) {
        if (canLoad(context) && imageView != null) {
            Glide.with(context).load(resId).into(imageView);
        }
    }

    /**
     * @param defaultRes 加载中和加载失败时显示的图
     */
    public void glideLoad(Context context, String url, ImageView imageView, int defaultRes) {
        if (canLoad(context) && imageView != null) {
            Glide.with(context).load(url)
                    .apply(new RequestOptions().placeholder(defaultRes).error(defaultRes))
                    .into(imageView);
        }
    }

    /**
     * 加载本地资源图，defaultRes 为加载中和加载失败时显示的图
     */
    public void glideLoad(Context context, int resId, ImageView imageView, int defaultRes) {
        if (canLoad(context) && imageView != null) {
            Glide.with(context).load(resId)
                    .apply(new RequestOptions().placeholder(defaultRes).error(defaultRes))
                    .into(imageView);
        }
    }

    /**
     * 在 Fragment 中加载，Fragment 未依附页面时不加载
     */
    public void glideLoad(Fragment fragment, String url, ImageView imageView, int defaultRes) {
        // Skips fragments not attached to an Activity. The load then follows the Activity's
        // lifecycle, not the fragment's.
        if (fragment != null && fragment.getActivity() != null) {
            glideLoad(fragment.getActivity(), url, imageView, defaultRes);
        }
    }

    /**
     * 加载 gif 动图
     */
    public void glideGifLoad(Context context, String url, ImageView imageView, int defaultRes) {
        if (canLoad(context) && imageView != null) {
            // asGif makes the load fail, showing defaultRes, when the URL does not point to a GIF.
            Glide.with(context).asGif().load(url)
                    .apply(new RequestOptions().placeholder(defaultRes).error(defaultRes))
                    .into(imageView);
        }
    }

    /**
     * 本地图片加圆角(左上、右上、左下、右下，px)，多用作网络图片的缩略图(thumbnail)
     */
    public static RequestBuilder<Drawable> loadTransform(Context context, int resId, float leftTop, float rightTop,
                                                         float leftBottom, float rightBottom) {
        // No destroyed-Activity check is made here; the caller passes the returned builder to
        // thumbnail or into. Corner radii are in px, in the order left-top, right-top,
        // left-bottom, right-bottom.
        return Glide.with(context).load(resId)
                .apply(new RequestOptions().transform(new CornerTransformImageUtil(leftTop, rightTop, leftBottom, rightBottom)));
    }
}
