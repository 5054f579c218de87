/*
 * Bundles a fragment, a string tag and its TabInfo, all fixed at construction. Getters expose the
 * fragment and the TabInfo; the tag is only stored.
 */
package com.zalbelia.homedoapp.main.tab;

import androidx.fragment.app.Fragment;

/**
 * 标签页：标签对应的页面、它的 tag 和标签信息
 */
public class TabPage {
    private Fragment fragment;
    private String tag;
    private TabInfo tabHolder;

    public TabPage(Fragment fragment, String tag, TabInfo tabHolder) {
        this.fragment = fragment;
        this.tag = tag;
        this.tabHolder = tabHolder;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public TabInfo getTabHolder() {
        return tabHolder;
    }
}
