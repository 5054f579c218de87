/*
 * Builds the three bottom tabs of the want-to-buy screen from the window's views and returns them
 * in the order home, release, user. Each tab pairs a RadioButton and a clickable RelativeLayout in
 * a TabHolder, then wraps that with a fragment and a tag in a FragmentItem. A tap on a layout only
 * reports that layout's id to the ITabItemClickListener; no tab switching happens here.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.view;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.tailgoodsmodule.fragment.TailGoodsUserFragment;
import com.zalbelia.homedoapp.business.tailgoodsmodule.fragment.WantBuyHomeFragment;
import com.zalbelia.homedoapp.model.FragmentItem;
import com.zalbelia.homedoapp.model.TabHolder;

import java.util.ArrayList;
import java.util.List;

public class WantBuyMainView {

    private Context context;
    private ITabItemClickListener mTabListener;

    /**
     * The listener may be null; each tab click checks it before reporting.
     */
    public WantBuyMainView(ITabItemClickListener listener, Context context) {
        this.mTabListener = listener;
        this.context = context;
    }

    /**
     * The list index follows the build order: 0 home, 1 release, 2 user.
     */
    public List<FragmentItem> initTabLayout(Window view) {
        List<FragmentItem> fragmentItems = new ArrayList<>();

        FragmentItem item;
        item = initHomeFragmentItem(view);
        fragmentItems.add(item);

        item = initReleaseFragmentItem(view);
        fragmentItems.add(item);

        item = initUserFragmentItem(view);
        fragmentItems.add(item);

        return fragmentItems;
    }

    private FragmentItem initHomeFragmentItem(final Window view) {
        TabHolder tab = new TabHolder();
        tab.tabRb = (RadioButton) view.findViewById(R.id.home_button);
        // tabId is the same id as the clicked layout, so the id reported on click matches this
        // tab's tabId.
        tab.tabId = R.id.homepage;
        tab.tabLayout = (RelativeLayout) view.findViewById(R.id.homepage);
        tab.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mTabListener) {
                    mTabListener.onItemClick(R.id.homepage);
                }
            }
        });
        // Tagged with the fragment's simple class name, as is the user tab.
        WantBuyHomeFragment fragment = WantBuyHomeFragment.newInstance();
        return new FragmentItem(fragment, WantBuyHomeFragment.class.getSimpleName(), tab);
    }

    private FragmentItem initReleaseFragmentItem(final Window view) {

        TabHolder tab = new TabHolder();
        tab.tabRb = (RadioButton) view.findViewById(R.id.service_button);
        tab.tabId = R.id.service_page;

        tab.tabLayout = (RelativeLayout) view.findViewById(R.id.service_page);
        tab.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mTabListener) {
                    mTabListener.onItemClick(R.id.service_page);
                }
            }
        });
        // This tab carries a plain empty Fragment with an empty tag, yet its click is still
        // reported by id like the others.
        Fragment fragment = new Fragment();
        return new FragmentItem(fragment, "", tab);
    }

    // 底部状态栏-个人中心
    private FragmentItem initUserFragmentItem(final Window view) {
        TabHolder tab = new TabHolder();
        tab.tabRb = (RadioButton) view.findViewById(R.id.user_button);
        tab.tabId = R.id.user_page;
        tab.tabLayout = (RelativeLayout) view.findViewById(R.id.user_page);
        tab.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mTabListener) {
                    mTabListener.onItemClick(R.id.user_page);
                }
            }
        });
        TailGoodsUserFragment fragment = TailGoodsUserFragment.newInstance();
        return new FragmentItem(fragment, TailGoodsUserFragment.class.getSimpleName(), tab);
    }

    /**
     * Receives the id of the tapped tab layout: homepage, service_page or user_page.
     */
    public interface ITabItemClickListener {
        void onItemClick(int id);
    }
}
