/*
 * Opens PersonnelDetailActivity with the bean's resumeid as the id extra. Unlike the project
 * detail action, it does no login check.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.business.findsomeone.activity.PersonnelDetailActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * 跳到人才详情
 */

public class ResumeDetailAction implements IH5ClickAction {

    @Override
    public void action(Context context, H5Bean h5Bean) {
        Intent intent = new Intent(context, PersonnelDetailActivity.class);
        intent.putExtra("id",h5Bean.getResumeid());
        context.startActivity(intent);
    }
}
