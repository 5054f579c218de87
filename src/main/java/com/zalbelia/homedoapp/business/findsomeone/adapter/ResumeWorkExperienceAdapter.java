/*
 * Binds the work-experience entries of a résumé being edited into rows of company, job,
 * description, period and monthly pay. Taps on each row's edit control go to the inherited item
 * click listener with the bound entry.
 */
package com.zalbelia.homedoapp.business.findsomeone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findsomeone.bean.AddResumeBean;

public class ResumeWorkExperienceAdapter extends CommonRecyclerAdapter<AddResumeBean.WorkExpReqList> {
    public ResumeWorkExperienceAdapter(Context context, int layoutId) {
        super(context, null, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final AddResumeBean.WorkExpReqList item) {
        // A null entry is skipped, which leaves the row and its edit handler as they were.
        if (item == null) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(item.getStartTime());
        sb.append(" - ");
        // An empty end time shows as ongoing, so a start "S" gives "S - 至今".
        if (TextUtils.isEmpty(item.getEndTime())) {
            sb.append("至今");
        } else {
            sb.append(item.getEndTime());
        }


        // The salary is shown as given with "元/月" appended, and, unlike the personnel-detail rows,
        // there is no placeholder for an empty value.
        holder.setText(R.id.company, item.getCompanyName())
                .setText(R.id.job, item.getJobName())
                .setText(R.id.work_info, item.getJobDescription())
                .setText(R.id.time, sb.toString())
                .setText(R.id.money, item.getSalary() + "元/月");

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
