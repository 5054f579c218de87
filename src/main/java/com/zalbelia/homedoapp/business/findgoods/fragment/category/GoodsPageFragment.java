/*
 * Hosts a two-page goods screen: a category page and a brand page in a ViewPager, linked to a
 * TabLayout whose tabs get a custom view with a title and indicator. Arguments read in onCreate
 * choose the starting tab, whether a category id is passed to the category page, and whether a
 * back icon is shown. The title bar also offers search, a camera entry guarded by a permission
 * request, and a message icon whose unread badge is refreshed on every resume. The fragment
 * registers itself as the category page's listener, so a failed category load shows this
 * fragment's network error view.
 */
package com.zalbelia.homedoapp.business.findgoods.fragment.category;

import android.Manifest;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.newhome.MessageCenterActivty;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.OldBaseFragment;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.FindGoodsCameraActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.search.NewSearchNewActivity;
import com.zalbelia.homedoapp.business.findgoods.adapter.category.GoodsViewPagerAdapter;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.NewSubAccountConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.utils.DimensUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class GoodsPageFragment extends OldBaseFragment implements CategoryFragment.CategoryFragmentListener {
    private TabLayout tabLayout;
    /**
     * Page index kept as a string; it is parsed with Integer.valueOf in initView and changeItems,
     * so onCreate replaces an empty or missing value with "0".
     */
    private String tabNo = "0";
    private ViewPager viewPager;
    private View view;
    /**
     * Set in onViewCreated from the screen height minus fixed dp heights.
     */
    private int categoryBottom;
    private boolean isFromHome = false;
    private String categoryId;

    public static final String KEY_CATEGORY_ID = "category_id";
    public static final String KEY_IS_FROM_HOME = "from_home";
    public static final String TAB_NO = "tab_no";
    private static final String activityName = "商品分类";

    private LinearLayout noNetLayout;


    /**
     * Gives each tab that exists a custom view with its title; titles longer than the tab count
     * are skipped because getTabAt returns null.
     */
    private void changeItems(String[] titles){

        for (int i = 0; i < titles.length; i++) {

            TabLayout.Tab tabView = tabLayout.getTabAt(i);
            if (tabView != null){
                tabView.setCustomView(R.layout.item_tab_order_page);
                TextView textView = tabView.getCustomView().findViewById(R.id.tv_tab_title);

                textView.setText(titles[i]);
                // Only the tab at tabNo gets the selected style here; the others keep the layout's
                // default look until the listener below restyles them.
                if (i == Integer.valueOf(tabNo)){
                    tabView.getCustomView().findViewById(R.id.rl_tab).setSelected(true);
                    textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_complex_tab_sel));
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tabView.getCustomView().findViewById(R.id.tab_indicator).setBackgroundColor(Color.parseColor("#2F7BFF"));
                    tabView.getCustomView().findViewById(R.id.tab_indicator).setVisibility(View.VISIBLE);
                }

            }

        }
        // Mirrors the styling above on every change: the newly selected tab gets the bold title,
        // selected color and visible indicator, and the one left loses them.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.rl_tab).setSelected(true);
                TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_title);
                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_complex_tab_sel));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tab.getCustomView().findViewById(R.id.tab_indicator).setBackgroundColor(Color.parseColor("#2F7BFF"));
                tab.getCustomView().findViewById(R.id.tab_indicator).setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.rl_tab).setSelected(false);
                TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_title);
                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_complex_tab_not_sel));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tab.getCustomView().findViewById(R.id.tab_indicator).setBackgroundColor(Color.TRANSPARENT);
                tab.getCustomView().findViewById(R.id.tab_indicator).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    /**
     * Page order matches the titles: index 0 is the category page, index 1 the brand page. The
     * category page receives the category id only when opened from home.
     */
    private List<Fragment> initFragment() {

        List<Fragment> list = new ArrayList<>();
        if (isFromHome){
            categoryFragment = CategoryFragment.newInstance(categoryId,true);
        }else{
            categoryFragment = CategoryFragment.newInstance();
        }
        list.add(categoryFragment);
        // Registering this fragment routes the category page's load failures to showErrorView.
        categoryFragment.setOnCategoryFragmentListener(this);
        list.add(BrandFragment.newInstance());

        return list;
    }

    private void initView(View view) {
        final String[] titles = {"分类", "品牌馆"};
        viewPager = view.findViewById(R.id.viewpager);
        tabLayout = view.findViewById(R.id.tablayout);
        tabLayout.addTab(tabLayout.newTab().setText("分类"));
        tabLayout.addTab(tabLayout.newTab().setText("品牌馆"));
        // The adapter is set before setupWithViewPager runs so the tab layout can build its tabs
        // from the adapter's pages.
        viewPager.setAdapter(new GoodsViewPagerAdapter(getChildFragmentManager(), initFragment()));
        // Jumps straight to the requested page without a scroll animation, e.g. tabNo "1" opens
        // the brand page.
        viewPager.setCurrentItem(Integer.valueOf(tabNo), false);
        // Runs later on the UI thread; changeItems must stay after setupWithViewPager here,
        // because that call rebuilds the tabs and would drop custom views set earlier.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
                changeItems(titles);
            }
        });
        msgIv = view.findViewById(R.id.main_message);
        mUnReadTagIv = view.findViewById(R.id.msg_unread);
        msgIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onMsgClicked();
            }
        });

        mBackIv = view.findViewById(R.id.back_icon);
        // A category id is present only when created through newInstance(categoryId, isFromHome),
        // so only that entry shows a back icon that finishes the host activity.
        if (TextUtils.isEmpty(categoryId)){
            mBackIv.setVisibility(View.GONE);
        }else {
            mBackIv.setVisibility(View.VISIBLE);
        }

        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        view.findViewById(R.id.camera_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission();

            }
        });
    }

    /**
     * Stores only the tab index; categoryId stays null, so the back icon is hidden and the
     * category page is built without arguments.
     */
    public static GoodsPageFragment newInstance(String tabNo) {

        Bundle args = new Bundle();
        args.putString(TAB_NO, tabNo);

        GoodsPageFragment fragment = new GoodsPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private TextView mSearchTv;
    private View titleView;
    private ImageView mUnReadTagIv;
    private ImageView mBackIv;
    private CategoryFragment categoryFragment;
    private ImageView msgIv;

    /**
     * Checks sub-account access first and stops quietly when it is denied; a logged-out user is
     * sent to login instead of the message center.
     */
    private void onMsgClicked(){
        if (!NewSubAccountConfig.isAccess("我的消息")) {
            return;
        }
        if (!AppConfig.getInstance(getActivity()).isLogin()){
            startActivity(new Intent(getActivity(),LoginActivity.class));
            return;
        }
        startActivity(new Intent(getActivity(),MessageCenterActivty.class));
    }

    /**
     * Asks for camera and storage write permission together; only on success is the camera
     * activity opened, and a refusal does nothing.
     */
    private void requestPermission() {

        PermissionUtils permissionUtils = PermissionUtils.getInstance();
        permissionUtils.requestPermission(getContext(), new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                startActivity(new Intent(getContext(), FindGoodsCameraActivity.class));
            }

            @Override
            public void failed() {
            }
        },Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The unread badge shows only when the user is logged in and the stored message count is above
     * zero; otherwise it is removed from layout.
     */
    public void checkUnread(){
        if (AppConfig.getInstance(getActivity()).isLogin() && UserInfoConfig.getInstance(getActivity()).getMsgCount() > 0) {
            mUnReadTagIv.setVisibility(View.VISIBLE);
        } else {
            mUnReadTagIv.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the TabLayout's tab strip through reflection on the declared field named
     * slidingTabIndicator, then rewrites each tab's layout params.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Converts dip to pixels with the system display metrics, e.g. 10 dip at density 2.0 gives
        // 20 px; the cast truncates fractions.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 makes every tab take an equal share of the strip; the margins
            // then inset each tab on both sides.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }



    /**
     * Opens search with a custom enter animation and no exit animation; without an attached
     * activity it only shows a toast.
     */
    public void entrySearchActivity(){

        if (getActivity() != null){
            ActivityOptionsCompat options = null;
            options = ActivityOptionsCompat.makeCustomAnimation(getActivity(),R.anim.findgoods_search_in,0);

            ContextCompat.startActivity(getActivity(),new Intent(getActivity(), NewSearchNewActivity.class),options.toBundle());
        }else {
            ToastUtils.show("跳转搜索页面失败，Activity is null");
        }
    }

    /**
     * Trace: newInstance("12", true) sets categoryId "12" and isFromHome true, and TAB_NO is
     * absent, so getString returns null and tabNo becomes "0".
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null){
            categoryId = bundle.getString(KEY_CATEGORY_ID);
            isFromHome = bundle.getBoolean(KEY_IS_FROM_HOME);
            tabNo = TextUtils.isEmpty(bundle.getString(TAB_NO)) ? "0" : bundle.getString(TAB_NO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.find_goods_fragment_goods_page, container, false);

        final RelativeLayout searchLayout = view.findViewById(R.id.main_search_rl);
        // Measured after layout so the on-screen position is real; the top value is shifted up by
        // the status bar height.
        searchLayout.post(new Runnable() {
            @Override
            public void run() {
                int [] location = new int[2];
                searchLayout.getLocationOnScreen(location);// 获取在整个屏幕内的绝对坐标X
                System.out.println("search--getLocationOnScreen:" +  location[0] + "," + location[1]);
                searchLeft = location[0];
                searchTop = location[1] - WindowSizeUtil.getStatusBarHeight(getActivity());// 获取在整个屏幕内的绝对坐标Y
            }
        });
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entrySearchActivity();
            }
        });
        titleView = view.findViewById(R.id.title_layout);

        /* 标题栏下移状态栏高度 */
        int statusHeight = 0;
        // From Lollipop on, the title bar is padded down by the status bar height and the status
        // bar text is set for a light background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusHeight = StatusBarUtils.getStatusBarHeight(getActivity());
            titleView.setPadding(0,statusHeight,0,0);
            StatusBarUtils.setStatusFont(getActivity(),true);
        }
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            StatusBarUtils.setStatusFont(getActivity(),true);
        }
    }

    private int searchLeft, searchTop;

    @Override
    public void onResume() {
        super.onResume();
        checkUnread();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // These lookups run before initView; the search hint comes from the app config.
        noNetLayout = view.findViewById(R.id.layout_no_network);
        mSearchTv = view.findViewById(R.id.search_tv);
        mSearchTv.setHint(AppConfig.getInstance(getActivity()).getSearchHint());

        super.onViewCreated(view, savedInstanceState);
        initView(view);
        int height = WindowSizeUtil.getScreenHeight(getActivity());
        int height2 = WindowSizeUtil.getStatusBarHeight(getActivity());
        int height3 = DimensUtils.dp2px(getActivity(), 88f);

        // Example: a 2000 px screen with a 60 px status bar, where dp2px gives 264 for 88 dp and
        // 934 for 311.5 dp, yields 2000 - 60 - 264 - 1 - 934 = 741.
        categoryBottom = height - height2 - height3 - 1- DimensUtils.dp2px(getActivity(), 311.5f);
    }

    @Override
    public void showErrorView() {
        showNetworkError(null);
    }

    /**
     * Sets no TAB_NO, so onCreate starts on the category tab.
     */
    public static GoodsPageFragment newInstance(String categoryId, boolean isFromHome) {
        GoodsPageFragment fragment = new GoodsPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CATEGORY_ID, categoryId);
        bundle.putBoolean(KEY_IS_FROM_HOME, isFromHome);
        fragment.setArguments(bundle);
        return fragment;
    }
}
