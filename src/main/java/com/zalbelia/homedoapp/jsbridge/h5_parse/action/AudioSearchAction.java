/*
 * Opens ExpressSearchActivity for a logged-in user and LoginActivity otherwise; the bean is not
 * read.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.member.ExpressSearchActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

public class AudioSearchAction implements IH5ClickAction{
    @Override
    public void action(Context context, H5Bean h5Bean) {
        // Login state is read from AppConfig at click time. LoginActivity gets no extras, so after
        // logging in the user has to click again to reach the search screen.
        if (AppConfig.getInstance(context).isLogin()) {
            Intent intent = new Intent(context, ExpressSearchActivity.class);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }

    }
}
