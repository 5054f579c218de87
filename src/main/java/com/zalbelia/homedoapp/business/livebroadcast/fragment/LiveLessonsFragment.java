/*
 * Lazy-loaded schedule page for one category. newInstance stores the category id under KEY_CID,
 * and initView creates a LiveLessonsView from this fragment and the root view. The first time the
 * page becomes visible, the view's initView runs; each later time it becomes visible, initData
 * runs to reload.
 */
package com.zalbelia.homedoapp.business.livebroadcast.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.livebroadcast.view.LiveLessonsView;

/**
 * 课堂模块(课表）
 */

public class LiveLessonsFragment extends LiveBaseLazyFragment {

    private LiveLessonsView liveLessonsView;

    /**
     * Passes the category id through arguments rather than a constructor, so the value lives in
     * the fragment's Bundle.
     */
    public static LiveLessonsFragment newInstance(String cid) {
        LiveLessonsFragment fragment = new LiveLessonsFragment();
        Bundle args = new Bundle();
        args.putString(KEY_CID, cid);
        fragment.setArguments(args);
        return fragment;
    }

    public static final String KEY_CID = "key_cid";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_lessons;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initView(View views) {
        // Only creates the view; content is loaded by the visibility callbacks, which check for
        // null first.
        liveLessonsView = new LiveLessonsView(this, views);
    }

    @Override
    public void onFirstUserVisible() {
        if (liveLessonsView != null) {
            liveLessonsView.initView();
        }
    }

    @Override
    public void onUserVisible() {
        // Runs on visibility after the first, so the schedule data is fetched again each time the
        // user returns.
        if (liveLessonsView != null) {
            liveLessonsView.initData();
        }
    }

    @Override
    public void onFirstUserInvisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }
}
