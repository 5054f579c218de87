/*
 * Opens the recharge record screen for a logged-in user, telling it whether the account's ZJB flag
 * is open. Users who are not logged in are sent to login.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.member.RechargeRecordActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 充值，未登录时跳转到登录
 */
public class ToRechargeAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean h5Bean) {
        // The login check comes first, so the user info flag is read only for users who are logged
        // in.
        if (!AppConfig.getInstance(context).isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        Intent intent = new Intent(context, RechargeRecordActivity.class);
        // The flag is read from UserInfoConfig on each tap, so it reflects the latest stored user
        // info.
        intent.putExtra(RechargeRecordActivity.IS_ZJB, UserInfoConfig.getInstance(context).getIsOpenZJB());
        context.startActivity(intent);
    }
}
