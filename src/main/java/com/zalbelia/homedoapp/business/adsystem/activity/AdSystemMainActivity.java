/*
 * Hosts bottom-tab fragments whose list and tab buttons come from AdSystemMainView.
 * showOrHideFragment keeps exactly the selected tab's fragment shown and its button checked. The
 * user page tab requires a login and opens LoginActivity instead when there is none. A new intent
 * can switch tabs by index through the "position" extra.
 */
package com.zalbelia.homedoapp.business.adsystem.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.adsystem.view.AdSystemMainView;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.model.FragmentItem;

import java.util.List;

public class AdSystemMainActivity extends NewBaseActivity implements AdSystemMainView.ITabItemClickListener {

    private List<FragmentItem> mFragmentList;

    
    @Override
    protected void initView() {
        AdSystemMainView v = new AdSystemMainView(this, getWindow());
        v.setTabListener(this);
        // The first item's tab is shown at start. An empty list would make get(0) throw.
        mFragmentList = v.initTabLayout(getWindow());

        int id = mFragmentList.get(0).getTabHolder().tabId;
        showOrHideFragment(id);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.ad_system_activity_main;
    }
    @Override
    public void onItemClick(int id) {
        if(id == R.id.user_page) {
            // Without a login the user is sent to LoginActivity and the current tab stays
            // selected, because the return skips showOrHideFragment.
            if(!AppConfig.getInstance(this).isLogin()) {
                Intent intent = new Intent(AdSystemMainActivity.this, LoginActivity.class);
                startActivity(intent);
                return;
            }
        }
        showOrHideFragment(id);
    }

    /**
     * 展示或者隐藏底部fragment
     *
     * @param id
     */
    private void showOrHideFragment(int id) {
        // Walks every item: the one whose tabId matches gets its button checked and its fragment
        // passed to addFragment for fragment_container, and all others are hidden and unchecked.
        // An id that matches no item hides every fragment.
        for (FragmentItem item : mFragmentList) {
            if (item.getTabHolder().tabId == id) {
                item.getTabHolder().tabRb.setChecked(true);
                addFragment(R.id.fragment_container, item.getFragment());

            } else {
                hideFragment(item.getFragment());
                item.getTabHolder().tabRb.setChecked(false);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // -1 means no tab change. Any other value is used directly as a list index, so it must lie
        // between 0 and the list size minus one.
        int selectIndex = intent.getIntExtra("position", -1);
        if (selectIndex != -1) {
            FragmentItem fragmentItem = mFragmentList.get(selectIndex);
            showOrHideFragment(fragmentItem.getTabHolder().tabId);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
