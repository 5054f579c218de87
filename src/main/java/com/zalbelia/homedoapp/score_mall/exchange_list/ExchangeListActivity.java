/*
 * Hosts ExchangeListFragment in R.id.container with the activity's own title layout hidden, and
 * starts with the shared edit mode switched off.
 */
package com.zalbelia.homedoapp.score_mall.exchange_list;

import android.os.Bundle;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.util.TitleBarUtil;

/**
 * 兑换清单界面
 */
public class ExchangeListActivity extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_exchange_list);

        // editMode is a static flag that the fragment also reads and toggles; clearing it here
        // makes the list open in settle mode rather than delete mode.
        BaseApplication.editMode = false;

        View titleLayout = findViewById(R.id.layout_title);
        titleLayout.setVisibility(View.GONE);

        addFragment2(R.id.container, ExchangeListFragment.newInstance());

        TitleBarUtil.setTitle(this, "我的兑换单");


    }

    @Override
    protected void initContent() {

        setTitle(getString(R.string.exchange_list));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
