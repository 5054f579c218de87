/*
 * Opens MyRedPackageActivity for a red-packet click. It ignores the bean and does no login check
 * before starting.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.member.MyRedPackageActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 点击红包的action
 */

public class RedPackageAction implements IH5ClickAction {

    @Override
    public void action(Context context, H5Bean h5Bean) {
            Intent intent= new Intent(context, MyRedPackageActivity.class);
            context.startActivity(intent);
    }
}
