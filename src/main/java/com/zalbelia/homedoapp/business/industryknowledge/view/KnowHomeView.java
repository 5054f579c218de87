/*
 * Sets up a tabbed page of fragments under a title bar. The constructor points the back, search
 * and share areas at one shared click handler and finds the tab strip and the pager. Later,
 * initViewPagerFragment builds one fragment per title and links the tabs to the pager. Search and
 * share taps go to an IHomePageViewListener, and back finishes the hosting Activity.
 */
package com.zalbelia.homedoapp.business.industryknowledge.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.industryknowledge.adapter.KnowFragmentPagerAdapter;
import com.zalbelia.homedoapp.business.industryknowledge.fragment.ViewPagerFragment;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class KnowHomeView {

    private Context context;
    private View view;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Rebuilt on each call to initViewPagerFragment and handed to the pager adapter.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private IHomePageViewListener listener;

    public KnowHomeView(Context context, View view) {
        this.context = context;
        this.view = view;
        initView();
    }

    private void initTitle(View inflate) {
        LinearLayout titleBar = inflate.findViewById(R.id.title_bar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, pads the title bar by the status bar height. This needs an
            // Activity context.
            titleBar.setPadding(0, StatusBarUtils.getStatusBarHeight((Activity) context), 0, 0);
        }
        LinearLayout titleLeftLayout = inflate.findViewById(R.id.title_left_layout);
        TextView searchValue = inflate.findViewById(R.id.search_value);
        LinearLayout titleRight = inflate.findViewById(R.id.title_right);
        titleLeftLayout.setOnClickListener(onClickListener);
        searchValue.setOnClickListener(onClickListener);
        titleRight.setOnClickListener(onClickListener);
        tabLayout = inflate.findViewById(R.id.news_tab);
    }

    /**
     * Field initializers run before the constructor body, so this handler already exists when
     * initTitle assigns it. It picks the action from the tapped view's id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.title_left_layout) {
                if (context != null) {
                    ((Activity) context).finish();
                }
            } else if (id == R.id.search_value) {
                if (listener != null){
                    listener.onSearchListener();
                }
            } else if (id == R.id.title_right) {
                if (listener != null){
                    listener.onShareListener();
                }
            }
        }
    };

    private void initView() {
        initTitle(view);
        initViewPage(view);
    }

    private void initViewPage(View inflate) {
        viewPager = inflate.findViewById(R.id.mViewPager);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Creates one fragment per title, in order, each given its title under "title_text". items
     * must not be null. The adapter is set before setupWithViewPager, so the tab strip takes its
     * tabs and titles from it.
     */
    public void initViewPagerFragment(List<String> items, FragmentManager fragmentManager) {
        fragments.clear();
        for (String item : items) {
            Bundle bundle = new Bundle();
            bundle.putString("title_text", item);
            Fragment fragment = ViewPagerFragment.newInstance();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        KnowFragmentPagerAdapter adapter = new KnowFragmentPagerAdapter(fragmentManager, fragments, items);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Selects the second tab. With only one title, getTabAt(1) returns null and the first tab
        // stays selected.
        TabLayout.Tab tabAt = tabLayout.getTabAt(1);
        if (tabAt != null) {
            tabAt.select();
        }
    }

    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }

    public interface IHomePageViewListener {
        void onSearchListener();

        void onShareListener();
    }
}
