/*
 * Looks up a tab strip and a ViewPager in the given window, then on request fills the pager with
 * one fragment per title and links the tabs to it.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.tailgoodsmodule.adapter.TailGoodsFragmentPagerAdapter;
import com.zalbelia.homedoapp.business.tailgoodsmodule.fragment.ReleaseViewPagerFragment;

import java.util.ArrayList;
import java.util.List;

public class TailGoodsReleaseView {

    private Window view;
    private Context context;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public TailGoodsReleaseView(Context context, Window view) {
        this.context = context;
        this.view = view;
        initView();
    }

    private void initView() {
        initTitle(view);
        initViewPage(view);
    }

    /**
     * 初始化title
     *
     * @param view
     */
    private void initTitle(Window view) {
        tabLayout = view.findViewById(R.id.news_tab);
    }

    /**
     * 初始化ViewPage
     * @param view
     */
    private void initViewPage(Window view) {
        viewPager = view.findViewById(R.id.mViewPager);
    }

    public ArrayList<Fragment> getFragments() {
        return fragments;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * 动态初始化ViewPagerFragment
     * @param list
     * @param fragmentManager
     */
    public void initViewPagerFragment(List<String> list, FragmentManager fragmentManager) {
        // Earlier fragments are dropped, so each call rebuilds the pages from the new titles only;
        // an empty list gives a pager with no pages.
        fragments.clear();
        for (int i = 0; i < list.size(); i++) {
            Bundle bundle = new Bundle();
            // Every page receives its own title; only the first page also gets select_position,
            // set to its own title.
            bundle.putString("title_text", list.get(i));
            if (i == 0) {
                bundle.putString("select_position", list.get(i));
            }
            Fragment fragment = ReleaseViewPagerFragment.newInstance();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        TailGoodsFragmentPagerAdapter fragmentPagerAdapter = new TailGoodsFragmentPagerAdapter(fragmentManager, fragments, list);
        viewPager.setAdapter(fragmentPagerAdapter);
        // Posted, so the tabs are linked to the pager after the current UI message finishes rather
        // than during this call.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
            }
        });
        // Returns null when the strip has no tab at index 0 yet, and then nothing is selected
        // here.
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        if (tab != null) {
            tab.select();
        }
    }

}
