/*
 * Binds each project-experience entry of a résumé to a row: project name, role, description, and a
 * time range built from the start and end times. A null entry leaves the row unchanged.
 */
package com.zalbelia.homedoapp.business.findsomeone.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findsomeone.bean.PersonnelDetailBean;

public class WorkExperienceAdapter extends CommonRecyclerAdapter<PersonnelDetailBean.ResumeProjectExpResps> {

    public WorkExperienceAdapter(Context context, int layoutId) {
        super(context, null, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, PersonnelDetailBean.ResumeProjectExpResps item) {

        if(item == null){
            return;
        }

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(item.getStartTime());
        stringBuilder.append(" - ");

        // An empty or null end time means the project is ongoing, so 2018.01 with no end gives
        // 2018.01 - 至今.
        if(TextUtils.isEmpty(item.getEndTime())){
            stringBuilder.append("至今");
        } else{
            stringBuilder.append(item.getEndTime());
        }


        // setText returns the holder, which allows the chained calls.
        holder.setText(R.id.company, item.getProjectName())
                .setText(R.id.time, stringBuilder.toString())
                .setText(R.id.job, item.getProjectRole())
                .setText(R.id.resume_info, item.getProjectDescription());



    }
}
