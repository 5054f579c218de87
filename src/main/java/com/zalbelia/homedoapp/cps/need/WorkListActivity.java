/*
 * Checklist screen that inflates its layout and builds a WorkListView on the window; the title is
 * set once login succeeds.
 */
package com.zalbelia.homedoapp.cps.need;

import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.need.view.WorkListView;

/**
 * 作业清单
 */
public class WorkListActivity extends BlueTitleActivity {

    /**
     * Kept in a field, though nothing else in this class reads it.
     */
    private WorkListView listView;

    @Override
    protected void onCreate(Bundle state) {
        super.setupActivity(state, R.layout.activity_work_list);
        createListView();
        initExtras();
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("作业清单");
    }

    private void createListView() {
        listView = new WorkListView(this, getWindow());
    }

    private void initExtras() {
    }
}
