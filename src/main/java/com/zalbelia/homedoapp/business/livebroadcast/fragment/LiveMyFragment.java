/*
 * Embeds the user's "my" web page inside LiveBroadcastActivity. initH5View starts
 * BrowserWebViewActivity for ConstUrl.LIVE_MY under the id "livemy" through the host's local
 * activity manager. It then puts that activity's decor view into rl_layout, both in initView and
 * on every show after being hidden. The status bar font is set with true on resume and on show.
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
import com.zalbelia.homedoapp.utils.StatusBarUtils;

/**
 * 我的页
 */

public class LiveMyFragment extends NewTitleFragment {

    /**
     * Root view kept from initView so onHiddenChanged can embed the page again; a null value makes
     * initH5View a no-op.
     */
    private View view;

    public static LiveMyFragment newInstance() {
        return new LiveMyFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_live_my;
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


    /**
     * Does nothing unless the view exists and the host is LiveBroadcastActivity, the class whose
     * mLocalActivityManager is used below.
     */
    private void initH5View(View view) {
        if (view == null) {
            return;
        }
        if (getActivity() instanceof LiveBroadcastActivity) {
            Intent intent = new Intent(mContext, BrowserWebViewActivity.class);
            // Sharing is on and the back control is hidden in the embedded browser.
            intent.putExtra("url", ConstUrl.LIVE_MY);
            intent.putExtra("share", true);
            intent.putExtra("hide.back", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);

            param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            View decorView = ((LiveBroadcastActivity) getActivity()).mLocalActivityManager
                    .startActivity("livemy", intent)
                    .getDecorView();

            RelativeLayout livemy = (RelativeLayout) view.findViewById(R.id.rl_layout);
            // Removing the old children before adding keeps a single embedded page in the
            // container after repeated shows.
            livemy.removeAllViews();
            livemy.addView(decorView);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Rebuilds the embedded page and restores the status bar font when the fragment returns
        // from hidden, because onResume is not called for a show.
        if (!hidden) {
            initH5View(view);
            StatusBarUtils.setStatusFont(getActivity(), true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(getActivity(), true);
    }


    @Override
    public void onClick(View view) {

    }
}
