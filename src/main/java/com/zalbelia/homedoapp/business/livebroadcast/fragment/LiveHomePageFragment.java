/*
 * Lazy-loaded page that shows either the home section or the news section for one category, chosen
 * by the cid and isHomePage values given to the constructor. initView builds a LiveHomePageView
 * and passes it those values plus the activity. The view's own initView runs only on the first
 * time the page becomes visible to the user, and pause, resume and destroy are forwarded to the
 * view.
 */
package com.zalbelia.homedoapp.business.livebroadcast.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.livebroadcast.view.LiveHomePageView;

/**
 * 首页模块
 */

public class LiveHomePageFragment extends LiveBaseLazyFragment {

    private LiveHomePageView liveHomePageView;
    /**
     * Category id handed to the view. The no-argument constructor leaves it null and isHomePage
     * false.
     */
    private String cid;

    private boolean isHomePage = false; // 是否是显示首页板块，否则是资讯板块

    public LiveHomePageFragment(String cid, boolean isHomePage) {
        this.cid = cid;
        this.isHomePage = isHomePage;
    }

    public static LiveHomePageFragment newInstance(String cid, boolean isHomePage) {
        return new LiveHomePageFragment(cid, isHomePage);
    }

    public LiveHomePageFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_home;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initView(View views) {
        // The view gets the category, the section flag and the activity here, but loads nothing
        // until onFirstUserVisible calls its initView.
        liveHomePageView = new LiveHomePageView(getActivity(), views);
        liveHomePageView.setClassifyId(cid);
        liveHomePageView.setHomePageIs(isHomePage);
        liveHomePageView.setActivity(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        liveHomePageView.onDestroy();
    }

    @Override
    public void onFirstUserVisible() {
        // Loading waits for first visibility, so pages the user never opens do no work.
        if (liveHomePageView != null) {
            liveHomePageView.initView();
        }
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onFirstUserInvisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onPause() {
        super.onPause();
        liveHomePageView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        liveHomePageView.onResume();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

    }
}
