/*
 * Shows a submitted task for audit: on create it fetches the task named by the "taksid" extra with
 * TaskDetailRequest and only then binds the views and click handlers in showTaskInfo. The boolean
 * "flag" extra makes the screen read-only by hiding the reject and approve buttons. Reject opens
 * ReturnReasonActivity with the task id and project id. Approve posts a TaskAuditBean through
 * CloseNeedsRequest2 and, on success, opens CommitActivity and finishes this screen. The download
 * link opens the task picture in PicPreviewActivity, and the activity stores itself in a static
 * field so that other screens can finish it.
 */
package com.zalbelia.homedoapp.cps.need;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.cps.need.bean.CloseNeedsData;
import com.zalbelia.homedoapp.cps.net.bean.TaskAuditBean;
import com.zalbelia.homedoapp.cps.net.bean.TaskInfo;
import com.zalbelia.homedoapp.cps.net.need.task.CloseNeedsRequest2;
import com.zalbelia.homedoapp.cps.net.need.TaskDetailRequest;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.TimeFormatUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

public class AuditingWorkActivity extends AppCompatActivity {
    // Kept so that later screens can close this one.
    public static Activity currentActivity = null;
    /**
     * Assigned in the success callback before showTaskInfo runs, so it is already set whenever the
     * reject or approve handlers read it.
     */
    private TaskInfo taskInfo;
    private Button repulseButton;
    private Button adoptButton;
    private TextView downloadView;
    /**
     * Read from the "flag" extra, which defaults to false, so the buttons show unless the caller
     * asks otherwise.
     */
    private boolean isReadOnly;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auditing_work);
        // Views and their listeners are bound only after this request succeeds; on failure only a
        // toast is shown.
        loadTaskDetail();
    }

    private void loadTaskDetail() {
        // Sets the static reference that other screens use to finish this one.
        currentActivity = AuditingWorkActivity.this;
        isReadOnly = getIntent().getBooleanExtra("flag", false);
        TaskDetailRequest request = new TaskDetailRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<TaskInfo>() {
            @Override
            public void onSuccess(TaskInfo taskInfo) {
                // Kept in the field for the button handlers; showTaskInfo also gets it as a final
                // parameter for use inside its anonymous listeners.
                AuditingWorkActivity.this.taskInfo = taskInfo;
                showTaskInfo(taskInfo);
            }

            @Override
            public void onFailed(String response, int code) {
                ToastUtil.show(response);
            }
        });
        // The task is identified only by the "taksid" extra, which is forwarded under the same key
        // on reject and sent as the task id on approve.
        request.send(getIntent().getStringExtra("taksid"));
    }

    private void showTaskInfo(final TaskInfo taskInfo) {
        // The back icon gets its listener here, alongside the other views, and simply finishes the
        // screen.
        ImageView imageView = (ImageView) findViewById(R.id.blue_title_left_back_iv);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        TextView projectNameText = (TextView) findViewById(R.id.project_name);//网络请求设置名字
        TextView projectIdText = (TextView) findViewById(R.id.project_id);
        TextView projectSubmitterText = (TextView) findViewById(R.id.project_submitter);
        TextView projectSubmitDateText = (TextView) findViewById(R.id.project_submit_date);

        repulseButton = (Button) findViewById(R.id.pro_repulse);

        adoptButton = (Button) findViewById(R.id.pro_adopt);

        downloadView = (TextView) findViewById(R.id.down_load);

        // Visibility is set in both branches, so the buttons' state depends only on the flag and
        // not on the layout defaults.
        if (isReadOnly) {//设置按钮可用性
            repulseButton.setVisibility(View.GONE);
            adoptButton.setVisibility(View.GONE);
        } else {
            repulseButton.setVisibility(View.VISIBLE);
            adoptButton.setVisibility(View.VISIBLE);
        }

        projectNameText.setText(taskInfo.getProjectName());
        projectIdText.setText(taskInfo.getPid());
        projectSubmitterText.setText("提交人:" + taskInfo.getSubmitter());
        // The raw submit date is formatted by TimeFormatUtil.formatDate before being shown after
        // the label.
        projectSubmitDateText.setText("提交日期:" + TimeFormatUtil.formatDate(taskInfo.getSubmitDate()));
        downloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler calls preventRepeatClick on its own view before doing any work.
                TimeFormatUtil.preventRepeatClick(downloadView);
                Intent intent = new Intent(AuditingWorkActivity.this, PicPreviewActivity.class);
                // Passes the task's picture path under "picpath", the key PicPreviewActivity is
                // given here and in ApplyPayDetailActivity.
                intent.putExtra("picpath", taskInfo.getPicPath());
                startActivity(intent);
            }
        });

        repulseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeFormatUtil.preventRepeatClick(repulseButton);
                Intent intent = new Intent(AuditingWorkActivity.this, ReturnReasonActivity.class);
                intent.putExtra("taksid", getIntent().getStringExtra("taksid"));
                intent.putExtra("pid", AuditingWorkActivity.this.taskInfo.getPid());
                startActivity(intent);
            }
        });

        adoptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeFormatUtil.preventRepeatClick(adoptButton);
                // The listener is typed CloseNeedsData, but onSuccess uses only the stored
                // taskInfo and ignores the response.
                CloseNeedsRequest2 request = new CloseNeedsRequest2(AuditingWorkActivity.this);
                request.setListener(new BaseHttpRequest.IRequestListener<CloseNeedsData>() {
                    @Override
                    public void onSuccess(CloseNeedsData closeNeedsData) {
                        // Opens CommitActivity with the project id and task name, then finishes so
                        // that back does not return to this task.
                        Intent intent = new Intent(AuditingWorkActivity.this, CommitActivity.class);
                        intent.putExtra("pid", AuditingWorkActivity.this.taskInfo.getPid());
                        intent.putExtra("task.name", AuditingWorkActivity.this.taskInfo.getTaskName());
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFailed(String response, int code) {
                        ToastUtil.show(response);
                    }
                });
                // The body is the JSON of a TaskAuditBean holding the task id, status "20" and a
                // null reject reason; Gson omits null fields by default, so no reject reason
                // appears in the JSON.
                TaskAuditBean taskAuditBean = new TaskAuditBean();
                taskAuditBean.setTaskId(getIntent().getStringExtra("taksid"));
                taskAuditBean.setStatus("20");
                taskAuditBean.setRejectReason(null);
                request.send(new Gson().toJson(taskAuditBean));
            }
        });

    }

}
