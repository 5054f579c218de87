/*
 * Opens the activity map screen, passing the bean's title, address, times, status and coordinates
 * as intent extras.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.business.activitymodule.activity.MyActivityMapActivty;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

public class ActivityMapAction implements IH5ClickAction{

	@Override
	public void action(Context mContext, H5Bean mH5Bean) {
		Intent activityMapIntent = new Intent(mContext, MyActivityMapActivty.class);
        activityMapIntent.putExtra("title", mH5Bean.getTitle());
        activityMapIntent.putExtra("address", mH5Bean.getAddress());
        activityMapIntent.putExtra("startTime", mH5Bean.getStartTime());
        activityMapIntent.putExtra("endTime", mH5Bean.getEndTime());
        activityMapIntent.putExtra("activityStatus", mH5Bean.getActivityStatus());
        // The extra key is spelled longtitude, so the receiver must read that exact key.
        activityMapIntent.putExtra("longtitude", mH5Bean.getLongitude());
        activityMapIntent.putExtra("latitude", mH5Bean.getLatitude());
		mContext.startActivity(activityMapIntent);
	}
}
