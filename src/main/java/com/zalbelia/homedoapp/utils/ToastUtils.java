/*
 * Shows short toast messages, all built on the application context from BaseApplication. Most
 * methods inflate a fresh layout and a new Toast on every call. showBrandIndexCenter, showToast
 * and show instead share the static toast, using textView to tell a custom-view toast from a plain
 * makeText one. show, showToast, showNormalCenter and showSmallCenter return early, showing
 * nothing, when Utils.isAppForeground() is false. showNCenter only builds its toast and leaves
 * showing it to the caller.
 */
package com.zalbelia.homedoapp.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.utils.cache.Utils;

/**
 * All methods build views from the application context, so they never hold an Activity. The static
 * toast and textView fields are shared by showBrandIndexCenter, showToast and show, and each of them
 * rebuilds the shared Toast when it was last built as the other kind.
 */
public class ToastUtils {
    /**
     * oneTime and twoTime hold System.currentTimeMillis stamps and oldMsg holds the last text set
     * through setText; only showToast reads or writes these three fields.
     */
    private static long oneTime = 0;
    private static long twoTime = 0;
    private static String oldMsg;
    private static Toast toast = null;
    /**
     * A non-null textView marks the shared toast as the custom brand-index kind. show and
     * showToast reset it to null when they replace that toast with a makeText one, and that is how
     * each method tells which kind it is holding.
     */
    private static TextView textView = null;
    public static void show(int resId){
        // Resolves the string resource through the application context and then takes the
        // shared-toast path in show(String), so the foreground check applies here too.
        show(BaseApplication.getAppContext().getString(resId));
    }

