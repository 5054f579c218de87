/*
 * Scans QR codes with the camera to check attendees in to one activity, whose id arrives as the
 * activityId extra set by skipToActivityQRCode. Each scan is split on "&" into two parts; when the
 * first part matches activityId, both parts are sent through ActivityQrCodingRequest, and every
 * outcome, including bad codes and failed requests, ends in showUrlDialog. Scanning pauses after
 * each result and resumes when the dialog closes, whether by its button, its five-second countdown
 * or dismissal. Camera preview follows onStart and onStop, recognition restarts in onResume, and
 * onDestroy releases the timer, the dialog and then the scanner.
 */
package com.zalbelia.homedoapp.business.activitynew.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.activitynew.bean.ActivityQrCodingResponse;
import com.zalbelia.homedoapp.business.activitynew.bean.InspectTicketBean;
import com.zalbelia.homedoapp.business.activitynew.net.request.ActivityQrCodingRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.ToastUtils;

/**
 * 文件描述： 扫一扫界面
 */
public class ActivityQrCodingActivity extends NewBaseActivity {

    public static final int KEY_REQUEST_QRCODING_LOGIN = 512;
    public static final int TO_LOGIN_CODE = 5005;

    private QRCodeView zing;
    private ActivityQrCodingRequest request;

    /**
     * Holds the result dialog while it is open; the dismiss listener sets it back to null, so the
     * next result builds a new Dialog.
     */
    private Dialog dia = null;//结果弹框
    /**
     * Latest countdown, kept so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;//结果弹框倒计时
    /**
     * Tracks the torch state because the toggle below chooses between openFlashlight and
     * closeFlashlight from it; a scan resets it to false after turning the torch off.
     */
    private boolean isFlashlight = false;//手电筒是否打开

    public ActivityQrCodingActivity() {
    }

    private String resultBack;
    private String scanType;

    private String codeType;

    /**
     * Id of the activity being checked in to, read in initData; scans for any other id are
     * rejected.
     */
    private String activityId;

    private String tempUrlBeforeLogin;

