/*
 * Hosts the tail-goods market tab bar and switches the fragment shown in the container, with some
 * tabs acting as actions instead of pages. WantBuyMainView builds the tab list, and both its click
 * callback and the initial selection in initView go through showOrHideFragment. The publish tab
 * logs a click event and opens the release screen, or the login screen when logged out. The user
 * tab also requires login, and clicking the home tab finishes this activity. The starting tab is
 * taken from the optional KEY_TAB_NO extra.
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
import com.zalbelia.homedoapp.business.tailgoodsmodule.view.WantBuyMainView;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.model.FragmentItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WantBuyMainActivity extends NewBaseActivity {
    /**
     * The extra holds a zero-based index into the fragment list as a string, e.g. "1" selects the
     * second tab; it is parsed with Integer.parseInt.
     */
    public static final String KEY_TAB_NO = "tabNo";
    private List<FragmentItem> mFragmentList;

    /**
     * position is a tab view id; isChange is true for user clicks and false for the initial
     * selection, so a home tab chosen at startup is shown rather than closing the activity.
     */
    private void showOrHideFragment(int position, boolean isChange) {
        if (position == R.id.service_page) {
            if (!AppConfig.getInstance(this).isLogin()) {
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }

            Map<String, Object> params = new HashMap<>();
            params.put("btn_name", "尾货市场-发布按钮");
            ObtarenAgent.track(this, "btn_click", params);
            startActivity(new Intent(this, TailGoodsReleaseActivity.class));
            return;
        }
        //如果切换到用户页，先判断是否登录
        if (position == R.id.user_page) {
            if (!AppConfig.getInstance(this).isLogin()) {
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
        }

        //点击的是Tab首页
        if (position == R.id.homepage) {
            if (isChange) {//如果是主动切换到首页，就先直接将当前Activity finish掉
                finish();
                return;
            }
        }
        // Adds the matching tab's fragment to the container and checks its button; every other
        // fragment is hidden and its button unchecked.
        for (FragmentItem fragmentItem : mFragmentList) {
            if (fragmentItem.getTabHolder().tabId == position) {
                fragmentItem.getTabHolder().tabRb.setChecked(true);
                addFragment(R.id.fragment_container, fragmentItem.getFragment());
            } else {
                hideFragment(fragmentItem.getFragment());
                fragmentItem.getTabHolder().tabRb.setChecked(false);
            }
        }
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.want_buy_main_activity;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String tabNo = null;
        if (intent != null) {
            tabNo = getIntent().getStringExtra(KEY_TAB_NO);
        }
        mFragmentList = new WantBuyMainView(
                new WantBuyMainView.ITabItemClickListener() {
                    @Override
                    public void onItemClick(int resId) {
                        showOrHideFragment(resId, true);
                    }
                }, this).initTabLayout(getWindow());

        // Defaults to the first tab when no extra is given; a non-numeric extra throws
        // NumberFormatException, and an out-of-range index throws from get.
        int index = 0;
        if (tabNo != null) {
            index = Integer.parseInt(tabNo);
        }
        int selectId = mFragmentList.get(index).getTabHolder().tabId;
        showOrHideFragment(selectId, false);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Window flags are set before super.onCreate on API 21 and above, so the status bar is
        // transparent and the layout extends beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        super.onCreate(savedInstanceState);
        // Closes at once when the launching intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT.
        if ((this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

    }

}
