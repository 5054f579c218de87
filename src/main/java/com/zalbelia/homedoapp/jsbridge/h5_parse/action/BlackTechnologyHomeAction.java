/*
 * Opens BlackTechMainActivity with no extras. The bean is not read, so every element routed here
 * lands on the same home screen whatever its value or title.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.business.blacktech.activity.BlackTechMainActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/***
 * Description:黑科技首页
 */
public class BlackTechnologyHomeAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean h5Bean) {
        Intent intent = new Intent(context, BlackTechMainActivity.class);
        context.startActivity(intent);
    }
}
