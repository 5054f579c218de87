/*
 * Runs the screen where a user publishes a new full-time or part-time job post, or edits an
 * existing one. initView reads the post type and optional post id from the launching Intent and
 * builds UserReleasePostView. initData wires the network requests and, depending on whether an id
 * was passed, either fetches the account type directly or loads the stored post first and then
 * fetches the account type. Every account-type response writes into the shared addPostBean, which
 * is handed to the view. When the view reports a release, the device location is looked up, then
 * releaseData saves or updates the post behind a loading dialog and finishes the screen on
 * success.
 */
package com.zalbelia.homedoapp.business.findsomeone.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.GetIntegralResult;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findsomeone.bean.AccountType;
import com.zalbelia.homedoapp.business.findsomeone.bean.AddPostBean;
import com.zalbelia.homedoapp.business.findsomeone.net.request.GetAccountTypeRequest;
import com.zalbelia.homedoapp.business.findsomeone.net.request.SaveJobInfoRequest;
import com.zalbelia.homedoapp.business.findsomeone.net.request.UpdateJobInfoByIdRequest;
import com.zalbelia.homedoapp.business.findsomeone.net.request.UpdateJobsRequest;
import com.zalbelia.homedoapp.business.findsomeone.view.UserReleasePostView;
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

public class UserReleasePostActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, UserReleasePostView.IHomePageViewListener {
    public static final String TITLE = "post_type";
    public static final String ID = "id";
    private BGARefreshLayout refreshLayout;
    private static Handler handler = new Handler();
    private UserReleasePostView userReleasePostView;
    /**
     * Replaced in initView by the Intent extra, which can be null when the extra is absent.
     */
    private String postType = "0";
    private Dialog mProgressDialog;
    private GetAccountTypeRequest getAccountTypeRequest,accountTypeRequest;
    private SaveJobInfoRequest saveJobInfoRequest;
    private UpdateJobsRequest updateJobsRequest;
    private String id;
    /**
     * Shared by the request callbacks. It stays null until the first account-type or edit-info
     * response arrives, and is then reused so later responses only update its account fields.
     */
    private AddPostBean.DataBean addPostBean = null;
    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }

    /**
     * Called only from the delayed Runnable in onBGARefreshLayoutBeginRefreshing.
     */
    private void endRefresh() {
        refreshLayout.endRefreshing();
    }

    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // getStringExtra returns null for a missing extra. A null postType fails the "0" check in
        // setTitleView and gets the part-time title.
        if (getIntent() != null) {
            postType = getIntent().getStringExtra(TITLE);
            id = getIntent().getStringExtra(ID);
        }
        userReleasePostView = new UserReleasePostView(this, getWindow(), postType);
        userReleasePostView.setListener(this);
        userReleasePostView.updateStyle(postType);
        initRefreshLayout();
        setTitleView(postType);
    }

    private void setTitleView(String postType) {
        // Only the exact string "0" selects the full-time title. Any other value, including null,
        // selects the part-time one.
        if (TextUtils.equals(postType, "0")) {
            setMiddleTitle("发布全职岗位需求");
        } else {
            setMiddleTitle("发布兼职岗位需求");
        }
        // The inflated view is set as the title bar's right view, so that slot holds a layout
        // rather than staying empty.
        View rightView = LayoutInflater.from(this).inflate(R.layout.white_view, null);
        setRightView(rightView);
    }

    @Override
    protected void initData() {
        // First account-type request. It builds the bean when none exists, then hands it to the
        // view with setAddPostBean. It is used for the initial load and for pull-to-refresh.
        getAccountTypeRequest = new GetAccountTypeRequest(this);
        getAccountTypeRequest.setListener(new BaseHttpRequest.IRequestListener<AccountType>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showNormalCenter(msg);
            }

            @Override
            public void onSuccess(AccountType data) {
                if (data != null && data.getData() != null) {
                    // Defaults are applied only to a brand-new post. On the edit path the bean
                    // loaded from the server is already set, so these values are skipped.
                    if(addPostBean == null){
                        addPostBean = new AddPostBean.DataBean();
                        addPostBean.setSex("2");
                        addPostBean.setWorkingSeniority("6");
                        addPostBean.setEducation("7");
                        addPostBean.setLeastWork("无要求");
                    }
                    addPostBean.setAccountType(data.getData().getAccountType());
                    addPostBean.setIsCompanyInformationComplete(data.getData().getIsCompanyInformationComplete());
                    userReleasePostView.setAddPostBean(addPostBean);
                } else {
                    ToastUtils.showNormalCenter("获取登录用户类型失败");
                }
            }

        });
        // Second account-type request, run from onResume. It never creates the bean. It only
        // refreshes the account fields and calls notifyAccountType, so it does nothing useful
        // until the first request or the edit load has filled addPostBean.
        accountTypeRequest = new GetAccountTypeRequest(this);
        accountTypeRequest.setListener(new BaseHttpRequest.IRequestListener<AccountType>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showNormalCenter(msg);
            }

            @Override
            public void onSuccess(AccountType data) {
                if (data != null && data.getData() != null) {
                    if(addPostBean != null){
                        addPostBean.setAccountType(data.getData().getAccountType());
                        addPostBean.setIsCompanyInformationComplete(data.getData().getIsCompanyInformationComplete());
                        userReleasePostView.notifyAccountType(addPostBean);
                    }

                } else {
                    ToastUtils.showNormalCenter("获取登录用户类型失败");
                }
            }

        });

        UpdateJobInfoByIdRequest updateJobInfoByIdRequeste = new UpdateJobInfoByIdRequest(this);
        updateJobInfoByIdRequeste.setListener(new BaseHttpRequest.IRequestListener<AddPostBean>() {

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showNormalCenter("获取编辑信息失败");
            }

            @Override
            public void onSuccess(AddPostBean data) {
                if (data != null && data.getData() != null) {
                    // The loaded post is adopted only if no bean exists yet. Copying the Intent id
                    // into it makes releaseData later route this post to the update request
                    // instead of the save request.
                    if(addPostBean == null){
                        addPostBean = data.getData();
                        addPostBean.setId(id);
                    }
                    // The account type is fetched only after the post data is in place, so the
                    // first request's callback finds a non-null bean and keeps the server values.
                    getAccountTypeRequest.request();
                } else {
                    ToastUtils.showNormalCenter("获取编辑信息异常");
                }
            }
        });
        updateJobsRequest = new UpdateJobsRequest(this);
        updateJobsRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String msg, int code) {
                dismissLoadDialog();
                ToastUtils.showNormalCenter(msg);

            }

            @Override
            public void onSuccess(StringResult data) {
                // The dialog is dismissed on both outcomes. Only success closes the screen, so a
                // failed edit leaves the form open for another try.
                dismissLoadDialog();
                ToastUtils.showNormalCenter("编辑成功");
                finish();
            }
        });

        saveJobInfoRequest = new SaveJobInfoRequest(this);
        saveJobInfoRequest.setListener(new BaseHttpRequest.IRequestListener<GetIntegralResult>() {
            @Override
            public void onFailed(String msg, int code) {
                dismissLoadDialog();
                ToastUtils.showNormalCenter(msg);

            }

            @Override
            public void onSuccess(GetIntegralResult data) {
                dismissLoadDialog();
                ToastUtils.showNormalCenter("发布成功");
                if(data !=null && data.getData() != null ){
                    // The reward popup appears only when isCanUpper is false and the integral is
                    // positive. For example, integral 10 shows "10积分" and closes the screen when
                    // the popup is dismissed. In every other case the screen closes right away.
                    if(!data.getData().isCanUpper() && data.getData().getIntegral() > 0){
                        LiveReceiveBean liveReceiveBean = new LiveReceiveBean();
                        liveReceiveBean.setType(2);
                        liveReceiveBean.setTitle("恭喜您获得");
                        liveReceiveBean.setNumText(data.getData().getIntegral()+"积分");
                        liveReceiveBean.setDesc("每天领积分，最高兑5万元好礼!");
                        liveReceiveBean.setBtnText("我知道了");
                        HeibiReceiveUtils heibiReceiveUtils = new HeibiReceiveUtils(UserReleasePostActivity.this, liveReceiveBean, 1);
                        heibiReceiveUtils.setCloseActivityState(false);
                        heibiReceiveUtils.initPopuWindow();
                        heibiReceiveUtils.setListener(new HeibiReceiveUtils.CallBackListener() {
                            @Override
                            public void onDismissDialog() {
                                finish();
                            }
                        });
                        heibiReceiveUtils.showPopuWindow(getWindow().getDecorView());
                    }else {
                        finish();
                    }
                }else {
                    finish();
                }
            }
        });
        // An empty or null id means a new post. Otherwise the stored post is loaded by id, and
        // that callback then triggers the account-type request.
        if (TextUtils.isEmpty(id)) {
            getAccountTypeRequest.request();
        }else {
            updateJobInfoByIdRequeste.request(id);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the Intent brought an existing task to the front, this instance finishes immediately
        // after super.onCreate.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected void initListeners() {
        // Sets only the inherited statusBarEnabled flag. No listeners are registered here.
        statusBarEnabled = true;

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.user_release_post_activity;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false means load-more is never started.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh reruns the account-type request. The spinner is stopped after a fixed
        // 1000 ms whether or not the response has arrived.
        getAccountTypeRequest.request();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, 1000);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Resets the status bar font that onResume switches on, so the change applies only while
        // this screen is in front.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    public void onPerfectCompanyListener() {
        startActivity(new Intent(this, PerfectCompanyInformationActivity.class));
    }

    @Override
    public void onReleaseListener(final AddPostBean.DataBean addPostBean) {
        // The bean comes from the view, not from the field. A failed location lookup still
        // releases the post, just without coordinates. A successful lookup writes latitude and
        // longitude into the bean before releasing.
        GDLocationService.getGDLocationService(this).getLocation(new GDLocationService.MyLocationListener() {
            @Override
            public void error(String error) {
                ToastUtils.showNormalCenter("定位失败");
                releaseData(addPostBean);
            }

            @Override
            public void result(AMapLocation location) {
                addPostBean.setLatitude(location.getLatitude());
                addPostBean.setLongitude(location.getLongitude());
                releaseData(addPostBean);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
        // Re-reads the account type each time the screen resumes, for example after returning from
        // PerfectCompanyInformationActivity, so the view's copy of the company-information flag is
        // refreshed. The null check covers a resume before initData has created the request.
        if(accountTypeRequest != null){
            accountTypeRequest.request();
        }

    }

    private void releaseData(AddPostBean.DataBean dataBean) {
        showLoadDialog();
        // Posts loaded for editing carry an id (set in the edit-info callback) and go to the
        // update request. New posts have no id and go to the save request.
        if(TextUtils.isEmpty(dataBean.getId())){
            saveJobInfoRequest.request(dataBean);
        }else {
            updateJobsRequest.request(dataBean);
        }
    }

    private void showLoadDialog(){
        // The dialog is created once, on first use, and reused. The cast relies on DialogTool
        // returning a LoadingDialog.
        if (mProgressDialog == null) {
            mProgressDialog = DialogTool.createProgressDialog(this);
            ((LoadingDialog) mProgressDialog).setMessage("请稍等...");
        }
        // The isShowing check keeps a second release from stacking another show call on a dialog
        // that is already open.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }
    private void dismissLoadDialog(){
        // The null and isShowing checks make this a no-op when no dialog was ever created or it is
        // already gone.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
