/*
 * Lists jobs in a RecyclerView and reports the tapped job's task id to a JobAdapterListener. Each
 * row shows the job's name, review status, and submitter with submit date. setData replaces the
 * adapter's own copy of the list and redraws every row. setItemLayout swaps the row layout, which
 * must still contain the three text ids that JobHolder looks up.
 */
package com.zalbelia.homedoapp.cps.need.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.cps.need.bean.JobListData;

import java.util.ArrayList;
import java.util.List;

/**
 * 待审核的作业清单，点击一份作业进入审核
 */
public class JobAdapter extends RecyclerView.Adapter<JobAdapter.JobHolder> {

    public interface JobAdapterListener {
        void onJobSelected(String taskId);
    }

    private Activity activity;
    private JobAdapterListener listener;
    /**
     * Read only in onCreateViewHolder, so a change affects rows inflated afterwards; recycled rows
     * keep the earlier layout.
     */
    private int itemLayout = R.layout.item_select_job;
    private List<JobListData.JobBean> jobs = new ArrayList<>();

    public JobAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setListener(JobAdapterListener listener) {
        this.listener = listener;
    }

    public void setItemLayout(int itemLayout) {
        this.itemLayout = itemLayout;
    }

    /**
     * A null list clears the rows. The caller's elements are copied into jobs, so later changes to
     * the caller's list are not seen until setData runs again.
     */
    public void setData(List<JobListData.JobBean> list) {
        jobs.clear();
        if (list != null) {
            jobs.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public JobHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new JobHolder(LayoutInflater.from(activity).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(JobHolder holder, int position) {
        final JobListData.JobBean job = jobs.get(position);
        holder.nameText.setText(job.getTaskName());
        holder.statusText.setText(job.getStatusName());
        // Null parts become empty text, and the two spaces are always kept. For example, submitter
        // "A" with a null date gives "提交人：A  ".
        holder.submitterText.setText("提交人：" + (job.getSubmitter() == null ? "" : job.getSubmitter())
                + "  " + (job.getSubmitDate() == null ? "" : job.getSubmitDate()));
        // A new listener is set on every bind, so a recycled row reports the job it now shows
        // rather than the one it first held.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The task id is passed on as received, including null.
                    listener.onJobSelected(job.getTaskId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return jobs.size();
    }

    static class JobHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView statusText;
        TextView submitterText;

        JobHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.select_job_name);
            statusText = (TextView) itemView.findViewById(R.id.select_job_status);
            submitterText = (TextView) itemView.findViewById(R.id.select_job_submitter);
        }
    }
}
