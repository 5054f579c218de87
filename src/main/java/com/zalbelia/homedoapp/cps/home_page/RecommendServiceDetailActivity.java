/*
 * Shows one service provider's details and handles the bid decision for them. On creation it reads
 * the provider id and bid extras from the launching intent, then builds a DetailPresenter and
 * three tab fragments. It loads the details behind a loading dialog and binds them to the
 * presenter. The presenter calls back to switch tabs, open the bid confirmation, or ask for the
 * bid status. The status picks one of four dialogs, whose buttons post cooperation or postpone
 * requests keyed by the intent's "pId" and "uid"; successful posts close this screen and, in
 * several branches, RegisteredActivity.currentActivity13 as well.
 */
package com.zalbelia.homedoapp.cps.home_page;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.home_page.bean.ServiceDetailData;
import com.zalbelia.homedoapp.cps.home_page.fragment.ServiceRecordFragment;
import com.zalbelia.homedoapp.cps.home_page.fragment.SkillsDisplayFragment;
import com.zalbelia.homedoapp.cps.home_page.fragment.WorkExperienceFragment;
import com.zalbelia.homedoapp.cps.home_page.view.DetailPresenter;
import com.zalbelia.homedoapp.cps.need.ConfirmDelayActivity;
import com.zalbelia.homedoapp.cps.need.ConfirmationBidActivity;
import com.zalbelia.homedoapp.cps.need.RegisteredActivity;
import com.zalbelia.homedoapp.cps.need.bean.CooperationBean;
import com.zalbelia.homedoapp.cps.need.bean.NeedBean;
import com.zalbelia.homedoapp.cps.need.view.ServiceStatusDialog;
import com.zalbelia.homedoapp.cps.net.bean.BidStatusData;
import com.zalbelia.homedoapp.cps.net.service.ServiceDetailRequest;
import com.zalbelia.homedoapp.cps.net.need.BidStatusRequest;
import com.zalbelia.homedoapp.cps.net.need.ConfirmPostponeRequest;
import com.zalbelia.homedoapp.cps.net.need.CooperationRequest;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 服务方详情界面
 */
public class RecommendServiceDetailActivity extends BlueTitleActivity implements DetailPresenter.Listener{
    /**
     * The three tab fragments are all built from the same provider id. They are created once and
     * then shown or hidden on tab switches, never recreated.
     */
    private WorkExperienceFragment experienceFragment;
    private SkillsDisplayFragment skillsFragment;
    private ServiceRecordFragment recordFragment;
    /**
     * A static handle to the most recently created instance, assigned in initViews.
     */
    public static Activity instance;

    /**
     * The provider id, taken from the "uid" extra. It is used to build the fragments and to
     * request the details.
     */
    private String userId;

    private DetailPresenter detailPresenter;

    private LinearLayout layout;

    /**
     * Shown by loadDetail and dismissed on both success and failure of the detail request.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState,R.layout.activity_recommend_service_detail);
        // This has to be read before initViews, because initFragments builds the tabs from userId.
        userId = getIntent().getStringExtra("uid");
        initViews();
        loadDetail();
    }

    private void initViews() {
        instance = this;
        layout = (LinearLayout)findViewById(R.id.pup_layout);
        setMoreMenuAction(R.drawable.more, layout);
        loadingDialog = DialogUtil.createLoadingDialog(this);
        loadingDialog.setMessage("加载中...");
        // The presenter receives the bid extras from the intent. "isshowbid" falls back to false
        // when absent, while the three string extras arrive as null when missing.
        detailPresenter = new DetailPresenter(this,getWindow(),getIntent().getBooleanExtra("isshowbid",false),getIntent().getStringExtra("bidScheme"),getIntent().getStringExtra("quotationPrice"),getIntent().getStringExtra("p_bond"));
        detailPresenter.setListener(this);
        initFragments(userId);
    }

    /**
     * All three fragments are created up front, but only the service record tab is shown at first.
     */
    private void initFragments(String uid) {
        recordFragment = ServiceRecordFragment.newInstance(uid);
        skillsFragment = SkillsDisplayFragment.newInstance(uid);
        experienceFragment = WorkExperienceFragment.newInstance(uid);

        showFragment(R.id.framelayout, recordFragment);
    }

