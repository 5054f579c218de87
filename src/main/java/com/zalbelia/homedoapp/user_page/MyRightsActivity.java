/*
 * Shows the user's rights screen and, when the network is up, wires a pull-to-refresh view to a
 * RightsPresenter that loads pages by number. onCreate reads the connection state from
 * AccountManager and passes it to showOrHideNoNetWorkView, which swaps the online and offline
 * panels. Only the online branch builds the refresh view, the presenter and the dialog.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.user_page.presenter.RightsPresenter;
import com.zalbelia.homedoapp.user_page.view.PullRefreshView;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;

/**
 * 我的权益
 */

public class MyRightsActivity extends TitleActivity {

    private PullRefreshView pullRefreshView;
    private Dialog loadingDialog;
    private RightsPresenter presenter;
    private LinearLayout networkLayout;
    private LinearLayout noNetworkLayout;
    private int pageSize = 10;
    private int page = 1;
    private boolean isLoadMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initTitleActivity(savedInstanceState, R.layout.activity_my_rights);
        networkLayout = (LinearLayout) findViewById(R.id.layout_with_net);
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_network);
        // Decides at creation which of the two panels is visible.
        showOrHideNoNetWorkView(AccountManager.getInstance(this).isNetworkConnected());
        TitleBarUtil.setTitle(this, "我的权益");
    }


    @Override
    protected void initContent() {
        setTitleText(R.string.my_rights_title);
    }

    @Override
    public void showOrHideNoNetWorkView(boolean isConnected) {
        if (isConnected) {
            networkLayout.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
            // Each call with true builds a new dialog, refresh view and presenter, replacing the
            // previous ones.
            initRefresh();
            initData();
        } else {
            noNetworkLayout.setVisibility(View.VISIBLE);
            networkLayout.setVisibility(View.GONE);
        }
    }

    private void initData() {

    }

    private void initRefresh() {
        loadingDialog = DialogUtil.createDialog(this);
        pullRefreshView = new PullRefreshView(getWindow(), this);
        // The presenter gets the same refresh view the callbacks are set on.
        presenter = new RightsPresenter(this, pullRefreshView);
        pullRefreshView.setCallback(new PullRefreshView.PullRefreshCallback() {
            @Override
            public void onRefresh() {
                // Pull-down restarts at page 1, and load-more asks for the next page (page 2 after
                // the first load); the presenter receives only the page number.
                page = 1;
                isLoadMore = false;
                presenter.loadRights(page);
            }

            @Override
            public void onLoadMore() {
                page++;
                isLoadMore = true;
                presenter.loadRights(page);
            }
        });
    }
}
