/*
 * Shows paged money records for the user and pops up a reward notice when the loaded data carries
 * a nonzero reward. onCreate builds the list view and its listener first; then onAlreadyRegistered
 * leads to onBackRequested2, which shows a loading dialog, creates the MoneyDataLoader and loads
 * the current page. Refresh and load-more reuse that loader after setting pageNum and isLoadMore,
 * and its single callback routes replies by isLoadMore. A reward popup that is showing is closed
 * by a three-second timer.
 */
package com.zalbelia.homedoapp.user_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseActivity;
import com.zalbelia.homedoapp.h5_parse.activity.BridgeWebviewActivity;
import com.zalbelia.homedoapp.user_page.presenter.MoneyDataLoader;
import com.zalbelia.homedoapp.user_page.bean.MoneyBean;
import com.zalbelia.homedoapp.user_page.view.MoneyListView;
import com.zalbelia.homedoapp.user_page.view.RewardPopup;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.UrlConfig;
import com.zalbelia.homedoapp.util.DialogUtil;

public class ZalbeLiaMoneyActivity extends BaseActivity {
    private MoneyListView listView;
    private LinearLayout networkLayout;
    private Dialog loadingDialog;
    private BGARefreshLayout refreshLayout;
    private MoneyDataLoader presenter;
    private RewardPopup rewardPopup;

    private int pageSize = 10;
    private int pageNum = 1;
    private boolean isLoadMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homedomoney);

        loadingDialog = DialogUtil.createLoadingDialog(ZalbeLiaMoneyActivity.this);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.homemoney_refresh_layout);
        networkLayout = (LinearLayout) findViewById(R.id.layout_no_network);
        rewardPopup = new RewardPopup(this, getWindow());

        // The list view and its listener must exist before the first reply arrives, so this runs
        // before the load starts.
        onLoginSuccess();
        onAlreadyRegistered();

        TitleBarUtil.setPageName(this, "我的河币");
        LogUtil.log("页面", "我的河币");
    }

    private void onLoginSuccess() {

        listView = new MoneyListView(this.getWindow(), ZalbeLiaMoneyActivity.this);
        listView.setListener(new MoneyListView.Listener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                isLoadMore = false;
                // presenter is created in onBackRequested2 during onCreate, so refresh and
                // load-more rely on that having run first.
                presenter.load(pageNum);
            }

            @Override
            public void onLoadMore() {
                // Advanced before the reply; a failed load-more steps it back in onFailed.
                pageNum++;
                isLoadMore = true;
                presenter.load(pageNum);
            }

            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onHelpClick() {
                Intent intent = new Intent(ZalbeLiaMoneyActivity.this, BridgeWebviewActivity.class);
                intent.putExtra("url", UrlConfig.helpCenterUrl);
                intent.putExtra("title", "帮助中心");
                startActivity(intent);
            }
        });
    }


    private void onBackRequested2() {
        Dialog dialog = loadingDialog;
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
        // Each call makes a new loader and fetches the current pageNum rather than page 1, so a
        // retry after paging reloads that same page.
        presenter = new MoneyDataLoader(ZalbeLiaMoneyActivity.this);
        presenter.load(pageNum);
        presenter.setCallback(new MoneyDataLoader.Callback() {
            @Override
            public void onSuccess(MoneyBean bean) {
                if (bean.getReward() != 0) {//有奖励时才弹出奖励弹窗
                    rewardPopup.setReward(bean.getReward());
                    RewardPopup popup = rewardPopup;
                    View anchor = findViewById(R.id.homemoney_refresh_layout);
                    if (!(popup instanceof PopupWindow)) {
                        popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
                    } else {
                        VdsAgent.showAtLocation((PopupWindow) popup, anchor, Gravity.CENTER, 0, 0);
                    }
                    rewardPopup.setBackgroundAlpha(0.49f);
                    // The countdown starts only if the popup is actually showing; otherwise any
                    // running countdown is cancelled.
                    if (rewardPopup.isShowing()) {
                        dismissTimer.start();
                    } else {
                        dismissTimer.cancel();
                    }
                }
                // A load-more reply is appended and leaves the dialog alone; any other reply
                // dismisses the dialog and replaces the list.
                if (isLoadMore) {
                    isLoadMore = false;
                    listView.appendData(bean, pageSize);
                } else {
                    loadingDialog.dismiss();
                    listView.setData(bean, pageSize);
                }
            }

            @Override
            public void onFailed(String err_msg, int what) {
                if (isLoadMore) {
                    isLoadMore = false;
                    // For example, a failed page 4 returns pageNum to 3, so the next load-more
                    // asks for page 4 again.
                    pageNum--;
                }
                loadingDialog.dismiss();
                listView.onLoadError();
                showNoNetworkError(err_msg);
            }
        });
    }
    /**
     * Counts down 3000 ms in 10 ms ticks that do nothing; only onFinish matters, and it closes the
     * reward popup.
     */
    CountDownTimer dismissTimer = new CountDownTimer(3000, 10) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            rewardPopup.dismiss();
        }
    };

    @Override
    protected void requestDataFromServer() {
        // Retry path from the base activity; it runs the same chain as the first load, with a new
        // dialog show and a new loader.
        onAlreadyRegistered();
    }

    private void onAlreadyRegistered() {
        onBackRequested2();
    }
}
