/*
 * Lets the user publish a new hourly job post or edit an existing one, depending on whether the
 * launching intent carries a post id. initView reads the intent extras and builds the view.
 * initData wires five requests and starts either a plain account-type fetch or a load of the
 * existing post, which then chains into the account-type fetch. All callbacks share the single
 * addSpotPostBean. Releasing first asks for a location, then sends either an update or a save
 * request behind a lazily created loading dialog, and finishes the activity once the server
 * answers successfully.
 */
package com.zalbelia.homedoapp.business.findsomeone.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.GetIntegralResult;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findsomeone.bean.AccountType;
import com.zalbelia.homedoapp.business.findsomeone.bean.AddSpotPostBean;
import com.zalbelia.homedoapp.business.findsomeone.net.request.GetAccountTypeRequest;
import com.zalbelia.homedoapp.business.findsomeone.net.request.SaveHourlyJobsRequest;
import com.zalbelia.homedoapp.business.findsomeone.net.request.UpdateHourlyJobsRequest;
import com.zalbelia.homedoapp.business.findsomeone.net.request.UpdateJobHourlyByIdRequest;
import com.zalbelia.homedoapp.business.findsomeone.view.UserReleaseSpotView;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveReceiveBean;
import com.zalbelia.homedoapp.business.livebroadcast.utils.HeibiReceiveUtils;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.service.GDLocationService;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

/**
 * 发布点工岗位
 */

public class UserReleaseSpotPostActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, UserReleaseSpotView.IHomePageViewListener {

    /**
     * Intent extra key for the post id; a non-empty value switches initData into edit mode.
     */
    public static final String ID = "id";
    private UserReleaseSpotView userReleaseSpotView;
    private String id;
    private BGARefreshLayout refreshLayout;
    /**
     * Used only to delay ending the pull-to-refresh animation.
     */
    private static Handler handler = new Handler();
    private Dialog mProgressDialog;
    /**
     * Passed unchanged into the UserReleaseSpotView constructor; initView replaces it with the
     * "is_add" extra, which is null if the intent lacks that extra.
     */
    private String isAdd = "0";
    /**
     * Fired on every onResume; unlike getAccountTypeRequest, its listener never creates the bean.
     * It only patches an existing bean and reports it through notifyAccountType.
     */
    private GetAccountTypeRequest accountTypeRequest;
    /**
     * Shared by every callback; stays null until an account-type response or a loaded post
     * arrives.
     */
    private AddSpotPostBean.DataBean addSpotPostBean = null;
    private GetAccountTypeRequest getAccountTypeRequest;
    private SaveHourlyJobsRequest saveHourlyJobsRequest;
    private UpdateJobHourlyByIdRequest updateJobHourlyByIdRequest;
    private UpdateHourlyJobsRequest updateHourlyJobsRequest;


