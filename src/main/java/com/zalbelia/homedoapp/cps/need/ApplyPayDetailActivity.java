/*
 * Shows one payment application for confirmation, taking the application id, project id, project
 * name and user role from the launching intent's extras. On create and on every resume it fetches
 * the payment detail with PayDetailRequest, keeps a loading dialog up until that request succeeds
 * or fails, and hands the result to PayDetailView. PayDetailView calls back through
 * PayDetailListener: confirm posts an ApplyConfirmRequest and opens the success screen, send-back
 * opens BackReasonActivity, online payment opens PayOnLineActivity and picture taps open a
 * preview. The activity stores itself in a static field so that the success and send-back screens
 * can finish it.
 */
package com.zalbelia.homedoapp.cps.need;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.need.bean.ApplyConfirmData;
import com.zalbelia.homedoapp.cps.need.view.PayDetailView;
import com.zalbelia.homedoapp.cps.net.need.payment.ApplyConfirmRequest;
import com.zalbelia.homedoapp.cps.net.need.payment.PayDetailInfo;
import com.zalbelia.homedoapp.cps.net.need.payment.PayDetailRequest;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.http.cps.pay.PayRequestData;

public class ApplyPayDetailActivity extends BlueTitleActivity implements PayDetailView.PayDetailListener {

	// Kept so that later screens can close this one.
	public static Activity currentActivity = null;
	private TextView projectNameView;
	private TextView projectIdView;
	/**
	 * Created in initComponents, which must run before loadPayDetail shows it.
	 */
	private LoadingDialog loadingDialog;
	private PayDetailView payDetailView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is passed in here, before initComponents looks up views by id.
		this.setupActivity(savedInstanceState, R.layout.activity_apply_pay_detail);
		initComponents();
		// Must follow initComponents, because loadPayDetail shows loadingDialog and its callback
		// uses payDetailView, and both are created there.
		loadPayDetail();
	}

	private void loadPayDetail() {
		// Both the success and the failure callbacks dismiss the dialog, so it is not left showing
		// either way.
		loadingDialog.show();
		PayDetailRequest request = new PayDetailRequest(this);
		request.setListener(new BaseHttpRequest.IRequestListener<PayDetailInfo>() {
			@Override
			public void onSuccess(PayDetailInfo payDetailInfo) {
				payDetailView.showPayDetail(payDetailInfo);
				loadingDialog.dismiss();
			}

			@Override
			public void onFailed(String response, int code) {
				ToastUtil.show(response);
				loadingDialog.dismiss();
			}
		});
		// The application id ("id") and project id ("pid") extras sent here are the same two
		// values that onConfirm and onSendBack use to identify the application.
		request.send(getIntent().getStringExtra("id"),getIntent().getStringExtra("pid") );
	}

	private void initComponents() {
		// Set before anything else so that ApplyPaymentSuccessActivity and BackReasonActivity can
		// finish this screen later.
		currentActivity = ApplyPayDetailActivity.this;
		initTextViews();
		loadingDialog = DialogUtil.createLoadingDialog(this);
        Window window = getWindow();
		// PayDetailView gets the window and the "userRole" extra, and its user actions come back
		// to this activity through the listener set on the next line.
		payDetailView = new PayDetailView(this, window, getIntent().getStringExtra("userRole"));
		payDetailView.setPayDetailListener(this);

	}

	private void initTextViews() {
		projectNameView = (TextView)findViewById(R.id.project_name);
		projectIdView = (TextView)findViewById(R.id.project_id);
		projectNameView.setText(getIntent().getStringExtra("pName"));
		// Shows the same "pid" value that is sent with the detail request.
		projectIdView.setText(getIntent().getStringExtra("pid"));
	}

	@Override
	protected void onLoginSuccess() {
		// The title is set in the login-success hook of BlueTitleActivity rather than in onCreate.
		this.setTitleText("付款申请确认");
	}

	@Override
	public void onPicturePreview(String url) {
		// Opens the tapped picture, passing its url under the "picpath" key that
		// AuditingWorkActivity also uses.
		Intent intent = new Intent(ApplyPayDetailActivity.this, PicPreviewActivity.class);
		intent.putExtra("picpath", url);
		startActivity(intent);
	}

	@Override
	public void onConfirm() {
		ApplyConfirmRequest request = new ApplyConfirmRequest(ApplyPayDetailActivity.this);
		request.setListener(new BaseHttpRequest.IRequestListener() {
			@Override
			public void onSuccess(Object o) {
				// This screen is not finished here; ApplyPaymentSuccessActivity finishes it
				// through currentActivity when the user leaves the success screen.
				Intent intent = new Intent(ApplyPayDetailActivity.this,ApplyPaymentSuccessActivity.class);
				startActivity(intent);

			}

			@Override
			public void onFailed(String response, int code) {
   				ToastUtil.show(response);
			}
		});
		ApplyConfirmData data = new ApplyConfirmData();
		data.setApplyId(getIntent().getStringExtra("id"));
		data.setPid(getIntent().getStringExtra("pid"));
		// The request body is the JSON of ApplyConfirmData holding the application id and project
		// id.
		request.send(new Gson().toJson(data));
	}

	@Override
	public void onSendBack() {
		Intent intent = new Intent(ApplyPayDetailActivity.this, BackReasonActivity.class);
		// Forwards the three identifying extras; BackReasonActivity uses "id" for its request.
		intent.putExtra("id", getIntent().getStringExtra("id"));
		intent.putExtra("pid", getIntent().getStringExtra("pid"));
		intent.putExtra("pName", getIntent().getStringExtra("pName"));
		startActivity(intent);
	}

	@Override
	public void onPayOnline(PayDetailInfo payDetailInfo) {
		// Built from the detail currently shown, so the project id, amount and bind id match what
		// the user saw.
		PayRequestData payRequestData = new PayRequestData();
		payRequestData.setPid(payDetailInfo.getPid());
		payRequestData.setAmount(payDetailInfo.getAmount());
		payRequestData.setPbindId(payDetailInfo.getPbindId());
		Intent intent = new Intent(this, PayOnLineActivity.class);
		intent.putExtra("pay.data", payRequestData);
		intent.putExtra("is.shenqing",true);
		startActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs the detail request on every resume, so the detail is refreshed when the user
		// returns from a screen opened here; onResume also runs after onCreate on first start.
		loadPayDetail();
	}

}