    /**
     * 居中较大字体Toast
     * @param msg
     */
    public static void showBigCenter(String msg){
        View view = View.inflate(BaseApplication.getAppContext(), R.layout.base_view_toast_textview, null);
        TextView textView = view.findViewById(R.id.toast_textview);
        textView.setText(msg);
        Toast toast = new Toast(BaseApplication.getAppContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_HORIZONTAL,0,0);
        toast.show();
    }
    /**
     * 品牌列表index定位
     * @param msg
     */
    public static void showBrandIndexCenter(String msg){
        // The custom view is built only when there is no shared toast or the last one was a plain
        // makeText toast (textView null). Later calls only swap the text, so a fast run of index
        // changes updates one toast instead of queueing many.
        if (toast == null || textView == null) {
            View view = View.inflate(BaseApplication.getAppContext(), R.layout.base_view_toast_brand_index, null);
            textView = view.findViewById(R.id.toast_textview);
            toast = new Toast(BaseApplication.getAppContext());
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_HORIZONTAL,0,0);
        }
        // Unlike show, this method shows the toast even when the app is not in the foreground.
        textView.setText(msg);
        toast.show();
    }

    /**
     * 清除缓存完成
     */
    public static void showClearCacheDone(){
        View view = View.inflate(BaseApplication.getAppContext(), R.layout.base_view_toast_clear_cache_done, null);
        Toast toast = new Toast(BaseApplication.getAppContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_HORIZONTAL,0,0);
        toast.show();
    }

    /**
     * 删除商品
     * @param drawable
     * @param msg
     */
    public static void showDeleteGoodsDialog(Context context, Drawable drawable, String msg){
        // Reuses the clear-cache layout and fills its alert_image and toast_text_view. The context
        // argument is used only to load the default icon.
        View view = View.inflate(BaseApplication.getAppContext(), R.layout.base_view_toast_clear_cache_done, null);
        ImageView alertDrawable = view.findViewById(R.id.alert_image);
        TextView alertText = view.findViewById(R.id.toast_text_view);
        // A null drawable falls back to the success icon, and a null or empty msg falls back to
        // the text "删除成功".
        if(drawable == null) {
            alertDrawable.setImageDrawable(context.getResources().getDrawable(R.drawable.toast_icon_success));
        }else{
            alertDrawable.setImageDrawable(drawable);
        }
        if(!TextUtils.isEmpty(msg)) {
            alertText.setText(msg);
        }else{
            alertText.setText("删除成功");
        }
        Toast toast = new Toast(BaseApplication.getAppContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_HORIZONTAL,0,0);
        toast.show();
    }

    /**
     * 创建居中Toast并返回，不直接显示
     * @param msg
     */
    public static Toast showNCenter(String msg){
        // The toast is returned unshown, so the caller chooses when to call show or cancel.
        View view = View.inflate(BaseApplication.getAppContext(), R.layout.base_view_toast_textview, null);
        TextView textView = view.findViewById(R.id.toast_textview);
        textView.setText(msg);
        Toast toast = new Toast(BaseApplication.getAppContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_HORIZONTAL,0,0);
        return toast;
    }
    /**
     * 无访问权限
     */
    public static void showNoAccess() {
        showBigCenter("无访问权限");
    }

    /**
     * 正常居中Toast
     */
    public static void showNormalCenter(String msg){
        // While the app is in the background the message is dropped, not deferred until the app
        // returns.
        if(!Utils.isAppForeground()){
            return;
        }
        View view = View.inflate(BaseApplication.getAppContext(), R.layout.base_view_toast_textview, null);
        TextView textView = view.findViewById(R.id.toast_textview);
        textView.setText(msg);
        Toast toast = new Toast(BaseApplication.getAppContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_HORIZONTAL,0,0);
        toast.show();
    }
    /**
     * 相册保存图片完成
     */
    public static void showSaveImageDone(){
        // The toast view is a bare ImageView holding only the drawable, with no text.
        ImageView imageView = new ImageView(BaseApplication.getAppContext());
        imageView.setImageResource(R.drawable.pop_icon_xiangce_dui);
        Toast toast = new Toast(BaseApplication.getAppContext());
        toast.setView(imageView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_HORIZONTAL,0,0);
        toast.show();
    }
    /**
     * 相册保存图片失败
     */
    public static void showSaveImageFailed(){
        ImageView imageView = new ImageView(BaseApplication.getAppContext());
        imageView.setImageResource(R.drawable.pop_icon_xiangce_cuo);
        Toast toast = new Toast(BaseApplication.getAppContext());
        toast.setView(imageView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_HORIZONTAL,0,0);
        toast.show();
    }
    /**
     * 居中较小字体Toast
     * @param msg
     */
    public static void showSmallCenter(String msg){
        if(!Utils.isAppForeground()){
            return;
        }
        // A null or empty message shows nothing, in addition to the foreground check above.
        if(TextUtils.isEmpty(msg)){
            return;
        }
        View view = View.inflate(BaseApplication.getAppContext(), R.layout.base_view_toast_textview, null);
        TextView textView = view.findViewById(R.id.toast_textview);
        textView.setText(msg);
        Toast toast = new Toast(BaseApplication.getAppContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_HORIZONTAL,0,0);
        toast.show();
    }
    public static void showToast(Context context, String msg) {
        if(!Utils.isAppForeground()){
            return;
        }
        // A plain toast is made when none exists or the shared one has a custom view. The context
        // argument is used only here, so later calls keep reusing the toast made from the first
        // caller's context.
        if (toast == null || textView != null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            textView = null;
            toast.show();
            oneTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            // If the text repeats, the toast is shown again only when the gap between stamps
            // exceeds Toast.LENGTH_SHORT. If the text is new, it is stored in oldMsg and shown at
            // once.
            if (msg.equals(oldMsg)) {
                if (twoTime - oneTime > Toast.LENGTH_SHORT) {
                    toast.show();
                }
            } else {
                oldMsg = msg;
                toast.setText(msg);
                toast.show();
            }
        }
        oneTime = twoTime;
    }

    /**
     * 居上显示
     * @param msg
     */
    public static void showTopCenter(String msg,int topMargin){
        if(TextUtils.isEmpty(msg)){
            return;
        }
        View view = View.inflate(BaseApplication.getAppContext(), R.layout.base_view_toast_textview, null);
        TextView textView = view.findViewById(R.id.toast_textview);
        textView.setText(msg);
        Toast toast = new Toast(BaseApplication.getAppContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        // topMargin becomes the toast's y offset in pixels from the gravity position; the other
        // methods pass 0.
        toast.setGravity(Gravity.CENTER_HORIZONTAL,0,topMargin);
        toast.show();
    }

    /**
     * Reuses one shared Toast and replaces its text, so repeated calls update the toast instead of
     * queueing several. If the shared toast was created by showBrandIndexCenter with a custom
     * view, a plain Toast is built in its place.
     */
    public static void show(String msg) {
        if(!Utils.isAppForeground()){
            return;
        }
        if (toast == null || textView != null) {
            toast = Toast.makeText(BaseApplication.getAppContext(), msg, Toast.LENGTH_SHORT);
            textView = null;
        } else {
            // Toast.setText throws for a toast not made by makeText, which is why this branch is
            // reached only when textView is null.
            toast.setText(msg);
        }
        toast.show();
    }
}
