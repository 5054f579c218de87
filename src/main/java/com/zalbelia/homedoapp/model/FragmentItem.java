/*
 * Groups a Fragment with a string tag and the TabHolder of views for its tab, so code that
 * switches tabs can reach all three through one object.
 */
package com.zalbelia.homedoapp.model;

import androidx.fragment.app.Fragment;

public class FragmentItem {
    private Fragment fragment;
    private String tag;
    private TabHolder tabHolder;

    /**
     * Stores the three references as given; nothing checks for null or that the tag is unique.
     */
    public FragmentItem(Fragment fragment, String tag, TabHolder tabHolder) {
        this.fragment = fragment;
        this.tag = tag;
        this.tabHolder = tabHolder;
    }

    public Fragment getFragment() {
        return this.fragment;
    }

    public TabHolder getTabHolder() {
        return this.tabHolder;
    }

    public String getTag() {
        return this.tag;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setTabHolder(TabHolder tabHolder) {
        this.tabHolder = tabHolder;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
