/*
 * Shows one submitted job. It reads the job id from the hosting activity's "taksid" extra,
 * requests the job's details, and fills an info text and a picture link. The request starts in the
 * constructor, so the views must already be in the window; the result is stored in taskInfo, which
 * the picture click reads later. Until the response arrives, or after a failure, taskInfo stays
 * null and the picture link does nothing.
 */
package com.zalbelia.homedoapp.cps.need.view;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.cps.need.PicPreviewActivity;
import com.zalbelia.homedoapp.cps.net.bean.TaskInfo;
import com.zalbelia.homedoapp.cps.net.need.TaskDetailRequest;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 作业详情：加载页面 "taksid" 对应的作业，可预览作业图片
 */
public class WorkDetailView {

    private Activity activity;
    private TextView infoText;
    private TextView pictureText;
    private TaskInfo taskInfo;

    public WorkDetailView(Activity activity, Window window) {
        this.activity = activity;
        infoText = (TextView) window.findViewById(R.id.work_detail_info);
        pictureText = (TextView) window.findViewById(R.id.work_detail_picture);
        pictureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both a loaded task and a non-empty path are required, so early clicks or jobs
                // without a picture open nothing.
                if (taskInfo != null && !TextUtils.isEmpty(taskInfo.getPicPath())) {
                    Intent intent = new Intent(WorkDetailView.this.activity, PicPreviewActivity.class);
                    intent.putExtra("picpath", taskInfo.getPicPath());
                    WorkDetailView.this.activity.startActivity(intent);
                }
            }
        });
        // WorkListView puts the job id under this same "taksid" key.
        loadTask(activity.getIntent().getStringExtra("taksid"));
    }

    private void loadTask(String taskId) {
        TaskDetailRequest request = new TaskDetailRequest(activity);
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                taskInfo = (TaskInfo) result;
                // Four lines: task name, project name, submitter and submit date; text() turns
                // null fields into empty strings, so "null" is never shown.
                infoText.setText(text(taskInfo.getTaskName()) + "\n" + text(taskInfo.getProjectName())
                        + "\n提交人：" + text(taskInfo.getSubmitter()) + "\n提交日期：" + text(taskInfo.getSubmitDate()));
                // The link is hidden when there is no picture path, which matches the click guard.
                pictureText.setVisibility(TextUtils.isEmpty(taskInfo.getPicPath()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailed(String message, int code) {
                // On failure only a toast appears; the views keep whatever the layout gave them.
                ToastUtil.show(message);
            }
        });
        request.send(taskId);
    }

    private String text(String value) {
        return value == null ? "" : value;
    }
}
