/*
 * Feeds a ViewPager from an array of FragmentItem. Each entry provides both the page fragment and,
 * through its tab holder, a string resource id for the page title. The page count is the array
 * length.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalbelia.homedoapp.model.FragmentItem;

public class BaseFragmentPageAdapter extends FragmentPagerAdapter {
    private FragmentItem[] fragmentItems;
    private Context context;

    public BaseFragmentPageAdapter(Context context, FragmentManager fragmentManager, FragmentItem[] fragmentItems) {
        super(fragmentManager);
        this.fragmentItems = fragmentItems;
        this.context = context;
    }
    @Override
    public int getCount() {
        return fragmentItems.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = fragmentItems[position].getFragment();
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // tabId is a string resource id, resolved with the context stored at construction.
        int resId = fragmentItems[position].getTabHolder().tabId;
        return context.getString(resId);
    }
}
