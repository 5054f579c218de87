/*
 * Thin popup menu for the title bar's "more" button; show(anchor) only forwards to the base
 * popup's own show method.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.widget;

import android.content.Context;
import android.view.View;

import com.zalbelia.homedoapp.view.popupwindow.MenuPopupwindow;

/**
 * 标题栏右上角的"更多"菜单
 */
public class MoreMenu extends MenuPopupwindow {

    public MoreMenu(Context context) {
        super(context);
    }

    /**
     * 在anchor下方显示菜单
     */
    public void show(View anchor) {
        showPopupwindow(anchor);
    }
}
