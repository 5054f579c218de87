/*
 * Binds the project-experience entries of a résumé being edited into rows of project name, period,
 * role and description. Taps on each row's edit control, not on the whole row, go to the inherited
 * item click listener with that entry.
 */
package com.zalbelia.homedoapp.business.findsomeone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findsomeone.bean.AddResumeBean;

public class ResumeProjectExperienceAdapter extends CommonRecyclerAdapter<AddResumeBean.ProjectExpReqList> {
    public ResumeProjectExperienceAdapter(Context context, int layoutId) {
        super(context, null, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final AddResumeBean.ProjectExpReqList item) {
        // Null entries are skipped, so the row keeps its earlier content and gets no new edit
        // handler.
        if (item == null) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(item.getStartTime());
        sb.append(" - ");
        // A missing end time reads as ongoing, for example "S - 至今".
        if (TextUtils.isEmpty(item.getEndTime())) {
            sb.append("至今");
        } else {
            sb.append(item.getEndTime());
        }

        holder.setText(R.id.company, item.getProjectName())
                .setText(R.id.time, sb.toString())
                .setText(R.id.job, item.getProjectRole())
                .setText(R.id.work_info, item.getProjectDescription());

        // The handler is set on each bind, so it always refers to the entry currently shown in the
        // row.
        holder.getView(R.id.edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        });

    }
}
