/*
 * Shows the work list for one project. On create it binds the empty placeholder and
 * WorkSummaryView, then fetches the list with WorkListRequest using the intent extra "pid". A null
 * or empty data list shows the placeholder; otherwise the list goes to WorkSummaryView. A failure
 * only shows the server message in a toast.
 */
package com.zalbelia.homedoapp.cps.need;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.need.bean.NeedsWorkListData;
import com.zalbelia.homedoapp.cps.need.view.WorkSummaryView;
import com.zalbelia.homedoapp.cps.net.need.work.WorkListRequest;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * 作业
 */
public class WorkActivity extends BlueTitleActivity {

    private WorkSummaryView workSummaryView;
    private LinearLayout emptyView;


    @Override
    protected void onCreate(Bundle state) {
        super.setupActivity(state, R.layout.activity_work);
        // initViews must run first, since the request callback uses emptyView and workSummaryView.
        initViews();
        loadWorkList();
    }

    private void loadWorkList() {
        WorkListRequest request = new WorkListRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                onWorkListLoaded((NeedsWorkListData) object);
            }

            public void onWorkListLoaded(NeedsWorkListData result) {
                // Both null and zero-length data count as empty; only then is the placeholder made
                // visible.
                if (result.getData() == null || result.getData().size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    workSummaryView.showWorkSummary(result.getData());

                }
            }


            @Override
            public void onFailed(String msg, int code) {
                ToastUtil.show(msg);
            }
        });

        // The second argument is passed as an empty string.
        request.loadWorkList(getIntent().getStringExtra("pid"), "");
    }

    private void initViews() {
        emptyView = (LinearLayout) findViewById(R.id.service_null);
        workSummaryView = new WorkSummaryView(this, getWindow());
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("作业");
    }
}
