/*
 * Screen where the user types an order search and sees past searches. initView reads the mode
 * flags and the preset text from the launching intent and builds OrdersSearchView. initData wires
 * OrdersSearchDataGetter, whose history callback fills that view, and then asks it for the
 * history. A search from the view goes to the getter and then opens OrderSearchResultActivity,
 * forwarding the text and the mode flags.
 */
package com.zalbelia.homedoapp.activity.member;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.getter.member.OrdersSearchDataGetter;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.member.OrdersSearchView;

import java.util.List;

/**
 * Title: OrderSearchActivity<br>
 */
public class OrderSearchActivity extends NewBaseActivity {
    private OrdersSearchView mOrderSearchView;
    private String searchContent;
    /**
     * Project-search flag, read from ORDER_SEARCH and passed into OrdersSearchView.
     */
    private Boolean isProjectSearch;
    private OrdersSearchDataGetter mDataGetter;
    private boolean isComplainSearch;
    /**
     * ORDER_SEARCH and IS_COMPLAIN hold the same strings as OrderSearchResultActivity.ORDER_SEARCH
     * and the literal that screen reads, so both screens share one flag name.
     */
    public static final String ORDER_SEARCH = "order_search";
    public static final String IS_COMPLAIN = "is_complain";
    public static final String ORDER_SEARCH_CONTENT = "order_search_content";

    /**
     * Order type and search mode are copied from this activity's own launching intent, not from
     * fields. The complaint flag comes from isComplainSearch, so the result screen opens in the
     * same mode as this one.
     */
    private void entryOrderListActivity(String searchContent) {
        Intent intent = new Intent(OrderSearchActivity.this, OrderSearchResultActivity.class);
        intent.putExtra(OrderSearchResultActivity.SEARCH_KEY, searchContent);
        intent.putExtra("order_type", getIntent().getStringExtra("order_type"));
        intent.putExtra(OrderSearchResultActivity.ORDER_SEARCH, getIntent().getBooleanExtra(OrderSearchResultActivity.ORDER_SEARCH, false));
        intent.putExtra(IS_COMPLAIN, isComplainSearch);
        startActivity(intent);
    }

    @Override
    protected void initListeners() {
        // This hook only styles the window: on Lollipop and later it makes the status bar
        // transparent and lets the layout extend beneath it.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP && getWindow()!=null){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void initData() {
        mDataGetter = new OrdersSearchDataGetter(this);
        mDataGetter.registerObserver();
        // The success callback writes into mOrderSearchView, which initView creates, so that view
        // must exist before the history arrives. Failures are ignored and the list stays as it
        // was.
        mDataGetter.setOnIOrdersSearchListener(new OrdersSearchDataGetter.IOrdersSearchListener() {
            @Override
            public void successGetHistoryList(List<String> historyList) {
                mOrderSearchView.setHistoryList(historyList);
            }

            @Override
            public void failGetHistoryList(String laseResponse, int mRequestIndex) {

            }
        });
        mDataGetter.getSearchHistory();
    }

    @Override
    protected void initView() {
        isProjectSearch = getIntent().getBooleanExtra(ORDER_SEARCH, false);
        searchContent = getIntent().getStringExtra(ORDER_SEARCH_CONTENT);
        isComplainSearch = getIntent().getBooleanExtra(IS_COMPLAIN, false);
        mOrderSearchView = new OrdersSearchView(getWindow().getDecorView(), this, isProjectSearch, searchContent);
        mOrderSearchView.setOnOrdersSearchViewListener(new OrdersSearchView.IOrdersSearchViewListener() {
            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onClearHistory() {
                mDataGetter.clearHistory();
            }

            @Override
            public void onSearch(String searchContent) {
                // The search is recorded through the getter before the result screen opens.
                mDataGetter.searchOrders(searchContent);
                entryOrderListActivity(searchContent);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The status-bar text style is set to false while paused and back to true in onResume.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_order_search_list;
    }

}
