/*
 * Shows membership card options in a two-column grid and turns a chosen card into a payment. The
 * card list request fills the adapter and preselects the first card. Tapping a card changes
 * cardId, and the pay button, after a login check, submits an order for cardId. The returned order
 * id is then polled for a cashier code, with retries on failure or an empty code. Once a code
 * arrives, the web cashier page opens with it. cardId and requestCount are the state these
 * callbacks share.
 */
package com.zalbelia.homedoapp.business.findproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findproject.adapter.VipChargeItemAdapter;
import com.zalbelia.homedoapp.business.findproject.bean.MemberCardListBean;
import com.zalbelia.homedoapp.business.findproject.bean.MemberCardPayOrderBean;
import com.zalbelia.homedoapp.business.findproject.net.request.GetOrderInfoByOrderNoRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.MemberCardListRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.MemberOrderCommitRequest;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.List;

public class VipChargeActivity extends NewTitleActivity {
    private RecyclerView chargeRv;
    private TextView payTv;// 支付
    private VipChargeItemAdapter mAdapter;
    private MemberCardListRequest listRequest;
    private MemberOrderCommitRequest commitRequest;// 订单提交
    /**
     * Id of the card to buy. It is set to the first listed card when the list loads and replaced
     * on each grid tap; while it is empty, the pay button does nothing.
     */
    private String cardId;
    /**
     * Retries made so far by checkCachOrder. It is shared across calls and is reset to zero only
     * when the retry limit is reached.
     */
    private int requestCount;// 请求次数

    /**
     * 获取支付单号
     * @param orderNo 要支付的订单号
     */
    private void checkCachOrder(String orderNo) {
        // Polls for the cashier code of the given order. orderNo must be numeric text, since it is
        // parsed with Long.parseLong; empty text sends no request and shows no loading bar.
        GetOrderInfoByOrderNoRequest request = new GetOrderInfoByOrderNoRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String msg, int code) {
                hideLoadingBar();
                // A failure is retried while requestCount is below 5. Counts 0 to 4 each send one
                // more request, so one first request and at most five retries go out before the
                // timeout toast. The loading bar is already hidden at this point, so the retries
                // run without it.
                if (requestCount < 5) {
                    if (!TextUtils.isEmpty(orderNo)) {
                        request.request(Long.parseLong(orderNo));
                    }
                    requestCount++;
                } else {
                    ToastUtils.showNormalCenter("订单号获取超时，请重试");
                    // Resetting here lets the next pay tap start a fresh round of five retries.
                    requestCount = 0;
                }
            }

            @Override
            public void onSuccess(StringResult data) {
                hideLoadingBar();
                // A non-empty bizCode is the cashier code. It builds the cashier page URL and is
                // also passed as the id extra, while the two boolean extras mark the page as an
                // order payment and a settlement.
                if (!TextUtils.isEmpty(data.getBizCode())) {
                    Intent intent = new Intent();
                    intent.setClass(VipChargeActivity.this, BrowserWebViewActivity.class);
                    intent.putExtra("url", ConstUrl.getCashierDaskUrlNew(data.getBizCode()));
                    intent.putExtra("is.order.pay", true);
                    intent.putExtra("is.settlement", true);
                    intent.putExtra("title", "收银台");
                    intent.putExtra("id", data.getBizCode());
                    startActivity(intent);
                } else {
                    // An empty bizCode is treated like a failure and uses the same retry limit and
                    // counter.
                    if (requestCount < 5) {
                        if (!TextUtils.isEmpty(orderNo)) {
                            request.request(Long.parseLong(orderNo));
                        }
                        requestCount++;
                    } else {
                        ToastUtils.showNormalCenter("订单号获取超时，请重试");
                        requestCount = 0;
                    }
                }
            }
        });
        if (!TextUtils.isEmpty(orderNo)) {
            showLoadingBar();
            request.request(Long.parseLong(orderNo));
        }
    }

    @Override
    protected void initData() {
        listRequest = new MemberCardListRequest(this);
        listRequest.setListener(new BaseHttpRequest.IRequestListener<MemberCardListBean>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(MemberCardListBean data) {
                // A missing response or an empty item list leaves the current list and cardId
                // untouched; otherwise the first item becomes the default selection. mAdapter must
                // already exist here, since initView creates it.
                if (data == null || data.getData() == null) return;
                List<MemberCardListBean.DataBean.ItemsBean> items = data.getData().getItems();
                if (items == null || items.size() <= 0) return;
                cardId = items.get(0).getId();
                mAdapter.setNewData(items);
            }
        });
        listRequest.request();

        // 提交订单
        commitRequest = new MemberOrderCommitRequest(this);
        commitRequest.setListener(new BaseHttpRequest.IRequestListener<MemberCardPayOrderBean>() {
            @Override
            public void onFailed(String msg, int code) {
                hideLoadingBar();
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(MemberCardPayOrderBean data) {
                // The order id from the submit response goes to checkCachOrder, which shows the
                // loading bar again for its own requests.
                hideLoadingBar();
                if (data == null || data.getData() == null) return;
                String orderId = data.getData().getOrderId();
                checkCachOrder(orderId);// 跳到收银台
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        chargeRv = (RecyclerView) findViewById(R.id.vip_charge_rv);
        payTv = (TextView) findViewById(R.id.vip_charge_pay_tv);
        findViewById(R.id.vip_charge_deal_tv).setOnClickListener(v -> {
            Intent intent = new Intent(this, BrowserWebViewActivity.class);
            intent.putExtra("url", "https://m.shop.example/jobs/memberAgree");
            intent.putExtra("share", false);
            startActivity(intent);
        });
        chargeRv.setLayoutManager(new GridLayoutManager(this, 2));
        if (mAdapter == null) {
            mAdapter = new VipChargeItemAdapter(R.layout.vip_charge_money_item_layout);
        }
        chargeRv.setAdapter(mAdapter);
        setTitleView("充值会员");
        // Runs last because it registers listeners on mAdapter and payTv, which are only set
        // above.
        initEvent();
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.vip_charge_activity;
    }

    private void initEvent() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAdapter.setPosition(position);
            MemberCardListBean.DataBean.ItemsBean item = (MemberCardListBean.DataBean.ItemsBean) adapter.getData().get(position);
            cardId = item.getId();
            mAdapter.notifyDataSetChanged();
        });
        payTv.setOnClickListener(v -> {
            if (!AppConfig.getInstance(this).isLogin()) {// 判断是否登录
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
            if (TextUtils.isEmpty(cardId)) return;
            showLoadingBar();
            commitRequest.request(cardId);// 提交订单
        });
    }

    private void setTitleView(String title) {
        setMiddleTitle(title);
        setRightView(LayoutInflater.from(this).inflate(R.layout.white_view, null));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An activity started with FLAG_ACTIVITY_BROUGHT_TO_FRONT closes itself right after
        // creation.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }
}
