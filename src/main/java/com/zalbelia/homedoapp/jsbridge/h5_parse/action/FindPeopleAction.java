/*
 * Opens the find-someone home screen. The bean is not read, so every click reaches the same
 * starting page with no parameters and no login check.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.business.findsomeone.activity.FindSomeOneHomeActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 找人入口
 * @see FindSomeOneHomeActivity
 */

public class FindPeopleAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean bean) {
        Intent intent =new Intent(context,FindSomeOneHomeActivity.class);
        context.startActivity(intent);
    }
}
