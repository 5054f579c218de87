/*
 * Lazy fragment that hands its layout to a LiveFollowView and drives that view only through
 * visibility callbacks. On creation only the view object is built; first visibility calls its
 * initView, and each later visibility calls requestData to reload. onAttach and onDetach only call
 * super, and the arguments bundle is always empty.
 */
package com.zalbelia.homedoapp.business.livebroadcast.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.livebroadcast.view.LiveFollowView;

public class LiveFollowFragment extends LiveBaseLazyFragment {

    private LiveFollowView liveFollowView;

    public static LiveFollowFragment newInstance() {
        LiveFollowFragment fragment =new LiveFollowFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View inflate) {
        liveFollowView = new LiveFollowView(this, inflate);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_follow;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onFirstUserVisible() {
        // The null check covers the case where initView(View) has not run yet, so a visibility
        // callback arriving before inflation does nothing.
        if (liveFollowView != null) {
            liveFollowView.initView();
        }
    }

    @Override
    public void onUserVisible() {
        // Reloads data on every later return to this tab, while the one-time setup stays in
        // onFirstUserVisible.
        if (liveFollowView != null) {
            liveFollowView.requestData();
        }
    }

    @Override
    public void onFirstUserInvisible() {

    }

    @Override
    public void onUserInvisible() {

    }
}
