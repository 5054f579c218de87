/*
 * Shows the extra requirements of a project: task text, worker type, service remark, invoice
 * details and warranty terms, all taken from the launching intent. onCreate hands the worker
 * demand and task text to showDemand. showDemand fills the simple fields, reads the service demand
 * and invoice beans into fields, and only then calls findTitleViews, which needs invoiceReceipt to
 * be set. Invoice visibility is decided by login state and whether a receipt is present; warranty
 * visibility is decided by a boolean extra.
 */
package com.zalbelia.homedoapp.cps.need;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.retrofit_http_library.http.cps.need_detail.ProjectDetailResult;

/**
 * A display-only screen: nothing in it sends a request, and every value comes from intent extras.
 */
public class PersonRequirementActivity extends BlueTitleActivity {
    private TextView                                      personContentView;
    private TextView                                      invoiceTypeView;
    private TextView                                      companyNameView;
    private TextView                                      invoiceContentView;
    private TextView                                      invoiceCompanyView;
    private TextView                                      phoneView;
    private TextView                                      addressView;
    private TextView                                      bankView;
    private TextView                                      accountView;
    private TextView                                      taxView;
    /**
     * Read from the service_demand extra. showServiceSkill dereferences it without a check, so the
     * extra must be present.
     */
    private ProjectDetailResult.DataBean.serviceDemand serviceDemandBean;
    /**
     * Invoice bean read from the psrb extra; when it is null the invoice block is hidden.
     */
    private ProjectDetailResult.DataBean.projectReceiptResponseBean invoiceReceipt;
    /**
     * The eight layouts after invoiceLayout are shown or hidden as a group according to the
     * invoice type.
     */
    private LinearLayout                                  invoiceLayout, warrantyLayout,invoiceNameLayout,taxLayout,addressLayout,phoneLayout,bankLayout,accountLayout,companyNameLayout;
    private TextView warrantyDateView, warrantyView;

