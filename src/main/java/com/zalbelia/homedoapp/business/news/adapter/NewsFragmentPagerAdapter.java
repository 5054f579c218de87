/*
 * Gives a ViewPager one fragment per position from the supplied list. Each page title comes from a
 * parallel list of channel beans, matched by the same index.
 */
package com.zalbelia.homedoapp.business.news.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalbelia.homedoapp.business.news.bean.NewsMakeChannelBean;

import java.util.List;

/**
 * 资讯频道页的 ViewPager 适配器，标题取频道名称
 */
public class NewsFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<NewsMakeChannelBean.DataBean> channels;

    /**
     * With this constructor there are no channels, so every page title is null.
     */
    public NewsFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        this(fm, fragments, null);
    }

    public NewsFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<NewsMakeChannelBean.DataBean> channels) {
        super(fm);
        this.fragments = fragments;
        this.channels = channels;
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

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles line up with fragments by index. If there are fewer channels than fragments, for
        // example two channels for three fragments, position 2 gets a null title and no index
        // error.
        if (channels == null || position >= channels.size()) {
            return null;
        }
        return channels.get(position).getName();
    }
}
