/*
 * Pairs a page fragment with its bottom tab; both are fixed once constructed and exposed through
 * getters.
 */
package com.zalbelia.homedoapp.main.model;

import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * 底部标签页：标签对应的页面和标签本身
 */
public class TabPage {
    private Fragment fragment;
    private Tab tab;

    public TabPage(Fragment fragment, Tab tab) {
        this.fragment = fragment;
        this.tab = tab;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public Tab getTab() {
        return tab;
    }

    /**
     * 标签：布局 id(也是点击时交回的编号)、按钮和角标(没有角标时为 null)
     */
    public static class Tab {
        /**
         * Layout id, which TabBarBuilder also hands to OnTabClickListener when the tab is clicked.
         */
        public int id;
        public RadioButton button;
        /**
         * TabBarBuilder sets this only for the cart tab.
         */
        public TextView badge;
    }
}
