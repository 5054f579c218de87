/*
 * Opens the internal home page screen. The bean's value is passed as "url" and its title as
 * "title", both copied without any checks.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.inside_Purchase.InternalHomePageActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 内部功能点 H5 跳转
 */

public class EntryInternal implements IH5ClickAction {

    @Override
    public void action(Context context, H5Bean bean) {
        Intent intent = new Intent(context, InternalHomePageActivity.class);
        intent.putExtra("url", bean.getValue());
        intent.putExtra("title", bean.getTitle());
        context.startActivity(intent);
    }
}
