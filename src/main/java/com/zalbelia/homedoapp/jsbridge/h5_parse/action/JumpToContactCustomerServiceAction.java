/*
 * Shows a contact popup at the bottom of the screen for an H5 click when the context is an
 * activity.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;

import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.utils.CallPhoneUtil;
import com.zalbelia.homedoapp.view.popupwindow.ContactPopWidow;

/**
 * 联系客服
 */
public class JumpToContactCustomerServiceAction implements IH5ClickAction {
	@Override
	public void action(final Context context, H5Bean value) {
		// The popup needs an activity window to attach to, so with any other context nothing is
		// shown.
		if (context instanceof Activity) {
			final Activity activity = (Activity) context;
			//底部弹出框
			ContactPopWidow mContactPopWidow = new ContactPopWidow(activity);
			mContactPopWidow.setOnContactSelectedListener(new ContactPopWidow.ContactSelectedListener() {

				// Choosing customer service does nothing here.
				@Override
				public void contactCustomerService() {

				}

				@Override
				public void contactPhone() {
					// Choosing the phone option hands off to CallPhoneUtil.
					CallPhoneUtil.callPhoneService(context);
				}
			});
			mContactPopWidow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		}

	}
}