    @Override
    protected int getActivityLayoutId() {
        return R.layout.user_release_spot_post_activity;
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        // This request creates the bean when needed and hands the whole bean to the view with
        // setAddPostBean; both the initial load and pull-to-refresh use it.
        getAccountTypeRequest = new GetAccountTypeRequest(this);
        getAccountTypeRequest.setListener(new BaseHttpRequest.IRequestListener<AccountType>() {
            @Override
            public void onFailed(String error, int errorCode) {
                ToastUtils.showNormalCenter(error);
            }

            @Override
            public void onSuccess(AccountType response) {
                if (response != null && response.getData() != null) {
                    // A new post gets an empty bean; after an edit load the loaded fields are kept
                    // and only the account type and company-information flag are overwritten.
                    if (addSpotPostBean == null) {
                        addSpotPostBean = new AddSpotPostBean.DataBean();
                    }
                    addSpotPostBean.setAccountType(response.getData().getAccountType());
                    addSpotPostBean.setIsCompanyInformationComplete(response.getData().getIsCompanyInformationComplete());
                    userReleaseSpotView.setAddPostBean(addSpotPostBean);
                } else {
                    ToastUtils.showNormalCenter("获取登录用户类型失败");
                }
            }
        });

        accountTypeRequest = new GetAccountTypeRequest(this);
        accountTypeRequest.setListener(new BaseHttpRequest.IRequestListener<AccountType>() {
            @Override
            public void onFailed(String error, int errorCode) {
                ToastUtils.showNormalCenter(error);
            }

            @Override
            public void onSuccess(AccountType response) {
                if (response != null && response.getData() != null) {
                    // With no bean yet, for example an onResume that runs before the first
                    // response, a successful reply changes nothing.
                    if (addSpotPostBean != null) {
                        addSpotPostBean.setAccountType(response.getData().getAccountType());
                        addSpotPostBean.setIsCompanyInformationComplete(response.getData().getIsCompanyInformationComplete());
                        userReleaseSpotView.notifyAccountType(addSpotPostBean);
                    }
                } else {
                    ToastUtils.showNormalCenter("获取登录用户类型失败");
                }
            }
        });

        updateJobHourlyByIdRequest = new UpdateJobHourlyByIdRequest(this);
        updateJobHourlyByIdRequest.setListener(new BaseHttpRequest.IRequestListener<AddSpotPostBean>() {
            @Override
            public void onFailed(String error, int errorCode) {
                ToastUtils.showNormalCenter("获取编辑信息失败");
            }

            @Override
            public void onSuccess(AddSpotPostBean response) {
                if (response != null && response.getData() != null) {
                    // A loaded post is adopted only if no bean exists yet; the chained
                    // account-type request then delivers post and account type to the view
                    // together.
                    if (addSpotPostBean == null) {
                        addSpotPostBean = response.getData();
                    }

                    getAccountTypeRequest.request();
                } else {
                    ToastUtils.showNormalCenter("获取编辑信息异常");
                }
            }
        });

        updateHourlyJobsRequest = new UpdateHourlyJobsRequest(this);
        updateHourlyJobsRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String error, int errorCode) {
                // Every outcome of the update and save requests closes the dialog opened by
                // releaseData.
                dismissLoadDialog();
                ToastUtils.showNormalCenter("编辑失败"+"(" + error+ ")");
            }

