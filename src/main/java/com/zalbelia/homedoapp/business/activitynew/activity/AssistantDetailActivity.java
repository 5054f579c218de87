/*
 * Shows the assistant-side detail of one activity, identified by the activityId intent extra.
 * initView binds the views and reads the id. initData builds one detail request whose listener
 * stores the response in bean and calls showData, and onResume fires that request each time the
 * screen comes back. The header and the check-ticket button both read bean, so they act only after
 * a response has arrived. Check-ticket on a running activity asks for camera permission and then
 * opens the QR scan screen for the same id.
 */
package com.zalbelia.homedoapp.business.activitynew.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.activity.webview.CommonWebViewActivity;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.activitynew.bean.ActivityAssistantDetailResponse;
import com.zalbelia.homedoapp.business.activitynew.net.request.ActivityAssistantListDetailRequest;
import com.zalbelia.homedoapp.business.activitynew.view.ToastNoRepeatUtil;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Description:助手端 -------------活动详情页
 */

public class AssistantDetailActivity extends NewBaseActivity {
    private LinearLayout barLl;
    private ImageView backIv;
    private TextView detailTitle;//标题
    private TextView detailAddress;//地点
    private TextView detailTime;//时间
    private TextView detailStatus;//活动状态
    private TextView detaillookNum;//扫码浏览的人数
    private TextView detailSignNum;//现场报名
    private TextView detailAssignPersonNum;//到场人数
    private TextView detailAssignPersonRate;//到场率
    private TextView detailCheckTicket;//确认验票
    private TextView title;
    private ActivityAssistantListDetailRequest request;
    private String activityId;
    /**
     * Data from the latest successful detail response; it is replaced on every success and never
     * cleared.
     */
    private ActivityAssistantDetailResponse.DataBean bean;

    @Override
    protected void initView() {
        // The status bar is transparent and content is laid out under it (see onCreate), so the
        // title bar is padded down by the status bar's height to stay clear of it.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        StatusBarUtils.setStatusFont(this, true);
        barLl = findViewById(R.id.title_bar_rl);
        barLl.setPadding(0, statusBarHeight, 0, 0);
        backIv = findViewById(R.id.title_left_back_iv);
        detailTitle = findViewById(R.id.detail_title_tv);//标题
        detailAddress = findViewById(R.id.detail_address_tv);//地点
        detailTime = findViewById(R.id.detail_time_tv);//时间
        detailStatus = findViewById(R.id.detail_status_tv);//活动状态
        detaillookNum = findViewById(R.id.detail_scan_num_tv);//扫码浏览的人数
        detailSignNum = findViewById(R.id.detail_assign_num_tv);//现场报名
        detailAssignPersonNum = findViewById(R.id.detail_assign_person_num_tv);//到场人数
        detailAssignPersonRate = findViewById(R.id.detail_assign_person_rate_tv);//到场率
        detailCheckTicket = findViewById(R.id.detail_check_ticket_tv);
        title = findViewById(R.id.assistant_title_tv);
        // May be null or empty; initData then builds no request and nothing loads.
        activityId = getIntent().getStringExtra("activityId");
        initEvent();
    }

    private void initEvent() {
        //点击时跳头部进去查看详情 activityId
        findViewById(R.id.detail_top_rl).setOnClickListener(v -> {
            // bean is null until the first successful response; a tap before then, or with an
            // empty enter URL, is ignored.
            if (bean == null || TextUtils.isEmpty(bean.getMbEnterUrl())) {
                return;
            }
            Intent intent;
            // URLs that ConstUrl treats as new H5 pages open in the common web view; any other URL
            // goes to the browser web view with sharing switched on.
            if (ConstUrl.isNewH5Url(bean.getMbEnterUrl())) {
                intent = new Intent(this, CommonWebViewActivity.class);
                intent.putExtra("url", bean.getMbEnterUrl());
            } else {
                intent = new Intent(this, BrowserWebViewActivity.class);
                intent.putExtra("url", bean.getMbEnterUrl());
                intent.putExtra("share", true);
            }
            startActivity(intent);
        });
        backIv.setOnClickListener(v -> finish());
        detailCheckTicket.setOnClickListener(v -> {
            // Only status "1" (in progress) leads to scanning; "0" and "2" show a toast keyed by
            // activityId, and any other value does nothing.
            if (bean != null && !TextUtils.isEmpty(bean.getActivityStatic())) {
                if (bean.getActivityStatic().equals("1")) {//活动进行中,去扫描验票
                    requestPermission();
                }
                if (bean.getActivityStatic().equals("0")) {//活动未开始,请稍等一下
                    ToastNoRepeatUtil.getInstance().show("活动尚未开始", activityId);
                }
                if (bean.getActivityStatic().equals("2")) {//活动已结束
                    ToastNoRepeatUtil.getInstance().show("活动已结束", activityId);
                }
            }
        });
    }

