/*
 * Opens the cooperation application screen; the bean's contents are not used.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.business.adsystem.activity.ApplyCooperationActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

public class AdSystemCooperateAction implements IH5ClickAction {

    @Override
    public void action(Context mContext, H5Bean mH5Bean) {
        mContext.startActivity(new Intent(mContext, ApplyCooperationActivity.class));
    }
}
