/*
 * A form row showing a contact's name, phone number and address, with an optional click handler
 * and optional text styles for the name and address. getView builds the view once, attaches the
 * click listener from getClickListener, and refills the three texts on each call. The setters
 * update the stored value and, once the view exists, the matching TextView at once. The style
 * setters likewise apply their style only if the view is already built.
 */
package com.zalbelia.homedoapp.view.member.form;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.search.AbsFormChildItem;

public class ChildFormItemLocation extends AbsFormChildItem {
    private String name;
    private String phoneNum;
    private String location;
    private ViewHolder holder;
    private ContentTvStyle mUserNameTvStyle;// 姓名文本框样式
    private ContentTvStyle mContextTvStyle;// 详细地址文本框样式

    /**
     * With textSize zero, neither this style's size nor its colour is applied by the helpers
     * below.
     */
    public static class ContentTvStyle {
        /**
         * 文本框字体大小
         */
        float textSize;
        /**
         * 字体颜色
         */
        int textColor;


        public ContentTvStyle(float textSize, int textColor) {
            this.textSize = textSize;
            this.textColor = textColor;
        }
    }

    private class ViewHolder {
        View rootView;
        TextView userNameTv;
        TextView userPhoneTv;
        TextView userLocationTv;
    }

    @Override
    public Object getChildItem() {
        return null;
    }

    @Override
    public void setChildItem(Object childItem) {

    }

    public ChildFormItemLocation(String name, String phoneNum, String location) {
        this.name = name;
        this.phoneNum = phoneNum;
        this.location = location;
    }

    /**
     * Leaves name, phone and address null, so the row shows empty texts and the address view is
     * hidden until setLocation is called.
     */
    public ChildFormItemLocation(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    public ChildFormItemLocation(String name, String phoneNum, String location, View.OnClickListener listener) {
        this.name = name;
        this.phoneNum = phoneNum;
        this.location = location;
        this.setOnClickListener(listener);
    }

    /**
     * A null location hides the address view, and nothing here makes it visible again; a later
     * setLocation is what restores it.
     */
    private void fillDataToView() {
        holder.userNameTv.setText(name);
        holder.userPhoneTv.setText(phoneNum);
        holder.userLocationTv.setText(location);
        if (location == null) {
            holder.userLocationTv.setVisibility(View.GONE);
        }
    }

    @Override
    public View getView(Context context, boolean isLastChild, View convertView, ViewGroup parent) {
        if (holder == null) {
            holder = new ViewHolder();
        }

        if (holder.rootView == null) {
            View view = View.inflate(context, R.layout.view_item_form_child_location, null);
            holder.userNameTv = (TextView) view.findViewById(R.id.user_name);
            holder.userPhoneTv = (TextView) view.findViewById(R.id.user_phone);
            holder.userLocationTv = (TextView) view.findViewById(R.id.user_location);
            holder.rootView = view;
            // The listener is read once, when the view is first built.
            view.setOnClickListener(getClickListener());
        }

        fillDataToView();
        return holder.rootView;
    }


    public String getLocation() {
        return this.location;
    }

    public void setLocation(String location) {
        this.location = location;
        // Resets visibility to VISIBLE because fillDataToView may have hidden the address when it
        // was null.
        if (this.holder != null && this.holder.userLocationTv != null) {
            this.holder.userLocationTv.setVisibility(View.VISIBLE);
            this.holder.userLocationTv.setText(location);
        }
    }

    public void setName(String name) {
        this.name = name;
        if (this.holder != null && this.holder.userNameTv != null) {
            this.holder.userNameTv.setText(name);
        }
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
        if (this.holder != null && this.holder.userPhoneTv != null) {
            this.holder.userPhoneTv.setText(phoneNum);
        }
    }

    /**
     * 设置姓名文本框样式
     */
    public void setUserNameTvStyle(ContentTvStyle mUserNameTvStyle) {
        // getView does not apply styles, so a style takes effect only when this setter is called
        // after the first getView.
        this.mUserNameTvStyle = mUserNameTvStyle;
        if (this.holder != null && this.holder.userNameTv != null) {
            showUserNameTvByStyle();
        }
    }

    /**
     * 设置详细地址文本框的样式
     */
    public void setContentTvStyle(ContentTvStyle mContextTvStyle) {
        // Same rule as the name style: applied now only if the address view already exists.
        this.mContextTvStyle = mContextTvStyle;
        if (this.holder != null && this.holder.userLocationTv != null) {
            showContentTvByStyle();
        }
    }

    /**
     * 设置详细地址文本框的样式
     */
    private void showContentTvByStyle() {

        if (mContextTvStyle == null) {
            return;
        }

        showTvStyleSize(this.holder.userLocationTv, mContextTvStyle);
        showTvStyleColor(this.holder.userLocationTv, mContextTvStyle);
    }

    /**
     * 设置姓名文本框样式
     */
    private void showUserNameTvByStyle() {
        if (mUserNameTvStyle == null) {
            return;
        }

        showTvStyleSize(this.holder.userNameTv, mUserNameTvStyle);
        showTvStyleColor(this.holder.userNameTv, mUserNameTvStyle);
    }

    /**
     * The size is in scaled pixels, the default unit of TextView.setTextSize.
     */
    private void showTvStyleSize(TextView textView, ContentTvStyle style) {
        if (0 != style.textSize) {
            textView.setTextSize(style.textSize);
        }
    }

    private void showTvStyleColor(TextView textView, ContentTvStyle style) {
        if (0 != style.textSize) {
            textView.setTextColor(style.textColor);
        }
    }

    @Override
    public Object getContent() {
        return null;
    }
}
