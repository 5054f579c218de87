/*
 * Shows an empty exchange-list placeholder inflated from view_exchange_list_empty; tapping its
 * goToShopping view opens ScoreMallHomePageActivity.
 */
package com.zalbelia.homedoapp.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.score_mall.homepage.ScoreMallHomePageActivity;

public class EmptyExchangeListLayout extends LinearLayout {

    /**
     * Only the XML constructor below inflates the layout; an instance made through this one has no
     * children.
     */
    public EmptyExchangeListLayout(Context context) {
        super(context);
    }

    public EmptyExchangeListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_exchange_list_empty, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        // The listener is attached in onFinishInflate, after the constructor's inflate has created
        // goToShopping.
        findViewById(R.id.goToShopping).setOnClickListener(new OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(getContext(), ScoreMallHomePageActivity.class);
				getContext().startActivity(intent);
            }
        });
    }


}
