/*
 * Hosts the find-project home screen with a bottom tab bar. FindProjectPowerView builds the tab
 * radio buttons and their fragments and reports taps to showOrHideFragment, which either opens
 * another screen or shows the tapped tab's fragment and hides the rest. The first tab shown comes
 * from the KEY_TAB_NO extra. Going back first asks GetIntegralHandle for a points dialog and only
 * finishes when its callback fires, and each resume refreshes the home fragment if it is the
 * visible one.
 */
package com.zalbelia.homedoapp.business.findproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.findproject.fragment.FindProjectHomeFragment;
import com.zalbelia.homedoapp.business.findproject.view.FindProjectPowerView;
import com.zalbelia.homedoapp.common.GetIntegralHandle;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.model.FragmentItem;

import java.util.List;

public class FindProjectPowerActivity extends NewBaseActivity {

    /**
     * Extra holding a decimal position into the tab list; when missing, position 0 is used. It
     * must parse as an int and be in range, or initView throws.
     */
    public static final String KEY_TAB_NO = "tabNo";

    /**
     * Filled in initView and read by showOrHideFragment and onResume; its order is the order that
     * KEY_TAB_NO positions refer to.
     */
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
        String index = null;
        if (intent != null){
            index = intent.getStringExtra(KEY_TAB_NO);
        }
        FindProjectPowerView indexPageView = new FindProjectPowerView(new FindProjectPowerView.ITabItemClickListener() {
            @Override
            public void onItemClick(int tabId) {
                showOrHideFragment(tabId);
            }
        }, this);

        mFragmentList = indexPageView.initTabLayout(getWindow());
        FragmentItem tab;
        if (index != null){
            // For example "1" selects the second FragmentItem returned by initTabLayout.
            tab = mFragmentList.get(Integer.parseInt(index));
        }else{
            tab = mFragmentList.get(0);
        }
        // If the chosen tab is service_page, this opens another screen at startup instead of
        // showing a fragment.
        showOrHideFragment(tab.getTabHolder().tabId);
    }


    /**
     * @param tabId
     * @description 显示fragment
     */
    private void showOrHideFragment(int tabId) {
        // The service tab never shows a fragment: it opens login or the release-project screen and
        // returns, leaving the fragments as they were.
        if (tabId == R.id.service_page) {
            // 未登录跳登录
            if (!AppConfig.getInstance(this).isLogin()) {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            }else{
                //发布项目
                Intent intent = new Intent(this, ReleaseProjectActivity.class);
                startActivity(intent);
            }

            return;
        }

        // The user tab needs a login; without one, the login screen opens and the tab switch is
        // dropped, while logged-in users fall through to the normal switch.
        if (tabId == R.id.user_page) {
            // 未登录跳登录
            if (!AppConfig.getInstance(this).isLogin()) {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                return;
            }
        }

        // The tab whose id matches is checked and its fragment added to fragment_container; every
        // other tab's fragment is hidden and its button unchecked.
        for (FragmentItem tab : mFragmentList) {
            if (tab.getTabHolder().tabId == tabId) {
                tab.getTabHolder().tabRb.setChecked(true);
                addFragment(R.id.fragment_container, tab.getFragment());
            } else {
                hideFragment(tab.getFragment());
                tab.getTabHolder().tabRb.setChecked(false);
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Back does not finish right away: finish runs in nextAction, once GetIntegralHandle calls
        // back.
        GetIntegralHandle.getInstance().getIntegralDialogFromServer(this, new GetIntegralHandle.IPop() {
            @Override
            public void nextAction() {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launching intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, this instance finishes
        // right after base setup.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Relies on initView having filled mFragmentList. Only a visible fragment tagged with
        // FindProjectHomeFragment's simple name gets onFreshResume, and the instanceof check
        // guards the cast.
        for (FragmentItem item : mFragmentList) {
            if (item.getFragment().isVisible()) {
                if (TextUtils.equals(item.getTag(), FindProjectHomeFragment.class.getSimpleName())) {
                    if (item.getFragment() instanceof FindProjectHomeFragment) {
                        ((FindProjectHomeFragment) item.getFragment()).onFreshResume();
                    }
                }
            }
        }
    }

}
