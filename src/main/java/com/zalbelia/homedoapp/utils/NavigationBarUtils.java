/*
 * Reports the height of the system navigation bar. The framework's navigation_bar_height dimension
 * gives the size. Scanning the activity's decor view for a child whose resource entry name is
 * navigationBarBackground decides whether the bar is showing; when no such child is found, 0 is
 * returned.
 */
package com.zalbelia.homedoapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

public class NavigationBarUtils {

    /**
     * 获取navigationBar的高度
     */
    private static int getNavBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks the dimension up by name in the "android" package; getIdentifier returns 0 when no
        // such resource exists, which leaves the height at 0.
        int resourceId = resources.getIdentifier("navigation_bar_height","dimen","android");
        //获取NavigationBar的高度
        int height = 0;
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId);
        }
        return height;
    }

    /**
     * 获取实际的NavigationBar高度，如果没有返回0.
     */
    public static int getRealNavBarHeight(Context context) {
        int navigationHeight = - getNavBarHeight(context);
        // The cast requires context to be an Activity; any other context throws
        // ClassCastException.
        boolean isNavShown = isNavigationBarShow((Activity)context);
        if(!isNavShown){
            navigationHeight = 0 ;
        }
        return navigationHeight;
    }

    /**
     * 判断当前是否有显示NavigationBar.
     */
    private static boolean isNavigationBarShow(Activity activity){
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Children without an id are skipped before getResourceEntryName is called,
                // because that call throws Resources.NotFoundException for NO_ID.
                if (vp.getChildAt(i).getId() != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }
}
