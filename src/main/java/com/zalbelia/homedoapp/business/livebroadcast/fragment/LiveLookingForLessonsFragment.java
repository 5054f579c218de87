/*
 * Embeds the find-lessons web page inside LiveBroadcastActivity. initH5View starts
 * BrowserWebViewActivity for ConstUrl.LIVE_FIND_LESSON through the host's local activity manager
 * under the id "livelessons". It then swaps that activity's decor view into rl_layout. This runs
 * from initView and again each time the fragment is shown after being hidden.
 */
package com.zalbelia.homedoapp.business.livebroadcast.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.NewTitleFragment;
import com.zalbelia.homedoapp.business.livebroadcast.LiveBroadcastActivity;
import com.zalbelia.homedoapp.net.api.ConstUrl;

/**
 * 找课
 */

public class LiveLookingForLessonsFragment extends NewTitleFragment {

    /**
     * Root view saved in initView for later rebuilds; while it is null, initH5View returns early.
     */
    private View view;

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
        view = views;
        initH5View(view);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initH5View(view);
        }
    }

    /**
     * Compared with the integral and my pages, this one turns sharing on and does not pass
     * hide.back. It also uses its own activity id and leaves the status bar font unchanged.
     */
    private void initH5View(View view) {
        if (view == null) {
            return;
        }
        // Requires LiveBroadcastActivity because it owns mLocalActivityManager; under other hosts
        // nothing is embedded.
        if (getActivity() instanceof LiveBroadcastActivity) {
            Intent intent = new Intent(mContext, BrowserWebViewActivity.class);
            intent.putExtra("url", ConstUrl.LIVE_FIND_LESSON);
            intent.putExtra("share", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);

            param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            View decorView = ((LiveBroadcastActivity) getActivity()).mLocalActivityManager
                    .startActivity("livelessons", intent)
                    .getDecorView();

            RelativeLayout livemy = (RelativeLayout) view.findViewById(R.id.rl_layout);
            // Empties the container first so each rebuild leaves exactly one embedded page in it.
            livemy.removeAllViews();
            livemy.addView(decorView);
        }

    }

    @Override
    public void onClick(View view) {

    }

    public static LiveLookingForLessonsFragment newInstance() {
        return new LiveLookingForLessonsFragment();
    }
}