    private void requestPermission() {
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {//权限通过
                // Runs only once CAMERA is granted; the scan screen gets the same activityId this
                // page was opened with.
                ActivityQrCodingActivity.skipToActivityQRCode(AssistantDetailActivity.this, activityId);
            }

            @Override
            public void failed() {//权限被拒绝(可以提示用户)
            }
        }, Manifest.permission.CAMERA);

    }


    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // Without an id, request stays null, so every onResume comes back here and returns again.
        if (TextUtils.isEmpty(activityId)) {
            return;
        }
        // The request is built once, and later calls keep the existing request and listener; the
        // fetch itself is made by requestList in onResume.
        if (request == null) {
            request = new ActivityAssistantListDetailRequest(this);
            request.setListener(new BaseHttpRequest.IRequestListener<ActivityAssistantDetailResponse>() {
                @Override
                public void onFailed(String msg, int code) {
                    ToastUtils.showSmallCenter(msg);
                }

                @Override
                public void onSuccess(ActivityAssistantDetailResponse activityAssistantResponseDataBean) {
                    // A missing body or data leaves the previous bean and the shown views as they
                    // are.
                    if (activityAssistantResponseDataBean == null || activityAssistantResponseDataBean.getData() == null) {
                        return;
                    }
                    bean = activityAssistantResponseDataBean.getData();
                    showData();
                }
            });
        }
    }

    private void showData() {
        title.setText(bean.getTitle());
        detailTitle.setText(bean.getTitle());
        StringBuffer stringBuffer = new StringBuffer();
        String startTime = bean.getStartTime();
        String endTime = bean.getEndTime();
        // Times are millisecond timestamps held as decimal strings, so Long.parseLong needs digits
        // only. With both set the text reads 时间:<start>至<end>; with only the end set it starts at
        // 至 without the 时间: prefix.
        if (!TextUtils.isEmpty(startTime)) {
            long l = Long.parseLong(startTime);
            Date date = new Date(l);
            stringBuffer.append("时间:" + new SimpleDateFormat("MM月dd日 HH:mm").format(date));
        }
        if (!TextUtils.isEmpty(endTime)) {
            long l = Long.parseLong(endTime);
            Date date = new Date(l);
            stringBuffer.append("至" + new SimpleDateFormat("MM月dd日 HH:mm").format(date));
        }
        detailTime.setText(stringBuffer.toString());
        detailAddress.setText("地点:" + bean.getDetailAddr());
        // Status values other than "0", "1" and "2" leave the status text as it was.
        if (!TextUtils.isEmpty(bean.getActivityStatic())) {
            switch (bean.getActivityStatic()) {
                case "1"://进行中
                    detailStatus.setText("进行中");
                    break;
                case "0"://未开始
                    detailStatus.setText("未开始");
                    break;
                case "2"://已结束
                    detailStatus.setText("已结束");
                    break;
            }
        }
        detaillookNum.setText(bean.getTotalBrowseNum());
        String totalSignupReal = bean.getTotalSignupReal();
        String totalSigninNum = bean.getTotalSigninNum();
        detailSignNum.setText(totalSignupReal);
        detailAssignPersonNum.setText(totalSigninNum);
        // If either count is empty, the rate text is left unchanged.
        if (!TextUtils.isEmpty(totalSignupReal) && !TextUtils.isEmpty(totalSigninNum)) {
            BigDecimal totalSignUpBigDecimal = new BigDecimal(totalSignupReal);
            BigDecimal totalSignInBigDecimal = new BigDecimal(totalSigninNum);
            try {
                // Signed-in is divided by signed-up, rounded half up to two places, multiplied by
                // 100, then rounded to a whole number: 7 signed in of 9 gives 0.777… → 0.78 → 78,
                // shown as 78%.
                BigDecimal divide = totalSignInBigDecimal.divide(totalSignUpBigDecimal, 2, RoundingMode.HALF_UP).multiply(new BigDecimal(100)).setScale(0, RoundingMode.HALF_UP);
                detailAssignPersonRate.setText(divide.toString() + "%");
            } catch (Exception e) {
                detailAssignPersonRate.setText("0%");
            }
        }
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_assistant_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window flags are set before super.onCreate so the window draws its own transparent
        // status bar with the content laid out beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);

        }
        // ADJUST_PAN shifts the window when the keyboard opens instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-requests on every resume, so the counts refresh on return, for example from the scan
        // screen. While request is still null, initData only builds it on this pass.
        if (request != null) {
            request.requestList(activityId);
        } else {
            initData();
        }
    }
}
