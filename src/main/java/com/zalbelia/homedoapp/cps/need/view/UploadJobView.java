/*
 * Drives the job-upload screen. It shows the project name and id, collects a job name, keeps a
 * strip of picked pictures, and forwards add, remove, payment and submit actions to a listener.
 * Picking pictures happens elsewhere: the listener is asked to add one and must call addPicture
 * with the resulting path, while removals in the strip come back by position. Submit only checks
 * that the trimmed name is non-empty; pictures and payment state are not sent with it.
 */
package com.zalbelia.homedoapp.cps.need.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.util.ToastUtil;

/**
 * 上传作业：作业名称、作业图片（点击图片移除）、是否申请付款，提交作业
 */
public class UploadJobView {

    public interface UploadJobListener {
        void onAddPictureClick();

        void onSubmit(String taskName);

        void onPictureRemoved(int position);

        void onApplyPayment();
    }

    private UploadJobListener listener;
    private EditText taskNameEdit;
    private TextView paymentText;
    private PictureStrip pictureStrip;

    public UploadJobView(Activity activity, Window window, String pid, String pname) {
        ((TextView) window.findViewById(R.id.upload_job_project_name)).setText(pname);
        ((TextView) window.findViewById(R.id.upload_job_project_id)).setText("需求编号：" + (pid == null ? "" : pid));
        taskNameEdit = (EditText) window.findViewById(R.id.upload_job_task_name);
        paymentText = (TextView) window.findViewById(R.id.upload_job_payment);
        // Removals are reported by position so the listener can drop the same entry from its own
        // list of paths and keep it aligned with the strip.
        pictureStrip = new PictureStrip(activity, (LinearLayout) window.findViewById(R.id.upload_job_pictures), new PictureStrip.RemoveListener() {
            @Override
            public void onRemoved(int position) {
                if (listener != null) {
                    listener.onPictureRemoved(position);
                }
            }
        });
        window.findViewById(R.id.upload_job_add_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddPictureClick();
                }
            }
        });
        window.findViewById(R.id.upload_job_payment_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onApplyPayment();
                }
            }
        });
        window.findViewById(R.id.upload_job_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or whitespace-only name shows a toast and stops; with no listener set,
                // a valid name is silently dropped.
                String taskName = taskNameEdit.getText().toString().trim();
                if (TextUtils.isEmpty(taskName)) {
                    ToastUtil.show("请输入作业名称");
                } else if (listener != null) {
                    listener.onSubmit(taskName);
                }
            }
        });
    }

    public void setListener(UploadJobListener listener) {
        this.listener = listener;
    }

    /**
     * 显示是否申请付款
     */
    public void showPaymentStatus(String status) {
        // Only sets the text; the payment choice itself is kept by the caller, which calls this
        // after handling onApplyPayment.
        paymentText.setText(status);
    }

    /**
     * The activity argument is unused; the strip keeps the activity passed to the constructor.
     */
    public void addPicture(String path, Activity activity) {
        pictureStrip.add(path);
    }
}
