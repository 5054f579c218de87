/*
 * Loads one bill by the "id" string extra and fills a detail screen with its payment and need
 * data. onCreate sets the layout, binds the views and listeners, then starts BillDetailRequest.
 * The success callback passes the BillDetailBean to showBillDetail, which copies pid, payType,
 * amount and pbindId into fields and updates the views. The two click handlers read those fields
 * later: the need row opens NeedsDetailActivity with pid, and the pay button opens
 * PayOnLineActivity with a PayRequestData built from pid, amount and pbindId. The loading dialog
 * stays up until the bill is shown or the request fails.
 */
package com.zalbelia.homedoapp.cps.net.user_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.need.NeedsDetailActivity;
import com.zalbelia.homedoapp.cps.need.PayOnLineActivity;
import com.zalbelia.homedoapp.cps.need.adapter.ServiceTypeAdapter;
import com.zalbelia.homedoapp.cps.net.bean.BillDetailBean;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.http.cps.pay.PayRequestData;

import java.util.ArrayList;
import java.util.List;

public class BillListDetailActivity extends BlueTitleActivity {

    private LoadingDialog loadingDialog;
    private TextView payTypeName;
    private TextView payAmount;
    private TextView statusName;
    private TextView payContent;
    private TextView projectName;
    private TextView needNum;
    private TextView addressText;
    private Button goToPayButton;
    private ServiceTypeAdapter serviceTypeAdapter;
    private GridView serviceTypeGrid;
    private String billId;
    private ImageView needsStateIcon;

