/*
 * Shows confirmation details for an order id and submits it, then opens a web cashier page.
 * initData reads the id, loads the details into JobDetailView, and wires the submit chain. In that
 * chain the demand request yields an order code, and the order-info request is then repeated until
 * it returns a non-empty bizCode. The demand and polling callbacks share orderId and requestCount.
 * Pull-to-refresh reloads the details, and an invoice edit comes back through onActivityResult.
 */
package com.zalbelia.homedoapp.business.findproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findproject.bean.ConfirmInfoBean;
import com.zalbelia.homedoapp.business.findproject.bean.SubmitDemandBean;
import com.zalbelia.homedoapp.business.findproject.net.request.ConfirmInfoRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.DemandRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.GetOrderInfoByOrderNoRequest;
import com.zalbelia.homedoapp.business.findproject.view.JobDetailView;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

public class UserStraightConfirmOrderDetailActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout
        .BGRRefreshLayoutMoveListener, JobDetailView.IHomePageViewListener {

    public static final String ID = "id";

    private JobDetailView jobDetailView;
    private BGARefreshLayout refreshLayout;
    /**
     * Passed to Long.valueOf on load and on every refresh, so it must be a decimal number. A
     * missing extra leaves it null, which throws.
     */
    private String id = "";
    /**
     * Chooses which end call endRefresh makes. onBGARefreshLayoutBeginRefreshing always resets it
     * to false.
     */
    private boolean isLoading = false;
    /**
     * Static, so every instance posts to the same handler.
     */
    private static Handler handler = new Handler();
    private ConfirmInfoRequest confirmInfoRequest;

    private DemandRequest demandRequest;
    private GetOrderInfoByOrderNoRequest getOrderInfoByOrderNoRequest;
    /**
     * Parsed from the demand response and reused by each polling retry.
     */
    private long orderId;

    /**
     * Retries made so far. Both the success path and the give-up path reset it to 0, so a later
     * submit starts fresh.
     */
    private int requestCount = 0;

    private void endRefresh() {
        if (!isLoading) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    private void setTitleView() {
        setMiddleTitle("\u8ba2\u5355\u4fe1\u606f");
        View addView = LayoutInflater.from(this).inflate(R.layout.white_view, null);
        setRightView(addView);
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 被带到前台的重复实例直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }


    @Override
    protected void initData() {
        if (getIntent() != null) {
            id = getIntent().getStringExtra(ID);
        }
        confirmInfoRequest = new ConfirmInfoRequest(this);
        confirmInfoRequest.setListener(new BaseHttpRequest.IRequestListener<ConfirmInfoBean>() {
            @Override
            public void onFailed(String msg, int code) {
                // Load failure replaces the page with the empty layout carrying the server
                // message.
                showEmptyLayout(msg);
            }

            @Override
            public void onSuccess(ConfirmInfoBean result) {
                if (result != null && result.getData() != null) {
                    if (jobDetailView != null) {
                        jobDetailView.updateJobInfo(result.getData());
                    }
                } else {
                    ToastUtils.showSmallCenter("\u83b7\u53d6\u6570\u636e\u5f02\u5e38");
                }
            }
        });
        demandRequest = new DemandRequest(this);
        demandRequest.setListener(new BaseHttpRequest.IRequestListener<SubmitDemandBean>() {
            @Override
            public void onFailed(String msg, int code) {
                hideLoadingBar();
                ToastUtils.showSmallCenter("\u63d0\u4ea4\u8ba2\u5355\u5931\u8d25(" + msg + ")");
            }

            @Override
            public void onSuccess(SubmitDemandBean result) {
                if (result != null && result.getData() != null && !TextUtils.isEmpty(result.getData().getOrderCode())) {
                    // 从bean中获取数据
                    String orderCodeNo = result.getData().getOrderCode();
                    // Long.valueOf throws NumberFormatException if the order code is not a decimal
                    // number, and the loading bar would stay up.
                    orderId = Long.valueOf(orderCodeNo);
                    // 按订单号查询订单信息
                    getOrderInfoByOrderNoRequest.request(orderId);
                } else {
                    hideLoadingBar();
                    ToastUtils.showSmallCenter("\u83b7\u53d6\u8ba2\u5355\u53f7\u5931\u8d25");
                }
            }
        });
        // 额外的接口，获取提交的code号码
        getOrderInfoByOrderNoRequest = new GetOrderInfoByOrderNoRequest(this);
        // The retry is issued before the counter grows. Example: counts 0 to 4 each resend, and on
        // the fifth retry's failure 5 < 5 is false. That makes at most six requests before the
        // timeout toast.
        getOrderInfoByOrderNoRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (requestCount < 5) {
                    getOrderInfoByOrderNoRequest.request(orderId);
                    requestCount++;
                } else {
                    hideLoadingBar();
                    ToastUtils.showNormalCenter("\u8ba2\u5355\u53f7\u83b7\u53d6\u8d85\u65f6\uff0c\u8bf7\u91cd\u8bd5");
                    requestCount = 0;
                }
            }

            @Override
            public void onSuccess(StringResult result) {
                // 根据成功失败来判断
                if (!TextUtils.isEmpty(result.getBizCode())) {
                    hideLoadingBar();
                    requestCount = 0;
                    // 成功的情况下，这个时候跳转到收银台
                    Intent intent = new Intent();
                    intent.setClass(UserStraightConfirmOrderDetailActivity.this, BrowserWebViewActivity.class);
                    // The same bizCode is used both to build the cashier URL and as the "id"
                    // extra.
                    intent.putExtra("url", ConstUrl.getServiceCashierDaskUrlNew(result.getBizCode()));
                    intent.putExtra("is.order.pay", true);
                    intent.putExtra("is.settlement", true);
                    intent.putExtra("title", "\u6536\u94f6\u53f0");
                    intent.putExtra("id", result.getBizCode());
                    startActivity(intent);
                    // Finishing here means back from the cashier does not return to this page.
                    finish();
                } else {
                    if (requestCount < 5) {
                        getOrderInfoByOrderNoRequest.request(orderId);
                        requestCount++;
                    } else {
                        hideLoadingBar();
                        ToastUtils.showNormalCenter("\u8ba2\u5355\u53f7\u83b7\u53d6\u8d85\u65f6\uff0c\u8bf7\u91cd\u8bd5");
                        requestCount = 0;
                    }
                }
            }
        });
        // First load; refresh reloads through the same request and listener.
        confirmInfoRequest.request(Long.valueOf(id));
    }

    @Override
    protected void initView() {
        super.initView();
        jobDetailView = new JobDetailView(this, getWindow());
        jobDetailView.setListener(this);
        initRefreshLayout();
        setTitleView();

    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.job_detail_activity;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        isLoading = false;
        confirmInfoRequest.request(Long.valueOf(id));
        // isLoading was just set false, so the delay is always 1000 ms. The spinner stops after
        // that fixed time whether or not the request has answered.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefresh();
            }
        }, isLoading ? 0 : 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Load-more is not used here; the method always answers false.
        return false;
    }

    @Override
    public void onRefreshLayoutMove(int offset) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the invoice editor's result for its request is handled. "save" equal to
        // "yes" applies the returned invoice; anything else clears it. Null data leaves the view
        // unchanged.
        if (resultCode == EditInvoiceActivity.RESULT_CODE_SETTING) {
            //保存数据
            if (requestCode == EditInvoiceActivity.REQUEST_CODE_SETTING) {
                if (data != null) {
                    if (TextUtils.equals(data.getStringExtra("save"), "yes")) {
                        ConfirmInfoBean.AppUserInvoiceV1Resp bean = (ConfirmInfoBean.AppUserInvoiceV1Resp) data
                                .getSerializableExtra("data");
                        jobDetailView.setInvoiceData(bean);
                    } else {
                        jobDetailView.setInvoiceData(null);
                    }
                }
            }
        }
    }

    @Override
    public void onAgreementTextListener() {
        Intent intent = new Intent(this, ConfirmAgreementActivity.class);
        // Opens the agreement page with an empty from_type.
        intent.putExtra("agreement_type", "app_submit_demand_order");
        intent.putExtra("from_type", "");
        startActivity(intent);
    }

    @Override
    public void onInvoiceListener(ConfirmInfoBean.DataBean bean) {
        // The invoice editor opens only for non-null data whose isOperInvoice is true. Otherwise
        // the tap is ignored.
        if (bean == null) {
            return;
        }
        if (!bean.isOperInvoice()) {
            return;
        }
        Intent intent = new Intent(this, EditInvoiceActivity.class);
        intent.putExtra("data", bean.getAppUserInvoiceV1Resp());
        // Paired with onActivityResult, which applies the result only for this request code and
        // the editor's RESULT_CODE_SETTING.
        startActivityForResult(intent, EditInvoiceActivity.REQUEST_CODE_SETTING);
    }

    @Override
    public void onLookServiceInfoListener(ConfirmInfoBean.DataBean bean) {
        Intent intent = new Intent(this, ServiceInfoActivity.class);
        intent.putExtra(ServiceInfoActivity.SERVICE_OBJECT, bean);
        startActivity(intent);
    }

    @Override
    public void onSubmitListener(ConfirmInfoBean.DataBean bean) {
        // The loading bar is hidden only by demand failure, a missing order code, or the end of
        // polling.
        if (demandRequest != null) {
            showLoadingBar();
            demandRequest.request(bean);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Status-bar font is switched on resume and back off on pause, so it changes only while
        // this page is in front.
        StatusBarUtils.setStatusFont(this, true);
    }

}
