/*
 * Feeds a ViewPager from two parallel lists: the fragment at index i is page i, and the string at
 * index i is its tab title.
 */
package com.zalbelia.homedoapp.business.industryknowledge.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 行业知识首页的 ViewPager 适配器，标题与页面一一对应
 */
public class KnowFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public KnowFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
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
        // A null fragment list counts as zero pages, so getItem is never asked for a position.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing or short title list gives "" for that page instead of throwing; for example,
        // three fragments with two titles leave the third tab blank.
        if (titles == null || position >= titles.size()) {
            return "";
        }
        return titles.get(position);
    }
}
