/*
 * Shows the fixed fragment_news_information_home layout and has no data loading, view setup or
 * click handling of its own.
 */
package com.zalbelia.homedoapp.business.news.fragment;

import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseFragment;

/**
 * 新闻医养主页
 */

public class NewsInformationHomeFragment extends NewBaseFragment {

    public static NewsInformationHomeFragment newInstance() {
        return new NewsInformationHomeFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_news_information_home;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View v) {
    }

    @Override
    public void onClick(View v) {
    }

}
