/*
 * Serves fragments from a list owned by the caller, one per page, in list order.
 */
package com.zalbelia.homedoapp.adapter.member;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager的Fragment适配器，每页一个Fragment
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList;

    public MyViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The index must fall inside the list; the pager asks only for positions below getCount.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list reports zero pages, so getItem is never called on it.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
