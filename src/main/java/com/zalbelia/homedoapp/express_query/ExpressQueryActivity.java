/*
 * Lets the user type an order id and offers a link to the order list. The activity is both text
 * watcher and click listener for its own views, so onTextChanged drives the check button's enabled
 * state and onClick dispatches by view id.
 */
package com.zalbelia.homedoapp.express_query;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.activity.member.UserOrdersActivity;
import com.zalbelia.homedoapp.utils.LogUtil;

/**
 * 物流查询
 */

@Deprecated
public class ExpressQueryActivity extends TitleActivity implements TextWatcher, View.OnClickListener {

    /**
     * Text typed here decides, through onTextChanged, whether checkButton can be pressed.
     */
    private EditText orderIdInput;
    private Button checkButton;
    private TextView entryOrdersView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is handed over here, and bindViews comes after it because findViewById only
        // finds views once this layout is in place.
        super.initTitleActivity(savedInstanceState, R.layout.activity_express_query);

        bindViews();
        // Listeners are attached after binding, since setListeners dereferences the fields that
        // bindViews fills.
        setListeners();
    }

    private void bindViews() {
        orderIdInput = (EditText) findViewById(R.id.et_order_id);
        checkButton = (Button) findViewById(R.id.check_btn);

        entryOrdersView = (TextView) findViewById(R.id.btn_entry_orders);
    }

    private void setListeners() {
        orderIdInput.addTextChangedListener(this);
        checkButton.setOnClickListener(this);
        entryOrdersView.setOnClickListener(this);
    }

    private void openUserOrders() {
        Intent intent = new Intent(this, UserOrdersActivity.class);
        startActivity(intent);
    }


    @Override
    protected void initContent() {
        setTitleText(R.string.express_query);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Each click is reported to the GrowingIO agent first, then dispatched on the clicked
        // view's id; the orders link opens the user's order list.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.check_btn:
                LogUtil.log("TAG", "----" + orderIdInput.getText().toString());
                break;
            case R.id.btn_entry_orders:
                openUserOrders();
                break;
        default:break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 有输入时才允许点击查询
        if (s.length() > 0){
            // s is the whole current text, so typing one character enables the button and deleting
            // back to length 0 disables it again.
            checkButton.setEnabled(true);
        } else {
            checkButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