            @Override
            public void onSuccess(StringResult response) {
                dismissLoadDialog();
                ToastUtils.showNormalCenter("编辑成功");
                finish();
            }
        });

        saveHourlyJobsRequest = new SaveHourlyJobsRequest(this);
        saveHourlyJobsRequest.setListener(new BaseHttpRequest.IRequestListener<GetIntegralResult>() {
            @Override
            public void onFailed(String error, int errorCode) {
                dismissLoadDialog();
                ToastUtils.showNormalCenter("发布失败"+"(" + error+ ")");
            }

            @Override
            public void onSuccess(GetIntegralResult response) {
                dismissLoadDialog();
                ToastUtils.showNormalCenter("发布成功");
                if (response != null && response.getData() != null) {
                    // The points popup appears only when isCanUpper is false and the integral is
                    // positive; for example, an integral of 5 shows "5积分", while 0 finishes at
                    // once.
                    if (!response.getData().isCanUpper() && response.getData().getIntegral() > 0) {
                        LiveReceiveBean receiveBean = new LiveReceiveBean();
                        receiveBean.setType(2);
                        receiveBean.setTitle("恭喜您获得");
                        receiveBean.setNumText(response.getData().getIntegral() + "积分");
                        receiveBean.setDesc("每天领积分，最高兑5万元好礼!");
                        receiveBean.setBtnText("我知道了");
                        HeibiReceiveUtils heibiReceiveUtils = new HeibiReceiveUtils(UserReleaseSpotPostActivity.this, receiveBean, 1);
                        heibiReceiveUtils.setCloseActivityState(false);
                        heibiReceiveUtils.initPopuWindow();
                        // Here finishing waits until the popup is dismissed; every other success
                        // path finishes immediately.
                        heibiReceiveUtils.setListener(new HeibiReceiveUtils.CallBackListener() {
                            @Override
                            public void onDismissDialog() {
                                finish();
                            }
                        });
                        heibiReceiveUtils.showPopuWindow(getWindow().getDecorView());
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });

        // An empty or null id means a new post; otherwise the existing post is loaded first.
        if (TextUtils.isEmpty(id)) {
            getAccountTypeRequest.request();
        } else {
            updateJobHourlyByIdRequest.request(id);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        if (getIntent() != null) {
            // id must be read here because initData decides its mode from it.
            id = getIntent().getStringExtra(ID);
            isAdd = getIntent().getStringExtra("is_add");
        }

        // Built only after the extras are read, since isAdd is a constructor argument.
        userReleaseSpotView = new UserReleaseSpotView(this, getWindow(), getSupportFragmentManager(), isAdd);
        userReleaseSpotView.setListener(this);
        userReleaseSpotView.initRequest();
        initRefreshLayout();
        setTitleView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The extras read here are the ones RecruitmentActivity puts into its result.
        if (resultCode == RecruitmentActivity.RESULT_CODE_SETTING && requestCode == RecruitmentActivity.REQUEST_CODE_SETTING && data != null) {
            // Runs only when both codes match and data is non-null; the save flag, edit type and
            // detail item are passed straight to the view's adapter update.
            String isSave = data.getStringExtra("save");
            String editType = data.getStringExtra("edit_type");
            AddSpotPostBean.PostJobHourlyDetailsReq data1 = (AddSpotPostBean.PostJobHourlyDetailsReq) data.getSerializableExtra("data");
            userReleaseSpotView.updateAdapter(data1, isSave, editType);
        }
    }

    private void setTitleView() {
        setMiddleTitle("发布点工岗位需求");
        setRightView(LayoutInflater.from(this).inflate(R.layout.white_view, null));
    }

    private void initRefreshLayout() {
        refreshLayout = findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The fixed 1000 ms delay ends the spinner whether or not the request has answered.
        getAccountTypeRequest.request();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, 1000);

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    private void endRefresh() {
        refreshLayout.endRefreshing();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int flags = getIntent().getFlags();
        // An intent that brought an existing task to the front finishes this new instance right
        // after creation.
        if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause sets the status-bar font with false and resume sets it with true, so the two calls
        // must stay paired.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
        // The null check matters because this field is assigned only in initData.
        if (accountTypeRequest != null) {
            accountTypeRequest.request();
        }
    }

    @Override
    public void onPerfectCompanyListener() {
        Intent intent = new Intent(this, PerfectCompanyInformationActivity.class);
        startActivity(intent);
    }

    /**
     * 发布岗位
     */
    @Override
    public void onReleaseListener(AddSpotPostBean.DataBean postBean) {

        // The location is requested before sending, so coordinates can be attached to the post.
        GDLocationService.getGDLocationService(this).getLocation(new GDLocationService.MyLocationListener() {
            @Override
            public void error(String error) {
                // A location failure still publishes, just without coordinates.
                ToastUtils.showNormalCenter("定位失败");
                releaseData(postBean);
            }

            @Override
            public void result(AMapLocation location) {
                // Coordinates are stored as decimal strings through String.valueOf.
                postBean.setLatitude(String.valueOf(location.getLatitude()));
                postBean.setLongitude(String.valueOf(location.getLongitude()));
                releaseData(postBean);
            }
        });
    }

    private void releaseData(AddSpotPostBean.DataBean postBean) {
        showLoadDialog();
        // A positive id means the post already exists on the server and is updated; zero or
        // negative creates a new post.
        if(postBean.getId()>0){
            updateHourlyJobsRequest.request(postBean);
        }else{
            saveHourlyJobsRequest.request(postBean);
        }
    }

    private void dismissLoadDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private void showLoadDialog() {
        // Created once and reused; the cast assumes DialogTool returns a LoadingDialog.
        if (mProgressDialog == null) {
            mProgressDialog = DialogTool.createProgressDialog(this);
            ((LoadingDialog) mProgressDialog).setMessage("请稍等...");
        }
        // Guards against a second show call while a request is already pending.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }

    }
}
