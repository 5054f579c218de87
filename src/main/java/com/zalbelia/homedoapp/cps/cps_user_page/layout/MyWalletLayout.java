/*
 * Shows the wallet section of the user page from the view_my_wallet layout. Taps on its balance
 * row and bill-list row are routed to MyBalanceActivity and MyBillListActivity through the host's
 * PageNavigator. Both rows share one listener body that switches on the view id.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.MyBalanceActivity;
import com.zalbelia.homedoapp.cps.cps_user_page.MyBillListActivity;
import com.zalbelia.homedoapp.util.TimeFormatUtil;

public class MyWalletLayout extends LinearLayout {
    private Context context;
    private PageNavigator listener;
    private LinearLayout walletLayout;
    private RelativeLayout billListLayout;

    public MyWalletLayout(Context context) {
        this(context, null);
    }

    public MyWalletLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so the layout is inflated and both rows are bound once
     * per instance.
     */
    public MyWalletLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_my_wallet, this, true);
        initViews();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private void initViews() {
        // The wallet row is a LinearLayout and the bill-list row a RelativeLayout; each cast must
        // match the XML or construction throws.
        walletLayout = (LinearLayout) findViewById(R.id.ll_my_wallet);
        billListLayout = (RelativeLayout) findViewById(R.id.ll_my_billlist);
        bindClickListener(walletLayout);
        bindClickListener(billListLayout);
    }

    private void bindClickListener(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                switch (view.getId()) {
                    case R.id.ll_my_wallet:
                        // Unlike the other panels, the tap is tracked before the navigator check,
                        // so it is recorded even when no navigator is set and nothing opens.
                        TimeFormatUtil.trackClick(walletLayout);
                        if (listener != null) {
                            listener.openActivity(MyBalanceActivity.class);
                        }
                        break;
                    case R.id.ll_my_billlist:
                        TimeFormatUtil.trackClick(billListLayout);
                        if (listener != null) {
                            listener.openActivity(MyBillListActivity.class);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Can be replaced at any time; the next tap uses whichever navigator is stored at that moment.
     */
    public void setListener(PageNavigator listener) {
        this.listener = listener;
    }
}
