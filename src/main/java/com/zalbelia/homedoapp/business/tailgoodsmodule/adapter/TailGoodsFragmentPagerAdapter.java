/*
 * Feeds a ViewPager from two parallel lists, fragments and titles, matched by index. The page
 * count comes only from the fragment list, so a title list that is shorter or null gives empty
 * titles instead of errors.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，标题与 Fragment 按下标一一对应
 */
public class TailGoodsFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;
    private List<String> titleList;

    public TailGoodsFragmentPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @Override
    public int getCount() {
        // A null fragment list means zero pages, so getItem is never reached with it.
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Example: with 3 fragments and 2 titles, the third tab gets "".
        if (titleList == null || position >= titleList.size()) {
            return "";
        }
        return titleList.get(position);
    }
}
