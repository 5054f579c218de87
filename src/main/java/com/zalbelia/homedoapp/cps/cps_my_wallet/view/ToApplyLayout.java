/*
 * Call-to-action view shown when no withdrawal has been applied for. It inflates its own layout
 * and, once inflation finishes, wires the go-apply text. Each tap fetches the wallet info, copies
 * the account and opening-status fields out of the response and starts SettingTixianNumActivity
 * with them as intent extras. The request object is shared across taps, while a fresh listener is
 * attached on every tap. Failures are ignored, so a failed fetch leaves the user on this view with
 * no feedback.
 */
package com.zalbelia.homedoapp.cps.cps_my_wallet.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.api.wallet.WalletInfoRequest;
import com.zalbelia.homedoapp.cps.cps_my_wallet.SettingTixianNumActivity;
import com.zalbelia.homedoapp.cps.cps_my_wallet.bean.WalletInfoBean;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * Ddescription：去申请
 */
public class ToApplyLayout extends LinearLayout {

    private Context context;
    private WalletInfoRequest applyRequest;
    private String alipayAccount;
    private String realName;
    private String openingBank;//开户银行
    private String openingBranchBank;//开户支行

    /**
     * 基本信息所处的状态（无状态信息时为2）
     */
    private int openingState;

    /**
     * 该笔申请所处的状态
     */
    private int openingApplyState;

    public ToApplyLayout(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public ToApplyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_not_apply,this,true);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        setupClickListener();
    }

    /**
     * 设置去申请按钮的点击监听事件
     */
    private void setupClickListener() {
        TextView tv = (TextView) findViewById(R.id.tv_go_apply);
        // Created once here and reused for every tap; setListener on each click replaces the
        // previous callback.
        applyRequest = new WalletInfoRequest(context);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                applyRequest.setListener(new BaseHttpRequest.IRequestListener<WalletInfoBean>() {
                    @Override
                    public void onSuccess(WalletInfoBean result) {
                        onApplyInfo(result);
                    }

                    // Errors are dropped: no message, no retry and no navigation.
                    @Override
                    public void onFailed(String errorMsg, int errorCode) {

                    }

                    public void onApplyInfo(WalletInfoBean result){
                        alipayAccount = result.getAlipayAccount();
                        realName = result.getRealName();
                        openingBank = result.getOpeningBank();
                        openingBranchBank = result.getOpeningBranchBank();

                        // With no opening status in the response, openingState falls back to 2,
                        // while openingApplyState keeps its previous value, which is 0 on the
                        // first tap.
                        if (result.getOpeningStatus() != null) {
                            openingState = result.getOpeningStatus().getOpeningState();
                            openingApplyState = result.getOpeningStatus().getApplyState();
                        } else {
                            openingState = 2;
                        }

                        Intent intent = new Intent(context, SettingTixianNumActivity.class);
                        // The receiving activity must read the values with these same string keys;
                        // the two state extras are ints.
                        intent.putExtra("ZfbAccount",alipayAccount);
                        intent.putExtra("RealName",realName);
                        intent.putExtra("opening.bank",openingBank);
                        intent.putExtra("opening.branch.bank",openingBranchBank);
                        intent.putExtra("opening.state",openingState);
                        intent.putExtra("opening.apply.state",openingApplyState);

                        // Starts from the view's own context, the one passed to the constructor.
                        context.startActivity(intent);

                    }

                });
                applyRequest.request();
            }
        });
    }
}
