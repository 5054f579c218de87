/*
 * Shows one advertising order's details and acts on them. The order id comes from the launching
 * intent, and initData sends the detail request and hands the reply to ADSystemOrderDetailView.
 * That view calls back into this activity through its listener for the auto-cancel countdown,
 * cancelling, the refund dialog and payment. The countdown timer is kept in a field so onDestroy
 * can stop it, and when it runs out it asks for the details again. A successful cancel closes the
 * screen.
 */
package com.zalbelia.homedoapp.business.adsystem.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemCancelOrderResponse;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemOrderDetailResponse;
import com.zalbelia.homedoapp.business.adsystem.net.request.AdSystemCancelOrderRequest;
import com.zalbelia.homedoapp.business.adsystem.net.request.AdSystemOrderDetailRequest;
import com.zalbelia.homedoapp.business.adsystem.view.ADSystemOrderDetailView;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

/**
 * @discribe：广告模块订单详情
 */
public class ADSystemOrderDetailActivity extends NewBaseActivity implements ADSystemOrderDetailView.ADSystemOrderDetailViewListener{

    /**
     * Intent extra key for the order id; onPaymentListener also uses it as the key when passing
     * the id on to the cashier page.
     */
    public static final String ID = "id";

    private TextView title;
    private ImageView left_back_iv;
    private ImageView right_share_iv;
    private BGARefreshLayout refreshLayout;
    private AdSystemOrderDetailRequest adSystemOrderDetailRequest;
    private AdSystemCancelOrderRequest adSystemCancelOrderRequest;
    private ADSystemOrderDetailView detailView;
    private static Handler handler = new Handler();
    private RelativeLayout titleLayout;
    private boolean isLoading = false;
    private String  id = "";
    /**
     * Holds the running auto-cancel timer so onDestroy can cancel it; null before any countdown
     * has started and after destroy.
     */
    private CountDownTimer countDownTimer;

    /**
     * 倒计时取消订单
     * @param autoCancelTime
     */
    private void CountDownTimer(final TextView show_time,long autoCancelTime) {

        // Ticks once a second for autoCancelTime milliseconds and writes the remaining time into
        // show_time on each tick.
        countDownTimer = new CountDownTimer(autoCancelTime, 1000) {
            @Override
            public void onTick(long l) {
                // Millisecond lengths of a second, minute, hour and day, used to split the
                // remaining time l.
                long ss = 1000;
                long mm = ss * 60;
                long hh = mm * 60;
                long dd = hh * 24;

                // Hours are taken from what is left after whole days, so only the part under 24
                // hours shows; for l = 3,725,000 this gives hour 1, minute 2, second 5.
                long hour = (l % dd) / hh;
                long minute = (l % hh) / mm;
                long second = (l % mm) / ss;

                String strHour = "";
                String strMinute = "";
                String strSecond = "";
                // Each part is padded to two digits and joined with colons, so the example above
                // displays 01:02:05.
                if (hour < 10) {
                    strHour = "0" + hour;
                } else {
                    strHour = hour + "";
                }
                if (minute < 10) {
                    strMinute = strHour + ":" + "0" + minute;
                } else {
                    strMinute = strHour + ":" + minute;
                }
                if (second < 10) {
                    strSecond = strMinute + ":" + "0" + second;
                } else {
                    strSecond = strMinute + ":" + second;
                }

                show_time.setText(strSecond);
            }

            @Override
            public void onFinish() {
                // When the countdown reaches zero the details are requested again, so the screen
                // shows whatever state the server now reports for the order.
                adSystemOrderDetailRequest.request(id);
            }
        }.start();
    }

