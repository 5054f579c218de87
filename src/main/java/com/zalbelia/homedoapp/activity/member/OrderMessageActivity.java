/*
 * Shows the buyer's and consignee's phone numbers for an order and lets the user switch shipping
 * SMS notices on or off for each. Callers start it through ToMessageOrderActivity, passing the
 * notice data, the order id and an edit flag. onCreate binds the views, fills the numbers and
 * switch states in initData, and then creates the update request. That request's callbacks either
 * accept the new switch states or roll back to the saved ones. buyerNotice and consigneeNotice
 * hold the last accepted state, which a failed request or a cancelled dialog restores.
 */
package com.zalbelia.homedoapp.activity.member;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.member.GetOrderDetailsResult;
import com.zalbelia.homedoapp.net.request.member.UpdateMessageNoticeRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.PhoneUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.dialog.CommonAlertDialog;

/**
 * 物流短信通知人
 */
public class OrderMessageActivity extends TitleActivity {
    private Switch switch_get;
    private Switch switch_send;

    private TextView tv_send_phone;
    private TextView tv_get_phone;

    /**
     * Must be present in the intent: initData reads its phone numbers and flags with no null
     * check.
     */
    GetOrderDetailsResult.OrderNoticeResp orderNotice;
    String orderId;
    boolean isEdit;
    UpdateMessageNoticeRequest updateRequest;
    /**
     * Notice code sent to the server, set in updateNoticie: -1 for both, 0 for neither, 1 for
     * consignee only, 2 for buyer only.
     */
    int noticeType = -1;

    boolean buyerNotice = false;
    boolean consigneeNotice = false;
    /**
     * Extra keys shared by ToMessageOrderActivity and initData.
     */
    private static String KEY_NOTICE = "Key_Notice";
    private static String KEY_ORDERID = "Key_Notice_Id";
    private static String KEY_ISEDIT = "Key_Notice_IsEdit";

    /**
     * Returns without starting anything when the context is null.
     */
    public static void ToMessageOrderActivity(Context context, GetOrderDetailsResult.OrderNoticeResp orderNoticeResp, String orderId,boolean isEdit) {
        if (context == null)
            return;
        Intent intent = new Intent(context, OrderMessageActivity.class);
        intent.putExtra(KEY_NOTICE, orderNoticeResp);
        intent.putExtra(KEY_ORDERID, orderId);
        intent.putExtra(KEY_ISEDIT, isEdit);
        context.startActivity(intent);
    }

    private void initData() {
        orderNotice = (GetOrderDetailsResult.OrderNoticeResp) getIntent().getSerializableExtra(KEY_NOTICE);
        orderId = getIntent().getStringExtra(KEY_ORDERID);
        // A missing edit flag defaults to true, so the switches stay usable.
        isEdit = getIntent().getBooleanExtra(KEY_ISEDIT,true);
        tv_get_phone.setText(PhoneUtil.formatSpacePhone(orderNotice.getMobile()));
        // switch_send goes with the buyer's number and switch_get with the consignee's.
        tv_send_phone.setText(PhoneUtil.formatSpacePhone(orderNotice.getBuyerMobile()));
        buyerNotice = orderNotice.isBuyer();;
        consigneeNotice = orderNotice.isConsignee();
        switch_get.setChecked(consigneeNotice);
        switch_send.setChecked(buyerNotice);
        // In read-only mode the switches ignore taps and get a different track drawable.
        if (!isEdit){
            switch_send.setClickable(false);
            switch_get.setClickable(false);
            switch_send.setTrackDrawable(getResources().getDrawable(R.drawable.switch_track_30));
            switch_get.setTrackDrawable(getResources().getDrawable(R.drawable.switch_track_30));
        }
        switch_send.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a user press passes this check, so the setChecked calls in initData,
                // onFailed and onNegativeClick do not start another update.
                if (!buttonView.isPressed()){
                    return;
                }
                // The press has already flipped the switch, so the negated value is the state
                // before the tap, kept for rolling back.
                buyerNotice = !isChecked;
                updateNoticie();

            }
        });

        switch_get.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()){
                    return;
                }
                consigneeNotice = !isChecked;
                updateNoticie();
            }
        });
    }

    private void initView() {
        //5.0沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            View contentView = findViewById(R.id.title_bar_rl);
            contentView.setPadding(0, statusBarHeight, 0, 0);
        }
        tv_send_phone = (TextView) findViewById(R.id.tv_send_phone);
        tv_get_phone = (TextView) findViewById(R.id.tv_get_phone);

        switch_send = (Switch) findViewById(R.id.switch_send);
        switch_get = (Switch) findViewById(R.id.switch_get);
    }

    @Override
    protected void initContent() {
        setTitle("物流短信通知人");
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
        super.initTitleActivity(savedInstanceState, R.layout.activity_order_message);
        initView();
        initData();
        updateInfoRequest();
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

    /**
     * Must run before any switch press, since updateNoticie calls request on this field; onCreate
     * calls it right after initData.
     */
    public void updateInfoRequest() {
        updateRequest = new UpdateMessageNoticeRequest(this);
        updateRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                // On success the saved flags take the current switch states, which become the new
                // rollback point.
                buyerNotice = switch_send.isChecked();
                consigneeNotice = switch_get.isChecked();
            }

            @Override
            public void onFailed(String e, int code) {
                // On failure both switches are set back to the saved state.
                switch_send.setChecked(buyerNotice);
                switch_get.setChecked(consigneeNotice);
            }
        });
    }

    public void updateNoticie() {
        // Example: buyer switch on and consignee switch off gives code 2. With both off, a confirm
        // dialog is shown instead of sending at once.
        if (switch_send.isChecked() && switch_get.isChecked()) {
            //下单人和收货人都通知
            noticeType = -1;
        } else if (!switch_send.isChecked() && !switch_get.isChecked()) {
            //都不发
            noticeType = 0;
            final CommonAlertDialog alertDialog = new CommonAlertDialog(this,"","确定下单人和收货人都不需要物流短信通知吗？","取消","确定");
            alertDialog.setHideTitle(true);
            alertDialog.setMessageGravity(Gravity.CENTER);
            alertDialog.setMessageTextColor(getResources().getColor(R.color.color_text_f22));
            alertDialog.setPositiveTextColor(Color.parseColor("#E52B2B"));
            alertDialog.setListener(new CommonAlertDialog.ICommonDialogListener() {
                @Override
                public void onPositiveClick() {
                    // Confirming sends code 0 and closes the screen without waiting for the
                    // response.
                    updateRequest.request(orderId, noticeType);
                    alertDialog.dismissDialog();
                    finish();
                }

                @Override
                public void onNegativeClick() {
                    // Cancelling puts both switches back to the saved state and sends nothing.
                    switch_send.setChecked(buyerNotice);
                    switch_get.setChecked(consigneeNotice);
                    alertDialog.dismissDialog();
                }
            });
            alertDialog.showDialog();
            return;

        } else if (switch_send.isChecked() && !switch_get.isChecked()) {
            //只通知下单人
            noticeType = 2;
        } else if (!switch_send.isChecked() && switch_get.isChecked()) {
            //只通知收货人
            noticeType = 1;
        }
        updateRequest.request(orderId, noticeType);

    }
}
