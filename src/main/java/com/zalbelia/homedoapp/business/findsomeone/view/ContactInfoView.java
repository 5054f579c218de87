/*
 * Shows five contact fields found in a window's content: name, phone, QQ, email and WeChat. The
 * fields are bound once at construction, and setInfo overwrites a field only when its new value is
 * non-empty.
 */
package com.zalbelia.homedoapp.business.findsomeone.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

public class ContactInfoView {
    private Context context;
    private TextView name, phone, qq, email, wechat;

    /**
     * The window's layout must contain all five ids. The context is stored but not read by the
     * methods here.
     */
    public ContactInfoView(Context context, Window view) {
        this.context = context;
        initView(view);
    }

    private void initView(Window view) {
        name = view.findViewById(R.id.name);
        phone = view.findViewById(R.id.phone);
        qq = view.findViewById(R.id.qq);
        email = view.findViewById(R.id.email);
        wechat = view.findViewById(R.id.wechat);
    }

    public void setInfo(String nameStr, String phoneStr, String qqStr, String emailStr, String wechatStr) {
        // A null or empty value leaves the field's current text, so a later call cannot blank out
        // a field.
        if (!TextUtils.isEmpty(nameStr)) {
            name.setText(nameStr);
        }

        if (!TextUtils.isEmpty(phoneStr)) {
            phone.setText(phoneStr);
        }

        if (!TextUtils.isEmpty(qqStr)) {
            qq.setText(qqStr);
        }

        if (!TextUtils.isEmpty(emailStr)) {
            email.setText(emailStr);
        }

        if (!TextUtils.isEmpty(wechatStr)) {
            wechat.setText(wechatStr);
        }
    }
}
