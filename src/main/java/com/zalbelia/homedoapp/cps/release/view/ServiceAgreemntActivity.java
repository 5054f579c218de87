/*
 * Shows the service agreement layout under a blue title bar, whose text is set once the base class
 * reports a successful login.
 */
package com.zalbelia.homedoapp.cps.release.view;

import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;

/**
 * 服务协议界面
 */

public class ServiceAgreemntActivity extends BlueTitleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_service_agreement);
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("\u670d\u52a1\u534f\u8bae");
    }

}
