/*
 * Shows past payment records for the project id passed as "pid": it builds a PayRecordView, then
 * requests the records and hands the returned list to that view, or shows the error message in a
 * toast.
 */
package com.zalbelia.homedoapp.cps.need;

import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.need.bean.PayRecordsData;
import com.zalbelia.homedoapp.cps.need.view.PayRecordView;
import com.zalbelia.homedoapp.cps.net.need.request.PayRecordRequest;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 显示历史的支付记录的页面。
 */
public class PayRecordActivity extends BlueTitleActivity {
    private PayRecordView recordsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_pay_record);

        // The view must exist before the request starts, since the success callback writes into
        // recordsView.
        initRecordsView();
        loadPayRecords();
    }

    private void loadPayRecords() {
        PayRecordRequest payRecordRequest = new PayRecordRequest(PayRecordActivity.this);
        payRecordRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object o) {
                handleRecords((PayRecordsData) o);
            }

            public void handleRecords(PayRecordsData payRecordsData) {
                recordsView.setRecords(payRecordsData.getRecords());
            }

            @Override
            public void onFailed(String msg, int errorCode) {
                ToastUtil.show(msg);
            }
        });
        // The request takes the "pid" string extra as its only argument; a missing extra is passed
        // on as null.
        payRecordRequest.send(getIntent().getStringExtra("pid"));
    }

    private void initRecordsView() {
        recordsView = new PayRecordView(this, getWindow());
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("支付记录");
    }
}
