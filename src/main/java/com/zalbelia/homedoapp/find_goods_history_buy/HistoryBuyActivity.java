/*
 * Hosts the purchase-history screen with two tabs, products and brands, each backed by a fragment
 * that is created once and reused. Tapping a tab asks the base class to show that tab's fragment
 * in R.id.container and hide the other one, and swaps which underline is visible. The product tab
 * is selected when the page opens.
 */
package com.zalbelia.homedoapp.find_goods_history_buy;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;

public class HistoryBuyActivity extends TitleActivity {

    HistoryProductFragment productFragment;
    HistoryBrandFragment brandFragment;

    private RelativeLayout productTab;
    private RelativeLayout brandTab;
    private View productLine;
    private View brandLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initActivity receives the layout, and initViews has to follow because it looks up the
        // tab views.
        super.initActivity(savedInstanceState, R.layout.activity_history_buy);

        initViews();
    }

    private void initViews() {
        initBaseViews();

        productTab = (RelativeLayout) findViewById(R.id.product_rl);
        brandTab = (RelativeLayout) findViewById(R.id.brand_rl);
        productLine = findViewById(R.id.product_line);
        brandLine = findViewById(R.id.brand_line);
        // The fragments must exist before showProductTab passes them to showFragment and
        // hideFragment.
        createFragments();
        // Products is the tab selected at start.
        showProductTab();

        productTab.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showProductTab();
            }
        });

        brandTab.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showBrandTab();
            }
        });
    }

    private void createFragments() {
        productFragment = HistoryProductFragment.newInstance();
        brandFragment = HistoryBrandFragment.newInstance();

    }

    private void showProductTab() {
        showFragment(R.id.container, productFragment);
        hideFragment(brandFragment);
        productLine.setVisibility(View.VISIBLE);
        // Each switch sets one underline VISIBLE and the other GONE, so only the active tab is
        // underlined.
        brandLine.setVisibility(View.GONE);
    }

    private void showBrandTab() {
        showFragment(R.id.container, brandFragment);
        hideFragment(productFragment);
        brandLine.setVisibility(View.VISIBLE);
        productLine.setVisibility(View.GONE);
    }

    @Override
    protected void setupTitle() {

    }
}
