/*
 * Shows a demand's job requirements, with a fixed placeholder when the text is null or empty, and
 * turns a tap on the open-work control into the listener's openWorkActivity call. The listener is
 * read at click time, so taps before setListener do nothing.
 */
package com.zalbelia.homedoapp.cps.need.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

/**
 * 作业要求，可进入需求的作业汇总
 */
public class WorkRequirementsView {

    public interface WorkRequirementsListener {
        void openWorkActivity();
    }

    private WorkRequirementsListener listener;

    public WorkRequirementsView(Activity activity, Window window, String taskDemand) {
        TextView demandText = (TextView) window.findViewById(R.id.work_requirements_content);
        demandText.setText(TextUtils.isEmpty(taskDemand) ? "暂无作业要求" : taskDemand);
        window.findViewById(R.id.work_requirements_open_work).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.openWorkActivity();
                }
            }
        });
    }

    public void setListener(WorkRequirementsListener listener) {
        this.listener = listener;
    }
}
