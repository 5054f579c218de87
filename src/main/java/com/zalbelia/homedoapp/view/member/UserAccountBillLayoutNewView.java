/*
 * Shows a bill summary card that is visible only while the user is logged in, filled from the
 * statement bean of a UserCenterData. setData stores the data and writes the repayment date,
 * number of accounts, line of credit and available credit. Depending on the base bean's
 * isUsedCycle flag, it either keeps those values or shows a summary hint and "--" placeholders. A
 * tap on the card builds a bill URL from the stored data and hands it to the listener's
 * jumpMyBill.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.MemberCenterResult;
import com.zalbelia.homedoapp.bean.member.UserCenterData;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.interfaces.member.UserPageButtonClickListener;

/**
 * 我的账户
 */
public class UserAccountBillLayoutNewView extends LinearLayout {
    /**
     * The last data passed to setData while logged in, never null once set. The click handler
     * reads it, so a click before any setData does nothing.
     */
    private UserCenterData mData;
    private UserPageButtonClickListener mListener;
    private TextView tv_bill_summary;
    private TextView tv_huankuan;
    private TextView tv_zhangqi;
    private TextView tv_shouxin;
    private TextView tv_keyong;
    private Context context;
    private RelativeLayout rl_bill;
    private Resources re;

    public UserAccountBillLayoutNewView(Context context) {
        this(context, null);
    }

    public UserAccountBillLayoutNewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserAccountBillLayoutNewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        re = context.getResources();
        LayoutInflater.from(context)
                .inflate(R.layout.view_user_page_my_bill_new_new, this, true);
    }

    private void initView() {
        rl_bill = (RelativeLayout) findViewById(R.id.rl_bill);
        tv_huankuan = (TextView) findViewById(R.id.tv_pager_huankuan);
        tv_zhangqi = (TextView) findViewById(R.id.tv_zhangqi);
        tv_shouxin = (TextView) findViewById(R.id.tv_shouxin);
        tv_keyong = (TextView) findViewById(R.id.tv_keyong);
        tv_bill_summary = (TextView) findViewById(R.id.tv_bill_summary);
        // The bill page opens only when a listener is set, the statement URL is non-empty and the base bean is present.
        rl_bill.setOnClickListener(v -> {
            if (null != mListener && null != mData && null != mData.getStatementOfAccountRespBean()
                    && null != mData.getStatementOfAccountRespBean().getUrl() && !TextUtils.isEmpty(mData.getStatementOfAccountRespBean().getUrl())
                    && null != mData.getBaseRespBean()) {
                // getBaseRespBean is null-checked here, like the statement bean. The query
                // values are not URL-encoded.
                String url = mData.getStatementOfAccountRespBean().getUrl() + "?accountId=" + mData.getAccountId() + "&accountName=" + mData.getBaseRespBean().getUserName();
                // For example, statement URL ".../bill", account id 12 and user name "u1" give
                // ".../bill?accountId=12&accountName=u1".
                mListener.jumpMyBill(url);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    public void setListener(UserPageButtonClickListener listener) {
        mListener = listener;
    }

    public void setData(UserCenterData data) {
        if (AppConfig.getInstance(context).isLogin()) {
            rl_bill.setVisibility(VISIBLE);
            // A null argument becomes an empty UserCenterData, so the getters below and the click
            // handler can still be called on it.
            mData = data == null ? new UserCenterData() : data;

            if (mData.getStatementOfAccountRespBean() != null) {
                MemberCenterResult.DataBean.StatementOfAccountRespBean level = mData.getStatementOfAccountRespBean();
                // Each field is written only when its value is non-empty, so an empty value keeps
                // whatever text the view showed before.
                if (level.getRepaymentDate() != null && !TextUtils.isEmpty(level.getRepaymentDate())) {
                    tv_huankuan.setText(level.getRepaymentDate());
                }
                if (level.getNumberOfAccounts() != null && !TextUtils.isEmpty(level.getNumberOfAccounts())) {
                    tv_zhangqi.setText(level.getNumberOfAccounts());
                }
                if (level.getLineOfCredit() != null && !TextUtils.isEmpty(level.getLineOfCredit())) {
                    tv_shouxin.setText(level.getLineOfCredit());
                }
                if (level.getAvailableCredit() != null && !TextUtils.isEmpty(level.getAvailableCredit())) {
                    tv_keyong.setText(level.getAvailableCredit());
                }
            }


            // The real figures are kept only when the base bean and its isUsedCycle flag exist and
            // the flag is not "2". For example, "1" hides the hint and keeps the values. "2", a
            // missing flag or a missing base bean shows the hint and overwrites all four fields
            // with "--".
            if (mData.getBaseRespBean() != null && mData.getBaseRespBean().getIsUsedCycle() != null
                    && !mData.getBaseRespBean().getIsUsedCycle().equals("2")) {
                tv_bill_summary.setVisibility(GONE);//隐藏帐单总览
            } else {
                tv_bill_summary.setVisibility(VISIBLE);
                tv_huankuan.setText("--");
                tv_shouxin.setText("--");
                tv_zhangqi.setText("--");
                tv_keyong.setText("--");
            }
        } else {
            // When logged out, the card is hidden and mData is left unchanged.
            rl_bill.setVisibility(GONE);
        }
    }
}
