/*
 * Builds the form screen for publishing a new project demand or editing an existing one, and the
 * choice rests only on whether the "id" intent extra is empty. initView reads the extras and
 * creates the ReleaseProjectView. initData must run after it, because it wires five request
 * objects and then loads the form. A new demand gets its company name prefilled. An edited one is
 * loaded with full details, and both paths end by pushing the shared dataBean into the view. The
 * view calls back to submit the form, to load the default maximum contact count, and to open a
 * grade dialog that is backed by the cached gradeBean. Pull-to-refresh reloads nothing and only
 * closes its spinner after a second.
 */
package com.zalbelia.homedoapp.business.findproject.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.GetIntegralResult;
import com.zalbelia.homedoapp.business.findproject.bean.AddProjectBean;
import com.zalbelia.homedoapp.business.findproject.bean.DemandReadGradeBean;
import com.zalbelia.homedoapp.business.findproject.bean.GetCompanyNameBean;
import com.zalbelia.homedoapp.business.findproject.bean.OrdinaryDetailBean;
import com.zalbelia.homedoapp.business.findproject.net.request.DemandReadGradeRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.GetCompanyNameRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.ProjectDetailRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.SaveProjectRequest;
import com.zalbelia.homedoapp.business.findproject.view.ReleaseProjectView;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveReceiveBean;
import com.zalbelia.homedoapp.business.livebroadcast.utils.HeibiReceiveUtils;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

/**
 * 发布/编辑项目需求的页面
 */
public class ReleaseProjectActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, ReleaseProjectView.IHomePageViewListener {
    /**
     * Intent extra key for the demand id. A missing or empty value means a new demand and a
     * present value means edit mode, which affects the title, the initial request and what happens
     * after saving.
     */
    public static final String ID = "id";
    private BGARefreshLayout refreshLayout;
    private ReleaseProjectView releaseProjectView;
    private static Handler handler = new Handler();
    private String id;
    /**
     * Read from the intent and copied onto the submitted bean just before each save, with no other
     * use.
     */
    private String projectDemandSource;


    @Override
    protected int getActivityLayoutId() {
        return R.layout.release_project_activity;
    }

    @Override
    protected void initListeners() {
        // Only sets the inherited statusBarEnabled flag, and no listeners are registered here.
        statusBarEnabled = true;
    }

