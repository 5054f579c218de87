/*
 * Search page that reuses the find-lessons layout and hands it to a LiveSearchView built in
 * initView. The status bar font is set with true whenever the fragment is shown again after being
 * hidden.
 */
package com.zalbelia.homedoapp.business.livebroadcast.fragment;

import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleFragment;
import com.zalbelia.homedoapp.business.livebroadcast.view.LiveSearchView;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

/**
 * 搜索
 */

public class LiveSearchFragment extends NewTitleFragment {

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_live_looking_for_lessons;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View views) {
        super.initView(views);
        // The view is held only in a local variable, so the fragment never calls it again after
        // setup.
        LiveSearchView liveSearchView = new LiveSearchView(this, views);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Only the show path sets the font; onResume here just calls super.
            StatusBarUtils.setStatusFont(getActivity(), true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onClick(View view) {

    }

    public static LiveSearchFragment newInstance() {
        return new LiveSearchFragment();
    }

}
