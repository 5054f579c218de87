/*
 * Shows past order-search terms and opens OrderSearchResultActivity for a submitted term. onCreate
 * reads the order_search, order_search_content and is_complain extras and inflates the layout into
 * contentView. It then builds OrderSearchBarView on that view, creates OrderSearchPresenter and
 * loads history into the bar. Submitting a term saves it and forwards it with both flags; the
 * bar's back action finishes the page.
 */
package com.zalbelia.homedoapp.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseActivity;
import com.zalbelia.homedoapp.search.presenter.OrderSearchPresenter;
import com.zalbelia.homedoapp.search.view.OrderSearchBarView;
import com.zalbelia.homedoapp.activity.member.OrderSearchResultActivity;

import java.util.List;

public class OrderSearchActivity extends BaseActivity {

    private OrderSearchBarView searchView;
    private View contentView;
    private OrderSearchPresenter historyPresenter;
    private String keyword;
    private Boolean orderSearch;
    private boolean isComplain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderSearch = getIntent().getBooleanExtra("order_search", false);
        keyword = getIntent().getStringExtra("order_search_content");
        contentView = View.inflate(this, R.layout.activity_order_search_list, null);
        // contentView is kept in a field because onBackRequested2 builds the search bar on it.
        setContentView(contentView);
        isComplain = getIntent().getBooleanExtra("is_complain", false);
        onBackRequested2();
        // Must run after onBackRequested2, because the history callback writes into searchView.
        onLoginSuccess();
    }

    private void onLoginSuccess() {
        historyPresenter = new OrderSearchPresenter(this);
        historyPresenter.init();
        historyPresenter.setOrderSearchCallback(new OrderSearchPresenter.OrderSearchCallback() {
            @Override
            public void onHistoryLoaded(List<String> searchHistories) {
                searchView.setHistory(searchHistories);
            }
        });
        historyPresenter.loadHistory();
    }

    @Override
    protected void requestDataFromServer() {
        // Rebuilds the presenter and reloads history into the bar.
        onLoginSuccess();
    }

    private void onBackRequested2() {
        searchView = new OrderSearchBarView(contentView, this, orderSearch, keyword);
        searchView.setOrderSearchBarListener(new OrderSearchBarView.OrderSearchBarListener() {
            @Override
            public void onSearch(String contents) {
                // History is saved before the results page opens; this page stays on the back
                // stack.
                historyPresenter.saveHistory(contents);
                openOrderList(contents);
            }

            @Override
            public void onBack() {
                OrderSearchActivity.this.finish();
            }

            @Override
            public void onClearHistory() {
                historyPresenter.clearHistory();
            }
        });
    }

    private void openOrderList(String content) {
        Intent orderIntent = new Intent(this, OrderSearchResultActivity.class);
        orderIntent.putExtra("order.onSearch.key", content);
        // Reads the same extra as the orderSearch field again, with false as the default.
        orderIntent.putExtra("order_search", getIntent().getBooleanExtra("order_search", false));
        orderIntent.putExtra("is_complain", isComplain);
        startActivity(orderIntent);
    }
}
