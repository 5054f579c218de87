/*
 * Shows the confirmation page after an order is submitted. onCreate builds the layout through the
 * title base class, wires three buttons and then prints the order cost and last payment date taken
 * from the launching Intent. The buttons open MainActivity or the contact dialog.
 */
package com.zalbelia.homedoapp.shoppingcart_page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.util.CommitDialogUtil;

/**
 * 提交订单页面
 */


public class AccountOrderSubmitSuccessActivity extends TitleActivity {

     private TextView costTextView, fillOrderInfo;
    private Button checkOrderButton, backHomeButton,connectButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_account_order_submit_success);
        // Views must be bound before loadOrderInfo, because it writes into costTextView and
        // fillOrderInfo.
        initViews();
        loadOrderInfo();
   }

    /**
     * 初始化页面
     */
    private void initViews() {
        costTextView = (TextView) findViewById(R.id.order_cost_tv);
        fillOrderInfo = (TextView) findViewById(R.id.order_final_date_tv);
        checkOrderButton = (Button) findViewById(R.id.check_order_bt);
        checkOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Each listener first reports the click to the GrowingIO agent and then runs the
                // page action.
                VdsAgent.onClick(this, v);
                checkOrder();
            }
        });
        backHomeButton = (Button) findViewById(R.id.back_homepage_bt);
        backHomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                goToHomepage();
            }
        });
        connectButton=(Button)findViewById(R.id.connect_button);
        connectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                callService();
            }
        });
    }

    /**
     * 从Intent中加载订单信息
     */
    private void loadOrderInfo() {
        // A missing extra yields null, and string concatenation prints it as the word null, e.g.
        // 订单金额：null元.
        String cost = getIntent().getStringExtra("order.cost");
        String date = getIntent().getStringExtra("order.finaldate");
        costTextView.setText("订单金额：" + cost + "元");
        fillOrderInfo.setText("最后付款日期：" + date);
    }

    /**
     * 标题
     */
    @Override
    protected void initContent() {
        // The title text is fixed and does not depend on the order data.
        setTitleText("成功提交");
    }

    /**
     * 查看订单
     */
    private void checkOrder() {

    }

    /**
     * 返回主页
     */
    private void goToHomepage() {
        // No Intent flags are set and finish() is not called, so this page stays in the back stack
        // under the new MainActivity.
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * 联系客服
     */
    private void callService(){
        // Passes this activity as the context that owns the dialog.
        CommitDialogUtil.showContactDialog(this);

    }
}
