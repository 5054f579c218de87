/*
 * Shows an agreement text fetched from the server and, for work-task agreements, sends the user's
 * confirmation back. initData picks one of three fetch requests from the FROM_TYPE and
 * AGREEMENT_TYPE extras, and each fetch listener fills the title and ConfirmAgreementView with the
 * returned DataBean. The view calls back onConfirmListener or onCancelListener, and a successful
 * confirmation returns RESULT_CODE_SETTING with STATUS "success" to the caller and closes the
 * page. initData calls methods on certificationView, so initView must have run before it.
 */
package com.zalbelia.homedoapp.business.findproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findproject.bean.ProjectAgreementBean;
import com.zalbelia.homedoapp.business.findproject.net.request.MeAgreementRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.OrderWorkAgreementRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.ProjectAgreementRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.WorkTaskConfirmRequest;
import com.zalbelia.homedoapp.business.findproject.view.ConfirmAgreementView;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

public class ConfirmAgreementActivity extends NewTitleActivity implements ConfirmAgreementView.IHomePageViewListener {

    /**
     * Intent extra key; with an empty FROM_TYPE it holds an agreement code string, while with
     * FROM_TYPE "1" or "2" it must hold a numeric id, since initData passes it through
     * Long.valueOf.
     */
    public static final String AGREEMENT_TYPE = "agreement_type";
    public static final String FROM_TYPE = "from_type";
    public static final String ORDER_WORK_TASK_ID = "orderWorkTaskId";
    public static final String STATUS = "status";
    public static final int REQUEST_CODE_SETTING = 1000;

    /**
     * Result code set only after a successful confirmation, together with STATUS "success".
     */
    public static final int RESULT_CODE_SETTING = 1001;

    /**
     * Default agreement code; initData also restores it when the extra is missing or empty.
     */
    private String agreementType = "app_submit_demand_order";
    /**
     * Must hold a numeric string for a confirmation to be sent; when it is empty,
     * onConfirmListener sends nothing.
     */
    private String orderWorkTaskId = "";

    private String fromType = "";

    private ProjectAgreementRequest agreementRequest;
    private OrderWorkAgreementRequest orderWorkAgreementRequest;

    private MeAgreementRequest meAgreementRequest;

    private WorkTaskConfirmRequest workTaskConfirmRequest;

    /**
     * Sets the page title and places the white_view layout in the title bar's right slot.
     */
    private void setTitleView(String title) {
        setMiddleTitle(title);
        setRightView(LayoutInflater.from(this).inflate(R.layout.white_view, null));
    }

