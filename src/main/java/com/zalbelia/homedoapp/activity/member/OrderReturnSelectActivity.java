/*
 * Asks whether the goods chosen for after-sales service are to be returned or exchanged. initView
 * reads the goods list and order id passed by OrderReturnOrChangeActivity. It then wires the
 * return layout to returnGoods(false) and the change layout to returnGoods(true), and the
 * title-bar cancel text just closes the screen. returnGoods forwards the list, the order id and
 * the exchange flag to NewGoodsReplyActivity.
 */
package com.zalbelia.homedoapp.activity.member;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.member.UserOrderRefundData;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 订单退换选择
 */
public class OrderReturnSelectActivity extends NewTitleActivity {
    /**
     * Extra keys, also written by OrderReturnOrChangeActivity.returnGoods.
     */
    public static final String RETURN_DATA="return_data";
    public static final String RETURN_ORDER_ID = "return_data.order.id";
    private RelativeLayout returnLayout,changeLayout;
    private List<UserOrderRefundData> goodsData;
    private String orderId;
    private TextView rightView;
    @Override
    protected void initData() {
        setMiddleTitle("选择服务类型");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initView() {
        super.initView();
        orderId = getIntent().getStringExtra(RETURN_ORDER_ID);
        // The extra is expected to be the List<UserOrderRefundData> that the previous screen put
        // in as Serializable; the cast is unchecked.
        goodsData = (List<UserOrderRefundData>) getIntent().getSerializableExtra(RETURN_DATA);
        returnLayout = (RelativeLayout) findViewById(R.id.order_return_layout);
        changeLayout = (RelativeLayout) findViewById(R.id.order_change_layout);
        addRightView();
        returnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnGoods(false);
            }
        });
        changeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnGoods(true);
            }
        });
    }

    private void addRightView() {
        rightView = (TextView) View.inflate(this, R.layout.view_title_right_text, null);
        rightView.setText("取消");
        rightView.setTextColor(getResources().getColor(R.color.NC46));
        rightView.setTextSize(12.0F);
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRightView(rightView);
    }
    /**
     * The keys "return_data" and "return_data.order.id" equal RETURN_DATA and RETURN_ORDER_ID.
     * isExchange is true from the change layout and false from the return layout.
     */
    private void returnGoods(boolean isExchange){
        Intent intent = new Intent(this, NewGoodsReplyActivity.class);
        intent.putExtra("return_data", (Serializable) goodsData);
        intent.putExtra("return_is_exchange",isExchange);
        intent.putExtra("return_data.order.id",orderId);
        startActivity(intent);
    }


    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_order_return_select;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Lets content draw under a transparent status bar on API 21 and up; the flags are set
        // before super.onCreate runs.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (null != window) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        super.onCreate(savedInstanceState);
        // If the launching intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the screen closes as
        // soon as it is created.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        // Pause resets the status font with false and resume sets it with true, so the setting
        // holds only while this screen is in front.
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }
}
