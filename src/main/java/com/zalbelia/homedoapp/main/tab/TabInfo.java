/*
 * Plain public-field holder for one tab's id, its RadioButton and a title string resource id.
 */
package com.zalbelia.homedoapp.main.tab;

import android.widget.RadioButton;

/**
 * 一个标签的信息：标签按钮的 id、按钮本身和标题
 */
public class TabInfo {
    public int id;
    public RadioButton radioButton;
    public int titleResId;
}
