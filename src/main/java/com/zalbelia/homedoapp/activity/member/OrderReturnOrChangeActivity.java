/*
 * Lists the goods of an order that can go through after-sales service and lets the user pick some
 * of them. initView builds the list and the title-bar cancel button. initData then reads the order
 * id, shows it and loads the goods into goodsList, which the adapter displays. The adapter reports
 * each selection change through reApplyListener into mDatas. The select button switches the screen
 * into selection mode and cancel switches it back; confirm with at least one item passes the
 * selection and order id to OrderReturnSelectActivity.
 */
package com.zalbelia.homedoapp.activity.member;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.member.OrderReturnOrChangeAdapter;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.member.UserOrderRefundData;
import com.zalbelia.homedoapp.net.request.member.JavaOrderReturnRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单退换选择
 */
public class OrderReturnOrChangeActivity extends TitleActivity implements OrderReturnOrChangeAdapter.IOrderReApplyListener, View.OnClickListener {
    /**
     * Intent extra key for the order id, read in initData.
     */
    public static final String ORDER_ID = "order.id";
    public static final String ORDER_GOODS_LIST = "order.goods";
    private ListView mListView;
    private Button selectGoods;
    private Button confirm;
    private TextView mOrderNumTv;
    /**
     * The adapter holds this same list, so requestData refills it in place rather than replacing
     * it.
     */
    List<UserOrderRefundData> goodsList = new ArrayList<>();
    /**
     * Current selection, replaced whole by each reApplyListener call; confirm checks it for
     * emptiness.
     */
    private List<UserOrderRefundData> mDatas = new ArrayList<>();
    private String orderId;
    LoadingDialog loadingDialog;
    private View titleLeftSpace;
    private OrderReturnOrChangeAdapter mAdapter;
    TextView cancelView;
    private boolean isExchange;
    public static Activity instance;

    /**
     * Adds a cancel text to the title bar, kept invisible until selection mode starts.
     */
    private void addRightView() {
        cancelView = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        cancelView.setText("取消");
        cancelView.setTextColor(getResources().getColor(R.color.NC46));
        cancelView.setTextSize(12.0F);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel restores the browse layout: the select button returns, confirm is
                // removed, the title goes back, and the adapter is reset.
                cancelView.setVisibility(View.INVISIBLE);
                selectGoods.setVisibility(View.VISIBLE);
                confirm.setVisibility(View.GONE);
                titleLeftSpace.setVisibility(View.GONE);
                setTitle("申请售后");
                mAdapter.reset();
                selectGoods.setEnabled(true);
            }
        });
        setRightView2(cancelView);
        cancelView.setVisibility(View.INVISIBLE);
    }
    private void initData() {
        // orderId is read before requestData, which sends it.
        orderId = getIntent().getStringExtra(ORDER_ID);
        requestData();
        mOrderNumTv.setText(orderId);
    }

    private void initView() {
        //5.0沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            View contentView = findViewById(R.id.layout_title);
            contentView.setPadding(0, statusBarHeight, 0, 0);
        }
        // The loading dialog can be dismissed by the user.
        loadingDialog = DialogTool.createLoaddingDialog(this);
        loadingDialog.setCancelable(true);
        mOrderNumTv = (TextView) findViewById(R.id.order_num);
        mListView = (ListView) findViewById(R.id.return_goods_lv);
        mAdapter = new OrderReturnOrChangeAdapter(goodsList, this);
        mAdapter.setIOrderReApplyListener(this);
        mListView.setAdapter(mAdapter);
        selectGoods = (Button) findViewById(R.id.return_select_goods_btn);
        confirm = (Button) findViewById(R.id.return_confirm_btn);
        titleLeftSpace = findViewById(R.id.title_left_space);

        selectGoods.setOnClickListener(this);
        confirm.setOnClickListener(this);
        addRightView();
    }
    private void requestData() {
        // The loading dialog stays up for the request; both callbacks dismiss it.
        loadingDialog.show();
        JavaOrderReturnRequest request = new JavaOrderReturnRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<List<UserOrderRefundData>>() {
            @Override
            public void onSuccess(List<UserOrderRefundData> result) {
                loadingDialog.dismiss();
                // Clearing before adding replaces the old rows, so a repeated load does not
                // duplicate goods.
                goodsList.clear();
                goodsList.addAll(result);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String e, int code) {
                loadingDialog.dismiss();
                showNetworkError(e);
            }
        });
        request.requestOrderReturn(orderId);
    }


    private void returnGoods() {
        Intent intent = new Intent(this, OrderReturnSelectActivity.class);
        intent.putExtra(OrderReturnSelectActivity.RETURN_DATA, (Serializable) mDatas);
        intent.putExtra(OrderReturnSelectActivity.RETURN_ORDER_ID,orderId);
        startActivity(intent);
    }



    @Override
    protected void initContent() {
        setTitle("申请售后");
    }

    @Override
    protected void requestDataFromServer() {
        // Reloading from the server reruns initData, which reads the order id again and
        // re-requests the goods.
        initData();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Enters selection mode: new title, cancel and the left spacer shown, and confirm
            // takes the select button's place.
            case R.id.return_select_goods_btn:
                setTitle("选择商品");
                cancelView.setVisibility(View.VISIBLE);
                titleLeftSpace.setVisibility(View.VISIBLE);
                selectGoods.setVisibility(View.GONE);
                confirm.setVisibility(View.VISIBLE);
                isExchange = false;
                mAdapter.showChooseCheckBox(false);
                break;
            case R.id.return_confirm_btn:
                // With no goods chosen, a toast asks for at least one item and nothing opens.
                if (mDatas.isEmpty()){
                    ToastUtils.showSmallCenter("请至少选择一件商品哦！");
                }else{
                    returnGoods();
                }
                break;
            default:
                break;
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //5.0沉浸式状态栏
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        super.initTitleActivity(savedInstanceState, R.layout.activity_order_return_or_change);
        // instance is set, and initView runs before initData because initData uses mOrderNumTv and
        // the loading dialog that initView creates.
        instance = this;
        initView();
        initData();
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
    }

    @Override
    public void reApplyListener(List<UserOrderRefundData> mDatas) {
        this.mDatas = mDatas;
        if (mDatas != null && mDatas.size() > 0) {
            selectGoods.setEnabled(true);
        } else {
            selectGoods.setEnabled(false);
        }
    }




}
