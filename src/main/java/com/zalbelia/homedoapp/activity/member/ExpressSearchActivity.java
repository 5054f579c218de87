/*
 * Express search screen: it styles the status bar, sets its layout and hands the window to
 * ExpressSearchView, which owns the widgets. Search history is requested from the server each time
 * the screen resumes. A successful reply replaces the view's history through setHistoryData, and a
 * failed one is ignored.
 */
package com.zalbelia.homedoapp.activity.member;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.OldBaseActivity;
import com.zalbelia.homedoapp.bean.member.HistroyBean;
import com.zalbelia.homedoapp.net.request.member.GetHistoricalSearchInfoRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.member.ExpressSearchView;

import java.util.List;

public class ExpressSearchActivity extends OldBaseActivity {
    /**
     * Assigned in initView during onCreate; initData, which runs later from onResume, relies on it
     * being set.
     */
    ExpressSearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are set before super.onCreate and setContentView, so content lays out under
        // a transparent status bar on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView()
                        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_search);
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
        // Reloads the history on every resume, including the first display after onCreate, so
        // returning to this screen shows fresh entries.
        initData();
    }

    private void initData() {
        GetHistoricalSearchInfoRequest request = new GetHistoricalSearchInfoRequest(this);
        // The listener is registered before requestHistorySearchList is sent; onFailed leaves any
        // history already shown untouched.
        request.setListener(new BaseHttpRequest.IRequestListener<List<HistroyBean>>() {
            @Override
            public void onSuccess(List<HistroyBean> data) {
                searchView.setHistoryData(data);
            }

            @Override
            public void onFailed(String msg, int code) {

            }
        });
        request.requestHistorySearchList();
    }

    private void initView() {
        searchView = new ExpressSearchView(getWindow(), this);
    }
}
