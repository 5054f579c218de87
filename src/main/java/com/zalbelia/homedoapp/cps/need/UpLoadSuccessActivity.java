/*
 * Shows the upload-success screen after a work report and sets the static instance field when
 * built. Its detail button opens AuditingWorkActivity with the received "taksid" and flag true. It
 * then finishes the upload-job screen through UploadJobActivity.currentActivity16 and finishes
 * itself. The system back key also closes that upload-job screen.
 */
package com.zalbelia.homedoapp.cps.need;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.util.TimeFormatUtil;

public class UpLoadSuccessActivity extends AppCompatActivity {
    // 此页面的界面代表
    public static Activity instance;
    // 传递过来的taskid
    private String taskId;
    // 传递过来的项目ID
    private String projectId;
    // 传递过来的项目名称
    private String projectName;

    private Button detailButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_load_success);

        initViews();
    }

    private void initViews() {
        instance = this;

        // The key "taksid" is used both to read the id here and to forward it, so callers must put
        // it under this exact spelling.
        taskId = getIntent().getStringExtra("taksid");
        projectId = getIntent().getStringExtra("pid");
        projectName = getIntent().getStringExtra("pname");

        detailButton = (Button) findViewById(R.id.upload_detail);
        detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                TimeFormatUtil.preventDoubleClick(detailButton);
                // 跳转到审核中的工作页面
                Intent intent = new Intent(UpLoadSuccessActivity.this, AuditingWorkActivity.class);
                intent.putExtra("taksid", taskId);
                intent.putExtra("flag",true);
                startActivity(intent);
                // 关闭"上报工作"页面
                if (UploadJobActivity.currentActivity16 != null) {
                    UploadJobActivity.currentActivity16.finish();
                }
                // 结束这个界面
                finish();
            }
        });
    }

    // 点击物理按键——返回键
    @Override
    public void onBackPressed() {
        // The default back handling finishes this screen first; the upload-job screen is closed
        // afterwards if its reference is set.
        super.onBackPressed();

        // 关闭"上报工作"页面
        if (UploadJobActivity.currentActivity16 != null) {
            UploadJobActivity.currentActivity16.finish();
        }
    }
}
