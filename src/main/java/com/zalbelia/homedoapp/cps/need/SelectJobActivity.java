/*
 * Lists the jobs of one project so the user can pick one. findTitleViews binds the project name
 * and id from the intent, sets up the recycler view and adapter, then loads. onResume loads again,
 * so the first start requests twice. Each load shows the loading dialog, and both the success and
 * failure paths dismiss it. Selecting a job opens AuditingWorkActivity with the task id.
 */
package com.zalbelia.homedoapp.cps.need;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.need.adapter.JobAdapter;
import com.zalbelia.homedoapp.cps.need.bean.JobListData;
import com.zalbelia.homedoapp.cps.net.need.task.JobListRequest;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * Description: 选择作业清单  .
 */

public class SelectJobActivity extends BlueTitleActivity implements JobAdapter.JobAdapterListener {
    private LinearLayout emptyView;
    private JobAdapter                              jobAdapter;
    private LoadingDialog                           loadingDialog;
    private String                                  projectId;
    private String                                  projectName;
    /**
     * Set to this instance in findTitleViews and not cleared here.
     */
    public static Activity currentActivity15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_select_job);
        findTitleViews();
    }

    private void findTitleViews() {
        currentActivity15 = this;
        // Created before the other setup steps because loadJobs, which runs last, shows the
        // dialog, and its listener uses emptyView and jobAdapter.
        loadingDialog = DialogUtil.createLoadingDialog(this);
        bindProjectInfo();
        initRecyclerView();
        loadJobs();
    }

    private void bindProjectInfo() {
        projectName = getIntent().getStringExtra("pName");
        projectId = getIntent().getStringExtra("pid");
        TextView projectNameView = (TextView) findViewById(R.id.project_name);
        TextView projectIdView = (TextView) findViewById(R.id.project_id);
        projectNameView.setText(projectName);
        projectIdView.setText(projectId);

    }

    private void loadJobs() {
        // A LoadingDialog that is a Dialog goes through VdsAgent.showDialog; otherwise its own
        // show is called.
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) loadingDialog);
        }
        JobListRequest jobListRequest = new JobListRequest(this);
        jobListRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                onJobListLoaded((JobListData) result);
            }

            public void onJobListLoaded(JobListData result) {
                // An empty list shows the empty view but leaves old adapter data in place. A null
                // result or list is treated as empty.
                if (result == null || result.getList() == null || result.getList().size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    jobAdapter.setData(result.getList());
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(String message, int errorCode) {
                loadingDialog.dismiss();
                ToastUtil.show(message);
            }
        });

        // Reads the pid extra from the intent again rather than using the projectId field, though
        // both come from the same extra. The second argument is the string "10".
        jobListRequest.send(getIntent().getStringExtra("pid"), "10");

    }

    @Override
    protected void onResume() {
        super.onResume();
        loadJobs();
    }

    private void initRecyclerView() {
        emptyView = (LinearLayout) findViewById(R.id.job_null);
        final RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        jobAdapter = new JobAdapter(this);
        // This activity receives onJobSelected from the adapter.
        jobAdapter.setListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        // Each row is inflated from the item_select_job layout.
        jobAdapter.setItemLayout(R.layout.item_select_job);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(jobAdapter);
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("作业清单");
    }

    @Override
    public void onJobSelected(String taskId) {
        Intent intent = new Intent(this, AuditingWorkActivity.class);
        // The task id is passed under the extra key taksid.
        intent.putExtra("taksid", taskId);
        startActivity(intent);
    }
}
