/*
 * Lets the user add, edit or delete one hourly-job detail of a recruitment post and returns the
 * outcome to the caller with RESULT_CODE_SETTING. initView reads the edit mode, the IS_ADD flag
 * and the job id from the intent and builds RecruitmentView. initData then gives the view either
 * the detail from the DATA extra (edit) or a new one bound to the job id (add), and prepares the
 * save and delete requests. The view calls onSaveListener or onDeleteListener, and each request
 * remembers the detail in the bean field, which the success callbacks send back as DATA.
 */
package com.zalbelia.homedoapp.business.findsomeone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findsomeone.bean.AddSpotPostBean;
import com.zalbelia.homedoapp.business.findsomeone.net.request.DeleteHourlyDetailRequest;
import com.zalbelia.homedoapp.business.findsomeone.net.request.UpdateOrSaveHourlyJobsDetailsRequest;
import com.zalbelia.homedoapp.business.findsomeone.view.RecruitmentView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

/**
 * This instance is its own refresh delegate, move listener and RecruitmentView listener.
 */
public class RecruitmentActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, RecruitmentView.IHomePageViewListener {

    /**
     * Static and shared by every instance; it is used only to end the refresh animation after a
     * delay.
     */
    private static Handler handler = new Handler();

    private RecruitmentView recruitmentView;
    /**
     * These differ from ProjectExperienceActivity's 1002 and 1003, so results from the two screens
     * stay distinguishable.
     */
    public static final int REQUEST_CODE_SETTING = 1000;
    public static final int RESULT_CODE_SETTING = 1001;
    /**
     * 添加或者编辑
     */
    public static final String EDIT_TYPE = "edit_type";
    /**
     * 职位id
     */
    private String jobId;
    /**
     * 是否新增
     */
    private String isAdd = "0";
    /**
     * 添加或者编辑
     */
    private String editType = "0";
    /**
     * 数据
     */
    public static final String DATA = "data";
    /**
     * 是否新增
     */
    public static final String IS_ADD = "is_add";
    /**
     * 职位id
     */
    public static final String JOB_ID = "job_id";
    private BGARefreshLayout refreshLayout;
    /**
     * 是否保存或者删除成功id
     */
    public static final String SAVE = "save";
    /**
     * 编辑或添加 请求
     */
    private UpdateOrSaveHourlyJobsDetailsRequest detailsRequest;
    /**
     * 删除 请求
     */
    private DeleteHourlyDetailRequest deleteHourlyDetailRequest;
    /**
     * 编辑或者新增返回
     */
    private AddSpotPostBean.PostJobHourlyDetailsReq bean;
    /**
     * 数据
     */
    private AddSpotPostBean.PostJobHourlyDetailsReq addSpotPostBean;

