/*
 * Sets a bottom tab's icon for its checked state by passing the activity, tab, tab id and state to
 * TabSkinSelector.setTabSkin.
 */
package com.zalbelia.homedoapp.util;

import android.app.Activity;
import android.widget.RadioButton;

import com.zalbelia.homedoapp.utils.TabSkinSelector;

/**
 * 底部 tab 按选中状态换图标(用换肤配置)
 */
public class TabIconUtil {

    public static void setTabIcon(Activity activity, RadioButton tab, int tabId, boolean checked) {
        TabSkinSelector.setTabSkin(activity, tab, tabId, checked);
    }
}
