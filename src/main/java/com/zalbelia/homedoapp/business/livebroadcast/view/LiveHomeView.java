/*
 * Builds the live-broadcast home screen: a TabLayout and a NoCacheViewPager inside the given
 * fragment's root view, filled from a category request. The constructor runs initView first, which
 * creates the lists and wires both listeners, then initData, whose success callback turns each
 * category into a fragment plus title, adds the tabs, sets the pager adapter and styles the tabs
 * through resetView. Page changes select the matching tab after a short delay, and tab selection
 * moves the pager, so the two stay in step. A tab index held in followTab needs login: touching or
 * paging to it starts LoginActivity, and switchTab restores the selection after login or logout.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.business.livebroadcast.adapter.LiveFragmentPagerAdapter;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveCateGroyResult;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveTitleBean;
import com.zalbelia.homedoapp.business.livebroadcast.fragment.BaseInLineWebViewFragment;
import com.zalbelia.homedoapp.business.livebroadcast.fragment.LiveHomeFragment;
import com.zalbelia.homedoapp.business.livebroadcast.fragment.LiveHomePageFragment;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveCateGroyRequest;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class LiveHomeView {

    /**
     * The owning fragment, not a Context; it supplies the activity, arguments, child fragment
     * manager and the isLoginStart flag.
     */
    private final LiveHomeFragment mContext;
    private final View parentView;
    private  ArrayList<Fragment> listFragments;
    private  List<LiveTitleBean> listTitles;
    private LoadingDialog loadingDialog;
    private LiveCateGroyRequest groyRequest;
    /**
     * Last page selected that is not followTab; switchTab returns here after logout.
     */
    private  int nextPosition = 0;
    private  int currentPosition = 0;
    /**
     * Index of the tab that needs login; -1 means no such tab, and switchTab and resetView test
     * for that.
     */
    private  int followTab = -1;//关注高亮tab
    private  int recommonTab = -1;//推荐tab
    private TabLayout tabLayout;
    private LiveFragmentPagerAdapter adapter;
    private NoCacheViewPager viewPager;
    private int defaultTab;

    public LiveHomeView(LiveHomeFragment context, View rootView) {
        mContext = context;
        parentView = rootView;

        // A missing "key_tab_fragment" argument yields -1; with no arguments at all the field
        // keeps 0.
        if(mContext.getArguments() != null){
            defaultTab = mContext.getArguments().getInt("key_tab_fragment",-1);
        }

        initView();
        initData();
    }

    public void refresh(){
    }

    /**
     * Maps a category type to its page: "0" and "1" give a LiveHomePageFragment whose flag is true
     * only when the classify name equals the fixed literal, "2" gives an in-line web page for the
     * url, and any other type gives null so the caller drops that category.
     */
    private Fragment getFragment(String type, String url, String cid,String classifyName) {
        Fragment fragment = null;
        switch (type) {

            case "0":
            case "1":
                fragment = LiveHomePageFragment.newInstance(cid,classifyName.equals("首页"));
                break;
            case "2":
                fragment = BaseInLineWebViewFragment.newInstance(url);
                break;
            default:
                break;
        }

        return fragment;
    }

    /**
     * Inflates one custom tab for index currentPosition (this parameter hides the field of that
     * name) and highlights it when it equals position. Example: resetView(0) over three tabs gives
     * tab 0 selected, visible indicator and blue 16sp text, and tabs 1 and 2 dark text with the
     * indicator left as the layout sets it; a negative position highlights none.
     */
    private View getTabView( int currentPosition,int position) {
        View v = LayoutInflater.from(mContext.getActivity()).inflate(R.layout.live_custom_tab, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_tab_title);
        View view = v.findViewById(R.id.tab_indicator);
        view.setBackgroundColor(Color.parseColor("#2E7AFE"));
        tv.setText(listTitles.get(currentPosition).getName());
        tv.setTextColor(Color.parseColor("#222222"));
        tv.setAlpha(1);
        tv.setTypeface(Typeface.DEFAULT_BOLD);

        if(position >= 0){
            if(currentPosition == position ){
                v.findViewById(R.id.rl_tab).setSelected(true);
                view.findViewById(R.id.tab_indicator).setVisibility(View.VISIBLE);
                if(mContext.getActivity() !=null){
                    tv.setTextColor(Color.parseColor("#2E7AFE"));
                }
                tv.setTextSize(16);
                tv.setAlpha(1);
                tv.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }
        return v;
    }

    private void initData() {
        groyRequest = new LiveCateGroyRequest(mContext.getActivity());
        groyRequest.setNewsListener(new LiveCateGroyRequest.NewsListener() {

            @Override
            public void onFailed(String msg, int code) {
                loadingDeal(false);
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(LiveCateGroyResult data) {
                // A null result, null list or empty list adds nothing, but the dialog is still
                // dismissed below.
                if (data != null && data.getData() != null) {
                    List<LiveCateGroyResult.DataBean> dataList = data.getData();
                    if(dataList != null && !dataList.isEmpty()){

                        for (LiveCateGroyResult.DataBean dataBean : dataList) {
                            String type = dataBean.getType();
                            String url = dataBean.getLinkUrl();
                            String cid = dataBean.getCid();
                            Fragment fragment = getFragment(type, url, cid,dataBean.getClassifyName());
                            // A title is added only with its fragment, so listTitles,
                            // listFragments and the tabs share the same indexes.
                            if (fragment != null) {
                                listFragments.add(fragment);

                                LiveTitleBean bean = new LiveTitleBean();
                                bean.setId(dataBean.getCid());
                                bean.setName(dataBean.getClassifyName());
                                listTitles.add(bean);
                            }
                        }

                        if (listTitles != null && listTitles.size() > 0) {
                            for (int i = 0; i < listTitles.size(); i++) {
                                // Tabs have no custom view yet, so the selection TabLayout makes
                                // when the first tab is added finds a null view and the listener
                                // does nothing; resetView below applies the styling.
                                tabLayout.addTab(tabLayout.newTab().setText(listTitles.get(i).getName()));
                            }
                        }

                        adapter = new LiveFragmentPagerAdapter(mContext.getChildFragmentManager(), listFragments, listTitles);
                        viewPager.setAdapter(adapter);
                        viewPager.setCurrentItem(0);
                        // Replaces every tab's view with the custom layout, tab 0 highlighted to
                        // match setCurrentItem(0).
                        resetView(0);
                    }
                }
                loadingDeal(false);
            }

        });
        // The dialog is shown before the request; the failure and success callbacks hide it
        // again.
        loadingDeal(true);
        groyRequest.requestNewsData("0", 1);
    }

    private void initView() {
        listFragments = new ArrayList<>();
        listTitles = new ArrayList<>();
        loadingDialog = DialogTool.createLoaddingDialog(mContext.getActivity());
        tabLayout = (TabLayout) parentView.findViewById(R.id.star_calendar_tab_layout);
        viewPager = (NoCacheViewPager) parentView.findViewById(R.id.star_calendar_viewpager);


        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View v = tab.getCustomView();
                if (v != null) {
                    v.findViewById(R.id.rl_tab).setSelected(true);
                    v.findViewById(R.id.tab_indicator).setVisibility(View.VISIBLE);
                    v.findViewById(R.id.tab_indicator).setBackgroundColor(Color.parseColor("#2E7AFE"));
                    TextView tv = (TextView) v.findViewById(R.id.tv_tab_title);
                    if(mContext.getActivity() !=null){
                        tv.setTextColor(Color.parseColor("#2E7AFE"));
                    }
                    tv.setTextSize(16);
                    tv.setAlpha(1);
                    tv.setTypeface(Typeface.DEFAULT_BOLD);
                    viewPager.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View v = tab.getCustomView();
                if (v != null) {
                    v.findViewById(R.id.rl_tab).setSelected(false);
                    v.findViewById(R.id.tab_indicator).setVisibility(View.INVISIBLE);
                    TextView tv = (TextView) v.findViewById(R.id.tv_tab_title);
                    if(mContext.getActivity() !=null){
                        tv.setTextColor(Color.parseColor("#222222"));
                    }
                    tv.setTextSize(16);
                    tv.setAlpha(1);
                    tv.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewPager.setOnPageChangeListener(new NoCacheViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                if( position == followTab){
                    if(!AppConfig.getInstance(mContext.getActivity()).isLogin()){//未登录
                        mContext.isLoginStart = true;
                        if(mContext.getActivity() != null){
                            mContext.getActivity().startActivity(new Intent(mContext.getActivity(), LoginActivity.class));
                        }
                    }
                }else {
                    nextPosition = position;
                }


                currentPosition = position;
                // The tab is selected 100 ms later, and only if no newer page was selected
                // meanwhile. Example: pages 1 then 2 within 100 ms set currentPosition to 2, so
                // the runnable for 1 skips and only tab 2 is selected.
                tabLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (position != -1 && position == currentPosition) {
                            tabLayout.getTabAt(position).select();
                        }
                    }
                }, 100);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * A null dialog makes show and hide no-ops.
     */
    private void loadingDeal(boolean show) {
        if (loadingDialog == null) {
            return;
        }
        if (show) {
            loadingDialog.show(mContext.getActivity(), loadingDialog);
        } else {
            loadingDialog.dismiss(mContext.getActivity(), loadingDialog);
        }
    }

    /**
     * Rebuilds every tab's custom view with position highlighted and, for the login tab only, adds
     * a touch guard.
     */
    private void resetView(int position) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if(tab != null){
                tab.setCustomView(getTabView( i, position));

                if(i == followTab){
                    tab.view.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            // Returning true while logged out consumes the touch, so the tab is
                            // not selected and only the login screen opens; once logged in, false
                            // lets the normal tap through.
                            if(!AppConfig.getInstance(mContext.getActivity()).isLogin()){//未登录
                                mContext.isLoginStart = true;
                                if(mContext.getActivity() != null){
                                    mContext.getActivity().startActivity(new Intent(mContext.getActivity(), LoginActivity.class));
                                }
                                return true;
                            }
                            return false;
                        }
                    });
                }
            }

        }
    }

    /**
     * Writes the current-item field declared by androidx ViewPager through reflection, so the
     * adapter refresh runs with the new index before setCurrentItem; any reflection failure is
     * only printed and the refresh and selection still run.
     */
    private void setDefaultItem(int position, LiveFragmentPagerAdapter adapter) {
        try {

            Field field = Class.forName("androidx.viewpager.widget.ViewPager").getDeclaredField("mCurItem");
            field.setAccessible(true);
            field.setInt(viewPager, position);

        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();//重新设置了currentItem，刷新下数据
        viewPager.setCurrentItem(position);
    }

    /**
     * Ignores a null layout or an index at or past the tab count; a negative index such as -1 gets
     * a null tab from getTabAt and is skipped too.
     */
    private  void tabSafeSelect(TabLayout tabLayout,int index){
        if(tabLayout == null) return;
        int count = tabLayout.getTabCount();
        if (index >= count) {
            return;
        }
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null) {
            tab.select();
        }
    }

    /**
     * After login, refreshes the pager pages and, when a login tab exists, restyles the tabs with
     * it highlighted and selects it; after logout, selects the last non-login page. Returns early
     * when the pager has no adapter yet, that is before the category request succeeded.
     */
    public void switchTab() {
        if(tabLayout == null) return;
        if(AppConfig.getInstance(mContext.getActivity()).isLogin()){//登录成功后，切换到关注高亮
            if(viewPager == null || viewPager.getAdapter() == null) return;
            viewPager.getAdapter().notifyDataSetChanged();
            if(followTab > -1){
                resetView(followTab);
                tabSafeSelect(tabLayout,followTab);
            }
        }else { //退出登录
            tabSafeSelect(tabLayout,nextPosition);
        }
    }

    public void switchToTab(){
        // With recommonTab at -1 this selects nothing.
        tabSafeSelect(tabLayout,recommonTab);
    }

}
