/*
 * Delivery-date picker for one product, opened by OrderProListActivity. It reads the default time,
 * the selected time and the product from the intent. It binds the product to a SendDatePresenter
 * and shows a CalenderFragment seeded with both times. An icon in the title bar opens a reusable
 * tips dialog. Going back through the title bar returns the calendar's date under "result_date"
 * with RESULT_OK.
 */
package com.zalbelia.homedoapp.settle_accounts;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.settle_accounts.bean.OrderProductData;
import com.zalbelia.homedoapp.settle_accounts.presenter.SendDatePresenter;
import com.zalbelia.homedoapp.shoppingcart_page.SendTimeTipsDialogFragment;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.view.Calender.CalenderFragment;

/**
 * 结算选择发货日期
 */
public class SelectSendDateActivity extends TitleActivity {

    private CalenderFragment calendarFragment;
    private String defaultTime;
    private String selectedTime;
    private OrderProductData goodsInfo;

    private SendTimeTipsDialogFragment tipsDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_select_send_date);
        readIntentData();
        initViews();
        TitleBarUtil.setPageName(this, "选择发送日期");
        LogUtil.log("页面", "选择发送日期");
    }

    /**
     * 读取intent的原始数据
     */
    private void readIntentData() {
        // The keys match those written by OrderProListActivity.onSendDateClicked.
        defaultTime = getIntent().getStringExtra("default");
        selectedTime = getIntent().getStringExtra("selected");
        goodsInfo = (OrderProductData) getIntent().getSerializableExtra("goodsInfo");


    }

    private void initViews() {
        // shareIv is the right-hand icon of TitleActivity; here it opens the delivery-time tips.
        shareIv.setVisibility(View.VISIBLE);
        shareIv.setImageResource(R.drawable.nav_bt_xinxi);
        shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
             VdsAgent.onClick(this,v);
                showTipsDialog();
            }
        });

        loadPresenter();
        addCalendar();
    }

    private void showTipsDialog() {
        // Created on the first tap and reused for later taps.
        if (tipsDialog == null) {
            tipsDialog = SendTimeTipsDialogFragment.newInstance();
        }
        SendTimeTipsDialogFragment dialog = tipsDialog;
        FragmentManager fm = getSupportFragmentManager();
        if (!(dialog instanceof DialogFragment)) {
            dialog.show(fm, "sendTimeDialog");
        } else {
            VdsAgent.showDialogFragment(dialog, fm, "sendTimeDialog");
        }
    }

    private void loadPresenter() {
        // The presenter is not stored; binding the product is its only use here.
        new SendDatePresenter(this, getWindow()).bindProduct(goodsInfo);
    }

    private void addCalendar() {
        // Must run before any back action, because titleBackAction reads the date from this
        // fragment.
        calendarFragment = CalenderFragment.newInstance(defaultTime, selectedTime);
        addFragment2(R.id.container, calendarFragment);
    }

    @Override
    protected void initContent() {
        setTitleText("选择日期");
    }

    @Override
    protected void titleBackAction() {

        Intent intent = getIntent();
        // The caller passes this date to OrderProductPresenter.updateSendDate; the incoming intent
        // is reused as the result.
        intent.putExtra("result_date", calendarFragment.refreshData());
        setResult(RESULT_OK, intent);
        finish();
    }

}
