/*
 * Shows the task requirement text passed in the "taskdemand" extra, and opens WorkActivity when
 * the view asks for it. The activity registers itself as the view's listener.
 */
package com.zalbelia.homedoapp.cps.need;

import android.content.Intent;
import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.need.view.WorkRequirementsView;

public class WorkRequirementsActivity extends BlueTitleActivity implements WorkRequirementsView.WorkRequirementsListener {

    private WorkRequirementsView requirementsView;

    @Override
    protected void onCreate(Bundle state) {
        super.setupActivity(state, R.layout.activity_work_requirements);
        initRequirements();
    }

    private void initRequirements() {
        requirementsView = new WorkRequirementsView(this,
                getWindow(), getIntent().getStringExtra("taskdemand"));
        requirementsView.setListener(this);
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("作业要求");
    }

    /**
     * Forwards this screen's "pid" extra under the same key, which WorkActivity reads to load its
     * list.
     */
    @Override
    public void openWorkActivity() {
        Intent intentStartActivity = new Intent(this, WorkActivity.class);
        intentStartActivity.putExtra("pid", getIntent().getStringExtra("pid"));
        startActivity(intentStartActivity);
    }

}
