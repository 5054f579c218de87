/*
 * Shows the user's business quota screen: an account summary header and one month's list of
 * business records, both in a CertificationView. initData sends the account request. Its success
 * fills the header with a year-month title and then requests the records for the stored year and
 * month. The records success hands the list to the view after a short delay. A pull-down refresh,
 * or a month picked in the view, re-sends only the records request and ends the refresh animation
 * on a timer.
 */
package com.zalbelia.homedoapp.business.findproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.findproject.bean.AccountBean;
import com.zalbelia.homedoapp.business.findproject.bean.TrafficVolumeBean;
import com.zalbelia.homedoapp.business.findproject.net.request.AccountRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.TrafficVolumeRequest;
import com.zalbelia.homedoapp.business.findproject.view.CertificationView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 事务说明：我的业务额度
 */
public class UserBusinessQuotaActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,
        BGARefreshLayout.BGRRefreshLayoutMoveListener, CertificationView.IHomePageViewListener {
    //主页的布局
    private CertificationView certificationView;
    //业务流水请求
    private TrafficVolumeRequest trafficVolumeRequest;
    //是否上拉加载
    private boolean isLoading = false;
    // 刷新
    private BGARefreshLayout refreshLayout;

    /**
     * Shared by every instance because it is static; used only to delay list updates and the end
     * of the refresh animation.
     */
    private static Handler handler = new Handler();

    /**
     * Year and month of the records shown. They start as the current ones formatted in initData
     * and are replaced by onSelectTimeListener. They are kept as strings and parsed with
     * Integer.valueOf for each request, so they must hold digits only.
     */
    private String year;
    private String month;

    @Override
    protected void initListeners() {
        // Only sets the base class's status bar flag; this screen's listeners are registered in
        // initView and initRefreshLayout.
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy", Locale.getDefault());
        // MM pads to two digits, e.g. month three becomes "03". The padded text appears in the
        // title, while Integer.valueOf("03") yields 3 for the request.
        SimpleDateFormat formatter2 = new SimpleDateFormat("MM", Locale.getDefault());

        year = formatter.format(new Date());
        month = formatter2.format(new Date());

        //账户余额请求
        AccountRequest accountRequest = new AccountRequest(this);
        // The account call runs first and, on success, starts the records request, so the records
        // are only fetched once the header has data.
        accountRequest.setListener(new BaseHttpRequest.IRequestListener<AccountBean>() {
            @Override
            public void onFailed(String message, int stateCode) {
              showEmptyLayout(message);
            }


            @Override
            public void onSuccess(final AccountBean bean) {
                // Missing data only shows a toast, and the records request is then not sent.
                if(bean==null||bean.getData()==null){
                    ToastUtils.showNormalCenter("数据加载失败");
                    return;
                }
                String yearAndMonth = year + "年" + month + "月";
                certificationView.updateTitleData(bean.getData(),yearAndMonth);
                //业务流水请求
                trafficVolumeRequest.request(Integer.valueOf(year),Integer.valueOf(month));

            }
        });

        //业务流水请求
        trafficVolumeRequest = new TrafficVolumeRequest(this);
        // Assigned before accountRequest.request() below, so the account listener finds this field
        // set when it uses it.
        trafficVolumeRequest.setListener(new BaseHttpRequest.IRequestListener<TrafficVolumeBean>() {
            @Override
            public void onFailed(String message, int stateCode) {
                ToastUtils.showNormalCenter("加载分派记录数据失败");
            }

            @Override
            public void onSuccess(final TrafficVolumeBean trafficVolumeBean) {
                if(trafficVolumeBean==null){
                    ToastUtils.showNormalCenter("加载分派记录数据失败");
                    return;
                }

                // The list reaches the view 500 ms later, or at once while isLoading is true; the
                // view reference is checked again when the delayed task runs.
                handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(certificationView!=null) {
                                                certificationView.setListData(trafficVolumeBean.getData());
                                            }
                                        }
                                    }, isLoading ? 0 : 500);
            }
        });

        // Sent last, after both listeners exist; this starts the whole account-then-records chain.
        accountRequest.request();
    }

    @Override
    protected void initView() {
        super.initView();
        certificationView = new CertificationView(this, getWindow(),getSupportFragmentManager());
        certificationView.setListener(this);
        initRefreshLayout();
        setTitleView();
    }

    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.home_refresh);
        ZalbeliaRefreshViewHolder refreshViewHolder = new ZalbeliaRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        // 为BGARefreshLayout设置代理
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    private void setTitleView() {
        setMiddleTitle("我的业务额度");
        View view = LayoutInflater.from(this).inflate(R.layout.white_view, null);
        setRightView(view);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.pay_way_activity;
    }

    /**
     * 结束刷新
     */
    private void endRefresh() {
        // isLoading decides which animation stops: the pull-down refresh when false, the pull-up
        // load when true.
        if (!isLoading)
            refreshLayout.endRefreshing();
        else
            refreshLayout.endLoadingMore();

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Pull-up loading is not offered: false is returned without any request.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        //业务流水请求
        trafficVolumeRequest.request(Integer.valueOf(year),Integer.valueOf(month));
        // The indicator stops after a fixed 1000 ms (0 while isLoading), not when the records
        // response arrives.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //防重
        int flags = getIntent().getFlags();
        // When the launch only brought an existing task to the front, this new instance finishes
        // itself at once.
        if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    public void onRefreshLayoutMove(int y) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The status bar font is set on resume and reset on pause, so it applies only while this
        // screen is in front.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    public void onSelectTimeListener(int year, int month) {
        // Stored without zero padding, e.g. month 3 becomes "3". The next pull-down refresh reuses
        // these values.
        this.year = String.valueOf(year);
        this.month = String.valueOf(month);
        //业务流水请求
        trafficVolumeRequest.request(year,month);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }
}
