/*
 * Backs a multi-select list of job types. setData fills the rows, and getView binds each row's
 * CheckBox to whether its id string is in the caller's selectedIds. Clicks add or remove that id
 * directly in the same list, so the caller reads the selection from its own list without any
 * callback.
 */
package com.zalbelia.homedoapp.cps.release.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.BuildingTypeData;

import java.util.ArrayList;
import java.util.List;

/**
 * 工种多选列表：选中的工种id（字符串）直接记在调用方传入的列表中
 */
public class JobAdapter extends BaseAdapter {

    private Activity activity;
    private List<String> selectedIds;
    /**
     * Own copy of the rows; setData replaces its contents instead of keeping the passed list.
     */
    private List<BuildingTypeData.DataBean> jobs = new ArrayList<>();

    public JobAdapter(Activity activity, List<String> selectedIds) {
        this.activity = activity;
        this.selectedIds = selectedIds;
    }

    public void setData(List<BuildingTypeData.DataBean> list) {
        jobs.clear();
        if (list != null) {
            jobs.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return jobs.size();
    }

    @Override
    public BuildingTypeData.DataBean getItem(int position) {
        return jobs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_cps_check, parent, false);
        }
        // The id is turned into a string so it matches the String entries of selectedIds. The
        // checked state is set on every bind because a recycled convertView still shows the
        // previous row's state.
        final String jobId = "" + getItem(position).getId();
        final CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.cps_check_item);
        checkBox.setText(getItem(position).getName());
        checkBox.setChecked(selectedIds != null && selectedIds.contains(jobId));
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no list, nothing is checked and clicks change nothing; the contains check
                // below keeps each id in the list at most once.
                if (selectedIds == null) {
                    return;
                }
                if (checkBox.isChecked()) {
                    if (!selectedIds.contains(jobId)) {
                        selectedIds.add(jobId);
                    }
                } else {
                    selectedIds.remove(jobId);
                }
            }
        });
        return convertView;
    }
}