    /**
     * pid and payType start as empty strings, so the click handlers see "" rather than null before
     * the bill loads. amount and pbindId have no default and stay null until a non-empty value
     * arrives.
     */
    private String pid = "";
    private String payType = "";
    private String amount;
    private String pbindId;
    private RelativeLayout gotoNeedDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setupActivity(savedInstanceState, R.layout.activity_my_billlist_detail);
        // billId is passed unchanged to the request in loadBillDetail.
        billId = getIntent().getStringExtra("id");
        // Must run before loadBillDetail, which shows loadingDialog and whose callback writes into
        // the views bound here.
        findTitleViews();
        loadBillDetail();
    }


    private void findTitleViews() {
        loadingDialog = DialogUtil.createLoadingDialog(this);
        loadingDialog.setMessage("加载中...");
        // The dialog is cancelable, so the user can close it while the request is still running.
        // Both callbacks still call dismiss on it.
        loadingDialog.setCancelable(true);
        payTypeName = (TextView) findViewById(R.id.pay_type_name);
        payAmount = (TextView) findViewById(R.id.pay_amount);
        statusName = (TextView) findViewById(R.id.status_name);
        goToPayButton = (Button) findViewById(R.id.go_to_pay);

        payContent = (TextView) findViewById(R.id.pay_content);

        projectName = (TextView) findViewById(R.id.needs_detail_project);
        needNum = (TextView) findViewById(R.id.needs_detail_num);
        addressText = (TextView) findViewById(R.id.needs_detail_address);
        serviceTypeGrid = (GridView) findViewById(R.id.service_type);
        // The grid starts with an empty adapter and gets a one-item list in showBillDetail.
        serviceTypeAdapter = new ServiceTypeAdapter();
        serviceTypeGrid.setAdapter(serviceTypeAdapter);
        needsStateIcon = (ImageView) findViewById(R.id.needs_state);
        gotoNeedDetail = (RelativeLayout) findViewById(R.id.goto_need_detail);
        gotoNeedDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent it = new Intent(BillListDetailActivity.this, NeedsDetailActivity.class);

                // Before the bill loads, pid is still the empty string.
                it.putExtra("pid", pid);
                startActivity(it);
            }
        });
        goToPayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // An empty payType means no bill data has set it yet, and the tap does nothing.
                // The two branches differ only in is.lvyuejin: "2" sends true, and any other type
                // sends false.
                if (!TextUtils.isEmpty(payType)) {
                    if (payType.equals("2")) {

                        PayRequestData payData = new PayRequestData();

                        payData.setPid(pid);
                        payData.setAmount(amount);
                        payData.setPbindId(pbindId);

                        Intent it = new Intent(BillListDetailActivity.this, PayOnLineActivity.class);
                        it.putExtra("pay.data", payData);
                        it.putExtra("is.lvyuejin", true);

                        startActivity(it);
                    } else {

                        PayRequestData payData = new PayRequestData();

                        payData.setPid(pid);
                        payData.setAmount(amount);
                        payData.setPbindId(pbindId);

                        Intent it = new Intent(BillListDetailActivity.this, PayOnLineActivity.class);
                        it.putExtra("pay.data", payData);
                        it.putExtra("is.lvyuejin", false);

                        startActivity(it);
                    }
                }
            }
        });
    }


    private void loadBillDetail() {
        // A loadingDialog that is a Dialog is shown through VdsAgent.showDialog; otherwise show()
        // is called directly.
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) loadingDialog);
        }

        BillDetailRequest request = new BillDetailRequest(this);
        // onSuccess casts the result to BillDetailBean. onFailed dismisses the dialog and passes
        // the message to showNoNetworkError.
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                BillDetailBean billDetail = (BillDetailBean) result;
                showBillDetail(billDetail);
            }

            @Override
            public void onFailed(String errorMesage, int errorCode) {
                loadingDialog.dismiss();
                showNoNetworkError(errorMesage);
            }
        });
        request.request(billId);
    }

    private void showBillDetail(BillDetailBean bean) {
        // Each value is copied or shown only when it is non-empty, so a missing value keeps the
        // earlier one: pid stays "" and amount stays null.
        if (!TextUtils.isEmpty(bean.getPayType())) {
            payType = bean.getPayType();
        }
        if (!TextUtils.isEmpty(bean.getPid())) {
            pid = bean.getPid();
        }
        if (!TextUtils.isEmpty(bean.getAmount())) {
            amount = bean.getAmount();
        }
        if (!TextUtils.isEmpty(bean.getPbindId())) {
            pbindId = bean.getPbindId();
        }
        if (!TextUtils.isEmpty(bean.getPayTypeName())) {
            payTypeName.setText(bean.getPayTypeName());
        }
        if (!TextUtils.isEmpty(bean.getAmount())) {
            payAmount.setText("￥" + bean.getAmount());
        }
        if (!TextUtils.isEmpty(bean.getPayStatus())) {
            // A payStatus of "20" shows the pay button and hides the status label. Any other
            // non-empty status hides the button and shows getPayStatusName. An empty status leaves
            // both views as the layout set them.
            if (bean.getPayStatus().equals("20")) {
                goToPayButton.setVisibility(View.VISIBLE);
                statusName.setVisibility(View.GONE);
            } else {
                goToPayButton.setVisibility(View.GONE);
                statusName.setVisibility(View.VISIBLE);
                statusName.setText(bean.getPayStatusName());
            }
        }

        if (!TextUtils.isEmpty(bean.getPayContent())) {
            payContent.setText(bean.getPayContent());
        }

        if (!TextUtils.isEmpty(bean.getProjectName())) {
            projectName.setText(bean.getProjectName());
        }

        // The need number label shows the pid itself.
        if (!TextUtils.isEmpty(bean.getPid())) {
            needNum.setText(bean.getPid());
        }
        if (!TextUtils.isEmpty(bean.getAddress())) {
            addressText.setText(bean.getAddress());
        }
        // The detail is appended with no separator, so an address "A" and a detail "B" show as
        // "AB". If the address is empty, the detail is appended to the text the view already
        // holds.
        if (!TextUtils.isEmpty(bean.getAddressDetail())) {

            addressText.append(bean.getAddressDetail());
        }

        // The grid always gets exactly one entry, even when getServiceType returns null or an
        // empty string.
        List<String> list = new ArrayList<String>();
        list.add(bean.getServiceType());

        serviceTypeAdapter.setData(list);

        // A non-empty needStatus makes the icon visible. A value other than the seven listed keeps
        // the icon's current image. The checks are separate ifs, but since the values differ, at
        // most one matches.
        if (!TextUtils.isEmpty(bean.getNeedStatus())) {
            needsStateIcon.setVisibility(View.VISIBLE);
            if (bean.getNeedStatus().equals("40"))
                needsStateIcon.setImageResource(R.drawable.list_icon_tips_working);

            if (bean.getNeedStatus().equals("35"))
                needsStateIcon.setImageResource(R.drawable.needs_detail_waitpay);
            if (bean.getNeedStatus().equals("20"))
                needsStateIcon.setImageResource(R.drawable.bmz);
            if (bean.getNeedStatus().equals("36"))
                needsStateIcon.setImageResource(R.drawable.list_icon_tips_waitwork);
            if (bean.getNeedStatus().equals("100"))
                needsStateIcon.setImageResource(R.drawable.needs_detail_complete);
            if (bean.getNeedStatus().equals("110"))
                needsStateIcon.setImageResource(R.drawable.list_icon_tips_close);
            if (bean.getNeedStatus().equals("200"))
                needsStateIcon.setImageResource(R.drawable.list_icon_tips_qianyue);
        } else {
            needsStateIcon.setVisibility(View.GONE);
        }

        // Dismissed only after every view is filled.
        loadingDialog.dismiss();
    }

    @Override
    protected void onLoginSuccess() {
        // Only sets the title text.
        setTitleText("账单详情");
    }
}
