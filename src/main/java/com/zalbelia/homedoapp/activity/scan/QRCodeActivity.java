/*
 * Handles login by scanned code. The code string arrives in the qr.code Intent extra.
 * ScanCodeView, built from this activity and its window, calls back through reSaoMiao and toLogin.
 * toLogin sends the code with QrCodeLoginRequest: a 0003 response code makes the view show its
 * failure state, data 1 opens MainActivity and finishes this screen, and a request failure shows
 * the empty layout with the error message.
 */
package com.zalbelia.homedoapp.activity.scan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.view.scan.ScanCodeView;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.IntergeResult;
import com.zalbelia.homedoapp.net.request.scan.QrCodeLoginRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

/**
 * 二维码登录
 * 二维码 key：qr.code
 */
public class QRCodeActivity extends NewTitleActivity implements ScanCodeView.IOnQRCodeLogListener{

    private ScanCodeView mView;

    /**
     * Intent extra key for the scanned code string that toLogin sends.
     */
    public static final String QR_CODE = "qr.code";

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_qrcode_login;
    }

    @Override
    protected void initListeners() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        super.initView();
        // Created in initView and used later by toLogin, so callbacks need initView to have run.
        mView = new ScanCodeView(this,getWindow());
        mView.setmListener(this);
        setTitle();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    private void setTitle(){
        setMiddleTitle("扫码登录");
        View rightView = LayoutInflater.from(this).inflate(R.layout.white_view, null);
        setRightView(rightView);
    }

    @Override
    public void reSaoMiao() {
        // Starts the scanner again and finishes this screen, so it does not remain on the back
        // stack.
        startActivity(new Intent(this, QrCodingActivity.class));
        finish();
    }

    @Override
    public void toLogin() {
        QrCodeLoginRequest request = new QrCodeLoginRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<IntergeResult>() {
            @Override
            public void onFailed(String errorMsg, int code) {
                showEmptyLayout(errorMsg);
            }

            @Override
            public void onSuccess(IntergeResult data) {
                // Checked before data is read, so a 0003 response counts as failure whatever data
                // holds.
                if(TextUtils.equals("0003",data.getRespCode())){
                    mView.failToLog();
                }else {
                    //1：登录成功
                    int status = data.getData();
                    // Any status other than 1 leaves the screen as it is, with no message.
                    if(status == 1){
                        Intent intent = new Intent(QRCodeActivity.this, MainActivity.class);
                        intent.putExtra("tabNo", 0);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
        // If the extra is missing, null is passed as the code.
        request.requestLogin(getIntent().getStringExtra(QR_CODE));
    }
}
