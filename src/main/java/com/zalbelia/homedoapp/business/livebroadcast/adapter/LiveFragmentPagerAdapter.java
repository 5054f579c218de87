/*
 * Pager adapter that serves fragments from the given list by position and labels each page with
 * the name of the matching title. Both lists are kept by reference, not copied.
 */
package com.zalbelia.homedoapp.business.livebroadcast.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveTitleBean;

import java.util.List;

/**
 * 直播分类页的 ViewPager 适配器，标题取分类名称
 */
public class LiveFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<LiveTitleBean> titles;

    public LiveFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<LiveTitleBean> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be null or fewer than the fragments; such pages get an empty title instead of
        // an exception.
        if (titles == null || position >= titles.size()) {
            return "";
        }
        return titles.get(position).getName();
    }
}
