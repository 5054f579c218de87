/*
 * Renders a titled row with two radio buttons and records which option was last checked. getView
 * inflates the layout once and caches the ViewHolder. bindData sets the texts and installs check
 * listeners that store the chosen option's text in checkedContent and forward it to the matching
 * optional callback. It then checks the first button if nothing has been recorded yet, and callers
 * read the selection through getCheckedContent.
 */
package com.zalbelia.homedoapp.view.member.form;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.adapter.AbsViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.AbsChildItem;

/**
 * 带标题和两个单选按钮的子项
 */
public class ChildItemRadiuGroup extends AbsChildItem {
    private String title;
    private String radBtn1;
    private String radBtn2;

    private ViewHolder holder;
    private RadBtn1Checked radBtn1Listener;
    private RadBtn2Checked radBtn2Listener;

    /**
     * Text of the last button that became checked. It is null until a button is first checked, and
     * unchecking a button does not clear it.
     */
    private String checkedContent;

    /**
     * Leaves both option texts null until setRadBtn1 and setRadBtn2 are called.
     */
    public ChildItemRadiuGroup(String title) {
        setTitle(title);
    }

    /**
     * @param title   标题
     * @param radBtn1 第一个选项文字
     * @param radBtn2 第二个选项文字
     */
    public ChildItemRadiuGroup(String title, String radBtn1, String radBtn2) {
        this.title = title;
        this.radBtn1 = radBtn1;
        this.radBtn2 = radBtn2;
    }

    @Override
    public Object getChildItem() {
        return getTitle();
    }

    @Override
    public void setChildItem(Object object) {
        // The object must be a String; any other type makes the cast throw ClassCastException.
        setTitle((String) object);
    }

    @Override
    public View getView(Context mContext, boolean isLastChild, View convertView, ViewGroup parent) {
        if (holder == null) {
            View inflate = View.inflate(mContext, R.layout.view_item_radiu_group, null);
            holder = new ViewHolder(inflate);
        }
        bindData(mContext, holder, isLastChild);
        return holder.continer;
    }

    protected void bindData(Context mContext, ViewHolder holder, boolean isLastChild) {
        holder.titleTv.setText(getTitle());
        holder.radBtn1View.setText(radBtn1);
        holder.radBtn2View.setText(radBtn2);

        // Listeners are replaced on every bind and read the current fields when they fire, so
        // callbacks registered after binding are still used.
        holder.radBtn1View.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the transition to checked is handled; any unchecked event is ignored.
                if (isChecked) {
                    if (radBtn1Listener != null) {
                        radBtn1Listener.checked(radBtn1);
                    }
                    checkedContent = radBtn1;
                }
            }
        });
        holder.radBtn2View.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (radBtn2Listener != null) {
                        radBtn2Listener.checked(radBtn2);
                    }
                    checkedContent = radBtn2;
                }
            }
        });

        // Runs after the listeners are installed, so when this changes the button from unchecked,
        // radBtn1Listener is called and checkedContent becomes radBtn1. If radBtn1 is null or
        // empty, checkedContent stays empty afterwards.
        if (TextUtils.isEmpty(checkedContent)) {
            holder.radBtn1View.setChecked(true);
        }
    }

    /**
     * Looks up the title and both radio buttons once from the inflated layout.
     */
    protected class ViewHolder extends AbsViewHolder {
        TextView titleTv;
        RadioButton radBtn1View;
        RadioButton radBtn2View;

        public ViewHolder(View mView) {
            super(mView);
            titleTv = (TextView) mView.findViewById(R.id.tv_title);
            radBtn1View = (RadioButton) mView.findViewById(R.id.rad_btn1);
            radBtn2View = (RadioButton) mView.findViewById(R.id.rad_btn2);
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public void setRadBtn1(String radBtn1) {
        this.radBtn1 = radBtn1;
    }

    public void setRadBtn2(String radBtn2) {
        this.radBtn2 = radBtn2;
    }


    public void setRadBtn1Listener(RadBtn1Checked radBtn1Listener) {
        this.radBtn1Listener = radBtn1Listener;
    }

    public void setRadBtn2Listener(RadBtn2Checked radBtn2Listener) {
        this.radBtn2Listener = radBtn2Listener;
    }


    public String getCheckedContent() {
        return checkedContent;
    }

    /**
     * Two separate callback types, one per button, each receiving the text of the option that
     * became checked.
     */
    public interface RadBtn1Checked {
        void checked(String content);
    }

    public interface RadBtn2Checked {
        void checked(String content);
    }
}
