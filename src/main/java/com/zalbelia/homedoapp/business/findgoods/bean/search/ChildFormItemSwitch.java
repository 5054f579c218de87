/*
 * Builds one form row with a title and a checkbox, inflated once and reused by every getView call.
 * The checked state lives in isChecked. The checkbox listener copies each change into it and
 * forwards it to an optional ICheckChangedListener. setChecked only stores the value, and
 * fillDataToView pushes it to the checkbox on the next getView; getContent returns it boxed.
 */
package com.zalbelia.homedoapp.business.findgoods.bean.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

public class ChildFormItemSwitch extends AbsFormChildItem {

    private boolean isChecked;

    private ViewHolder holder;
    private ICheckChangedListener mCheckListener;

    public ChildFormItemSwitch() {
    }

    public ChildFormItemSwitch(String title) {
        setTitle(title);
    }

    @Override
    public Object getChildItem() {
        return null;
    }

    /**
     * 填充数据到view
     */
    private void fillDataToView(ViewHolder holder, boolean islastChild) {
        holder.titleTv.setText(getTitle());
        // The change listener is already attached, so when isChecked differs from the box this
        // fires onCheckedChanged and notifies mCheckListener; an equal value fires nothing.
        holder.switchView.setChecked(isChecked);
        if (islastChild) {
            holder.dividerLine.setVisibility(View.INVISIBLE);
        } else {
            holder.dividerLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View getView(Context mContext, boolean isLastItem, View convertView, ViewGroup parent) {
        if (holder == null) {
            holder = new ViewHolder();
        }
        // the item keeps its own view and reuses it instead of convertView
        if (holder.view == null) {
            View view = View.inflate(mContext, R.layout.view_item_form_child_switch, null);
            holder.titleTv = (TextView) view.findViewById(R.id.tv_title);
            holder.switchView = (CheckBox) view.findViewById(R.id.switch_view);
            holder.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    // Keeps isChecked in step with the box, so getContent reflects taps without
                    // waiting for getView.
                    isChecked = checked;
                    if (null != mCheckListener) {
                        mCheckListener.onchanged(checked);
                    }
                }
            });
            holder.dividerLine = view.findViewById(R.id.divider_line);
            holder.view = view;
        }
        fillDataToView(holder, isLastItem);

        return holder.view;
    }

    @Override
    public Boolean getContent() {
        return this.isChecked;
    }

    @Override
    public void setChildItem(Object childItem) {
    }

    /**
     * 设置选中状态
     *
     * @param isChecked
     */
    public void setChecked(boolean isChecked) {
        // Does not touch the checkbox; the value appears at the next getView and may then trigger
        // the change callback.
        this.isChecked = isChecked;
    }

    /**
     * May be set at any time, since the callback reads this field when each change happens; null
     * turns notification off.
     */
    public void setOnSwitchChangedListener(ICheckChangedListener listener) {
        this.mCheckListener = listener;
    }

    public interface ICheckChangedListener {

        void onchanged(boolean isChecked);

    }

    private class ViewHolder {

        private View view;
        private TextView titleTv;
        private CheckBox switchView;
        private View dividerLine;

    }
}
