/*
 * Backs a checkbox list for the values of one filter group, tracked as a private list of name and
 * checked pairs. setFilterData rebuilds that list from the group and pre-checks the values named
 * in a space-separated string. getSelectedString writes the checked names back in the same
 * space-separated form. A click toggles one entry and, for single-choice groups, clears all the
 * others.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.search.FilterData;
import com.zalbelia.homedoapp.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsFilterValueAdapter extends BaseAdapter {
    /**
     * Selection mode of the current group. It is null until setFilterData runs, and checkCb then
     * treats the group as multi-choice.
     */
    private FilterData.FilterType mFilterType;
    private List<SelectItem> list = new ArrayList<>();
    private Context context;
    /**
     * Group name captured by setFilterData and returned by getItemName.
     */
    private String name;

    public GoodsFilterValueAdapter(Context context) {
        this.context = context;
    }

    /**
     * Flips the entry at position. Other entries are cleared only when the entry goes from
     * unchecked to checked in a SINGLE group, so unchecking the only checked entry leaves none
     * checked.
     */
    private void checkCb(int position) {
        boolean isChecked = list.get(position).isSelected();
        list.get(position).setSelected(!isChecked);
        if (!isChecked && FilterData.FilterType.SINGLE == mFilterType) {
            int i = 0;
            for (SelectItem item : list) {
                if (position != i) {
                    item.setSelected(false);
                }
                i++;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the item list from the values' names and marks those that exactly match an entry in
     * selectString.
     */
    private void getItemList(List<FilterData.SelectionItem> l, String[] selectString) {
        list.clear();
        for (FilterData.SelectionItem value : l) {
            String str = value.getName();
            SelectItem selectItem = new SelectItem();
            selectItem.setValue(str);
            selectItem.setSelected(false);
            if (selectString != null) {
                for (String selectStr : selectString) {
                    if (str.equals(selectStr)) {
                        selectItem.setSelected(true);
                        break;
                    }
                }
            }
            list.add(selectItem);
        }
    }

    /**
     * Splits on single spaces. Empty or null input yields null, which getItemList treats as no
     * preselection.
     */
    private String[] getSelectedList(String selectedStr) {
        if (TextUtils.isEmpty(selectedStr)) {
            return null;
        }
        return selectedStr.split(" ");
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public String getItemName() {
        return name;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.view_item_value_filter_list, null);
            holder = new Holder();
            holder.mSelectCB = (CheckBox) convertView.findViewById(R.id.select_item);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        String str = list.get(position).getValue();
        holder.mSelectCB.setText(str);
        // The checked state is set from the model on each bind, because a recycled view still
        // carries the previous row's state.
        holder.mSelectCB.setChecked(list.get(position).isSelected());
        // The listener is replaced on each bind so it uses the row's current position.
        holder.mSelectCB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCb(position);
            }
        });
        return convertView;
    }

    /**
     * Does nothing when the group is null or has no values, which leaves the previous list, name
     * and type in place.
     */
    public void setFilterData(FilterData.FilterItem item, String strProperty) {
        if (item == null) {
            return;
        }
        if (item.getValue() == null || item.getValue().size() == 0) {
            return;
        }
        this.name = item.getName();
        // The list is rebuilt from the group's values, marking those named in strProperty.
        getItemList(item.getValue(), getSelectedList(strProperty));
        mFilterType = item.getSelectType();
        notifyDataSetChanged();
    }

    /**
     * Joins the checked names with spaces. A space follows each checked name unless that name sits
     * in the last position of the whole list. Example: entries [a checked, b, c checked] give "a
     * c".
     */
    public String getSelectedString() {
        StringBuilder builder = new StringBuilder();
        int i = 0;
        for (SelectItem item : list) {
            if (item.isSelected) {
                LogUtil.e("filter", "----" + item.getValue() + "已选择");
                builder.append(item.getValue());
                if (i + 1 < list.size()) {
                    builder.append(" ");
                }
            }
            i++;
        }
        LogUtil.e("filter", "----" + builder.toString());
        return builder.toString();
    }

    private class Holder {
        private CheckBox mSelectCB;
    }

    /**
     * Display name and checked flag for one value row; these are the state the checkboxes show and
     * the clicks change.
     */
    private class SelectItem {
        private String value;
        private boolean isSelected;

        public SelectItem() {
        }

        public SelectItem(String value, boolean isSelected) {
            this.value = value;
            this.isSelected = isSelected;
        }

        public String getValue() {
            return value;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }

}