    @Override
    protected void initListeners() {
        // Only sets the inherited statusBarEnabled flag; view events come through
        // IHomePageViewListener.
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        // Needs initView to have set editType and jobId first. A null editType fails the equals
        // check and falls into the add branch.
        if (TextUtils.equals(editType, "1")) {//编辑
            if (getIntent() != null) {
                addSpotPostBean = (AddSpotPostBean.PostJobHourlyDetailsReq) getIntent().getSerializableExtra(DATA);
            }
            // If the intent lacks DATA in edit mode, the view is given null.
            recruitmentView.setPostJobHourlyDetailsReq(addSpotPostBean);
        }else {//新增
            addSpotPostBean = new AddSpotPostBean.PostJobHourlyDetailsReq();
            // Long.valueOf throws NumberFormatException for a null or non-numeric JOB_ID, for
            // example "7" gives 7L while null fails.
            addSpotPostBean.setJobId(Long.valueOf(jobId));
            recruitmentView.setPostJobHourlyDetailsReq(addSpotPostBean);
        }
        //编辑或新增 请求
        detailsRequest = new UpdateOrSaveHourlyJobsDetailsRequest(this);
        // Success returns the bean field, which onSaveListener set to the detail just sent,
        // together with SAVE="yes" and the edit mode, then closes the screen.
        detailsRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onSuccess(StringResult data) {
                ToastUtils.showNormalCenter("操作成功");
                Intent intent = new Intent();
                intent.putExtra(SAVE,"yes");
                intent.putExtra(EDIT_TYPE,editType);
                intent.putExtra(DATA,bean);
                setResult(RESULT_CODE_SETTING,intent);
                finish();
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                // Failure only toasts; the screen stays open for another attempt.
                ToastUtils.showNormalCenter("操作失败");
            }
        });
        //删除 请求
        deleteHourlyDetailRequest = new DeleteHourlyDetailRequest(this);
        // Delete success returns the bean stored by onDeleteListener, marked SAVE="no" so the
        // caller knows it was removed.
        deleteHourlyDetailRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onSuccess(StringResult data) {
                ToastUtils.showNormalCenter("操作成功");
                Intent intent = new Intent();
                intent.putExtra(SAVE,"no");
                intent.putExtra(EDIT_TYPE,editType);
                intent.putExtra(DATA,bean);
                setResult(RESULT_CODE_SETTING,intent);
                finish();
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                ToastUtils.showNormalCenter("操作失败");
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        if (getIntent() != null) {
            editType = getIntent().getStringExtra(EDIT_TYPE);
            // An absent IS_ADD extra makes isAdd null rather than "0", which sends unsaved details
            // to the server in onSaveListener.
            isAdd = getIntent().getStringExtra(IS_ADD);
            jobId = getIntent().getStringExtra(JOB_ID);
        }
        recruitmentView = new RecruitmentView(this, getWindow());
        recruitmentView.setListener(this);
        // Edit styling is applied only when editType is "1".
        recruitmentView.updateStyle(TextUtils.equals(editType, "1"));
        initRefreshLayout();
        setTitleView();
    }

    private void endRefresh() {
        refreshLayout.endRefreshing();
    }

    private void initRefreshLayout() {
        // home_refresh must exist in recruitiment_activity; otherwise this is null and the setters
        // below throw.
        refreshLayout = (BGARefreshLayout) findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    private void setTitleView() {
        setMiddleTitle("招工信息");
        // Inflated without a parent, so root layout params from white_view are ignored.
        View view =LayoutInflater.from(this).inflate(R.layout.white_view, null);
        setRightView(view);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.recruitiment_activity;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The refresh loads nothing; the indicator is simply closed 1000 ms later.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Always false, so no load-more is started.
        return false;
    }

    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with false in onPause, so the status-bar font setting holds only while this
        // screen is visible.
        StatusBarUtils.setStatusFont(RecruitmentActivity.this,true);//动态设置状态栏字体颜色
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(RecruitmentActivity.this,false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 若是被带到前台的则直接关闭
        if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT ) != 0){
            finish();
        }
    }

    @Override
    public void onDeleteListener(AddSpotPostBean.PostJobHourlyDetailsReq bean) {
        // A detail with id <= 0 was never stored on the server, so it is returned at once with
        // SAVE="no". A positive id, for example 9, is deleted remotely first.
        if (bean.getId() <= 0) {
            Intent intent = new Intent();
            intent.putExtra(SAVE,"no");
            intent.putExtra(EDIT_TYPE,editType);
            intent.putExtra(DATA,bean);
            setResult(RESULT_CODE_SETTING,intent);
            finish();
        }else {
            this.bean = bean;
            deleteHourlyDetailRequest.request(bean.getId());
        }
    }

    @Override
    public void onSaveListener(AddSpotPostBean.PostJobHourlyDetailsReq bean) {
        // For an unsaved detail (id <= 0), isAdd equal to "0" returns it locally with SAVE="yes"
        // and no request, while any other value, null included, posts it. This test is the reverse
        // of ProjectExperienceActivity, which returns locally on "1". A positive id always goes
        // through the request.
        if (bean.getId() <= 0) {
            if (TextUtils.equals("0",isAdd)) {
                Intent intent = new Intent();
                intent.putExtra(SAVE,"yes");
                intent.putExtra(EDIT_TYPE,editType);
                intent.putExtra(DATA,bean);
                setResult(RESULT_CODE_SETTING,intent);
                finish();
            }else {
                this.bean = bean;
                detailsRequest.request(bean);
            }
        }else {
            this.bean = bean;
            detailsRequest.request(bean);
        }
    }
}
