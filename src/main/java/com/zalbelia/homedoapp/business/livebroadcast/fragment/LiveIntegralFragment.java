/*
 * Embeds a web page for the integral URL given at construction inside LiveBroadcastActivity.
 * initH5View starts BrowserWebViewActivity through the host's local activity manager under the id
 * "liveintegral". It then puts that activity's decor view into rl_layout, replacing whatever was
 * there. This runs in initView and again every time the fragment is shown after being hidden. The
 * status bar font is set with true on resume and on show.
 */
package com.zalbelia.homedoapp.business.livebroadcast.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.NewTitleFragment;
import com.zalbelia.homedoapp.business.livebroadcast.LiveBroadcastActivity;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

/**
 * 积分页
 */

public class LiveIntegralFragment extends NewTitleFragment {

    /**
     * Page address passed as the "url" extra to the embedded browser activity.
     */
    private String integral;
    /**
     * Root view saved in initView so onHiddenChanged can rebuild the page later; while it is null,
     * initH5View returns without doing anything.
     */
    private View view;

    public LiveIntegralFragment(String integral) {
        this.integral = integral;
    }

    private void initH5View(View view) {
        if (view == null) {
            return;
        }
        // Only LiveBroadcastActivity exposes mLocalActivityManager. Under any other host the
        // container keeps its inflated content.
        if (getActivity() instanceof LiveBroadcastActivity) {
            Intent intent = new Intent(mContext, BrowserWebViewActivity.class);
            // Extras ask the browser to load the integral URL, with sharing off and the back
            // control hidden.
            intent.putExtra("url", integral);
            intent.putExtra("share", false);
            intent.putExtra("hide.back", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);

            param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            View decorView = ((LiveBroadcastActivity) getActivity()).mLocalActivityManager
                    .startActivity("liveintegral", intent)
                    .getDecorView();

            RelativeLayout livemy = (RelativeLayout) view.findViewById(R.id.rl_layout);
            // Clears the container before adding the new decor view, so repeated show events do
            // not stack copies of the page.
            livemy.removeAllViews();
            livemy.addView(decorView);
        }
    }

    public static LiveIntegralFragment newInstance(String integral) {
        return new LiveIntegralFragment(integral);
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

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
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
