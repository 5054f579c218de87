/*
 * Form row for a delivery address on the checkout page: a first line with the receiver's name and
 * phone and an optional second line with the detailed address. The fields are set in the
 * constructor or through setters, and getView builds a new vertical row from their current values
 * each time it is called.
 */
package com.zalbelia.homedoapp.view.form;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 结算页的收货地址：收货人、电话、详细地址，点击选择地址
 */
public class AddressFormItem extends FormItem {

    private String userName;
    private String userPhone;
    private String detailAddress;

    public AddressFormItem(String userName, String userPhone, String detailAddress) {
        this.userName = userName;
        this.userPhone = userPhone;
        this.detailAddress = detailAddress;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    @Override
    public View getView(Context context, boolean isLastItem, View convertView, ViewGroup parent) {
        // A new row is built on every call and convertView is not reused, so setter changes show
        // on the next getView.
        LinearLayout row = createRow(context);
        row.setOrientation(LinearLayout.VERTICAL);
        // The phone is appended after two spaces only when non-empty; e.g. name "A" with phone
        // "123" gives "A  123", and an empty phone gives just "A".
        String nameLine = userName + (TextUtils.isEmpty(userPhone) ? "" : "  " + userPhone);
        row.addView(createText(context, nameLine, Color.parseColor("#333333"), 15));
        // The address line is left out when the address is null or empty, making the row one line
        // tall.
        if (!TextUtils.isEmpty(detailAddress)) {
            row.addView(createText(context, detailAddress, Color.parseColor("#666666"), 13));
        }
        // Whatever getItemClickListener returns is attached to the whole row.
        row.setOnClickListener(getItemClickListener());
        return row;
    }
}
