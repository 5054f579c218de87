/*
 * Builds a two-page collection screen inside a window: a TabLayout above a ViewPager whose pages
 * are two instances of the same fragment, created with type "1" and type "2". The constructor runs
 * initView, initTopTabs, initData and initEvent in that order. The order matters because initView
 * finds the views and creates the adapter that initTopTabs then fills and attaches. The adapter
 * and this class share one fragmentList and the tabTitles array, so page index, fragment and title
 * line up by position. After construction, setWhichType can jump to the second page.
 */
package com.zalbelia.homedoapp.business.activitymodule.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.activitymodule.fragment.MyActivityCollectOrRecordCommonFragment;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCollectView {

    private IMyCollectView successView;
    private Window view;
    private Context mContext;
    private FragmentManager fragmentManager;

    /**
     * Titles are indexed by page position: index 0 pairs with the type "1" fragment and index 1
     * with type "2", so their order must stay in step with initTopTabs.
     */
    private final String[] tabTitles = new String[]{"浏览足迹", "我的收藏"};

    private TabLayout topTab;
    private ViewPager viewPager;
    private MyCollectViewPagerAdapter viewPagerAdapter;
    /**
     * Filled in initTopTabs after the adapter already holds this same list reference, which is why
     * the adapter sees both fragments by the time setAdapter runs.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Defaults to "1", the first page; only setWhichType changes it.
     */
    private String whichType = "1";

    public MyCollectView(Window view, Context mContext, FragmentManager fragmentManager) {
        this.view = view;
        this.mContext = mContext;
        this.fragmentManager = fragmentManager;
        initView();
        initTopTabs();
        initData();
        initEvent();
    }

    /**
     * Resets every tab to the unselected style; updateTabTextView leaves tabs without a custom
     * view as they are.
     */
    private void clearState(TabLayout tabLayout) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            updateTabTextView(tabLayout.getTabAt(i), false);
        }
    }

    /**
     * Inflates the tab item layout with its title taken from tabTitles at the given position;
     * attachToRoot is false, so the caller decides where the view goes.
     */
    private View getTabView(int currentPosition) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_collect_activity_top_tab_item_layout, topTab, false);
        TextView textView = view.findViewById(R.id.tv_tab_title);
        textView.setText(tabTitles[currentPosition]);
        return view;
    }

    /**
     * Serves pages straight from the shared list, so getCount is 2 once initTopTabs has run, and
     * page titles come from the outer tabTitles array.
     */
    class MyCollectViewPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragmentList;

        public MyCollectViewPagerAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragmentList) {
            super(fm, behavior);
            this.fragmentList = fragmentList;
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    private void initEvent() {
        topTab.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 顶部TAB初始化
     */
    private void initTopTabs() {
        fragmentList.add(MyActivityCollectOrRecordCommonFragment.newInstance("1"));
        fragmentList.add(MyActivityCollectOrRecordCommonFragment.newInstance("2"));
        viewPager.setAdapter(viewPagerAdapter);
        for (int i = 0; i < tabTitles.length; i++) {
            topTab.addTab(topTab.newTab().setText(tabTitles[i]));
        }
        // setupWithViewPager rebuilds the tab strip from the adapter's page titles and keeps tab
        // taps and page swipes in sync.
        topTab.setupWithViewPager(viewPager);
    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The cast requires mContext to be an Activity, or it throws ClassCastException; the
            // padding pushes the title bar below the status bar.
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) mContext);
            View titleBar = view.findViewById(R.id.title_bar_rl);
            titleBar.setPadding(0, statusBarHeight, 0, 0);
        }
        topTab = view.findViewById(R.id.my_collect_top_tab_tl);
        viewPager = view.findViewById(R.id.activity_my_tab_vp);
        if (viewPagerAdapter == null) {
            // With this behavior only the visible fragment reaches RESUMED and the other page
            // stays STARTED, so fragment work tied to onResume runs for the current tab only.
            viewPagerAdapter = new MyCollectViewPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList);
        }
    }

    public void setListener(IMyCollectView successView) {
        this.successView = successView;
    }

    public interface IMyCollectView {

    }

    private void initData() {

    }

    /**
     * Only "2" changes the page, smoothly scrolling to index 1; any other value just records the
     * type, and a null argument throws NullPointerException at equals.
     */
    public void setWhichType(String whichType) {
        this.whichType = whichType;
        if (whichType.equals("2")) {
            viewPager.setCurrentItem(1, true);
        }
    }

    /**
     * Selected tabs get the highlight color and a VISIBLE indicator, and unselected tabs get the
     * plain color and an INVISIBLE indicator. INVISIBLE keeps the indicator's layout space, so the
     * tab does not shift. The text is reapplied from the tab in both cases.
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean isSelect) {
        if (isSelect) {
            if (tab.getCustomView() != null) {
                TextView tabTextView = (TextView) (tab.getCustomView().findViewById(R.id.tv_tab_title));
                tabTextView.setTextColor(Color.parseColor("#2F7BFF"));
                tabTextView.setText(tab.getText());
                tab.getCustomView().findViewById(R.id.tab_indicator).setVisibility(View.VISIBLE);
            }
        } else {
            if (tab.getCustomView() != null) {
                TextView tabTextView = (TextView) (tab.getCustomView().findViewById(R.id.tv_tab_title));
                tabTextView.setText(tab.getText());
                tabTextView.setTextColor(Color.parseColor("#1E1F22"));
                tab.getCustomView().findViewById(R.id.tab_indicator).setVisibility(View.INVISIBLE);
            }
        }
    }

}
