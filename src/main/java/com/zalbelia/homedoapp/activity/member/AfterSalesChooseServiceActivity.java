/*
 * Lets the user pick the after-sales service for one item of an order. initData reads the item oid
 * and the order tid from the launching intent, and initView wires two choices that use them.
 * Returning goods opens a web page built by ConstUrl. Refund-only opens
 * AfterSalesReturnPriceActivity for a result, and a RESULT_OK reply closes this screen as well.
 * The '取消' title text simply finishes.
 */
package com.zalbelia.homedoapp.activity.member;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

public class AfterSalesChooseServiceActivity extends NewTitleActivity {
    /**
     * Extra keys read by initData. AfterSalesChooseGoodsActivity fills them with the item oid and
     * the order id.
     */
    public static final String O_ID = "oid";
    public static final String T_ID = "tid";
    /**
     * Marks the refund-only launch so onActivityResult can recognize its reply.
     */
    public static final int REQUEST_CODE = 1001;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same brought-to-front check as the goods screen: a reused instance closes itself.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            //被带到前台时直接关闭页面
            finish();
        }
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.after_sales_choose_service_activity;
    }

    /**
     * Start empty, but initData replaces them with getStringExtra, which yields null when an extra
     * is missing.
     */
    private String oid = "";
    private String tid = "";

    private void setTitleView() {
        setMiddleTitle("选择服务类型");
        View textView = LayoutInflater.from(this).inflate(R.layout.white_view, null);
        TextView textItem = (TextView) textView.findViewById(R.id.text_item);
        textItem.setTextColor(Color.parseColor("#1E1F22"));
        textItem.setTextSize(14);
        textItem.setText("取消");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRightView(textView);
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        oid = getIntent().getStringExtra(O_ID);
        tid = getIntent().getStringExtra(T_ID);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleView();
        findViewById(R.id.return_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AfterSalesChooseServiceActivity.this, BrowserWebViewActivity.class);
                // Builds the refund URL from oid, tid and the 'refundGoods' type. The extras pass
                // '1122' under key.refresh and set hide.title to true.
                String url = ConstUrl.getMemberApplyRefundUrl(oid, tid, "refundGoods");
                intent.putExtra("url", url);
                intent.putExtra("key.refresh", "1122");
                intent.putExtra("hide.title", true);
                startActivity(intent);
            }
        });
        findViewById(R.id.return_price).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AfterSalesChooseServiceActivity.this, AfterSalesReturnPriceActivity.class);
                intent.putExtra("oid", oid);
                intent.putExtra("tid", tid);
                // Passes ONLY_REFUND as the after-sales type, and the screen is started for a
                // result so this screen can react to its reply.
                intent.putExtra("aftersalesType", "ONLY_REFUND");
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, leaves this screen open so the
        // user can pick again.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            finish();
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

    }
}
