/*
 * Feedback form. FeedbackView collects a name and content and calls onSubmit. onSubmit wraps them
 * in a FeedbackData with fixed placeholder fields and sends it through FeedbackSubmitter. Success
 * shows a screen-wide dialog built from img_common_dialog, and failure shows the error as a toast.
 * No dialog is shown while the request is in flight.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.user_page.bean.FeedbackData;
import com.zalbelia.homedoapp.user_page.request.FeedbackSubmitter;
import com.zalbelia.homedoapp.user_page.view.FeedbackView;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.ScreenUtil;

/**
 * 意见反馈页面
 */
public class FeedbackActivity extends TitleActivity implements FeedbackView.Listener {

	private Dialog loadingDialog;
	/**
	 * Set to the activity in onCreate so the submitter's callbacks can inflate and build the
	 * success dialog.
	 */
	private Context context;

	@Override
	protected void initTitleBar() {
		setTitleText(getString(R.string.advice_feedback));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.initActivity(savedInstanceState, R.layout.activity_feedback);

		initFeedbackView();
		TitleBarUtil.setPageTitle(this, "意见反馈");
		context=this;
        LogUtil.debug("页面", "意见反馈");

    }

	private void initFeedbackView() {
		// The view is not kept in a field; only its listener link back to this activity is needed.
		new FeedbackView(this, getWindow()).setListener(this);
	}

	@Override
	public void onSubmit(String name, String content) {
		FeedbackSubmitter submitter = new FeedbackSubmitter(this);
		FeedbackData data = new FeedbackData();
		// Only name and content come from the user. id, pictures, phone and email are sent as
		// empty strings, and userType is always "member".
		data.setId("");
		data.setUserType("member");

		data.setName(name);
		data.setContent(content);

		data.setPictures("");
		data.setPhone("");
		data.setEmail("");

		submitter.submit(data);
		submitter.setListener(new FeedbackSubmitter.Listener() {
			@Override
			public void onSuccess(String msg) {
				View view = LayoutInflater.from(context).inflate(R.layout.img_common_dialog, null);
				// Despite the field name, this holds the success dialog. It is created anew on
				// each successful submit, sized to the screen width with wrap-content height.
				loadingDialog=new Dialog(context, R.style.Translucent_NoTitle_Dialog);
				loadingDialog.setContentView(view,new ViewGroup.LayoutParams(ScreenUtil.getScreenWidth(context),
						ViewGroup.LayoutParams.WRAP_CONTENT));
				if (!(loadingDialog instanceof Dialog)) {
					loadingDialog.show();
				} else {
					VdsAgent.showDialog(loadingDialog);
				}

			}

			@Override
			public void onFailed(String errorMessage, int errorCode) {
				// On failure the form is left as it is, so the user can submit again.
				ToastUtil.showToast(errorMessage);
			}
		});
	}
}
