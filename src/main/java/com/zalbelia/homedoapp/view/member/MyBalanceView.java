/*
 * Builds the balance screen from views already present in a Window and fills the frozen, available
 * and total amounts from MyBalanceDataNew once, during construction. Taps on the six tappable
 * views are forwarded to an IMyBalanceViewListener set through setOnMyBalanceViewListener. The
 * handlers call that listener directly, so it must be set before the user can tap anything.
 * Recharge, withdrawal and balance safety first ask NewSubAccountConfig.isAccess with one shared
 * key and do nothing when it refuses. Bank card, back and the detail link are never gated.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.MyBalanceDataNew;
import com.zalbelia.homedoapp.config.NewSubAccountConfig;
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.utils.TextTypeUtils;

/**
 * 我的余额
 */
public class MyBalanceView {

    /**
     * Kept only to apply the bold typeface to the available-balance text.
     */
    private Context context;
    private ImageView goBack;
    private LinearLayout recharge, tiXian, mBalanceSafeTv,mBankCardTv;
    private TextView frozenAmount, canUserBalance, toDetail, totalAmount;
    /**
     * Assigned only through setOnMyBalanceViewListener and read by every click handler below.
     */
    private IMyBalanceViewListener mListener;

    public MyBalanceView(Context context, Window view, MyBalanceDataNew dataNew) {
        this.context = context;
        initView(view, dataNew);
    }

    /**
     * Runs once from the constructor, so the amounts show the data passed in at that moment; a
     * later change needs a new instance.
     */
    private void initView(Window view, MyBalanceDataNew dataNew) {

        frozenAmount = (TextView) view.findViewById(R.id.frozen_amount); //冻结金额
        canUserBalance = (TextView) view.findViewById(R.id.can_user_balance);  //可用余额
        totalAmount = (TextView) view.findViewById(R.id.total_amount);  //总的余额
        recharge = (LinearLayout) view.findViewById(R.id.layout_recharge);
        tiXian = (LinearLayout) view.findViewById(R.id.tixian);

        mBalanceSafeTv = (LinearLayout)view.findViewById(R.id.user_page_setting_balance_safe);
        mBankCardTv = (LinearLayout)view.findViewById(R.id.user_page_setting_bank_card);

        // The frozen amount is the absolute value of getUseAmount, so a value of -12.5 is passed
        // on as 12.5 before formatting to two decimals.
        if(!TextUtils.isEmpty(dataNew.getData().getUseAmount() + ""))
            frozenAmount.setText(NumberUtil.formatAfterPointTwo(Math.abs(Double.valueOf(dataNew.getData().getUseAmount()))));
        // 加粗字体
        TextTypeUtils.setBoldType(context,canUserBalance);
        if(!TextUtils.isEmpty(dataNew.getData().getCanAmount() + ""))
            canUserBalance.setText(NumberUtil.formatAfterPointTwo(dataNew.getData().getCanAmount()));
        if(!TextUtils.isEmpty(dataNew.getData().getUseAmount() + ""))
            totalAmount.setText(NumberUtil.formatAfterPointTwo(dataNew.getData().getSumAmount()));

        mBalanceSafeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isAccess refuses this key the tap is dropped silently; recharge and
                // withdrawal check the same key.
                if(!NewSubAccountConfig.isAccess("申请提现_充值_安全_密码"))
                    return;
                mListener.entryBalanceSafe();
            }
        });
        // Bank card entry has no access check, unlike the three gated entries.
        mBankCardTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.entryBankCard();
            }
        });
        recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!NewSubAccountConfig.isAccess("申请提现_充值_安全_密码"))
                    return;
                mListener.jumpRecharge();
            }
        });
        tiXian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!NewSubAccountConfig.isAccess("申请提现_充值_安全_密码"))
                    return;
                mListener.jumpTiXian();
            }
        });

        // Back and detail views are looked up here rather than with the others; neither is gated.
        goBack = (ImageView) view.findViewById(R.id.credit_back);
        toDetail = (TextView) view.findViewById(R.id.to_blance_detail);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.goback();
            }
        });
        toDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.toDetail();
            }
        });
    }

    /**
     * Replaces any earlier listener; only one receiver is held at a time.
     */
    public void setOnMyBalanceViewListener(IMyBalanceViewListener listener) {
        mListener = listener;
    }

    /**
     * One callback per tappable view bound in initView.
     */
    public interface IMyBalanceViewListener {
        void jumpRecharge();

        void toDetail();

        void goback();

        void jumpTiXian();

        void entryBalanceSafe();
        void entryBankCard();
    }
}
