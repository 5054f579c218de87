/*
 * Lazily loaded page fragment that hands its inflated fragment_sale_follow layout to a
 * LiveSaleFollowView and drives that view from visibility callbacks. initView builds the wrapper,
 * onFirstUserVisible calls the wrapper's initView, and onUserVisible calls its initData.
 */
package com.zalbelia.homedoapp.business.livebroadcast.salegoods;

import android.os.Bundle;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.livebroadcast.fragment.LiveBaseLazyFragment;
import com.zalbelia.homedoapp.business.livebroadcast.view.LiveSaleFollowView;

/**
 * 关注直播
 */
public class LiveFollowPageFragment extends LiveBaseLazyFragment {
    private LiveSaleFollowView liveAttentionView;

    public static LiveFollowPageFragment newInstance() {
        Bundle args = new Bundle();
        LiveFollowPageFragment f = new LiveFollowPageFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sale_follow;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        // The wrapper takes the fragment's root view, so it can only be created once the layout is
        // inflated; until then the field is null.
        liveAttentionView = new LiveSaleFollowView(getActivity(),view);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onFirstUserVisible() {
        // Guards against a visibility callback that arrives before initView has created the
        // wrapper.
        if (liveAttentionView != null) {
            liveAttentionView.initView();
        }
    }

    @Override
    public void onUserVisible() {
        if (liveAttentionView != null) {
            liveAttentionView.initData();
        }
    }

    @Override
    public void onFirstUserInvisible() {

    }

    @Override
    public void onUserInvisible() {

    }
}
