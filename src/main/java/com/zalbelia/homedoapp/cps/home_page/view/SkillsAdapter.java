/*
 * Shows a service provider's work history in a list: the constructor finds the list view in the
 * given root view and attaches this adapter to it, and bindItem puts each entry's fields into the
 * row holder.
 */
package com.zalbelia.homedoapp.cps.home_page.view;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.cps.home_page.bean.WorkexpData;
import com.zalbelia.homedoapp.cps.need.adapter.RecordItemAdapter;

/**
 * 技能展示：服务方的工作经历列表
 */
public class SkillsAdapter extends RecordItemAdapter<WorkexpData.WorkExperienceItem> {

    public SkillsAdapter(Activity activity, View rootView) {
        super(activity);
        // rootView must contain a view with id cps_list_view; if it does not, findViewById returns
        // null and setAdapter throws NullPointerException.
        ListView listView = (ListView) rootView.findViewById(R.id.cps_list_view);
        listView.setAdapter(this);
    }

    @Override
    protected void bindItem(ItemHolder holder, WorkexpData.WorkExperienceItem item) {
        holder.set(holder.title, item.getCompany());
        holder.set(holder.status, item.getPosition());
        holder.set(holder.content, item.getDescription());
        // String concatenation turns a null start or end time into the text "null", for example
        // "null ~ 2020".
        holder.set(holder.time, item.getStartTime() + " ~ " + item.getEndTime());
        holder.set(holder.amount, "");
    }
}
