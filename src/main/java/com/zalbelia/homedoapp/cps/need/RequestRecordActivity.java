/*
 * Shows the application records of one project, fetched once in onCreate by the pid extra with an
 * empty second argument. initViews must run first because the listener writes to emptyView and
 * recordView. A null or empty page list shows the empty view; otherwise the records fill the list
 * view. A failure only shows a toast.
 */
package com.zalbelia.homedoapp.cps.need;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.need.bean.ApplyFlowData;
import com.zalbelia.homedoapp.cps.need.view.RecordListView;
import com.zalbelia.homedoapp.cps.net.need.task.ApplyFlowRequest;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * Description: 申请记录 .
 */

public class RequestRecordActivity extends BlueTitleActivity {
    private RecordListView                recordView;
    private LinearLayout                  emptyView;

    private void findTitleViews() {
        ApplyFlowRequest request = new ApplyFlowRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                onApplyFlowLoaded((ApplyFlowData) result);
            }

            public void onApplyFlowLoaded(ApplyFlowData result) {
                // emptyView is only ever made visible here and never hidden, so its starting state
                // comes from the layout.
                if(result==null||result.getPage_list()==null||result.getPage_list().size()==0){
                    emptyView.setVisibility(View.VISIBLE);
                }else {
                    recordView.setData(result.getPage_list());
                }
            }

            @Override
            public void onFailed(String message, int errorCode) {

                ToastUtil.show(message);
            }
        });
        request.send(getIntent().getStringExtra("pid"), "");
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("付款申请");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_request_record);
        initViews();
        findTitleViews();
    }

    private void initViews() {
        emptyView = (LinearLayout) findViewById(R.id.pay_null);
        recordView = new RecordListView(this, getWindow());
    }
}
