/*
 * Shows the progress of a cash request identified by the order id in the intent. onCreate makes
 * the status bar transparent and lays content under it, then pads the title by the status bar
 * height. It then shows a loading dialog and sends the detail request. Success reveals the scroll
 * view and builds TixianProgressView from the result; failure shows the network error view.
 * requestDataFromServer reruns the same request.
 */
package com.zalbelia.homedoapp.activity.member;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.member.TixianInfoBean;
import com.zalbelia.homedoapp.net.request.member.GetDepositCashDetailRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.member.TixianProgressView;

public class ApplyProgressActivity extends TitleActivity {
    /**
     * Intent extra key for the order id; it is not final, so any code can reassign it.
     */
    public static String ORDER_ID = "order_id";
    TixianProgressView progressView;
    ScrollView scrollView;
    private LinearLayout layoutWithoutNet;
    private LoadingDialog mDialog;

    @Override
    protected void initContent() {
        setTitle("申请进度");
    }

    @Override
    protected void requestDataFromServer() {
        initData();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // These window flags are set before the layout is inflated. Together they give a
        // transparent status bar with content drawn behind it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && getWindow()!= null){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.initTitleActivity(savedInstanceState, R.layout.activity_apply_progress);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            // Pushes the title below the status bar, since the content now starts at the top of
            // the screen.
            findViewById(R.id.layout_title).setPadding(0,statusBarHeight ,0, 0);
        }
        scrollView = (ScrollView) findViewById(R.id.layout_network);
        //没有网络的view
        layoutWithoutNet = (LinearLayout) findViewById(R.id.layout_no_network);
        // Created before initData because both callbacks dismiss it; a rerun through
        // requestDataFromServer does not show it again.
        mDialog = DialogTool.createProgressDialog(this);
        mDialog.show();
        initData();
    }

    private void initData() {
        GetDepositCashDetailRequest request = new GetDepositCashDetailRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<TixianInfoBean>() {
            @Override
            public void onFailed(String message, int code) {
                mDialog.dismiss();
                showNetworkError(message);
            }

            @Override
            public void onSuccess(TixianInfoBean data) {
                mDialog.dismiss();
                scrollView.setVisibility(View.VISIBLE);
                // Built from the window so it can bind the returned data to the views inside the
                // now-visible scroll view.
                progressView = new TixianProgressView(getWindow(),data);
            }
        });
        // A missing extra passes null as the order id.
        request.requestGetDepositCashDetailRequest(getIntent().getStringExtra(ORDER_ID));
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }
}
