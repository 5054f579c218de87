/*
 * Opens the VIP charge screen for finding work, with no extras and no login check. The bean's
 * contents are not used.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.business.findproject.activity.VipChargeActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**进入找活充值页面
 */

public class FindWorkMemberChargeAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean bean) {
        Intent intent = new Intent(context, VipChargeActivity.class);
        context.startActivity(intent);
    }
}