    @Override
    protected void onLoginSuccess() {
        setTitleText("更多要求");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_person_requirement);
        // pdata must hold a workerDemand, because showWorkerType calls getWorkerType on it with no
        // null check.
        ProjectDetailResult.DataBean.workerDemand mData = (ProjectDetailResult.DataBean.workerDemand) getIntent().getSerializableExtra("pdata");
        String content = getIntent().getStringExtra("taskdemand");
        showDemand(mData, content);
    }

    private void showDemand(ProjectDetailResult.DataBean.workerDemand dataBean, String demand) {
        showContent(demand);
        showWorkerType(dataBean);
        serviceDemandBean = (ProjectDetailResult.DataBean.serviceDemand) getIntent().getSerializableExtra("service_demand");
        invoiceReceipt = (ProjectDetailResult.DataBean.projectReceiptResponseBean) getIntent().getSerializableExtra("psrb");
        showServiceSkill();
        // Runs last because it reads invoiceReceipt, which is assigned just above.
        findTitleViews();
    }

    private void findTitleViews() {

        invoiceTypeView = (TextView) findViewById(R.id.fapiao_type_tv);
        companyNameView = (TextView) findViewById(R.id.tv_show_company_name);
        invoiceContentView = (TextView) findViewById(R.id.fapiao_content_tv);
        invoiceCompanyView = (TextView) findViewById(R.id.fapiao_company_name_tv);
        phoneView = (TextView) findViewById(R.id.fapiao_phone_tv);
        addressView = (TextView) findViewById(R.id.fapiao_address_tv);
        bankView = (TextView) findViewById(R.id.fapiao_bank_tv);
        accountView= (TextView) findViewById(R.id.fapiao_account_tv);
        taxView= (TextView) findViewById(R.id.fapiao_tax_tv);
        warrantyDateView = (TextView) findViewById(R.id.warranty_date);
        warrantyView = (TextView) findViewById(R.id.warranty);
        warrantyLayout = (LinearLayout) findViewById(R.id.warranty_layout);

        invoiceLayout = (LinearLayout) findViewById(R.id.invoice);
        companyNameLayout= (LinearLayout)findViewById(R.id.ll_company_name);
        invoiceNameLayout= (LinearLayout)findViewById(R.id.fapiao_name);
        taxLayout= (LinearLayout)findViewById(R.id.fapiao_tax);
        addressLayout= (LinearLayout)findViewById(R.id.fapiao_address);
        phoneLayout= (LinearLayout)findViewById(R.id.fapiao_phone);
        bankLayout= (LinearLayout)findViewById(R.id.fapiao_bank);
        accountLayout= (LinearLayout)findViewById(R.id.fapiao_account);
        // The login check below always overwrites this visibility. Logged in with a receipt shows
        // the block; every other case hides it.
        boolean needInvoice = getIntent().getBooleanExtra("need_receipt", false);
        if (needInvoice) {
            invoiceLayout.setVisibility(View.VISIBLE);
        } else {
            invoiceLayout.setVisibility(View.GONE);
        }

        if(AccountManager.getInstance(this).isLoggedIn()) {
            if (invoiceReceipt != null) {
                invoiceLayout.setVisibility(View.VISIBLE);
                // getTypeName must be non-null here. Only the exact type name 普通发票 takes this
                // branch, which shows the title and content and hides the company, tax, address,
                // phone, account and bank rows. Any other name is shown as 专用发票 with those rows
                // filled in.
                if(invoiceReceipt.getTypeName().equals("普通发票")){

                    companyNameLayout.setVisibility(View.GONE);
                    taxLayout.setVisibility(View.GONE);
                    addressLayout.setVisibility(View.GONE);
                    phoneLayout.setVisibility(View.GONE);
                    accountLayout.setVisibility(View.GONE);
                    bankLayout.setVisibility(View.GONE);
                    invoiceNameLayout.setVisibility(View.VISIBLE);

                    invoiceTypeView.setText("普通发票");
                    invoiceCompanyView.setText(invoiceReceipt.getInvoiceTitle());
                    invoiceContentView.setText(invoiceReceipt.getContent());
                }else{
                    companyNameLayout.setVisibility(View.VISIBLE);
                    taxLayout.setVisibility(View.VISIBLE);
                    addressLayout.setVisibility(View.VISIBLE);
                    phoneLayout.setVisibility(View.VISIBLE);
                    accountLayout.setVisibility(View.VISIBLE);
                    bankLayout.setVisibility(View.VISIBLE);
                    invoiceNameLayout.setVisibility(View.GONE);

                    invoiceTypeView.setText("专用发票");
                    taxView.setText(invoiceReceipt.getTaxpayerIdenNum());
                    companyNameView.setText(invoiceReceipt.getCompanyName());
                    invoiceContentView.setText(invoiceReceipt.getContent());
                    phoneView.setText(invoiceReceipt.getRegistPhone());
                    addressView.setText(invoiceReceipt.getRegistAddress());
                    accountView.setText(invoiceReceipt.getBankAccount());
                    bankView.setText(invoiceReceipt.getBank());
                }
            }else{
                invoiceLayout.setVisibility(View.GONE);
            }
        }else{
            invoiceLayout.setVisibility(View.GONE);
        }
        // need_guarantee controls only the layout's visibility; the two warranty texts below are
        // set either way.
        boolean needwarty = getIntent().getBooleanExtra("need_guarantee", false);
        if (needwarty) {
            warrantyLayout.setVisibility(View.VISIBLE);
        } else {
            warrantyLayout.setVisibility(View.GONE);
        }

        // Appends a month suffix and a percent sign. A missing extra is concatenated as the text
        // null, giving for example "null个月".
        warrantyDateView.setText(getIntent().getStringExtra("quality_time")+"个月");
        warrantyView.setText(getIntent().getStringExtra("quality_amount")+"%");
    }

    private void showServiceSkill() {
        TextView view = (TextView) findViewById(R.id.service_skill);
        // The service demand's remark is shown as the skill text.
        view.setText(serviceDemandBean.getRemark());
    }

    private void showWorkerType(ProjectDetailResult.DataBean.workerDemand dataBean) {
        personContentView = (TextView) findViewById(R.id.person_content);
        personContentView.setText(dataBean.getWorkerType());
    }

    private void showContent(String content) {
        TextView contentView = (TextView) findViewById(R.id.content1);
        contentView.setText(content);
    }
}
