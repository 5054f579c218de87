/*
 * Hosts a two-tab pager, a CategoryFragment and a BrandFragment, under a title bar with search,
 * message and back icons. onCreate reads the arguments from newInstanceWithArgs before
 * onViewCreated builds the pages. fromHome picks which CategoryFragment factory is used and
 * whether the back icon shows. The message icon checks login before clearing the unread count, and
 * onResume refreshes the unread badge each time. Hiding or showing this fragment toggles the title
 * bar's system-window fitting and reapplies insets.
 */
package com.zalbelia.homedoapp.goods_page;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.account.UserInfoManager;
import com.zalbelia.homedoapp.base.BaseFragment;
import com.zalbelia.homedoapp.business.findgoods.fragment.category.BrandFragment;
import com.zalbelia.homedoapp.business.findgoods.activity.search.NewSearchActivity;
import com.zalbelia.homedoapp.goods_page.adapter.GoodsPagerAdapter;
import com.zalbelia.homedoapp.user_page.MsgActivity;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.LoginChecker;
import com.zalbelia.homedoapp.util.ScreenUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class GoodsPageFragmentNew extends BaseFragment implements CategoryFragment.ErrorCallback {
    private View rootView;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private LinearLayout noNetworkLayout11;
    private TextView searchTextView;
    private int searchTop;//搜索框距离上方view距离
    private int searchLeft;//搜索框距离左边距离
    private int categoryHeight;//商品列表高度
    private String categoryId;
    /**
     * Defaults to false when no arguments are given. It selects the CategoryFragment factory in
     * createFragments and sets the back icon's visibility.
     */
    private boolean fromHome=false;
    private ImageView backIcon;
    private ImageView messageIcon;
    private ImageView unreadBadge;
    private View titleLayout;
    private CategoryFragment categoryFragment;
    /**
     * Despite its name, this only builds a fragment with no arguments, so categoryId stays null
     * and fromHome stays false.
     */
    public static GoodsPageFragmentNew refreshData() {
        return new GoodsPageFragmentNew();
    }
    /**
     * The keys "category_id" and "from_home" are the ones onCreate reads back.
     */
    public static GoodsPageFragmentNew newInstanceWithArgs(String categoryId, boolean fromHome) {
        GoodsPageFragmentNew fragment = new GoodsPageFragmentNew();
        Bundle args = new Bundle();
        args.putString("category_id", categoryId);
        args.putBoolean("from_home",fromHome);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null ) {
            categoryId = bundle.getString("category_id");
            fromHome = bundle.getBoolean("from_home");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_goods_page_new, container, false);
        final RelativeLayout searchLayout = (RelativeLayout) rootView.findViewById(R.id.main_search_rl);
        // Measures the search bar after layout and removes the status bar height from the top
        // offset: screen y 120 with a 60 px status bar gives 60.
        searchLayout.post(new Runnable() {

            @Override
            public void run() {
                int[] location=new int[2];
                searchLayout.getLocationOnScreen(location);
                System.out.println("search--getLocationOnScreen:" + location[0] + "," + location[1]);
                searchLeft=location[0];
                searchTop=location[1]- ScreenUtil.getStatusBarHeight(getActivity());
            }
        });
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                openSearch();
            }
        });
        titleLayout=rootView.findViewById(R.id.title_layout);
        // The title bar starts out fitting system windows; onHiddenChanged turns this off while
        // hidden and back on when shown.
        titleLayout.setFitsSystemWindows(true);
        return rootView;
    }

    public void openSearch()
    {
        startActivity(new Intent(getActivity(),NewSearchActivity.class));
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        noNetworkLayout11 = (LinearLayout) view.findViewById(R.id.layout_no_network);
        searchTextView = (TextView) view.findViewById(R.id.search_tv);
        // Set as a hint, so the text shows only while the field is empty.
        searchTextView.setHint(AccountManager.getInstance(getActivity()).getSearchHint());
        super.onViewCreated(view, savedInstanceState);
        setupNoNetworkLayout(view);
        // Screen height less the status bar, 88dp, one pixel and 311.5dp. A 1920 px screen, a 60
        // px status bar and a dp2px that doubles give 1920-60-176-1-623 = 1060. On a short screen
        // the result can go negative.
        categoryHeight = ScreenUtil.getScreenHeight(getActivity())-ScreenUtil.getStatusBarHeight(getActivity())- DensityUtil.dp2px(getActivity(), 88.0f) - 1-DensityUtil.dp2px(getActivity(),311.5f);
        TitleBarUtil.onPageShown(getActivity(), "GoodsCategory");
        LogUtil.log("页面", "商品分类");
    }


    private void setupNoNetworkLayout(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        tabLayout = (TabLayout) view.findViewById(R.id.tablayout);
        // setupWithViewPager later rebuilds the tabs from the adapter, which is why the posted
        // runnable sets both titles again by index.
        tabLayout.addTab(tabLayout.newTab().setText("分类"));
        tabLayout.addTab(tabLayout.newTab().setText("品牌馆"));
        // Uses the child FragmentManager, so the pages belong to this fragment.
        viewPager.setAdapter(new GoodsPagerAdapter(getChildFragmentManager(),createFragments()));
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
                setTabIndicatorPadding(tabLayout, 60, 60);
                // Indexes 0 and 1 exist because createFragments always supplies exactly two pages.
                tabLayout.getTabAt(0).setText("分类");
                tabLayout.getTabAt(1).setText("品牌馆");
            }
        });

        messageIcon=(ImageView)view.findViewById(R.id.main_message);
        unreadBadge=(ImageView)view.findViewById(R.id.msg_unread);
        messageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
               onMessageClick();
            }
        });
        backIcon=(ImageView)view.findViewById(R.id.back_icon);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        if (fromHome)
            backIcon.setVisibility(View.VISIBLE);
        else
            backIcon.setVisibility(View.GONE);
    }

    private void onMessageClick() {
        // Only a true result from checkLogin hides the badge, zeroes the stored unread count and
        // opens MsgActivity; otherwise nothing changes.
        if (LoginChecker.checkLogin(getActivity(),0)) {
            // INVISIBLE keeps the badge's space, whereas updateUnreadBadge uses GONE.
            unreadBadge.setVisibility(View.INVISIBLE);
            UserInfoManager.getInstance(getActivity()).setUnreadCount(0);
            startActivity(new Intent(getActivity(), MsgActivity.class));
        }
    }

    /**
     * 给TabLayout增加左右边距
     * left,right   左右边距 单位dp
     */
    public void setTabIndicatorPadding(final TabLayout tabLayout, final int left, final int right) {
        // Reads the private TabLayout field "slidingTabIndicator" by reflection. If the material
        // library renames it, tabStrip stays null and setAccessible throws a NullPointerException.
        final Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);
        LinearLayout mTabStrip = null;
        try {
            mTabStrip = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Converts dp to pixels with the system display metrics, and the cast truncates. For
        // example, 60dp gives 120 px at density 2.0 and 157 px at density 2.625.
        int leftDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, left, Resources.getSystem().getDisplayMetrics());
        int rightDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, right, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            View view = mTabStrip.getChildAt(i);
            view.setPadding(0, 0, 0, 0);

            // Each tab gets zero width and weight 1, so the tabs share the width left after
            // margins. A 1080 px strip with two tabs and 120 px on each side leaves 1080-480 =
            // 600, or 300 px per tab.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = leftDp;
            params.rightMargin = rightDp;
            view.setLayoutParams(params);
            view.invalidate();
        }
    }
    /**
     * List order fixes tab order: index 0 is the category page and index 1 is the brand page.
     */
    private List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        if (fromHome)
            categoryFragment = CategoryFragment.newInstanceWithCategory(categoryId,true);
        else
            categoryFragment = CategoryFragment.refreshData();
        fragments.add(categoryFragment);
        // Registers this fragment so CategoryFragment failures reach onLoadFailed.
        categoryFragment.setErrorCallback(this);
        fragments.add(BrandFragment.newInstance() );
        return fragments;
    }

    public void updateUnreadBadge() {
        // The badge shows only when the user is logged in and the unread count is above zero: 3
        // shows it, 0 hides it.
        if (!AccountManager.getInstance(getActivity()).isLogin() || UserInfoManager.getInstance(getActivity()).getUnreadCount().intValue() <= 0)
            unreadBadge.setVisibility(View.GONE);
        else
            unreadBadge.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // titleLayout is null before onCreateView runs, so early calls skip the inset work.
        if (titleLayout!=null) {
            if (hidden) {
                titleLayout.setFitsSystemWindows(false);
            } else {
                titleLayout.setFitsSystemWindows(true);
            }
            // A changed fitsSystemWindows takes effect only when insets are dispatched again, so a
            // new pass is requested. The framework call needs API 20; older versions go through
            // ViewCompat.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                titleLayout.requestApplyInsets();
            } else {
                ViewCompat.requestApplyInsets(titleLayout);
            }
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the badge catches up with an unread count changed elsewhere,
        // such as after returning from MsgActivity.
        updateUnreadBadge();
    }

    @Override
    public void onLoadFailed() {
        // CategoryFragment calls this through ErrorCallback, and it passes null to showLoadError.
        showLoadError(null);
    }
}
