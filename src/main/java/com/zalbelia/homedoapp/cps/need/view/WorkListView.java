/*
 * Lists the jobs of one demand, taken from the intent's "pid" extra, using the shared
 * RecordItemAdapter with a per-row binding. Loading starts in the constructor. The empty layout is
 * set only after a successful response, so before that or after a failure it keeps its layout
 * visibility. Tapping a row opens AuditingWorkActivity for that job with "flag" set to true, the
 * read-only view the class comment describes.
 */
package com.zalbelia.homedoapp.cps.need.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.cps.need.AuditingWorkActivity;
import com.zalbelia.homedoapp.cps.need.adapter.RecordItemAdapter;
import com.zalbelia.homedoapp.cps.need.bean.JobListData;
import com.zalbelia.homedoapp.cps.net.need.task.JobListRequest;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 作业清单：加载页面 "pid" 对应需求的作业，点击查看作业（只读）
 */
public class WorkListView {

    private Activity activity;
    private LinearLayout emptyLayout;
    private RecordItemAdapter<JobListData.JobBean> adapter;

    public WorkListView(Activity activity, Window window) {
        this.activity = activity;
        emptyLayout = (LinearLayout) window.findViewById(R.id.cps_empty_layout);
        adapter = new RecordItemAdapter<JobListData.JobBean>(activity) {
            @Override
            protected void bindItem(ItemHolder holder, JobListData.JobBean item) {
                holder.set(holder.title, item.getTaskName());
                holder.set(holder.status, item.getStatusName());
                // The submitter fills the content slot of the shared row layout.
                holder.set(holder.content, item.getSubmitter());
                holder.set(holder.time, item.getSubmitDate());
                // Job rows have no amount, so the slot is set to an empty string explicitly.
                holder.set(holder.amount, "");
            }
        };
        ListView listView = (ListView) window.findViewById(R.id.cps_list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(WorkListView.this.activity, AuditingWorkActivity.class);
                // The list has no header views, so position indexes the adapter directly.
                intent.putExtra("taksid", adapter.getItem(position).getTaskId());
                intent.putExtra("flag", true);
                WorkListView.this.activity.startActivity(intent);
            }
        });
        loadJobs(activity.getIntent().getStringExtra("pid"));
    }

    private void loadJobs(String pid) {
        JobListRequest request = new JobListRequest(activity);
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                adapter.setItems(((JobListData) result).getList());
                // Visible only when the response leaves the adapter with zero rows.
                emptyLayout.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(String message, int code) {
                ToastUtil.show(message);
            }
        });
        // Sent once per view; nothing here reloads or pages the list.
        request.send(pid, "10");
    }
}
