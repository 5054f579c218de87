/*
 * Supplies row text for a wheel from a String array, which can come from a string-array resource,
 * from a given array, or from the names in a DistuctItemData list. Every constructor uses the
 * view_wheel_textview layout with its tv text view. A separate district list, stored through
 * setDistructList, lets a selected wheel index be turned back into its data object.
 */
package com.zalbelia.homedoapp.feedback.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.DistuctItemData;

import java.util.List;

public class CommonWheelAdapter extends AbstractWheelTextAdapter {
    // items
    private String[] items;
    private List<DistuctItemData> list;

    /**
     * Constructor
     *
     * @param context the current context
     */
    public CommonWheelAdapter(Context context) {
        super(context, R.layout.view_wheel_textview, R.id.tv);
    }

    /**
     * Constructor
     *
     * @param context
     *            the current context
     * @param strResId
     *            the items resources id
     */
    public CommonWheelAdapter(Context context, int strResId) {
        super(context, R.layout.view_wheel_textview, R.id.tv);
        this.items = context.getResources().getStringArray(strResId);
    }

    public CommonWheelAdapter(Context context, String[] strResId) {
        super(context, R.layout.view_wheel_textview, R.id.tv);
        this.items = strResId;
    }

    /**
     * Replaces items only when data is non-null and non-empty; otherwise the previous items stay.
     * An entry with an empty name is left null at its index, so positions still line up with the
     * list: names a, "", c give [a, null, c].
     */
    private void covertData(List<DistuctItemData> data) {
        if (data != null && data.size() != 0) {
            String[] s = new String[data.size()];
            DistuctItemData mDistuctItemData;
            for (int i = 0; i < data.size(); i++) {
                mDistuctItemData = data.get(i);
                if(!TextUtils.isEmpty(mDistuctItemData.getDistructName())){
                    s[i] = mDistuctItemData.getDistructName();
                }
            }
            this.items = s;
        }
    }
    public void setItems(String[] relation) {
        this.items = relation;
    }

    @Override
    public CharSequence getItemText(int index) {
        // Any index at or beyond the item count yields an empty string instead of an exception.
        return index < items.length ? items[index] : "";
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    /**
     * Changes only the displayed text; the objects behind it must be passed separately to
     * setDistructList for getDistructItem to return them.
     */
    public void setDataList(List<DistuctItemData> dataList) {
        covertData(dataList);
    }

    public void setDistructList(List<DistuctItemData> dataList) {
        this.list = dataList;
    }

    /**
     * The index is compared against the displayed item count, then used to read the stored
     * district list.
     */
    public DistuctItemData getDistructItem(int currentIndex) {
        if(currentIndex<items.length){
            return list.get(currentIndex);
        }
        return null;
    }
}