    /**
     * 退出
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * 手电筒
     */
    private View.OnClickListener flashlightOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isFlashlight) {
                zing.closeFlashlight();
                isFlashlight = false;
            } else {
                zing.openFlashlight();
                isFlashlight = true;
            }
        }
    };

    /**
     * 扫描的回调
     */
    private QRCodeView.Delegate delegate = new QRCodeView.Delegate() {

        @Override
        public void onScanQRCodeSuccess(String result) {
            // An empty result is ignored and scanning is not stopped.
            if (!TextUtils.isEmpty(result)) {
                // Expects exactly two non-empty parts with the first equal to activityId. With
                // activityId A1, "A1&T9" is sent as (A1, T9), while "A2&T9", "A1&T9&X" and "A1&"
                // all show the invalid dialog; split drops the trailing empty part of "A1&",
                // leaving one part.
                String tempArray[] = result.split("&");
                if (tempArray.length ==2){
                    if (!TextUtils.isEmpty(tempArray[0]) && !TextUtils.isEmpty(tempArray[1]) && TextUtils.equals(activityId, tempArray[0])){
                        request.requestData(tempArray[0], tempArray[1]);
                    }else {
                        invalidStatus();
                    }

                }else {
                    invalidStatus();
                }

                // The torch is switched off on every non-empty scan, so isFlashlight is cleared to
                // keep the toggle in step.
                zing.closeFlashlight();
                isFlashlight = false;

                zing.stopSpot();//扫描成功 暂停扫描，在onRestart()、onResume()后再开始扫描

            }
        }

        @Override
        public void onScanQRCodeOpenCameraError() {
            ToastUtils.showSmallCenter("您没有授权调用摄像头扫描!");
        }
    };

    /**
     * Builds a local response whose status is "0" so that showUrlDialog takes its invalid-ticket
     * branch; used for rejected codes, failed requests and responses whose respCode is not "0000".
     */
    private void invalidStatus() {
        ActivityQrCodingResponse response = new ActivityQrCodingResponse();
        InspectTicketBean inspectTicketBean = new InspectTicketBean();
        inspectTicketBean.setStatus("0");
        response.setData(inspectTicketBean);
        showUrlDialog(response);
    }

    /**
     * 结果弹框
     */
    private void showUrlDialog(final ActivityQrCodingResponse data) {
        // Fills a freshly inflated dialog layout from data and shows it over the scanner with the
        // scan box hidden. Status "0" shows only the invalid message, "1" gets success styling and
        // any other status gets repeat styling; the last two also show the attendee's details and
        // hide the remark row when the remark is empty.
        View v = null;
        Button but_close;
        TextView dialog_status = null;
        LinearLayout details = null;
        TextView invalid = null;
        // Both branches inflate a new view; only the Dialog itself is reused when dia is still
        // set.
        if (dia == null) {
            dia = new Dialog(this, R.style.Translucent_NoTitle);
            v = View.inflate(this, R.layout.view_dialog_activity_sign_in,
                    null);
            but_close = (Button) v.findViewById(R.id.but_close);
            dialog_status = (TextView) v.findViewById(R.id.dialog_status);
            details = (LinearLayout) v.findViewById(R.id.details);
            invalid = (TextView) v.findViewById(R.id.invalid);
        } else {
            v = View.inflate(this, R.layout.view_dialog_activity_sign_in,
                    null);
            but_close = (Button) v.findViewById(R.id.but_close);
            dialog_status = (TextView) v.findViewById(R.id.dialog_status);
            details = (LinearLayout) v.findViewById(R.id.details);
            invalid = (TextView) v.findViewById(R.id.invalid);
        }

        if (TextUtils.equals("0", data.getData().getStatus())) {
            dialog_status.setVisibility(View.GONE);
            details.setVisibility(View.GONE);
            invalid.setVisibility(View.VISIBLE);
        } else {
            dialog_status.setVisibility(View.VISIBLE);
            details.setVisibility(View.VISIBLE);
            invalid.setVisibility(View.GONE);
            if (TextUtils.equals("1", data.getData().getStatus())) {
                dialog_status.setText("签到成功！");
                dialog_status.setBackgroundResource(R.drawable.activity_sign_in_success_bg_shape);
                dialog_status.setTextColor(0xFF2F7BFF);
            } else {
                dialog_status.setText("重复签到！");
                dialog_status.setBackgroundResource(R.drawable.activity_sign_in_repeat_bg_shape);
                dialog_status.setTextColor(0xFFFF7000);
            }


            TextView dialog_title = (TextView) v.findViewById(R.id.dialog_title);
            dialog_title.setText("有效票");

            TextView name = (TextView) v.findViewById(R.id.name);
            name.setText(data.getData().getUserName());

            TextView phone = (TextView) v.findViewById(R.id.phone);
            phone.setText(data.getData().getPhoneNum());

            TextView email = (TextView) v.findViewById(R.id.email);
            email.setText(data.getData().getEmail());

            TextView position = (TextView) v.findViewById(R.id.position);
            position.setText(data.getData().getPosition());


            TextView wechat_name = (TextView) v.findViewById(R.id.wechat_name);
            wechat_name.setText(data.getData().getWechat_name());

            TextView remark = (TextView) v.findViewById(R.id.remark);

            LinearLayout line_remark = (LinearLayout) v.findViewById(R.id.line_remark);

            if (TextUtils.isEmpty(data.getData().getRemark())) {
                line_remark.setVisibility(View.GONE);
            } else {
                line_remark.setVisibility(View.VISIBLE);
                remark.setText(data.getData().getRemark());
            }
        }
        dia.setContentView(v);
        dia.show();
        zing.hiddenScanRect();


        // Closes the dialog after five seconds and restarts scanning. The label shows whole
        // seconds rounded up: about 4,990 ms left shows 5S, and anything under 1,000 ms shows 1S.
        final CountDownTimer timer = new CountDownTimer(5000l, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                but_close.setText("关闭（" + (millisUntilFinished / 1000 + 1) + "S）");

            }

            @Override
            public void onFinish() {
                if (dia != null) {
                    dia.dismiss();
                }
                zing.showScanRect();
                zing.startSpot();
            }
        };
        timer.start();
        countDownTimer = timer;
        // Closing by hand cancels the countdown so that its onFinish cannot later dismiss whatever
        // dialog dia holds by then.
        but_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dia != null) {
                    dia.dismiss();
                }

                timer.cancel();
                zing.showScanRect();
                zing.startSpot();
            }
        });
        // Every way of closing ends here, which frees dia for the next result and resumes
        // scanning.
        dia.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dia = null;
                zing.showScanRect();
                zing.startSpot();
            }
        });

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_qr_coding;
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Entry point used by the list screen; initData requires the activityId extra that this sets.
     */
    public static void skipToActivityQRCode(Context context, String activityId) {
        Intent intent = new Intent(context, ActivityQrCodingActivity.class);
        intent.putExtra("activityId", activityId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // getExtras() must be non-null here, so this screen has to be started with the activityId
        // extra.
        activityId = getIntent().getExtras().getString("activityId");
        request = new ActivityQrCodingRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<ActivityQrCodingResponse>() {
            @Override
            public void onFailed(String message, int errorCode) {
                invalidStatus();
            }

            @Override
            public void onSuccess(ActivityQrCodingResponse data) {
                // Only respCode "0000" shows the returned ticket; any other code shows the invalid
                // dialog.
                if (TextUtils.equals("0000", data.getRespCode())) {
                    showUrlDialog(data);
                } else {
                    invalidStatus();
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Scan results go to delegate, the back icon finishes the screen, and the torch icon
        // toggles the flashlight.
        zing = (ZXingView) findViewById(R.id.zxing_view);
        zing.setDelegate(delegate);

        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(onClickListener);

        ImageView flashlight = (ImageView) findViewById(R.id.flashlight);
        flashlight.setOnClickListener(flashlightOnClickListener);

    }

    /**
     * Sets a white status bar with dark icons before super.onCreate runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //5.0以上修改状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow()!=null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 将状态栏设置成白色
            getWindow().setStatusBarColor(Color.WHITE);
            // 将状态栏转为dark
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so its onFinish cannot reach the scanner after it is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (dia != null) {
            // Clearing the dismiss listener first stops it from restarting scanning while the
            // screen is being destroyed.
            dia.setOnDismissListener(null);
            dia.dismiss();
            dia = null;
        }
        zing.onDestroy();
        super.onDestroy();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Shows the scan box again when the user returns to the screen.
        zing.showScanRect();
    }

    @Override
    protected void onResume() {
        // Restarts recognition each time the screen resumes, which also undoes the stopSpot done
        // after a scan.
        super.onResume();
        zing.showScanRect();
        zing.startSpot();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //后置摄像头开启预览，但是并未开始识别
        zing.startCamera();
    }


    @Override
    protected void onStop() {
        //关闭摄像头预览，并在此时释放摄像头资源
        zing.stopCamera();
        super.onStop();
    }
}
