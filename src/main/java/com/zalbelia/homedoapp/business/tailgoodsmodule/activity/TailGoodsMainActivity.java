/*
 * Hosts a tabbed screen whose tabs and fragments are built by TailGoodsMainView, starting on the
 * tab at the position in the KEY_TAB_NO extra, or on the first tab. Every selection, whether from
 * a click or at start, goes through showOrHideFragment. It makes the release tab launch login or
 * the release screen, keeps the user tab behind login, and otherwise shows one fragment and hides
 * the others. On each resume, the visible home or user fragment is told to refresh.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.obtaren.ObtarenAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.tailgoodsmodule.fragment.TailGoodsHomeFragment;
import com.zalbelia.homedoapp.business.tailgoodsmodule.fragment.TailGoodsUserFragment;
import com.zalbelia.homedoapp.business.tailgoodsmodule.view.TailGoodsMainView;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.model.FragmentItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 尾货市场
 */
public class TailGoodsMainActivity extends NewBaseActivity {
    /**
     * Starting tab position, as a decimal string index into mFragmentList.
     */
    public static final String KEY_TAB_NO = "tabNo";
    /**
     * Set in initView; both showOrHideFragment and onResume iterate it, so they rely on initView
     * having run.
     */
    private List<FragmentItem> mFragmentList;

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.tail_goods_main_activity;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String intentTabNo = null;
        if (intent != null) {
            intentTabNo = intent.getStringExtra(KEY_TAB_NO);
        }
        TailGoodsMainView tailGoodsMainView = new TailGoodsMainView(new TailGoodsMainView.ITabItemClickListener() {
            @Override
            public void onItemClick(int tabId) {
                showOrHideFragment(tabId);
            }
        }, this);

        mFragmentList = tailGoodsMainView.initTabLayout(getWindow());

        int index;
        if (intentTabNo != null) {
            // A non-numeric extra makes parseInt throw, and a number outside the list makes get
            // throw.
            index = Integer.parseInt(intentTabNo);
        } else {
            index = 0;
        }
        showOrHideFragment(mFragmentList.get(index).getTabHolder().tabId);
    }

    /**
     * There is no homepage case here, so clicking the homepage tab switches to its fragment like
     * any other tab.
     */
    private void showOrHideFragment(int tabId) {
        // The release tab is never selected. Only when logged in does it record a btn_click event
        // carrying the button name and open the release screen; either way it returns before the
        // loop.
        if (tabId == R.id.service_page) {
            if (!AppConfig.getInstance(this).isLogin()) {
                startActivity(new Intent(TailGoodsMainActivity.this, LoginActivity.class));
            } else {
                Map<String, Object> customProperties = new HashMap<>();
                customProperties.put("btn_name", "尾货市场-发布按钮");
                ObtarenAgent.track(this, "btn_click", customProperties);
                startActivity(new Intent(TailGoodsMainActivity.this, TailGoodsReleaseActivity.class));
            }
            return;
        }

        // Logged-out users tapping the user tab go to login, and the current tab stays as it was.
        if (tabId == R.id.user_page) {
            if (!AppConfig.getInstance(this).isLogin()) {
                startActivity(new Intent(TailGoodsMainActivity.this, LoginActivity.class));
                return;
            }
        }

        // The matching entry is checked and its fragment added into fragment_container; all others
        // are hidden and unchecked.
        for (FragmentItem item : mFragmentList) {
            if (item.getTabHolder().tabId == tabId) {
                item.getTabHolder().tabRb.setChecked(true);
                addFragment(R.id.fragment_container, item.getFragment());
            } else {
                hideFragment(item.getFragment());
                item.getTabHolder().tabRb.setChecked(false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On API 21 and above, content is laid out full screen with a transparent status bar drawn
        // over it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        super.onCreate(savedInstanceState);

        // 判断应用是否已经启动，如果已经启动则直接返回
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a currently visible fragment of the home or user type gets onRefreshResume, so
        // coming back from the login or release screen refreshes whichever of the two is showing.
        for (FragmentItem fragmentItem : mFragmentList) {
            if (fragmentItem.getFragment().isVisible()){
                if (fragmentItem.getFragment() instanceof TailGoodsHomeFragment){
                    TailGoodsHomeFragment tailGoodsHomeFragment = (TailGoodsHomeFragment) fragmentItem.getFragment();
                    tailGoodsHomeFragment.onRefreshResume();
                }else if (fragmentItem.getFragment() instanceof TailGoodsUserFragment){
                    TailGoodsUserFragment tailGoodsUserFragment = (TailGoodsUserFragment) fragmentItem.getFragment();
                    tailGoodsUserFragment.onRefreshResume();
                }
            }
        }
    }
}
