/*
 * Shows detail data for one record, identified by an id and a time range taken from the launching
 * intent. detailView is created in initView and used by initData, so initView must run first.
 * After the first request, each start or end time chosen in the view is stored and sent again
 * together with the other two stored values. Results update the view; failures and empty data only
 * show a toast.
 */
package com.zalbelia.homedoapp.business.adsystem.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemEfficacyDataDetailsResponse;
import com.zalbelia.homedoapp.business.adsystem.net.request.AdSystemEfficacyDetailRequest;
import com.zalbelia.homedoapp.business.adsystem.view.ADSystemEfficacyDataDetailView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

public class AdSystemEfficacyDataDetailActivity extends NewBaseActivity implements ADSystemEfficacyDataDetailView.ADSystemEfficacyDataDetailViewListener {

    private TextView title;
    private ImageView left_back_iv;
    private ImageView right_share_iv;
    private RelativeLayout titleLayout;
    private ADSystemEfficacyDataDetailView detailView;

    private static Handler handler = new Handler();
    private BGARefreshLayout refreshLayout;

    /**
     * Intent keys. They must match those written by AdSystemEfficacyDataActivity.onItemListener,
     * including the value of ENDTIME.
     */
    public static final String ID = "id";
    public static final String STARTTIME = "startTime";
    public static final String ENDTIME = "endTiem";
    /**
     * Starts as an empty string but becomes null if the intent lacks the extra, because
     * getStringExtra returns null for a missing key.
     */
    private String id = "";
    private String startTime;
    private String endTime;
    private AdSystemEfficacyDetailRequest request;


    @Override
    protected void initData() {
        if (getIntent() != null) {
            id = getIntent().getStringExtra(ID);
            startTime = getIntent().getStringExtra(STARTTIME);
            endTime = getIntent().getStringExtra(ENDTIME);
        }

        // The view receives the initial range before the first request, so its time display
        // matches what is being fetched.
        detailView.initTime(startTime, endTime);
        request = new AdSystemEfficacyDetailRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<AdSystemEfficacyDataDetailsResponse>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(final AdSystemEfficacyDataDetailsResponse response) {
                // A missing response or data leaves the view showing its previous contents and
                // only shows a toast.
                if (response == null || response.getData() == null) {
                    ToastUtils.showSmallCenter("获取数据异常");
                } else {
                    detailView.updateInfo(response.getData());
                }

            }
        });

        request.request(id, startTime, endTime);
    }



    @Override
    protected void initView() {

        title = findViewById(R.id.title_middle_tv);
        left_back_iv = findViewById(R.id.title_left_back_iv);
        right_share_iv = findViewById(R.id.title_share_iv);
        title.setVisibility(View.VISIBLE);
        title.setText("数据趋势");
        left_back_iv.setVisibility(View.VISIBLE);
        right_share_iv.setVisibility(View.GONE);

        titleLayout = (RelativeLayout) findViewById(R.id.layout_title);

        left_back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdSystemEfficacyDataDetailActivity.this.finish();
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            titleLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
            StatusBarUtils.setStatusFont(this, true);
        }

        // Created after the title setup. initData depends on this instance, and this activity is
        // registered as its listener for the time callbacks.
        detailView = new ADSystemEfficacyDataDetailView(this, getWindow());
        detailView.setListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_ad_system_efficacy_data_detail;
    }

    @Override
    public void onSelectTypeListener(String orderNo) {

    }

    @Override
    public void onStartTimeListener(String startTime) {
        // The field is updated before the request, so a later end-time change is sent with this
        // new start time.
        this.startTime = startTime;
        request.request(id, startTime, endTime);
    }

    @Override
    public void onEndTimeTimeListener(String endTime) {
        // Mirrors onStartTimeListener: the stored start time is kept and sent with the new end
        // time.
        this.endTime = endTime;
        request.request(id, startTime, endTime);
    }
}
