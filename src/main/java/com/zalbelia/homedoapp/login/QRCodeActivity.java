/*
 * Scan-login confirmation screen. A QRCodeView2 reports the user's choice, and confirming sends
 * the code from the qr.code extra with SaoLoginRequest. The result code decides the next step.
 * Choosing to scan again opens the scanner and closes this screen.
 */
package com.zalbelia.homedoapp.login;

import android.content.Intent;
import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.network.login.qrcode.SaoLoginRequest;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.launcher.ChooseModuleActivity;
import com.zalbelia.homedoapp.login.view.QRCodeView2;
import com.zalbelia.homedoapp.activity.scan.QrCodingActivity;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.qrcode.SaoLoginResult;

public class QRCodeActivity extends TitleActivity implements QRCodeView2.QRCodeViewListener {

    private QRCodeView2 qrCodeView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_qrcode_login);
        initView();
    }

    private void initView() {
        qrCodeView = new QRCodeView2(this,getWindow());
        qrCodeView.setListener(this);
    }

    @Override
    protected void initTitle() {
        setTitleText("扫码登录");
    }

    @Override
    public void onQrLoginRequested() {
        SaoLoginRequest request = new SaoLoginRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object obj) {
                handleLoginResult((SaoLoginResult) obj);
            }

            public void handleLoginResult(SaoLoginResult result) {
                // Code 2 refreshes the view and keeps this screen. Code 1 opens
                // ChooseModuleActivity on tab 0 and finishes. Any other code changes nothing.
                if (result.getCode() == 2) {
                    qrCodeView.refresh();
                } else if (result.getCode() == 1 ) {
                    Intent intent = new Intent(QRCodeActivity.this, ChooseModuleActivity.class);
                    intent.putExtra("tabNo",0);

                    startActivity(intent);
                    QRCodeActivity.this.finish();
                }
            }

            @Override
            public void onFailed(String errMsg, int errCode) {
                // A failure only shows the message, and the screen stays open.
                showToast(errMsg);
            }
        });

        request.send(getIntent().getStringExtra("qr.code"));
    }

    @Override
    public void onScanRequested() {
        startActivity(new Intent(this,QrCodingActivity.class));
        finish();
    }
}
