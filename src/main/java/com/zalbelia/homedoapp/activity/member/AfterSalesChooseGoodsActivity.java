/*
 * Shows an order's goods for an after-sales request and lets the user pick one. initDataStatus
 * switches between two states. In browsing, the bottom button reads '选择商品' and the cancel text is
 * hidden. In selecting, the list is editable, the button reads '确认' and cancel is shown.
 * AboutReturnDetailRequest loads the goods in onResume and on pull-to-refresh, and each successful
 * response resets the screen to browsing. Confirming with a chosen item opens
 * AfterSalesChooseServiceActivity with the item's oid and this order id.
 */
package com.zalbelia.homedoapp.activity.member;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.member.AboutReturnDetailResult;
import com.zalbelia.homedoapp.net.request.member.AboutReturnDetailRequest;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.refreshlayout.ZalbeliaRefreshViewHolder;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.member.AfterSalesChooseGoodsView;

public class AfterSalesChooseGoodsActivity extends NewTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGARefreshLayout.BGRRefreshLayoutMoveListener, AfterSalesChooseGoodsView.ICallBackListener {
    public static final String ORDER_ID = "order_id";
    private AfterSalesChooseGoodsView goodsView;
    private AboutReturnDetailRequest aboutReturnDetailRequest;
    private String orderId;
    /**
     * Static, so one Handler serves all instances; here it only ends the refresh spinner after a
     * delay.
     */
    private static Handler handler = new Handler();
    /**
     * The '取消' title view, kept so initDataStatus can show or hide it. setTitleView must inflate
     * it before any state switch.
     */
    private View textView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An instance brought to the front by an intent closes itself instead of being reused.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            //被带到前台时直接关闭页面
            finish();
        }
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.after_sales_choose_goods_activity;
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra(ORDER_ID);
        // Without an order id the request is never created, so onResume and pull-to-refresh send
        // nothing.
        if (TextUtils.isEmpty(orderId)) {
            ToastUtils.showSmallCenter("订单ID异常，加载数据失败!");
            return;
        }
        aboutReturnDetailRequest = new AboutReturnDetailRequest(this);
        aboutReturnDetailRequest.setListener(new BaseHttpRequest.IRequestListener<AboutReturnDetailResult>() {
            @Override
            public void onSuccess(AboutReturnDetailResult data) {
                // When items are present, setRegisterLayoutHide(true) is called. A null result or
                // null data passes false and shows an error toast. An empty item list skips the
                // first call but still resets to browsing and hands the result to the view.
                if (data != null && data.getData() != null) {
                    if (data.getData().getItems() != null && !data.getData().getItems().isEmpty()) {
                        goodsView.setRegisterLayoutHide(true);
                    }
                    initDataStatus(false);
                    goodsView.setData(data);
                } else {
                    goodsView.setRegisterLayoutHide(false);
                    ToastUtils.showSmallCenter("加载数据异常");
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                goodsView.setRegisterLayoutHide(false);
                ToastUtils.showSmallCenter(msg);
            }
        });

    }

    @Override
    protected void initView() {
        super.initView();
        setTitleView();
        goodsView = new AfterSalesChooseGoodsView(this, getWindow());
        goodsView.setListener(this);
        // Starts in browsing state. The label given here is the text onRegisterListener later
        // matches on.
        goodsView.setRegisterStyle(true, "选择商品");
    }

    private void setTitleView() {
        setMiddleTitle("申请售后");
        textView = LayoutInflater.from(this).inflate(R.layout.white_view, null);
        TextView textItem = (TextView) textView.findViewById(R.id.text_item);
        textItem.setTextColor(Color.parseColor("#1E1F22"));
        textItem.setTextSize(14);
        textItem.setText("取消");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDataStatus(false);
            }
        });
        textView.setVisibility(View.GONE);
        setRightView(textView);
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        BGARefreshLayout refreshLayout = (BGARefreshLayout) findViewById(R.id.home_refresh);
        refreshLayout.setRefreshViewHolder(new ZalbeliaRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setMoveListener(this);
    }

    @Override
    protected void initListeners() {
        // Sets the base class's statusBarEnabled flag; no listeners are registered here.
        statusBarEnabled = true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(final BGARefreshLayout refreshLayout) {
        if (aboutReturnDetailRequest != null) {
            aboutReturnDetailRequest.request(orderId);
        }
        initDataStatus(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.endRefreshing();
            }
        }, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false means a load-more is never started.
        return false;
    }

    @Override
    public void onRefreshLayoutMove(int yDistance) {

    }

    /**
     * Dispatches on the current button label, so these strings must match those passed to
     * setRegisterStyle in initDataStatus. Any other label does nothing.
     */
    @Override
    public void onRegisterListener(String text) {
        if (TextUtils.equals(text, "选择商品")) {
            initDataStatus(true);
        } else if (TextUtils.equals(text, "确认")) {
            AboutReturnDetailResult.Items items = goodsView.getChooseGoods();
            // With nothing picked, the user gets a toast and stays in selecting state.
            if (items == null) {
                ToastUtils.showSmallCenter("请选择商品");
                return;
            }
            Intent intent = new Intent(this, AfterSalesChooseServiceActivity.class);
            intent.putExtra(AfterSalesChooseServiceActivity.O_ID, items.getOid());
            intent.putExtra(AfterSalesChooseServiceActivity.T_ID, orderId);
            startActivity(intent);
        }
    }

    /**
     * true enters selecting state and false returns to browsing. The cancel text and the goods
     * view are updated together so the two stay in step.
     */
    private void initDataStatus(boolean status) {
        if (status) {
            textView.setVisibility(View.VISIBLE);
            goodsView.setRegisterStyle(false, "确认");
            goodsView.refreshDataEditList(true);
        } else {
            textView.setVisibility(View.GONE);
            goodsView.setRegisterStyle(true, "选择商品");
            goodsView.refreshDataEditList(false);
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
        StatusBarUtils.setStatusFont(this, true);
        // Reloads on every return to the screen, for example after coming back from the service
        // screen. This only happens once initData has built the request with a non-empty order id.
        if (aboutReturnDetailRequest != null && !TextUtils.isEmpty(orderId)) {
            aboutReturnDetailRequest.request(orderId);
        }

    }

    @Override
    public void onCallBackListener(AboutReturnDetailResult.Items data, int type) {
        // Only an item that is in edit mode and marked as return goods changes the checked
        // selection; other items are ignored.
        if (data != null && data.isEdit() && data.isReturnGoods()) {
            goodsView.refreshDataCheckList(data);
        }
    }
}