    /**
     * Shows the loading dialog, then requests the details for userId. Success dismisses the dialog
     * and binds the data to the presenter; failure dismisses it and toasts the message.
     */
    private void loadDetail(){
        LoadingDialog dialog = loadingDialog;
        // A Dialog instance is shown through VdsAgent.showDialog; any other type uses its own
        // show().
        if(!(dialog instanceof Dialog)){
            dialog.show();
        }else{
            VdsAgent.showDialog((Dialog) dialog);
        }
        ServiceDetailRequest request = new ServiceDetailRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object obj) {
                showDetail((ServiceDetailData)obj);
            }

            private void showDetail(ServiceDetailData data){
                loadingDialog.dismiss();
                detailPresenter.bind(data);
            }

            @Override
            public void onFailed(String msg, int status) {
                // Dismissing on failure as well means the dialog never stays up after the request
                // ends.
                loadingDialog.dismiss();
                ToastUtil.show(msg);
            }
        });
        request.load(userId);
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("服务方详情");
    }

    /**
     * Each tab method shows its own fragment in R.id.framelayout and hides the other two.
     */
    @Override
    public void showExperienceTab() {
        showFragment(R.id.framelayout, experienceFragment);
        hideFragment(skillsFragment);
        hideFragment(recordFragment);
    }

    @Override
    public void showRecordTab() {
        showFragment(R.id.framelayout, recordFragment);
        hideFragment(skillsFragment);
        hideFragment(experienceFragment);
    }

    @Override
    public void showSkillsTab() {
        showFragment(R.id.framelayout, skillsFragment);
        hideFragment(recordFragment);
        hideFragment(experienceFragment);
    }

    /**
     * Forwards the project extras this screen was launched with, plus the provider fields the
     * presenter supplies. The quotation price is read from "quotationPrice" but stored under
     * "quotationprice", with a different case.
     */
    @Override
    public void openConfirmBid(String name, String jointime, String UserAvatar,String JobDescription,String getisrealnameauth) {
        Intent intent = new Intent(this, ConfirmationBidActivity.class);
        intent.putExtra("pId", getIntent().getStringExtra("pId"));
        intent.putExtra("uid", getIntent().getStringExtra("uid"));
        intent.putExtra("p_name", getIntent().getStringExtra("p_name"));
        intent.putExtra("p_address", getIntent().getStringExtra("p_address"));
        intent.putExtra("p_businesstype", getIntent().getStringExtra("p_businesstype"));
        intent.putExtra("p_businesstypename",getIntent().getStringExtra("p_businesstypename"));
        intent.putExtra("zone", getIntent().getStringExtra("zone"));
        intent.putExtra("username", name);
        intent.putExtra("jointime",jointime);
        intent.putExtra("UserAvatar",UserAvatar);
        intent.putExtra("JobDescription",JobDescription);
        intent.putExtra("getisrealnameauth",getisrealnameauth);
        intent.putExtra("quotationprice",getIntent().getStringExtra("quotationPrice"));
        intent.putExtra("create_time",getIntent().getStringExtra("create_time"));
        startActivity(intent);
    }

    /**
     * Asks for the bid status of project "pId" and provider "uid", both taken from this screen's
     * intent. A failed request gives no feedback.
     */
    @Override
    public void loadBidStatus() {
        BidStatusRequest req = new BidStatusRequest(this);
        req.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object obj) {
                handleStatus((BidStatusData)obj);
            }

            private void handleStatus(BidStatusData data){
                // The status must be non-null, since equals is called on it. Example: "2" fails
                // the first two checks and opens showStatusTwoDialog. A value outside "0" to "3"
                // opens no dialog at all.
                String status = data.getStatus();
                if(status.equals("0")){
                    showPendingDialog();
                }

                if(status.equals("1")){
                    showStatusOneDialog();
                }

                if(status.equals("2")){
                    showStatusTwoDialog();
                }

                if(status.equals("3")){
                    showStatusThreeDialog();
                }
            }

            @Override
            public void onFailed(String msg, int status) {

            }
        });
        req.load(getIntent().getStringExtra("pId"), getIntent().getStringExtra("uid"));
    }
    /**
     * Status "0": only accept does anything. It posts a cooperation request and finishes this
     * screen on success, while reject and delay do nothing.
     */
    private void showPendingDialog(){
        ServiceStatusDialog statusDialog = new ServiceStatusDialog();
        statusDialog.pending(this);
        statusDialog.setListener(new ServiceStatusDialog.Listener() {
            @Override
            public void onAccept() {
                CooperationRequest cooperationRequest = new CooperationRequest(RecommendServiceDetailActivity.this);
                cooperationRequest.setListener(new BaseHttpRequest.IRequestListener() {


                    @Override
                    public void onSuccess(Object obj) {

                        RecommendServiceDetailActivity.this.finish();
                    }

                    // On failure this screen stays open and only the returned message is toasted.
                    @Override
                    public void onFailed(String msg, int status) {
                        ToastUtil.show(msg);
                    }
                });
                // The request body is the bean serialized to JSON by Gson, with only the project
                // id and provider id set.
                CooperationBean cooperationBean = new CooperationBean();
                cooperationBean.setPid(getIntent().getStringExtra("pId"));
                cooperationBean.setUserId(getIntent().getStringExtra("uid"));

                cooperationRequest.post(new Gson().toJson(cooperationBean));

            }

            @Override
            public void onReject() {
            }

            @Override
            public void onDelay() {
            }
        });
    }

    /**
     * Status "1": accept does nothing. Reject posts a postpone request carrying only the project
     * id. Delay posts a cooperation request and then moves on to ConfirmDelayActivity.
     */
    private void showStatusOneDialog(){
        ServiceStatusDialog statusDialog = new ServiceStatusDialog();
        statusDialog.statusOne(this);
        statusDialog.setListener(new ServiceStatusDialog.Listener() {
            @Override
            public void onAccept() {
            }

            @Override
            public void onReject() {
                ConfirmPostponeRequest request = new ConfirmPostponeRequest(RecommendServiceDetailActivity.this);
                request.setListener(new BaseHttpRequest.IRequestListener() {
                    @Override
                    public void onSuccess(Object obj) {

                        // RegisteredActivity's static screen is finished only when that reference
                        // is set. This screen is finished either way.
                        if(RegisteredActivity.currentActivity13!=null){
                            RegisteredActivity.currentActivity13.finish();
                        }
                        RecommendServiceDetailActivity.this.finish();
                        ToastUtil.show("关闭成功");


                    }

                    @Override
                    public void onFailed(String msg, int status) {
                        ToastUtil.show(msg);
                    }
                });
                // The postpone body carries just the project id, unlike the cooperation body,
                // which also sends the provider id.
                NeedBean needBean = new NeedBean();
                needBean.setPid(getIntent().getStringExtra("pId"));

                request.post(new Gson().toJson(needBean));
            }

            @Override
            public void onDelay() {
                CooperationRequest cooperationRequest = new CooperationRequest(RecommendServiceDetailActivity.this);
                cooperationRequest.setListener(new BaseHttpRequest.IRequestListener() {


                    @Override
                    public void onSuccess(Object obj) {
                        // Opens ConfirmDelayActivity with the same pId and finishes only this
                        // screen, leaving RegisteredActivity.currentActivity13 alone.
                        Intent els_status = new Intent();
                        els_status.setClass(RecommendServiceDetailActivity.this, ConfirmDelayActivity.class);
                        els_status.putExtra("pId",getIntent().getStringExtra("pId"));
                        startActivity(els_status);
                        RecommendServiceDetailActivity.this.finish();

                    }

                    @Override
                    public void onFailed(String msg, int status) {
                        ToastUtil.show(msg);
                    }
                });
                CooperationBean cooperationBean = new CooperationBean();

                cooperationBean.setPid(getIntent().getStringExtra("pId"));
                cooperationBean.setUserId(getIntent().getStringExtra("uid"));
                cooperationRequest.post(new Gson().toJson(cooperationBean));

            }
        });
    }

    /**
     * Status "2": only accept acts. It posts the project and provider ids as a cooperation
     * request, and on success finishes RegisteredActivity.currentActivity13 when set, then this
     * screen.
     */
    private void showStatusTwoDialog(){
        ServiceStatusDialog statusDialog = new ServiceStatusDialog();
        statusDialog.statusTwo(this);
        statusDialog.setListener(new ServiceStatusDialog.Listener() {
            @Override
            public void onAccept() {
                CooperationRequest cooperationRequest = new CooperationRequest(RecommendServiceDetailActivity.this);
                cooperationRequest.setListener(new BaseHttpRequest.IRequestListener() {


                    @Override
                    public void onSuccess(Object obj) {

                        if(RegisteredActivity.currentActivity13!=null){
                            RegisteredActivity.currentActivity13.finish();
                        }
                        RecommendServiceDetailActivity.this.finish();

                    }

                    @Override
                    public void onFailed(String msg, int status) {
                        ToastUtil.show(msg);
                    }
                });
                CooperationBean cooperationBean = new CooperationBean();
                cooperationBean.setPid(getIntent().getStringExtra("pId"));
                cooperationBean.setUserId(getIntent().getStringExtra("uid"));

                cooperationRequest.post(new Gson().toJson(cooperationBean));
            }

            @Override
            public void onReject() {
            }

            @Override
            public void onDelay() {
            }
        });
    }

    /**
     * Status "3": accept does nothing. Reject posts the same project-id-only postpone request as
     * status "1". Delay posts a cooperation request, and both closing branches finish
     * RegisteredActivity.currentActivity13 when set, along with this screen.
     */
    private void showStatusThreeDialog(){
        ServiceStatusDialog statusDialog = new ServiceStatusDialog();
        statusDialog.statusThree(this);
        statusDialog.setListener(new ServiceStatusDialog.Listener() {
            @Override
            public void onAccept() {
            }

            @Override
            public void onReject() {
                ConfirmPostponeRequest request = new ConfirmPostponeRequest(RecommendServiceDetailActivity.this);
                request.setListener(new BaseHttpRequest.IRequestListener() {
                    @Override
                    public void onSuccess(Object obj) {

                        if(RegisteredActivity.currentActivity13!=null){
                            RegisteredActivity.currentActivity13.finish();
                        }
                        RecommendServiceDetailActivity.this.finish();
                        ToastUtil.show("关闭成功");

                    }

                    @Override
                    public void onFailed(String msg, int status) {
                        ToastUtil.show(msg);
                    }
                });
                NeedBean needBean = new NeedBean();
                needBean.setPid(getIntent().getStringExtra("pId"));

                request.post(new Gson().toJson(needBean));
            }

            // Unlike status "1", a successful delay here opens no ConfirmDelayActivity; it only
            // closes the screens.
            @Override
            public void onDelay() {
                CooperationRequest cooperationRequest = new CooperationRequest(RecommendServiceDetailActivity.this);
                cooperationRequest.setListener(new BaseHttpRequest.IRequestListener() {


                    @Override
                    public void onSuccess(Object obj) {

                        if(RegisteredActivity.currentActivity13!=null){
                            RegisteredActivity.currentActivity13.finish();
                        }
                        RecommendServiceDetailActivity.this.finish();

                    }

                    @Override
                    public void onFailed(String msg, int status) {
                        ToastUtil.show(msg);
                    }
                });
                CooperationBean cooperationBean = new CooperationBean();
                cooperationBean.setPid(getIntent().getStringExtra("pId"));
                cooperationBean.setUserId(getIntent().getStringExtra("uid"));

                cooperationRequest.post(new Gson().toJson(cooperationBean));
            }
        });
    }
}
