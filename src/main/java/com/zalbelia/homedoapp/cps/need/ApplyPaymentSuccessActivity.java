/*
 * Confirmation screen shown after a payment application is confirmed, with a title bar made from
 * the layout's own back icon and title text. The back icon, the see-detail button and the system
 * back key all do the same thing: finish the payment list and payment detail screens through their
 * static currentActivity fields, then finish this one, so none of the payment flow's screens stay
 * behind it.
 */
package com.zalbelia.homedoapp.cps.need;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseActivity;

public class ApplyPaymentSuccessActivity extends BaseActivity {
	
	private Button seeDetailButton;
	private TextView titleView;
	private ImageView backImageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_payment_success);
		initViews();
	}

	private void initViews() {
		seeDetailButton = (Button)findViewById(R.id.see_detail);
        titleView = (TextView) findViewById(R.id.blue_title_middle_tv);
        backImageView = (ImageView)findViewById(R.id.blue_title_left_back_iv);
        titleView.setVisibility(View.VISIBLE);
		titleView.setText("提交成功");
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePaymentActivities();
                finish();
            }
        });
		// This button opens no new screen; it closes the flow exactly like the back icon.
		seeDetailButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closePaymentActivities();
                finish();
			}
		});


    }

	// Closes the payment screens that led here, if they are still open.
	private void closePaymentActivities() {
		// The null checks cover a screen that was never opened in this process, since each static
		// field starts as null.
		if (PaymentListActivity.currentActivity != null ) {
			PaymentListActivity.currentActivity.finish();
		}
		if (ApplyPayDetailActivity.currentActivity != null ){
			ApplyPayDetailActivity.currentActivity.finish();
		}
	}

	@Override
	public void onBackPressed() {
		// Replaces the default back behaviour so the key also closes the earlier payment screens.
		closePaymentActivities();
		finish();
	}

}