    private void initRefreshLayout() {
        refreshLayout = findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    private void setTitleView() {
        if (TextUtils.isEmpty(id)) {
            setMiddleTitle("发布项目需求");
        } else {
            setMiddleTitle("编辑项目需求");
        }
        setRightView(LayoutInflater.from(this).inflate(R.layout.white_view, null));
    }


    private void endRefresh() {
        refreshLayout.endRefreshing();
    }

    /**
     * Returning false means load-more never starts on this screen.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh triggers no request and the spinner is simply closed after 1000 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, 1000);
    }

    private ProjectDetailRequest projectDetailRequest;

    private SaveProjectRequest saveProjectRequest;
    private GetCompanyNameRequest getCompanyNameRequest;
    /**
     * True while no save is in flight. onReleaseListener clears it when sending, and both save
     * callbacks set it back. Extra taps while a save runs are therefore ignored rather than
     * queued.
     */
    private boolean isSuccess = true;


    /**
     * Used by onSetDefault to fetch grades only to fill the default maximum contact count.
     */
    private DemandReadGradeRequest demandReadGradeRequest;
    //获取联系人次档位后弹出选择框
    private DemandReadGradeRequest getDemandReadGradeRequest;
    /**
     * Cached grade data, written by both read-grade requests. Once set, onSelectMaxReadListener
     * shows the dialog from it without fetching again, even for a different price.
     */
    private DemandReadGradeBean.DataBean gradeBean;

    /**
     * Depends on initView having already set id and releaseProjectView, since the final branch and
     * every callback use them.
     */
    @Override
    protected void initData() {
        projectDetailRequest = new ProjectDetailRequest(this);
        projectDetailRequest.setListener(new BaseHttpRequest.IRequestListener<OrdinaryDetailBean>() {
            @Override
            public void onSuccess(OrdinaryDetailBean data) {
                // Without detail data the form stays unfilled and only a toast is shown.
                if (data == null || data.getData() == null) {
                    ToastUtils.showNormalCenter("获取编辑信息异常");
                    return;
                }
                // Copies the loaded demand into the form bean, and several names differ between
                // the two beans: systemNames goes to serviceSystems, demandName to name, and
                // readMaxTimes to readInitTimes.
                if (dataBean == null) {
                    dataBean = new AddProjectBean.DataBean();
                }
                OrdinaryDetailBean.DataBean dataBean1 = data.getData();
                dataBean.setDemandId(dataBean1.getDemandId());
                dataBean.setBudget(dataBean1.getBudget());
                dataBean.setSystemIds(dataBean1.getSystemIds());
                dataBean.setServiceSystems(dataBean1.getSystemNames());
                dataBean.setCompanyName(dataBean1.getCompanyName());
                dataBean.setRemark(dataBean1.getRemark());
                dataBean.setRequire(dataBean1.getRequire());
                dataBean.setTechnicalRequire(dataBean1.getTechnicalRequire());
                dataBean.setTechnologyRequire(dataBean1.getTechnologyRequire());
                dataBean.setDesc(dataBean1.getDesc());
                dataBean.setName(dataBean1.getDemandName());
                dataBean.setContactName(dataBean1.getContactName());
                dataBean.setContactPhone(dataBean1.getContactPhone());
                dataBean.setOverBudget(dataBean1.isOverBudget());
                dataBean.setReadInitTimes(dataBean1.getReadMaxTimes());
                dataBean.setWorkStartDate(dataBean1.getWorkStartDate());
                dataBean.setWorkEndDate(dataBean1.getWorkEndDate());
                //设置地址
                dataBean.setProvinceName(dataBean1.getProvinceName()
                        + dataBean1.getCityName() + dataBean1.getDistrictName());
                dataBean.setProvinceId(dataBean1.getProvinceId());
                dataBean.setDistrictId(dataBean1.getDistrictId());
                dataBean.setCityId(dataBean1.getCityId());
                dataBean.setBuildingType(dataBean1.getBuildingType());
                dataBean.setBuildingName(dataBean1.getBuildingName());
                dataBean.setProvide(dataBean1.isProvide());
                dataBean.setCompanyType(dataBean1.getCompanyType());

                releaseProjectView.setAddProjectBean(dataBean);
            }

            // A failed detail load leaves the form empty with no message.
            @Override
            public void onFailed(String errStr, int code) {
            }
        });
        saveProjectRequest = new SaveProjectRequest(this);
        saveProjectRequest.setListener(new BaseHttpRequest.IRequestListener<GetIntegralResult>() {
            @Override
            public void onSuccess(GetIntegralResult data) {
                // Both save callbacks dismiss the loading dialog and reset isSuccess so another
                // save can be sent.
                dismissLoadDialog();
                isSuccess = true;
                ToastUtils.showNormalCenter("发布成功");
                // Only a new demand can show the reward popup. It finishes at once when there is
                // no payload, when canUpper is true, or when integral is 0 or less. For example,
                // integral 20 with canUpper false shows "20积分" and closes the screen only after
                // the popup is dismissed.
                if (TextUtils.isEmpty(id)) {
                    if (data == null || data.getData() == null) {
                        finish();
                        return;
                    }
                    if (data.getData().isCanUpper() || data.getData().getIntegral() <= 0) {
                        finish();
                        return;
                    }
                    LiveReceiveBean liveReceiveBean = new LiveReceiveBean();
                    liveReceiveBean.setType(2);
                    liveReceiveBean.setTitle("恭喜您获得");
                    liveReceiveBean.setNumText(data.getData().getIntegral() + "积分");
                    liveReceiveBean.setDesc("每天领积分，最高凑5万元好礼!");
                    liveReceiveBean.setBtnText("我知道了");

                    HeibiReceiveUtils heibiReceiveUtils1 = new HeibiReceiveUtils(ReleaseProjectActivity.this, liveReceiveBean, 1);
                    heibiReceiveUtils1.setCloseActivityState(false);
                    heibiReceiveUtils1.initPopuWindow();
                    // finish is deferred to this callback, so the screen stays open underneath the
                    // popup until the user closes it.
                    heibiReceiveUtils1.setListener(new HeibiReceiveUtils.CallBackListener() {
                        @Override
                        public void onDismissDialog() {
                            finish();
                        }
                    });
                    heibiReceiveUtils1.showPopuWindow(getWindow().getDecorView());
                } else {
                    // An edited demand always closes right after a successful save.
                    finish();
                }
            }

            @Override
            public void onFailed(String errStr, int code) {
                dismissLoadDialog();
                isSuccess = true;
                // The server error text is shown in parentheses, and the form stays open for
                // another attempt.
                ToastUtils.showNormalCenter("发布失败(" + errStr + ")");
            }
        });

        // Runs only for a new demand. Even on failure an empty bean is pushed, so the view always
        // receives a form bean.
        getCompanyNameRequest = new GetCompanyNameRequest(this);
        getCompanyNameRequest.setListener(new BaseHttpRequest.IRequestListener<GetCompanyNameBean>() {
            @Override
            public void onSuccess(GetCompanyNameBean data) {
                if (dataBean == null) {
                    dataBean = new AddProjectBean.DataBean();
                }
                if (data != null && data.getData() != null) {
                    dataBean.setCompanyName(data.getData().getCompanyName());
                }
                releaseProjectView.setAddProjectBean(dataBean);
            }

            @Override
            public void onFailed(String errStr, int code) {
                if (dataBean == null) {
                    dataBean = new AddProjectBean.DataBean();
                }
                releaseProjectView.setAddProjectBean(dataBean);
            }
        });

        demandReadGradeRequest = new DemandReadGradeRequest(this);
        demandReadGradeRequest.setListener(new BaseHttpRequest.IRequestListener<DemandReadGradeBean>() {
            @Override
            public void onSuccess(DemandReadGradeBean data) {
                if (data == null || data.getData() == null) {
                    ToastUtils.showNormalCenter("获取最多联系人次失败");
                    return;
                }
                // The default count is shown as text. The grade data is cached too, so a later
                // grade selection can open the dialog without another request.
                releaseProjectView.setMaxPhone("" + data.getData().getDefaultReadTimes());
                gradeBean = data.getData();
            }

            @Override
            public void onFailed(String errStr, int code) {
                ToastUtils.showNormalCenter("获取最多联系人次失败");
            }
        });
        // A second instance of the same request type with a different callback: this one opens the
        // grade dialog once data arrives.
        getDemandReadGradeRequest = new DemandReadGradeRequest(this);
        getDemandReadGradeRequest.setListener(new BaseHttpRequest.IRequestListener<DemandReadGradeBean>() {
            @Override
            public void onSuccess(DemandReadGradeBean data) {
                if (data == null || data.getData() == null) {
                    ToastUtils.showNormalCenter("获取最多联系人次失败");
                    return;
                }
                gradeBean = data.getData();
                releaseProjectView.showMaxReadDialog(gradeBean);
            }

            @Override
            public void onFailed(String errStr, int code) {
                ToastUtils.showNormalCenter("获取最多联系人次失败");
            }
        });

        // An empty id prefills the company name, while any other value loads that demand's details
        // for editing.
        if (TextUtils.isEmpty(id)) {
            getCompanyNameRequest.request();
        } else {
            projectDetailRequest.request(id, "1");
        }
    }

    private Dialog mProgressDialog;

    /**
     * The dialog is created once and reused. The cast requires DialogTool.createProgressDialog to
     * return a LoadingDialog.
     */
    private void showLoadDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = DialogTool.createProgressDialog(this);
            ((LoadingDialog) mProgressDialog).setMessage("请稍等...");
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }


