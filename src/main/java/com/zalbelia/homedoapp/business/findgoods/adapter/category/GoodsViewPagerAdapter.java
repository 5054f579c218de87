/*
 * Serves a fixed list of fragments to a ViewPager, one page per list entry.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.category;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 分类页（分类、品牌馆）的ViewPager适配器
 */
public class GoodsViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, not copied. A null list gives zero pages, and the pager only asks getItem
     * for positions below getCount.
     */
    private List<Fragment> fragments;

    public GoodsViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
