/*
 * Confirms a winning bid on a project. initData reads the project details and several bidder
 * fields from the launching intent and builds a BidDialog from them, with this activity as its
 * listener. When findTitleViews is called, it posts the project id and the "uid" extra as JSON
 * through BidRequest. On success it opens SubmitSuccessActivity with the project extras and the
 * quoted price; on failure it shows the server message as a toast. The static currentActivity6
 * exposes this instance to other screens.
 */
package com.zalbelia.homedoapp.cps.need;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.need.bean.CloseNeedsData;
import com.zalbelia.homedoapp.cps.need.bean.NeedSureBean;
import com.zalbelia.homedoapp.cps.need.view.BidDialog;
import com.zalbelia.homedoapp.cps.net.need.bid.BidRequest;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 确认中标界面
 */
public class ConfirmationBidActivity extends BlueTitleActivity implements BidDialog.Listener {
    /**
     * Assigned in initData, so other screens can reach and finish this activity while it is open.
     */
    public static Activity currentActivity6;
    private BidDialog bidDialog;

    private String projectId;
    private String projectName;
    private String projectAddress;
    private String businessType;
    private String quotationPrice;
    private String businessTypeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_confirmation_bid);


        initData();
    }

    private void initData() {
        currentActivity6 = this;
        projectId = getIntent().getStringExtra("pId");
        projectName = getIntent().getStringExtra("p_name");
        projectAddress = getIntent().getStringExtra("p_address");
        businessType = getIntent().getStringExtra("p_businesstype");
        businessTypeName = getIntent().getStringExtra("p_businesstypename");
        quotationPrice = getIntent().getStringExtra("quotationprice");
        // Several extras ("username", "jointime", "zone", "UserAvatar", "JobDescription",
        // "getisrealnameauth") go straight to the dialog without being stored in fields. Any extra
        // that is missing reaches the dialog as null.
        bidDialog = new BidDialog(this, getWindow(), projectId, projectName, projectAddress, businessType, quotationPrice, getIntent().getStringExtra("username"), getIntent().getStringExtra("jointime"), getIntent().getStringExtra("zone"), getIntent().getStringExtra("UserAvatar"), getIntent().getStringExtra("JobDescription"), getIntent().getStringExtra("getisrealnameauth"), businessTypeName);
        bidDialog.setListener(this);

    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("确认中标");

    }

    @Override
    public void findTitleViews() {
        // A fresh request and listener are built on each call, so each call sends one submission.
        BidRequest bidRequest = new BidRequest(this);
        bidRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object responseData) {
                // The response is cast to CloseNeedsData; a reply of any other type would throw
                // ClassCastException here.
                onSubmitSuccess((CloseNeedsData) responseData);
            }

            // Most extras are re-read from the launching intent, not from the fields. The
            // exception is "amount", which comes from quotationPrice (the "quotationprice" extra).
            // "create_time" is only forwarded and is not read anywhere else in this class. This
            // activity stays open after the next screen starts.
            public void onSubmitSuccess(CloseNeedsData data) {
                Intent intent = new Intent(ConfirmationBidActivity.this, SubmitSuccessActivity.class);
                intent.putExtra("p_name", getIntent().getStringExtra("p_name"));
                intent.putExtra("pId", getIntent().getStringExtra("pId"));
                intent.putExtra("p_address", getIntent().getStringExtra("p_address"));
                intent.putExtra("p_businesstype", getIntent().getStringExtra("p_businesstype"));
                intent.putExtra("amount", quotationPrice);
                intent.putExtra("create_time", getIntent().getStringExtra("create_time"));
                startActivity(intent);
            }

            @Override
            public void onFailed(String message, int code) {
                ToastUtil.show(message);

            }

        });

        // The request body is the Gson JSON of a NeedSureBean with pid set to the "pId" extra and
        // userId set to the "uid" extra. For example, "p1" and "u9" give a two-field object, whose
        // JSON keys follow NeedSureBean's field names.
        NeedSureBean needSureBean = new NeedSureBean();
        needSureBean.setPid(projectId);
        needSureBean.setUserId(getIntent().getStringExtra("uid"));
        String jsonString = new Gson().toJson(needSureBean);
        bidRequest.execute(jsonString);


    }


}
