/*
 * Binds the work-experience entries from personnel details into read-only rows showing company,
 * period, monthly pay, job and description, with the edit control always hidden.
 */
package com.zalbelia.homedoapp.business.findsomeone.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findsomeone.bean.PersonnelDetailBean;

public class ProjectExperienceAdapter extends CommonRecyclerAdapter<PersonnelDetailBean.RemoteWorkExpRespList> {
    public ProjectExperienceAdapter(Context context, int layoutId) {
        super(context, null, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, PersonnelDetailBean.RemoteWorkExpRespList item) {
        // A null entry is skipped, which leaves the row's views untouched.
        if (item == null) {
            return;
        }

        holder.setViewVisibilityOrGoneStatus(R.id.edit, false);

        StringBuilder sb = new StringBuilder();
        sb.append(item.getStartTime());
        sb.append(" - ");
        // An empty end time means the job is ongoing, so a start "S" with no end shows "S - 至今".
        if (TextUtils.isEmpty(item.getEndTime())) {
            sb.append("至今");
        } else {
            sb.append(item.getEndTime());
        }

        // Pay falls back to "--元/月" when the salary is empty or equals "无"; a salary of "5000"
        // shows as "5000元/月".
        String str = "--元/月";
        if (!TextUtils.isEmpty(item.getSalary())) {
            if (!TextUtils.equals("无", item.getSalary())) {
                str = item.getSalary() + "元/月";
            }
        }
        holder.setText(R.id.company, item.getCompanyName())
                .setText(R.id.time, sb.toString())
                .setText(R.id.money, str)
                .setText(R.id.job, item.getJobName())
                .setText(R.id.work_info, item.getJobDescription());
    }
}
