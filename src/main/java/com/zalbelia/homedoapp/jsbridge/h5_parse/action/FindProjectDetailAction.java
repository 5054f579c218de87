/*
 * Opens a project's detail screen and passes the bean's project id under "id". No login is
 * required, and no other field of the bean is read.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.business.findproject.activity.FindProjectDetailActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 项目详情 H5跳转
 */

public class FindProjectDetailAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean bean) {
        Intent intent = new Intent(context,FindProjectDetailActivity.class);
        intent.putExtra("id",bean.getProjectid());
        context.startActivity(intent);
    }
}
