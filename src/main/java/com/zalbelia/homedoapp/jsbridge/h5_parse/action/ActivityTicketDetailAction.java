/*
 * Opens ticket details for the bean's activity id and ticket id through the screen's static
 * launcher.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;

import com.zalbelia.homedoapp.business.activitymodule.activity.MyTicketDetailActivty;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

public class ActivityTicketDetailAction implements IH5ClickAction{

	@Override
	public void action(Context mContext, H5Bean mH5Bean) {
		MyTicketDetailActivty.toMyTicketDetailActivty(mContext,mH5Bean.getActivityId(),mH5Bean.getTicketId());
	}
}
