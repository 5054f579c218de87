/*
 * Binds one hourly-job detail entry per row: type name, a headcount and pay summary, and prefixed
 * requirement and job-description texts. A null entry leaves the row untouched.
 */
package com.zalbelia.homedoapp.business.findsomeone.adapter;

import android.content.Context;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findsomeone.bean.SpotWorkPostDetailBean;

/**
 * 点工详情的adapter
 */

public class SpotWorkPostDetailAdapter extends CommonRecyclerAdapter<SpotWorkPostDetailBean.JobHourlyDetailResp> {

    public SpotWorkPostDetailAdapter(Context context, int layoutId) {
        super(context, null, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final SpotWorkPostDetailBean.JobHourlyDetailResp item) {

        // Returning early skips every setText, so the views keep what they held before.
        if(item == null){
            return;
        }

        holder.setText(R.id.job, item.getTypeName());
        // For example, 3, 日结 and 200 give 3人|日结|200.
        holder.setText(R.id.remark, item.getHourlyNum()+"人|"+item.getPayWay()+"|"+item.getSalaryPackage());
        holder.setText(R.id.ability, "能力要求："+item.getRequirement());
        holder.setText(R.id.work, "工作内容："+item.getJobDescribe());



    }
}
