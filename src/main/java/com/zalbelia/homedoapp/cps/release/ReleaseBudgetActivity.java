package com.zalbelia.homedoapp.cps.release;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.net.release.ReleaseProjectRequest;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.ArrayList;

/**
 * CPS_提交需求_【提交页】：选择工种、服务方、区域要求、报价方式和发票后提交需求
 */
public class ReleaseBudgetActivity extends BlueTitleActivity {

    /**
     * 提交成功页返回时通过它关闭本页
     */
    public static Activity instance;

    private static final int REQUEST_JOB = 1;
    private static final int REQUEST_SERVICE_SIDE = 2;
    private static final int REQUEST_AREA = 3;
    private static final int REQUEST_BUDGET_TYPE = 4;
    private static final int REQUEST_INVOICE = 5;

    private TextView jobText;
    private TextView serviceSideText;
    private TextView areaText;
    private TextView budgetTypeText;
    private TextView invoiceText;
    private EditText budgetEdit;
    private EditText scheduleEdit;
    private LoadingDialog loadingDialog;

    private ArrayList<String> selectedJobIds = new ArrayList<>();
    private ArrayList<Integer> jobIds = new ArrayList<>();
    private int serviceSideType = -99;
    private int areaType = -99;
    private int budgetType = -99;
    /**
     * 发票：0不需要，1需要（个人），2单位发票；-99未选择
     */
    private int invoiceType = -99;
    private Intent invoiceData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_cps_release_budget);
        instance = this;
        loadingDialog = DialogUtil.createLoadingDialog(this);
        initViews();
    }

    private void initViews() {
        jobText = (TextView) findViewById(R.id.release_budget_job);
        serviceSideText = (TextView) findViewById(R.id.release_budget_service_side);
        areaText = (TextView) findViewById(R.id.release_budget_area);
        budgetTypeText = (TextView) findViewById(R.id.release_budget_type);
        invoiceText = (TextView) findViewById(R.id.release_budget_invoice);
        budgetEdit = (EditText) findViewById(R.id.release_budget_amount);
        scheduleEdit = (EditText) findViewById(R.id.release_budget_schedule);
        // 预算金额一行在选择"有预算价"后才显示
        ((View) budgetEdit.getParent()).setVisibility(View.GONE);

        findViewById(R.id.release_budget_job_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReleaseBudgetActivity.this, SelectJobActivity.class);
                intent.putStringArrayListExtra("2222", selectedJobIds);
                int typeId = 0;
                try {
                    typeId = Integer.parseInt(getIntent().getStringExtra("building.type.id"));
                } catch (NumberFormatException e) {
                    // 建筑类型id不是数字时按0查询
                }
                intent.putExtra("type.id", typeId);
                startActivityForResult(intent, REQUEST_JOB);
            }
        });
        findViewById(R.id.release_budget_service_side_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReleaseBudgetActivity.this, ServiceSideActivity.class);
                intent.putExtra("1111", serviceSideType);
                startActivityForResult(intent, REQUEST_SERVICE_SIDE);
            }
        });
        findViewById(R.id.release_budget_area_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReleaseBudgetActivity.this, AreaRequireActivity.class);
                intent.putExtra("4444", areaType);
                startActivityForResult(intent, REQUEST_AREA);
            }
        });
        findViewById(R.id.release_budget_type_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReleaseBudgetActivity.this, BudgetTypeActivity.class);
                intent.putExtra("3333", budgetType);
                intent.putExtra("relase.base.info.type", getIntent().getStringExtra("relase.base.info.type"));
                startActivityForResult(intent, REQUEST_BUDGET_TYPE);
            }
        });
        findViewById(R.id.release_budget_invoice_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(ReleaseBudgetActivity.this, InvoiceInfoActivity.class), REQUEST_INVOICE);
            }
        });
        Button submitButton = (Button) findViewById(R.id.release_budget_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_JOB:
                jobText.setText(data.getStringExtra("select.job"));
                if (data.getStringArrayListExtra("2222") != null) {
                    selectedJobIds = data.getStringArrayListExtra("2222");
                }
                if (data.getIntegerArrayListExtra("6789") != null) {
                    jobIds = data.getIntegerArrayListExtra("6789");
                }
                break;
            case REQUEST_SERVICE_SIDE:
                serviceSideText.setText(data.getStringExtra("service.side"));
                serviceSideType = data.getIntExtra("1111", -99);
                break;
            case REQUEST_AREA:
                areaText.setText(data.getStringExtra("area.require"));
                areaType = data.getIntExtra("4444", -99);
                break;
            case REQUEST_BUDGET_TYPE:
                budgetTypeText.setText(data.getStringExtra("budget.type"));
                budgetType = data.getIntExtra("3333", -99);
                // 有预算价时才需填写预算金额
                ((View) budgetEdit.getParent()).setVisibility(budgetType == 1 ? View.VISIBLE : View.GONE);
                break;
            case REQUEST_INVOICE:
                invoiceType = data.getIntExtra("5555", -99);
                invoiceData = data;
                invoiceText.setText(data.getStringExtra("invoice.type"));
                break;
            default:
                break;
        }
    }

    private void submit() {
        if (jobIds.size() == 0) {
            ToastUtil.show("请选择工种");
        } else if (serviceSideType == -99) {
            ToastUtil.show("请选择服务方");
        } else if (areaType == -99) {
            ToastUtil.show("请选择区域要求");
        } else if (budgetType == -99) {
            ToastUtil.show("请选择报价方式");
        } else if (budgetType == 1 && TextUtils.isEmpty(budgetEdit.getText().toString().trim())) {
            ToastUtil.show("请输入预算金额");
        } else if (invoiceType == -99) {
            ToastUtil.show("请选择发票");
        } else {
            loadingDialog.show();
            ReleaseProjectRequest request = new ReleaseProjectRequest(this);
            request.setListener(new BaseHttpRequest.IRequestListener() {
                @Override
                public void onSuccess(Object result) {
                    loadingDialog.dismiss();
                    // 基本信息页收到结果后关闭，本页由提交成功页关闭
                    setResult(RESULT_OK);
                    startActivity(new Intent(ReleaseBudgetActivity.this, CommitPayActivity.class));
                }

                @Override
                public void onFailed(String message, int code) {
                    loadingDialog.dismiss();
                    ToastUtil.show(message);
                }
            });
            request.submit(buildParams());
        }
    }

    private RequestParams buildParams() {
        Intent base = getIntent();
        RequestParams params = new RequestParams();
        params.putParams("type", base.getStringExtra("relase.base.info.type"));
        params.putParams("fromH5", base.getStringExtra("relase.base.from.h5"));
        params.putParams("orderNo", base.getStringExtra("relase.base.order.no"));
        params.putParams("name", base.getStringExtra("project.name"));
        params.putParams("address", base.getStringExtra("project.address"));
        params.putParams("area", base.getStringExtra("project.area"));
        params.putParams("description", base.getStringExtra("project.description"));
        params.putParams("buildingType", base.getStringExtra("building.type.id"));
        params.putParams("workerTypes", TextUtils.join(",", jobIds));
        params.putParams("serviceSide", serviceSideType);
        params.putParams("areaRequire", areaType);
        params.putParams("budgetType", budgetType);
        params.putParams("amount", budgetType == 1 ? budgetEdit.getText().toString().trim() : "");
        params.putParams("schedule", scheduleEdit.getText().toString().trim());
        params.putParams("isNeedReceipt", invoiceType);
        if (invoiceType == 1) {
            params.putParams("invoiceTitle", invoiceData.getStringExtra("title"));
            params.putParams("addressee", invoiceData.getStringExtra("name"));
            params.putParams("mobile", invoiceData.getStringExtra("mobile"));
            params.putParams("receiveAddress", invoiceData.getStringExtra("address"));
        } else if (invoiceType == 2) {
            params.putParams("invoiceId", invoiceData.getStringExtra("invoice.id"));
        }
        return params;
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("提交需求");
    }
}