    @Override
    protected void initData() {

        // If the extra is absent, getStringExtra returns null and replaces the empty default.
        if (getIntent() != null) {
            id = getIntent().getStringExtra(ID);
        }
        adSystemOrderDetailRequest = new AdSystemOrderDetailRequest(this);
        adSystemOrderDetailRequest.setListener(new BaseHttpRequest.IRequestListener<AdSystemOrderDetailResponse>() {
            @Override
            public void onSuccess(AdSystemOrderDetailResponse adSystemOrderDetailResponse) {
                // detailView is created in initView, so that must have run before a reply arrives;
                // a reply without data is reported as a data error instead of being passed to the
                // view.
                if (adSystemOrderDetailResponse != null && adSystemOrderDetailResponse.getData() != null) {
                    detailView.updateInfo(adSystemOrderDetailResponse.getData());
                } else {
                    ToastUtils.showSmallCenter("获取数据异常");
                }

            }

            @Override
            public void onFailed(String msg, int errorCode) {
                ToastUtils.showSmallCenter(msg);
            }
        });
        // The detail request goes out as soon as its listener is attached; the cancel request
        // below is only prepared here and is sent later from onCancelListener.
        adSystemOrderDetailRequest.request(id);
        adSystemCancelOrderRequest = new AdSystemCancelOrderRequest(this);
        adSystemCancelOrderRequest.setListener(new BaseHttpRequest.IRequestListener<AdSystemCancelOrderResponse>() {
            @Override
            public void onSuccess(AdSystemCancelOrderResponse adSystemCancelOrderResponse) {
                // Only a reply that carries data counts as a successful cancel, and then the
                // screen closes.
                if (adSystemCancelOrderResponse != null && adSystemCancelOrderResponse.getData() != null) {
                    ToastUtils.showSmallCenter("取消成功");
                    finish();
                } else {
                    ToastUtils.showSmallCenter("获取数据异常");
                }
            }

            @Override
            public void onFailed(String msg, int errorCode) {
                ToastUtils.showSmallCenter(msg);
            }
        });
    }

    @Override
    protected void initView() {
        title = (TextView) findViewById(R.id.title_middle_tv);
        left_back_iv = (ImageView) findViewById(R.id.title_left_back_iv);
        right_share_iv = (ImageView) findViewById(R.id.title_share_iv);
        title.setVisibility(View.VISIBLE);
        title.setText("订单详情");
        left_back_iv.setVisibility(View.VISIBLE);
        right_share_iv.setVisibility(View.GONE);

        titleLayout = (RelativeLayout) findViewById(R.id.layout_title);

        left_back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // From Lollipop on, the window draws under a transparent status bar (set in onCreate), so
        // the title bar is pushed down by the status bar height.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            titleLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
            StatusBarUtils.setStatusFont(this,true);
        }

        // The order view is bound to this window and reports user actions back through the
        // listener methods below.
        detailView = new ADSystemOrderDetailView(this,getWindow());
        detailView.setListener(this);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window flags are set before super.onCreate so the status bar is transparent and content
        // is laid out beneath it.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(option);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        super.onCreate(savedInstanceState);

        // A launch that only brought an existing task to the front closes this new instance
        // straight away.
        if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){
            finish();
            return;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer here keeps onFinish from sending a detail request after the screen is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_adsystem_order_detail;
    }

    @Override
    public void onAutoCancelUpdate(TextView show_time, long millisInFuture) {
        // The view supplies the remaining time; each call starts a new timer and stores it in
        // countDownTimer.
        CountDownTimer(show_time,millisInFuture);
    }

    @Override
    public void onCancelListener(String id) {
        // Sends the cancel for the id the view supplies; the listener set in initData shows the
        // result and closes the screen on success.
        adSystemCancelOrderRequest.requestList(id);
    }

    @Override
    public void onContactListener(String refund, String operationTime) {
        // Shows the refund amount, prefixed with the yuan sign, and the operation time in a dialog
        // that its close button dismisses.
        final Dialog dialog = new Dialog(this, R.style.Translucent_NoTitle);
        View contentView = View.inflate(this, R.layout.view_dialog_activity_adsysten_refund, null);

        TextView priceTxt =  (TextView)contentView.findViewById(R.id.price);
        TextView timeTxt =  (TextView)contentView.findViewById(R.id.time);
        Button button = (Button) contentView.findViewById(R.id.but_close);

        priceTxt.setText("¥" + refund);
        timeTxt.setText(operationTime);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(contentView);
        dialog.show();
    }

    @Override
    public void onPaymentListener() {
        // The cashier is a web page built from this order id and opened in BrowserWebViewActivity,
        // with extras marking it as an order payment and a settlement.
        String serviceOrderId = String.valueOf(id);
        Intent intent = new Intent();
        intent.setClass(this, BrowserWebViewActivity.class);
        intent.putExtra("url", ConstUrl.getServiceCashierAdSystemUrl(serviceOrderId));


        intent.putExtra("is.order.pay", true);
        intent.putExtra("is.settlement", true);
        intent.putExtra("title", "收银台");
        intent.putExtra(ID, serviceOrderId);
        startActivity(intent);
    }
}
