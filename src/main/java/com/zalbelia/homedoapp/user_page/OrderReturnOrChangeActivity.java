/*
 * Lets the user pick items from an order for exchange or return and then opens the request form.
 * onCreate builds the views and the adapter over refundList, then fetches the order's refundable
 * items into that list. Tapping exchange or return swaps the choice panel for the selection panel
 * and sets isExchange. The adapter reports ticks through onSelectionChanged, which keeps the
 * chosen items and enables the next button. The title's cancel button swaps back and clears the
 * selection, and the next button sends the selection, mode and order id to NewGoodsReplyActivity.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.request.order.refund.ReturnListRequest;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.user_page.adapter.ReturnGoodsAdapter;
import com.zalbelia.homedoapp.user_page.bean.UserOrderRefundData;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 退货/换货前选择
 */
public class OrderReturnOrChangeActivity extends TitleActivity implements View.OnClickListener, ReturnGoodsAdapter.ReturnGoodsListener {
    private TextView orderNumView;
    private LinearLayout toReturnLayout;
    private LinearLayout selectReturnLayout;
    private ListView goodsListView;
    private TextView exchangeTv;
    private TextView returnTv;
    private TextView returnOperTv;
    private TextView tipsText;
    /**
     * Cancelable loading dialog, so the user can back out while the list loads; both request
     * callbacks dismiss it.
     */
    LoadingDialog loadingDialog;

    private String orderId;

    /**
     * Passed to the adapter at creation and refilled in place with clear and addAll, never
     * reassigned, before notifyDataSetChanged.
     */
    List<UserOrderRefundData> refundList = new ArrayList<UserOrderRefundData>();
    /**
     * Starts false; it is true after the exchange choice and false after return. It decides the
     * next button's background, the adapter's mode and the flag sent to the form.
     */
    private boolean isExchange;

    private ReturnGoodsAdapter adapter;

    /**
     * Static reference set to the newest instance in onCreate; nothing in this class clears it.
     */
    public static Activity instance;
    /**
     * Latest selection from the adapter; null until the first onSelectionChanged, and sent as it
     * stands when next is tapped.
     */
    private List<UserOrderRefundData> returnData;
    TextView rightTextButton;
    private TextView symbolView;
    private View titleLeftSpace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initActivity(savedInstanceState, R.layout.activity_order_return_or_change);

        instance = this;
        initViews();

