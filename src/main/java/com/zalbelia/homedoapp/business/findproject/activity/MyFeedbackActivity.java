/*
 * Shows one demand's details and its feedback list, lets the user submit feedback, and can call
 * the buyer. initView builds MyFeedBackView with the isInput extra. initData reads the ids from
 * the intent and wires three requests: detail into updateInfo, list into updataFeedBackList, and
 * submit, which re-requests the list on success. Pull-down refresh re-sends the detail and list
 * requests. A phone click checks login, then the CALL_PHONE permission, before dialing.
 */
package com.zalbelia.homedoapp.business.findproject.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.findproject.bean.OrdinaryDetailBean;
import com.zalbelia.homedoapp.business.findproject.bean.ProjectFeedBackListBean;
import com.zalbelia.homedoapp.business.findproject.bean.SubmitFeedBackBean;
import com.zalbelia.homedoapp.business.findproject.net.request.ProjectDetailRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.ProjectFeedBackListRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.SubmitFeedBackRequest;
import com.zalbelia.homedoapp.business.findproject.view.MyFeedBackView;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.dialog.ProvityTipAlertDialog;

public class MyFeedbackActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,
        BGARefreshLayout.BGRRefreshLayoutMoveListener, MyFeedBackView.IFeedBackView {
    /**
     * Read from the "isInput" extra (default 0) in initView and passed to MyFeedBackView when it
     * is built.
     */
    private int isInput;
    private MyFeedBackView feedBackView;
    private ProjectDetailRequest projectDetailRequest;
    private SubmitFeedBackRequest submitFeedBackRequest;
    private String demandId;
    private String uid;
    private ProjectFeedBackListRequest projectFeedBackListRequest;
    /**
     * Index from the "position" extra, -1 when absent, handed to the view together with the detail
     * data.
     */
    private int position;
    /**
     * Starts empty but is overwritten from the "detail_type" extra in initData, which yields null
     * if that extra is absent.
     */
    public  String detailType = "";

    private BGARefreshLayout refreshLayout;
    private static Handler handler = new Handler();
    private boolean isLoading = false;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_my_feedback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)!= 0){
            finish();
        }
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        if (getIntent() != null){
            demandId = getIntent().getStringExtra("demandId");
            detailType = getIntent().getStringExtra("detail_type");
            position = getIntent().getIntExtra("position",-1);
            uid = getIntent().getStringExtra("uid");
        }
        //查询项目详情
        projectDetailRequest = new ProjectDetailRequest(this);
        // The detail request is built anew on each initData call. The submit and list requests
        // below are created once and reused.
        projectDetailRequest.setListener(new BaseHttpRequest.IRequestListener<OrdinaryDetailBean>() {
            @Override
            public void onFailed(String msg, int code) {
                // A failed detail load replaces the content with the empty layout showing the
                // server message.
                showEmptyLayout(msg);
            }

            @Override
            public void onSuccess(OrdinaryDetailBean data) {
                // Both the response and its inner data must be present. Otherwise a toast is shown
                // and the view keeps its current contents.
                if (data == null || data.getData() == null){
                    ToastUtils.showSmallCenter("获取数据异常");
                }else {
                    feedBackView.updateInfo(data.getData(),position);
                }
            }
        });
        projectDetailRequest.request(demandId,detailType);
        //提交反馈内容
        if (submitFeedBackRequest == null){
            // Submission and list reload are chained: a successful submit immediately requests the
            // feedback list again for the same demandId and uid.
            submitFeedBackRequest = new SubmitFeedBackRequest(this);
            submitFeedBackRequest.setListener(new BaseHttpRequest.IRequestListener<SubmitFeedBackBean>() {
                @Override
                public void onFailed(String msg, int code) {
                    // A failed submit also shows the empty layout rather than only a toast.
                    showEmptyLayout(msg);
                }

                @Override
                public void onSuccess(SubmitFeedBackBean data) {
                    ToastUtils.showSmallCenter("提交成功");
                    //提交成功，刷新反馈列表
                    projectFeedBackListRequest.request(demandId,uid);
                }
            });
        }

        //获取项目反馈列表
        if (projectFeedBackListRequest == null){
            projectFeedBackListRequest = new ProjectFeedBackListRequest(this);
            projectFeedBackListRequest.setListener(new BaseHttpRequest.IRequestListener<ProjectFeedBackListBean>() {
                @Override
                public void onFailed(String msg, int code) {
                    // List failures only show a toast, leaving the detail content in place.
                    ToastUtils.showSmallCenter(msg);
                }

                @Override
                public void onSuccess(ProjectFeedBackListBean data) {
                    // Only the outer response is checked; its data is handed to the view as
                    // returned.
                    if (data == null){
                        ToastUtils.showSmallCenter("获取数据异常");
                    }else {
                        //刷新反馈列表
                        feedBackView.updataFeedBackList(data.getData());
                    }
                }
            });
        }
        // The list is fetched on every initData call, alongside the detail request above.
        projectFeedBackListRequest.request(demandId,uid);
    }

    @Override
    protected void initView() {
        super.initView();
        // isInput must be read before the view is constructed, since the constructor takes it.
        isInput  = getIntent().getIntExtra("isInput",0);
        feedBackView = new MyFeedBackView(this,getWindow(),getSupportFragmentManager(),isInput);
        // Registers this activity to receive the view's phone-click and feedback-input callbacks.
        feedBackView.setiFeedBackView(this);
        initRefreshLayout();
        setTitleView();
    }

    /**
     * 初始化下拉刷新控件
     */
    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    private void endRefresh() {
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down refresh re-sends both the detail and list requests. Both are created in
        // initData, so the null check on the detail request stands for the list request too.
        if (projectDetailRequest != null){
            projectDetailRequest.request(demandId,detailType);
            projectFeedBackListRequest.request(demandId,uid);
        }
        // The spinner stops after a fixed 1000 ms, whenever the two responses arrive.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onRefreshLayoutMove(int movedDistance) {
    }

    private void setTitleView() {
        setMiddleTitle("我的反馈");
        setRightView(LayoutInflater.from(this).inflate(R.layout.white_view, null));
    }

    /**
     * 点击拨打电话按钮
     * @param trade 相关人员的信息
     */
    @Override
    public void onClickPhoneListener(OrdinaryDetailBean.TradeRecordResp trade) {
        // A logged-out user is sent to the login screen, and no call is attempted.
        if (!AppConfig.getInstance(this).isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // A missing record or an empty buyer phone is ignored without any message.
        if (trade != null && !TextUtils.isEmpty(trade.getBuyerPhone())) {
            isSHowPermissDialog(trade.getBuyerPhone());
        }
    }

    /**
     * 输入反馈内容完成
     */
    @Override
    public void onInputFeedBackFinished(String content,String uid) {
        //输入反馈的内容成功
        submitFeedBackRequest.request(demandId,content,uid);
    }

    /**
     * Dials the number directly with ACTION_CALL when CALL_PHONE is already granted. Otherwise it
     * first shows an explanation dialog; only its positive button goes on to request the
     * permission, which dials on success.
     */
    private void isSHowPermissDialog(final String phoneNumber) {
        int permission = ContextCompat.checkSelfPermission(getApplicationContext(),
                android.Manifest.permission.CALL_PHONE);
        if (permission != PackageManager.PERMISSION_GRANTED){
            final ProvityTipAlertDialog tipDialog = new ProvityTipAlertDialog(this,"乐筑需要获取您的电话权限，以拨打客服热线为您提供便捷服务");
            tipDialog.setListener(new ProvityTipAlertDialog.ICommonDialogListener() {
                @Override
                public void onNegativeClick() {
                    tipDialog.dismissDialog();
                }

                @Override
                public void onPositiveClick() {
                    requestPermission(phoneNumber);
                    tipDialog.dismissDialog();
                }
            });
            tipDialog.showDialog();

        }else {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
            startActivity(intent);
        }
    }

    /**
     * Asks for CALL_PHONE through PermissionUtils and places the call only from the success
     * callback. A refusal ends silently.
     */
    private void requestPermission(final String phoneNumber){
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                startActivity(intent);
            }

            @Override
            public void failed() {

            }
        }, Manifest.permission.CALL_PHONE);
    }
}
