/*
 * Feeds a fixed list of already-created fragments to a ViewPager: page i is fragments.get(i), and
 * the page count is the list size. The list is kept by reference, so changes to it show up in
 * later calls.
 */
package com.zalbelia.homedoapp.goods_page.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 商品页的分类 / 品牌馆两个页面
 */
public class GoodsPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public GoodsPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