    /**
     * Does nothing when the dialog was never created or is already hidden, so both save callbacks
     * can call it unconditionally.
     */
    private void dismissLoadDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        if (getIntent() != null) {
            // The extras are read here rather than in initData because the title set below already
            // depends on id.
            id = getIntent().getStringExtra(ID);
            projectDemandSource = getIntent().getStringExtra("projectDemandSource");
        }

        // The view must exist before initData runs, since every request callback writes into it.
        releaseProjectView = new ReleaseProjectView(this, getWindow(), getSupportFragmentManager());
        releaseProjectView.setListener(this);
        initRefreshLayout();
        setTitleView();
    }

    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes immediately when the launching intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT,
        // that is, when the launch only brought an existing task forward.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passes false on pause and true on resume, so the status-bar font setting holds only
        // while this screen is in the foreground.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    /**
     * Form bean filled by the detail and company-name callbacks. Submission uses the bean passed
     * into onReleaseListener instead, whose parameter shadows this field.
     */
    private AddProjectBean.DataBean dataBean = null;

    @Override
    public void onReleaseListener(AddProjectBean.DataBean dataBean) {
        // Submits only when the save request exists and no save is pending.
        if (saveProjectRequest != null && isSuccess) {
            showLoadDialog();
            dataBean.setProjectDemandSource(projectDemandSource);
            saveProjectRequest.request(dataBean);
            isSuccess = false;
        }
    }

    @Override
    public void onSelectMaxReadListener(double price) {
        if (gradeBean == null) {
            getDemandReadGradeRequest.request(price);
        } else {
            releaseProjectView.showMaxReadDialog(gradeBean);
        }
    }

    @Override
    public void onSetDefault(double price) {
        // Guards against a call arriving before initData has created the request.
        if (demandReadGradeRequest != null) {
            demandReadGradeRequest.request(price);
        }
    }
}
