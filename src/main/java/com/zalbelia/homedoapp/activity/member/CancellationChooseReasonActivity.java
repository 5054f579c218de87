/*
 * Lets the user pick a reason for account cancellation before the warning screen. initData loads
 * the reasons into CancellationChooseReasonView. When the view reports a confirmed choice,
 * onCallBackListener either prompts for a reason or starts CancellationAlertActivity for a result,
 * passing the text. A RESULT_OK reply to CAN_REQUEST_CODE closes this screen too, so cancelling on
 * the warning screen leaves both.
 */
package com.zalbelia.homedoapp.activity.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.member.ReasonForCancellationResult;
import com.zalbelia.homedoapp.net.request.member.ReasonForCancellationRequest;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.member.CancellationChooseReasonView;

/**
 * 描述：注销原因
 */

public class CancellationChooseReasonActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate
        , BGARefreshLayout.BGRRefreshLayoutMoveListener
        , CancellationChooseReasonView.ICallBackListener {

    /**
     * Request code for CancellationAlertActivity; onActivityResult matches replies against it.
     */
    public static final int CAN_REQUEST_CODE=1001;

    /**
     * Shared static handler, used only to end the pull-to-refresh animation after a delay.
     */
    private static Handler handler = new Handler();
    private BGARefreshLayout refreshLayout;
    private CancellationChooseReasonView reasonView;

    //请求
    private ReasonForCancellationRequest request;
    private void endRefresh() {
        refreshLayout.endRefreshing();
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

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {

        //注销原因
        request = new ReasonForCancellationRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<ReasonForCancellationResult>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(ReasonForCancellationResult data) {
                // The reasons reach the view only when both the response and its data are
                // non-null; a failure shows the server message as a toast.
                if (data!=null&&data.getData()!=null) {
                    reasonView.setData(data);
                }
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

        reasonView=new CancellationChooseReasonView(this,getWindow());
        reasonView.setListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This screen finishes only on a RESULT_OK reply from CancellationAlertActivity, which
        // sends it when the user declines to cancel; other results keep this screen open.
        if (requestCode==CAN_REQUEST_CODE&&resultCode== Activity.RESULT_OK){
            finish();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the reasons and ends the animation after a fixed 1000 ms,
        // regardless of the response.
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
        return R.layout.cancellation_choose_reason_activity;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //被带到前台启动时直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Closes at once when launched with FLAG_ACTIVITY_BROUGHT_TO_FRONT, after
            // super.onCreate has already run.
            finish();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The status bar font mode is switched on in onResume and back off here, so it applies
        // only while this screen is in front.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    /**
     * 点击回调
     */
    @Override
    public void onCallBackListener(String text) {
        //点击了确定
        if (TextUtils.isEmpty(text)){
            // An empty or null selection only shows a prompt and stays on this screen.
            ToastUtils.showSmallCenter("请选择注销原因");
        }else {
            // The chosen text travels under DISABLE_REASON and is later sent with the cancellation
            // request; the reply comes back to onActivityResult.
            Intent intent=new Intent(this,CancellationAlertActivity.class);
            intent.putExtra(CancellationAlertActivity.DISABLE_REASON,text);
            startActivityForResult(intent,CAN_REQUEST_CODE);
        }
    }
}
