/*
 * Shows the hourly-worker positions of a spot job posting, one per row. Each row has a role title,
 * a summary line of head count, pay schedule and rate, the requirement and the job description.
 * String codes are mapped to Chinese labels here, and unknown codes yield empty text. Tapping the
 * edit control hands the row's entry to the single OnEditListener set through setListener.
 */
package com.zalbelia.homedoapp.business.findsomeone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findsomeone.bean.AddSpotPostBean;

public class RecruitmentAdapter extends CommonRecyclerAdapter<AddSpotPostBean.PostJobHourlyDetailsReq> {
    private OnEditListener listener;

    public RecruitmentAdapter(Context context, int layoutId) {
        super(context, null, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, final int position, final AddSpotPostBean.PostJobHourlyDetailsReq item) {
        // A null entry is skipped, and the row keeps whatever it showed before.
        if (item == null) {
            return;
        }
        String typeName = item.getTypeName();
        String title = "";
        // Role codes "1" to "3" pick the title; any other code, or null, leaves the title empty.
        if (TextUtils.equals("1", typeName)) {
            title = "工长（代班）";
        } else if (TextUtils.equals("2", typeName)) {
            title = "大工";
        } else if (TextUtils.equals("3", typeName)) {
            title = "小工";
        }

        holder.setText(R.id.title, title);

        // For example, a head count of 3, pay code "2", salary type "3" and a maximum of 200 build
        // "3人|周结|200元/日".
        StringBuilder sb = new StringBuilder();
        sb.append(item.getHourlyNum());
        sb.append("人");
        sb.append("|");

        String payWay = item.getPayWay();
        String payway = "";
        if (TextUtils.equals("1", payWay)) {
            payway = "日结";
        } else if (TextUtils.equals("2", payWay)) {
            payway = "周结";
        } else if (TextUtils.equals("3", payWay)) {
            payway = "月结";
        } else if (TextUtils.equals("4", payWay)) {
            payway = "完工结算";
        }
        sb.append(payway);
        sb.append("|");

        // Type "1" shows the negotiable label with no amount. Types "2", "3", "4" and "6" append
        // the maximum salary with a per-hour, per-day, per-month or per-time unit, and any other
        // value appends nothing after the last bar.
        String jobSalaryType = item.getJobSalaryType();
        if (TextUtils.equals("1", jobSalaryType)) {
            sb.append("面议");
        } else if (TextUtils.equals("2", jobSalaryType)) {
            sb.append(item.getJobSalaryMax());
            sb.append("元/时");
        } else if (TextUtils.equals("3", jobSalaryType)) {
            sb.append(item.getJobSalaryMax());
            sb.append("元/日");
        } else if (TextUtils.equals("4", jobSalaryType)) {
            sb.append(item.getJobSalaryMax());
            sb.append("元/月");
        } else if (TextUtils.equals("6", jobSalaryType)) {
            sb.append(item.getJobSalaryMax());
            sb.append("元/次");
        }

        holder.setText(R.id.remark, sb.toString());
        holder.setText(R.id.job_info, "能力要求：" + item.getRequirement());
        holder.setText(R.id.work_info, "工作内容：" + item.getJobDescribe());

        holder.getView(R.id.edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the edit tap does nothing.
                if (listener != null) {
                    listener.onEditListener(item);
                }
            }
        });
    }

    /**
     * 编辑监听事件
     */
    public interface OnEditListener {
        void onEditListener(AddSpotPostBean.PostJobHourlyDetailsReq item);
    }

    /**
     * 设置编辑点击事件
     */
    public void setListener(OnEditListener listener) {
        this.listener = listener;
    }
}
