/*
 * Opens the cooperation case screen filtered by the bean's type value, through the screen's static
 * launcher.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;

import com.zalbelia.homedoapp.business.adsystem.activity.AdSystemCooperationCaseActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

public class AdSystemCooperateCaseAction implements IH5ClickAction {

    @Override
    public void action(Context mContext, H5Bean mH5Bean) {
        AdSystemCooperationCaseActivity.toMyProCateActivity(mContext, mH5Bean.getType());
    }
}
