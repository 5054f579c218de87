/*
 * Detail screen: it inflates its layout and hands the window to a WorkDetailView, which is built
 * but not kept.
 */
package com.zalbelia.homedoapp.cps.need;

import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.need.view.WorkDetailView;

/**
 * 作业详情
 */
public class WorkDetailActivity extends BlueTitleActivity {

    @Override
    protected void onCreate(Bundle state) {
        super.setupActivity(state, R.layout.activity_work_detail);

        createDetailView();
    }

    private void createDetailView() {
        // The reference is not stored; all binding happens inside the view's constructor call.
        new WorkDetailView(this, getWindow());
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("详情");
    }
}
