/*
 * Pager adapter returning fragments directly from the list passed in, which is kept by reference;
 * a null list gives zero pages.
 */
package com.zalbelia.homedoapp.business.livebroadcast.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 直播间上下滑动切换的页面适配器
 */
public class LiveViewpageFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public LiveViewpageFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions below getCount, which is zero for a null list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