        loadData();
    }

    private void loadData() {
        // The id must be read before requestRefundList, which sends it; the order number text is
        // set only after the request has started.
        orderId = getIntent().getStringExtra("order.id");
        requestRefundList();

        orderNumView.setText(orderId);
    }

    private void requestRefundList() {
        Dialog dialog = loadingDialog;
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }

        ReturnListRequest listRequest = new ReturnListRequest(this);
        listRequest.setListener(new BaseHttpRequest.IRequestListener<List<UserOrderRefundData>>() {
            @Override
            public void onSuccess(List<UserOrderRefundData> list) {
                // 隐藏loading框
                loadingDialog.dismiss();

                // Clearing first keeps a retry from adding a second copy of the items.
                refundList.clear();
                refundList.addAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String msg, int errCode) {
                // 隐藏loading框
                loadingDialog.dismiss();

                showMessage(msg);
            }
        });
        listRequest.request(orderId);
    }

    @Override
    protected void onRetry() {
        // Retry runs the whole load again and re-reads the id from the intent.
        loadData();
    }

    private void initViews() {
        loadingDialog = DialogUtil.createCancelableLoadingDialog(this);
        loadingDialog.setCancelable(true);

        orderNumView = (TextView) findViewById(R.id.order_num);
        goodsListView = (ListView) findViewById(R.id.return_goods_lv);
        // The adapter is attached before any data arrives, so the list shows empty until the
        // request returns.
        adapter = new ReturnGoodsAdapter(refundList, this);
        adapter.setReturnGoodsListener(this);
        goodsListView.setAdapter(adapter);

        toReturnLayout = (LinearLayout) findViewById(R.id.to_return_ll);
        selectReturnLayout = (LinearLayout) findViewById(R.id.select_return_ll);
        exchangeTv = (TextView) findViewById(R.id.exchange_tv);
        returnTv = (TextView) findViewById(R.id.return_tv);
        returnOperTv = (TextView) findViewById(R.id.return_oper_tv);
        tipsText = (TextView) findViewById(R.id.return_tips_tv);
        symbolView = (TextView) findViewById(R.id.symbol);
        titleLeftSpace = findViewById(R.id.title_left_space);

        exchangeTv.setOnClickListener(this);
        returnTv.setOnClickListener(this);
        returnOperTv.setOnClickListener(this);

        setupRightButton();
    }

    private void setupRightButton() {
        // Inflated with no parent and added to the title bar by addRightView; it stays hidden
        // until a mode is chosen.
        rightTextButton = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        rightTextButton.setText("取消");
        rightTextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Cancel goes back to the choice panel: the button hides itself, the panels swap
                // back and the next button is disabled even if items were ticked.
                rightTextButton.setVisibility(View.INVISIBLE);
                toReturnLayout.setVisibility(View.GONE);
                selectReturnLayout.setVisibility(View.VISIBLE);
                titleLeftSpace.setVisibility(View.GONE);

                // 禁用下一步按钮
                returnOperTv.setEnabled(false);

                adapter.clearSelection();
            }
        });
        addRightView(rightTextButton);
        rightTextButton.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initTitle() {
        setTitleText("申请退换货");
    }

    @Override
    public void onSelectionChanged(List<UserOrderRefundData> orderData) {
        returnData = orderData;
        // A null or empty selection disables the next button, and a non-empty one enables it. On
        // API 16 and above the background also switches to orange for exchange or blue for return,
        // using isExchange as it stands at that tick.
        if (orderData != null && orderData.size() > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                returnOperTv.setBackground(isExchange ? getResources().getDrawable(R.drawable.selector_bg_orange_grey)
                        : getResources().getDrawable(R.drawable.selector_bg_blue_grey));
            }
            returnOperTv.setEnabled(true);
        } else {
            returnOperTv.setEnabled(false);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.exchange_tv:
                setTitleText("申请换货");
                rightTextButton.setVisibility(View.VISIBLE);
                titleLeftSpace.setVisibility(View.VISIBLE);

                toReturnLayout.setVisibility(View.VISIBLE);
                selectReturnLayout.setVisibility(View.GONE);
                // The mode is stored before setExchange, so the adapter and later selections see
                // the new value.
                isExchange = true;
                tipsText.setText("请勾选要换货的商品");
                adapter.setExchange(isExchange);
                break;
            case R.id.return_tv:
                setTitleText("申请退货");
                rightTextButton.setVisibility(View.VISIBLE);
                titleLeftSpace.setVisibility(View.VISIBLE);

                toReturnLayout.setVisibility(View.VISIBLE);
                selectReturnLayout.setVisibility(View.GONE);
                isExchange = false;
                tipsText.setText("请勾选要退货的商品");
                adapter.setExchange(isExchange);
                break;
            case R.id.return_oper_tv:
                // Only reached while the button is enabled, which onSelectionChanged allows only
                // for a non-empty selection.
                openReplyPage();
                break;
            default:
                break;
        }

    }

    private void openReplyPage() {
        Intent intent = new Intent(this, NewGoodsReplyActivity.class);
        // The selection list must be Serializable to go into the intent, or this cast throws; the
        // form reads it under "return_data".
        intent.putExtra("return_data", (Serializable) returnData);
        intent.putExtra("return_is_exchange", isExchange);
        intent.putExtra("return_data.order.id", orderId);

        startActivity(intent);
    }

}
