/*
 * Warns the user before account cancellation and carries it out. initData reads the reason chosen
 * on the previous screen, loads the notice content into CancellationAlertView and prepares the
 * cancellation request. The view then calls onCancelltionYes or onCancelltionNo. Confirming
 * submits the reason behind a progress dialog; success clears the stored user info and opens
 * CancellationSuccesstActivity. Cancelling returns RESULT_OK, which also closes the reason screen
 * that started this one.
 */
package com.zalbelia.homedoapp.activity.member;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.bean.member.RelinquishRightsResult;
import com.zalbelia.homedoapp.config.ConfigManager;
import com.zalbelia.homedoapp.net.request.member.CancellationAccountRequest;
import com.zalbelia.homedoapp.net.request.member.RelinquishRightsRequest;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.member.CancellationAlertView;

/**
 * 描述：注销前提示
 */

public class CancellationAlertActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate
        , BGARefreshLayout.BGRRefreshLayoutMoveListener
        , CancellationAlertView.ICallBackListener{

    /**
     * Intent extra key under which CancellationChooseReasonActivity passes the selected reason
     * text.
     */
    public static final String DISABLE_REASON = "disable_reason";
    /**
     * Shared static handler, used only to end the pull-to-refresh animation after a delay.
     */
    private static Handler handler = new Handler();
    private BGARefreshLayout refreshLayout;
    private Dialog mProgressDialog;
    private CancellationAlertView alertView;
    private String disableReason;

    //请求
    private RelinquishRightsRequest request;
    private CancellationAccountRequest accountRequest;

    private void endRefresh() {
        refreshLayout.endRefreshing();
    }

    /**
     * Dismisses the progress dialog only if it is showing and the activity is not destroyed.
     */
    private void hideDialogCancle() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            if (GlideLoadUtils.isDestroy(this)) {
                return;
            }
            mProgressDialog.dismiss();
        }
    }

    private void initRefreshLayout() {
        refreshLayout = findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    private void setTitleView() {
        setMiddleTitle("注销账号");
        View rightView = LayoutInflater.from(this).inflate(R.layout.white_view, null);
        setRightView(rightView);
    }

    /**
     * Creates the progress dialog lazily on first use and casts it to LoadingDialog to set its
     * message, so the cast throws unless DialogTool.createProgressDialog returns that type;
     * nothing is shown once the activity is destroyed.
     */
    private void showDialogCancle() {
        if (mProgressDialog == null) {
            if (GlideLoadUtils.isDestroy(this)) {
                return;
            }
            mProgressDialog = DialogTool.createProgressDialog(this);

            LoadingDialog dialog = (LoadingDialog) mProgressDialog;
            dialog.setMessage("请稍等...");
        }

        if (!mProgressDialog.isShowing()) {
            if (GlideLoadUtils.isDestroy(this)) {
                return;
            }
            mProgressDialog.show();
        }
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {

        // Null when the intent carries no reason; it is passed unchanged to the cancellation
        // request.
        disableReason=getIntent().getStringExtra(DISABLE_REASON);

        //协议
        request = new RelinquishRightsRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<RelinquishRightsResult>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(RelinquishRightsResult data) {
                // The view is updated only when both the response and its data are non-null; a
                // failure only shows a toast.
                if (data!=null&&data.getData()!=null) {
                    alertView.setData(data);
                }
            }
        });

        //结果
        accountRequest = new CancellationAccountRequest(this);
        accountRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String msg, int code) {
                hideDialogCancle();
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(StringResult data) {
                hideDialogCancle();
                // Stored user info is cleared before the success screen opens, and the server text
                // is forwarded only when non-empty; this activity does not finish itself here.
                ConfigManager.clearUserInfo(CancellationAlertActivity.this);
                Intent intent=new Intent(CancellationAlertActivity.this,CancellationSuccesstActivity.class);
                if (data!=null&&!TextUtils.isEmpty(data.getData())) {
                    intent.putExtra("text",data.getData());
                }
                startActivity(intent);
            }
        });

        //请求
        request.request();
    }

    @Override
    protected void initView() {
        super.initView();
        initRefreshLayout();
        setTitleView();

        alertView = new CancellationAlertView(this, getWindow());
        alertView.setListener(this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the notice content and ends the animation after a fixed 1000 ms,
        // whether or not the response has arrived.
        if (request != null) {
            request.request();
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Load-more is not used; the delegate always answers false.
        return false;
    }

    @Override
    public void onRefreshLayoutMove(int mPullDistance) {

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.cancellation_alert_activity;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //被带到前台启动时直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Closes at once when launched with FLAG_ACTIVITY_BROUGHT_TO_FRONT; the setup in
            // super.onCreate has already run by then.
            finish();
        }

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

    /**
     * 点击取消回调
     */
    @Override
    public void onCancelltionNo() {
        // CancellationChooseReasonActivity started this screen with CAN_REQUEST_CODE and finishes
        // on RESULT_OK, so cancelling closes both screens.
        setResult(Activity.RESULT_OK);

        finish();
    }

    @Override
    public void onCancelltionYes() {
        //点击了确认注销
        if (accountRequest!=null) {
            // Nothing is sent unless initData has created the request; the dialog is shown before
            // the reason read from the intent is submitted.
            showDialogCancle();
            accountRequest.request(disableReason);
        }
    }
}
