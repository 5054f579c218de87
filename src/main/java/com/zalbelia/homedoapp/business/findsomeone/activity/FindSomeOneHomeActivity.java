/*
 * Hosts a tabbed home screen whose tabs and fragments come from SomeOneHomeView.initTabLayout. Tab
 * clicks come back through the ITabItemClickListener and go to showOrHideFragment, which gets a
 * tab view id, not a list index. Some tabs open another activity instead of switching fragments.
 * The starting tab is chosen from an optional "tabNo" string extra.
 */
package com.zalbelia.homedoapp.business.findsomeone.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.findsomeone.view.SomeOneHomeView;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.model.FragmentItem;

import java.util.List;

public class FindSomeOneHomeActivity extends NewBaseActivity {
    public static final String KEY_TAB_NO = "tabNo";
    private List<FragmentItem> mFragmentList;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.find_project_activity;
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String tabNoStr = intent != null ? intent.getStringExtra(KEY_TAB_NO) : null;
        // Example: tabNo "2" selects the third FragmentItem; a non-numeric value makes
        // Integer.parseInt throw, and an index past the list end makes get throw.
        int tabNo = tabNoStr != null ? Integer.parseInt(tabNoStr) : 0;
        SomeOneHomeView someOneHomeView = new SomeOneHomeView(new SomeOneHomeView.ITabItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                showOrHideFragment(pos);
            }
        }, this);
        mFragmentList = someOneHomeView.initTabLayout(getWindow());
        // Converts the index into that item's tabId, because showOrHideFragment compares view ids.
        showOrHideFragment(mFragmentList.get(tabNo).getTabHolder().tabId);
    }

    private void showOrHideFragment(int pos) {
        // The service tab never shows a fragment here; it opens AddReleaseActivity and leaves the
        // current tab selection unchanged.
        if (pos == R.id.service_page) {
            Intent intent = new Intent(this, AddReleaseActivity.class);
            startActivity(intent);
        } else if (pos == R.id.user_page && !AppConfig.getInstance(this).isLogin()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            // Exactly one tab, the one whose tabId equals pos, is checked and has its fragment
            // added to the container; every other fragment is hidden.
            for (FragmentItem fragmentItem : mFragmentList) {
                if (fragmentItem.getTabHolder().tabId == pos) {
                    fragmentItem.getTabHolder().tabRb.setChecked(true);
                    addFragment(R.id.fragment_container, fragmentItem.getFragment());
                } else {
                    hideFragment(fragmentItem.getFragment());
                    fragmentItem.getTabHolder().tabRb.setChecked(false);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // 如果本Activity在栈顶，直接finish
            finish();
            return;
        }
    }
}
