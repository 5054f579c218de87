/*
 * Shows one project need and routes the user to its follow-up screens. onCreate builds the loading
 * dialog and the NeedActionPanel, then configures the detail request without running it. onResume
 * runs that request through refreshDetail with the "pid" extra, so the data reloads every time the
 * screen returns to the foreground. The success callback caches pid, name and status and binds the
 * panel; the panel then calls the listener methods here, which mostly pack extras into an Intent
 * and start another activity. Closing a need and confirming a close both send the pid as JSON and
 * reload the detail on success.
 */
package com.zalbelia.homedoapp.cps.need;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.cps_user_page.SkillRangeNewActivity;
import com.zalbelia.homedoapp.cps.down_payment.DownPaymentActivity;
import com.zalbelia.homedoapp.cps.need.bean.CloseNeedsData;
import com.zalbelia.homedoapp.cps.need.bean.NeedBean;
import com.zalbelia.homedoapp.cps.need.bean.ProjectDetailData;
import com.zalbelia.homedoapp.cps.need.view.MoreMenu;
import com.zalbelia.homedoapp.cps.need.view.NeedActionPanel;
import com.zalbelia.homedoapp.cps.net.bean.ContractUrlBuilder;
import com.zalbelia.homedoapp.cps.net.need.request.CloseNeedsRequest;
import com.zalbelia.homedoapp.cps.net.need.request.ProjectDetailRequest;
import com.zalbelia.homedoapp.cps.net.need.request.confirm.NeedCloseConfirmRequest;
import com.zalbelia.homedoapp.h5_parse.activity.BridgeWebviewActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.TimeFormatUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.http.cps.need_detail.ProjectDetailResult;
import com.zalbelia.retrofit_http_library.http.cps.pay.PayRequestData;

import java.io.Serializable;
import java.util.List;

public class NeedsDetailActivity extends BlueTitleActivity implements MoreMenu.MoreMenuListener, NeedActionPanel.NeedActionListener {

