/*
 * Shows either the user's safe phone number or a "not opened" panel, depending only on whether the
 * launching intent carries the "is_kaitong" extra. The extra's value is also the text placed in
 * the phone number view.
 */
package com.zalbelia.homedoapp.user_page;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;

public class SafePhoneActivity extends TitleActivity {

    private TextView phoneNumView;

    private LinearLayout layoutWithNet;
    private LinearLayout layoutNoOpenSafePhone;

    /**
     * 1 when the "is_kaitong" extra is absent and 2 when it is present; setupViews switches on
     * this value.
     */
    private int viewState;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.createWithLayout(savedInstanceState, R.layout.activity_safe_phone);

        if (getIntent().getStringExtra("is_kaitong") == null){
            viewState = 1;
        }else{
            viewState = 2;
        }


        layoutWithNet = (LinearLayout) findViewById(R.id.layout_with_net);
        layoutNoOpenSafePhone = (LinearLayout) findViewById(R.id.layout_no_open_safe_phone);

        setupViews();
    }

    private void setupViews() {
        phoneNumView = (TextView) findViewById(R.id.user_phone_num);
        // When the extra is absent the text is set to null, but that view's panel is hidden in
        // that case.
        phoneNumView.setText(getIntent().getStringExtra("is_kaitong"));

        switch (viewState) {
            // Each case shows one panel and hides the other, so exactly one of the two is visible.
            case 1:
                layoutNoOpenSafePhone.setVisibility(View.VISIBLE);
                layoutWithNet.setVisibility(View.GONE);
                break;
            case 2:
                layoutWithNet.setVisibility(View.VISIBLE);
                layoutNoOpenSafePhone.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void initTitle() {
        setTitleText(getString(R.string.safe_phone_mid));
    }
}
