/*
 * Shows the service list for a demand's offers as tabs, built from the ConfirmInfoBean.DataBean
 * passed in the intent. initData reads the extras, builds the tabs and selects the first one, then
 * loads that offer. The initial load, pull-to-refresh and tab switches all follow one rule. With
 * no service type, DemandOfferRequest is called with the numeric offer id. Otherwise
 * OfferExtractRequest is called with the offer id and numeric serviceId, and nothing is requested
 * when serviceId is empty. Both responses feed serviceInfoView.updateInfo, and tapping price info
 * opens one reused PriceExplainDialog.
 */
package com.zalbelia.homedoapp.business.findproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.findproject.bean.ConfirmInfoBean;
import com.zalbelia.homedoapp.business.findproject.bean.DemandOfferBean;
import com.zalbelia.homedoapp.business.findproject.dialog.PriceExplainDialog;
import com.zalbelia.homedoapp.business.findproject.net.request.DemandOfferRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.OfferExtractRequest;
import com.zalbelia.homedoapp.business.findproject.view.ServiceInfoView;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

/**
 * 需求服务清单
 */
public class ServiceInfoActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, ServiceInfoView.IHomePageViewListener {
    /**
     * Intent extra keys for the offer data, the optional service type and the service id.
     */
    public static String SERVICE_OBJECT = "service_object";
    public static String SERVICE_TYPE = "service_type";
    public static String SERVICE_ID = "service_id";
    private BGARefreshLayout refreshLayout;
    private ServiceInfoView serviceInfoView;
    private static Handler handler = new Handler();
    /**
     * Empty selects DemandOfferRequest, and any other value selects OfferExtractRequest.
     */
    private String serviceType = "";
    private String serviceId = "";
    /**
     * Offer data from the intent. The first entry of getDemandOfferStatistics is the default tab
     * and the one reloaded on refresh.
     */
    private ConfirmInfoBean.DataBean dataBean;
    private PriceExplainDialog priceExplainDialog;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.service_info_activity;
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    private void initRefreshLayout() {
        refreshLayout = findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    private void setTitleView() {
        setMiddleTitle("服务清单");
        setRightView(LayoutInflater.from(this).inflate(R.layout.white_view, null));
    }

    /**
     * Chooses which spinner endRefresh closes and sets the refresh delay: 0 ms when true, 1000 ms
     * when false.
     */
    private boolean isLoading = false;

    private void endRefresh() {
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * Resets the tabs to the first entry and reloads it. Long.valueOf requires numeric id strings,
     * and a non-numeric one throws NumberFormatException.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // With no offer statistics there is nothing to reload.
        if (dataBean == null || dataBean.getDemandOfferStatistics() == null || dataBean.getDemandOfferStatistics().isEmpty()) {
            return;
        }
        serviceInfoView.setTabStateDefaultChoose(0);
        String id = dataBean.getDemandOfferStatistics().get(0).getDemandOfferId();
        if (TextUtils.isEmpty(serviceType)) {
            demandOfferRequest.request(Long.valueOf(id));
        } else {
            if (!TextUtils.isEmpty(serviceId)) {
                offerExtractRequest.request(id, Long.valueOf(serviceId));
            }
        }
        // The spinner is closed after a fixed delay, not when the response arrives.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    private DemandOfferRequest demandOfferRequest;
    private OfferExtractRequest offerExtractRequest;

    /**
     * Depends on initView having created serviceInfoView. Returning early on empty statistics
     * leaves both requests unset.
     */
    @Override
    protected void initData() {
        if (getIntent() != null) {
            dataBean = (ConfirmInfoBean.DataBean) getIntent().getSerializableExtra(SERVICE_OBJECT);
            serviceType = getIntent().getStringExtra(SERVICE_TYPE);
            serviceId = getIntent().getStringExtra(SERVICE_ID);
        }
        if (dataBean == null || dataBean.getDemandOfferStatistics() == null || dataBean.getDemandOfferStatistics().isEmpty()) {
            return;
        }
        serviceInfoView.updateTabStateLayout(dataBean.getDemandOfferStatistics());
        serviceInfoView.setTabStateDefaultChoose(0);
        serviceInfoView.setServiceType(serviceType);
        demandOfferRequest = new DemandOfferRequest(this);
        demandOfferRequest.setListener(new BaseHttpRequest.IRequestListener<DemandOfferBean>() {
            @Override
            public void onSuccess(DemandOfferBean data) {
                if (data == null || data.getData() == null) {
                    ToastUtils.showSmallCenter("获取数据异常");
                    return;
                }
                serviceInfoView.updateInfo(data.getData());
            }

            @Override
            public void onFailed(String errStr, int code) {
                // A failed load shows the inherited empty layout with the error text instead of a
                // toast.
                showEmptyLayout(errStr);
            }
        });
        offerExtractRequest = new OfferExtractRequest(this);
        offerExtractRequest.setListener(new BaseHttpRequest.IRequestListener<DemandOfferBean>() {
            @Override
            public void onSuccess(DemandOfferBean data) {
                if (data == null || data.getData() == null) {
                    ToastUtils.showSmallCenter("获取数据异常");
                    return;
                }
                serviceInfoView.updateInfo(data.getData());
            }

            @Override
            public void onFailed(String errStr, int code) {
                showEmptyLayout(errStr);
            }
        });
        // Loads the first offer, matching the tab chosen by setTabStateDefaultChoose(0) above.
        String id = dataBean.getDemandOfferStatistics().get(0).getDemandOfferId();
        if (TextUtils.isEmpty(serviceType)) {
            demandOfferRequest.request(Long.valueOf(id));
        } else {
            if (!TextUtils.isEmpty(serviceId)) {
                offerExtractRequest.request(id, Long.valueOf(serviceId));
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Created before initData runs, because initData immediately builds the tabs in it.
        serviceInfoView = new ServiceInfoView(this, getWindow());
        serviceInfoView.setListener(this);
        initRefreshLayout();
        setTitleView();
    }

    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes immediately when the launch only brought an existing task to the front.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passes false on pause and true on resume, so the font setting applies only while
        // visible.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    public void onStateSelectListener(ConfirmInfoBean.DemandOfferStatistics tag) {
        // A null tag is ignored.
        if (tag == null) {
            return;
        }
        // Tab switches use the same request as the initial load and refresh.
        String id = tag.getDemandOfferId();
        if (TextUtils.isEmpty(serviceType)) {
            demandOfferRequest.request(Long.valueOf(id));
        } else {
            if (!TextUtils.isEmpty(serviceId)) {
                offerExtractRequest.request(id, Long.valueOf(serviceId));
            }
        }
    }

    @Override
    public void onPriceInfoListener(DemandOfferBean.DataBean priceInfo) {
        // Ignored when the view passes no price data.
        if (priceInfo == null) {
            return;
        }

        // The dialog is created on first use and reused, with its content replaced by
        // getOfferContent before each show.
        if (priceExplainDialog == null) {
            priceExplainDialog = new PriceExplainDialog(this);
        }
        priceExplainDialog.setValue(priceInfo.getOfferContent());
        priceExplainDialog.show();
    }
}