    /**
     * Set to this instance when its detail request is configured. onDestroy clears it only if it
     * still points at this instance, so a newer instance's reference survives an older one being
     * destroyed.
     */
    public static Activity currentActivity;
    private ProjectDetailRequest mDetailRequest;
    private LoadingDialog loadingDialog;
    private NeedActionPanel mActionPanel;
    private LinearLayout mPupLayout;
    /**
     * pid, projectName and status hold the values from the last successful detail load and stay
     * null until one arrives; openUploadJob, openRegistered and closeNeeds read them.
     */
    private String pid;
    private String projectName;
    private String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_needs_detail);

        // initViews must run first, because it creates loadingDialog and mActionPanel;
        // initDetailRequest shows the dialog and its callback uses both.
        initViews();
        initDetailRequest();
    }

    private void initDetailRequest() {
        // When the loading dialog is an android Dialog, the show goes through VdsAgent.showDialog;
        // otherwise its own show is called. refreshDetail and confirmClose repeat the same
        // pattern.
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) loadingDialog);
        }


        currentActivity = this;
        // The request is only built and given a listener here. It is executed later by
        // refreshDetail, which onResume calls after onCreate has finished, so mDetailRequest is
        // set by then.
        mDetailRequest = new ProjectDetailRequest(this);
        mDetailRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                onProjectDetailLoaded((ProjectDetailData) result);
            }

            public void onProjectDetailLoaded(ProjectDetailData data) {
                {
                    // Cached so the listener callbacks below can build intents without the panel
                    // passing these values back.
                    pid = data.getPid();
                    projectName = data.getName();
                    status = data.getStatus();

                    mActionPanel.bindData(data);
                    // Both callbacks dismiss the dialog, so the dialog shown by refreshDetail
                    // closes whether the load succeeds or fails.
                    loadingDialog.dismiss();

                }
            }

            @Override
            public void onFailed(String msg, int key) {
                ToastUtil.show(msg);
                loadingDialog.dismiss();

            }
        });


    }

    private void initViews() {
        mPupLayout = (LinearLayout) findViewById(R.id.pup_layout);
        setMoreMenuAction(R.drawable.more, mPupLayout);

        loadingDialog = DialogUtil.createLoadingDialog(this);
        loadingDialog.setCancelable(false);
        mActionPanel = new NeedActionPanel(this, getWindow());
        mActionPanel.setListener(this);
    }

    private void refreshDetail() {
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) loadingDialog);
        }

        // Uses the id from the launch intent rather than the cached pid field, so the first load
        // works before any response has been cached.
        String pId = getIntent().getStringExtra("pid");
        mDetailRequest.execute(pId);
    }

    @Override
    protected void onLoginSuccess() {
        setTitleRes(R.string.needs_detail);
    }

    @Override
    public void openPersonRequirement(ProjectDetailResult.DataBean.workerDemand detailData, ProjectDetailResult.DataBean.taskDemand taskDemand,
                                      ProjectDetailResult.DataBean.serviceDemand serviceDemand, String qualityAmount, String qualityTime, ProjectDetailResult.DataBean.projectReceiptResponseBean pbean, boolean showGuarantee, boolean showReceipt) {
        Intent intent = new Intent(this, PersonRequirementActivity.class);
        intent.putExtra("pdata", detailData);
        // taskDemand is dereferenced here, so the panel must pass a non-null one. Only its inner
        // task demand value travels as an extra, while the other beans are passed whole.
        intent.putExtra("taskdemand", taskDemand.getTaskDemand());
        intent.putExtra("service_demand", serviceDemand);
        intent.putExtra("quality_amount", qualityAmount);
        intent.putExtra("quality_time", qualityTime);
        intent.putExtra("psrb", pbean);
        intent.putExtra("need_guarantee",showGuarantee);
        intent.putExtra("need_receipt",showReceipt);
        startActivity(intent);
    }

    @Override
    public void openHirePurchase(List<ProjectDetailResult.DataBean.stageReponseBeans> listData, String status, String p_name, String p_id, String p_address, String p_businesstype, String amount, String p_businesstype_name) {
        Intent intent = new Intent(this, HirePurchaseActivity.class);
        // The list is cast to Serializable for putExtra; a list whose runtime class is not
        // Serializable would throw a ClassCastException here.
        intent.putExtra("stage_reponse", (Serializable) listData);
        intent.putExtra("p_name", p_name);
        intent.putExtra("pId", p_id);
        intent.putExtra("p_address", p_address);
        intent.putExtra("p_businesstype", p_businesstype);
        intent.putExtra("p_businesstype_name", p_businesstype_name);
        intent.putExtra("amount", amount);
        intent.putExtra("get_user_role", status);
        startActivity(intent);
    }

    @Override
    public void openWork(ProjectDetailResult.DataBean.taskDemand taskDemand, String demand) {
        Intent intent = new Intent(this, WorkActivity.class);
        // Both parameters are ignored; the work screen gets only the project id from the launch
        // intent.
        intent.putExtra("pid", getIntent().getStringExtra("pid"));
        startActivity(intent);
    }

    @Override
    public void openSignUp(ProjectDetailData data) {
        // There are three outcomes. A logged-out user goes to LoginActivity. A logged-in user
        // whose auth value equals "20" opens NeedsSignUpActivity with the whole detail. Anyone
        // else gets the real-name dialog instead.
        boolean isLogin = AccountManager.getInstance(this).isLogin();
        if (isLogin) {
            //判断是否实名认证
            if ("20".equals(data.getIsRealNameAuth())) {
                //已经实名认证
                Intent intent = new Intent(this, NeedsSignUpActivity.class);
                intent.putExtra("p.dtaa", data);
                startActivity(intent);
            } else {
                //未实名认证
                DialogUtil.showRealNameAuthDialog(this);
            }
        } else {
            //未登录
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }


    @Override
    public void findTitleViews() {

    }

    @Override
    public void onNoOp2() {

    }

    @Override
    public void showMoreMenu() {
        MoreMenu menu = new MoreMenu();
        menu.show(this, getIntent().getStringExtra("pid"));
        menu.setListener((MoreMenu.MoreMenuListener) this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume", "1");
        // Reloading on every resume keeps the panel current after the user returns from any screen
        // started here, such as sign-up or payment.
        refreshDetail();
    }

    @Override
    protected void onDestroy() {
        if (currentActivity == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public void openRegistered(String p_name, String p_id, String p_address, String p_businesstype, String create_time, String typeName) {
        Intent intent = new Intent(this, RegisteredActivity.class);
        intent.putExtra("pId", p_id);
        intent.putExtra("p_name", p_name);
        intent.putExtra("p_address", p_address);
        intent.putExtra("p_businesstype", p_businesstype);
        intent.putExtra("p_businesstypename", typeName);
        // The role sent as mStatus is the cached status field from the last load, not a parameter.
        intent.putExtra("mStatus", status);
        intent.putExtra("create_time", create_time);
        startActivity(intent);
    }

    @Override
    public void openUploadJob() {
        Intent intent = new Intent(this, UploadJobActivity.class);
        // Both values come from the last successful detail load, so they are null if none has
        // arrived yet.
        intent.putExtra("pId", pid);
        intent.putExtra("p_name", projectName);
        startActivity(intent);
    }

    @Override
    public void openSelectJob(String pname, String pid, String status) {
        Intent intent = new Intent(this, SelectJobActivity.class);
        intent.putExtra("pName", pname);
        intent.putExtra("pid", pid);
        intent.putExtra("status", status);
        startActivity(intent);
    }

    @Override
    public void closeNeeds() {
        // On success the detail is reloaded so the panel reflects the new state. No loading dialog
        // is shown while this request runs.
        CloseNeedsRequest closeNeedsRequest = new CloseNeedsRequest(this);
        closeNeedsRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                onCloseNeedsResult((CloseNeedsData) result);
            }


            public void onCloseNeedsResult(CloseNeedsData data) {
                refreshDetail();
            }

            @Override
            public void onFailed(String msg, int key) {
                ToastUtil.show(msg);
            }
        });
        // The request body is the JSON of a NeedBean carrying only the cached pid.
        NeedBean data = new NeedBean();
        data.setPid(pid);
        String reqJson = new Gson().toJson(data);
        closeNeedsRequest.execute(reqJson);
    }

    @Override
    public void openPaymentPage(ProjectDetailData data) {

        // Bid info, when present, takes priority. Only a bid status of "0" leads anywhere: to
        // PayOnLineActivity for the bond amount. Any other status does nothing.
        if (data.getBidInfoBean() != null) {
            // 履约金
            if (data.getBidInfoBean().getStatus().equals("0")) {
                PayRequestData pay = new PayRequestData();
                pay.setPid(data.getPid());
                pay.setAmount(data.getBidInfoBean().getPbond());
                pay.setPbindId(data.getBidInfoBean().getPbindId());
                Intent intent = new Intent(this, PayOnLineActivity.class);
                intent.putExtra("pay.data", pay);
                intent.putExtra("is.lvyuejin", true);
                startActivity(intent);
            }

        } else {
            // Without bid info, the stage count picks the screen. Exactly one stage goes to
            // DownPaymentsActivity with that stage's id as bidid. Two or more stages, for example
            // three, go to HirePurchaseActivity with the whole list. A null or empty list goes to
            // DownPaymentActivity.
            if (data.getmProjectStageReponseBean() != null && data.getmProjectStageReponseBean().size() != 0) {
                switch (data.getmProjectStageReponseBean().size()) {
                    case 1://一起付款 去付款
                        Intent intent = new Intent(this, DownPaymentsActivity.class);
                        intent.putExtra("p_name", data.getName());
                        intent.putExtra("pId", data.getPid());
                        intent.putExtra("p_address", data.getAddress());
                        intent.putExtra("p_businesstype", data.getBusinessType());
                        intent.putExtra("p_businesstype_name", data.getBusinessTypeName());
                        intent.putExtra("amount", data.getAmount());
                        if (data.getmProjectStageReponseBean() != null) {
                            if (data.getmProjectStageReponseBean().size() > 0) {
                                intent.putExtra("bidid", data.getmProjectStageReponseBean().get(0).getId());
                            }
                        }
                        startActivity(intent);
                        break;

                    default:
                        Intent intents = new Intent(this, HirePurchaseActivity.class);
                        intents.putExtra("stage_reponse", (Serializable) data.getmProjectStageReponseBean());
                        intents.putExtra("p_name", data.getName());
                        intents.putExtra("pId", data.getPid());
                        intents.putExtra("p_address", data.getAddress());
                        intents.putExtra("p_businesstype", data.getBusinessType());
                        intents.putExtra("p_businesstype_name", data.getBusinessTypeName());
                        intents.putExtra("amount", data.getAmount());
                        // Here the role comes from the detail data, whereas openHirePurchase
                        // receives it as a parameter.
                        intents.putExtra("get_user_role", data.getUserRole());
                        startActivity(intents);
                        break;

                }
            } else {
                Intent intentno = new Intent(this, DownPaymentActivity.class);
                intentno.putExtra("p_name", data.getName());
                intentno.putExtra("pId", data.getPid());
                intentno.putExtra("p_address", data.getAddress());
                intentno.putExtra("p_businesstype", data.getBusinessType());
                intentno.putExtra("amount", data.getAmount());
                // Only this branch passes a create_time, formatted from the project's start time.
                intentno.putExtra("create_time", TimeFormatUtil.formatDate(data.getStartTime()));
                startActivity(intentno);

            }
        }
    }

    @Override
    public void showCancelMenu() {
        MoreMenu menu = new MoreMenu();
        menu.showCancel((Context) this);
        menu.setListener((MoreMenu.MoreMenuListener) this);
    }

    @Override
    public void openConfirmDelay() {
        Intent intent = new Intent(this, ConfirmDelayActivity.class);
        intent.putExtra("pId", getIntent().getStringExtra("pid"));
        startActivity(intent);
    }


    @Override
    public void openNewContract(String pid) {
        Intent intent = new Intent(this, BridgeWebviewActivity.class);
        // The contract URL is built from the signed-in user's id and the given pid.
        // openContractView below differs only in the builder method and the title.
        intent.putExtra("url", ContractUrlBuilder.buildLaunchUrl(AccountManager.getInstance(this).getUserId(), pid));
        intent.putExtra("title", "发起合同");
        startActivity(intent);
    }

    @Override
    public void openContractView(String pid) {
        Intent intent = new Intent(this, BridgeWebviewActivity.class);
        intent.putExtra("url", ContractUrlBuilder.buildViewUrl(AccountManager.getInstance(this).getUserId(), pid));
        intent.putExtra("title", "合同");
        startActivity(intent);
    }

    @Override
    public void openPaymentList(String pid, String pname, String status) {
        Intent intent = new Intent(this, PaymentListActivity.class);
        intent.putExtra("pid", pid);
        intent.putExtra("pName", pname);
        // The status argument is sent under the userRole key.
        intent.putExtra("userRole", status);
        startActivity(intent);
    }

    @Override
    public void onNoOp3() {

    }

    @Override
    public void confirmClose() {

        NeedCloseConfirmRequest request = new NeedCloseConfirmRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                ToastUtil.show(getResources().getString(R.string.need_close_success));
                loadingDialog.dismiss();
                refreshDetail();
            }

            @Override
            public void onFailed(String msg, int key) {
                ToastUtil.show(msg);
                loadingDialog.dismiss();

            }
        });
        NeedBean bean = new NeedBean();
        // Unlike closeNeeds, this uses the pid from the launch intent, not the cached field.
        bean.setPid(getIntent().getStringExtra("pid"));
        String req = new Gson().toJson(bean);
        request.execute(req);
        // The dialog is shown after execute has been called. Both callbacks dismiss it, and the
        // success path then refreshes, which shows the dialog again for the reload.
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) loadingDialog);
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 技能范围编辑返回后刷新
        if (requestCode == 10085 && resultCode == 200) {
            refreshDetail();
        }
    }

    @Override
    public void openSkillRange() {
        // Request code 10085 is what lets onActivityResult recognise this result.
        startActivityForResult(new Intent(this, SkillRangeNewActivity.class), 10085);
    }
}
