/*
 * Gives a ViewPager the fragments in list order, one page each, with no page titles.
 */
package com.zalbelia.homedoapp.business.news.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 资讯更多操作（收藏、评论、点赞、历史）页面适配器
 */
public class NewsMoreActionViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public NewsMoreActionViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages.
        return fragments == null ? 0 : fragments.size();
    }
}
