/*
 * Builds a panel of five tappable rows from the view_ater_sale_service layout and turns each tap
 * into navigation through a PageNavigator set by the host. All rows share one click listener body
 * that dispatches on the tapped view's id. Each case passes the row to TimeFormatUtil.trackClick
 * and then asks the navigator to open either an activity or a web page with a title. The feedback
 * row also checks the login state first and, for a signed-out user, starts LoginActivity straight
 * from the stored context. Rows are found and wired in the constructor, so the navigator can be
 * set at any time before a tap.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.layout;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.account.UserInfoManager;
import com.zalbelia.homedoapp.cps.cps_user_page.InvoiceManageActivity;
import com.zalbelia.homedoapp.cps.cps_user_page.SkillRangeNewActivity;
import com.zalbelia.homedoapp.cps.net.bean.ContractUrlBuilder;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.util.TimeFormatUtil;

public class AfterSaleServiceLayout extends LinearLayout {
    private Context context;
    /**
     * Navigator the rows forward to; it stays null until setListener is called, and each case
     * reads it at tap time rather than at bind time.
     */
    private PageNavigator listener;
    private RelativeLayout tipsFeedbackLayout;
    private RelativeLayout aboutUsLayout;
    private RelativeLayout helpCenterLayout;
    private RelativeLayout skillRangeLayout;
    private RelativeLayout invoiceManageLayout;

    public AfterSaleServiceLayout(Context context) {
        this(context, null);
    }

    public AfterSaleServiceLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so inflating with attachToRoot true and wiring the rows
     * happen exactly once however the view is built, including from XML.
     */
    public AfterSaleServiceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_ater_sale_service, this, true);
        initViews();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Each id must exist in the inflated layout as a RelativeLayout; a missing id gives null, and
     * the setOnClickListener call in bindClickListener then throws during construction.
     */
    private void initViews() {
        tipsFeedbackLayout = (RelativeLayout) findViewById(R.id.ll_tips_feedback);
        aboutUsLayout = (RelativeLayout) findViewById(R.id.ll_about_us);
        helpCenterLayout = (RelativeLayout) findViewById(R.id.ll_help_center);
        skillRangeLayout = (RelativeLayout) findViewById(R.id.ll_skill_range);
        invoiceManageLayout = (RelativeLayout) findViewById(R.id.ll_invoice_manage);
        bindClickListener(tipsFeedbackLayout);
        bindClickListener(aboutUsLayout);
        bindClickListener(helpCenterLayout);
        bindClickListener(skillRangeLayout);
        bindClickListener(invoiceManageLayout);
    }

    /**
     * Each row gets its own listener instance, but all of them run the same switch, so a new row
     * needs both a bindClickListener call and a case below; an id with no case is ignored.
     */
    private void bindClickListener(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // Hands the click to the GrowingIO agent before the switch runs.
                VdsAgent.onClick(this, view);
                switch (view.getId()) {
                    //服务范围
                    case R.id.ll_skill_range:
                        if (listener != null) {
                            TimeFormatUtil.trackClick(skillRangeLayout);
                            listener.openActivity(SkillRangeNewActivity.class);
                        }
                        break;
                    //发票管理
                    case R.id.ll_invoice_manage:
                        if (listener != null) {
                            TimeFormatUtil.trackClick(invoiceManageLayout);
                            listener.openActivity(InvoiceManageActivity.class);
                        }
                        break;
                    //意见与反馈
                    case R.id.ll_tips_feedback:
                        if (listener != null) {
                            TimeFormatUtil.trackClick(tipsFeedbackLayout);
                        }
                        // The login check runs even with no navigator. A signed-in user gets the
                        // feedback page, built from the account's user id and the stored token,
                        // only when a navigator is set. A signed-out user is sent to LoginActivity
                        // in either case.
                        if (AccountManager.getInstance(context).isLoggedIn()) {
                            if (listener != null) {
                                listener.openWebPage(ContractUrlBuilder.buildFeedbackUrl(AccountManager.getInstance(context).getUserId(), UserInfoManager.getInstance(context).getToken()), "意见与反馈");
                            }
                        } else {
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                        }
                        break;
                    //关于我们
                    case R.id.ll_about_us:
                        if (listener != null) {
                            TimeFormatUtil.trackClick(aboutUsLayout);
                            // A fixed page address, unlike the feedback page, which carries the
                            // user's id and token.
                            listener.openWebPage("https://www.portal.example/app/aboutus.shtml", "关于我们");
                        }
                        break;
                    //帮助中心
                    case R.id.ll_help_center:
                        if (listener != null) {
                            TimeFormatUtil.trackClick(helpCenterLayout);
                            listener.openWebPage("https://www.portal.example/app/help.shtml", "帮助中心");
                        }
                        break;
                }
            }
        });
    }

    /**
     * Must be called before the rows are clicked; rows that need the listener do nothing while it
     * is null.
     */
    public void setListener(PageNavigator listener) {
        this.listener = listener;
    }
}
