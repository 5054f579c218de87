/*
 * Opens the ad system main screen on its first position, ignoring the bean's contents.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.business.adsystem.activity.AdSystemMainActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

public class AdSystemHomeAction implements IH5ClickAction {

    @Override
    public void action(Context mContext, H5Bean mH5Bean) {
        Intent AdSystemMainIntent = new Intent(mContext, AdSystemMainActivity.class);
        // Position 0 is passed as the extra "position"; here it is always 0.
        AdSystemMainIntent.putExtra("position", 0);
        mContext.startActivity(AdSystemMainIntent);
    }
}
