/*
 * Adapts a fixed TabPage array for a ViewPager. Both the fragment and the tab title come from the
 * same array entry.
 */
package com.zalbelia.homedoapp.common.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalbelia.homedoapp.main.tab.TabPage;

/**
 * 标签页适配器：每个标签对应一个 fragment，标题取标签信息里的文字
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private final Context context;
    private final TabPage[] pages;

    public TabPagerAdapter(Context context, FragmentManager fm, TabPage[] pages) {
        super(fm);
        this.context = context;
        this.pages = pages;
    }

    /**
     * Called by FragmentPagerAdapter only when no fragment exists yet for this position. The
     * position must be within the pages array.
     */
    @Override
    public Fragment getItem(int position) {
        return pages[position].getFragment();
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is resolved from a string resource ID, so it follows the device locale.
        return context.getString(pages[position].getTabHolder().titleResId);
    }
}
