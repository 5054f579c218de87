/*
 * Drives a two-pane picker: the left list shows category names and highlights the one last tapped,
 * and the right list shows check boxes for skills. The picker keeps no skill data beyond what it
 * is given. A category tap records the index, redraws the highlight and tells the listener, which
 * is expected to answer with showSkillItems. Check-box taps are likewise only reported: the
 * listener must update the SkillItem selection and push the items back for the change to survive a
 * redraw.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.presenter;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.cps.cps_user_page.data.SkillData;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务工种选择：左侧为工种类别，右侧为所选类别下可勾选的技能
 */
public class ServiceTypePicker {

    public interface ServiceTypeListener {
        void onCategorySelected(int pos);

        /**
         * type carries the index of the highlighted category at click time, or -1 if no category
         * has been tapped yet.
         */
        void onItemChecked(int position, int type, boolean selected);
    }

    private Activity activity;
    private ServiceTypeListener listener;
    /**
     * Both lists are owned copies that the adapters read; they are refilled in place, so the
     * adapters always point at the same objects.
     */
    private List<String> categoryNames = new ArrayList<>();
    private List<SkillData.SkillItem> skillItems = new ArrayList<>();
    /**
     * -1 means no category is highlighted. It changes only on a tap in the category list, not when
     * the names are replaced.
     */
    private int currentCategory = -1;
    private CategoryAdapter categoryAdapter;
    private SkillAdapter skillAdapter;

    public ServiceTypePicker(Activity activity, Window window) {
        this.activity = activity;
        ListView categoryList = (ListView) window.findViewById(R.id.service_type_category_list);
        ListView skillList = (ListView) window.findViewById(R.id.service_type_skill_list);
        categoryAdapter = new CategoryAdapter();
        skillAdapter = new SkillAdapter();
        categoryList.setAdapter(categoryAdapter);
        skillList.setAdapter(skillAdapter);
        categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored before the redraw so getView compares against the new index and moves the
                // highlight.
                currentCategory = position;
                categoryAdapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.onCategorySelected(position);
                }
            }
        });
    }

    public void setListener(ServiceTypeListener listener) {
        this.listener = listener;
    }

    public void setCategoryNames(List<String> names) {
        categoryNames.clear();
        categoryNames.addAll(names);
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * 显示当前类别的技能
     */
    public void showSkillItems(List<SkillData.SkillItem> items) {
        skillItems.clear();
        // A null list is treated as empty and clears the right-hand pane.
        if (items != null) {
            skillItems.addAll(items);
        }
        skillAdapter.notifyDataSetChanged();
    }

    private class CategoryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return categoryNames.size();
        }

        @Override
        public String getItem(int position) {
            return categoryNames.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled TextView when one is given. Padding and gravity are set only on
            // first creation, while text and colors are set every time because the selected row
            // may have changed.
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(activity);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(8, 32, 8, 32);
            }
            boolean selected = position == currentCategory;
            textView.setText(getItem(position));
            textView.setTextColor(selected ? 0xFF4A90E2 : 0xFF333333);
            textView.setBackgroundColor(selected ? 0xFFFFFFFF : 0xFFF5F5F5);
            return textView;
        }
    }

    private class SkillAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return skillItems.size();
        }

        @Override
        public SkillData.SkillItem getItem(int position) {
            return skillItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_cps_check, parent, false);
            }
            final CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.cps_check_item);
            checkBox.setText(getItem(position).getName());
            // The box is bound from item state on every redraw, so a click that the listener does
            // not copy into the item is undone the next time this row is drawn.
            checkBox.setChecked(getItem(position).isSelected());
            // Replaced on each bind so a recycled row reports its current position;
            // checkBox.isChecked() already holds the toggled value when onClick runs.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemChecked(position, currentCategory, checkBox.isChecked());
                    }
                }
            });
            return convertView;
        }
    }
}