    private ConfirmAgreementView certificationView;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.certification_activity;
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            agreementType = getIntent().getStringExtra(AGREEMENT_TYPE);
            fromType = getIntent().getStringExtra(FROM_TYPE);
            orderWorkTaskId = getIntent().getStringExtra(ORDER_WORK_TASK_ID);
        }

        if (TextUtils.isEmpty(agreementType)) {
            agreementType = "app_submit_demand_order";
        }

        agreementRequest = new ProjectAgreementRequest(this);

        agreementRequest.setListener(new BaseHttpRequest.IRequestListener<ProjectAgreementBean>() {
            @Override
            public void onSuccess(ProjectAgreementBean data) {
                // A null body or null data counts as a failed fetch and shows the same toast as
                // onFailed.
                if (data != null && data.getData() != null) {

                    // The work-task confirmation agreement uses a fixed title instead of the
                    // agreement name from the server.
                    if (TextUtils.equals(agreementType, "app_confirm_work_task")) {
                        setTitleView("接单并确认项目协议");
                    } else {
                        setTitleView(data.getData().getAgreementName());
                    }

                    certificationView.updateInfo(data.getData());
                } else {
                    ToastUtils.showNormalCenter("获取协议内容失败");
                }
            }

            @Override
            public void onFailed(String message, int reason) {
                ToastUtils.showNormalCenter("获取协议内容失败");
            }
        });

        orderWorkAgreementRequest = new OrderWorkAgreementRequest(this);

        orderWorkAgreementRequest.setListener(new BaseHttpRequest.IRequestListener<ProjectAgreementBean>() {
            @Override
            public void onSuccess(ProjectAgreementBean data) {
                if (data != null && data.getData() != null) {

                    setTitleView(data.getData().getAgreementName());
                    certificationView.updateInfo(data.getData());
                } else {
                    ToastUtils.showNormalCenter("获取协议内容失败");
                }
            }

            @Override
            public void onFailed(String message, int reason) {
                ToastUtils.showNormalCenter("获取协议内容失败");
            }
        });

        meAgreementRequest = new MeAgreementRequest(this);

        meAgreementRequest.setListener(new BaseHttpRequest.IRequestListener<ProjectAgreementBean>() {
            @Override
            public void onSuccess(ProjectAgreementBean data) {
                if (data != null && data.getData() != null) {

                    setTitleView(data.getData().getAgreementName());
                    certificationView.updateInfo(data.getData());
                } else {
                    ToastUtils.showNormalCenter("获取协议内容失败");
                }

            }

            @Override
            public void onFailed(String message, int reason) {
                ToastUtils.showNormalCenter("获取协议内容失败");
            }
        });

        workTaskConfirmRequest = new WorkTaskConfirmRequest(this);

        // On success the caller receives RESULT_CODE_SETTING with STATUS "success"; on failure
        // only a toast appears and the page stays open.
        workTaskConfirmRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onSuccess(StringResult data) {
                ToastUtils.showNormalCenter("确认协议成功");
                Intent intent = new Intent();
                intent.putExtra(STATUS, "success");
                setResult(RESULT_CODE_SETTING, intent);
                finish();
            }

            @Override
            public void onFailed(String message, int reason) {
                ToastUtils.showNormalCenter("确认协议失败");
            }
        });

        // With an empty FROM_TYPE the fetch is by agreement code: "app_submit_demand_order" shows
        // the cancel and confirm buttons, "app_confirm_work_task" hides them, and any other code
        // fetches nothing. FROM_TYPE "1" and "2" show the buttons and fetch by numeric id through
        // different requests; any other FROM_TYPE fetches nothing.
        if (TextUtils.isEmpty(fromType)) {

            if (TextUtils.equals(agreementType, "app_submit_demand_order")) {
                certificationView.setButtonLayoutHide(false);
                certificationView.setCancelHide(false);
                certificationView.setConfirmHide(false);
                agreementRequest.request(agreementType);
            } else if (TextUtils.equals(agreementType, "app_confirm_work_task")) {
                certificationView.setButtonLayoutHide(true);
                certificationView.setCancelHide(true);
                certificationView.setConfirmHide(true);
                agreementRequest.request(agreementType);
            }

        } else if (TextUtils.equals(fromType, "1")) {
            certificationView.setButtonLayoutHide(false);
            certificationView.setCancelHide(false);
            certificationView.setConfirmHide(false);
            // Long.valueOf throws NumberFormatException if AGREEMENT_TYPE is not numeric, for
            // example when it fell back to the default code above.
            orderWorkAgreementRequest.request(Long.valueOf(agreementType));
        } else if (TextUtils.equals(fromType, "2")) {
            certificationView.setButtonLayoutHide(false);
            certificationView.setCancelHide(false);
            certificationView.setConfirmHide(false);
            meAgreementRequest.request(Long.valueOf(agreementType));
        }

    }

    @Override
    protected void initView() {
        super.initView();
        // Built here because initData's listeners and button setup call methods on it.
        certificationView = new ConfirmAgreementView(this, getWindow());
        certificationView.setListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launching intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, this instance finishes
        // right after base setup.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resets the status bar font mode when leaving; onResume sets it again each time the page
        // returns.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    public void onCancelListener() {
        // Finishes without setResult, so the caller sees RESULT_CANCELED.
        finish();
    }

    /**
     * Called by the view's confirm button; sends nothing unless the bean has an agreement code and
     * ORDER_WORK_TASK_ID was non-empty.
     */
    @Override
    public void onConfirmListener(ProjectAgreementBean.DataBean data) {
        //协议确认
        if (data != null && !TextUtils.isEmpty(data.getAgreementCode()) && !TextUtils.isEmpty(orderWorkTaskId)) {
            // The task id is parsed as a long, so a non-numeric ORDER_WORK_TASK_ID throws
            // NumberFormatException here.
            workTaskConfirmRequest.request(data.getAgreementCode(), Long.valueOf(orderWorkTaskId));
        }
    }
}
