/*
 * Hosts a tabbed activity home inside one frame. The tab view builds the fragment items, and
 * showOrHideFragment adds the chosen tab's fragment, hides the rest and keeps the radio buttons in
 * step.
 */
package com.zalbelia.homedoapp.business.activitymodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.activitymodule.view.ActivityHomeActivityView;
import com.zalbelia.homedoapp.model.FragmentItem;

import java.util.List;

/**
 * 类描述：活动首页
 */

public class ActivityHomeActivity extends NewBaseActivity implements ActivityHomeActivityView.ITabItemClickListener {
    private List<FragmentItem> fragmentItems;

    @Override
    protected void initListeners() {

    }

    protected int getActivityLayoutId() {
        return R.layout.activity_home_activity;
    }

    protected void initData() {

    }

    @Override
    protected void initView() {
        // The shared bottom tab bar is hidden on this screen.
        findViewById(R.id.activity_bottom_tab_ll).setVisibility(View.GONE);
        ActivityHomeActivityView tabView = new ActivityHomeActivityView(this, getWindow());
        tabView.setTabListener(this);
        fragmentItems = tabView.initTabLayout(getWindow());
        // Starts on the second item, so initTabLayout must return at least two entries.
        showOrHideFragment(fragmentItems.get(1).getTabHolder().tabId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launch intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, this instance finishes
        // right after creation.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    private void showOrHideFragment(int checkId) {
        for (FragmentItem item : fragmentItems) {
            if (item.getTabHolder().tabId == checkId) {
                item.getTabHolder().tabRb.setChecked(true);
                // The selected fragment is added into frame_mid_layout, and every other item's
                // fragment is hidden and its radio button unchecked.
                addFragment(R.id.frame_mid_layout, item.getFragment());
            } else {
                hideFragment(item.getFragment());
                item.getTabHolder().tabRb.setChecked(false);
            }
        }
    }

    @Override
    public void onItemClick(int checkId) {
        // Only the find and user tabs switch fragments; any other id is ignored.
        switch (checkId) {
            case R.id.find_page:
                showOrHideFragment(checkId);
                break;
            case R.id.user_page:
                showOrHideFragment(checkId);
                break;
        }
    }
}
