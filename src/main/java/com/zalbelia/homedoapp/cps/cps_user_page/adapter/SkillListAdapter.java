/*
 * Shows skills as a list of check boxes and keeps the ids of the checked skills in the list the
 * caller passed in, so the caller reads its own list for the result rather than asking the
 * adapter. setData copies the items into an internal list and redraws. getView then restores each
 * box from the shared id list and updates that list on every click. Rows are recycled, so each
 * box's checked state is always rebuilt from the id list and never taken from the reused view.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.cps.cps_user_page.data.SkillData;

import java.util.ArrayList;
import java.util.List;

/**
 * 工种多选列表：选中的工种id直接记在调用方传入的列表中
 */
public class SkillListAdapter extends BaseAdapter {

    public interface SkillAdapterListener {
    }

    private Activity activity;
    private List<Integer> selectedIds;
    private SkillAdapterListener listener;
    private List<SkillData.SkillItem> skills = new ArrayList<>();

    public SkillListAdapter(Activity activity, List<Integer> selectedIds) {
        this.activity = activity;
        // The caller's list is kept by reference and changed in place. When it is null, every box
        // shows unchecked and clicks change nothing.
        this.selectedIds = selectedIds;
    }

    public void setListener(SkillAdapterListener listener) {
        this.listener = listener;
    }

    public void setSkillAdapterListener(SkillAdapterListener listener) {
        setListener(listener);
    }

    /**
     * Copies the entries, so later changes to the caller's list show only after setData is called
     * again. A null list empties the adapter.
     */
    public void setData(List<SkillData.SkillItem> list) {
        skills.clear();
        if (list != null) {
            skills.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return skills.size();
    }

    @Override
    public SkillData.SkillItem getItem(int position) {
        return skills.get(position);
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
        final Integer skillId = getItem(position).getSkillId();
        final CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.cps_check_item);
        checkBox.setText(getItem(position).getName());
        // Set on every bind because a recycled view still carries the previous row's check state.
        checkBox.setChecked(selectedIds != null && selectedIds.contains(skillId));
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIds == null) {
                    return;
                }
                if (checkBox.isChecked()) {
                    // The contains check keeps each id at most once, even if the same skill
                    // appears twice in the data.
                    if (!selectedIds.contains(skillId)) {
                        selectedIds.add(skillId);
                    }
                } else {
                    // skillId is a boxed Integer, so this calls remove(Object) and drops the id
                    // value itself, not the element at that index. For example, id 3 is removed
                    // wherever it sits, rather than the entry at position 3.
                    selectedIds.remove(skillId);
                }
            }
        });
        return convertView;
    }
}
