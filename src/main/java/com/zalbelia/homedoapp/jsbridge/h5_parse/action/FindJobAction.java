/*
 * Opens the project power screen with no extras. The bean is ignored, so the H5 page cannot pass
 * any parameters through this action.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.business.findproject.activity.FindProjectPowerActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**需求能量页面入口跳转*/
public class FindJobAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean bean) {
        Intent intent = new Intent(context, FindProjectPowerActivity.class);
        context.startActivity(intent);
    }
}
